package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.mvvm.extensions.emptyString

/**
 * One study plan activity as the activities carousel shows it. completed and skipped come from the
 * student's skip/complete records; both start false.
 */
data class CourseActivityItem(
    val id: String = emptyString(),
    val instruction: String = emptyString(),
    val position: String = emptyString(),
    val title: String = emptyString(),
    val topicId: String = emptyString(),
    val completed: Boolean = false,
    val skipped: Boolean = false
) {

    fun markAsCompletedOrSkipped(completed: Boolean, skipped: Boolean): CourseActivityItem =
        copy(completed = completed, skipped = skipped)

    /**
     * A skipped activity counts as done, as it does for the subject and topic counts.
     */
    val leadingIcon: Int
        get() = if (completed || skipped) R.drawable.ic_completed_activity
        else R.drawable.ic_uncompleted_activity

    /**
     * Filled while the activity is completed, outlined otherwise; the label stays "Completed".
     */
    val completedButtonUi: ActivityButtonUi
        get() = ActivityButtonUi.of(completed, R.string.global_completed, R.string.global_completed)

    /**
     * Filled with "Skipped" while the activity is skipped, outlined with "Skip" otherwise.
     */
    val skippedButtonUi: ActivityButtonUi
        get() = ActivityButtonUi.of(skipped, R.string.global_skipped, R.string.global_skip)
}

data class ActivityButtonUi(
    val title: Int,
    val texColor: Color,
    val backgroundColor: Color,
    val borderLine: BorderStroke
) {
    companion object {
        fun of(selected: Boolean, selectedTitle: Int, unselectedTitle: Int) =
            if (selected) ActivityButtonUi(
                selectedTitle, WGU_Color_White, WGU_Principal_Color,
                BorderStroke(WGU_DIMEN_2, WGU_Principal_Color)
            )
            else ActivityButtonUi(
                unselectedTitle, WGU_Principal_Color, WGU_Color_White,
                BorderStroke(WGU_DIMEN_2, WGU_Principal_Color)
            )
    }
}
