/*
 * A Hilt-injected ViewModel that only exposes the AcademicActivityService it is given; it holds no
 * state and has no methods of its own.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import javax.inject.Inject

@HiltViewModel
class AcademicActivityViewModel @Inject constructor(
    val academicActivityService: AcademicActivityService,
) : ViewModel() {
}
