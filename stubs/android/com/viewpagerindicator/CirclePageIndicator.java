// Stand-in for ViewPagerIndicator's CirclePageIndicator (androidx ViewPager): one dot per page, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    private final float radius = 3 * getResources().getDisplayMetrics().density;
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    /**
     * Only a page selection moves the filled dot; the library, unless snap is set, slides it with
     * the scroll offset.
     */
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    /**
     * The attributes reach View only, so radius and colours stay fixed; the library reads both
     * from its styleable attributes.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(radius / 3);
        stroke.setColor(0xFFDDDDDD);
        fill.setColor(0xFFFFFFFF);
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(listener);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(listener);
        currentPage = view.getCurrentItem();
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int w = (int) (getPaddingLeft() + getPaddingRight() + (n > 0 ? n * 3 * radius - radius : 0) + 1);
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        if (n == 0) {
            return;
        }
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (n * 3 * radius - radius)) / 2f + radius;
        for (int i = 0; i < n; i++) {
            float cx = x + i * 3 * radius;
            if (i == Math.min(currentPage, n - 1)) {
                canvas.drawCircle(cx, y, radius, fill);
            }
            canvas.drawCircle(cx, y, radius, stroke);
        }
    }
}
