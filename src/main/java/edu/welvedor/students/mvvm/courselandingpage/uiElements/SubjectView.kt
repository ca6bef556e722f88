/*
 * Renders the course landing page's subject and topic lists in Compose. CourseSubjects stacks a
 * centered header showing the activity-count text, a divider, and a lazy list of rows. The list
 * starts with a fixed introduction row, then has one row per SubjectUiData. RowItem builds every
 * row and passes its SubjectUiData to the shared click callback, showing a status icon only when
 * the subject reports activities. CourseTopics is a separate, non-lazy column of topic titles.
 */
package edu.welvedor.students.mvvm.courselandingpage.uiElements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.regularTextStyle
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectUiData
import edu.welvedor.students.mvvm.db.model.course.FullTopicInfo
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport

/**
 * countActivities is displayed exactly as given, so the caller must format it before passing it
 * in.
 */
@Composable
fun CourseSubjects(
    subjectsUiData: List<SubjectUiData>,
    onClickItem: (subjectUiData: SubjectUiData) -> Unit,
    countActivities: String
) {
    Column() {
        Text(
            text = countActivities,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically)
                .background(colorResource(id = R.color.white))
                .padding(
                    start = WGU_DIMEN_0,
                    top = WGU_DIMEN_16,
                    end = WGU_DIMEN_0,
                    bottom = WGU_DIMEN_16
                ),
            color = WGU_Principal_Color,
            textAlign = TextAlign.Center,
            style = regularTextStyle
        )
        WguDivider()
        LazyColumn(
            modifier = Modifier
                .testTag("course_subjects_component")
                .padding(horizontal = WGU_DIMEN_24)
        ) {
            // The introduction row passes no subjectUiData, so onClickItem receives RowItem's
            // default SubjectUiData() for this row rather than an entry from subjectsUiData.
            item {
                RowItem(text = stringResource(id = R.string.global_introduction), onClickItem)
                WguDivider()
            }
            // Every subject row is followed by a divider; with an empty subjectsUiData the list
            // still shows the introduction row and its divider.
            items(subjectsUiData) { subjectItem ->
                RowItem(
                    text = subjectItem.subject.title,
                    subjectUiData = subjectItem,
                    onClickItem = onClickItem
                )
                WguDivider()
            }
        }
    }
}

/**
 * subjectUiData defaults to a fresh SubjectUiData(), which is what rows without a subject, such as
 * the introduction, hand to onClickItem.
 */
@Composable
fun RowItem(
    text: String,
    onClickItem: (subjectUiData: SubjectUiData) -> Unit,
    subjectUiData: SubjectUiData = SubjectUiData()
) {
    // The click handler sits on the enclosing Box, so tapping anywhere in the row, including the
    // icons, fires onClickItem.
    Box(
        modifier = Modifier
            .clickable {
                onClickItem(subjectUiData)
            }
    ) {
        Row(
            modifier = Modifier
                .padding(
                    vertical = WGU_DIMEN_16,
                    horizontal = WGU_DIMEN_24
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width left over after the fixed-size icons, keeping
            // the icons pinned to the row's end.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = WGU_DIMEN_16)
                    .weight(1f),
                style = regularTextStyle
            )
            // The trailing icon, and the string lookup for its description, only happen when
            // getTotalActivities() is non-empty; otherwise the row shows just the title and the
            // chevron.
            if (subjectUiData.getTotalActivities().isNotEmpty()) {
                val contentDescription =
                    stringResource(id = subjectUiData.getTrailingIconDescriptionContent())
                val painter = painterResource(id = subjectUiData.getTrailingIcon())
                Image(
                    painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .padding(end = WGU_DIMEN_16)
                        .size(WGU_DIMEN_24)
                        .clearAndSetSemantics {
                            // clearAndSetSemantics replaces the image's own semantics, so
                            // accessibility services read only this description and announce the
                            // image with the Button role.
                            this@clearAndSetSemantics.contentDescription =
                                contentDescription
                            role = Role.Button
                        }
                )
            }
            // The chevron has a null contentDescription, so screen readers skip it as decoration.
            Image(
                painterResource(id = R.drawable.ic_right),
                contentDescription = null, // decorative element
                modifier = Modifier
                    .size(WGU_DIMEN_16)
            )
        }

    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
fun RowItemPreview() {
    // The preview subject uses empty strings, a zero count and an empty list, giving a minimal row
    // with the "Introduction" label.
    val subjectUiData = SubjectUiData(SubjectItem("", "", "", 0, "", ""), listOf())
    MobileAndroidTheme {
        RowItem("Introduction", {}, subjectUiData)
    }
}

/**
 * CourseTopics uses a plain Column, so all titles are composed at once, with no lazy loading.
 */
@Composable
fun CourseTopics(fullTopicInfos: List<FullTopicInfo>) {
    Column(
        modifier = Modifier
            .testTag("course_topics_component")
    ) {
        for (item in fullTopicInfos) {
            // Topics whose title is null are skipped and leave no empty Text behind.
            item.topic.title?.let {
                Text(it)
            }
        }
    }
}
