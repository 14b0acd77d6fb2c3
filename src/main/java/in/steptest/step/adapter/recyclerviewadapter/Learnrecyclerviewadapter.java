/*
 * Shows a list of lessons as cards in a RecyclerView and reports a tapped lesson to a listener.
 * Each row's dimming, lock icon and level line follow the lesson's lock flag and min/max level.
 * Its background, main icon and small type icon are chosen from a one-letter domain code and a
 * type code. A row fades in the first time its position exceeds every position animated before;
 * the shared lastPosition field carries that progress between binds. Because the view type equals
 * the position, a recycled holder is only reused for the same position. The state a bind leaves
 * behind therefore does not move to other rows.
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
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.steptest.step.R;
import in.steptest.step.fragments.HomeFragment;
import in.steptest.step.model.MyStepModel;

import java.util.List;

public class Learnrecyclerviewadapter extends RecyclerView.Adapter<Learnrecyclerviewadapter.ViewHolder> {

    private  HomeFragment.OnFragmentInteractionListener mlistener;
    private Context context;
    private  String TAG="Learnrecyclerviewadapter";
    private List<MyStepModel.Data.UpNext.Lesson> list;
    private LearnItemListener listener;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition =-1;
    /**
     * Fade length in milliseconds, so each new row takes 1.5 seconds to appear.
     */
    private static final int FADE_DURATION=1500;

    /**
     * The list reference is stored as given, so getItemCount and every bind read its current
     * contents.
     */
    public Learnrecyclerviewadapter(Context context, List<MyStepModel.Data.UpNext.Lesson> list, LearnItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    /**
     * Receives the lesson of whichever row the user taps.
     */
    public interface LearnItemListener{
        void onLearnItemSelected(MyStepModel.Data.UpNext.Lesson item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.learnrecyclerviewlayout,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // Stops any fade still running when the row leaves the screen, so it does not continue on
        // a detached view.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        setAnimation(holder.itemView,position);
        holder.learntype.setText(list.get(position).getElementName());
        holder.learntext.setText(list.get(position).getElementDescription());
        // With no minimum level the label is hidden but keeps its space; otherwise a lesson with
        // levels 2 and 5 reads "Level 2 - 5".
        if(list.get(position).getMinLevel()==null){
            holder.learnLevelText.setVisibility(View.INVISIBLE);
        }else{
            holder.learnLevelText.setText("Level "+list.get(position).getMinLevel()+" - "+list.get(position).getMaxLevel());
        }

        Resources tp = holder.itemView.getContext().getResources();
        // A locked lesson is drawn at half opacity with the lock icon shown. An unlocked one is
        // fully opaque, and its lock icon is GONE, so it takes no space.
        if (list.get(position).getLockStatus()){
            holder.learnLayout.setAlpha(0.5f);
            holder.lockBtn.setVisibility(View.VISIBLE);
        }else{
            holder.learnLayout.setAlpha(1f);
            holder.lockBtn.setVisibility(View.GONE);
        }
       // The domains L, G, W, S, R and V each set their own background colour and main icon. In
       // those domains, type F puts a book image in the type icon, type W gives it a transparent
       // background, and any other type leaves it as it was. A domain code matching no case
       // changes nothing here.
       switch (list.get(position).getElementDomain()){
           case "L":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.green_shape_bg));
               holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_listening_latest, null));
               switch (list.get(position).getElementType()){
                   case "F":
                       holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_book_24, null));
                       break;
                   case "W":
                       holder.typeIcon.setBackground(tp.getDrawable(R.drawable.transparent_drawable));
                       break;
               }

               break;
           case "G":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.yellow_shape_bg));
               holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_goal, null));

               switch (list.get(position).getElementType()){
                   case "F":
                       holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_book_24, null));
                       break;
                   case "W":
                       holder.typeIcon.setBackground(tp.getDrawable(R.drawable.transparent_drawable));
                       break;
               }

               break;
           case "W":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.red_shape_bg));
               holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_best_workout, null));

               switch (list.get(position).getElementType()){
                   case "F":
                       holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_book_24, null));
                       break;
                   case "W":
                       holder.typeIcon.setBackground(tp.getDrawable(R.drawable.transparent_drawable));
                       break;
               }
               break;
           case "S":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.purple_shape_bg));
               holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_quiz_24, null));

               switch (list.get(position).getElementType()){
                   case "F":
                       holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_book_24, null));
                       break;
                   case "W":
                       holder.typeIcon.setBackground(tp.getDrawable(R.drawable.transparent_drawable));
                       break;
               }

               break;
           case "R":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.teal_shape_bg));
               holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_lie, null));

               switch (list.get(position).getElementType()){
                   case "F":
                       holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_book_24, null));
                       break;
                   case "W":
                       holder.typeIcon.setBackground(tp.getDrawable(R.drawable.transparent_drawable));
                       break;
               }
               break;
           case "V":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.dark_grey_shape));
               holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_video_player, null));

               switch (list.get(position).getElementType()){
                   case "F":
                       holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_baseline_book_24, null));
                       break;
                   case "W":
                       holder.typeIcon.setBackground(tp.getDrawable(R.drawable.transparent_drawable));
                       break;
               }

               break;
           // Domain O hides the type icon and picks the main icon by type instead. For type S, a
           // certificate lesson shows the certificate label and image and leaves the main icon
           // unchanged.
           case "O":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.blue_shape_bg));
               holder.typeIcon.setVisibility(View.INVISIBLE);

               switch (list.get(position).getElementType()){
                   case "W":
                       holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_pushups, null));
                       break;
                   case "F":
                       holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_test_book, null));
                       break;
                   case "S":
                       if (list.get(position).getIsCertificate()){
                           holder.certImgview.setVisibility(View.VISIBLE);
                           holder.certification.setVisibility(View.VISIBLE);
                       }else{
                           holder.learnicon.setImageDrawable(ResourcesCompat.getDrawable(tp, R.drawable.ic_test_book, null));
                       }

                       break;
               }
               break;
           // The placeholder domain shows the lesson's lock message in the score text in place of
           // any icon.
           case "EMPTY":
               holder.learnLayout.setBackground(tp.getDrawable(R.drawable.blue_shape_bg));
               holder.typeIcon.setVisibility(View.INVISIBLE);
               holder.learnScoreText.setText(list.get(position).getLockMessage());
               holder.learnScoreText.setVisibility(View.VISIBLE);
               break;

       }


        // The listener keeps the position from this bind, so a row bound at position 4 reports
        // list.get(4) when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLearnItemSelected(list.get(position));
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they change whenever a lesson moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type keeps holders from being shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the live list on each call.
        return list.size();
    }

    /**
     * Holds one row's views. Two of them are found by hand in the constructor; the annotated ones
     * are filled by ButterKnife, which fails if any id is missing.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView learntype;

        private TextView learntext;

        @BindView(R.id.learnLayout)
        ConstraintLayout learnLayout;

        @BindView(R.id.learnLevelText)
        TextView learnLevelText;
        @BindView(R.id.textView8)
        TextView textView8;
        @BindView(R.id.learnScoreText)
        TextView learnScoreText;

        @BindView(R.id.learnicon)
        ImageView learnicon;
        @BindView(R.id.typeIcon)
        ImageView typeIcon;
        @BindView(R.id.iv_lock)
        ImageView lockBtn;
        @BindView(R.id.certification)
        TextView certification;
        @BindView(R.id.certImgview)
        ImageView certImgview;

        public ViewHolder(View itemView){
            super(itemView);
            // learntext and learntype have no annotation, so they are looked up here and stay null
            // if the layout lacks those ids.
            learntext=(TextView) itemView.findViewById(R.id.learntext);

            learntype=(TextView)itemView.findViewById(R.id.learntype);
            // The binding step that fills the annotated fields; it must follow super so itemView
            // is set.
            ButterKnife.bind(this, itemView);
        }

        public void clearAnimation(){
            itemView.clearAnimation();
        }
    }

    /**
     * Only positions above lastPosition animate. After positions 0 to 5 have appeared,
     * lastPosition is 5. Rebinding 3 while scrolling back does not fade, but binding 6 fades and
     * raises lastPosition to 6.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            // Overrides the duration of the platform fade_in animation with the class constant.
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
