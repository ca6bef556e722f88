/*
 * Declares a view type that adds nothing to BaseView.
 */
package edu.welvedor.students.android.view.views;

public interface NeedHelpView extends BaseView {
}
