/*
 * Lists the two task overview pages, each pairing a page index with its title string resource.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.annotation.StringRes
import edu.welvedor.students.android.R

enum class TaskOverviewPages( val page: Int, @StringRes val stringResource: Int) {
    OVERVIEW(0, R.string.overview),
    REPORTS(1, R.string.reports);
}
