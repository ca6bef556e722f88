/*
 * Callbacks an adapter uses to report taps: onItemClick gets the tapped assessment,
 * onCoachingReportClick an assessment attempt.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters

import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity

interface OnItemClickListener {
    fun onItemClick(item: AssessmentEntity)

    fun onCoachingReportClick(item: AssessmentAttemptEntity)
}
