/*
 * Maps resource names to fixed int keys, sorted by resource kind into sixteen nested holder
 * classes that are never instantiated. Each int is a lookup key passed to platform calls such as
 * view lookup, layout inflation, or color and string resolution, and it carries none of the
 * resource's content. The int fields are compile-time constants, so every class that reads one
 * copies the number into its own compiled code, and a changed value reaches callers only after
 * they are recompiled. The styleable holder pairs arrays of attribute keys with index constants,
 * and the two must stay in step for attribute reads to land on the right slot.
 */
package com.peldenex.step;

/**
 * The outer class holds no fields of its own and only provides the namespace. A short name can
 * therefore exist in several groups with different values, for example lock as drawable 2131231137
 * and as id 2131362673. In this class the groups also occupy ranges that do not overlap: anim runs
 * from 2130771996 to 2130772007, array from 2130903040 to 2130903055, color from 2131099679 to
 * 2131099979, and xml ends the list at 2132082688 and 2132082689. A stray value can therefore be
 * matched to its group by range.
 */
public final class R_2 {
    /**
     * The private constructor blocks instantiation from other classes, so together with final the
     * type serves only as a container for static members.
     */
    private R_2() {
    }

    /**
     * Animation keys. The values rise down the list but are not contiguous: fade_out is 2130771998
     * and item_animation_fall_down is 2130772000, which skips one number. No entry's value can
     * therefore be worked out from its position or from a neighbour.
     */
    public static final class anim {
        public static final int down_from_top = 2130771996;
        public static final int fade_in = 2130771997;
        public static final int fade_out = 2130771998;
        public static final int item_animation_fall_down = 2130772000;
        public static final int layout_animation_fall_down = 2130772001;
        /**
         * shake jumps from 2130772001 to 2130772006, a gap of five, so always refer to these
         * constants by name and never by an offset from another entry.
         */
        public static final int shake = 2130772006;
        public static final int up_from_bottom = 2130772007;

        /**
         * As with the outer class, the private constructor stops this holder from being
         * instantiated, and the same constructor is repeated in each group below.
         */
        private anim() {
        }
    }

    /**
     * Array keys. Each int names a whole array resource, not an element of it. The elements, their
     * count and their order are obtained at runtime by resolving this key through the platform's
     * resource lookup, and this class records none of them.
     */
    public static final class array {
        /**
         * The whole group is contiguous: city at 2130903040 through wru_list at 2130903055 gives
         * sixteen entries with no gaps, numbered in the textual order of their names.
         */
        public static final int city = 2130903040;
        /**
         * These three entries share a prefix but are three separate keys with consecutive values
         * 2130903041, 2130903042 and 2130903043. Resolving one of them never returns the contents
         * of another.
         */
        public static final int com_google_android_gms_fonts_certs = 2130903041;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903042;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903043;
        public static final int educ_list = 2130903044;
        /**
         * examaspirant_quest1 and examaspirant_quest2, like working_quest1 to working_quest3, are
         * neighbouring but independent keys. The trailing digit creates no link between the arrays
         * they select.
         */
        public static final int examaspirant_quest1 = 2130903045;
        public static final int examaspirant_quest2 = 2130903046;
        public static final int gender_list = 2130903047;
        public static final int jobseeker_quest1 = 2130903048;
        public static final int parental_info = 2130903049;
        public static final int preloaded_fonts = 2130903050;
        public static final int student_quest = 2130903051;
        public static final int working_quest1 = 2130903052;
        public static final int working_quest2 = 2130903053;
        public static final int working_quest3 = 2130903054;
        public static final int wru_list = 2130903055;

        private array() {
        }
    }

    /**
     * Attribute keys. Several of these are the elements of the styleable arrays near the end of
     * the class, and the number stored in those arrays is exactly the value given here.
     */
    public static final class attr {
        /**
         * The three VoiceRippleView_ attributes are consecutive, 2130968580 to 2130968582. They
         * appear in the same order in styleable.VoiceRippleView, where index 0 is iconSize, 1 is
         * rippleColor and 2 is rippleRadius.
         */
        public static final int VoiceRippleView_iconSize = 2130968580;
        public static final int VoiceRippleView_rippleColor = 2130968581;
        public static final int VoiceRippleView_rippleRadius = 2130968582;
        /**
         * cornerRadius is element 0 of styleable.RoundishImageView, and roundedCorners
         * (2130969445) is element 1. The two ids are far apart in value but sit side by side in
         * the array, because reads go by array position and not by attribute value.
         */
        public static final int cornerRadius = 2130968868;
        /**
         * domains (2130968914) is the only element of styleable.AutoCompleteEmailEditText and is
         * read there with index 0.
         */
        public static final int domains = 2130968914;
        /**
         * The four ribbon attributes are consecutive, 2130969437 to 2130969440, and
         * styleable.RibbonView lists them in the same order. Index i in that array therefore holds
         * 2130969437 + i; for example, RibbonView_ribbonStrokeWidth = 3 selects 2130969440.
         */
        public static final int ribbonArcLength = 2130969437;
        public static final int ribbonFillColor = 2130969438;
        public static final int ribbonStrokeColor = 2130969439;
        public static final int ribbonStrokeWidth = 2130969440;
        /**
         * roundedCorners lies five above ribbonStrokeWidth (2130969445 against 2130969440). The
         * gap shows that attribute values cannot be found by counting entries in this list.
         */
        public static final int roundedCorners = 2130969445;

        private attr() {
        }
    }

    /**
     * Color keys. Each value identifies a color resource and is not a packed ARGB color. If a
     * method that expects a color int is given white's 2131099972 directly, it treats that number
     * as the color itself instead of the resource's color. Resolve the key through the platform's
     * resource lookup first.
     */
    public static final class color {
        /**
         * anscorrect, correct_green, review_correct_ans and speed_green are four distinct keys:
         * 2131099679, 2131099750, 2131099929 and 2131099938. Their names say nothing about whether
         * the colors they resolve to match.
         */
        public static final int anscorrect = 2131099679;
        public static final int background = 2131099681;
        /**
         * black and black_text are two apart (2131099686 and 2131099688), and black_text to
         * blue_google_plus skips another number. Values in this group cannot be inferred from
         * their neighbours.
         */
        public static final int black = 2131099686;
        public static final int black_text = 2131099688;
        public static final int blue_google_plus = 2131099690;
        public static final int border_color = 2131099691;
        public static final int box_color = 2131099692;
        /**
         * certcard follows box_color with a jump of twenty, from 2131099692 to 2131099712.
         */
        public static final int certcard = 2131099712;
        public static final int challengecard = 2131099713;
        public static final int child_color = 2131099715;
        public static final int coachcolor = 2131099716;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are consecutive keys, 2131099717 to
         * 2131099719. color_orange comes next at 2131099721, so here the numeric order matches the
         * textual order of the full names, capital letters included.
         */
        public static final int colorAccent = 2131099717;
        public static final int colorPrimary = 2131099718;
        public static final int colorPrimaryDark = 2131099719;
        public static final int color_orange = 2131099721;
        public static final int correct_green = 2131099750;
        public static final int dashboard_backgground = 2131099751;
        public static final int divider = 2131099794;
        public static final int grey_back = 2131099804;
        public static final int group_color = 2131099805;
        public static final int hint = 2131099808;
        public static final int insideColor = 2131099811;
        public static final int juniorcolor = 2131099812;
        public static final int learncolor = 2131099813;
        public static final int lightgrey = 2131099815;
        public static final int livecolor = 2131099816;
        public static final int navyblue = 2131099902;
        /**
         * orange_text (2131099907), orangetext (2131099908) and txtorange (2131099963) are three
         * separate keys despite their similar names. Because their values differ, a switch may
         * list all three as distinct case labels.
         */
        public static final int orange_text = 2131099907;
        public static final int orangetext = 2131099908;
        /**
         * The two outercircle entries are consecutive, 2131099909 and 2131099910. They are
         * independent keys, and this class does not tie them together as a start and end pair.
         */
        public static final int outercircleProgressCompleteStartGradient = 2131099909;
        public static final int outercircleProgressIncompleteStartGradient = 2131099910;
        public static final int play_enable_flase = 2131099913;
        public static final int procard = 2131099922;
        public static final int progress_detail_main_layout = 2131099923;
        public static final int radio_text_color = 2131099924;
        public static final int read = 2131099926;
        public static final int recorder_bg = 2131099927;
        public static final int redbackground = 2131099928;
        /**
         * review_correct_ans and review_wrong_ans sit next to each other at 2131099929 and
         * 2131099930. wrongans (2131099979) is a different key in this group, and the drawable
         * group also has a wrongans, with value 2131231288; the holder class decides which one a
         * reference means.
         */
        public static final int review_correct_ans = 2131099929;
        public static final int review_wrong_ans = 2131099930;
        /**
         * selected (2131099937) and unselected (2131099968) are separate color keys. The drawable
         * group has its own bg_selected and bg_unselected with unrelated values.
         */
        public static final int selected = 2131099937;
        public static final int speed_green = 2131099938;
        public static final int step_blue = 2131099939;
        public static final int tabs = 2131099947;
        public static final int teachercolor = 2131099948;
        public static final int test_card_begin = 2131099949;
        public static final int text_color = 2131099952;
        public static final int text_login = 2131099953;
        /**
         * trans_black through wordcloud climb in small, uneven steps: 2131099957, then txtblue at
         * 2131099958 and on to txtviolet at 2131099966. A later entry cannot be reached by adding
         * a fixed step to an earlier one.
         */
        public static final int trans_black = 2131099957;
        public static final int txtblue = 2131099958;
        public static final int txtcolor = 2131099959;
        public static final int txtdate = 2131099960;
        public static final int txtday = 2131099961;
        public static final int txtgreen = 2131099962;
        public static final int txtorange = 2131099963;
        public static final int txtpink = 2131099964;
        public static final int txtred = 2131099965;
        public static final int txtviolet = 2131099966;
        public static final int unread = 2131099967;
        public static final int unselected = 2131099968;
        public static final int view_color = 2131099971;
        public static final int white = 2131099972;
        public static final int wordcloud = 2131099976;
        public static final int workingcolor = 2131099977;
        public static final int workoutcard = 2131099978;
        public static final int wrongans = 2131099979;

        private color() {
        }
    }

    /**
     * Dimension keys. These are keys for size resources and not sizes in pixels. The actual size
     * comes from resolving the key, and that step may convert units for the current display, so
     * one key can yield different pixel counts on different screens.
     */
    public static final class dimen {
        public static final int activityPadding = 2131166026;
        public static final int activity_horizontal_margin = 2131166027;
        public static final int activity_vertical_margin = 2131166028;
        /**
         * The two design_bottom_navigation entries are nine apart, 2131166064 and 2131166073. Gaps
         * like this one occur throughout the group.
         */
        public static final int design_bottom_navigation_active_text_size = 2131166064;
        public static final int design_bottom_navigation_text_size = 2131166073;
        public static final int fab_margin = 2131166150;
        /**
         * grid_layout_margin and grid_layout_margin1 are adjacent keys, 2131166154 and 2131166155.
         * The trailing digit adds no link between the sizes they resolve to.
         */
        public static final int grid_layout_margin = 2131166154;
        public static final int grid_layout_margin1 = 2131166155;
        /**
         * padding_10 jumps to 2131166394 from grid_layout_margin1's 2131166155, a gap of 239. The
         * two entries that follow continue at 2131166395 and 2131166396.
         */
        public static final int padding_10 = 2131166394;
        public static final int placeholderImage = 2131166395;
        public static final int placeholderTextHeight = 2131166396;

        private dimen() {
        }
    }

