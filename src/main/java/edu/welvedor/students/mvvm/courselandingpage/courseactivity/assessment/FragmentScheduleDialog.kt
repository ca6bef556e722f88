/*
 * Shows a confirmation dialog for an assessment appointment and reports the user's choice through
 * fragment results. onCreateDialog reads an AssessmentAlertDialogMembers parcelable from the
 * arguments under ASSESSMENT_OBJECT, fills the name, date, time and length views from it, and
 * wraps that layout in an AlertDialog. Callers must put that parcelable into the arguments before
 * the dialog is created. They hear the outcome by listening for the "confirm" and "dismiss" keys
 * on the parent fragment manager.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.uxcam.UXCam
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.DialogFragmentAssessmentScheduledBinding
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentAlertDialogMembers
import edu.welvedor.students.mvvm.extensions.visible

class FragmentScheduleDialog : DialogFragment() {

  /**
   * The binding is assigned only inside onCreateDialog, so reading it earlier throws.
   */
  lateinit var binding: DialogFragmentAssessmentScheduledBinding
  private lateinit var mAssessmentAlertDialogMembers: AssessmentAlertDialogMembers

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    UXCam.tagScreenName("FragmentScheduleDialog")
    binding = DialogFragmentAssessmentScheduledBinding.inflate(layoutInflater)
    // The appointment details are required; missing arguments fail fast
    mAssessmentAlertDialogMembers = arguments?.run {
      // The typed getParcelable overload exists only from API 33. Older devices use the untyped
      // call with a safe cast, so an object of the wrong type becomes null and the !! below
      // throws.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(ASSESSMENT_OBJECT, AssessmentAlertDialogMembers::class.java)
      } else {
        getParcelable(ASSESSMENT_OBJECT) as? AssessmentAlertDialogMembers
      }
    }!!
    binding.llHeader.visible()
    binding.tvName.text = mAssessmentAlertDialogMembers.assessmentName
    binding.tvDate.text = mAssessmentAlertDialogMembers.getDateTimeUtcToLongDateFormat()
    binding.tvTime.text = mAssessmentAlertDialogMembers.getTimeSuffixedTimeFormat()
    // The length line is the test time followed by a fixed suffix; for example, a value of 45
    // shows as "45 Minutes".
    binding.tvLength.text = String.format("%s Minutes", mAssessmentAlertDialogMembers.mTestTime)
    val alertDialogBuilder = AlertDialog.Builder(requireContext())
    // Both buttons send an empty Bundle, so a listener learns the choice only from the result key:
    // "confirm" for schedule and "dismiss" for change time.
    alertDialogBuilder.setTitle(getString(R.string.confirm_your_appointment))
        .setPositiveButton(R.string.schedule) { dialogInterface: DialogInterface, i: Int ->
          setFragmentResult("confirm", Bundle.EMPTY)
        }.setNegativeButton(R.string.change_time) { dialogInterface: DialogInterface, i: Int ->
          setFragmentResult("dismiss", Bundle.EMPTY)
          dismiss()
        }.setView(binding.root)
    // The DialogFragment shows and manages the returned dialog, and the inflated binding root is
    // its content view.
    return alertDialogBuilder.create()
  }

  companion object{
    /**
     * This is the argument key under which callers must store the AssessmentAlertDialogMembers
     * parcelable.
     */
    const val ASSESSMENT_OBJECT = "assessmentObject"
  }
}
