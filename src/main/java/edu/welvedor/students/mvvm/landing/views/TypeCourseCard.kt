/*
 * Names two course card kinds: home view and degree plan.
 */
package edu.welvedor.students.mvvm.landing.views

enum class TypeCourseCard {
    HOME_VIEW_COURSE_CARD,
    DEGREE_PLAN_COURSE_CARD
}
