/*
 * Holds current-term course and day counts as floats and turns each pair into a progress value
 * through the shared calculateProgress helper.
 */
package edu.welvedor.students.mvvm.degreeplan.model

import edu.welvedor.students.mvvm.degreeplan.degreeplancomponents.calculateProgress

data class CurrentTermProcess(val coursesCompleted: Float,
                              val totalCourses: Float,
                              val daysRemaining: Float,
                              val totalDays: Float) {

    /**
     * Passes the total first and the remaining days second, the same order courseProgress uses.
     */
    fun daysProgress(): Float {
        return calculateProgress(totalDays, daysRemaining)
    }

    fun courseProgress(): Float {
        return calculateProgress(totalCourses, coursesCompleted)
    }
}
