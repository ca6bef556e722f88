/*
 * Renders grading aspects as a padded, full-width lazy list with one navigation row and divider
 * per aspect. Tapping a clickable row calls navigationTo with the given actions and then writes
 * that aspect into the shared aspectSelected state. Tapping any other row only shows a short
 * toast.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import android.widget.Toast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectMapper
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TaskCustomizedNavigateToScreen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation

import java.util.ArrayList

@Composable
fun GradingAspectsComponent(
    navigationTo: (actions: TasksNavigation) -> Unit,
    actions: TasksNavigation,
    aspects: ArrayList<AspectMapper>,
    aspectSelected: MutableState<AspectMapper>
) {
    // The context is read during composition and captured for the toast, because the click lambda
    // runs outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .padding(start = WGU_DIMEN_16, end = WGU_DIMEN_16)
            .fillMaxWidth()
            .testTag("grading_aspect_list"),
    ) {
        // Rows are counted from aspects.size and looked up by index it, so an empty list, as in
        // the preview, gives no rows.
        items(count = aspects.size, itemContent = {
            TaskCustomizedNavigateToScreen({
                if (aspects[it].isClickable) {
                    // navigationTo receives the whole actions object rather than the aspect, so
                    // the chosen aspect reaches other screens only through aspectSelected.
                    navigationTo(actions)
                    aspectSelected.value = aspects[it]
                } else {
                    // Non-clickable aspects still render like normal rows. The toast with the
                    // not_available string is their only response.
                    Toast.makeText(
                        context,
                        R.string.not_available,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
                title = aspects[it].name,
                color = aspects[it].colorIndicator,
                painter = painterResource(id = R.drawable.ic_right),
                contentDescription = stringResource(id = R.string.global_introduction)
            )
            WguDivider()
        })
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewGradingAspectsComponent() {
    GradingAspectsComponent(
        ::taskNavigation,
        TasksNavigation(rememberNavController()),
        arrayListOf(), remember {
            // This aspect is only the initial selected value, and remember keeps it across
            // recompositions of the preview.
            mutableStateOf(AspectMapper("", Color.White, "", false))
        }
    )
}

/**
 * This callback does nothing, so the preview renders without navigating.
 */
private fun taskNavigation(actions: TasksNavigation) {}
