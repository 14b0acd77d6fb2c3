// Stand-in for DiscreteScrollView: only what this app calls.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal RecyclerView whose items snap to its centre (one item a fling, or several with
 * setSlideOnFling), padded so the first and last items can be centred too. Each scroll step runs
 * the item transformer over the visible items and tells the listeners how far the move has come.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class DiscreteScrollView extends RecyclerView {
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        /** scrollPosition runs from 0 towards 1 (to the next item) or -1 (to the previous one). */
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<ScrollStateChangeListener> scrollListeners = new ArrayList<>();
    private final List<OnItemChangedListener> itemListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private SnapHelper snapHelper = new PagerSnapHelper();
    private int current;
    private boolean scrolling;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayoutManager is set, and setLayoutManager is not overridden, so callers
        // can replace it. DiscreteScrollView uses its own layout manager and throws if
        // setLayoutManager is called.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
                if (state != SCROLL_STATE_IDLE && !scrolling) {
                    scrolling = true;
                    for (ScrollStateChangeListener l : scrollListeners) l.onScrollStart(holder(current), current);
                } else if (state == SCROLL_STATE_IDLE && scrolling) {
                    scrolling = false;
                    View centred = snapHelper.findSnapView(getLayoutManager());
                    int p = centred == null ? NO_POSITION : getChildAdapterPosition(centred);
                    if (p != NO_POSITION && p != current) {
                        current = p;
                        for (OnItemChangedListener l : itemListeners) l.onCurrentItemChanged(holder(p), p);
                    }
                    for (ScrollStateChangeListener l : scrollListeners) l.onScrollEnd(holder(current), current);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformItems();
                ViewHolder h = holder(current);
                Adapter a = getAdapter();
                if (!scrolling || h == null || a == null || h.itemView.getWidth() == 0) return;
                float f = (getWidth() / 2f - (h.itemView.getLeft() + h.itemView.getRight()) / 2f) / h.itemView.getWidth();
                f = Math.max(-1f, Math.min(1f, f));
                int next = Math.max(0, Math.min(a.getItemCount() - 1, current + (f > 0 ? 1 : f < 0 ? -1 : 0)));
                for (ScrollStateChangeListener l : scrollListeners) l.onScroll(f, current, next, h, holder(next));
            }
        });
    }

    private ViewHolder holder(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    private void transformItems() {
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getWidth() > 0)
                transformer.transformItem(v, ((v.getLeft() + v.getRight()) / 2f - getWidth() / 2f) / v.getWidth());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // A match_parent item fills the width whatever the padding: it needs none. Others are
            // centred by it, with their margins.
            View first = getChildAt(0);
            LayoutParams lp = (LayoutParams) first.getLayoutParams();
            int used = lp.width == LayoutParams.MATCH_PARENT ? getWidth() : first.getWidth() + lp.leftMargin + lp.rightMargin;
            int pad = Math.max(0, (getWidth() - used) / 2);
            if (pad != getPaddingLeft()) post(() -> {
                setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
                scrollToPosition(current);
            });
        }
        transformItems();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        current = 0;
        super.setAdapter(adapter);
    }

    @Override
    public void scrollToPosition(int position) {
        current = position;
        super.scrollToPosition(position);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    /** true lets a fling pass several items; false moves one item a fling. */
    public void setSlideOnFling(boolean slide) {
        snapHelper.attachToRecyclerView(null);
        snapHelper = slide ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        itemListeners.add(listener);
    }
}
