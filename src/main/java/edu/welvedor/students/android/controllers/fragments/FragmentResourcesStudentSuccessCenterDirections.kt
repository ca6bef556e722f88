/*
 * Gives a NavDirections factory for the single argument-free navigation action from the resources
 * screen to the contact screen.
 */
package edu.welvedor.students.android.controllers.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R

/**
 * The private constructor means callers use only the companion factory.
 */
class FragmentResourcesStudentSuccessCenterDirections private constructor() {
  companion object {
    public fun actionFragmentResourcesStudentSuccessCenterToFragmentContactWGU(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentResourcesStudentSuccessCenter_to_fragmentContactWGU)
  }
}
