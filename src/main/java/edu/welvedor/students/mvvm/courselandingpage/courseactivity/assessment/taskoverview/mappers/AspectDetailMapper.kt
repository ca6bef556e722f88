/*
 * Carries an aspect title and comments with its Anchor. Both strings are nullable but default to
 * empty.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers

import edu.welvedor.students.network.assessmentTask.entities.Anchor

data class AspectDetailMapper(
    val aspectTitle: String? = "",
    val anchor: Anchor,
    val comments: String? = "",
)
