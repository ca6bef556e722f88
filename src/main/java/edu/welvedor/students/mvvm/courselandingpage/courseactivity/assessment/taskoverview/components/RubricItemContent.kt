/*
 * Draws one row of a lazy rubric list: the rubric aspect at the given index as an expandable card,
 * followed by a divider. Expansion state comes from the list of expanded indices, and taps on the
 * card arrow are passed to the view model with the row's index. While a row is expanded, it also
 * records the list's first visible index.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_03
import edu.welvedor.students.android.theme.WGU_DIMEN_18
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.RubricAspect
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel

internal class RubricItemContent(
    private val gradingRubric: List<RubricAspect>,
    private val lazyListState: LazyListState,
    private val rubricVisibleIndex: MutableState<Int>,
    private val itemId: State<List<Int>>,
    private val viewModel: TasksViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A row is expanded when its index appears anywhere in itemId; only presence matters, not
        // position or count.
        val isExpanded = itemId.value.contains(index)
        RubricExpandableCardWithIndicator(
            rubricAspect = gradingRubric[index],
            expanded = isExpanded,
            onCardArrowClick = { viewModel.onItemClicked(index) })
        if(isExpanded) {
            // Reads the current layout info; when no item is visible, rubricVisibleIndex keeps its
            // previous value.
            lazyListState.layoutInfo.visibleItemsInfo.firstOrNull()?.let { firstVisibleItemInfo ->
                rubricVisibleIndex.value = firstVisibleItemInfo.index
            }
            Spacer(Modifier.height(WGU_DIMEN_18))
        }
        // Every row, expanded or not, ends with this full-width thin divider.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(WGU_DIMEN_03)
            .background(colorResource(R.color.wgu_stone)))
    }
}
