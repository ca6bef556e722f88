/*
 * Base for fragments that, on tablets, give a subclass-supplied view side margins from
 * R.dimen.margin_tablet. The margins are applied on resume when the orientation differs from the
 * last one applied, and again on every rotation event. mRotationView must be set through
 * setRotationLayout for anything to happen.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.model.event.OnRotationChangeEvent;

import timber.log.Timber;

public class SheetFragment extends BaseFragment {
  protected ViewGroup mRotationView;
  /**
   * -1 matches no orientation, so the first resume applies the layout. The value changes only when
   * the tablet checks pass, so on a phone or without a view every resume checks again.
   */
  protected int mLastOrientation = -1;

  public SheetFragment() {
    super();
  }

  public SheetFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onResume() {
    super.onResume();
    int currentOrientation = getResources().getConfiguration().orientation;
    if (mLastOrientation != currentOrientation) // If the orientation is changed
      initOrientationLayout();

  }
  private void initOrientationLayout() {
    // Needs a rotation view, a tablet, and an attached activity with resources.
    if (mRotationView != null && WGUtils.isTablet(mRotationView.getContext())
        && getActivity() != null && getActivity().getResources() != null) {
      try {
        mLastOrientation = getActivity().getResources().getConfiguration().orientation; // Update tracking to the latest orientation value

        // getDimension returns pixels as a float; the cast truncates it, e.g. 24.75 becomes 24.
        int dimenSize = (int)getResources().getDimension(R.dimen.margin_tablet);
        // Both branches set the same left and right margins, zero top and bottom margins, and
        // clear the padding.
        if (mRotationView instanceof LinearLayout ) {
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRotationView.getLayoutParams();
          params.setMargins(dimenSize, 0, dimenSize, 0);
          mRotationView.setPadding( 0, 0, 0, 0 );
          mRotationView.setLayoutParams(params);
        } else {
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRotationView.getLayoutParams();
          params.setMargins(dimenSize, 0, dimenSize, 0);
          mRotationView.setPadding( 0, 0, 0, 0 );
          mRotationView.setLayoutParams(params);
        }
      } catch (Exception e) {
        // Any failure, such as layout params that are not margin params, is only
        // logged and the margins stay unchanged.
        Timber.e(e);
      }
    }
  }

  /**
   * Call before onResume so the first resume can apply the margins.
   */
  public void setRotationLayout( ViewGroup rotationLayout ) {
    mRotationView = rotationLayout;
  }

  @Override
  public void onRotationChangeEvent(OnRotationChangeEvent rotationEvent) {
    super.onRotationChangeEvent(rotationEvent);
    // Reapplies without comparing orientations and records the current one.
    this.initOrientationLayout();
  }

  @Override
  public int getFragmentLayoutResourceId() {
    return 0;
  }
}
