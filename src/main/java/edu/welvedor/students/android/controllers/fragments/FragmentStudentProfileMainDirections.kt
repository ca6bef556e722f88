/*
 * Builds argument-free NavDirections for the four actions leaving the student profile main screen:
 * info edit, change password, security questions and privacy. Each function wraps one action id in
 * an ActionOnlyNavDirections, and the private constructor leaves these companion functions as the
 * only way in.
 */
package edu.welvedor.students.android.controllers.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

class FragmentStudentProfileMainDirections private constructor() {
  companion object {
    fun actionFragmentStudentProfileMainToFragmentStudentProfileInfoEdit(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentStudentProfileMain_to_fragmentStudentProfileInfoEdit)

    fun actionFragmentStudentProfileMainToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentStudentProfileMain_to_changePasswordFragment)

    fun actionFragmentStudentProfileMainToFragmentStudentProfileSecurityChangeQuestions():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentStudentProfileMain_to_fragmentStudentProfileSecurityChangeQuestions)

    fun actionFragmentStudentProfileMainToFragmentStudentProfileSecurityPrivacy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentStudentProfileMain_to_fragmentStudentProfileSecurityPrivacy)
  }
}