    /**
     * Drawable keys, the largest group after id. Values rise with the order of the names; for
     * example background_selector is 2131230812, bandwidth_480 is 2131230813 and
     * bandwidth_480_green is 2131230814. The shorter name sorts first because it is a prefix of
     * the longer one.
     */
    public static final class drawable {
        public static final int background_selector = 2131230812;
        public static final int bandwidth_480 = 2131230813;
        public static final int bandwidth_480_green = 2131230814;
        public static final int baseline_keyboard_arrow_left_black_36 = 2131230815;
        /**
         * bg_focused, bg_selected, bg_selector and bg_unselected each have a twin with a 1 suffix
         * exactly one value higher: 2131230820 and 2131230821, 2131230823 and 2131230824,
         * 2131230825 and 2131230826, and 2131230827 and 2131230828. Each twin is a separate key.
         */
        public static final int bg_focused = 2131230820;
        public static final int bg_focused1 = 2131230821;
        public static final int bg_reading = 2131230822;
        public static final int bg_selected = 2131230823;
        public static final int bg_selected1 = 2131230824;
        public static final int bg_selector = 2131230825;
        public static final int bg_selector1 = 2131230826;
        public static final int bg_unselected = 2131230827;
        public static final int bg_unselected1 = 2131230828;
        public static final int bill_icon = 2131230829;
        public static final int blackboard_bg = 2131230830;
        public static final int blue_background = 2131230831;
        public static final int blue_background_lay = 2131230832;
        public static final int blue_border = 2131230833;
        public static final int blue_button = 2131230834;
        public static final int blue_circle = 2131230835;
        public static final int blue_gradient_background = 2131230836;
        public static final int book = 2131230837;
        /**
         * bottom_grammer through bottom_write (2131230838 to 2131230842) and top_grammer through
         * top_write (2131231267 to 2131231273) have matching words in their names. They are not
         * paired by value, and the top set also skips 2131231271 between top_repeatwithrekha and
         * top_vocabulary.
         */
        public static final int bottom_grammer = 2131230838;
        public static final int bottom_read = 2131230839;
        public static final int bottom_repeatwithrekha = 2131230840;
        public static final int bottom_vocabulary = 2131230841;
        public static final int bottom_write = 2131230842;
        public static final int btn_background_plain = 2131230843;
        public static final int bullets = 2131230853;
        public static final int button_background = 2131230854;
        public static final int button_enable_false = 2131230857;
        public static final int button_shape = 2131230859;
        public static final int button_shape1 = 2131230860;
        public static final int buy_nav = 2131230861;
        public static final int call_schedule_box = 2131230862;
        public static final int candobetter = 2131230863;
        public static final int cardlayout = 2131230864;
        public static final int cell_shape = 2131230865;
        public static final int cert = 2131230866;
        public static final int cert_icon = 2131230867;
        public static final int certificate1 = 2131230868;
        public static final int certimg = 2131230869;
        public static final int chain = 2131230870;
        public static final int challenge_bac = 2131230871;
        /**
         * circle_progress (2131230874) follows challenge_bac (2131230871) after a gap of three,
         * and close_480 is the next value, 2131230875.
         */
        public static final int circle_progress = 2131230874;
        public static final int close_480 = 2131230875;
        public static final int coach = 2131230876;
        public static final int coach1 = 2131230877;
        public static final int coach_call = 2131230878;
        /**
         * correctans sits at 2131230921, forty-three above coach_call at 2131230878. Large gaps
         * like this mean a position in the list gives no hint of the value.
         */
        public static final int correctans = 2131230921;
        public static final int course_background = 2131230922;
        public static final int course_nav = 2131230923;
        public static final int cr_border = 2131230924;
        public static final int cross = 2131230925;
        /**
         * cyan_gragient_background (2131230938) is thirteen above cross (2131230925), so
         * neighbouring names here are not neighbouring numbers.
         */
        public static final int cyan_gragient_background = 2131230938;
        public static final int dark_blue_progress = 2131230939;
        public static final int decrease_score = 2131230940;
        public static final int default_dot = 2131230941;
        public static final int dot = 2131230948;
        public static final int downarrow = 2131230951;
        public static final int download = 2131230952;
        public static final int drop = 2131230953;
        public static final int edittext_background = 2131230955;
        public static final int email = 2131230956;
        public static final int email_button = 2131230957;
        public static final int equal_score = 2131230958;
        public static final int facebook = 2131230959;
        public static final int feedback_check_box_drawable = 2131230960;
        public static final int feedback_check_box_text_apperance = 2131230961;
        public static final int filter_background = 2131230962;
        public static final int filter_background_unselected = 2131230963;
        public static final int footer_listen = 2131230964;
        public static final int free_course_background = 2131230965;
        public static final int google = 2131230966;
        /**
         * The gradient_progress_ family (2131230969 to 2131230975) and the gradient family
         * (2131230976 to 2131230987) are separate keys. For example, gradient_progress_blue is
         * 2131230969 and gradientblue is 2131230976, and nothing in this class links them. The
         * underscore sorts before lowercase letters, which is why the whole gradient_progress_ run
         * comes first.
         */
        public static final int gradient_progress_blue = 2131230969;
        public static final int gradient_progress_green = 2131230970;
        public static final int gradient_progress_navyblue = 2131230971;
        public static final int gradient_progress_orange = 2131230972;
        public static final int gradient_progress_pink = 2131230973;
        public static final int gradient_progress_purple = 2131230974;
        public static final int gradient_progress_red = 2131230975;
        public static final int gradientblue = 2131230976;
        public static final int gradientgreen = 2131230977;
        public static final int gradientgreen1 = 2131230978;
        public static final int gradientnavyblue = 2131230979;
        public static final int gradientorange = 2131230980;
        public static final int gradientpink = 2131230981;
        public static final int gradientpink1 = 2131230982;
        public static final int gradientpurple = 2131230983;
        public static final int gradientpurple1 = 2131230984;
        public static final int gradientred = 2131230985;
        public static final int gradientred1 = 2131230986;
        public static final int gradientwhite = 2131230987;
        public static final int grammar = 2131230988;
        public static final int greadjob = 2131230989;
        public static final int green_circle = 2131230990;
        public static final int green_gradient = 2131230991;
        public static final int green_gradient_background = 2131230992;
        public static final int grey_background = 2131230993;
        public static final int grey_background_lay = 2131230994;
        public static final int grey_circle = 2131230995;
        public static final int help = 2131230996;
        public static final int home = 2131230997;
        /**
         * The ic_ entries form the longest run, from ic_action_audiotrack at 2131230998 to
         * ic_wrong at 2131231124. Even within it, ic_arrow_down is 2131231004 and ic_arrow_up is
         * 2131231006, so names that look adjacent are not always one apart.
         */
        public static final int ic_action_audiotrack = 2131230998;
        public static final int ic_action_calendar_date = 2131230999;
        public static final int ic_action_call = 2131231000;
        public static final int ic_action_file = 2131231001;
        public static final int ic_action_fullscreen = 2131231002;
        public static final int ic_action_pause = 2131231003;
        public static final int ic_arrow_down = 2131231004;
        public static final int ic_arrow_up = 2131231006;
        public static final int ic_battery_low = 2131231009;
        public static final int ic_calander = 2131231010;
        public static final int ic_cert = 2131231017;
        public static final int ic_certificate = 2131231018;
        public static final int ic_chat_support = 2131231019;
        public static final int ic_chatsupport2 = 2131231020;
        public static final int ic_circleback = 2131231023;
        public static final int ic_close_black_24dp = 2131231025;
        public static final int ic_completed = 2131231029;
        public static final int ic_coupon = 2131231030;
        public static final int ic_dashboard_black_24dp = 2131231031;
        public static final int ic_date_range_black_24dp = 2131231032;
        public static final int ic_download = 2131231033;
        public static final int ic_error = 2131231034;
        public static final int ic_feedback = 2131231035;
        public static final int ic_grammar_latest = 2131231036;
        public static final int ic_grammer = 2131231037;
        public static final int ic_home_black_24dp = 2131231039;
        public static final int ic_icon_notify = 2131231040;
        public static final int ic_incomplete = 2131231041;
        public static final int ic_keyboard_arrow_down = 2131231042;
        public static final int ic_keyboard_arrow_down_black_24dp = 2131231043;
        public static final int ic_keyboard_arrow_up_black_24dp = 2131231044;
        /**
         * ic_launcher_background and ic_launcher_foreground (2131231046 and 2131231047) are
         * drawable keys. The mipmap group's ic_launcher and ic_launcher_round (2131689472 and
         * 2131689473) are different keys in a different group.
         */
        public static final int ic_launcher_background = 2131231046;
        public static final int ic_launcher_foreground = 2131231047;
        public static final int ic_learnprog = 2131231048;
        public static final int ic_left_arrow = 2131231049;
        public static final int ic_leftworkou = 2131231050;
        public static final int ic_listening_latest = 2131231051;
        public static final int ic_mail = 2131231052;
        public static final int ic_merge_acc = 2131231053;
        /**
         * ic_mic_black_24dp, ic_mic_none_black_24dp and ic_mic_red_24dp are consecutive at
         * 2131231054 to 2131231056. They are distinct from mic (2131231161) and microphone1
         * (2131231162).
         */
        public static final int ic_mic_black_24dp = 2131231054;
        public static final int ic_mic_none_black_24dp = 2131231055;
        public static final int ic_mic_red_24dp = 2131231056;
        public static final int ic_notifications = 2131231061;
        public static final int ic_notifications_black_24dp = 2131231062;
        public static final int ic_ongoing = 2131231063;
        public static final int ic_phone = 2131231067;
        public static final int ic_play_arrow_black_24dp = 2131231068;
        public static final int ic_play_arrow_blue_24dp = 2131231069;
        public static final int ic_pract = 2131231074;
        public static final int ic_practice_latest = 2131231075;
        public static final int ic_practiceicon = 2131231076;
        public static final int ic_query = 2131231077;
        public static final int ic_read = 2131231078;
        public static final int ic_reading_latest = 2131231079;
        public static final int ic_reaptwith_instruction_bg = 2131231080;
        public static final int ic_reaptwith_score_bg = 2131231081;
        public static final int ic_rearrange_bg = 2131231082;
        public static final int ic_rearrange_instruction_bg = 2131231083;
        public static final int ic_rearrange_score_bg = 2131231084;
        public static final int ic_reka = 2131231085;
        public static final int ic_reka1 = 2131231086;
        public static final int ic_repeatwith_bg = 2131231087;
        public static final int ic_replay = 2131231088;
        public static final int ic_reset_pin = 2131231089;
        public static final int ic_review = 2131231090;
        public static final int ic_ribbon = 2131231091;
        public static final int ic_right_arrow = 2131231092;
        public static final int ic_righttest = 2131231093;
        public static final int ic_righttest_b2b = 2131231094;
        public static final int ic_rippon1 = 2131231095;
        public static final int ic_share = 2131231096;
        public static final int ic_speaking_latest = 2131231100;
        public static final int ic_splash_img = 2131231101;
        /**
         * ic_stop_black_24dp and ic_stop_grey_24dp are consecutive keys, 2131231102 and
         * 2131231103. Choosing between them is a matter of picking a different constant, not
         * adjusting a number.
         */
        public static final int ic_stop_black_24dp = 2131231102;
        public static final int ic_stop_grey_24dp = 2131231103;
        public static final int ic_success = 2131231104;
        public static final int ic_test = 2131231105;
        public static final int ic_tick = 2131231106;
        public static final int ic_timer = 2131231107;
        public static final int ic_toplisten = 2131231108;
        public static final int ic_ungraded = 2131231109;
        public static final int ic_untick = 2131231110;
        public static final int ic_upcoming = 2131231111;
        public static final int ic_user = 2131231112;
        public static final int ic_vocabulary = 2131231113;
        public static final int ic_vocabulary_bg = 2131231114;
        public static final int ic_vocabulary_latest = 2131231115;
        public static final int ic_vocabulary_score_bg = 2131231116;
        public static final int ic_webisode_latest = 2131231117;
        public static final int ic_workout_vocabulary_bg = 2131231118;
        public static final int ic_workoutback = 2131231119;
        public static final int ic_write = 2131231120;
        public static final int ic_writing_bg = 2131231121;
        public static final int ic_writing_latest = 2131231122;
        public static final int ic_writing_nstruction_bg = 2131231123;
        public static final int ic_wrong = 2131231124;
        public static final int increase_score = 2131231125;
        public static final int junior_livenew = 2131231126;
        public static final int learn = 2131231129;
        public static final int lessons_course = 2131231130;
        public static final int lessons_course_1 = 2131231131;
        public static final int level = 2131231132;
        public static final int light_bluebackground = 2131231133;
        public static final int lightgrey_background = 2131231134;
        public static final int listening_wkout = 2131231135;
        public static final int live_course = 2131231136;
        /**
         * lock here is 2131231137 and id.lock is 2131362673. Code that sets an image needs this
         * one, and code that finds a view needs the other. Both are plain ints, so the compiler
         * cannot catch a swap between them.
         */
        public static final int lock = 2131231137;
        public static final int logout = 2131231138;
        /**
         * mail appears in three groups with three different values: drawable 2131231139, id
         * 2131362688 and string 2131886338.
         */
        public static final int mail = 2131231139;
        public static final int man = 2131231140;
        public static final int marker2 = 2131231141;
        /**
         * mic (2131231161) comes twenty above marker2 (2131231141), another gap that rules out
         * counting positions.
         */
        public static final int mic = 2131231161;
        public static final int microphone1 = 2131231162;
        public static final int mobile = 2131231163;
        public static final int navyblue_background = 2131231174;
        public static final int nicetry = 2131231175;
        public static final int no_internet = 2131231176;
        public static final int no_internet2 = 2131231177;
        public static final int ocover = 2131231191;
        public static final int orange_border = 2131231192;
        public static final int orange_rectangle = 2131231193;
        public static final int others_icon = 2131231194;
        public static final int pause = 2131231196;
        public static final int pencil = 2131231200;
        public static final int pink_gradient = 2131231201;
        /**
         * play (2131231202), play_480, play_arrow, play_button and playicon (2131231206) are five
         * consecutive keys. string.play (2131886417) is an unrelated key with the same short name.
         */
        public static final int play = 2131231202;
        public static final int play_480 = 2131231203;
        public static final int play_arrow = 2131231204;
        public static final int play_button = 2131231205;
        public static final int playicon = 2131231206;
        public static final int practice = 2131231207;
        public static final int premium = 2131231208;
        public static final int privacy = 2131231209;
        public static final int product_4 = 2131231210;
        public static final int product_bg3 = 2131231211;
        public static final int product_bg4 = 2131231212;
        public static final int purchases = 2131231214;
        public static final int purple_gradient = 2131231215;
        public static final int queryquestion = 2131231216;
        public static final int radiobutton_selector = 2131231217;
        public static final int rateus = 2131231218;
        public static final int reaptwithri_background = 2131231219;
        public static final int reaptwithri_bg = 2131231220;
        public static final int record = 2131231221;
        public static final int red_background = 2131231222;
        public static final int red_circle = 2131231223;
        public static final int rekhawork = 2131231224;
        public static final int reset_backgroundlay = 2131231225;
        public static final int ribbon1 = 2131231226;
        public static final int rightarrow = 2131231227;
        public static final int roundedbutton = 2131231228;
        public static final int sch_btn_border = 2131231229;
        public static final int scrollbar_challenge = 2131231230;
        public static final int scrollview_border = 2131231231;
        public static final int selected_dot = 2131231232;
        public static final int selector_list_item = 2131231233;
        public static final int shape_brand_selected = 2131231234;
        public static final int share = 2131231235;
        public static final int speedtest = 2131231236;
        public static final int step = 2131231239;
        public static final int step_coachnew = 2131231240;
        public static final int step_learnnew = 2131231241;
        public static final int step_level = 2131231242;
        public static final int step_livenew = 2131231243;
        public static final int stepround = 2131231244;
        public static final int strike = 2131231245;
        public static final int sub_btn_border = 2131231246;
        public static final int tab_border = 2131231247;
        public static final int tab_border_hollow = 2131231248;
        public static final int tab_color_selector = 2131231249;
        public static final int tab_selector = 2131231250;
        public static final int teaching_professionalnew = 2131231251;
        public static final int test_icon = 2131231253;
        public static final int test_nav = 2131231255;
        public static final int text_link_selector = 2131231256;
        public static final int text_round_orange = 2131231257;
        /**
         * tick (2131231258) and tick_icon (2131231259) are neighbours, and ic_tick (2131231106) is
         * a third, separate key. Each selects its own drawable resource.
         */
        public static final int tick = 2131231258;
        public static final int tick_icon = 2131231259;
        public static final int time = 2131231260;
        /**
         * timer_green, timer_grey, timer_orange and timer_red are consecutive keys, 2131231261 to
         * 2131231264. A caller that picks one by state must name each constant, because their
         * order follows the names and not any state ordering.
         */
        public static final int timer_green = 2131231261;
        public static final int timer_grey = 2131231262;
        public static final int timer_orange = 2131231263;
        public static final int timer_red = 2131231264;
        public static final int top_grammer = 2131231267;
        public static final int top_listen = 2131231268;
        public static final int top_read = 2131231269;
        public static final int top_repeatwithrekha = 2131231270;
        public static final int top_vocabulary = 2131231272;
        public static final int top_write = 2131231273;
        public static final int userguide = 2131231276;
        public static final int video = 2131231277;
        public static final int warning_icon = 2131231278;
        public static final int white_background_lay = 2131231279;
        public static final int white_button = 2131231280;
        public static final int white_circle = 2131231281;
        public static final int working_professionalnew = 2131231282;
        public static final int workout = 2131231283;
        public static final int workout_nav = 2131231284;
        public static final int workout_write_button = 2131231285;
        /**
         * wrongans here is 2131231288, while color.wrongans is 2131099979. One name, two kinds of
         * resource.
         */
        public static final int wrongans = 2131231288;

