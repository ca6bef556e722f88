/*
 * Draws a square circular badge: a dark outer disc, a smaller colored disc holding a centered text
 * label split by a horizontal line, and a spinner ring whose arc rotates while it grows and
 * shrinks. Colors and the label come from XML attributes in sharedConstruction, which also builds
 * the paints and posts the start of an endless ValueAnimator. Each animator tick passes its angle
 * to the Dynamic holder and invalidates the view. onDraw then repaints the discs, rebuilds the
 * label bitmap and draws the arc from Dynamic's angles. The animator is cancelled on detach and
 * restarted on attach, and setText swaps the label and triggers a redraw.
 */
package edu.welvedor.students.android.view.views;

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

import androidx.annotation.Nullable;

import edu.welvedor.students.android.R;

public class FlipQueueView extends View {
    private static final String TAG = FlipQueueView.class.getSimpleName();
    /**
     * Paints are built once in sharedConstruction from the color fields; the two spinner paints
     * get their stroke widths on every draw instead.
     */
    private Paint mBackBoardPaint, mFrontBoardPaint, mBackSpinnerPaint, mFrontSpinnerPaint, mTextPaint, mFlipBoardLinePaint;
    private int mBackBoardColor = Color.parseColor("#333333"),
            mFrontBoardColor = Color.parseColor("#4486a1"),
            mBackSpinnerColor = Color.parseColor("#333333"),
            mFrontSpinnerColor = Color.parseColor("#4486a1"),
            mTextColor = Color.parseColor("#ffffff");
    /**
     * Volatile, so a write from setText on another thread is seen by the next onDraw.
     */
    private volatile String mFlipBoardText = "";

    /**
     * Holds the arc angles shared between the animator's update listener, which writes them, and
     * drawSpinner, which reads them.
     */
    private final Dynamic mDynamic = new Dynamic();
    // Spinner animator, cancelled on detach and restarted on attach.
    private ValueAnimator mAnimator;

    public FlipQueueView(Context context) {
        super(context);
        sharedConstruction(context, null, 0, 0);
    }

    public FlipQueueView(Context context, @Nullable AttributeSet attrsSet) {
        super(context, attrsSet);
        sharedConstruction(context, attrsSet, 0, 0);
    }

    public FlipQueueView(Context context, @Nullable AttributeSet attrsSet, int defStyleAttr) {
        super(context, attrsSet, defStyleAttr);
        sharedConstruction(context, attrsSet, defStyleAttr, 0);
    }

    public FlipQueueView(Context context, @Nullable AttributeSet attrsSet, int defStyleAttr, int defStyleRes) {
        super(context, attrsSet, defStyleAttr, defStyleRes);
        sharedConstruction(context, attrsSet, defStyleAttr, defStyleRes);
    }

    /**
     * The attribute set may be null, as from the Context-only constructor. The colors keep their
     * field defaults unless the matching attribute is present.
     */
    public void sharedConstruction(Context context, @Nullable AttributeSet attrSet, int defStyleAttr, int defStyleRes) {
        // Both the explicit attributes and the default style are consulted; the loop below visits
        // only attributes that resolved to a value, so unset colors keep their field defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrSet, R.styleable.FlipQueueView, defStyleAttr, defStyleRes);

        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attrIndex = typedArray.getIndex(i);

            // Indices into R.styleable.FlipQueueView
            switch (attrIndex) {
                case 0:
                    mBackBoardColor = typedArray.getColor(attrIndex, Color.parseColor("#333333"));
                    break;

                case 1:
                    mBackSpinnerColor = typedArray.getColor(attrIndex, Color.parseColor("#333333"));
                    break;

                case 2:
                    mFrontBoardColor = typedArray.getColor(attrIndex, Color.parseColor("#4486a1"));
                    break;

                case 3:
                    mFrontSpinnerColor = typedArray.getColor(attrIndex, Color.parseColor("#4486a1"));
                    break;

                case 4:
                    mFlipBoardText = typedArray.getString(attrIndex);
                    break;

                case 5:
                    mTextColor = typedArray.getColor(attrIndex, Color.parseColor("#ffffff"));
                    break;
            }
        }
        // No value is read from the TypedArray after this, and it must be recycled before being
        // dropped.
        typedArray.recycle();

