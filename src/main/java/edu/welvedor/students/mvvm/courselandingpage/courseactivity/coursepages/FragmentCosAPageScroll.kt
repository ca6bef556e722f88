package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Animates the pager to the page at the given index.
internal fun fragmentCosAPageScroll(
    pagerState: PagerState,
    index: Int
): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(index)
}
