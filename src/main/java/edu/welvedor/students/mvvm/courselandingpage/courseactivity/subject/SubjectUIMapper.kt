/*
 * Joins a subject's short and full descriptions into one string with a space between them, turning
 * a null or empty part into empty text.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.subject

import edu.welvedor.students.mvvm.db.model.course.SubjectEntity

class SubjectUIMapper(private var mSubjectsEntity: SubjectEntity) {


    /**
     * The space is always present, so when both descriptions are empty the result is a single
     * space.
     */
    fun getHtmlData(): String {
        return "${
            if (mSubjectsEntity.shortDescription.isNullOrEmpty()) "" else mSubjectsEntity.shortDescription
        } ${
            if (mSubjectsEntity.fullDescription.isNullOrEmpty()) "" else mSubjectsEntity.fullDescription
        }"
    }
}