        // Set string values or defaults
        if (mFlipBoardText == null) {
            // The field starts as an empty string, so only a text attribute that resolves to null
            // reaches this fallback; an absent attribute keeps the empty label.
            mFlipBoardText = context.getString(R.string.global_next_upper);
        }

        // Setup paints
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
        // Spinner paints draw outlines; their stroke width is set in drawSpinner because it scales
        // with the view width.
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
        // The divider across the inner disc uses the outer board color rather than the front disc
        // color.
        mFlipBoardLinePaint.setColor(mBackBoardColor);
        mFlipBoardLinePaint.setStyle(Paint.Style.FILL);
        mFlipBoardLinePaint.setAntiAlias(true);

        // Runs from every constructor, so each instance animates from creation, though the
        // animator itself is created later on the UI thread.
        startAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw;

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Exact width wins, then exact height, else the smaller offered size; the same EXACTLY
        // spec is passed for both axes, forcing a square. Example: AT_MOST 400 wide and AT_MOST
        // 600 high gives 400 by 400.
        if (widthSpecMode == MeasureSpec.EXACTLY && widthSpecSize > 0) {
            minw = widthSpecSize;
        } else if (heightSpecMode == MeasureSpec.EXACTLY && heightSpecSize > 0) {
            minw = heightSpecSize;
        } else {
            minw = Math.min(widthSpecSize, heightSpecSize);
        }

        int measureSpec = View.MeasureSpec.makeMeasureSpec(minw, View.MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }

    // 0 - centerX, 1 - centerY, 2 - radius
    private float[] getBackgroundCircleDimensions() {
        // For a 200 px view this gives center (100, 100) and radius 80.
        return new float[]{getWidth() / 2f, getHeight() / 2f, (getHeight() / 2f) * 0.8f};
    }

    // Diameter of the inner board: 0.775 of half the height, doubled
    private float getFlipBoardInnerCircleDiameter() {
        // For a 200 px view this is 155, a radius of 77.5, leaving a 2.5 px ring of the back disc
        // visible around it.
        return (getHeight() / 2f) * 0.775f * 2;
    }

    // TODO - optimize the bejesus out of this!
    // TODO - resolution independent
    private Bitmap drawFlipBoard() {
        float diameter = getFlipBoardInnerCircleDiameter();

        int width = (int) diameter;
        int height = (int) diameter;
        // A new bitmap is allocated on every call, and onDraw calls this on every frame; the size
        // is truncated, so a 155.0 diameter gives a 155 by 155 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        float radius = diameter / 2;
        canvas.drawCircle(radius, radius, radius, mFrontBoardPaint);

        // The size is fitted so the global_next_upper string spans 90% of the diameter; the
        // current label is then drawn at that same size, whatever its own width.
        setTextSizeForWidth(mTextPaint, diameter * 0.9f, getResources().getString(R.string.global_next_upper));

        Rect rect = new Rect();
        mTextPaint.getTextBounds(mFlipBoardText, 0, mFlipBoardText.length(), rect);
        // The label is centered horizontally from its measured bounds, and its baseline sits half
        // the bounds height below the center, which roughly centers the glyph box vertically.
        float xText = (diameter - rect.width()) / 2f;
        float yText = rect.height() / 2f;
        canvas.drawText(mFlipBoardText, xText, radius + yText, mTextPaint);

        // The stroke is 1.25% of the diameter; the line is drawn after the text, so it crosses
        // over the label.
        mFlipBoardLinePaint.setStrokeWidth(diameter * 0.0125f);
        canvas.drawLine(0, radius, diameter, radius, mFlipBoardLinePaint);

        return bitmap;
    }

    private void drawSpinner(Canvas canvas) {
        // The ring diameter is 0.9 of the width; for 200 px this gives radius 90, a back stroke of
        // 10 and a front stroke of 5.
        float frontDiameter = getWidth() * 0.9f;
        float backStrokeWidth = getWidth() * 0.05f;
        float frontStrokeWidth = getWidth() * 0.025f;

        mBackSpinnerPaint.setStrokeWidth(backStrokeWidth);
        mFrontSpinnerPaint.setStrokeWidth(frontStrokeWidth);

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, frontDiameter / 2f, mBackSpinnerPaint);

