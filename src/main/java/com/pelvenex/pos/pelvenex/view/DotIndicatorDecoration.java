package com.pelvenex.pos.pelvenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarHelper;

/**
 * 指示器
 */
public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {

        private final int activeColor = 0xFF7224D8;     // #7224D8
        private final int inactiveColor = 0x4D7224D8;   // 30% opacity of #7224D8

        private final Paint paint = new Paint();

        /**
         * All four start at 0. setDimensions must run before the first draw, or the dots have zero
         * radius.
         */
        private float centerY;
        private float dotRadius;
        private float dotSpacing;
        private float startX;

        /**
         * The context is not used.
         */
        public DotIndicatorDecoration(Context context) {
        }

        public void setDimensions(float centerY, float dotRadius, float dotSpacing) {
        this.centerY = centerY;
        this.dotRadius = dotRadius;
        this.dotSpacing = dotSpacing;
    }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        // The adapter must be set. With fewer than two items no indicator is drawn.
        int itemCount = parent.getAdapter().getItemCount();
                if (itemCount < 2) {
                return;
                }

                // center the dots
                float dotsWidth = (itemCount - 1) * dotSpacing;
        // Example: 3 items, spacing 12 gives dotsWidth = 24 between the first and last centres,
        // so startX = screenWidth / 2 - 12.
        startX = StatusBarHelper.getScreenWidth() / 2 - dotsWidth / 2;

        // first we draw all inactive dots
        drawInactiveDots(canvas, startX, itemCount);

        // then we draw the active dot on top of the inactive dots
        int activePosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                // Without a valid position, only the inactive dots remain drawn.
                if (activePosition == RecyclerView.NO_POSITION) {
                return;
                }

                drawActiveDot(canvas, startX, activePosition);
        }

        /**
         * @param canvas
         * @param startX x-position for the first dot
         * @param currenPosition index of the currently active dot
         */
        private void drawActiveDot(Canvas canvas, float startX, int currenPosition) {
        paint.setColor(activeColor);

        // This uses the same step as drawInactiveDots, so the active dot covers the inactive dot
        // at that index exactly.
        float posX = startX + currenPosition * dotSpacing;
        float posY = centerY;

        canvas.drawCircle(posX, posY, dotRadius, paint);
        }

        /**
         * Returns the x one step past the last dot; onDraw ignores it.
         */
        private float drawInactiveDots(Canvas canvas, float startX, int itemCount) {
        paint.setColor(inactiveColor);

        float x = startX;
        float y = centerY;
                for (int i = 0; i < itemCount; i++) {
                canvas.drawCircle(x, y, dotRadius, paint);
                x += dotSpacing;
                }

                return x;
        }
}
