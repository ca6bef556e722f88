/*
 * Top-level string constants naming load-time traces, imported by name with no holder object.
 */
package edu.welvedor.students.mvvm.utils

const val HOME_LOAD_TIME = "home_load_time"
const val ACTIVITY_COURSE_LOAD_TIME = "activity_course_load_time"
const val LEGACY_ACTIVITY_COURSE_LOAD_TIME = "legacy_activity_course_load_time"
const val ASSESSMENT_SCHEDULE_LOAD_TIME = "assessment_schedule_load_time"
const val TASK_OVERVIEW_LOAD_TIME = "task_overview_load_time"
