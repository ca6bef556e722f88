/*
 * Lists the page labels that ReportCarousel matches against to choose each page's component, one
 * object per page kind.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation

sealed class ReportCarouselOption(val path: String) {
    data object SubmissionOverview : ReportCarouselOption("Submission Overview")
    data object GradingAspects : ReportCarouselOption("Grading Aspects")
    data object Support : ReportCarouselOption("Support")
}
