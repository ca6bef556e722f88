/*
 * Declares one shared integer constant, PERMISSION_REQUEST, for code that needs a fixed request
 * code.
 */
package edu.welvedor.students.android.utility;

public class ActivityRequestCodes {
  public static final int PERMISSION_REQUEST = 4449;
}
