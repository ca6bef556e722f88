/*
 * Bundles a title, subtitle, Coil image request and faculty model for one mentor card.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import coil.request.ImageRequest
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel

data class MentorCardViewModel(
    val title: String,
    val subtitle: String,
    val imageRequest: ImageRequest,
    val facultyModel: FacultyModel
)
