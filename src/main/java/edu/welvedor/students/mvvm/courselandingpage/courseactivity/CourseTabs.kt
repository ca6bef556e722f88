package edu.welvedor.students.mvvm.courselandingpage.courseactivity

/**
 * These enum cases are the tabs in the tab layout for Course Activity.
 */
enum class CourseTabs(val page: Int) {
    /**
     * page is the zero-based position of the tab in the tab layout.
     */
    OVERVIEW(0),
    ASSESSMENTS(1)
}
