/*
 * Draws a square queue display: a filled background circle, a ring whose arc grows and shrinks as
 * it turns, and a front disc carrying the current text split by a horizontal line. onMeasure
 * forces equal width and height, and every size is derived from them. Construction reads styled
 * colors and text, builds one Paint per element and posts the creation of an endlessly repeating
 * 8-second ValueAnimator. Each animation frame updates the Dynamic angles and invalidates, so
 * onDraw repaints everything and rebuilds the disc bitmap. Attaching restarts the animator and
 * detaching cancels it.
 */
package edu.welvedor.students.android.view.flipdown;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import edu.welvedor.students.android.R;

/**
 * View to flip through numbers like a queueing system.
 */
public class FlipQueueView extends View {

    private static final String TAG = "FlipQueueView";

    /**
     * Indices into the array returned by getBackgroundCircleDimensions.
     */
    private static final int X = 0, Y = 1, RADIUS = 2;

    /**
     * Background board color.
     */
    private int mBackBoardColor = Color.parseColor("#072C6A");

    /**
     * Background board paint
     */
    private Paint mBackBoardPaint;

    /**
     * Front board color.
     */
    private int mFrontBoardColor = Color.parseColor("#4486a1");

    /**
     * Front board paint.
     */
    private Paint mFrontBoardPaint;

    /**
     * Background spinner circle color.
     */
    private int mBackSpinnerColor = Color.parseColor("#333333");

    /**
     * Paint for spinner circle.
     */
    private Paint mBackSpinnerPaint;

    /**
     * Front moving spinner color.
     */
    private int mFrontSpinnerColor = Color.parseColor("#4486a1");

    /**
     * Front moving spinner paint.
     */
    private Paint mFrontSpinnerPaint;

    /**
     * Text color.
     */
    private int mTextColor = Color.WHITE;

    /**
     * Text paint.
     */
    private Paint mTextPaint;

    /**
     * Flip board text.
     */
    private volatile String mFlipBoardText = "";

    /**
     * Middle line paint.
     */
    private Paint mFlipBoardLinePaint;

    /**
     * Dynamic properties of the spinner.
     */
    private Dynamic mDynamic = new Dynamic();

    /**
     * Spinner animator, cancelled on detach and restarted on attach.
     */
    private ValueAnimator mAnimator;

    /**
     * Class for modeling dynamic properties of the spinner.
     */
    class Dynamic {

        /**
         * Start angle in degrees.
         */
        float startAngle = 0f;

        /**
         * Sweep angle in degrees.
         */
        float sweepAngle = 90f;

        /**
         * Update the model.
         */
        public void update(final float angle) {

            // The start angle follows the animated value and the sweep doubles it, folding back
            // above 360: angle 90 gives 180, angle 180 gives 360, angle 270 gives 540 folded to
            // 180, and angle 360 gives 0. The arc opens fully over the first half turn and closes
            // over the second.
            startAngle = angle;
            sweepAngle = startAngle * 2;

            if (sweepAngle > 360)
                sweepAngle = 360 - (sweepAngle - 360);
        }
    }

    /**
     * Constructor from code.
     */
    public FlipQueueView(final Context context) {
        super(context);

        sharedConstruction(context, null, 0, 0);
    }

