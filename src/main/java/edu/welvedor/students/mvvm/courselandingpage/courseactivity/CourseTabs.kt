package edu.welvedor.students.mvvm.courselandingpage.courseactivity

/**
 * These enum cases are the tabs in the tab layout for Course Activity.
 */
enum class CourseTabs(val page: Int, val title: String, val testTag: String) {
    /**
     * page is the zero-based position of the tab in the tab layout.
     */
    OVERVIEW(0, "Overview", "course_overview_tab"),
    ASSESSMENTS(1, "Assessments", "course_assessments_tab")
}
