package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectDetailMapper
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectMapper
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel

/**
 * One row of the grading aspect details: the entry at index, expanded while its index is in
 * idClicked; a click toggles it in the view model.
 */
@Composable
fun AspectDetailItem(
    aspectDetailMapperList: List<AspectDetailMapper>,
    index: Int,
    objAspects: AspectMapper,
    idClicked: State<List<Int>>,
    viewModel: TasksViewModel
) {
    ExpandableCardWithIndicator(
        aspectDetailMapperList = aspectDetailMapperList[index],
        expanded = idClicked.value.contains(index),
        aspectSelected = objAspects,
        onCardArrowClick = { viewModel.onItemClicked(index) }
    )
}