    /**
     * Constructor from xml.
     */
    public FlipQueueView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        sharedConstruction(context, attrs, 0, 0);
    }

    /**
     * Constructor from xml and a defined style.
     */
    public FlipQueueView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        sharedConstruction(context, attrs, defStyle, 0);
    }

    /**
     * Constructor from xml and a defined style using api 21.
     */
    public FlipQueueView(final Context context, final AttributeSet attrs, final int defStyle,
                         final int defStyleRes) {

        super(context, attrs, defStyle, defStyleRes);

        sharedConstruction(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Shared constructor for initialization.
     */
    public void sharedConstruction(final Context context, final AttributeSet attrs,
                                   final int defStyle, final int defStyleRes) {

        // Attributes are optional. The Context-only constructor passes null and only the defaults
        // apply.
        if (attrs == null) {

            Log.d(TAG, "Null attributes, using defaults");
        }

        // The attributes you want retrieved
        final TypedArray typedAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.FlipQueueView,
                defStyle, defStyleRes);

        // Extract custom attributes into member variables
        for (int i = 0; i < typedAttributes.getIndexCount(); i++) {

            int attr = typedAttributes.getIndex(i);

            // getIndex returns positions in R.styleable.FlipQueueView, so the case numbers are
            // those positions; only attributes actually set are visited, and every other field
            // keeps its initializer.
            switch (attr) {

                case 0:

                    mBackBoardColor = typedAttributes.getColor(attr, Color.parseColor("#333333"));
                    break;

                case 1:

                    mBackSpinnerColor = typedAttributes.getColor(attr, Color.parseColor("#333333"));
                    break;

                case 2:

                    mFrontBoardColor = typedAttributes.getColor(attr, Color.parseColor("#4486a1"));
                    break;

                case 3:

                    mFrontSpinnerColor = typedAttributes.getColor(attr, Color.parseColor("#4486a1"));
                    break;

                case 5:

                    mTextColor = typedAttributes.getColor(attr, Color.parseColor("#ffffff"));
                    break;

                case 4:

                    // getString may return null here, which the fallback below replaces with the
                    // resource string; an absent attribute leaves the initializer and never
                    // reaches that fallback.
                    mFlipBoardText = typedAttributes.getString(attr);
                    break;

            }

        }

        // Always recycle TypedArray after use for other views to use
        typedAttributes.recycle();

        // Now check some values
        if (mFlipBoardText == null) {
            mFlipBoardText = context.getString(R.string.global_next_upper);
        }

        // Initialization code for this custom view goes here
        mBackBoardPaint = new Paint();
        mBackBoardPaint.setColor(mBackBoardColor);
        mBackBoardPaint.setStyle(Paint.Style.FILL);
        mBackBoardPaint.setAntiAlias(true);

        mFrontBoardPaint = new Paint();
        mFrontBoardPaint.setColor(mFrontBoardColor);
        mFrontBoardPaint.setStyle(Paint.Style.FILL);
        mFrontBoardPaint.setAntiAlias(true);

        mBackSpinnerPaint = new Paint();
        mBackSpinnerPaint.setColor(mBackSpinnerColor);
        mBackSpinnerPaint.setStyle(Paint.Style.STROKE);
        mBackSpinnerPaint.setAntiAlias(true);

        mFrontSpinnerPaint = new Paint();
        mFrontSpinnerPaint.setColor(mFrontSpinnerColor);
        mFrontSpinnerPaint.setStyle(Paint.Style.STROKE);
        mFrontSpinnerPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);

        mFlipBoardLinePaint = new Paint();
        // The dividing line uses the background board color, so it reads as a gap through the
        // front disc.
        mFlipBoardLinePaint.setColor(mBackBoardColor);
        mFlipBoardLinePaint.setStyle(Paint.Style.FILL);
        mFlipBoardLinePaint.setAntiAlias(true);

        startAnimation();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measurewidth = MeasureSpec.getSize(widthMeasureSpec);

        int measureHightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHight = MeasureSpec.getSize(heightMeasureSpec);

        int desired = 0;

        // Exact width wins, then exact height, otherwise the smaller offered size, and both
        // dimensions become exactly that value; width AT_MOST 400 with height EXACTLY 300 gives
        // 300x300.
        if (measureWidthMode == MeasureSpec.EXACTLY && measurewidth > 0) {
            desired = measurewidth;
        } else if (measureHightMode == MeasureSpec.EXACTLY && measureHight > 0) {
            desired = measureHight;
        } else {
            desired = measurewidth < measureHight ? measurewidth : measureHight;
        }

        final int spec = MeasureSpec.makeMeasureSpec(desired, MeasureSpec.EXACTLY);

        super.onMeasure(spec, spec);
    }

    /**
     * Get the background circle dimensions.
     */
    private float[] getBackgroundCircleDimensions() {

        // Center plus a radius of 80% of half the height: a 400-pixel view gives (200, 200) and
        // radius 160.
        return new float[]{getWidth() / 2, getHeight() / 2, (getHeight() / 2.f) * .80f};
    }

    /**
     * Get the dimensions of the flip board.
     */
    private float getFlipBoardInnerCircleDiameter() {

        // Diameter is 77.5% of the height: 310 for a 400-pixel view, a radius of 155, just inside
        // the 160 background circle.
        return (getHeight() / 2.f) * .775f * 2f;
    }

    /**
     * Flip board.
     *
     * @return Bitmap
     */
    private Bitmap drawFlipBoard() {

        final float count = getFlipBoardInnerCircleDiameter();
        // A new bitmap is allocated on every draw, so on every animation frame; createBitmap
        // throws if the diameter truncates to zero, as it does for a view under two pixels tall.
        Bitmap b = Bitmap.createBitmap((int) count, (int) count, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        // Draw background
        final float radius = count / 2.f;

        // Draw main board
        c.drawCircle(radius, radius, radius, mFrontBoardPaint);

        // Draw the text
        setTextSizeForWidth(mTextPaint, count * 0.4f, getResources().getString(R.string.global_next_upper));

        // The size was just fitted so the resource string spans 40% of the diameter, and the shown
        // text takes that size whatever its length. Its bounds center it horizontally, and the
        // baseline sits half its height below the center line.
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(mFlipBoardText, 0, mFlipBoardText.length(), bounds);
        c.drawText(mFlipBoardText, (count - bounds.width()) / 2, radius + bounds.height() / 2.f, mTextPaint);

        // Draw the line in the middle
        mFlipBoardLinePaint.setStrokeWidth(count * 0.0125f);
        // Drawn after the text, the line crosses it at the disc's center; for a 310 diameter it is
        // 3.875 pixels thick.
        c.drawLine(0, radius, count, radius, mFlipBoardLinePaint);

        return b;
    }

    /**
     * Draw Spinner raw image.
     */
    private void drawSpinner( final Canvas canvas ) {

        // The ring's center line has a radius of 45% of the width. At width 400 that is radius
        // 180, with a 20-pixel back stroke covering 170 to 190 and a 10-pixel moving arc, clear of
        // the 160 background circle.
        final float count = getWidth() * 0.9f;

        final float sw0 = getWidth() * .05f;
        final float sw1 = getWidth() * .025f;

        mBackSpinnerPaint.setStrokeWidth(sw0);
        mFrontSpinnerPaint.setStrokeWidth(sw1);

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, count / 2.f, mBackSpinnerPaint);

        float delta = (getWidth() - count ) / 2;

        // Inset by 5% of the width on every side; taking the bottom from getHeight matches only
        // because onMeasure keeps the view square.
        RectF r = new RectF( delta, delta, getWidth() - delta, getHeight() - delta);
        canvas.drawArc( r, mDynamic.startAngle, mDynamic.sweepAngle, false, mFrontSpinnerPaint );
    }


    /**
     * Start the animation.
     */
    private void startAnimation() {

        // post defers building the animator to a later UI-thread pass, so mAnimator stays null
        // until the runnable runs; the attach and detach hooks check for that.
        post(new Runnable() {

            @Override
            public void run() {

                ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
                animator.setDuration(8000);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        final float angle = (float) animation.getAnimatedValue();

                        mDynamic.update(angle);
                        invalidate();
                    }
                });

                // RESTART jumps from 360 back to 0, which Dynamic maps to the same position with
                // zero sweep at both ends, so each new cycle continues without a visible jump.
                animator.setRepeatMode( ValueAnimator.RESTART );
                animator.setRepeatCount( ValueAnimator.INFINITE );
                animator.start();
                mAnimator = animator;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A cancelled animator reports not started, so reattaching restarts it from 0; the check
        // leaves a running animator alone.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        if (mAnimator != null) {
            mAnimator.cancel();
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        final float[] dims = getBackgroundCircleDimensions();

        // Paint order sets the layering: background circle, then spinner ring, then the front disc
        // bitmap on top.
        canvas.drawCircle( dims[X], dims[Y], dims[RADIUS], mBackBoardPaint );

        drawSpinner( canvas );

        // Center the flip board
        Bitmap b = drawFlipBoard();
        canvas.drawBitmap( b, (getWidth() - b.getWidth())/2, (getHeight() - b.getHeight())/2, null );

        super.onDraw(canvas);
    }

    /**
     * Resize a text to the desired width.
     */
    private static void setTextSizeForWidth(final Paint paint, final float desiredWidth, final String text) {

        // Measures the text at size 48 and scales linearly, since width grows in proportion to
        // size: text 96 pixels wide at 48 with a 124-pixel target gets size 62.
        final float testTextSize = 48f;
        paint.setTextSize(testTextSize);
        Rect bounds = new Rect();

        if (text != null) {

            if (paint == null) {

                throw new UnsupportedOperationException("paint is null");

            } else {

                paint.getTextBounds(text, 0, text.length(), bounds);
                paint.setTextSize(desiredWidth * testTextSize / bounds.width());
            }

        } else {

            throw new UnsupportedOperationException("text is null");
        }


    }


    /**
     * The text must not be null, since drawFlipBoard takes its length; the volatile field makes
     * the new reference visible to the drawing thread.
     */
    public void setText( final String text ) {

        Log.d( TAG, String.format( "setText(%s)", text ) );

        mFlipBoardText = text;

        invalidate();
    }

}
