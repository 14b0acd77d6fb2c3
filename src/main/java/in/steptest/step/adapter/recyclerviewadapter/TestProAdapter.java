/*
 * Shows a mixed feed of test content in which each list entry is either a String, drawn as an
 * image, or an ArrayList of test elements, drawn as a nested vertical list. getItemViewType picks
 * the row type from the entry's class, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fades in rows the first time they appear and fills them. Each nested
 * MyTestAdapter reports back to this adapter, which forwards test selection and timer start events
 * to the TestProListner given at construction.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.holders.ViewHolder1;
import in.steptest.step.holders.ViewHolder2;
import in.steptest.step.model.MyTestModel;
import in.steptest.step.utility.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class TestProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MyTestAdapter.MyTestListener {
    private String TAG = "TestProductrecyclerviewadapter";
    private static final int ELEMENTS = 1;
    private static final int IMAGE = 0;
    private List<Object> list;
    private Context context;
    private TestProListner mlistener;
    private Boolean freeUser;
    /**
     * One pool is shared by every nested list, so element rows scrolled out of one nested list can
     * be reused by another.
     */
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private static final int FADE_DURATION = 1500;
    /**
     * Holds the highest position animated so far, and starts at -1 so that position 0 animates on
     * its first bind.
     */
    private int lastPosition = -1;

    public TestProAdapter(Context context, List<Object> list, TestProListner mlistener, Boolean freeuser) {
        this.context = context;
        this.list = list;
        this.mlistener = mlistener;
        this.freeUser = freeuser;
    }

    private void configureViewHolder1(ViewHolder1 vh1, int position) {

        // The String entry is passed straight to Glide as the image source, with the images
        // drawable shown while loading and on failure.
        GlideApp.with(context).load(list.get(position)).placeholder(R.drawable.images).error(R.drawable.images).into(vh1.getImageView());

    }

    private void configureViewHolder2(ViewHolder2 vh2, int position) {
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        vh2.getElement_recycler().setRecycledViewPool(recycledViewPool);
        vh2.getElement_recycler().setLayoutManager(verticalLayoutmanager);
        // The entry is cast to a list of elements, and this adapter is passed as the listener so
        // that nested clicks reach the forwarding methods below. A new nested adapter is built on
        // each bind.
        MyTestAdapter myTestAdapter = new MyTestAdapter(context, (List<MyTestModel.Data.Test.Element>) list.get(position), freeUser, this);
        vh2.getElement_recycler().setAdapter(myTestAdapter);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            // For example, binding positions 0, 1 and 2 fades each one in over 1500 ms and leaves
            // lastPosition at 2, so scrolling back to 1 does not fade it again.
            lastPosition = position;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries must be an ArrayList or a String, and anything else gets -1, a type that neither
        // switch below inflates.
        if (list.get(position) instanceof ArrayList)
            return ELEMENTS;
        else if (list.get(position) instanceof String)
            return IMAGE;
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        setAnimation(holder.itemView, position);
        // Dispatches on the holder's own type, which came from getItemViewType for this position.
        switch (holder.getItemViewType()) {
            case IMAGE:
                configureViewHolder1((ViewHolder1) holder, position);
                break;
            case ELEMENTS:
                configureViewHolder2((ViewHolder2) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case IMAGE:
                view = inflater.inflate(R.layout.testpro_image, parent, false);
                viewHolder = new ViewHolder1(view);
                break;
            case ELEMENTS:
                view = inflater.inflate(R.layout.my_test_element, parent, false);
                viewHolder = new ViewHolder2(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onTestItemSelected(MyTestModel.Data.Test.Element element, Boolean test) {
        mlistener.onTestItemSelected(element, test);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // clear the running animation of the detached view
        ((ViewHolder) holder).clearAnimation();
    }

    @Override
    public void startTimer(String elemstarttime, String elemendtime) {
        mlistener.startTimer(elemstarttime, elemendtime);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface TestProListner {
        void onTestItemSelected(MyTestModel.Data.Test.Element element, Boolean test);

        void startTimer(String elemstarttime, String elemendtime);
    }
}
