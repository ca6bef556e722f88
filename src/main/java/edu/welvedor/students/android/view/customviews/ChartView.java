/*
 * Draws a ring chart whose slices are sized by their share of the summed slice values, and reports
 * taps on them. onDraw rebuilds each slice's Path and bounding Region from the current size,
 * padding and inner-circle ratio, then paints it. onTouchEvent hit-tests those same paths, so it
 * skips hit-testing until the first draw has filled them. A press records the slice index, and a
 * release over that same slice notifies the listener.
 */
package edu.welvedor.students.android.view.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import edu.welvedor.students.android.R;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {

	private List<Slice> mSlices = new ArrayList<Slice>();
	
	private Paint mPaint = new Paint();
	
	private OnSliceClickedListener mListener;
	
	/**
	 * Index of the slice under the last ACTION_DOWN, or -1 when none; reset on every ACTION_UP and
	 * ACTION_CANCEL.
	 */
	private int mSelectedIndex = -1;
	
	/**
	 * Set once onDraw has built every slice path and region; until then touch events skip
	 * hit-testing.
	 */
	private boolean mDrawCompleted = false;
	
	private RectF mRectF = new RectF();
	
	private Bitmap mBackgroundImage = null;
	
	private Point mBackgroundImageAnchor = new Point(0, 0);
	
	private boolean mBackgroundImageCenter = false;
	
	/**
	 * Read as a fraction of 255: inner radius = mInnerCircleRatio * radius / 255, so 0 gives a
	 * full pie, 255 an empty ring, and 128 with radius 100 about 50.2.
	 */
	private int mInnerCircleRatio;
	
	/**
	 * Used twice in onDraw: subtracted from the outer radius in pixels, and added to each start
	 * angle while taken off each sweep in degrees, leaving a gap between slices.
	 */
	private int mPadding;
	
	// Notified when a slice is pressed
	public interface OnSliceClickedListener {
		void onClick(int position);
	}

	public ChartView(Context context) {
		this(context, null);
	}
	
	public ChartView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);	
	}
	
	public ChartView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet);

		TypedArray attrs = context.getTheme().obtainStyledAttributes(attributeSet, 
				R.styleable.ChartView, 
				0, 0);
		mInnerCircleRatio = attrs.getInt(0, 0);
		mPadding = attrs.getDimensionPixelSize(1, 0);
		attrs.recycle();
	}

	@Override
	public void onDraw(Canvas canvas) {

		// START SETUP DRAWING TOOL/SOURCE
		canvas.drawColor(Color.TRANSPARENT);
		mPaint.reset();
		mPaint.setAntiAlias(true);
		
		// DRAW BACKGROUND
		if (mBackgroundImage != null) {
			if (mBackgroundImageCenter) {
				mBackgroundImageAnchor.set(this.getWidth() / 2 - mBackgroundImage.getWidth() / 2, this.getHeight() / 2 - mBackgroundImage.getHeight() / 2);
			}
			canvas.drawBitmap(mBackgroundImage, mBackgroundImageAnchor.x, mBackgroundImageAnchor.y, mPaint);
		}

		// PREPARE TO DRAW
		float centerX = getWidth()/2;
		float centerY = getHeight()/2;
		float radius = centerX > centerY ? centerY : centerX;
		radius -= mPadding;
		float innerCircleRadius = mInnerCircleRatio * radius / 255;
		
		float totalValue = 0;
		for (Slice slice : mSlices){
			totalValue += slice.getValue();
		}
		
		// DRAW SLICES
		float currentStartAngle = 270;
		// Slices start at 270 degrees, the top of the circle, and run clockwise; each sweep is
		// value / total * 360, so values 1 and 3 give 90 and 270 degrees.
		for (Slice slice : mSlices){
			Path slicePath = slice.getPath();
			slicePath.reset();
			mPaint.setColor(slice.getColor());
			
			// External circle is START
			float sweepAngle = (slice.getValue() / totalValue * 360);
			mRectF.set(centerX-radius, centerY-radius, centerX+radius, centerY+radius);
			createArc(slicePath, mRectF, sweepAngle, currentStartAngle + mPadding, sweepAngle - mPadding );
			
			// Linear line drawn and closed
			// Inner circle is END
			mRectF.set(centerX-innerCircleRadius, centerY-innerCircleRadius, centerX+innerCircleRadius, centerY+innerCircleRadius);
			// The inner arc is traced backward from the outer arc's end angle with a negative
			// sweep, so close() joins both ends into one ring segment; with padding 4 a 90-degree
			// slice spans 274 to 360.
			createArc(slicePath, mRectF, sweepAngle, currentStartAngle + mPadding + (sweepAngle - mPadding), -(sweepAngle - mPadding) );
			
			slicePath.close();

			// The region is the bounding square of the outer circle; onTouchEvent uses it as the
			// clip for Region.setPath.
			slice.getRegion().set((int)(centerX-radius), (int)(centerY- radius), (int)(centerX+radius), (int)(centerY+radius));

			canvas.drawPath(slicePath, mPaint);
			currentStartAngle += sweepAngle;	
		}
		
		mDrawCompleted = true;
		
	}

	// Drawing Full Arc requires the use of addArc for reliable continuity
	// Drawing Partial Arc requires the use of arcTo or closed sections won't render
	private void createArc(Path path, RectF arc, float sweepAngle, float startAngle,
			float sweepDistance) {
		// sweepAngle is the slice's full sweep, not the shortened distance; it reaches 360 only
		// for a slice holding the whole total, compared with a tolerance because it comes from
		// float division.
		if (Math.abs(sweepAngle - 360) < 0.0000001) {
			path.addArc(arc, startAngle, sweepDistance);
		} 
		else {
			path.arcTo(arc, startAngle, sweepDistance);
		}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (mDrawCompleted){
			Point p = new Point();
			p.x = (int) event.getX();
			p.y = (int) event.getY();
			
			int firstItemInPath = 0;
	        Region r = new Region();

	        for (Slice slice : mSlices) {
	        	r.setPath(slice.getPath(), slice.getRegion());
	        	
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (r.contains(p.x, p.y)) {
						mSelectedIndex = firstItemInPath;
						this.postInvalidate();
					} 
					break;
				case MotionEvent.ACTION_UP:
					// Fires only when the release lands on the slice that got the press; this case
					// falls through to default, which only breaks.
					if (firstItemInPath == mSelectedIndex && mListener != null && r.contains(p.x, p.y)){
						mListener.onClick(mSelectedIndex);
					}

				default:
					break;
				}
	        	firstItemInPath++;
	        }
		}
			
		// A release with no pressed slice, including one before the first draw, reports -1.
		if (MotionEvent.ACTION_UP == event.getAction() && 
				mSelectedIndex == -1 &&
				mListener != null){
			mListener.onClick(-1);
		}

		if (MotionEvent.ACTION_UP ==  event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()){
			mSelectedIndex = -1;
			this.postInvalidate();
		}

		// Returning true keeps the view receiving the rest of the gesture, which the release
		// handling needs.
		return true;
	}
	
	public Bitmap getBackgroundBitmap() {
		return mBackgroundImage;
	}

	public void setBackgroundBitmap(Bitmap backgroundImage, int anchorX, int anchorY) {
		mBackgroundImage = backgroundImage;
		mBackgroundImageAnchor.set(anchorX, anchorY);
		mBackgroundImageCenter = false;
		this.postInvalidate();
	}
	
	/**
	 * Centered mode: onDraw recomputes the anchor from the view and bitmap sizes on every draw.
	 */
	public void setBackgroundBitmap(Bitmap bitmap) {
		mBackgroundImageCenter = true;
		mBackgroundImage = bitmap;
		this.postInvalidate();
	}
	
	public void setPadding(int padding) {
		this.mPadding = padding;
		this.postInvalidate();
	}
	
	public void setInnerCircleRatio(int ratio) {
		this.mInnerCircleRatio = ratio;
		this.postInvalidate();		
	}
	
	public List<Slice> getSlices() {
		return mSlices;
	}

	public void setSlices(List<Slice> slices) {
		this.mSlices = slices;
		this.postInvalidate();
	}
	
	public Slice getSlice(int index){
		return mSlices.get(index);
	}

	public void addSlice(Slice slice) {
		this.mSlices.add(slice);
		this.postInvalidate();
	}
		
	public void setOnSliceClickedListener(OnSliceClickedListener listener) {
		this.mListener = listener;
	}
	
	public void removeSlices(){
		mSlices.clear();
		this.postInvalidate();
	}
}
