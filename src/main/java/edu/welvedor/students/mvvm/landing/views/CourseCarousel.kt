/*
 * Shows the caller's active courses as a horizontal pager of home-style CourseCards, dimming and
 * shrinking every page except the current one, and provides a separate dot indicator. The caller
 * owns the PagerState, and pages index straight into courses. Tapping a card opens CourseActivity.
 * The material button opens a web view for courses flagged isCosB that have a course URL, and then
 * reports the event through publishAcademicEvent; other courses open CourseActivity.
 */
package edu.welvedor.students.mvvm.landing.views

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.NetworkState
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.course.MobileFriendlyRatingDAO
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.landing.viewmodel.ActiveCourse

/**
 * Applied only to pages that are not current: 60% opacity, 90% width scale and 85% height scale.
 */
const val MODIFY_ALPHA = 0.6f
const val MODIFY_SIZE_X = 0.9f
const val MODIFY_SIZE_Y = 0.85f
/**
 * Horizontal content padding of WGU_DIMEN_40 leaves room for the neighboring pages to show at the
 * sides.
 */
val paddingValues = PaddingValues(
    horizontal = WGU_DIMEN_40,
    vertical = WGU_DIMEN_0
)

/**
 * courses[page] is read directly, so the pager's page count must not exceed courses.size or
 * indexing throws. A null course, or one without termCourseEntity, renders an empty Box.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CourseCarousel(
    context: Context,
    courses: List<ActiveCourse?>,
    pagerState: PagerState,
    publishAcademicEvent: (FullTermCourseData, String?, String?) -> Unit,
    goToCourseVideos: (TermCourseEntity) -> Unit = {},
    networkState: NetworkState = NetworkState()
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(
                top = WGU_DIMEN_16,
                bottom = WGU_DIMEN_16
            ),
        contentPadding = paddingValues
    ) { page: Int ->
        val modifier = Modifier
            .animateContentSize()
            .graphicsLayer {
                // Fade and shrink every page except the one currently shown
                if (page != pagerState.currentPage) {
                    alpha = MODIFY_ALPHA
                    scaleX = MODIFY_SIZE_X
                    scaleY = MODIFY_SIZE_Y
                }
            }
        val activeCourse = courses[page]
        val termCourseEntity = activeCourse?.courseData?.termCourseEntity
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            termCourseEntity?.let { entity ->
                CourseCard(
                    course = entity,
                    typeCourseCard = TypeCourseCard.HOME_VIEW_COURSE_CARD,
                    onCourseMaterialClick = { goToCourseMaterial(courses[page], context, publishAcademicEvent) },
                    onCourseCardClick = { goToCourse(courses[page], context) },
                    goToCourseVideos = goToCourseVideos,
                    state = networkState,
                    hasDownloadedVideos = activeCourse?.hasDownloadedVideos ?: false,
                    dtcPrediction = activeCourse?.dtcPrediction ?: ""
                )
            }
        }
    }
}

/**
 * Draws one 9 dp circle per dot, filled with primary_500 at selectedIndex and grey_scale_100
 * elsewhere. For example, 3 dots give dot, gap, dot, gap, dot. A selectedIndex outside 0 to
 * totalDots - 1 highlights no dot.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center
    ) {
        items(totalDots) { index: Int ->
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(
                        color = colorResource(
                            id = if (index == selectedIndex) R.color.primary_500
                            else R.color.grey_scale_100
                        )
                    )
            )
            // The Spacer's width comes only from its horizontal padding, twice WGU_DIMEN_8. It is
            // skipped after the last dot, so the centered row has no trailing gap.
            if (index != totalDots - 1) Spacer(
                modifier = Modifier.padding(
                    horizontal = WGU_DIMEN_8,
                    vertical = WGU_DIMEN_0
                )
            )
        }
    }
}

/**
 * Does nothing when the course or its courseData is null; a missing termCode is passed as "".
 */
private fun goToCourse(
    activeCourse: ActiveCourse?,
    context: Context
) {
    activeCourse?.courseData?.let { fullTermCourseData: FullTermCourseData ->
        CourseActivity.newInstanceForCourseActivity(
            context = context,
            courseData = fullTermCourseData,
            termCode = activeCourse.termCode ?: ""
        )
    }
}

/**
 * An isCosB course with a non-null courseData but no course URL does nothing, with no fallback to
 * CourseActivity. The event is published only after the web view has been started, with the
 * provider name looked up by the URL converted through convertToProductionLRPS; that name may be
 * null.
 */
private fun goToCourseMaterial(
    activeCourse: ActiveCourse?,
    context: Context,
    publishAcademicEvent: (FullTermCourseData, String?, String?) -> Unit
) {
    val courseData = activeCourse?.courseData
    val termCode = activeCourse?.termCode
    val isCosB = activeCourse?.isCosB
    if (courseData != null && isCosB == true) {
        activeCourse?.cosBEntity?.cosBCourseEntity?.courseURL?.let { courseUrl ->
            WebViewComponentActivity.startForUrl(
                context,
                courseUrl
            )
            publishAcademicEvent(
                courseData,
                termCode,
                MobileFriendlyRatingDAO.instance()
                    .getByUrl(WGUtils.convertToProductionLRPS(courseUrl))?.providerName
            )
        }
    } else if (courseData != null) {
        // Reached when isCosB is false or null and courseData exists: the same screen goToCourse
        // opens.
        CourseActivity.newInstanceForCourseActivity(
            context,
            courseData,
            activeCourse?.termCode ?: ""
        )
    }
}
