package edu.welvedor.students.mvvm.landing.views

import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity

object CourseCard {
    const val COURSE_CARD_TITLE = "courseTitle"
    const val COURSE_CARD_BUTTON = "courseGoButton"
    const val COURSE_CARD_BUTTON_TEXT = "courseGoButtonText"
    /**
     * Positional arguments: only the first and twenty-third are strings, arguments five and ten to
     * twelve are false, and the rest are null.
     */
    val fullTermCourseDummyData = TermCourseEntity(
        "202311", null, null, null, false, null, null, null, null, false,
        false, false, null, null, null, null, null, null, null, null,
        null, null, "0", null, null, null, null, null, null, null,
        null, null
    )
}
