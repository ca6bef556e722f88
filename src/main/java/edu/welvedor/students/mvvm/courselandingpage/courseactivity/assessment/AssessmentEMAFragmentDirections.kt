/*
 * Builds the navigation action from the assessment screen to the task overview, carrying one
 * EmaTask in the argument Bundle under the key "emaTask". Callers get it only through the
 * companion factory, typed as NavDirections, because the data class is private.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import java.io.Serializable

class AssessmentEMAFragmentDirections private constructor() {
    private data class ActionFragmentAssessmentEMAToFragmentTaskOverview(
        val emaTask: EmaTask
    ) : NavDirections {
        /**
         * Resource id of the navigation action that this direction triggers.
         */
        override val actionId: Int = R.id.action_fragmentAssessmentEMA_to_fragmentTaskOverview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read. Parcelable wins when EmaTask
                // implements both interfaces. If it implements neither, reading arguments throws,
                // while building the direction does not.
                if (Parcelable::class.java.isAssignableFrom(EmaTask::class.java)) {
                    result.putParcelable("emaTask", this.emaTask as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EmaTask::class.java)) {
                    result.putSerializable("emaTask", this.emaTask as Serializable)
                } else {
                    throw UnsupportedOperationException(EmaTask::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionFragmentAssessmentEMAToFragmentTaskOverview(emaTask: EmaTask):
                NavDirections = ActionFragmentAssessmentEMAToFragmentTaskOverview(emaTask)
    }
}
