/*
 * Shows the topics of the course subject currently selected in uiState, as one of three layouts:
 * the course introduction HTML, a topic list with clickable activities, or a plain topic list.
 * TopicsScreen finds the selected subject by id, asks it for its TopicType and hands off to the
 * matching screen. ActivitiesTopicScreen draws a header with subject-wide progress, then each
 * topic with its own progress followed by one ActivityItemComponent per activity. The
 * goToActivities callback is passed down unchanged from TopicsScreen, and a click on an activity
 * row calls it with that row's topic and position.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.HtmlTextVisualizerComponent
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivityItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectUiData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicType
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicUiData
import edu.welvedor.students.mvvm.courselandingpage.uiElements.TopicItemComposable

@Composable
fun TopicsScreen(uiState: CourseActivitiesUiState, goToActivities: (topicUiData: TopicUiData, index: Int) -> Unit) {
    // Matches by subject id rather than object equality, so the entry from subjects is used even
    // if selectedSubject's other fields differ; when no id matches, a default SubjectUiData()
    // stands in instead of null.
    val selectedSubjectUiData =
        uiState.subjects.find { uiState.selectedSubject.subject.id == it.subject.id } ?: SubjectUiData()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.degree_plan_background)),
        contentAlignment = Alignment.TopStart
    ) {
        // The branch depends only on getTopicType() of the resolved subject, yet the INTRODUCTION
        // branch ignores that subject and renders the course-wide courseIntroduction.
        when (selectedSubjectUiData.getTopicType()) {
            TopicType.INTRODUCTION -> {
                HtmlTextVisualizerComponent(uiState.courseIntroduction)
            }

            TopicType.ACTIVITIES -> {
                ActivitiesTopicScreen(
                    selectedSubjectUiData,
                    goToActivities = goToActivities
                )
            }

            TopicType.NO_ACTIVITIES -> {
                NoActivitiesTopicScreen(selectedSubjectUiData)
            }
        }

    }
}

@Composable
fun NoActivitiesTopicScreen(subjectUiData: SubjectUiData) {
    // The first item is a header built from the subject's title and short description, with no
    // progress shown.
    LazyColumn(Modifier) {
        item {
            TopicItemComposable(
                title = subjectUiData.subject.title,
                headerShortDescription = subjectUiData.subject.shortDescription
            )
            WguDivider()
        }
        // No key is given and every topic has the same null content type, so Compose tracks these
        // rows by list position only.
        items(subjectUiData.topics, null, { null }) {
            TopicItemComposable(data = it)
            WguDivider()
        }
    }
}

@Composable
fun ActivitiesTopicScreen(
    subjectUiData: SubjectUiData,
    goToActivities: (TopicUiData, Int) -> Unit
) {
    LazyColumn(Modifier) {
        item {
            TopicItemComposable(
                title = subjectUiData.subject.title,
                headerShortDescription = subjectUiData.subject.shortDescription,
                showProgress = true,
                totalActivities = subjectUiData.getTotalActivities().size,
                completedActivities = subjectUiData.getCompletedOrSkippedActivities().size
            )
            WguDivider()
        }
        items(subjectUiData.topics, null, { null }) {
            TopicItemComposable(
                data = it,
                showProgress = !it.courseActivitiesItem.isNullOrEmpty(),
                totalActivities = it.totalActivities,
                completedActivities = it.completedOrSkippedActivities
            )
            WguDivider()
            // All of a topic's activities are emitted inside that topic's single lazy item, so
            // they scroll with it. ind restarts at 0 for each topic, so the second activity of any
            // topic reports index 1.
            it.courseActivitiesItem.forEachIndexed { ind, data ->
                ActivityItemComponent(
                    activity = data,
                    goToActivities = goToActivities,
                    topicUiData = it, index = ind
                )
            }
        }
    }
}

@Composable
fun ActivityItemComponent(
    activity: CourseActivityItem,
    goToActivities: (TopicUiData, Int) -> Unit,
    topicUiData: TopicUiData,
    index: Int
) {

    // The column adds 24 horizontal padding and the row inside adds another 24, so icon, title and
    // arrow sit 48 from each side while the divider is inset only 24.
    Column(
        modifier = Modifier.padding(horizontal = WGU_DIMEN_24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // The click reports the topic and the position rather than the activity
                    // itself, so the receiver must look up courseActivitiesItem[index] on that
                    // topic.
                    goToActivities(topicUiData, index)
                }
                .padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives icon and title all the width the arrow leaves free, so the arrow
            // stays at the end even with long titles.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Image(
                    painter = painterResource(activity.leadingIcon),
                    contentDescription = "check circle green" ,modifier = Modifier.padding(end = WGU_DIMEN_8).size(WGU_DIMEN_24)
                )

                Text(
                    text = activity.title, style = TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontWeight = FontWeight(600),
                        fontFamily = LocalWGUFont.current.semiBold,
                        letterSpacing = 0.5.sp,
                        lineHeight = WGU_GORDILOCK
                    )
                )
            }

            Image(
                painter = painterResource(R.drawable.ic_right),
                contentDescription = "Arrow",
                modifier = Modifier.size(WGU_DIMEN_16)
            )
        }
        WguDivider()
    }

}