        private drawable() {
        }
    }

    /**
     * Font keys: six consecutive values, 2131296256 to 2131296261. The int selects the font
     * resource, and the typeface itself comes from resolving it at runtime.
     */
    public static final class font {
        public static final int lora_bold = 2131296256;
        public static final int lora_regular = 2131296257;
        public static final int montserrat = 2131296258;
        public static final int montserrat_bold2 = 2131296259;
        public static final int product_sans_bold = 2131296260;
        public static final int product_sans_regular = 2131296261;

        private font() {
        }
    }

    /**
     * View id keys, by far the largest group. They are compile-time constants, so they can serve
     * as case labels in a switch over a view's id; two labels with the same value in one switch
     * would fail to compile.
     */
    public static final class id {
        /**
         * Capitalised names come first here: No_data is 2131361801, the five
         * QuestionVKFeedbackTextVIew entries run 2131361802 to 2131361806, and VideoPlayImageView,
         * WelcomeDesc and WelcomeTitle follow before about_section at 2131361821.
         */
        public static final int No_data = 2131361801;
        public static final int QuestionVKFeedbackTextVIew1 = 2131361802;
        public static final int QuestionVKFeedbackTextVIew2 = 2131361803;
        public static final int QuestionVKFeedbackTextVIew3 = 2131361804;
        public static final int QuestionVKFeedbackTextVIew4 = 2131361805;
        public static final int QuestionVKFeedbackTextVIew5 = 2131361806;
        public static final int VideoPlayImageView = 2131361818;
        public static final int WelcomeDesc = 2131361819;
        public static final int WelcomeTitle = 2131361820;
        public static final int about_section = 2131361821;
        public static final int action = 2131361856;
        public static final int action_text = 2131361877;
        public static final int activities_text = 2131361879;
        public static final int addAChild = 2131361882;
        public static final int advance_choose = 2131361885;
        /**
         * age1 to age17 are ordered as text, not as numbers. age1 is 2131361886, age10 to age17
         * take 2131361887 to 2131361894, and only then does age2 appear at 2131361895. A loop that
         * derives ids by counting up from age1 would therefore not match; map each age to its
         * named constant.
         */
        public static final int age1 = 2131361886;
        public static final int age10 = 2131361887;
        public static final int age11 = 2131361888;
        public static final int age12 = 2131361889;
        public static final int age13 = 2131361890;
        public static final int age14 = 2131361891;
        public static final int age15 = 2131361892;
        public static final int age16 = 2131361893;
        public static final int age17 = 2131361894;
        public static final int age2 = 2131361895;
        public static final int age3 = 2131361896;
        public static final int age4 = 2131361897;
        public static final int age5 = 2131361898;
        public static final int age6 = 2131361899;
        public static final int age7 = 2131361900;
        public static final int age8 = 2131361901;
        public static final int age9 = 2131361902;
        public static final int ageTitle = 2131361903;
        public static final int alertDate = 2131361904;
        public static final int alertLayout = 2131361905;
        public static final int alertMessage = 2131361906;
        public static final int alertReadImage = 2131361907;
        public static final int all = 2131361912;
        public static final int ans_status = 2131361919;
        public static final int ans_txt = 2131361920;
        public static final int answerEditext = 2131361921;
        public static final int answerTxt = 2131361922;
        public static final int answer_edittext = 2131361923;
        public static final int answer_status = 2131361924;
        public static final int answerhead = 2131361925;
        public static final int applyButton = 2131361928;
        public static final int areYouParentEditText = 2131361929;
        public static final int areYouParentLayout = 2131361930;
        public static final int arrow = 2131361931;
        public static final int assign_date = 2131361933;
        public static final int attempt_id_text = 2131361935;
        public static final int audio_controls = 2131361936;
        public static final int audio_controls_lower = 2131361937;
        public static final int audio_controls_major = 2131361938;
        public static final int audio_controls_upper = 2131361939;
        public static final int audio_list = 2131361940;
        public static final int availableheap = 2131361946;
        public static final int availableram = 2131361947;
        public static final int back = 2131361948;
        public static final int backIcon = 2131361949;
        public static final int backImg = 2131361950;
        public static final int back_btn = 2131361951;
        public static final int backbtn = 2131361952;
        public static final int backfromview = 2131361953;
        public static final int backgrndTitle = 2131361954;
        public static final int backgroundDescriptionEdittext = 2131361955;
        public static final int backgroundDescriptionLayout = 2131361956;
        public static final int backicon = 2131361958;
        public static final int backimg = 2131361959;
        public static final int battery_low_text = 2131361962;
        public static final int begin_onboarding = 2131361964;
        public static final int below5 = 2131361966;
        public static final int bodychallenge = 2131361970;
        public static final int bottomLayout = 2131361973;
        public static final int btnLayout = 2131361986;
        /**
         * btn_1, btn_2, btn_4 and btn_5 take 2131361987 to 2131361990. The third is spelled bttn_3
         * and sits at 2131361997, after btn_submit, which is where that spelling falls in the name
         * order.
         */
        public static final int btn_1 = 2131361987;
        public static final int btn_2 = 2131361988;
        public static final int btn_4 = 2131361989;
        public static final int btn_5 = 2131361990;
        public static final int btn_label = 2131361991;
        public static final int btn_layout = 2131361992;
        public static final int btn_layout_submit = 2131361993;
        public static final int btn_ok = 2131361994;
        public static final int btn_submit = 2131361995;
        public static final int bttn_3 = 2131361997;
        /**
         * button1 to button8 run from 2131361999 to 2131362006, directly after button at
         * 2131361998.
         */
        public static final int button = 2131361998;
        public static final int button1 = 2131361999;
        public static final int button2 = 2131362000;
        public static final int button3 = 2131362001;
        public static final int button4 = 2131362002;
        public static final int button5 = 2131362003;
        public static final int button6 = 2131362004;
        public static final int button7 = 2131362005;
        public static final int button8 = 2131362006;
        public static final int buttonLayout = 2131362007;
        public static final int button_text = 2131362009;
        public static final int button_view = 2131362010;
        public static final int buyButton = 2131362011;
        public static final int buyButtonLayout = 2131362012;
        public static final int buyCourse = 2131362013;
        public static final int buyProduct1 = 2131362014;
        public static final int buyProduct2 = 2131362015;
        public static final int buytext = 2131362016;
        public static final int c_play_btn_text = 2131362017;
        public static final int calendar_icon = 2131362019;
        public static final int call = 2131362020;
        public static final int callFeedBackLayout = 2131362021;
        public static final int callHistory = 2131362022;
        public static final int callLayout = 2131362023;
        public static final int callRecording = 2131362024;
        public static final int callStatus = 2131362025;
        public static final int callTime = 2131362026;
        public static final int call_count = 2131362027;
        public static final int call_icon = 2131362028;
        public static final int call_layout = 2131362029;
        public static final int call_row = 2131362030;
        public static final int call_track = 2131362031;
        public static final int callenderedit = 2131362032;
        public static final int calls = 2131362033;
        public static final int cancel = 2131362034;
        public static final int cancelRadio = 2131362035;
        public static final int card = 2131362038;
        /**
         * cardView2 to cardView8 follow cardView at 2131362040 to 2131362046. cardview in lower
         * case (2131362048) is a separate id, because Java names are case-sensitive.
         */
        public static final int cardView = 2131362039;
        public static final int cardView2 = 2131362040;
        public static final int cardView3 = 2131362041;
        public static final int cardView4 = 2131362042;
        public static final int cardView5 = 2131362043;
        public static final int cardView6 = 2131362044;
        public static final int cardView7 = 2131362045;
        public static final int cardView8 = 2131362046;
        public static final int cardViewLayout = 2131362047;
        public static final int cardview = 2131362048;
        public static final int cert_img = 2131362059;
        public static final int cert_imgview = 2131362060;
        public static final int cert_progress_count = 2131362061;
        public static final int cert_row = 2131362062;
        public static final int certificateAmount = 2131362063;
        public static final int certificateBuyTxt = 2131362064;
        public static final int certificateDes = 2131362065;
        public static final int certificateImage = 2131362066;
        public static final int certificateMainLayout = 2131362067;
        public static final int certificateRecyclerView = 2131362068;
        public static final int certificateTitle = 2131362069;
        public static final int certificateTxt = 2131362070;
        public static final int certificate_text = 2131362071;
        public static final int certification = 2131362072;
        public static final int certimage = 2131362073;
        public static final int certimg = 2131362074;
        public static final int challenge_type = 2131362077;
        public static final int challengeitemconstraint = 2131362078;
        public static final int chat_support = 2131362079;
        public static final int checked_card_item = 2131362082;
        public static final int checked_text_item = 2131362083;
        public static final int childAge = 2131362084;
        public static final int childAgeList = 2131362085;
        public static final int childLabel = 2131362086;
        public static final int childrenDetailLayout = 2131362087;
        public static final int childrenDetailstxt = 2131362088;
        public static final int choice = 2131362094;
        public static final int classes_info = 2131362099;
        public static final int click_lay = 2131362101;
        public static final int closeBtn = 2131362106;
        public static final int closeImageView = 2131362107;
        public static final int close_btn = 2131362108;
        public static final int cloze1_ans_text = 2131362110;
        public static final int cloze1_answerlayout = 2131362111;
        public static final int cloze1_reset = 2131362112;
        public static final int cloze2_answerlayout = 2131362113;
        public static final int cloze2_choicelayout = 2131362114;
        public static final int cloze_anstext = 2131362115;
        public static final int cloze_answerflowLayout = 2131362116;
        public static final int cloze_answerlayout = 2131362117;
        public static final int cloze_choicesflowlayout = 2131362118;
        public static final int cloze_choiceslayout = 2131362119;
        public static final int cloze_conv_constraint = 2131362120;
        public static final int cloze_questionchoice = 2131362121;
        public static final int cloze_recyclerreview = 2131362122;
        public static final int cloze_reset = 2131362123;
        public static final int coach = 2131362124;
        /**
         * column1 to column4 are consecutive ids, 2131362127 to 2131362130.
         */
        public static final int column1 = 2131362127;
        public static final int column2 = 2131362128;
        public static final int column3 = 2131362129;
        public static final int column4 = 2131362130;
        public static final int compExamAsp = 2131362141;
        public static final int company_name = 2131362142;
        public static final int completed = 2131362143;
        public static final int completion_text = 2131362144;
        public static final int completion_text_step = 2131362145;
        public static final int constraint1 = 2131362150;
        public static final int constraint2 = 2131362151;
        public static final int constraintLayout = 2131362152;
        public static final int constraintLayout2 = 2131362153;
        public static final int constraintLayout3 = 2131362154;
        public static final int constraintLayout4 = 2131362155;
        public static final int constraintLayout5 = 2131362156;
        public static final int constraintLayout6 = 2131362157;
        public static final int constraint_back = 2131362158;
        public static final int constraintlayout = 2131362159;
        public static final int container = 2131362161;
        public static final int continueBtn = 2131362166;
        public static final int continue_btn = 2131362167;
        public static final int conv_constraint = 2131362169;
        public static final int conv_recordingripple = 2131362170;
        public static final int core_recycler = 2131362172;
        public static final int corelayout = 2131362173;
        public static final int corr_ans_speechtext = 2131362174;
        public static final int correct_ans = 2131362175;
        public static final int correct_ans_audio_text = 2131362176;
        public static final int correct_ans_img = 2131362177;
        public static final int correct_ans_text = 2131362178;
        public static final int correct_ans_txt = 2131362179;
        public static final int correct_ansplay = 2131362180;
        public static final int correct_play_ans_lay = 2131362181;
        public static final int correct_play_status = 2131362182;
        public static final int couponEditTxt = 2131362185;
        public static final int course_cons_layout = 2131362186;
        public static final int course_desc = 2131362187;
        public static final int course_image = 2131362188;
        public static final int course_lay = 2131362189;
        public static final int course_logo = 2131362190;
        public static final int course_message_label = 2131362191;
        public static final int course_progess_count = 2131362192;
        public static final int course_progress = 2131362193;
        public static final int course_recycler = 2131362194;
        public static final int course_title = 2131362195;
        public static final int cr_ques_lay = 2131362204;
        public static final int cr_title_lay = 2131362205;
        public static final int ctext = 2131362210;
        public static final int currentconstraint = 2131362212;
        public static final int currentitemrecycler = 2131362213;
        public static final int dailyStepCard = 2131362221;
        public static final int day = 2131362225;
        public static final int day_text = 2131362226;
        public static final int daycount = 2131362227;
        public static final int daydata = 2131362228;
        public static final int demoRl = 2131362234;
        public static final int desc_text = 2131362236;
        public static final int descript = 2131362237;
        public static final int description = 2131362238;
        public static final int descriptionL = 2131362239;
        public static final int detail_table = 2131362245;
        public static final int detailedTitle = 2131362246;
        public static final int divider_view = 2131362257;
        public static final int dobtext = 2131362258;
        public static final int domain_icon = 2131362259;
        public static final int domain_text = 2131362260;
        public static final int download = 2131362262;
        public static final int download_cert = 2131362263;
        public static final int download_report = 2131362264;
        public static final int download_report_text = 2131362265;
        public static final int download_text = 2131362266;
        public static final int downloadcertificateTxt = 2131362267;
        public static final int dragView = 2131362276;
        public static final int drop_down = 2131362277;
        public static final int drop_lay = 2131362278;
        public static final int edit_page = 2131362287;
        public static final int edit_profile = 2131362288;
        public static final int edit_profile_btn = 2131362289;
        public static final int edittext_layout = 2131362293;
        public static final int educationSpinner = 2131362294;
        public static final int education_text = 2131362295;
        public static final int element = 2131362297;
        public static final int element_description = 2131362298;
        public static final int element_name = 2131362299;
        public static final int element_recycler = 2131362300;
        public static final int elementary_choose = 2131362301;
        public static final int elvMyListView = 2131362302;
        public static final int emailEditTxt = 2131362303;
        public static final int emailInput = 2131362304;
        public static final int emailPhoneTxt = 2131362305;
        public static final int emailTxt = 2131362306;
        public static final int email_layout = 2131362307;
        public static final int enter_email = 2131362313;
        public static final int error_lay = 2131362314;
        public static final int error_msg = 2131362315;
        public static final int exit_btn = 2131362320;
        public static final int expandimage = 2131362324;
        public static final int expiry_date = 2131362325;
        public static final int extendedFeedback = 2131362326;
        public static final int extendedFeedback0 = 2131362327;
        public static final int extendedFeedback2 = 2131362328;
        public static final int facebooklayout = 2131362329;
        public static final int feedback = 2131362331;
        public static final int feedbackGroup = 2131362332;
        /**
         * feedbackLayoutCheckbox1 to feedbackLayoutCheckbox6 are consecutive ids, 2131362333 to
         * 2131362338. With only six, an index beyond them has no matching constant.
         */
        public static final int feedbackLayoutCheckbox1 = 2131362333;
        public static final int feedbackLayoutCheckbox2 = 2131362334;
        public static final int feedbackLayoutCheckbox3 = 2131362335;
        public static final int feedbackLayoutCheckbox4 = 2131362336;
        public static final int feedbackLayoutCheckbox5 = 2131362337;
        public static final int feedbackLayoutCheckbox6 = 2131362338;
        public static final int feedbackLayoutCloseImage = 2131362339;
        public static final int feedbackLayoutSubmitButton = 2131362340;
        public static final int feedbackQuestionDetailTextview = 2131362341;
        public static final int feedback_group = 2131362342;
        public static final int feedback_text = 2131362343;
        public static final int feedback_txt = 2131362344;
        public static final int fileName = 2131362345;
        public static final int fileSelection = 2131362346;
        public static final int file_icon = 2131362347;
        public static final int filesize = 2131362348;
        public static final int filterLayout = 2131362353;
        public static final int filtersLabel = 2131362354;
        public static final int finalQuestion = 2131362355;
        public static final int fluency_score = 2131362360;
        public static final int footerlinearlayout = 2131362371;
        public static final int forgot_otp = 2131362373;
        public static final int form_title = 2131362374;
        /**
         * fragmentQuestionSpeechPlayButton1 to fragmentQuestionSpeechPlayButton5 are consecutive
         * ids, 2131362375 to 2131362379.
         */
        public static final int fragmentQuestionSpeechPlayButton1 = 2131362375;
        public static final int fragmentQuestionSpeechPlayButton2 = 2131362376;
        public static final int fragmentQuestionSpeechPlayButton3 = 2131362377;
        public static final int fragmentQuestionSpeechPlayButton4 = 2131362378;
        public static final int fragmentQuestionSpeechPlayButton5 = 2131362379;
        public static final int fragmentQuestionVKFeedbacklayout = 2131362380;
        public static final int fragmentRecordingRippleView = 2131362381;
        public static final int frame_myscore = 2131362383;
        public static final int framelay = 2131362384;
        public static final int framelayoutQuestionFragment = 2131362385;
        public static final int fullScreen = 2131362388;
        /**
         * The single-letter _level ids are spread far apart: g_level is 2131362389, l_level
         * 2131362605, o_level 2131362819, r_level 2131362984, s_level 2131363051, v_level
         * 2131363487 and w_level 2131363546. Each sits at its own place in the name order.
         */
        public static final int g_level = 2131362389;
        public static final int genderSpinner = 2131362390;
        public static final int genderTitle = 2131362391;
        public static final int gender_text = 2131362392;
        public static final int general_question_text = 2131362393;
        public static final int general_reviewgroup = 2131362394;
        public static final int generalreview = 2131362395;
        public static final int get_cert_btn = 2131362396;
        public static final int gifImageView = 2131362400;
        public static final int gloginprogress = 2131362406;
        public static final int google_layout = 2131362408;
        public static final int gprogress = 2131362409;
        public static final int graduateDatePicker = 2131362410;
        public static final int graduationday_lay = 2131362411;
        public static final int graduationday_text = 2131362412;
        public static final int grammarCheck = 2131362413;
        public static final int grammar_icon = 2131362414;
        public static final int grammar_text = 2131362415;
        public static final int gridRecyclerView = 2131362418;
        public static final int group = 2131362419;
        public static final int guideline2 = 2131362424;
        public static final int guideline3 = 2131362425;
        public static final int guideline4 = 2131362426;
        public static final int guideline6 = 2131362427;
        public static final int havingtrouble = 2131362437;
        public static final int headerchallenge = 2131362448;
        public static final int headerconstraint = 2131362449;
        public static final int headline = 2131362450;
        public static final int headrerlearn = 2131362451;
        public static final int helpClose = 2131362452;
        public static final int helpText = 2131362453;
        public static final int helper_button = 2131362454;
        public static final int helpimg = 2131362455;
        public static final int helplayout = 2131362456;
        public static final int historyView = 2131362462;
        public static final int history_list = 2131362463;
        public static final int homeMaker = 2131362466;
        public static final int home_scroll = 2131362467;
        public static final int homepagelayout = 2131362468;
        public static final int horizontaldaterecycler = 2131362472;
        public static final int howOldEditText = 2131362473;
        public static final int howOldLayout = 2131362474;
        public static final int icon_mic = 2131362479;
        public static final int iconlinearlayout = 2131362482;
        public static final int ielts_feedback_lay = 2131362483;
        public static final int ielts_score = 2131362484;
        /**
         * The imageView ids start at imageView10 (2131362490), and imageView2 comes only after
         * imageView19, at 2131362500. The group has no imageView or imageView1, and its fifty-two
         * entries end with imageView9 at 2131362541, so code that addresses them by number must
         * use the exact names.
         */
        public static final int imageView10 = 2131362490;
        public static final int imageView11 = 2131362491;
        public static final int imageView12 = 2131362492;
        public static final int imageView13 = 2131362493;
        public static final int imageView14 = 2131362494;
        public static final int imageView15 = 2131362495;
        public static final int imageView16 = 2131362496;
        public static final int imageView17 = 2131362497;
        public static final int imageView18 = 2131362498;
        public static final int imageView19 = 2131362499;
        public static final int imageView2 = 2131362500;
        public static final int imageView20 = 2131362501;
        public static final int imageView21 = 2131362502;
        public static final int imageView22 = 2131362503;
        public static final int imageView23 = 2131362504;
        public static final int imageView24 = 2131362505;
        public static final int imageView25 = 2131362506;
        public static final int imageView26 = 2131362507;
        public static final int imageView27 = 2131362508;
        public static final int imageView28 = 2131362509;
        public static final int imageView29 = 2131362510;
        public static final int imageView3 = 2131362511;
        public static final int imageView30 = 2131362512;
        public static final int imageView31 = 2131362513;
        public static final int imageView32 = 2131362514;
        public static final int imageView33 = 2131362515;
        public static final int imageView34 = 2131362516;
        public static final int imageView35 = 2131362517;
        public static final int imageView36 = 2131362518;
        public static final int imageView37 = 2131362519;
        public static final int imageView38 = 2131362520;
        public static final int imageView39 = 2131362521;
        public static final int imageView4 = 2131362522;
        public static final int imageView40 = 2131362523;
        public static final int imageView41 = 2131362524;
        public static final int imageView42 = 2131362525;
        public static final int imageView43 = 2131362526;
        public static final int imageView44 = 2131362527;
        public static final int imageView45 = 2131362528;
        public static final int imageView46 = 2131362529;
        public static final int imageView47 = 2131362530;
        public static final int imageView48 = 2131362531;
        public static final int imageView49 = 2131362532;
        public static final int imageView5 = 2131362533;
        public static final int imageView50 = 2131362534;
        public static final int imageView51 = 2131362535;
        public static final int imageView52 = 2131362536;
        public static final int imageView53 = 2131362537;
        public static final int imageView6 = 2131362538;
        public static final int imageView7 = 2131362539;
        public static final int imageView8 = 2131362540;
        public static final int imageView9 = 2131362541;
        public static final int imageViewCloseDialog = 2131362542;
        public static final int image_item = 2131362545;
        public static final int imagedata = 2131362546;
        public static final int imagelayout = 2131362547;
        public static final int imagelayout5 = 2131362548;
        public static final int imagemsOption = 2131362549;
        public static final int imageprogress = 2131362550;
        public static final int imageque5 = 2131362551;
        public static final int inst_description = 2131362573;
        public static final int inst_title = 2131362574;
        public static final int instaDotView = 2131362575;
        public static final int instr_car = 2131362576;
        public static final int instr_text = 2131362577;
        public static final int instructionBtn = 2131362578;
        public static final int instructionImg = 2131362579;
        public static final int instructionMainLayout = 2131362580;
        public static final int instructiontext = 2131362581;
        public static final int intermediate_choose = 2131362582;
        public static final int intro = 2131362591;
        public static final int intro1 = 2131362592;
        public static final int intro_lay = 2131362593;
        public static final int invalidFile = 2131362594;
        public static final int invoice_txt = 2131362596;
        public static final int iv_close = 2131362601;
        public static final int jobSeeker = 2131362602;
        public static final int l_level = 2131362605;
        public static final int label = 2131362606;
        public static final int later = 2131362611;
        public static final int layoutbottom = 2131362614;
        public static final int layoutheader = 2131362615;
        public static final int layoutprobackground = 2131362616;
        public static final int learn_frag_shimmer = 2131362617;
        public static final int learn_group = 2131362618;
        public static final int learn_layout = 2131362619;
        public static final int learn_level_text = 2131362620;
        public static final int learn_percentage = 2131362621;
        public static final int learn_progress_btn = 2131362622;
        public static final int learn_progress_recyclerview = 2131362623;
        public static final int learn_progressbar = 2131362624;
        public static final int learn_score_text = 2131362625;
        public static final int learn_type = 2131362626;
        public static final int learncard = 2131362627;
        public static final int learnicon = 2131362628;
        public static final int learnrecycler = 2131362629;
        public static final int learnscore = 2131362630;
        public static final int learntext = 2131362631;
        public static final int learntype = 2131362632;
        public static final int lessonlogo = 2131362636;
        public static final int level = 2131362637;
        public static final int level_home = 2131362638;
        public static final int level_open_btn = 2131362639;
        public static final int level_txt = 2131362640;
        public static final int linearLayout = 2131362645;
        public static final int linearLayout10 = 2131362646;
        public static final int linearLayout11 = 2131362647;
        public static final int linearLayout25 = 2131362648;
        public static final int linearLayout3 = 2131362649;
        public static final int linearLayout4 = 2131362650;
        public static final int linearLayout5 = 2131362651;
        public static final int linearLayout6 = 2131362652;
        public static final int linearLayout7 = 2131362653;
        public static final int linearLayout8 = 2131362654;
        public static final int linearLayout9 = 2131362655;
        public static final int linechart = 2131362656;
        public static final int linerLayoutMergeAccounts = 2131362657;
        public static final int listCheck = 2131362658;
        public static final int list_icon = 2131362660;
        public static final int listening_text = 2131362666;
        public static final int live = 2131362667;
        public static final int live_btn = 2131362668;
        public static final int live_class = 2131362669;
        public static final int lock = 2131362673;
        public static final int lockImg = 2131362674;
        public static final int lock_btn = 2131362675;
        public static final int lock_img = 2131362676;
        public static final int lock_lay = 2131362677;
        public static final int login_btn = 2131362678;
        public static final int login_id_text = 2131362679;
        public static final int login_otp_text = 2131362680;
        public static final int login_viewpager = 2131362681;
        public static final int loginemail_layout = 2131362682;
        public static final int loginemail_text = 2131362683;
        public static final int loginin_text = 2131362684;
        public static final int loginotp_layout = 2131362685;
        public static final int logoutimg = 2131362686;
        public static final int mail = 2131362688;
        public static final int mailFeedBackLayout = 2131362689;
        public static final int main = 2131362690;
        public static final int mainFrameLayout = 2131362691;
        public static final int mainLinearLayout = 2131362692;
        public static final int mainRelativeLayout = 2131362693;
        public static final int mcq_lay = 2131362717;
        public static final int mcq_layout = 2131362718;
        public static final int mcq_recycler = 2131362719;
        public static final int meaning = 2131362720;
        public static final int mediumgroup = 2131362724;
        public static final int mergeAccountButton = 2131362725;
        public static final int mergeAccountsBackImage = 2131362726;
        public static final int merge_accnt = 2131362727;
        public static final int merge_group = 2131362728;
        public static final int message = 2131362729;
        public static final int message_text = 2131362732;
        public static final int micimg = 2131362734;
        public static final int microphoneTestTxt = 2131362735;
        public static final int minute_text = 2131362738;
        public static final int myButton = 2131362771;
        public static final int my_view = 2131362772;
        public static final int mycard = 2131362773;
        public static final int mycourse_picker = 2131362774;
        public static final int mylay = 2131362775;
        public static final int mytext = 2131362776;
        public static final int nameEditTxt = 2131362777;
        public static final int nameInput = 2131362778;
        public static final int nameTxt = 2131362779;
        public static final int navigation = 2131362780;
        public static final int navigation_dashboard = 2131362781;
        public static final int navigation_home = 2131362783;
        public static final int navigation_notifications = 2131362784;
        public static final int navigation_test = 2131362785;
        public static final int navigation_workout = 2131362786;
        public static final int newscroll = 2131362794;
        public static final int noBtn = 2131362795;
        public static final int noCoursesUpNext = 2131362796;
        public static final int noDataLabel = 2131362797;
        public static final int no_data_available = 2131362800;
        public static final int no_data_txt = 2131362801;
        public static final int no_ofques = 2131362803;
        public static final int notAvailable = 2131362807;
        public static final int notest = 2131362808;
        public static final int notestText = 2131362809;
        public static final int notificationNumber = 2131362810;
        public static final int notification_alert = 2131362811;
        public static final int notification_recycler = 2131362815;
        public static final int notification_txt = 2131362816;
        public static final int notrouble = 2131362817;
        public static final int numberPicker = 2131362818;
        public static final int o_level = 2131362819;
        public static final int offerLayout = 2131362821;
        public static final int offerPriceTxt = 2131362822;
        public static final int offerTxt = 2131362823;
        public static final int offerbalanceTxt = 2131362824;
        public static final int okay = 2131362825;
        public static final int onboarding_test_screen = 2131362829;
        public static final int onboardingload = 2131362830;
        public static final int online = 2131362831;
        public static final int openFiles = 2131362832;
        public static final int option1_lay = 2131362834;
        public static final int option1_text = 2131362835;
        public static final int option2_lay = 2131362836;
        public static final int option2_text = 2131362837;
        public static final int option3_lay = 2131362838;
        public static final int option3_text = 2131362839;
        public static final int option_1 = 2131362840;
        public static final int option_2 = 2131362841;
        public static final int option_3 = 2131362842;
        public static final int option_4 = 2131362843;
        public static final int option_lay = 2131362844;
        public static final int options_lay = 2131362845;
        public static final int originalPriceTxt = 2131362846;
        public static final int original_view = 2131362847;
        public static final int otherPurposeEditText = 2131362848;
        public static final int otherPurposeLayout = 2131362849;
        public static final int others = 2131362850;
        public static final int others_icon = 2131362851;
        public static final int others_text = 2131362852;
        public static final int otpEditText = 2131362853;
        public static final int otpLayout = 2131362855;
        public static final int otpText = 2131362856;
        public static final int otpTextInputLayout = 2131362857;
        public static final int otp_layout = 2131362858;
        public static final int otp_text = 2131362859;
        public static final int over16 = 2131362862;
        public static final int pager = 2131362866;
        public static final int parentSpinner = 2131362871;
        public static final int parentTitle = 2131362872;
        public static final int parent_view = 2131362874;
        public static final int percent = 2131362879;
        public static final int phoneEdittext = 2131362880;
        public static final int phoneInput = 2131362881;
        public static final int phoneTxt = 2131362882;
        public static final int phone_lay = 2131362883;
        public static final int phone_text = 2131362884;
        public static final int phonelay = 2131362885;
        public static final int picker = 2131362886;
        public static final int placeholder_view = 2131362888;
        public static final int playBtn = 2131362889;
        public static final int play_btn = 2131362890;
        public static final int play_btn2 = 2131362891;
        public static final int play_correct_ans = 2131362892;
        public static final int play_correct_text = 2131362893;
        public static final int play_correct_text_display = 2131362894;
        public static final int play_crct_ans_btn = 2131362895;
        public static final int play_pause = 2131362896;
        public static final int play_status_btn = 2131362897;
        public static final int play_text = 2131362898;
        public static final int play_text_display = 2131362899;
        public static final int play_user_ans = 2131362900;
        public static final int play_user_ans_txt = 2131362901;
        public static final int play_usr_ans_btn = 2131362902;
        public static final int play_video = 2131362903;
        public static final int playstatus = 2131362904;
        public static final int practicetest_count = 2131362909;
        public static final int practise_row = 2131362910;
        public static final int previewCourse = 2131362911;
        public static final int previewLabel = 2131362912;
        public static final int previewTitle = 2131362913;
        public static final int price = 2131362914;
        public static final int privacyimg = 2131362915;
        public static final int proceed = 2131362916;
        public static final int proceed_btn = 2131362917;
        public static final int productDescriptionTxt = 2131362918;
        public static final int productImage = 2131362919;
        public static final int productNameTxt = 2131362920;
        public static final int productTagTxt = 2131362921;
        public static final int productView = 2131362922;
        public static final int product_new_tag = 2131362923;
        public static final int profile_AppVersionTxt = 2131362924;
        public static final int profile_CloseButton = 2131362925;
        public static final int profile_Logout = 2131362926;
        public static final int profile_PhoneTxtView = 2131362927;
        public static final int profile_PrivacyPolicy = 2131362928;
        public static final int profile_Terms = 2131362929;
        public static final int profile_UserEmailTxtView = 2131362930;
        public static final int profile_UserNameTxtView = 2131362931;
        public static final int profile_UserPhotoImageview = 2131362932;
        public static final int profile_UserPhotoImageview12 = 2131362933;
        public static final int profile_editIcon = 2131362934;
        public static final int profile_rateusTxt = 2131362935;
        public static final int profilescroll = 2131362936;
        /**
         * progress (2131362937), progressBar (2131362938) and progressbar (2131362946) are three
         * distinct ids. progressBar and progressbar differ only in case, yet they are eight apart
         * in value.
         */
        public static final int progress = 2131362937;
        public static final int progressBar = 2131362938;
        public static final int progress_img = 2131362942;
        public static final int progress_lay = 2131362943;
        public static final int progress_load = 2131362944;
        public static final int progress_text = 2131362945;
        public static final int progressbar = 2131362946;
        public static final int progressbarlearn = 2131362947;
        public static final int prompt_text = 2131362948;
        public static final int prompt_text_top = 2131362949;
        public static final int pte_score = 2131362950;
        public static final int purchaseimg = 2131362951;
        public static final int purchasesTxt = 2131362952;
        public static final int purposeEditLayout = 2131362953;
        public static final int purposeEditText = 2131362954;
        public static final int purposeLayout = 2131362955;
        public static final int purposeSpinner = 2131362956;
        public static final int purposeTitle = 2131362957;
        public static final int purposeUserEdittext = 2131362958;
        public static final int qualityScoreValue = 2131362959;
        public static final int que_image = 2131362960;
        public static final int quesAndAnswers = 2131362961;
        public static final int ques_1 = 2131362962;
        public static final int ques_2 = 2131362963;
        public static final int ques_3 = 2131362964;
        public static final int ques_layout_ll = 2131362965;
        public static final int ques_no = 2131362966;
        public static final int ques_txt = 2131362967;
        public static final int quesstion_count = 2131362968;
        public static final int questLabel = 2131362969;
        public static final int quest_desc = 2131362970;
        public static final int quest_label = 2131362971;
        public static final int questionText = 2131362972;
        public static final int questionTxt = 2131362973;
        public static final int question_card = 2131362974;
        public static final int question_lay = 2131362975;
        public static final int question_no = 2131362976;
        public static final int question_number_text = 2131362977;
        public static final int question_profile = 2131362978;
        public static final int question_progress = 2131362979;
        public static final int question_status = 2131362980;
        public static final int question_text = 2131362981;
        public static final int question_text_top = 2131362982;
        public static final int questlayout = 2131362983;
        public static final int r_level = 2131362984;
        public static final int radioNo = 2131362987;
        public static final int radioYes = 2131362988;
        public static final int readCheck = 2131362990;
        public static final int read_icon = 2131362992;
        public static final int reading_text = 2131362993;
        public static final int reason = 2131362994;
        public static final int recCoursesList = 2131362995;
        public static final int rec_title = 2131362996;
        public static final int receiveEmailSMSUpdates = 2131362997;
        public static final int receiveWhatsappUpdates = 2131362998;
        public static final int recomended_text = 2131362999;
        public static final int recomended_text2 = 2131363000;
        public static final int recommendLayout = 2131363001;
        public static final int recommendationLayout = 2131363002;
        public static final int recommendedTitle = 2131363003;
        public static final int record_lay = 2131363004;
        public static final int recorder_text = 2131363005;
        public static final int recyclerView2 = 2131363007;
        public static final int recyclerView_preview = 2131363008;
        public static final int recycler_options = 2131363009;
        public static final int relativeLayout = 2131363010;
        public static final int release_date = 2131363011;
        public static final int removeLabel = 2131363012;
        public static final int replay_txt = 2131363013;
        public static final int replayimg = 2131363014;
        public static final int rescheduleRadio = 2131363016;
        public static final int resendOtp = 2131363017;
        public static final int resend_pin = 2131363018;
        public static final int reset_butn = 2131363019;
        public static final int reset_pin = 2131363020;
        public static final int retPersonnel = 2131363022;
        public static final int retryspeechtest = 2131363023;
        public static final int review_answers = 2131363026;
        public static final int review_back_btn = 2131363027;
        public static final int review_front_btn = 2131363028;
        public static final int review_image = 2131363029;
        public static final int review_img = 2131363030;
        public static final int review_recycler = 2131363031;
        public static final int reviewlay = 2131363032;
        public static final int reviewlayout = 2131363033;
        public static final int ribbon = 2131363035;
        public static final int root = 2131363045;
        public static final int root_scroll = 2131363046;
        public static final int rupee_offer = 2131363049;
        public static final int rwu_text = 2131363050;
        public static final int s_level = 2131363051;
        public static final int schedule_msg = 2131363057;
        public static final int schedule_title = 2131363058;
        public static final int scoreDiffrenceTxt = 2131363059;
        public static final int scoreFinishBtn = 2131363060;
        public static final int scoreFinishBtn1 = 2131363061;
        public static final int scoreImage = 2131363062;
        public static final int scoreMainLayout = 2131363063;
        public static final int scoreTxt = 2131363064;
        public static final int score_detail_page = 2131363065;
        public static final int score_field = 2131363066;
        public static final int score_group = 2131363067;
        public static final int score_home_text = 2131363068;
        public static final int score_img = 2131363069;
        public static final int score_oprn_btn = 2131363070;
        public static final int score_text = 2131363071;
        public static final int scorerecycler = 2131363072;
        public static final int scoreview = 2131363073;
        public static final int scrollDown = 2131363076;
        /**
         * scrollView (2131363079) and scrollview (2131363081) are separate ids that differ only in
         * letter case.
         */
        public static final int scrollView = 2131363079;
        public static final int scrollview = 2131363081;
        public static final int secondaryIdEditText = 2131363092;
        public static final int secondaryIdTextInoutLayout = 2131363093;
        public static final int seekBar = 2131363094;
        public static final int select_lay = 2131363096;
        public static final int selection_list = 2131363098;
        public static final int send_otp_btn = 2131363100;
        public static final int shareAppTxt = 2131363103;
        public static final int shareimg = 2131363106;
        public static final int shimmer = 2131363107;
        public static final int shimmer_view_call_history = 2131363108;
        public static final int shimmer_view_container = 2131363109;
        /**
         * shimmer_view_container, shimmer_view_container2, shimmer_view_container3 and
         * shimmer_view_container_ch are consecutive, 2131363109 to 2131363112.
         * shimmer_view_call_history sits just before them at 2131363108.
         */
        public static final int shimmer_view_container2 = 2131363110;
        public static final int shimmer_view_container3 = 2131363111;
        public static final int shimmer_view_container_ch = 2131363112;
        public static final int showBtn = 2131363114;
        public static final int signup_btn = 2131363118;
        public static final int signuplayout = 2131363119;
        public static final int skills = 2131363124;
        public static final int skills_row = 2131363125;
        public static final int skills_title = 2131363126;
        public static final int skip = 2131363127;
        public static final int skipBtn = 2131363128;
        public static final int skip_btn = 2131363130;
        public static final int skip_onboarding = 2131363131;
        public static final int skip_text = 2131363132;
        public static final int slide = 2131363134;
        public static final int source_text = 2131363143;
        public static final int speakCheck = 2131363146;
        public static final int speak_icon = 2131363147;
        public static final int speaking_text = 2131363148;
        public static final int special_layout = 2131363150;
        public static final int special_recycler = 2131363151;
        public static final int speechTestTxt = 2131363152;
        public static final int speechWoroutBtn = 2131363153;
        public static final int speech_button = 2131363154;
        public static final int speech_constraint = 2131363155;
        public static final int speech_conv_recycler = 2131363156;
        public static final int speech_convreview_ques = 2131363157;
        public static final int speech_lay = 2131363158;
        public static final int speech_review_question = 2131363159;
        public static final int speechbtn = 2131363160;
        public static final int speechconvlayout = 2131363161;
        public static final int speechlimittextview = 2131363162;
        public static final int speechquestion_layout = 2131363163;
        public static final int speechrecordingtextview = 2131363164;
        public static final int speechresponse = 2131363165;
        public static final int speechresult = 2131363166;
        public static final int speechtestplaybutton = 2131363167;
        public static final int speechtestreport = 2131363168;
        public static final int speechtestrippleview = 2131363169;
        public static final int speedTestActivityCloseImageView = 2131363170;
        public static final int speedTestActivityContentTextview = 2131363171;
        public static final int speedTestActivityContinue = 2131363172;
        public static final int speedTestActivityImageView = 2131363173;
        public static final int speedTestActivityMainLayout = 2131363174;
        public static final int speedTestActivityTextView = 2131363175;
        public static final int speedimg = 2131363176;
        public static final int spinner = 2131363177;
        /**
         * spinner1Other to spinner3Other (2131363178 to 2131363180) and spinnerquest1 to
         * spinnerquest3 (2131363181 to 2131363183) form two parallel triples. Pairing them by
         * number has to be done by name in the calling code.
         */
        public static final int spinner1Other = 2131363178;
        public static final int spinner2Other = 2131363179;
        public static final int spinner3Other = 2131363180;
        public static final int spinnerquest1 = 2131363181;
        public static final int spinnerquest2 = 2131363182;
        public static final int spinnerquest3 = 2131363183;
        public static final int starimg = 2131363197;
        public static final int start_btn = 2131363202;
        public static final int start_learning = 2131363203;
        public static final int statusImage = 2131363206;
        public static final int statusimg = 2131363208;
        public static final int stepIDLoginActivityDialog = 2131363209;
        public static final int student = 2131363212;
        public static final int submit = 2131363214;
        public static final int submitLayout = 2131363215;
        public static final int submitLoginActivityDialog = 2131363216;
        public static final int submit_btn = 2131363218;
        public static final int submit_btn2 = 2131363219;
        public static final int submit_date = 2131363220;
        public static final int submit_progress = 2131363221;
        public static final int submit_title = 2131363222;
        public static final int submited_date = 2131363223;
        public static final int success_img = 2131363224;
        public static final int success_text = 2131363225;
        public static final int summary_table = 2131363226;
        public static final int tab_layout = 2131363229;
        public static final int tab_layout2 = 2131363230;
        public static final int table_header = 2131363231;
        public static final int tabs = 2131363232;
        public static final int tag_text = 2131363242;
        public static final int taken_on = 2131363247;
        public static final int task_name = 2131363248;
        public static final int teachTrain = 2131363249;
        public static final int termsimg = 2131363251;
        public static final int testInfoFragmentContainer = 2131363252;
        public static final int test_intro_screen = 2131363255;
        public static final int test_lay = 2131363256;
        public static final int testdatacontainer = 2131363259;
        public static final int testheader = 2131363260;
        public static final int testprorecycler = 2131363261;
        public static final int testquestionprogress = 2131363262;
        public static final int testscrollview = 2131363263;
        public static final int text = 2131363264;
        /**
         * textView is 2131363271, and then textView10 and textView100 come before textView11
         * because the names sort as text; textView2 arrives only at 2131363283. The group has no
         * textView1, and textview in lower case (2131363373) is yet another id.
         */
        public static final int textView = 2131363271;
        public static final int textView10 = 2131363272;
        public static final int textView100 = 2131363273;
        public static final int textView11 = 2131363274;
        public static final int textView12 = 2131363275;
        public static final int textView13 = 2131363276;
        public static final int textView14 = 2131363277;
        public static final int textView15 = 2131363278;
        public static final int textView16 = 2131363279;
        public static final int textView17 = 2131363280;
        public static final int textView18 = 2131363281;
        public static final int textView19 = 2131363282;
        public static final int textView2 = 2131363283;
        public static final int textView20 = 2131363284;
        public static final int textView21 = 2131363285;
        public static final int textView22 = 2131363286;
        public static final int textView23 = 2131363287;
        public static final int textView24 = 2131363288;
        public static final int textView25 = 2131363289;
        public static final int textView26 = 2131363290;
        public static final int textView27 = 2131363291;
        public static final int textView28 = 2131363292;
        public static final int textView29 = 2131363293;
        public static final int textView3 = 2131363294;
        public static final int textView30 = 2131363295;
        public static final int textView31 = 2131363296;
        public static final int textView32 = 2131363297;
        public static final int textView33 = 2131363298;
        public static final int textView34 = 2131363299;
        public static final int textView35 = 2131363300;
        public static final int textView36 = 2131363301;
        public static final int textView37 = 2131363302;
        public static final int textView38 = 2131363303;
        public static final int textView39 = 2131363304;
        public static final int textView4 = 2131363305;
        public static final int textView40 = 2131363306;
        public static final int textView41 = 2131363307;
        public static final int textView42 = 2131363308;
        public static final int textView43 = 2131363309;
        public static final int textView44 = 2131363310;
        public static final int textView45 = 2131363311;
        public static final int textView46 = 2131363312;
        public static final int textView47 = 2131363313;
        public static final int textView48 = 2131363314;
        public static final int textView49 = 2131363315;
        public static final int textView5 = 2131363316;
        public static final int textView50 = 2131363317;
        public static final int textView51 = 2131363318;
        public static final int textView52 = 2131363319;
        public static final int textView53 = 2131363320;
        public static final int textView54 = 2131363321;
        public static final int textView55 = 2131363322;
        public static final int textView56 = 2131363323;
        public static final int textView57 = 2131363324;
        public static final int textView58 = 2131363325;
        public static final int textView59 = 2131363326;
        public static final int textView6 = 2131363327;
        public static final int textView60 = 2131363328;
        public static final int textView61 = 2131363329;
        public static final int textView62 = 2131363330;
        public static final int textView63 = 2131363331;
        public static final int textView64 = 2131363332;
        public static final int textView65 = 2131363333;
        public static final int textView66 = 2131363334;
        public static final int textView67 = 2131363335;
        public static final int textView68 = 2131363336;
        public static final int textView69 = 2131363337;
        public static final int textView7 = 2131363338;
        public static final int textView70 = 2131363339;
        public static final int textView71 = 2131363340;
        public static final int textView72 = 2131363341;
        public static final int textView73 = 2131363342;
        public static final int textView74 = 2131363343;
        public static final int textView75 = 2131363344;
        public static final int textView76 = 2131363345;
        public static final int textView77 = 2131363346;
        public static final int textView78 = 2131363347;
        public static final int textView79 = 2131363348;
        public static final int textView8 = 2131363349;
        public static final int textView80 = 2131363350;
        public static final int textView81 = 2131363351;
        public static final int textView82 = 2131363352;
        public static final int textView83 = 2131363353;
        public static final int textView84 = 2131363354;
        public static final int textView85 = 2131363355;
        public static final int textView9 = 2131363356;
        public static final int text_constraint = 2131363358;
        public static final int text_offer = 2131363362;
        public static final int text_original = 2131363363;
        public static final int text_question = 2131363364;
        public static final int textconv = 2131363365;
        public static final int textlaycons = 2131363372;
        public static final int textview = 2131363373;
        public static final int thumbnail = 2131363374;
        public static final int thumbnail1 = 2131363375;
        public static final int thumbnail2 = 2131363376;
        public static final int time_details = 2131363378;
        public static final int time_text = 2131363379;
        public static final int timer = 2131363380;
        public static final int timer_img = 2131363381;
        public static final int timer_text = 2131363382;
        public static final int timer_text_2 = 2131363383;
        public static final int tit = 2131363387;
        public static final int title = 2131363388;
        public static final int title_special = 2131363390;
        public static final int title_text = 2131363392;
        public static final int titles = 2131363393;
        public static final int toggleNotification = 2131363395;
        public static final int topic_text = 2131363401;
        public static final int total_questions = 2131363402;
        public static final int total_words = 2131363403;
        public static final int troublelayout = 2131363413;
        public static final int tryAgainBtn = 2131363414;
        public static final int tvContent = 2131363415;
        public static final int tvContinentName = 2131363416;
        public static final int tv_text = 2131363439;
        public static final int txt_day = 2131363443;
        public static final int txt_topic = 2131363444;
        public static final int typeImage = 2131363445;
        public static final int type_icon = 2131363446;
        public static final int type_img = 2131363447;
        public static final int ungraded_questions = 2131363449;
        public static final int unitProgress = 2131363451;
        public static final int unitText = 2131363452;
        public static final int unit_name = 2131363453;
        public static final int upcoming_call_info = 2131363457;
        public static final int upcoming_event = 2131363458;
        public static final int upcoming_title = 2131363459;
        public static final int updateDialogContentTextView = 2131363460;
        public static final int updateDialogUpdateButton = 2131363461;
        public static final int upload_or_review = 2131363462;
        public static final int uploadstatus = 2131363463;
        public static final int upnext = 2131363464;
        public static final int userDetailLabel = 2131363466;
        public static final int userEmailLay = 2131363467;
        public static final int userEmailidEdittext = 2131363468;
        public static final int userIDLoginActivityDialog = 2131363469;
        public static final int userInfoFragmentContainer = 2131363470;
        public static final int userName = 2131363471;
        public static final int userNameEdittext = 2131363472;
        public static final int userNamelay = 2131363473;
        public static final int userPhonelay = 2131363474;
        public static final int userPhonenoEdittext = 2131363475;
        public static final int userStatusTxt = 2131363476;
        public static final int userTypetext = 2131363477;
        public static final int userUpdateEdittext = 2131363478;
        public static final int userWhatsappLay = 2131363479;
        public static final int userWhatsappidEdittext = 2131363480;
        public static final int user_detail_lay = 2131363481;
        public static final int user_play_ans_lay = 2131363482;
        public static final int useranswerTxt = 2131363483;
        public static final int useranswerhead = 2131363484;
        public static final int userimageView = 2131363485;
        public static final int userimageView12 = 2131363486;
        public static final int v_level = 2131363487;
        public static final int valid_row = 2131363488;
        public static final int validity_date = 2131363489;
        public static final int verify = 2131363490;
        public static final int verticalitemrecycler = 2131363493;
        public static final int videoLayout = 2131363494;
        public static final int videoRow = 2131363495;
        /**
         * videoView (2131363496) and videoview (2131363501) are distinct ids that differ only in
         * case, with videoview_layout at 2131363502.
         */
        public static final int videoView = 2131363496;
        public static final int video_control = 2131363497;
        public static final int video_seekbar = 2131363499;
        public static final int videolayout = 2131363500;
        public static final int videoview = 2131363501;
        public static final int videoview_layout = 2131363502;
        /**
         * view is 2131363503, followed by view10 to view19 and only then view2 at 2131363514.
         * view3 to view9 close the run at 2131363522.
         */
        public static final int view = 2131363503;
        public static final int view10 = 2131363504;
        public static final int view11 = 2131363505;
        public static final int view12 = 2131363506;
        public static final int view13 = 2131363507;
        public static final int view14 = 2131363508;
        public static final int view15 = 2131363509;
        public static final int view16 = 2131363510;
        public static final int view17 = 2131363511;
        public static final int view18 = 2131363512;
        public static final int view19 = 2131363513;
        public static final int view2 = 2131363514;
        public static final int view20 = 2131363515;
        public static final int view3 = 2131363516;
        public static final int view4 = 2131363517;
        public static final int view5 = 2131363518;
        public static final int view6 = 2131363519;
        public static final int view7 = 2131363520;
        public static final int view8 = 2131363521;
        public static final int view9 = 2131363522;
        public static final int viewDemoButton = 2131363524;
        public static final int viewPagerCourse = 2131363525;
        public static final int viewTestsBtn = 2131363527;
        public static final int view_details = 2131363528;
        public static final int view_divide = 2131363529;
        public static final int view_learn = 2131363530;
        public static final int view_profile_txt = 2131363533;
        public static final int viewa = 2131363540;
        public static final int vocabCheck = 2131363543;
        public static final int vocab_icon = 2131363544;
        public static final int vocab_text = 2131363545;
        public static final int w_level = 2131363546;
        public static final int warning_icon = 2131363547;
        public static final int warning_text = 2131363548;
        public static final int webisode_count = 2131363549;
        public static final int webview = 2131363550;
        public static final int webview_backImg = 2131363551;
        public static final int webview_headerTxt = 2131363552;
        public static final int whatsApp = 2131363554;
        public static final int white_lay = 2131363555;
        public static final int wordCardRecyclerview = 2131363559;
        public static final int wordValue = 2131363560;
        public static final int word_count_text = 2131363561;
        public static final int word_divider = 2131363562;
        public static final int word_text = 2131363563;
        public static final int wordcloud_AnswerFlowLayout = 2131363564;
        public static final int wordcloud_ChoiceFlowLayout = 2131363565;
        public static final int wordcloud_answerlayout = 2131363566;
        public static final int wordcloud_choiceslayout = 2131363567;
        public static final int wordcloud_question_choice = 2131363568;
        public static final int wordcloud_reset = 2131363569;
        public static final int wordtext = 2131363570;
        public static final int workingProf = 2131363571;
        public static final int workoutDesTxt = 2131363572;
        public static final int workoutTitleTxt = 2131363573;
        public static final int workout_scorelay = 2131363574;
        public static final int workouttext = 2131363575;
        public static final int workouttype = 2131363576;
        public static final int workrecycler = 2131363577;
        public static final int wpm_score = 2131363579;
        public static final int writeCheck = 2131363584;
        public static final int write_icon = 2131363585;
        public static final int writing_text = 2131363586;
        public static final int written_correctans = 2131363587;
        public static final int written_ctext = 2131363588;
        public static final int written_feedbackimage = 2131363589;
        public static final int written_feedbacktest = 2131363590;
        public static final int written_yourans = 2131363591;
        public static final int written_ytext = 2131363592;
        public static final int wrong_ans = 2131363593;
        public static final int wruOthers = 2131363594;
        public static final int wruSpinner = 2131363595;
        public static final int yesBtn = 2131363598;
        public static final int yestrouble = 2131363599;
        public static final int your_an = 2131363600;
        public static final int your_ans = 2131363601;
        public static final int your_ans_audio_text = 2131363602;
        public static final int your_ans_img = 2131363603;
        public static final int your_ans_speechtext = 2131363604;
        public static final int your_ans_text = 2131363605;
        public static final int your_ansplay = 2131363606;
        public static final int your_play_status = 2131363607;
        public static final int yplay_btn_text = 2131363608;
        public static final int ytext = 2131363609;

