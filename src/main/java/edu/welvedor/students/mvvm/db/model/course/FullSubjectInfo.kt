/*
 * Pairs one subject row with its topics, each carrying its activities.
 */
package edu.welvedor.students.mvvm.db.model.course

data class FullSubjectInfo(
    val subjectEntity: SubjectEntity,
    val topics: List<FullTopicInfo>
)
