/*
 * Draws one navigation entry of the side drawer: an icon and a title taken from required custom
 * XML attributes, tinted with one colour when selected and another otherwise. It listens on the
 * default EventBus. A back-stack event selects the button whose title text equals the shown
 * fragment's toolbar title. A drawer slide event turns the slide offset into an alpha, which
 * WGUtils.changeColorAlpha combines with the base colour for the title. Both handlers recompute
 * the cached colour and invalidate, and dispatchDraw applies it after the children have drawn.
 */
package edu.welvedor.students.android.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.HomeActivity;
import edu.welvedor.students.android.legacy.util.WGUtils;

import javax.annotation.Resource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrawerNavButtonWidget extends FrameLayout {
	
	/**
	 * Resource ids read from the styleable in the constructor. Both must be set in XML, because a
	 * missing one defaults to -1 and aborts construction.
	 */
	@Resource
	public final int stringId;
	@Resource
	public final int iconId;
	
	private ImageView iconImage;
	private TextView titleText;
	
	private final int selectedFilterColor;
	private final int defaultFilterColor;
	private int currentColor;
	private int alpha = 0xFF;
	/**
	 * Kept apart from the View's built-in selected state, since setSelected and isSelected are
	 * overridden to use only this flag.
	 */
	private boolean isSelected = false;
	
	public static final String TAG = "DrawerNavButtonWidget";

	public DrawerNavButtonWidget(Context context) {
		this(context, null);
	}

	public DrawerNavButtonWidget(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}
	
	public DrawerNavButtonWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		if(this.isInEditMode()) {
			inflater.inflate(R.layout.widget_drawer_nav_button, this);
		} else {
			this.addView(inflater.inflate(R.layout.widget_drawer_nav_button, null));
		}
		
		selectedFilterColor = this.getContext().getResources().getColor(R.color.wgu_liberty);
		defaultFilterColor = this.getContext().getResources().getColor(R.color.wgu_stone);
		
		iconImage = (ImageView) this.findViewById(R.id.component_drawer_nav_button_iconImage);
		titleText = (TextView) this.findViewById(R.id.component_drawer_nav_button_titleText);
		
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs, R.styleable.DrawerNavButtonWidget, defStyle, 0);
		try {
			// styleable index 1: title string, index 0: icon
			stringId = a.getResourceId(1, -1);
			iconId = a.getResourceId(0, -1);
			
			// Checked inside try so the finally block still recycles the TypedArray when
			// construction fails.
			if(stringId < 0 || iconId < 0) {
				throw new RuntimeException("stringId and iconId need to be set in the custom attributes");
			}
		} finally {  
			a.recycle();
		}
		
		this.titleText.setText(stringId);
		this.iconImage.setImageResource(iconId);
		this.calculateColor();
		
		// Registered here as well as in onAttachedToWindow. The isRegistered check there avoids a
		// second registration, which EventBus rejects with an exception.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The icon's filter uses the plain base colour, while only the title gets the colour from
		// calculateColor.
		iconImage.clearColorFilter();
		titleText.setTextColor(currentColor);
		iconImage.setColorFilter(isSelected ? selectedFilterColor : defaultFilterColor);
	}
	
	private void calculateColor() {
		int baseColor = isSelected ? selectedFilterColor : defaultFilterColor;
		currentColor = WGUtils.changeColorAlpha(alpha, baseColor);
	}
	
	@Subscribe
	public void onFragmentBackStackEvent(HomeActivity.FragmentBackStackEvent e) {
		// A fragment without a toolbar title leaves the selection unchanged. Otherwise the state
		// only flips when it differs, so a repeated event causes no extra recalculation or redraw.
		if (e.fragment.getToolbarTitle() == null) return;
		if (e.fragment.getToolbarTitle().equals(titleText.getText())) {
			if (!isSelected) changeSelectionState(true);
		} else {
			if (isSelected) changeSelectionState(false);
		}
	}
	
	private void changeSelectionState(boolean isSelected) {
		this.isSelected = isSelected;
		calculateColor();
		invalidate();
	}
	
	@Subscribe
	public void onNavDrawerSlideEvent(DrawerOpeningPaneWidget.DrawerPaneSlideEvent e) {
		// An offset of 0.5 gives (int) 127.5 = 127, an offset of 0 gives 0, and an offset of 1
		// gives 255.
		alpha = (int) (e.getOffset() * 0xFF);
		calculateColor();
		invalidate();
	}
	
	public class DrawerNavButtonEvent {
		public final DrawerNavButtonWidget sender;
		
		public DrawerNavButtonEvent(DrawerNavButtonWidget sender) {
			Log.d(TAG, this.getClass().getSimpleName() + " event sent.");
			this.sender   = sender;
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	@Override
	protected void finalize() throws Throwable {
		this.setOnClickListener(null);
		EventBus.getDefault().unregister(this);
		super.finalize();
	}

	@Override
	public void setSelected(boolean selected) {
		changeSelectionState(selected);
	}

	@Override
	public boolean isSelected() {
		return this.isSelected;
	}
}
