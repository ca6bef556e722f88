/*
 * Holds a fixed set of activity topics as an enum, where each constant carries a lowercase,
 * sometimes dotted, key string in description. The outer class has no members of its own.
 */
package edu.welvedor.students.android.network.services

class AcademicActivityService {
    enum class TOPIC(val description: String) {
        TASKSTREAM("taskstream"),
        VITALSOURCE("vitalsource"),
        PANOPTO("panopto"),
        WGU_LIBRARY("wgulibrary"),
        COURSE_MARK_SKIPPED("course.mark.skipped"),
        COURSE_MARK_COMPLETED("course.mark.completed"),
        MENTOR_ASSESSMENT_REQUEST("mentor.assessment.request"),
        MENTOR_ASSESSMENT_TAKE("mentor.assessment.take"),
        MENTOR_ASSESSMENT_PREVIEW("mentor.assessment.preview"),
        MENTOR_ASSESSMENT_EVALUATION("mentor.assessment.evaluation"),
        /**
         * The keys of the two provisioned constants do not follow their constant names, so read
         * keys through description rather than deriving them from name.
         */
        NON_LEARNING_RESOURCE_PROVISIONED("student.cos.nonlrps.click"),
        LEARNING_RESOURCE_PROVISIONED("student.cos.lrps.click")
    }

}
