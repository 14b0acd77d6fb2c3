/*
 * Binds a list of course elements to card rows and decides, per row, whether it is locked, what
 * its action label and progress text say, and which border and thumbnail it shows.
 * onBindViewHolder changes each element before drawing it. In preview mode it overwrites the lock
 * message. Outside preview, a scheduled element ("S") whose reveal date and time give a positive
 * day difference is marked locked, and the listener is asked to start a timer. Tapping a locked
 * row opens a dialog built from that lock message; tapping an open row passes the element's
 * details to ChallengeItemListener.onItemSelected, and the listener also supplies the product id
 * and name for the purchase flow.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import in.steptest.step.R;
import in.steptest.step.activity.ProductDetailsActivity;
import in.steptest.step.model.ChallengeModel;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.sharedpreference.Session;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeItemVerticalAdapter extends RecyclerView.Adapter<ChallengeItemVerticalAdapter.MyViewHolder> {

    private static final String TAG = "ChallengeItemVerticalAdapter";
    private List<ChallengeModel.Datum.UnitData.CourseElement> challengeElements;
    private ChallengeItemListener listener;
    int selectedPosition = -1;
    private Context context;
    int courseId;
    /**
     * Switches preview behaviour: the lock message becomes a preview text, and a tap on a locked
     * row offers Buy now instead of a plain OK.
     */
    private Boolean fromPreview;
    private String grant_name;

   private static final String COACHPAGETEXT="Coachpage";

    public ChallengeItemVerticalAdapter(Context context, List<ChallengeModel.Datum.UnitData.CourseElement> challengeElements, ChallengeItemListener listener, int courseId, Boolean fromPreview,Integer productId, String grant_name) {
        this.context = context;
        // The list is stored by reference, so the lock status and message set during binding land
        // on the caller's element objects and persist across rebinds.
        this.challengeElements = challengeElements;
        this.listener = listener;
        this.courseId = courseId;
        this.fromPreview = fromPreview;
        this.grant_name=grant_name;
    }


    private void pushClickLockedModule(ChallengeModel.Datum.UnitData.CourseElement content)
    {
        Map<String, String> eventReportCMS = new HashMap<>();
        eventReportCMS.put("user_id", Session.getInstance(context,TAG).getUser_id());
        eventReportCMS.put("course_id", String.valueOf(courseId));
        eventReportCMS.put("grant_name", grant_name);
        eventReportCMS.put("product_id", listener.getProductIdForPreviewCoursePurchase().toString());
        eventReportCMS.put("product_name", listener.getProductNameForPreviewCoursePurchase());
        eventReportCMS.put("platform","a3/android");
        eventReportCMS.put("activity_name",content.getElementName());



    }


    @Override
    public int getItemCount() {
        return challengeElements.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {



        ChallengeModel.Datum.UnitData.CourseElement element = challengeElements.get(position);
        Resources resources = holder.itemView.getContext().getResources();

        holder.title.setText(element.getElementName());

        holder.description.setText(element.getElementDescription());

        // The schedule link starts hidden with no handler on every bind, and only the
        // completed-element branch below turns it back on, so a rebound holder never keeps an
        // earlier handler.
        holder.schedule_title.setVisibility(View.GONE);
        holder.schedule_title.setOnClickListener(null);


        if(fromPreview)
        {
            // In preview, every element's lock message is overwritten whatever its lock status, so
            // any locked tap in preview shows the preview text.
            element.setElementLockMessage(context.getResources().getString(R.string.String_Preview_Module_Message));
            if(position>=3 || element.getElementName().equalsIgnoreCase("Warmup")){
                // the purchase status is read but does not change the lock state
                element.getPurchaseStatus().intValue();
            }
        }

        if(!fromPreview){
            // Only type "S" elements outside preview are locked here; the lock is written to the
            // model and nothing in this adapter clears it, so it survives later binds.
            if(element.getElementType().equalsIgnoreCase("S") ){
                // Reveal date and time are joined with a space into one string before the day
                // difference is taken; a result above zero locks the element.
                if(ConstantStaticFunction.getDateDifferenceinDaysNonAbsolute(element.getRevealDate()+" "+element.getRevealTime())>0){
                    element.setElementLockStatus(true);
                    element.setElementLockMessage("Activity will be available at "+element.getRevealDate()+" "+element.getRevealTime());
                    if(listener!=null){
                        // This runs each time the row is bound while the condition holds, so the
                        // timer request can repeat as the row scrolls back into view.
                        listener.startTimer(element.getRevealDate(),element.getRevealTime());
                    }
                }
            }
        }



        // Locked rows show the overlay and lock icon; unlocked rows hide the overlay with
        // INVISIBLE, which keeps its layout space.
        if(element.getElementLockStatus())
        {
            holder.constraintLayout.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.constraintLayout.setVisibility(View.INVISIBLE);
        }

        // This block runs after the lock block, so for a finished element it re-shows the overlay
        // without the lock icon even when the element is locked. Zero of zero parts also counts as
        // finished. Example: 3 of 3 for a type other than "S" or "F" reads REDO; 3 of 3 for "F"
        // reads REVIEW only when review answers are on, and is blank otherwise.
        if (element.getElementsCompleted() >= element.getElementsPossible()) {

            if(element.getElementType().equalsIgnoreCase("S")||element.getElementType().equalsIgnoreCase("F")){
                if(element.isReviewAnswers()){
                    holder.action.setText("REVIEW");
                }else{
                    holder.action.setText("");
                }
            }else{
                holder.action.setText("REDO");
            }

            holder.constraintLayout.setVisibility(View.VISIBLE);
            holder.lockIcon.setVisibility(View.INVISIBLE);

            // The schedule link appears only for courseId 507 when the score is above 60,
            // coach_call is 1 and call_status is non-null and not 2. The null check comes before
            // the comparison, so unboxing call_status cannot fail.
            if(courseId==507) {

                    if (element.getIelts_score() > 60 && element.getCoach_call() == 1 && element.getCall_status()!=null && element.getCall_status()!=2) {
                        holder.schedule_title.setVisibility(View.VISIBLE);
                        holder.schedule_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Outside preview the tap only reports the element id; in preview
                                // it shows the purchase dialog instead.
                                if(!fromPreview){
                                    if(listener!=null){
                                        listener.onScheduleClick(element.getElementID());
                                    }
                                }else{
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("Alert");
                                    builder.setMessage(context.getResources().getString(R.string.String_IELTS_Purchase_Message));

                                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });

                                    builder.setPositiveButton("Buy now", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            if(listener!=null){
                                                // The product id from the listener is sent to
                                                // ProductDetailsActivity as a string extra under
                                                // "productid", built by joining it with an empty
                                                // string.
                                                context.startActivity(new Intent(context, ProductDetailsActivity.class).putExtra("productid",""+listener.getProductIdForPreviewCoursePurchase()));
                                            }
                                        }
                                    });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }

                            }
                        });
                    }
            }

        } else if (element.getElementsCompleted()>0 && element.getElementsCompleted() < element.getElementsPossible()) {
            // A partly done element, for example 2 of 5, reads CONTINUE >; with none completed it
            // falls to START >.
            holder.action.setText("CONTINUE >");
        } else {
            holder.action.setText("START >");
        }
        // Progress counts appear only for multi-part elements: 2 of 5 shows "2/5", while a
        // single-part element shows nothing.
        if(element.getElementsPossible()>1)
            holder.progress_text.setText(element.getElementsCompleted() + "/" + element.getElementsPossible());
        else
            holder.progress_text.setText("");

        // The lock status is read at tap time, so a lock set earlier in this bind already applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(element.getElementLockStatus()){
                    if(fromPreview)
                    {
                        pushClickLockedModule(element);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Alert");
                        builder.setMessage(element.getElementLockMessage());

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        builder.setPositiveButton("Buy now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if(listener!=null){
                                    context.startActivity(new Intent(context, ProductDetailsActivity.class).putExtra("productid",""+listener.getProductIdForPreviewCoursePurchase()));
                                }
                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {
                        // Outside preview, a locked tap only shows the lock message, for example
                        // the reveal date and time set above, with a single OK.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Alert");
                        builder.setMessage(element.getElementLockMessage());

                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }else{
                    // An unlocked tap forwards the element id, its counts, type, domain and review
                    // flag, plus the course id and preview flag; this adapter opens nothing
                    // itself.
                    listener.onItemSelected(element.getElementID(), element.getElementsCompleted(),element.getElementsPossible(), element.getElementType(),courseId,element.getElementDomain(), element.isReviewAnswers(), fromPreview);
                }

            }
        });




        // The domain letter picks the border drawable; "O" and any letter not listed both get the
        // others border.
        switch (element.getElementDomain()){
            case "G":
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_grammar));
                break;
            case "L":
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_listening));
                break;
            case "W":
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_writing));
                break;
            case "R":
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_reading));
                break;
            case "S":
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_speaking));
                break;
            case "V":
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_vocab));
                break;
            case "O":
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_others));
                break;
            default:
                holder.cardView.setBackground(resources.getDrawable(R.drawable.whole_border_others));
                break;
        }
        // The thumbnail loads only for a non-null, non-empty URL; otherwise constraint2 keeps
        // whatever background it already had.
        if(element.getThumbNail()!=null && element.getThumbNail().length()>0) {

            Glide.with(context).load(element.getThumbNail()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Alpha 90 out of 255 dims the image to about 35% opacity before it becomes
                    // the background of constraint2.
                    resource.setAlpha(90);
                    holder.constraint2.setBackground(resource);
                }

            });
        };

    }


    /**
     * Item click listener interface
     */
    public interface ChallengeItemListener
    {
        /**
         * Called with the element's identity, progress, type, domain and flags when an unlocked
         * row is tapped.
         */
        void onItemSelected(Integer elementID, Integer elementsCompleted, Integer elementsPossible,String elementType,int courseid,String elementDomain, boolean review, boolean fromPreview);
        void onScheduleClick(Integer elementID);

        String getProductNameForPreviewCoursePurchase();

        /**
         * Used as the productid extra for ProductDetailsActivity in both Buy now dialogs and in
         * the locked-module event fields.
         */
        Integer getProductIdForPreviewCoursePurchase();

        /**
         * Receives the reveal date and time of a scheduled element that has just been locked.
         */
        void startTimer(String getRevealDate, String getRevealTime);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_challengeelement, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    /**
     * ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView description;
        private TextView action;
        private TextView schedule_title;
        private ConstraintLayout constraintLayout;
        private ConstraintLayout constraint2;
        private TextView progress_text;
        private CardView cardView;
        private ProgressBar challengeprogress;
        ImageView lockIcon;


        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);
            action = (TextView) itemView.findViewById(R.id.action);
            schedule_title=(TextView) itemView.findViewById(R.id.schedule_title);
            constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.constraintLayout);
            constraint2 = (ConstraintLayout) itemView.findViewById(R.id.constraint_2);
            progress_text = (TextView) itemView.findViewById(R.id.progress_text);
            cardView = itemView.findViewById(R.id.cardView);
            lockIcon = itemView.findViewById(R.id.img_lock);

        }
    }
}
