/*
 * Holds one course's planning-tool details. Only courseCode has a default, so every other property
 * must be passed, though any of them may be null.
 */
package edu.welvedor.students.android.model.entity.assessment

data class CoursePlanningToolResponse(
    var courseCode: String? = null,
    var coursePlanningDescriptionHTML: String?,
    var coursePlanningToolCode: String? ,
    var coursePlanningToolURL: String? ,
    var courseTitle: String?,
    var courseVersionID : Int?,
    var isCoursePlanningTool: Boolean? ,
    var isTaken: Boolean? ,
)