        private id() {
        }
    }

    /**
     * Layout keys, passed to inflation or used to set an activity's content view. The view ids
     * inside a layout come from the id group, and a view lookup after inflating finds only those
     * ids that the layout resource actually contains.
     */
    public static final class layout {
        public static final int activity_about_course = 2131558428;
        public static final int activity_acquire_user_info = 2131558429;
        public static final int activity_all_workouts = 2131558430;
        public static final int activity_array_list = 2131558432;
        public static final int activity_audio_list = 2131558433;
        public static final int activity_base = 2131558434;
        public static final int activity_certificate = 2131558435;
        public static final int activity_challenge = 2131558436;
        public static final int activity_choose_level = 2131558437;
        public static final int activity_coach_cractivity = 2131558438;
        public static final int activity_help = 2131558439;
        public static final int activity_home_page = 2131558440;
        public static final int activity_instruction = 2131558441;
        public static final int activity_instruction_listen = 2131558442;
        public static final int activity_instruction_reading = 2131558443;
        public static final int activity_instruction_rearrange = 2131558444;
        public static final int activity_instruction_vocabulary = 2131558445;
        public static final int activity_instruction_write = 2131558446;
        public static final int activity_learn_progress = 2131558447;
        /**
         * activity_login and activity_login2 are consecutive (2131558448 and 2131558449) but
         * select two separate layouts.
         */
        public static final int activity_login = 2131558448;
        public static final int activity_login2 = 2131558449;
        public static final int activity_main = 2131558450;
        public static final int activity_merge_accounts = 2131558451;
        public static final int activity_my_scores = 2131558452;
        public static final int activity_notifications = 2131558453;
        public static final int activity_on_boarding = 2131558454;
        public static final int activity_on_boarding_completion = 2131558455;
        public static final int activity_product_details1 = 2131558456;
        public static final int activity_profile = 2131558457;
        public static final int activity_profile_edit = 2131558458;
        public static final int activity_profile_info = 2131558459;
        public static final int activity_purchases = 2131558460;
        public static final int activity_recommended_products = 2131558461;
        public static final int activity_review_questions = 2131558462;
        public static final int activity_score = 2131558463;
        public static final int activity_score_rr = 2131558464;
        public static final int activity_send_otp = 2131558465;
        public static final int activity_signup = 2131558466;
        public static final int activity_speech_test = 2131558467;
        public static final int activity_speech_test_demo1 = 2131558468;
        public static final int activity_speechresult = 2131558469;
        public static final int activity_splash_screen = 2131558470;
        public static final int activity_step_coach = 2131558471;
        public static final int activity_step_coach_task_history = 2131558472;
        public static final int activity_test_completion = 2131558473;
        public static final int activity_test_completion_dailystep = 2131558474;
        public static final int activity_test_instruction = 2131558475;
        public static final int activity_test_main = 2131558476;
        public static final int activity_test_pro = 2131558477;
        public static final int activity_test_score = 2131558478;
        public static final int activity_transaction = 2131558479;
        public static final int activity_user_consent = 2131558480;
        public static final int activity_video_player = 2131558481;
        public static final int activity_view_profile2 = 2131558482;
        public static final int activity_vocabulary = 2131558483;
        public static final int activity_webview = 2131558484;
        public static final int activity_welcome = 2131558485;
        public static final int activity_welcome_screen = 2131558486;
        public static final int activity_word_cards = 2131558487;
        public static final int activity_workout_listening = 2131558488;
        public static final int activity_workout_reading = 2131558489;
        public static final int activity_workout_write = 2131558490;
        public static final int activity_worout_rearrange = 2131558491;
        public static final int audio_checked_item = 2131558492;
        public static final int audio_list_item = 2131558493;
        public static final int audio_player = 2131558494;
        public static final int battery_low_layout = 2131558495;
        public static final int cancel_coach_call = 2131558498;
        public static final int certificate_list_item = 2131558499;
        public static final int challenge_placeholder = 2131558500;
        public static final int challengecontent_item = 2131558501;
        public static final int challengedateitem = 2131558502;
        public static final int checked_item = 2131558503;
        public static final int child_detail_layout = 2131558504;
        public static final int coach_call_history_item = 2131558505;
        public static final int core_recycler_item = 2131558511;
        public static final int cr_list_item = 2131558512;
        public static final int currentactive_item = 2131558513;
        public static final int custom_marker_view = 2131558515;
        public static final int daily_placeholder = 2131558517;
        public static final int data_mycourse = 2131558518;
        public static final int data_placeholder_layout = 2131558519;
        public static final int data_placeholder_learnlayout = 2131558520;
        public static final int feedback_layout = 2131558540;
        public static final int fragment_all_question = 2131558541;
        public static final int fragment_all_workouts = 2131558542;
        public static final int fragment_children_age = 2131558543;
        public static final int fragment_core = 2131558544;
        public static final int fragment_home = 2131558545;
        public static final int fragment_is_parent = 2131558546;
        public static final int fragment_learn = 2131558547;
        /**
         * fragment_login_page_fragment1 (2131558548) and fragment_login_page_fragment3
         * (2131558549) sort before fragment_login_pagefragment2 (2131558550) because an underscore
         * sorts before f. The digits in the names therefore do not follow the numeric order.
         */
        public static final int fragment_login_page_fragment1 = 2131558548;
        public static final int fragment_login_page_fragment3 = 2131558549;
        public static final int fragment_login_pagefragment2 = 2131558550;
        public static final int fragment_my_course_fragmnt = 2131558551;
        public static final int fragment_no_course_bought = 2131558552;
        public static final int fragment_premium = 2131558553;
        public static final int fragment_special = 2131558554;
        public static final int fragment_testpro = 2131558555;
        public static final int fragment_user_background = 2131558556;
        public static final int fragment_user_consent = 2131558557;
        public static final int fragment_user_whatsapp = 2131558558;
        public static final int fragment_user_whatsapp_permission = 2131558559;
        public static final int fragment_workout_scorefragment = 2131558560;
        public static final int full_screen_video = 2131558561;
        public static final int grade_popup = 2131558562;
        public static final int grid_item = 2131558563;
        public static final int grid_item1 = 2131558564;
        public static final int group_item = 2131558565;
        public static final int ielts_feedback = 2131558566;
        public static final int internal_alert_listitem = 2131558588;
        public static final int item_drag_flow = 2131558589;
        public static final int item_dragflow = 2131558590;
        /**
         * layout_viewholder1 and layout_viewholder2 are consecutive keys, 2131558592 and
         * 2131558593. Each selects its own layout resource.
         */
        public static final int layout_viewholder1 = 2131558592;
        public static final int layout_viewholder2 = 2131558593;
        public static final int learn_fragment_recycleritem = 2131558594;
        public static final int learn_fragment_verticalitem = 2131558595;
        public static final int learn_progress_item = 2131558596;
        public static final int learn_recycler_item = 2131558597;
        public static final int learn_shimmer_layout = 2131558598;
        public static final int mcq_checked_item = 2131558613;
        public static final int mic_required_dialog = 2131558620;
        public static final int mycourse_item_layout = 2131558649;
        public static final int otp_dialog = 2131558666;
        public static final int pending_task_layout = 2131558667;
        public static final int preview_course_bts = 2131558668;
        public static final int preview_course_item = 2131558669;
        public static final int product_placeholder = 2131558670;
        public static final int purchases_list_item = 2131558672;
        public static final int question_item = 2131558673;
        /**
         * recycler_item (2131558675) and recycler_item2 (2131558676) are neighbouring but
         * independent layout keys.
         */
        public static final int recycler_item = 2131558675;
        public static final int recycler_item2 = 2131558676;
        public static final int review_layoutitem = 2131558677;
        public static final int slider_item_container = 2131558682;
        public static final int special_recycler_item = 2131558684;
        public static final int speech_conv_item = 2131558685;
        public static final int speech_result_layout = 2131558686;
        public static final int speed_test_layout = 2131558687;
        public static final int step_coach_history_item = 2131558690;
        public static final int step_coach_placeholder = 2131558691;
        public static final int step_id_dialog_layout = 2131558692;
        public static final int submit_file_dialog = 2131558693;
        public static final int table_row_item = 2131558699;
        public static final int test_placeholder = 2131558704;
        public static final int testproduct_item = 2131558710;
        public static final int upcoming_call_layout = 2131558716;
        public static final int update_name = 2131558717;
        public static final int update_phone = 2131558718;
        public static final int update_popup = 2131558719;
        public static final int upnext_recycler_item = 2131558720;
        public static final int view_all_review = 2131558721;
        public static final int warning_dialog = 2131558722;
        public static final int word_card_item = 2131558723;
        public static final int workout_recycler_item = 2131558724;
        public static final int workout_recycler_item1 = 2131558725;
        public static final int workoutscore_progress = 2131558726;

