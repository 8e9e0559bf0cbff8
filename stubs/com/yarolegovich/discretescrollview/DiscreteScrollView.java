/*
 * Stand-in for the DiscreteScrollView library: a horizontal RecyclerView that snaps to the centred
 * item, reports it to OnItemChangedListeners and applies an item transformer while scrolling.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    /**
     * With a LinearSnapHelper a fast fling can pass several items before snapping, whereas the
     * library by default moves at most one item per swipe.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OnItemChangedListener> listeners = new ArrayList<>();
    private DiscreteScrollItemTransformer transformer;
    private int pendingPosition = NO_POSITION;
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is fixed to horizontal here, unlike the library, whose setOrientation
        // also allows vertical scrolling.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        listeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void scrollToPosition(int position) {
        // Centred once the item has been laid out.
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getScrollState() == SCROLL_STATE_IDLE) {
            // Centres the item asked for, else keeps the current one (or the nearest) centred.
            int keep = pendingPosition != NO_POSITION ? pendingPosition : currentPosition;
            View target = keep != NO_POSITION ? layoutManager.findViewByPosition(keep) : null;
            if (target == null) {
                target = snapHelper.findSnapView(layoutManager);
            }
            if (target != null) {
                pendingPosition = NO_POSITION;
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, target);
                if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
                    scrollBy(distance[0], distance[1]);
                }
                notifyCurrentItem();
            }
        }
        applyTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyTransformer();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            notifyCurrentItem();
        }
    }

    private void notifyCurrentItem() {
        View centre = snapHelper.findSnapView(layoutManager);
        if (centre == null) {
            return;
        }
        int position = getChildAdapterPosition(centre);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(centre);
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /** Gives each child its offset from the centre in item widths, clamped to -1..1. */
    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = child.getWidth();
            float offset = width == 0 ? 0 : ((child.getLeft() + child.getRight()) / 2f - centre) / width;
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, offset)));
        }
    }
}
