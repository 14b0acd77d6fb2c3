/*
 * Binds the dashboard's up-next items to card rows. Each row shows a title, a description, a
 * course logo loaded through GlideApp and a gradient background chosen by domain; locked items
 * also get a faded card and a lock icon. onBindViewHolder first resets the recycled row and the
 * item's submit-assignment flag, then branches on the item type ("live", "coach", "online") to
 * fill in the texts and background. A row fades in the first time a higher position is bound,
 * tracked by lastPosition, and its animation is cleared when it leaves the window. Taps go to the
 * UpNextItemListener given to the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import in.steptest.step.R;
import in.steptest.step.model.DashboardModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.constant.ConstantStaticFunction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UpNextRecyclerViewAdapter extends RecyclerView.Adapter<UpNextRecyclerViewAdapter.MyUpNextViewHolder> {

    /**
     * Duration in milliseconds handed to Animation.setDuration for the row fade-in.
     */
    private static final int FADE_DURATION = 1500;
    private Context context;
    /**
     * Read by position on every bind and every tap. Items are also changed in place through
     * setSubmitAssignment, so any other holder of this list sees that flag change.
     */
    private List<DashboardModel.UpNext> list;
    private UpNextItemListener listener;
    /**
     * Highest position that has been animated so far. It starts at -1 so that position 0 animates
     * on its first bind.
     */
    private int lastPosition = -1;

    public UpNextRecyclerViewAdapter(Context context, List<DashboardModel.UpNext> list, UpNextItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    private void setAnimation(View itemView, int position) {
        // Only positions above the highest one already animated fade in, so scrolling back up
        // shows rows without animation. For example, binding 0, 1 and 2 animates each one, but
        // binding 1 again does nothing because 1 <= 2. The value only ever grows, so rebinding the
        // same rows later never replays the fade.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            animation.setDuration(FADE_DURATION);
            itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyUpNextViewHolder holder, final int position) {

        setAnimation(holder.itemView, position);

        // A new factory is built on every bind. With cross-fade enabled, the placeholder fades out
        // while the logo fades in, instead of the logo being drawn over it.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)
                        .build();

        // Both the memory and disk caches are skipped, so every bind fetches the logo again from
        // its source. The step drawable is shown while loading and also when the load fails.
        GlideApp.with(context)
                .load(list.get(position).getCourseLogo())
                .placeholder(R.drawable.step)
                .error(R.drawable.step)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(holder.typeImage);

        // Resources are taken from the row's own context to look up the gradient drawables chosen
        // below.
        final Resources res = holder.itemView.getContext().getResources();

        // A recycled row keeps the state of the item it last showed. So the opacity, the lock icon
        // and the model's submit-assignment flag are reset first, and the branches below change
        // them only when needed.
        list.get(position).setSubmitAssignment(false);
        holder.card.setAlpha(1f);
        holder.lockImg.setVisibility(View.GONE);


        // Only "live", "coach" and "online" are handled. Any other type leaves the texts and
        // background as the recycled view had them.
        switch (list.get(position).getType()) {
            case "live": {
                holder.elementName.setText(list.get(position).getElementName());
                // Live items show the reveal date formatted without a time and prefixed with "on".
                holder.elementDes.setText("on " + ConstantStaticFunction.getSophisticatedDateWithoutTime(list.get(position).getRevealDate()));

                // Locked items are drawn at half opacity with the lock icon. Unlocked ones keep
                // the values set by the reset above.
                if (list.get(position).isLockStatus()) {
                    holder.card.setAlpha(0.5f);
                    holder.lockImg.setVisibility(View.VISIBLE);
                }

                // The element domain picks the card gradient. "EMPTY" uses the same navy gradient
                // as "O", and an unmatched domain keeps whatever background the row already had.
                switch (list.get(position).getElementDomain()) {
                    case "V":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientpurple));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "O":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientnavyblue));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                            case "S":

                                break;
                        }
                        break;
                    case "L":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientblue));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "R":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientorange));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "W":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientpink));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "G":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientgreen));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "S":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientred));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "EMPTY":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientnavyblue));
                        break;
                }

                break;
            }
            // Coach items always use the orange gradient and never check the lock flag. Their
            // texts come from the call time and statuses, not from the element fields.
            case "coach": {
                holder.card.setBackground(res.getDrawable(R.drawable.gradientorange));
                // A non-empty call time takes priority over any status. Only the text before " to
                // " is formatted as a date; for example, "A to B" shows the formatted A.
                if (list.get(position).getCall_time() != null && list.get(position).getCall_time().length() > 0) {
                    holder.elementName.setText("Upcoming call on");
                    holder.elementDes.setText(ConstantStaticFunction.getSophisticatedDate(list.get(position).getCall_time().split(" to ")[0]));

                } else {
                    // Because && binds tighter than ||, this reads as: the status is empty; or the
                    // status is Completed, tasks are shown and the task is Completed; or the
                    // status is Completed and tasks are hidden. All comparisons ignore case. For
                    // example, status "completed" with tasks shown and task "pending" fails all
                    // three tests and falls through to the next branch.
                    if (list.get(position).getCall_status().length() == 0 ||
                            list.get(position).getCall_status().equalsIgnoreCase("Completed") &&
                                    list.get(position).isShowTasks()
                                    && list.get(position).getTask_status().equalsIgnoreCase("Completed")
                            || list.get(position).getCall_status().equalsIgnoreCase("Completed") && !list.get(position).isShowTasks()
                    ) {
                        holder.elementName.setText("Schedule your next call");
                        holder.elementDes.setText("");
                    } else
                        if (list.get(position).getCall_status().equalsIgnoreCase("Completed")
                            && !(list.get(position).getTask_status().equalsIgnoreCase("Completed"))
                            && list.get(position).isShowTasks()) {
                        // A completed call with an unfinished task, while tasks are shown, asks
                        // for the assignment. This is the only place the item's submit-assignment
                        // flag becomes true after the reset at the top of the bind.
                        holder.elementName.setText("Submit your Assignment");
                        holder.elementDes.setText("");
                        list.get(position).setSubmitAssignment(true);
                    } else if (list.get(position).getCall_status().equalsIgnoreCase("InProgress")) {
                        holder.elementName.setText("You have an ongoing call with our coach now");
                        holder.elementDes.setText("");
                    } else {
                        // Any other status blanks both texts, so no text from a recycled row stays
                        // visible.
                        holder.elementName.setText("");
                        holder.elementDes.setText("");
                    }
                }

                break;
            }
            // Online items follow the same steps as live ones, except the description comes from
            // the element description instead of a reveal date.
            case "online": {

                holder.elementName.setText(list.get(position).getElementName());
                holder.elementDes.setText(list.get(position).getElementDescription());

                if (list.get(position).isLockStatus()) {
                    holder.card.setAlpha(0.5f);
                    holder.lockImg.setVisibility(View.VISIBLE);
                }

                switch (list.get(position).getElementDomain()) {
                    case "V":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientpurple));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "O":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientnavyblue));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                            case "S":

                                break;
                        }
                        break;
                    case "L":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientblue));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "R":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientorange));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "W":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientpink));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "G":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientgreen));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "S":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientred));
                        switch (list.get(position).getElementType()) {
                            case "K":

                                break;
                            case "W":

                                break;
                            case "F":

                                break;
                        }
                        break;
                    case "EMPTY":
                        holder.card.setBackground(res.getDrawable(R.drawable.gradientnavyblue));
                        break;
                }
                break;
            }
        }

        // A new listener is set on every bind. It uses the position captured when this bind ran to
        // fetch the item again from the list at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with course id 507 pass only that id to getCourseData; every other item
                // hands the whole model to setCourseActive.
                if (list.get(position).getCourseId() == 507) {

                    listener.getCourseData(list.get(position).getCourseId());
                }

                else {
                    listener.setCourseActive(list.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public MyUpNextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the row to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upnext_recycler_item, parent, false);
        return new MyUpNextViewHolder(view);
    }

    /**
     * Stops a running fade when the row leaves the window, so the animation does not carry over
     * when the view is reused.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull MyUpNextViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Receives row taps: getCourseData gets only a course id, while setCourseActive gets the whole
     * up-next item.
     */
    public interface UpNextItemListener {
        void onUpNextItemSelect(DashboardModel.UpNext courseData);

        void setCourseActive(DashboardModel.UpNext courseData);

        void getCourseData(Integer courseId);

    }

    /**
     * Holds the row's child views. The fields are filled in when the holder is created and set to
     * null again by unbind.
     */
    public class MyUpNextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.elementName)
        TextView elementName;
        @BindView(R.id.elementDes)
        TextView elementDes;
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.lockImg)
        ImageView lockImg;
        @BindView(R.id.typeImage)
        ImageView typeImage;

        public MyUpNextViewHolder(@NotNull View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // first reads it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Clears the item view's animation, including a fade started by setAnimation that is still
         * running.
         */
        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }
}
