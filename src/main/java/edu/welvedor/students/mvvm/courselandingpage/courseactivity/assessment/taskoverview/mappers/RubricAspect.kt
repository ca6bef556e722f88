/*
 * Groups a mutable list of RubricsMapper entries under an optional title.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers

import java.util.ArrayList

data class RubricAspect(
    val title: String? = "",
    val rubricList: ArrayList<RubricsMapper>
)
