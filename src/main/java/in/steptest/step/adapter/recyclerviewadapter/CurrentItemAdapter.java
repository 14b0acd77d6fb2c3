/*
 * Binds a list of upcoming challenge entries into cards. Each card shows a fixed title, a progress
 * line or a message, an image loaded through GlideApp, and a fixed action label. Tapping a card
 * passes the entry's course id to the listener given at construction. Cards fade in the first time
 * each new, higher position is bound. The fade is cleared when a card leaves the window.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.model.MyStepModel;
import in.steptest.step.utility.GlideApp;

import java.util.ArrayList;

public class CurrentItemAdapter extends RecyclerView.Adapter<CurrentItemAdapter.MyViewHolder> {
    private static final int FADE_DURATION = 1500;
    /**
     * Highest position faded in so far. It starts at -1 so that position 0 also animates.
     */
    private int lastPosition = -1;
    private ArrayList<MyStepModel.Data.UpNext.ChallengeData> list;
    private CurrentItemListener listener;

    public interface CurrentItemListener {
        void onItemSelected(Integer courseid);
    }

    private Context context;

    public CurrentItemAdapter(Context context, ArrayList<MyStepModel.Data.UpNext.ChallengeData> groupdata, CurrentItemListener listener) {
        this.context = context;
        this.list = groupdata;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
        setAnimation(myViewHolder.itemView, i);
        MyStepModel.Data.UpNext.ChallengeData dishesModel = list.get(i);

        Resources res = myViewHolder.itemView.getContext().getResources();

        myViewHolder.title.setText("CHALLENGE");

        // A day of 0 or a day past the total shows the server message instead of progress. For
        // example, day 3 of 8 gives "Week 3/8", while day 9 of 8 or day 0 shows the message.
        if (dishesModel.getChallengeDayNow() == 0) {
            myViewHolder.daydata.setText(dishesModel.getChallengeMessage());
        } else if (dishesModel.getChallengeDayNow() > dishesModel.getChallengeUnitsTotal()) {
            myViewHolder.daydata.setText(dishesModel.getChallengeMessage());
        } else {
            myViewHolder.daydata.setText("Week " + dishesModel.getChallengeDayNow() + "/" + dishesModel.getChallengeUnitsTotal());
        }

        myViewHolder.action.setText("CONTINUE  ");
        // The placeholder shows while the image loads, and the error drawable replaces it if
        // loading fails.
        GlideApp.with(context).load(dishesModel.getImageUrl()).placeholder(R.drawable.polygon).error(R.drawable.error).into(myViewHolder.imagedata);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the course id of the entry captured at bind time for this card.
                listener.onItemSelected(dishesModel.getCourseId());
            }
        });

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        // Stops any fade still running on a card as it leaves the window.
        holder.clearAnimation();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_currentitem_view, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Fades a card only when its position is above every position animated before. For example,
     * after positions 0 to 4 have been bound, binding 2 again while scrolling back does not
     * animate, but binding 5 does and moves lastPosition to 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            animation.setDuration(1500);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title, daydata, action;
        private TextView description;
        private ImageView imagedata;
        private ConstraintLayout constraint_back;


        public void clearAnimation() {
            itemView.clearAnimation();
        }

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.challengemsg);
            daydata = view.findViewById(R.id.daydata);
            action = view.findViewById(R.id.action);
            constraint_back = view.findViewById(R.id.constraint_back);
            imagedata = view.findViewById(R.id.imagedata);

        }
    }

}
