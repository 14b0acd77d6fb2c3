/*
 * Displays a conversation as rows. Rows of type "text" show formatted text only. Other rows are
 * fill-in-the-blank lines with a spinner of word choices, a record/play control and a reset
 * button. How each row is drawn depends on three fields of its CustomModel: text_status (a word
 * has been chosen), audio_status (a recording exists) and reset_count. While recording, the state
 * also lives in the label text of buttonText. Taps are turned into action strings sent to the
 * listener through onClick2. Choosing a spinner word replaces the row's model in updateText and
 * rebinds the whole list.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.model.CustomModel;
import in.steptest.step.utility.RippleView.VoiceRippleView;
import in.steptest.step.utility.RippleView.renderer.Renderer;
import in.steptest.step.utility.RippleView.renderer.TimerCircleRippleRenderer;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class Custom2Adapter extends RecyclerView.Adapter<Custom2Adapter.ViewHolder> {

    /**
     * Raw list holding CustomModel items. updateText replaces entries in place.
     */
    ArrayList models;
    /**
     * Entries shown in every row's spinner. Index 0 acts as a prompt and cannot be picked.
     */
    ArrayList choices;
    Custom2ItemListener listener;
    /**
     * Renderer built on the most recent bind of a question row. It is overwritten on each such
     * bind.
     */
    private Renderer currentRenderer;


    public interface Custom2ItemListener {
        /**
         * The type argument is one of "playrecording", "stoprecording", "startrecording" or
         * "reset". The row's ripple, play icon and label are passed along so the listener can
         * update that row's views.
         */
        void onClick2(int position, String type, VoiceRippleView convrecordButton, ImageView playStatusBtn, TextView buttonText);

        /**
         * Checked before recording starts. While it returns true, a start tap only shows a toast.
         */
        boolean getIsPlaying();
    }


    private Context context;

    public Custom2Adapter(Context context, ArrayList<CustomModel> groupdata, Custom2ItemListener listener, ArrayList<String> choices) {
        this.context = context;
        this.models = groupdata;
        this.listener = listener;
        this.choices = choices;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type keeps a dedicated holder per row. Bind logic
        // relies on this when it reads the row's own buttonText label as recording state.
        return position;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_conv_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // Cast is needed because models is a raw ArrayList.
        final CustomModel model = (CustomModel) models.get(i);
        final Resources res = viewHolder.itemView.getContext().getResources();


        // Type matching ignores case, so "Text" and "TEXT" also take this branch.
        if (model.getType().equalsIgnoreCase("text")) {
            viewHolder.speechLay.setVisibility(View.GONE);
            viewHolder.resetButn.setVisibility(View.GONE);
            viewHolder.dropDownLayout.setVisibility(View.GONE);
            viewHolder.textconv.setText(Html.fromHtml(model.getText()));
        } else {
            // A word is chosen. Playback mode, with a recording present, uses a blue background
            // and a disabled spinner, and offers reset with its remaining count. For example, a
            // count of 1 shows "Click to Reset", a line break, then "1 chance left".
            if (model.getText_status()) {
                if (model.getAudio_status()) {
                    viewHolder.speechLay.setVisibility(View.VISIBLE);
                    viewHolder.recordLay.setVisibility(View.GONE);
                    viewHolder.dropDownLayout.setVisibility(View.VISIBLE);
                    viewHolder.playStatusBtn.setVisibility(View.VISIBLE);
                    viewHolder.textconv.setText(Html.fromHtml(model.getText()));
                    viewHolder.buttonText.setTextColor(Color.WHITE);
                    viewHolder.speechLay.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_corner_blues));
                    viewHolder.buttonText.setText("Press to listen your speaking response");
                    viewHolder.spinner.setEnabled(false);
                    viewHolder.resetButn.setVisibility(View.VISIBLE);
                    viewHolder.resetButn.setText("Click to Reset" + "\n" + model.getReset_count() + " chance left");
                    viewHolder.speechButton.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_music, null));
                } else {
                    // A word is chosen but nothing is recorded yet, so the record layout shows
                    // with no reset button.
                    viewHolder.speechLay.setVisibility(View.VISIBLE);
                    viewHolder.recordLay.setVisibility(View.VISIBLE);
                    viewHolder.playStatusBtn.setVisibility(View.GONE);
                    viewHolder.dropDownLayout.setVisibility(View.VISIBLE);
                    viewHolder.textconv.setText(Html.fromHtml(model.getText()));
                    viewHolder.buttonText.setTextColor(Color.BLACK);
                    viewHolder.resetButn.setVisibility(View.GONE);
                    // notifyDataSetChanged rebinds every row, so a row that is mid-recording keeps
                    // its "Recording..." label rather than being reset to the start prompt.
                    if (!viewHolder.buttonText.getText().toString().equalsIgnoreCase("Recording...Tap here to stop recording.")) {
                        viewHolder.buttonText.setText("Click here to start recording");
                    }
                }

            } else {
                // No word chosen and a reset count of exactly 2 gives the plain record layout. The
                // [blank] token is shown as underscores.
                if (model.getReset_count() == 2) {
                    viewHolder.speechLay.setVisibility(View.VISIBLE);
                    viewHolder.recordLay.setVisibility(View.VISIBLE);
                    viewHolder.dropDownLayout.setVisibility(View.VISIBLE);
                    viewHolder.playStatusBtn.setVisibility(View.GONE);
                    viewHolder.textconv.setText(Html.fromHtml(model.getText().replace(ViewHolder.BLANK, "_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ ")));
                    viewHolder.resetButn.setVisibility(View.GONE);
                } else {

                    // The reset button shows only when a recording exists. The red background and
                    // mic icon mark that no word is chosen yet.
                    if (model.getAudio_status()) {
                        viewHolder.resetButn.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.resetButn.setVisibility(View.GONE);
                    }
                    viewHolder.speechLay.setVisibility(View.VISIBLE);
                    viewHolder.dropDownLayout.setVisibility(View.VISIBLE);
                    viewHolder.recordLay.setVisibility(View.VISIBLE);
                    viewHolder.playStatusBtn.setVisibility(View.GONE);
                    viewHolder.textconv.setText(Html.fromHtml(model.getText().replace(ViewHolder.BLANK, "_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ ")));
                    viewHolder.speechLay.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_corner_red));
                    viewHolder.buttonText.setTextColor(Color.WHITE);
                    viewHolder.resetButn.setText("Click to Reset" + "\n" + model.getReset_count() + " chance left");
                    viewHolder.buttonText.setText("Click here to start recording");
                    viewHolder.speechButton.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_mic, null));

                }
            }

            // updateText sets highlight on a row once a word is chosen, giving it the light blue
            // background.
            if (model.getHighlight()) {
                viewHolder.convConstraint.setBackgroundColor(Color.parseColor("#E8F2F9"));
            } else {
                viewHolder.convConstraint.setBackgroundColor(Color.parseColor("#ffffff"));
            }


        }


        // Only question rows get the timed ripple. The renderer is given record_length multiplied
        // by 1000; for example, 30 gives 30000.0.
        if (model.getType().equalsIgnoreCase("question")) {

            viewHolder.convRecordingripple.setRippleSampleRate(VoiceRippleView.Rate.MEDIUM);
            viewHolder.convRecordingripple.setRippleDecayRate(VoiceRippleView.Rate.MEDIUM);
            viewHolder.convRecordingripple.setBackgroundRippleRatio(1.4);
            viewHolder.convRecordingripple.setRecordDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_box), ContextCompat.getDrawable(context, R.drawable.ic_check_box_outline_blank));
            viewHolder.convRecordingripple.setIconSize(25);

            currentRenderer = new TimerCircleRippleRenderer(
                    getDefaultRipplePaint(),
                    getDefaultRippleBackgroundPaint(),
                    getButtonPaint(),
                    getArcPaint(),
                    1000.0 * model.getRecord_length(),
                    0.0
            );
            if (currentRenderer instanceof TimerCircleRippleRenderer) {
                ((TimerCircleRippleRenderer) currentRenderer).setStrokeWidth(14);
            }
            viewHolder.convRecordingripple.setRenderer(currentRenderer);
        }


        // Tap handling is driven by the model flags and then by the exact label text. No word
        // chosen shows a toast. A recording present sends "playrecording". A "Recording..." label
        // sends "stoprecording". The "Press to listen" label does nothing. The start prompt begins
        // recording unless playback is running. These labels must match the strings set during
        // binding exactly.
        viewHolder.speechLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getText_status()) {
                    if (model.getAudio_status()) {
                        // getAdapterPosition reads the row's position at tap time instead of the
                        // captured bind index.
                        listener.onClick2(viewHolder.getAdapterPosition(), "playrecording", viewHolder.convRecordingripple, viewHolder.playStatusBtn, viewHolder.buttonText);
                    } else {
                        if (viewHolder.buttonText.getText().toString().equalsIgnoreCase("Recording...Tap here to stop recording.")) {
                            listener.onClick2(viewHolder.getAdapterPosition(), "stoprecording", viewHolder.convRecordingripple, viewHolder.playStatusBtn, viewHolder.buttonText);
                        } else {
                            if (viewHolder.buttonText.getText().toString().equalsIgnoreCase("Press to listen your speaking response")) {

                            } else {
                                if (viewHolder.buttonText.getText().toString().equalsIgnoreCase("Click here to start recording")) {
                                    if (!listener.getIsPlaying()) {
                                        // The label is switched before the listener call, so the
                                        // next tap on this row takes the stop branch.
                                        viewHolder.buttonText.setText("Recording...Tap here to stop recording.");
                                        viewHolder.buttonText.setTextColor(Color.BLACK);

                                        viewHolder.speechButton.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_stop_circle, null));

                                        listener.onClick2(viewHolder.getAdapterPosition(), "startrecording", viewHolder.convRecordingripple, viewHolder.playStatusBtn, viewHolder.buttonText);
                                    } else {
                                        Toast.makeText(context, "Stop playing recording", Toast.LENGTH_SHORT).show();

                                    }

                                }
                            }

                        }
                    }
                } else {
                    Toast.makeText(context, "Please select from the choices to fill in the blank.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same decision logic as the speechLay handler, applied to taps on the ripple view. Both
        // must be changed together.
        viewHolder.convRecordingripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getText_status()) {
                    if (model.getAudio_status()) {
                        listener.onClick2(viewHolder.getAdapterPosition(), "playrecording", viewHolder.convRecordingripple, viewHolder.playStatusBtn, viewHolder.buttonText);
                    } else {
                        if (viewHolder.buttonText.getText().toString().equalsIgnoreCase("Recording...Tap here to stop recording.")) {
                            listener.onClick2(viewHolder.getAdapterPosition(), "stoprecording", viewHolder.convRecordingripple, viewHolder.playStatusBtn, viewHolder.buttonText);
                        } else {
                            if (viewHolder.buttonText.getText().toString().equalsIgnoreCase("Press to listen your speaking response")) {

                            } else {
                                if (viewHolder.buttonText.getText().toString().equalsIgnoreCase("Click here to start recording")) {
                                    if (!listener.getIsPlaying()) {
                                        viewHolder.buttonText.setText("Recording...Tap here to stop recording.");
                                        viewHolder.buttonText.setTextColor(Color.BLACK);
                                        viewHolder.speechButton.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.ic_stop_circle, null));
                                        listener.onClick2(viewHolder.getAdapterPosition(), "startrecording", viewHolder.convRecordingripple, viewHolder.playStatusBtn, viewHolder.buttonText);
                                    } else {
                                        Toast.makeText(context, "Stop playing recording", Toast.LENGTH_SHORT).show();

                                    }

                                }
                            }

                        }
                    }
                } else {
                    Toast.makeText(context, "Please select from the choices to fill in the blank.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        viewHolder.resetButn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset works only while chances remain. It re-enables the spinner so a different
                // word can be chosen after the listener handles "reset".
                if (model.getReset_count() > 0) {
                    viewHolder.spinner.setEnabled(true);
                    listener.onClick2(viewHolder.getAdapterPosition(), "reset", viewHolder.convRecordingripple, viewHolder.playStatusBtn, viewHolder.buttonText);
                } else {
                    Toast.makeText(context, "You have exceeded your maximum attempt for this recording", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // A new adapter is built on every bind. Shown items lose their horizontal padding and use
        // the roboto_light font, and drop-down items get 20 pixels of padding on each side.
        ArrayAdapter frequencyAdapter = new ArrayAdapter(context, android.R.layout.simple_expandable_list_item_1, choices) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                tv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_light));
                return view;
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                View mView = super.getDropDownView(position, convertView, parent);
                mView.setPadding(20, mView.getPaddingTop(), 20, mView.getPaddingBottom());
                return mView;

            }

            @Override
            public boolean isEnabled(int position) {
                // Position 0 is the prompt entry, so it appears in the list but cannot be picked.
                if (position == 0) {
                    // Disable the first item from Spinner
                    return false;
                } else {
                    return true;
                }
            }
        };
        viewHolder.spinner.setAdapter(frequencyAdapter);
        // indexOf returns -1 when the saved word is not among the choices. A saved word is
        // restored only when a word has been chosen and it is not the prompt at index 0; otherwise
        // the spinner stays on the prompt.
        int selectedIndex = choices.indexOf(model.getSelected_text());
        if (model.getText_status() && selectedIndex > 0) {
            viewHolder.spinner.setSelection(selectedIndex);
        }

        // The listener is attached after setSelection, and the index captured at bind time is
        // passed to updateText.
        viewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A Spinner reports its initial selection (position 0 or the restored word) once
                // the adapter is set, so that call is ignored here.
                if (position > 0 && !(model.getText_status() && adapterView.getItemAtPosition(position).toString().equals(model.getSelected_text()))) {
                    // Re-picking the word already saved for a filled row is skipped, so only a
                    // real change rebuilds the model.
                    updateText(model, i, adapterView.getItemAtPosition(position).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (model.getType().equalsIgnoreCase("question")) {
            model.getSelected_text().isEmpty();
        }

    }


    /**
     * Applies only to question rows with no recording. It builds a fresh model with the chosen
     * word put in place of [blank] inside an underlined coloured font tag. It copies over reset
     * count, original text, audio url and record length, and marks the row as filled and
     * highlighted. It then stores the model at index i and rebinds all rows.
     */
    private void updateText(CustomModel model, int i, String string) {

        if (model.getType().equalsIgnoreCase("question")) {
            if (!model.getAudio_status()) {
                if (model.getText_status()) {
                    CustomModel customModel = new CustomModel();
                    customModel.setText("<font color='#18b2d4'><u>" + model.getOriginal_text().replace(ViewHolder.BLANK, string) + "</u></font>");
                    customModel.setType("question");
                    customModel.setText_status(true);
                    customModel.setSelected_text(string);
                    customModel.setReset_count(model.getReset_count());
                    customModel.setAudio_status(false);
                    customModel.setHighlight(true);
                    customModel.setOriginal_text(model.getOriginal_text());
                    customModel.setAudio_url(model.getAudio_url());
                    customModel.setRecord_length(model.getRecord_length());
                    models.set(i, customModel);
                    notifyDataSetChanged();
                } else {
                    // For an unfilled row, the current text is used, and nothing changes if it has
                    // no [blank] token.
                    if (model.getText().contains(ViewHolder.BLANK)) {
                        CustomModel customModel = new CustomModel();
                        customModel.setText("<font color='#18b2d4'><u>" + model.getText().replace(ViewHolder.BLANK, string) + "</u></font>");
                        customModel.setType("question");
                        customModel.setText_status(true);
                        customModel.setAudio_status(false);
                        customModel.setHighlight(true);
                        customModel.setSelected_text(string);
                        customModel.setReset_count(model.getReset_count());
                        customModel.setOriginal_text(model.getOriginal_text());
                        customModel.setAudio_url(model.getAudio_url());
                        customModel.setRecord_length(model.getRecord_length());
                        models.set(i, customModel);
                        notifyDataSetChanged();
                    }
                }
            }
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private static final String ERROR_TEXT = "error";
        private static final String QUESTION_TEXTS = "question";
        private static final String PLAY = "Play";
        private static final String COMPLETE_OR_STOP = "Complete/Stop recording.";
        /**
         * Placeholder token in question text. Binding shows it as underscores and updateText
         * replaces it with the chosen word.
         */
        private static final String BLANK = "[blank]";
        private static final String BLANK_SPACE = "_____";
        private static final String CLOZE_SPACE = "________";

        @BindView(R.id.spinner)
        AppCompatSpinner spinner;
        @BindView(R.id.textconv)
        TextView textconv;
        @BindView(R.id.dropDownLayout)
        RelativeLayout dropDownLayout;
        @BindView(R.id.record_lay)
        LinearLayout recordLay;
        @BindView(R.id.play_status_btn)
        ImageView playStatusBtn;
        @BindView(R.id.conv_constraint)
        ConstraintLayout convConstraint;
        @BindView(R.id.speech_button)
        ImageView speechButton;
        @BindView(R.id.button_text)
        TextView buttonText;
        @BindView(R.id.speech_lay)
        LinearLayout speechLay;
        @BindView(R.id.convRecordingripple)
        VoiceRippleView convRecordingripple;
        @BindView(R.id.resetButn)
        Button resetButn;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through Custom2Adapter$ViewHolder_ViewBinding, which
            // looks up each view by id.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Solid fill in the base_circle colour, used as the renderer's ripple paint.
     */
    private Paint getDefaultRipplePaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.base_circle));
        paint.setAntiAlias(true);

        return paint;
    }

    /**
     * Stroke-style paint 18 pixels wide with square ends, passed as the renderer's arc paint.
     */
    private Paint getArcPaint() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.base_circle));
        paint.setStrokeWidth(18);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.STROKE);

        return paint;
    }

    /**
     * Solid white fill, used as the renderer's button paint.
     */
    private Paint getButtonPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        return paint;
    }


    private Paint getDefaultRippleBackgroundPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Keeps only the RGB bits of black_16 and forces the alpha to 0x40 (64 of 255, about 25
        // percent). Any opacity in the colour resource is ignored.
        paint.setColor(0x40000000 | (ContextCompat.getColor(context, R.color.black_16) & 0x00FFFFFF));
        paint.setAntiAlias(true);

        return paint;
    }

}