        private layout() {
        }
    }

    /**
     * Menu keys. There is a single entry, and its name, navigation, is also an id at 2131362780.
     * The two values differ and refer to different kinds of resource.
     */
    public static final class menu {
        public static final int navigation = 2131623936;

        private menu() {
        }
    }

    /**
     * Mipmap keys: two consecutive values, 2131689472 and 2131689473.
     */
    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    /**
     * Raw keys, for resources kept in unprocessed form. They are read at runtime by opening the
     * resource with this int.
     */
    public static final class raw {
        /**
         * The six raw keys are consecutive, 2131820545 to 2131820550, from badsound through
         * success.
         */
        public static final int badsound = 2131820545;
        public static final int error = 2131820546;
        public static final int nutmeg = 2131820547;
        public static final int open = 2131820548;
        public static final int step_audio = 2131820549;
        public static final int success = 2131820550;

        private raw() {
        }
    }

    /**
     * String keys. The int contains none of the text, so concatenating it into a message yields
     * the digits of the key itself. The text has to be resolved by key at runtime.
     */
    public static final class string {
        /**
         * Get_Cert, LA_error and Rs take 2131886080 to 2131886082, ahead of the lowercase names.
         * The next entry, accepted_string_formats, jumps to 2131886110.
         */
        public static final int Get_Cert = 2131886080;
        public static final int LA_error = 2131886081;
        public static final int Rs = 2131886082;
        public static final int accepted_string_formats = 2131886110;
        public static final int advanced = 2131886111;
        public static final int advdesc = 2131886112;
        public static final int api_key = 2131886114;
        public static final int app_name = 2131886115;
        public static final int backgroundquestion = 2131886119;
        public static final int battery_low_test = 2131886120;
        public static final int battery_low_transaction = 2131886121;
        public static final int begdesc = 2131886122;
        public static final int beginner = 2131886123;
        public static final int bottom_bar = 2131886124;
        public static final int build_date = 2131886127;
        public static final int bullet = 2131886128;
        public static final int career = 2131886136;
        /**
         * chance0_txt, chance1_txt, chance2_txt and chances_left3 are consecutive keys, 2131886137
         * to 2131886140.
         */
        public static final int chance0_txt = 2131886137;
        public static final int chance1_txt = 2131886138;
        public static final int chance2_txt = 2131886139;
        public static final int chances_left3 = 2131886140;
        /**
         * changeCourse (2131886141) and change_course (2131886142) are two separate keys, so a
         * text change made under one name does not appear under the other.
         */
        public static final int changeCourse = 2131886141;
        public static final int change_course = 2131886142;
        public static final int cloze_passage_instruction = 2131886150;
        public static final int coach_reschedule_limit = 2131886151;
        public static final int com_crashlytics_android_build_id = 2131886152;
        public static final int contact_support = 2131886194;
        /**
         * The twelve course_*_label_* keys run without gaps from 2131886195 to 2131886206, in
         * groups of three for des, msg, quest and rec, each ordered coach, live, online. A caller
         * that chooses by course kind has to map each kind to its constant by name.
         */
        public static final int course_des_label_coach = 2131886195;
        public static final int course_des_label_live = 2131886196;
        public static final int course_des_label_online = 2131886197;
        public static final int course_msg_label_coach = 2131886198;
        public static final int course_msg_label_live = 2131886199;
        public static final int course_msg_label_online = 2131886200;
        public static final int course_quest_label_coach = 2131886201;
        public static final int course_quest_label_live = 2131886202;
        public static final int course_quest_label_online = 2131886203;
        public static final int course_rec_label_coach = 2131886204;
        public static final int course_rec_label_live = 2131886205;
        public static final int course_rec_label_online = 2131886206;
        public static final int cr_intro = 2131886207;
        public static final int cr_title = 2131886208;
        public static final int default_web_client_id = 2131886223;
        public static final int demo_btn_coach = 2131886224;
        public static final int demo_btn_live = 2131886225;
        public static final int error_msg_common = 2131886241;
        public static final int exam = 2131886242;
        public static final int facebook_app_id = 2131886246;
        public static final int facebook_client_token = 2131886247;
        public static final int fb_login_protocol_scheme = 2131886249;
        public static final int file_not_available = 2131886251;
        public static final int firebase_database_url = 2131886252;
        public static final int freshchat_file_provider_authority = 2131886253;
        public static final int gcm_defaultSenderId = 2131886254;
        public static final int gemployee = 2131886255;
        public static final int google_api_key = 2131886256;
        public static final int google_app_id = 2131886257;
        public static final int google_crash_reporting_api_key = 2131886258;
        public static final int google_storage_bucket = 2131886259;
        public static final int growth = 2131886260;
        public static final int hello_blank_fragment = 2131886261;
        public static final int intdesc = 2131886267;
        public static final int intermediate = 2131886268;
        public static final int internet_error = 2131886269;
        public static final int internet_required = 2131886270;
        public static final int item_coach = 2131886271;
        public static final int item_lessons = 2131886272;
        public static final int item_live = 2131886273;
        public static final int job = 2131886275;
        public static final int join_live_class = 2131886276;
        public static final int join_live_class_over = 2131886277;
        public static final int know_more = 2131886278;
        public static final int linked_question = 2131886279;
        public static final int linked_question_reading = 2131886280;
        public static final int mail = 2131886338;
        public static final int mic_required = 2131886357;
        public static final int no_data_available = 2131886395;
        public static final int no_upcoming_calls = 2131886397;
        public static final int nonsummative_alert = 2131886398;
        public static final int onboarding_instruction = 2131886402;
        public static final int onboarding_instruction_new = 2131886403;
        public static final int others = 2131886404;
        public static final int otp_label = 2131886407;
        /**
         * play_text (2131886418) and play_txt (2131886419) are adjacent, separate keys, and play
         * (2131886417) is a third one.
         */
        public static final int pause_text = 2131886414;
        public static final int phoneno = 2131886415;
        public static final int placement = 2131886416;
        public static final int play = 2131886417;
        public static final int play_text = 2131886418;
        public static final int play_txt = 2131886419;
        public static final int preview_courses = 2131886421;
        public static final int preview_courses_label = 2131886422;
        public static final int preview_courses_label_ielts = 2131886423;
        public static final int preview_lock_message = 2131886424;
        public static final int preview_lock_message_ielts = 2131886425;
        public static final int prof = 2131886427;
        public static final int project_id = 2131886428;
        public static final int purposeques = 2131886429;
        public static final int questionId = 2131886430;
        public static final int question_1 = 2131886431;
        public static final int question_text = 2131886432;
        public static final int record_answer = 2131886435;
        public static final int recorder_is_on = 2131886436;
        public static final int remove_child = 2131886439;
        public static final int resend_otp = 2131886440;
        public static final int restriction_text = 2131886442;
        public static final int review_answers = 2131886443;
        public static final int sorry_txt = 2131886450;
        public static final int start_learning_btn = 2131886451;
        public static final int start_recording = 2131886452;
        /**
         * step_coach_cancel_alert, step_coach_cancel_alert_24 and step_coach_cancel_alert_48 are
         * consecutive keys, 2131886457 to 2131886459. The suffixes are part of the names only and
         * carry no numeric meaning in this class.
         */
        public static final int step_coach_cancel_alert = 2131886457;
        public static final int step_coach_cancel_alert_24 = 2131886458;
        public static final int step_coach_cancel_alert_48 = 2131886459;
        public static final int step_coach_desc = 2131886460;
        /**
         * stopText (2131886461) and stop_text (2131886466) are separate keys five apart. stop_mic,
         * stop_play, stop_recording and stop_recording_prompt fill the values between them.
         */
        public static final int stopText = 2131886461;
        public static final int stop_mic = 2131886462;
        public static final int stop_play = 2131886463;
        public static final int stop_recording = 2131886464;
        public static final int stop_recording_prompt = 2131886465;
        public static final int stop_text = 2131886466;
        public static final int storage_required = 2131886467;
        public static final int student = 2131886468;
        public static final int summative_alert = 2131886475;
        public static final int tap_choice_text = 2131886481;
        public static final int title = 2131886485;
        public static final int title_activity_acquire_user_info = 2131886486;
        public static final int title_activity_home_page = 2131886487;
        public static final int title_dashboard = 2131886488;
        public static final int title_home = 2131886489;
        public static final int title_notifications = 2131886490;
        public static final int title_test = 2131886491;
        public static final int transition_string = 2131886494;
        public static final int unable_to_play = 2131886495;
        public static final int upgrade = 2131886496;
        public static final int upnext_error = 2131886497;
        /**
         * user_consent_email, user_consent_label and user_consent_phone are consecutive keys,
         * 2131886499 to 2131886501.
         */
        public static final int user_consent_email = 2131886499;
        public static final int user_consent_label = 2131886500;
        public static final int user_consent_phone = 2131886501;
        public static final int user_whatsapp_request = 2131886502;
        public static final int viewAll_question = 2131886505;
        public static final int viewAll_question_reading = 2131886506;
        public static final int view_tests = 2131886507;
        /**
         * welcome_screen_des and welcome_screen_des_existing are adjacent keys, 2131886510 and
         * 2131886511. Switching between them means choosing the other constant.
         */
        public static final int welcome_screen_des = 2131886510;
        public static final int welcome_screen_des_existing = 2131886511;
        public static final int workouts_home = 2131886512;

