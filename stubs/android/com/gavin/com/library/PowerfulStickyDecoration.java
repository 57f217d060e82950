// Stand-in for StickyDecoration's PowerfulStickyDecoration: leaves group-height space above the first item of each
// group and draws the group's header view there; the top group's header sticks until the next group pushes it up.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener mGroupListener;
    private final int mGroupHeight;

    protected PowerfulStickyDecoration(PowerGroupListener groupListener, int groupHeight) {
        mGroupListener = groupListener;
        mGroupHeight = groupHeight;
    }

    private String groupName(int position) {
        return position < 0 ? null : mGroupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        return name != null && (position == 0 || !TextUtils.equals(name, groupName(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isFirstInGroup(parent.getChildAdapterPosition(view))) outRect.top = mGroupHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || groupName(position) == null || (i != 0 && !isFirstInGroup(position))) continue;
            int bottom = Math.max(parent.getPaddingTop() + mGroupHeight, child.getTop());
            if (position + 1 < count && !TextUtils.equals(groupName(position), groupName(position + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            View header = mGroupListener.getGroupView(position);
            if (header == null) continue;
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, mGroupHeight);
            c.save();
            c.translate(left, bottom - mGroupHeight);
            header.draw(c);
            c.restore();
        }
    }

    public static class Builder {
        private final PowerGroupListener mGroupListener;
        private int mGroupHeight = 120;

        private Builder(PowerGroupListener listener) {
            mGroupListener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            mGroupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(mGroupListener, mGroupHeight);
        }
    }
}
