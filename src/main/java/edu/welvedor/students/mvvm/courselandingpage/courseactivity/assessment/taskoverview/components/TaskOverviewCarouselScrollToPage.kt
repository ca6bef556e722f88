/*
 * Animates the given pager to the page at index; because it suspends, it must be called from a
 * coroutine.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.pager.PagerState

internal suspend fun taskOverviewCarouselScrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
