/*
 * Turns RecyclerView scroll callbacks into page-style events. The SnapHelper finds the snapped
 * item; a change of that item fires onSnapPositionChanged, and every scroll reports a page index,
 * a fractional offset and a pixel offset to onSnapPageScrolled. snapHelper and snapPosition
 * persist across callbacks. When scrolling stops, onScrollStateChanged reports the last snap
 * position with zero offset.
 */
package com.pelvenex.pos.pelvenex.wxapi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Reports ViewPager-style page progress for a RecyclerView snapping with a SnapHelper. Subclasses
 * override onSnapPositionChanged and onSnapPageScrolled.
 */
public class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    protected SnapHelper snapHelper;
    /**
     * Last snapped adapter position. It stays NO_POSITION until a scroll finds a snap view, and
     * onScrollStateChanged does nothing until then.
     */
    public int snapPosition = RecyclerView.NO_POSITION;

    /**
     * Declared final, so subclasses hook in only through the two callback methods.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The helper is taken from the fling listener on the first scroll. If that listener is not
        // a SnapHelper, snapHelper stays null.
        if(snapHelper==null){
            RecyclerView.OnFlingListener fling = recyclerView.getOnFlingListener();
            if(fling instanceof SnapHelper) {
                snapHelper = (SnapHelper) fling;
            }
        }
        View snapView = null;
        int position =-1;
        if(layoutManager!=null){
            snapView = snapHelper.findSnapView(layoutManager);
            if(snapView!=null){
                position = layoutManager.getPosition(snapView);
            }
        }
        // No layout manager or no snap view leaves position at -1, which equals NO_POSITION, so
        // nothing is reported.
        if(position==RecyclerView.NO_POSITION){
            return;
        }
        // Fires only when the snapped item differs from the last one, not on every scroll frame.
        if(snapPosition!=position){
            snapPosition = position;
            onSnapPositionChanged(position);
        }
        // The distance from the snap view to its resting place becomes a fraction of its width or
        // height, depending on scroll direction. For example, horizontally with width 400 and
        // distance -100, the result is pixelOffset 100 and percentOffset 0.25.
        int offset[] = snapHelper.calculateDistanceToFinalSnap(layoutManager,snapView);
        int pixelOffset = 0;
        float percentOffset = 0f;
        if(offset !=null){
            if(layoutManager.canScrollHorizontally()){
                pixelOffset = offset[0];
                percentOffset = offset[0];
                percentOffset /= snapView.getWidth();
            }else{
                pixelOffset = offset[1];
                percentOffset = offset[1];
                percentOffset /= snapView.getHeight();
            }
        }
        // A positive distance makes the reported page position - 1, measured from that view but
        // still divided by the snap view's size. For example, -300 over 400 gives 0.75 and 300. If
        // that view is not laid out, the zero array leaves both offsets at 0.
        if(percentOffset<=0f){
            percentOffset = Math.abs(percentOffset);
            pixelOffset = Math.abs(pixelOffset);
        }else{
            int nextPosition = position - 1;
            View nextView = layoutManager.findViewByPosition(nextPosition);
            offset = new int[2];
            if(nextView!=null){
                offset = snapHelper.calculateDistanceToFinalSnap(layoutManager,nextView);
            }
            pixelOffset = 0;
            percentOffset = 0f;
            if(offset!=null){
                if(layoutManager.canScrollHorizontally()){
                    pixelOffset = offset[0];
                    percentOffset = offset[0];
                    percentOffset/=snapView.getWidth();
                }else{
                    pixelOffset = offset[1];
                    percentOffset = offset[1];
                    percentOffset/=snapView.getHeight();
                }
                percentOffset = Math.abs(percentOffset);
                pixelOffset = Math.abs(pixelOffset);
            }
            position = nextPosition;
        }
        onSnapPageScrolled(position, percentOffset, pixelOffset);
    }

    /**
     * Empty by default. It is called from onScrolled and, once scrolling stops, from
     * onScrollStateChanged.
     */
    public void onSnapPageScrolled(int position, float positionOffset, int positionOffsetPixels){

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // On IDLE this reports the settled page with zero offsets; other states do nothing.
        if(snapPosition==RecyclerView.NO_POSITION) return;
        switch (newState){
            case RecyclerView.SCROLL_STATE_IDLE:{
                onSnapPageScrolled(snapPosition, 0f, 0);
            }
            default:{
                break;
            }
        }
    }

    /**
     * Action on current page change
     * @param position index of current selected page
     */
    public void onSnapPositionChanged(int position){
        throw new NullPointerException();
    }
}
