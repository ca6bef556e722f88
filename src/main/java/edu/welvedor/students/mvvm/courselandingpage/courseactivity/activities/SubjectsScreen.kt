package edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.FullCourseInfoState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectUiData
import edu.welvedor.students.mvvm.courselandingpage.uiElements.CourseSubjects
import edu.welvedor.students.mvvm.courselandingpage.uiElements.CourseTopics
import edu.welvedor.students.mvvm.extensions.emptyString

@Composable
fun SubjectsScreen(
    state: FullCourseInfoState?,
    uiState: CourseActivitiesUiState,
    onClickItem: (SubjectUiData) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.degree_plan_background)),
        contentAlignment = Alignment.TopStart
    ) {

        // A null state, course info, course or flag counts as false, so the subjects list is
        // shown.
        val isSubjectLess = state?.fullCourseInfo?.course?.subjectLess == true
        if (isSubjectLess) {
            // Reached only when the course is subject-less. The topics must then be non-null, or
            // the !! throws.
            CourseTopics(fullTopicInfos = state?.fullCourseInfo?.topics!!)
        } else {
            CourseSubjects(
                subjectsUiData = uiState.subjects,
                onClickItem = onClickItem,
                countActivities = String.format(
                    stringResource(id = R.string.activities_completed),
                    uiState.totalUserActivities,
                    uiState.totalActivities, emptyString()
                ),
            )
        }
    }
}
