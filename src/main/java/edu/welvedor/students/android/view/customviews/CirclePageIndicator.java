/*
 * Draws one dot per page of a bound ViewPager, centred across the view's width, with the current
 * page's dot filled and the others outlined. setViewPager registers this view as the pager's
 * page-change listener, and from then on onPageSelected records the new page and redraws. The
 * other pager callbacks are only passed on to the listener given to setOnPageChangeListener, if
 * there is one. The dot count is read from the pager's adapter on every draw, so
 * notifyDataSetChanged only needs to redraw.
 */
package edu.welvedor.students.android.view.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one a page; the current page's dot is filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4dp in pixels. At density 2 it is 8px, which makes the outline stroke
        // about 2.67px and puts dot centres 24px apart.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.STROKE);
        pagePaint.setStrokeWidth(radius / 3);
        pagePaint.setColor(Color.parseColor("#8A8A8A"));
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(Color.parseColor("#072C6A"));
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            // Unregistering from the previous pager first stops an old pager from still moving the
            // dots after rebinding.
            viewPager.removeOnPageChangeListener(this);
        }
        // A pager without an adapter is refused, because onDraw takes the page count from the
        // adapter.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's own current item, so the first draw is right before any page
        // change arrives.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // Binding has to come first, because setCurrentItem throws while no pager is bound.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        // The page is recorded here as well as in onPageSelected, and then redrawn.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll progress is only forwarded. The dots change on page selection, not while the user
        // drags.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one diameter plus one stroke width plus vertical padding. With an 8px radius
        // that is 16 + 2.67, truncated to 18, plus padding. Width is whatever the parent's spec
        // allows.
        int height = (int) (radius * 2 + pagePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or no adapter the count is zero and nothing is drawn.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float spacing = radius * 3;
        // left is the first dot's centre. The centres span spacing × (count − 1), and that span is
        // centred. For example, width 200, spacing 24 and count 3 give (200 − 48) / 2 = 76, so the
        // dots sit at 76, 100 and 124.
        float left = (getWidth() - spacing * (count - 1)) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A currentPage outside 0 to count − 1 leaves every dot outlined.
            canvas.drawCircle(left + i * spacing, centerY, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }
}
