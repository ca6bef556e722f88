/*
 * Sliding pane layout that opens and closes its left pane from horizontal swipes.
 * onInterceptTouchEvent tracks a gesture that starts on the left view, or on the collapsed strip
 * while the pane is closed, and calls openPane or closePane once the gesture has moved far enough
 * sideways. Panel slide callbacks from the base layout are forwarded to a listener set through
 * setPanelSlideListener, and that forwarding is only hooked up in onAttachedToWindow.
 */
package edu.welvedor.students.android.view.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import edu.welvedor.students.android.R;

public class LeftOpeningPaneLayout
		extends     SlidingPaneLayout {
	
	public interface DrawerPaneListenerWGU{
		void beforeOpen();
	}
	private DrawerPaneListenerWGU mDrawerPaneListener;
			
	static final int SWIPE_THRESHOLD = 30;
    private float startX = 0, startY = 0;

	/**
	 * Set after each open or close so the next move event re-bases the start point. A continuing
	 * gesture must then travel the threshold again.
	 */
	private boolean isReset = false;
	/**
	 * Latched once a gesture moves more vertically than horizontally, and cleared only on the next
	 * down event.
	 */
	private boolean  isAxisY = false;
	
	public static final String TAG = "LeftOpeningPaneLayout";
	
	protected View leftView;
	protected View rightView;
	
	private PanelSlideListener childListener = null;
	
	public LeftOpeningPaneLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);	
		
	}
	
	public LeftOpeningPaneLayout(Context context) {
		this(context, null);
		
	}
	
	public LeftOpeningPaneLayout(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
		
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.bindViews();
		super.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
			@Override
			public void onPanelSlide(View panel, float slideOffset) {
				if(childListener != null) {
					childListener.onPanelSlide(panel, slideOffset);
				}
			}
			
			@Override
			public void onPanelOpened(View panel) {
				if(childListener != null) {
					childListener.onPanelOpened(panel);
				}
				isReset = true;
			}
			
			@Override
			public void onPanelClosed(View panel) {
				if(childListener != null) {
					childListener.onPanelClosed(panel);
				}
				isReset = true;
			}
		});
		
	}
	
	protected void bindViews() {
		// The layout needs two children: the first is the drawer and the second the content. The
		// first child gets a touch listener right away.
		if((getChildAt(0) == null) || (getChildAt(1) == null)) {
			Log.d(TAG, ": needs to have at least 2 children");
		}
		
		leftView = this.getChildAt(0);
		rightView = this.getChildAt(1);
		
		leftView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final Rect hitRect = new Rect();
		leftView.getHitRect(hitRect);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isAxisY = false;
				isReset = false;
				// -1 marks a gesture that started outside the hit area, and such a gesture is
				// never tracked.
				startX = startY = -1f;
				if(!this.isOpen()) {
					hitRect.right = this.getResources().getDimensionPixelSize(R.dimen.nav_drawer_slide_pane_min_width);
				}
				if (hitRect.contains((int) ev.getX(), (int) ev.getY())) {
					startX = ev.getX();
					startY = ev.getY();
				}
				break;
			
			case MotionEvent.ACTION_MOVE:
				if(isReset) {
					isReset = false;
					startX = ev.getX();
					startY  = ev.getY();
				}
				
				// For example, a start at x 10 and a move to x 45 pass the 30 px threshold. If y
				// moved by 50 in the same time, the gesture is treated as vertical.
				if((startX < 0) || Math.abs(startX - ev.getX()) < SWIPE_THRESHOLD) {
					break;
				}

				if(Math.abs(startX - ev.getX()) < Math.abs(startY - ev.getY())) {
					isAxisY = true;
				}

				if(isAxisY) {
					break;
				}

				if (this.isOpen()) {

					if (startX > ev.getX()) {
						this.closePane();
						// Returning true takes the rest of the gesture away from the children.
						return true;
					}
				} else {
					
					if(!this.isOpen() && (startX < ev.getX())) {
						this.openPane();
						return true;
					}
				}
				break;
		}
		return false;
	}
	
	@Override
	public void setPanelSlideListener(PanelSlideListener listener) {
		childListener = listener;
	}
	
	@Override
	protected void finalize() throws Throwable {
		childListener = null;
		super.setPanelSlideListener(null);
		super.finalize();
	}
	
	public DrawerPaneListenerWGU getInterfaceSwipe() {
		return mDrawerPaneListener;
	}

	public void setInterfaceSwipe(DrawerPaneListenerWGU interfaceSwipe) {
		mDrawerPaneListener = interfaceSwipe;
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The layout never consumes touches itself, so dragging works only through the intercept
		// logic.
		return false;
		}
}
