/*
 * Pairs a coaching report entity with its attempts and merges pre-assessment question data into
 * matching attempts. mergePreassessment filters the report's questions first, then builds an extra
 * for each attempt whose arpId and test date both match.
 */
package edu.welvedor.students.mvvm.db.model.coachingReport

import edu.welvedor.students.mvvm.db.model.preassessment.PreAssessmentReportModel

data class CoachingReportModel(
    val coachingReport: CoachingReportEntity,

    val attempts: List<CoachingReportAttemptModel>?


) {
    fun mergePreassessment(preAssessmentReport: PreAssessmentReportModel): List<CoachingReportAttemptModelExtra> {
        val attemptExtras =  mutableListOf<CoachingReportAttemptModelExtra>()

        // Null attempts yield an empty list before any questions are filtered.
        if (attempts == null) {return attemptExtras}

        preAssessmentReport.filterQuestions()

        attempts.forEach { attempt ->

            if (preAssessmentReport.preAssessmentReport.arpId == attempt.coachingReportAttempt.arpId.toInt()) {
                val attemptExtra = CoachingReportAttemptModelExtra(attempt).apply {
                    attemptNumber = preAssessmentReport.preAssessmentReport.attemptNumber
                }

                // The test date may match either attemptDate or the DST date; attempts matching
                // arpId but neither date are left out.
                if (attempt.coachingReportAttempt.testDateSeconds == preAssessmentReport.preAssessmentReport.attemptDate || attempt.coachingReportAttempt.testDateSeconds == preAssessmentReport.preAssessmentReport.testDateSecondsDst) {

                    attemptExtra.qAndA = preAssessmentReport

                    attemptExtra.buildModels()
                    attemptExtra.buildGeneralConcepts()

                    attemptExtras.add(attemptExtra)
                }
            }
        }
        return attemptExtras

    }
}
