/*
 * Declares an activity on `BaseActivity` with no behavior of its own.
 */
package edu.welvedor.students.android.controllers.activities;

public class ActivityWGUBrowser extends BaseActivity {
}
