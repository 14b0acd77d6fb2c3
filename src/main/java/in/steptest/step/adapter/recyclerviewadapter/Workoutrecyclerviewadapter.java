/*
 * Shows workout entries as cards in a RecyclerView, styles each card from its workout name, and
 * opens the matching instruction screen when a card is tapped. onCreateViewHolder inflates one row
 * layout, and ViewHolder caches its child views. onBindViewHolder then fills the text, picks the
 * icon and colours, sets the lock icon and attaches a click handler that reads the same list entry
 * again at click time. The locked flag and lockMessage are set once in the constructor and shared
 * by every row. lastPosition is shared across binds so that a row fades in only when its position
 * is higher than any bound before.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.app.Activity;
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
import in.steptest.step.model.MyStepModel;
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.List;

/**
 * The adapter keeps the caller's list rather than a copy of its own, so getItemCount and every
 * bind follow that list's current size and contents.
 */
public class Workoutrecyclerviewadapter extends RecyclerView.Adapter<Workoutrecyclerviewadapter.ViewHolder>{
    //Whenever a class has the single responsibility of defining blueprints for a ViewHolder class,
    // we call it a ViewHolder pattern. With ViewHolder pattern, we can reuse an identical ViewHolder
    // for multiple list item instances.
    private String TAG = "Workoutrecyclerviewadapter";
    /**
     * Used to start the instruction activities, build the lock dialog, check connectivity and
     * permissions, and log click events.
     */
    private Activity context;
    private List<MyStepModel.Data.UpNext.Workout.Id> list;
    private Workoutlistener listener;
    private HomeFragment.OnFragmentInteractionListener mlistener;
    private static final String DAILY_STEP = "Daily Step";
    /**
     * Must be non-null, because onBindViewHolder and the click handler unbox it with !locked. It
     * applies to every row except Daily Step.
     */
    Boolean locked;
    String lockMessage;
    /**
     * In milliseconds, so each new row fades in over 1.5 seconds.
     */
    private static final int FADE_DURATION = 1500;
    /**
     * Starts at -1 so that position 0 counts as new and animates on the first bind.
     */
    private int lastPosition = -1;
    public Workoutrecyclerviewadapter(Activity context, List<MyStepModel.Data.UpNext.Workout.Id>
                                      list, Boolean locked, String lockMessage,
                                      Workoutlistener listener){
        super();
        this.context = context;
        this.list = list;
        this.locked = locked;
        this.lockMessage = lockMessage;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if entries are inserted or removed before
        // it.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for a row at
        // the same position.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_recyclerview_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // Example: binding positions 0 to 5 while scrolling down fades each row and leaves
        // lastPosition at 5. Scrolling back up rebinds position 2, which is not above 5, so that
        // row shows without animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setAnimation(holder.itemView, position);
        holder.workouttype.setText(list.get(position).getDomain());
        holder.workouttext.setText(list.get(position).getWorkoutName());
        final Context context1 = holder.itemView.getContext();
        Resources res = context1.getResources();



        // Names are compared ignoring case but must otherwise match exactly, and getWorkoutName
        // must not be null. A name that matches no branch leaves the image and backgrounds as the
        // holder already has them.
        if(list.get(position).getWorkoutName().equalsIgnoreCase("Repeat with Rekha")) {
            holder.typeImage.setImageResource(R.drawable.img_workout_rekha);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_yellow));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rouded_yello_bootom));
        }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Rearrange")) {
            holder.typeImage.setImageResource(R.drawable.img_workout_rearrange);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_blue));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rounded_blue_bottom));
        }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Word in Context")){
            holder.typeImage.setImageResource(R.drawable.img_workout_word);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_light_blue));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rounded_lightblue_bottom));
        }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Match the Words")){
            holder.typeImage.setImageResource(R.drawable.img_workout_matchthe_word);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_dark_blue));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rounded_darkblue_bottom));
        }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Read and respond")){
            holder.typeImage.setImageResource(R.drawable.ic_read_repond);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_red));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rounded_red_bottom));
        }
        else if(list.get(position).getWorkoutName().equalsIgnoreCase("Listen and respond")){
            holder.typeImage.setImageResource(R.drawable.ic_listen_repond);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_green));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.rounded_green_bottom));
        }
        else if(list.get(position).getWorkoutName().equalsIgnoreCase(DAILY_STEP)){
            holder.typeImage.setImageResource(R.drawable.ic_calendar);
            holder.iconlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_pink));
            holder.footerlinearlayout.setBackground(res.getDrawable(R.drawable.side_nav_bar_pink));
            holder.daytext.setText(list.get(position).getWorkoutDescription());
        }


        // The lock icon is hidden for Daily Step no matter what locked says; every other row shows
        // it exactly when locked is true.
        if(list.get(position).getWorkoutName().equalsIgnoreCase(DAILY_STEP)){
            holder.lockImg.setVisibility(View.GONE);
        }else {
            if (!locked) {
                holder.lockImg.setVisibility(View.GONE);
            } else {
                holder.lockImg.setVisibility(View.VISIBLE);
            }
        }
        // The handler captures the bind-time position and calls list.get(position) when tapped, so
        // the list must still hold the same entry at that index when the user taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Daily Step is checked before locked, so it logs a click and calls the listener
               // with the workout id even when everything else is locked.
               if(list.get(position).getWorkoutName().equalsIgnoreCase(DAILY_STEP)){
                   MyApplication.onClickEvent(context,"HomePageActivity","Homefragment","dailystep_item","TestActivityMain","DAILYSTEP","");
                 listener.opendailyStep(list.get(position).getWorkoutId());
               }else if (!locked) {
                  if(list.get(position).getWorkoutName().equalsIgnoreCase("Repeat with Rekha")){
                      // Only this workout checks connectivity and then microphone permission. If
                      // the device is offline, the INTERNET dialog is shown and the permission
                      // check is never reached.
                      if(ConstantStaticFunction.isOnLine(context)){
                          if(ConstantStaticFunction.checkPermissionForMicrophone(context)) {
                              //workout name can be replace.
                              startLog("Repeat with Rekha");
                              // Each workout starts its own instruction activity with a distinct
                              // key: Match the Words 1, Rearrange 2, Word in Context 3, Repeat
                              // with Rekha 4, Read and respond 5, Listen and respond 6. Each one
                              // also carries type "workout".
                              context.startActivity(new Intent(context, InstructionSpeechActivity.class).putExtra("key","4").putExtra("type","workout"));
                          }else {
                              ConstantStaticFunction.showPermissionDialog(context,"MICROPHONE",false);
                          }
                      }else {
                          ConstantStaticFunction.showPermissionDialog(context,"INTERNET",false);
                      }
                   }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Rearrange")){
                       startLog("Rearrange");
                      context.startActivity(new Intent(context, InstructionRearrangeActivity.class).putExtra("key","2").putExtra("type","workout"));
                   }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Word in Context")){
                       startLog("Word in Context");
                       context.startActivity(new Intent(context, InstructionWriteActivity.class).putExtra("key","3").putExtra("type","workout"));
                   }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Match the Words")){
                       startLog("Match the Words");
                       context.startActivity(new Intent(context, InstructionVocabularyActivity.class).putExtra("key","1").putExtra("type","workout"));
                   }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Read and respond")){
                       startLog("Read and respond");
                       context.startActivity(new Intent(context, InstructionReadingActivity.class).putExtra("key","5").putExtra("type","workout"));
                   }else if(list.get(position).getWorkoutName().equalsIgnoreCase("Listen and respond")){
                       startLog("Listen and respond");
                       context.startActivity(new Intent(context, InstructionListenActivity.class).putExtra("key","6").putExtra("type","workout"));
                   }else if(list.get(position).getWorkoutName().equalsIgnoreCase(DAILY_STEP)){

                   }

               }else {
                   // A tap on a locked, non-Daily Step row only shows lockMessage; the OK button
                   // just dismisses the dialog, and no screen is opened.
                   AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                   alertDialog.setMessage(lockMessage);
                   alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           dialog.dismiss();
                       }
                   });
                   AlertDialog alert = alertDialog.create();

                   alert.show();
               }
            }
        });
    }

    /**
     * Supplied by the caller. Daily Step taps are the only path that reaches it, passing that
     * entry's workout id.
     */
    public interface Workoutlistener{
        void opendailyStep(int workoutId);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Stops any fade still running when a row leaves the window, so the animation does not
        // keep going on a detached view.
        holder.clearAnimation();
    }

    private void startLog(String word) {

        // Logs the tap with fixed screen and event names and the workout name as the label. It
        // runs just before the matching instruction activity starts.
        MyApplication.onClickEvent(context,"HomePageActivity","Homefragment","workout_item","WorkoutInstruction",word, "");

    }

    /**
     * Holds the child views of one row, looked up once, so that binding does not repeat
     * findViewById on every scroll.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView workouttype;
            private TextView workouttext;
            private ImageView lockImg;
        private TextView daytext;
        private ImageView typeImage;
        private FrameLayout iconlinearlayout;
        private LinearLayout footerlinearlayout;
        private CardView card;


            /**
             * Each id must exist in workout_recyclerview_layout with the view class it is cast to,
             * or the cast throws when the row is created.
             */
            public ViewHolder(View view) {
                super(view);
                workouttext = (TextView) view.findViewById(R.id.workouttext);
                workouttype =  (TextView)view.findViewById(R.id.workouttype);
                lockImg = (ImageView) view.findViewById(R.id.lockimage);
                daytext = (TextView)view.findViewById(R.id.daytext);
                typeImage = (ImageView) view.findViewById(R.id.typeimage);
                iconlinearlayout = (FrameLayout) view.findViewById(R.id.iconlinearlayout);
                footerlinearlayout = (LinearLayout) view.findViewById(R.id.footerlinearlayout);
                card = (CardView) view.findViewById(R.id.card);

            }

        /**
         * Called from onViewDetachedFromWindow to cancel the fade started on this row's root view
         * by setAnimation.
         */
        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }
}
