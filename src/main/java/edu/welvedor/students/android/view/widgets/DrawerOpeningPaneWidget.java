package edu.welvedor.students.android.view.widgets;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.HomeActivity;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.utility.MetricsManager;
import edu.welvedor.students.android.view.customviews.RoundedImageView;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;

import org.greenrobot.eventbus.EventBus;

public class DrawerOpeningPaneWidget
        extends LeftOpeningPaneLayout {
    
    private final int drawerMinWidth = this.getContext().getResources().getDimensionPixelSize(R.dimen.nav_drawer_slide_pane_min_width);
    private FrameLayout wrapperLayout;
    private LinearLayout drawerLayout;
    private RoundedImageView avatarImage;
    private final int avatarStartMargin = this.getContext().getResources().getDimensionPixelSize(R.dimen.drawer_view_padding);
    private ProfileCardWidget profileCardWidget;
    private TextView nameText;
    private TextView programText;
    private LinearLayout profileLayout;
    private ScrollView navScrollView;
    private TextView copyrightText;
    
    private boolean isOpen  = false;
    @SuppressWarnings("unused")
    private FrameLayout fragmentLayout;
    /**
     * Lower bound for the card's scale, so the collapsed card never shrinks below 32.5 percent.
     */
    private static final float MIN_OFFSET = 0.325f;
    /**
     * True for the first slide callback after construction and after each open or close, and sent
     * as the event's first-pass flag.
     */
    private boolean isFirstEvent = true;
    private boolean isDrawerHidden = false;
    /**
     * offset is the latest slide offset and lastOffset is the one seen at the previous draw.
     * onDraw animates only when they differ.
     */
    private float offset = -1f;
    private float lastOffset = -1f;
    
    public DrawerOpeningPaneWidget(Context context) {
        this(context, null);
    }
    
    public DrawerOpeningPaneWidget(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    
    public DrawerOpeningPaneWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setShadowResourceLeft(R.drawable.pane_shadow);
        this.setEnabled(false);
        
        this.isOpen = this.isOpen();
        offset = 0.0f;
        
        // The base class overrides setPanelSlideListener to store this as a child listener. These
        // callbacks therefore only run once the base class has installed its own listener in
        // onAttachedToWindow.
        this.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                EventBus.getDefault().post(new DrawerPaneSlideEvent(slideOffset, isOpen, isFirstEvent));
                isFirstEvent = false;
                offset = slideOffset;
            }
            
            @Override
            public void onPanelOpened(View panel) {
                isOpen = true;
                isFirstEvent = true;
            }
            
            @Override
            public void onPanelClosed(View panel) {
                isOpen = false;
                isFirstEvent = true;
            }
        });
    }
    
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        float targetOffset;
        // Re-applies the fully open or fully closed layout for the new configuration and posts the
        // matching offset to subscribers.
        if(this.isOpen()) {
            targetOffset = 1.0f;
        } else {
            targetOffset = 0.0f;
        }
        this.animate(targetOffset);
        EventBus.getDefault().post(new DrawerPaneSlideEvent(targetOffset, isOpen, isFirstEvent));
    }
    
    /**
     * Carries the slide offset, the open flag at the time the slide began, and whether this is the
     * first callback of that slide.
     */
    public class DrawerPaneSlideEvent {
        private float offset;
        private boolean isOpening;
        private boolean isFirstPass;
        
        public float getOffset() {
            return offset;
        }
        
        public boolean isOpening() {
            return isOpening;
        }
        
        public boolean isFirstPass() {
        	return isFirstPass;
        }
        
        public DrawerPaneSlideEvent(float offset, boolean isOpening, boolean isFirstPass) {
            this.offset = offset;
            this.isOpening = isOpening;
            this.isFirstPass = isFirstPass;
        }
    }
    
    private void animate(float offset) {
        animateProfileCard(offset);
        animateDrawer(offset);
    }
    
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (lastOffset != offset) {
            animate(offset);
        }
        lastOffset = offset;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The drawer starts closed on each attach.
        this.closePane();
    }
    
    @Override
    protected void bindViews() {
        super.bindViews();
        // Child views are looked up only once. Later calls, such as from showHideDrawer or a
        // re-attach, only refresh the base class's left and right views.
        if(profileLayout != null) { return; }
        
        ViewManagerTools.initKeyBoardSelectable(avatarImage = (RoundedImageView) findViewById(R.id.widget_drawer_profile_avatarImage));
        nameText = (TextView) this.findViewById(R.id.widget_drawer_profile_nameText);
        programText = (TextView) this.findViewById(R.id.widget_drawer_profile_programText);
        profileLayout = (LinearLayout) this.findViewById(R.id.widget_drawer_profile_mainLayout);
        profileCardWidget = (ProfileCardWidget) this.findViewById(R.id.activity_home_profileCard);
        navScrollView = (ScrollView) this.findViewById(R.id.layout_nav_drawer_navSrollView);
        copyrightText = (TextView) this.findViewById(R.id.layout_nav_drawer_copyrightText);
        fragmentLayout = (FrameLayout) this.findViewById(R.id.activity_home_fragmentLayout);
        wrapperLayout = (FrameLayout) this.findViewById(R.id.activity_home_wrapperLayout);
        drawerLayout = (LinearLayout) this.findViewById(R.id.activity_home_drawerLayout);
    }
    
    private void animateDrawer(float offset) {
        copyrightText.animate().cancel();
        navScrollView.animate().cancel();
        
        copyrightText.animate().setDuration(0).alpha(offset).start();
        
        if(!this.isOpen) {
            navScrollView.smoothScrollTo(0, 0);
        }
        
        ViewGroup.LayoutParams scrollLayoutParams = navScrollView.getLayoutParams();
        scrollLayoutParams.height = (int) calculateScrollViewHeight();
        WGUtils.resetView(navScrollView);
        
        // getHitRect includes the card's scale, so the list is placed right below the card's
        // current scaled bottom.
        Rect cardBottom = new Rect();
        profileCardWidget.getHitRect(cardBottom);
        navScrollView.setY(cardBottom.bottom);
        navScrollView.invalidate();
    }
    
    private void animateProfileCard(float offset) {
        float minSize  = MIN_OFFSET;
        float shift    = 0.25f;
        // Scale is offset plus 0.25, clamped to between 0.325 and 1. An offset of 0 gives 0.325
        // and 0.5 gives 0.75. An offset of 0.9 would give 1.15 but is capped at 1.
        float scale =   Math.min(((offset + shift) < minSize ? minSize : (offset + shift)), 1.0f);
        
        // Pivot values are pixels, so a pivot of at most 1 keeps the card scaling toward its
        // top-left corner.
        profileCardWidget.setPivotY(scale);
        profileCardWidget.setPivotX(scale);
        profileCardWidget.setScaleX(scale);
        profileCardWidget.setScaleY(scale);
        
        float reverseOffset = 1.0f - offset;
        float absOffset = Math.abs(reverseOffset);
        
        float translationX;
        float translationY;
        
        if (isOpen) {
            Rect avatarExtent = new Rect();
            profileCardWidget.getHitRect(avatarExtent);
            
            // The sum is halved in integer arithmetic before scaling. For example, a 100 px strip
            // and a 15 px margin give 57, which is multiplied by 1 minus the offset, so the shift
            // vanishes when the drawer is fully open.
            translationX = (drawerMinWidth + avatarStartMargin) / 2 * absOffset;
            translationY = absOffset * ((avatarExtent.bottom - avatarExtent.top) / 2);
        } else {
            // While closed, the current translation is multiplied by 1 minus the offset on each
            // pass, and the Y shift is set equal to the X shift.
            translationX = absOffset * avatarImage.getTranslationX();
            translationY = translationX;
        }
        
        avatarImage.setTranslationX(translationX);
        avatarImage.setTranslationY(translationY);
        
        float tempOffset;
        
        // Name and program stay fully transparent below an offset of 0.4, then their alpha jumps
        // to the offset. So 0.39 hides them and 0.4 shows them at 40 percent.
        if(offset < 0.4f) {
            tempOffset = 0.0f;
        } else {
            tempOffset = offset;
        }
        
        nameText.animate().setDuration(0).alpha(tempOffset).start();
        programText.animate().setDuration(0).alpha(tempOffset).start();
    }
    
    private float calculateScrollViewHeight() {
        Rect profileDimensions = new Rect();
        profileCardWidget.getHitRect(profileDimensions);
        
        // The context must be a HomeActivity with a support action bar, or the cast or the height
        // lookup throws.
        int toolbarHeight = ((HomeActivity) this.getContext()).getSupportActionBar().getHeight();
        @SuppressWarnings("unused")
        int navbarHeight = MetricsManager.instance((HomeActivity) this.getContext()).getNavBarHeight();
        
        // For example, an app height of 1800 px, a card 400 px high and a 150 px toolbar leave
        // 1250 px for the list.
        return   MetricsManager.instance((HomeActivity) this.getContext()).getAppHeight()
                - (profileDimensions.bottom - profileDimensions.top)
                - toolbarHeight;
    }
    
    public void showHideDrawer(boolean show) {
        // Binds the children first if that has not happened yet.
        if(leftView == null) {
            this.bindViews();
            if(leftView == null) { return; }
        }
        
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if(show) {
            // Shifting the content right by the strip width keeps the collapsed drawer visible
            // beside it. A zero margin lets the content cover the drawer.
            params.setMargins(this.getResources().getDimensionPixelSize(R.dimen.nav_drawer_slide_pane_min_width), 0, 0, 0);
            isDrawerHidden = false;
            Log.d(TAG, "Showing LeftPane");
        } else {
            params.setMargins(0,0,0,0);
            this.closePane();
            // isDrawerHidden is set here and cleared when the drawer is shown again. While it is
            // set, openPane always returns false.
            isDrawerHidden = true;
            Log.d(TAG, "Hiding LeftPane");
        }
        rightView.setLayoutParams(params);
        rightView.invalidate();
        leftView.invalidate();
        this.invalidate();
    }

    @Override
    public boolean openPane() {
        // The beforeOpen hook runs even when the hidden flag then blocks the open.
        if(getInterfaceSwipe() != null){
            getInterfaceSwipe().beforeOpen();
        }
        return !isDrawerHidden && super.openPane();
    }

    @Override
    public boolean closePane() {
            // Closing calls the same beforeOpen hook as opening.
            if(getInterfaceSwipe() != null){
                getInterfaceSwipe().beforeOpen();
            }
            return super.closePane();
    }
}
