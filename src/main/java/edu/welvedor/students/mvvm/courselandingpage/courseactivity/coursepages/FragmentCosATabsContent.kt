package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseTabs
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components.TabHeader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One header per course tab; clicking a header scrolls the pager to that tab.
internal fun fragmentCosATabsContent(
    pagerState: PagerState,
    scope: CoroutineScope
): @Composable () -> Unit = {
    CourseTabs.entries.forEachIndexed { index, tabs ->
        TabHeader(
            title = tabs.name,
            tabSelected = pagerState.currentPage == index,
            onClick = {
                scope.launch(
                    block = fragmentCosAPageScroll(pagerState, index)
                )
            }
        )
    }
}