        // The arc bounds are inset by 0.05 of the width on all sides, giving (10, 10, 190, 190)
        // for a 200 px square; the bottom uses the height, so the arc lines up with the back
        // circle only when the view is square, as onMeasure makes it.
        float leftOffset = ((getWidth() - frontDiameter) / 2f);
        canvas.drawArc(new RectF(leftOffset, leftOffset, getWidth() - leftOffset, getHeight() - leftOffset), mDynamic.startAngle, mDynamic.sweepAngle, false, mFrontSpinnerPaint);
    }

    private void startAnimation() {
        // post defers creation to the UI thread's queue, so mAnimator stays null until this
        // runnable runs; the attach handler checks for that.
        this.post(() -> {
            // One pass sweeps 0 to 360 degrees linearly over 3 seconds and restarts forever.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 360f);
            valueAnimator.setDuration(3000L);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                float degrees = (Float) animation.getAnimatedValue();
                mDynamic.update(degrees);
                // Each tick schedules onDraw, which reads the angles just stored in mDynamic.
                FlipQueueView.this.invalidate();
            });
            valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.start();
            mAnimator = valueAnimator;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelling on detach leaves the animator not started, so it resumes here; the isStarted
        // check keeps a running animator from being restarted from zero.
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            // Stops the update listener from invalidating a view that is no longer attached to a
            // window.
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] dimensions = getBackgroundCircleDimensions();
        canvas.drawCircle(dimensions[0], dimensions[1], dimensions[2], mBackBoardPaint);
        Bitmap bitmap = drawFlipBoard();
        // The bitmap is centered with integer division: a 201 px view and a 155 px bitmap give an
        // offset of 46 / 2 = 23.
        canvas.drawBitmap(bitmap, (getWidth() - bitmap.getWidth()) / 2, (getHeight() - bitmap.getHeight()) / 2, null);
        drawSpinner(canvas);
        super.onDraw(canvas);
    }

    /* Function to set the font size according to the barer width */
    private static void setTextSizeForWidth(Paint paint, float desiredWidth,
                                            String text) {

        // Pick a reasonably large value for the test. Larger values produce
        // more accurate results.
        final float testTextSize = 48f;
        // The label is measured at 48 and the size is scaled linearly, assuming width grows in
        // proportion to text size. Example: 120 px wide at 48 with a 139.5 px target gives 48 *
        // 139.5 / 120 = 55.8.
        paint.setTextSize(testTextSize);
        Rect bounds = new Rect();
        if (text == null) {
            throw new UnsupportedOperationException("text is null");
        }
        paint.getTextBounds(text, 0, text.length(), bounds);

        // Calculate the desired size as a proportion of our testTextSize.
        float desiredTextSize = testTextSize * desiredWidth / bounds.width();

        // Set the paint for that size.
        paint.setTextSize(desiredTextSize);

    }

    public void setText(String text) {
        Log.d(TAG, String.format("setText(%s)", text));
        // The string is stored as given; the next onDraw measures it and draws it at the size
        // fitted in drawFlipBoard.
        mFlipBoardText = text;
        invalidate();
    }

    // Supports flipQueueView
    class Dynamic {
        /**
         * These initial angles are used only until the animator's first tick.
         */
        float startAngle = 0f, sweepAngle = 90f;

        public void update(final float degrees) {
            // The arc's start follows the animator directly, so the arc rotates once per pass.
            this.startAngle = degrees;

            // The sweep doubles the angle and folds back past 360, so it grows from 0 to 360 over
            // the first half of a pass and shrinks back to 0 over the second. Example: degrees 270
            // gives 540, which folds to 360 - 180 = 180.
            this.sweepAngle = degrees * 2f;

            if (this.sweepAngle > 360) {
                this.sweepAngle = 360 - (this.sweepAngle - 360);
            }
        }
    }
}
