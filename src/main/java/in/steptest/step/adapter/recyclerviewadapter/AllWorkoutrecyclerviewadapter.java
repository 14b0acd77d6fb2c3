/*
 * Shows a list of workout cards and starts the matching instruction screen when one is tapped. For
 * each row, onBindViewHolder picks the item, styles the card from its workout name and shows or
 * hides the lock icon from the adapter-wide locked flag. It then wires a click that either opens
 * an instruction activity or shows the lock message in a dialog. The workout name drives both the
 * styling and the navigation, so it must match one of six literals, ignoring case, to get an icon
 * or a destination. Rows fade in once each as they first appear, tracked by lastPosition.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.activity.InstructionListenActivity;
import in.steptest.step.activity.InstructionReadingActivity;
import in.steptest.step.activity.InstructionRearrangeActivity;
import in.steptest.step.activity.InstructionSpeechActivity;
import in.steptest.step.activity.InstructionVocabularyActivity;
import in.steptest.step.activity.InstructionWriteActivity;
import in.steptest.step.fragments.HomeFragment;
import in.steptest.step.model.AllWorkoutModel;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.ArrayList;
import java.util.List;

public class AllWorkoutrecyclerviewadapter extends RecyclerView.Adapter<AllWorkoutrecyclerviewadapter.ViewHolder> {

    private Context context;
    /**
     * The outer list has one entry per row. Each row reads element `position` from its own inner
     * list, so the inner list at index n needs at least n+1 items or binding throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<List<AllWorkoutModel.Data.Id>> list;
    private HomeFragment.OnFragmentInteractionListener mlistener;

    /**
     * Text of the dialog shown when a locked card is tapped.
     */
    private String message;
    private String TAG = "Workoutrecyclerviewadapter";
    /**
     * One flag for every row: when true, every card shows the lock icon and a tap shows message
     * instead of navigating. It is unboxed in bind and in the click handler, so it must not be
     * null.
     */
    Boolean locked;


    /**
     * Stores the list reference as given, so later changes to it reach the screen only after a
     * notify call.
     */
    public AllWorkoutrecyclerviewadapter(Context context, ArrayList<List<AllWorkoutModel.Data.Id>> list, Boolean locked, String message) {

        this.context = context;
        this.list = list;
        this.locked = locked;
        this.message = message;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_item, parent, false);
        return new AllWorkoutrecyclerviewadapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Resources from the row's own context, used for the card's drawables below.
        Resources res = holder.itemView.getContext().getResources();

        holder.workouttext.setText(list.get(position).get(position).getWorkoutName());
        holder.workouttype.setText(list.get(position).get(position).getDomain());

        // A name outside these six leaves the icon and both backgrounds as they were last set on
        // this holder, or as the layout defaults on a fresh holder.
        if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Repeat with Rekha")) {
            holder.typeImage.setImageResource(R.drawable.speechmic);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.circle_orange_gradient));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rect_solid_lightorange));
        } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Rearrange")) {
            holder.typeImage.setImageResource(R.drawable.rearrmic);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.circle_blue_gradient));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rect_solid_lightblue));
        } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Word in Context")) {
            holder.typeImage.setImageResource(R.drawable.wordmic);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.circle_red_gradient));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rect_solid_lightpink));
        } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Match the Words")) {
            holder.typeImage.setImageResource(R.drawable.vocamic);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.circle_green_gradient));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rect_solid_lightgreen));
        } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Read and respond")) {
            holder.typeImage.setImageResource(R.drawable.readingbook);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.circle_jeans_gradient));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rect_solid_lightskyblue));
        } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Listen and respond")) {
            holder.typeImage.setImageResource(R.drawable.headphone_icon);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.circle_purple_gradient));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.lightpurple));
        }

        // Lock visibility is set on every bind, so a reused holder never keeps a stale lock state.
        if (!locked) {
            holder.lockImg.setVisibility(View.GONE);

        } else {
            holder.lockImg.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // locked is read when the tap happens, not when the row was bound.
                if (!locked) {

                    // The speech workout needs storage permission, then a network connection, then
                    // microphone permission. The first check that fails shows its dialog and
                    // nothing starts; the tap is logged and the activity opened only when all
                    // three pass.
                    if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Repeat with Rekha")) {

                        if (ConstantStaticFunction.checkPermissionForStorage(context)) {
                            if (ConstantStaticFunction.isOnLine(context)) {
                                if (ConstantStaticFunction.checkPermissionForMicrophone(context)) {

                                    startLog("Repeat with Rekha");
                                    context.startActivity(new Intent(context, InstructionSpeechActivity.class).putExtra("key", "4").putExtra("type", "workout"));
                                } else {
                                    ConstantStaticFunction.showPermissionDialog(context, "MICROPHONE",false);
                                }

                            } else {
                                ConstantStaticFunction.showPermissionDialog(context, "INTERNET",false);

                            }
                        } else {
                            ConstantStaticFunction.showPermissionDialog(context, "INTERNET",true);

                        }


                    } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Rearrange")) {

                        // Each remaining workout logs the tap and starts its instruction activity
                        // at once, with no checks. Every activity gets its own key extra and the
                        // type extra "workout".
                        startLog("Rearrange");
                        context.startActivity(new Intent(context, InstructionRearrangeActivity.class).putExtra("key", "2").putExtra("type", "workout"));

                    } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Word in Context")) {

                        startLog("Word in Context");
                        context.startActivity(new Intent(context, InstructionWriteActivity.class).putExtra("key", "3").putExtra("type", "workout"));

                    } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Match the Words")) {

                        startLog("Match the Words");
                        context.startActivity(new Intent(context, InstructionVocabularyActivity.class).putExtra("key", "1").putExtra("type", "workout"));

                    } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Read and respond")) {

                        startLog("Read and respond");

                        context.startActivity(new Intent(context, InstructionReadingActivity.class)
                                .putExtra("key", "5").putExtra("type", "workout"));
                    } else if (list.get(position).get(position).getWorkoutName().equalsIgnoreCase("Listen and respond")) {

                        startLog("Listen and respond");

                        context.startActivity(new Intent(context, InstructionListenActivity.class)
                                .putExtra("key", "6").putExtra("type", "workout"));
                    }
                } else {
                    // Locked rows show message in a dialog whose OK button only dismisses it.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setMessage(message);
                    builder1.setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();

                }


            }
        });


        // Runs on every bind; setAnimation itself decides whether this row has already faded in.
        setAnimation(holder.itemView, position);
    }

    /**
     * Sends a click event through MyApplication.onClickEvent with fixed screen and item labels, so
     * only title differs between workouts.
     */
    private void startLog(String title) {
        MyApplication.onClickEvent(context, "HomePageActivity",
                "AllWorkoutsfragment", "workout_item", "WorkoutInstruction", title, "");
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Stops any fade still running when the row leaves the screen, so a reattached view is not
        // left mid-animation.
        holder.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position, never across rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the row slot rather than the item in it.
        return position;
    }

    /**
     * Holds the card's views, looked up once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView workouttext, workouttype;
        private ImageView lockImg, typeImage;
        private FrameLayout iconlinearlayout;
        private LinearLayout footerlinearlayout;
        private CardView card;

        public ViewHolder(View itemView) {
            super(itemView);
            workouttext = (TextView) itemView.findViewById(R.id.workout);
            workouttype = (TextView) itemView.findViewById(R.id.workouttype);
            lockImg = (ImageView) itemView.findViewById(R.id.locked_img);
            typeImage = (ImageView) itemView.findViewById(R.id.type_img);
            iconlinearlayout = (FrameLayout) itemView.findViewById(R.id.iconlinearlayout);
            footerlinearlayout = (LinearLayout) itemView.findViewById(R.id.footerlinearlayout);
            card = (CardView) itemView.findViewById(R.id.rl_card);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

    /**
     * Length of the fade-in in milliseconds.
     */
    private static final int FADE_DURATION = 1500;
    /**
     * Highest position already animated; it starts at -1 so position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the highest one animated so far fade in, so scrolling back up does
        // not replay it. Example: binding 0, 1 and 2 fades each in and leaves lastPosition at 2;
        // rebinding 1 later skips the animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