        private string() {
        }
    }

    /**
     * Style keys. In this group the listed order is not the numeric order. AppThemeLogin is
     * 2131951630 but is listed before AppTheme_AppBarOverlay at 2131951627, and
     * Theme_AppCompat_Transparent_NoActionBar (2131952063) is listed after ThemeFullscreen
     * (2131952120). Rely on the names and never on list position.
     */
    public static final class style {
        public static final int AppDialogTheme = 2131951625;
        public static final int AppTheme = 2131951626;
        public static final int AppThemeLogin = 2131951630;
        /**
         * AppTheme_AppBarOverlay, AppTheme_NoActionBar and AppTheme_PopupOverlay take 2131951627
         * to 2131951629, directly after AppTheme at 2131951626.
         */
        public static final int AppTheme_AppBarOverlay = 2131951627;
        public static final int AppTheme_NoActionBar = 2131951628;
        public static final int AppTheme_PopupOverlay = 2131951629;
        /**
         * MyDialogTheme (2131951885) and NumberPickerTheme (2131951886) are consecutive, and
         * RadioButtonStyle follows sixteen later at 2131951902.
         */
        public static final int MyDialogTheme = 2131951885;
        public static final int NumberPickerTheme = 2131951886;
        public static final int RadioButtonStyle = 2131951902;
        public static final int ThemeFullscreen = 2131952120;
        public static final int Theme_AppCompat_Transparent_NoActionBar = 2131952063;
        public static final int fontForNotificationLandingPage = 2131952382;

