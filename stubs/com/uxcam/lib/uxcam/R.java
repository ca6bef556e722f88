// Stand-in for the R class of the UXCam library (see com.uxcam.UXCam): its one string is defined in
// the app's resources (res/values/net.xml).
package com.uxcam.lib.uxcam;

public final class R {
  public static final class string {
    public static final int password_toggle_content_description =
        edu.welvedor.students.android.R.string.password_toggle_content_description;
  }
}