        private style() {
        }
    }

    /**
     * Styleable entries pair each int[] of attribute keys with int index constants named after the
     * array and the attribute. The platform's styled-attribute lookup returns values in the order
     * of the array it is given, so reading with the index yields that attribute's value. Both
     * halves must change together: if an array is reordered without renumbering its indexes, each
     * read returns a neighbour's value without any error.
     */
    public static final class styleable {
        /**
         * This index 0 refers only to the one-element AutoCompleteEmailEditText array. Indexes are
         * local to their own array, which is why several constants here share the value 0 without
         * conflict.
         */
        public static final int AutoCompleteEmailEditText_domains = 0;
        /**
         * This index 0 points into FlowLayoutActivity, whose only element is the platform's
         * gravity attribute rather than an entry from the attr group above.
         */
        public static final int FlowLayoutActivity_android_gravity = 0;
        /**
         * FlowLayout_Layout_android_layout_gravity = 0 also indexes a one-element array, here
         * holding the platform's layout_gravity attribute.
         */
        public static final int FlowLayout_Layout_android_layout_gravity = 0;
        /**
         * The RibbonView indexes follow the array's order: 0 is ribbonArcLength (2130969437), 1
         * ribbonFillColor (2130969438), 2 ribbonStrokeColor (2130969439) and 3 ribbonStrokeWidth
         * (2130969440). Reading with index 2 therefore returns the stroke color attribute's value.
         */
        public static final int RibbonView_ribbonArcLength = 0;
        public static final int RibbonView_ribbonFillColor = 1;
        public static final int RibbonView_ribbonStrokeColor = 2;
        public static final int RibbonView_ribbonStrokeWidth = 3;
        /**
         * RoundishImageView_cornerRadius = 0 and RoundishImageView_roundedCorners = 1 match the
         * array order, cornerRadius then roundedCorners. The attribute values themselves,
         * 2130968868 and 2130969445, play no part in choosing the index.
         */
        public static final int RoundishImageView_cornerRadius = 0;
        public static final int RoundishImageView_roundedCorners = 1;
        /**
         * Each index name joins the array name and the attribute name, and here the attribute
         * names already begin with VoiceRippleView_, so the prefix appears twice. Index 0 is
         * iconSize, 1 is rippleColor and 2 is rippleRadius, in the order of the array below.
         */
        public static final int VoiceRippleView_VoiceRippleView_iconSize = 0;
        public static final int VoiceRippleView_VoiceRippleView_rippleColor = 1;
        public static final int VoiceRippleView_VoiceRippleView_rippleRadius = 2;
        /**
         * A one-element array gives a one-slot result, so index 0 is the only valid read. Because
         * R_2.attr.domains is itself a constant, 2130968914 is placed in the array without needing
         * the attr holder to be loaded.
         */
        public static final int[] AutoCompleteEmailEditText = {R_2.attr.domains};
        /**
         * This array and the next take their single element from the platform's attribute set, so
         * the value they hold is not listed anywhere in this class.
         */
        public static final int[] FlowLayoutActivity = {android.R.attr.gravity};
        public static final int[] FlowLayout_Layout = {android.R.attr.layout_gravity};
        /**
         * The element order here fixes the RibbonView_ indexes above: position i holds 2130969437
         * + i for i from 0 to 3. Inserting an attribute at the front would shift all four reads by
         * one unless the index constants moved with it.
         */
        public static final int[] RibbonView = {R_2.attr.ribbonArcLength, R_2.attr.ribbonFillColor, R_2.attr.ribbonStrokeColor, R_2.attr.ribbonStrokeWidth};
        /**
         * Two elements, with cornerRadius at 0 and roundedCorners at 1, even though
         * roundedCorners' key is 577 higher. Array position alone decides which index reads which
         * attribute.
         */
        public static final int[] RoundishImageView = {R_2.attr.cornerRadius, R_2.attr.roundedCorners};
        /**
         * Three elements whose keys are consecutive, 2130968580 to 2130968582, matching indexes 0
         * to 2 of the VoiceRippleView_ constants above.
         */
        public static final int[] VoiceRippleView = {R_2.attr.VoiceRippleView_iconSize, R_2.attr.VoiceRippleView_rippleColor, R_2.attr.VoiceRippleView_rippleRadius};

        private styleable() {
        }
    }

    /**
     * XML keys: two consecutive values, 2132082688 and 2132082689, for resources read at runtime
     * through the platform's resource lookup.
     */
    public static final class xml {
        public static final int provider_paths = 2132082688;
        public static final int remote_config_defaults = 2132082689;

        private xml() {
        }
    }
}
