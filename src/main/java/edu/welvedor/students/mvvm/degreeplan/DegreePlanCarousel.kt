/*
 * Renders a degree plan as a row of term tabs above a horizontal pager, where each page lists the
 * courses of one term. DegreePlanCarousel gives one pager state to both the tab headers and the
 * pager, so tapping a tab animates the pager and swiping moves the tab highlight. Each page is a
 * ListView that reads the view model's loading flag, its current term code and its per-course
 * predictions. ListView shows one card per row, or two per row through TwoColumns on screens at
 * least 600 dp wide. Each card takes its color, title and icon from the course status code and
 * passes clicks to goToCourse.
 */
package edu.welvedor.students.mvvm.degreeplan

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_35
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_60
import edu.welvedor.students.android.theme.WGU_DIMEN_64
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.mvvm.common.views.CentredCircularProgressIndicator
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.landing.views.CourseCard
import edu.welvedor.students.mvvm.landing.views.TypeCourseCard
import kotlinx.coroutines.launch

/**
 * Draws the term tabs, a divider and the paged course lists inside a white column of the given
 * fixed height. termPlanData must not be empty and currentTermPosition must be a valid index into
 * it, because the pager starts on that page and each page indexes termPlanData by its position.
 */
@Composable
fun DegreePlanCarousel(
    termPlanData: List<FullTermData>,
    currentTermPosition: Int,
    height: Dp,
    degreePlanViewModel: DegreePlanViewModel
) {
    val context = LocalContext.current
    val tabs = termPlanData
    // The page-count lambda reads tabs.size, so the pager has exactly one page per term and one
    // page per tab header.
    val state = rememberPagerState(initialPage = currentTermPosition, initialPageOffsetFraction = 0f) {
        tabs.size
    }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.padding(top = WGU_DIMEN_2)
            .background(Color.White)
            .height(height)
    ) {
        // The indicator and divider are empty, so the selected tab is shown only by TabHeader's
        // own background. selectedTabIndex follows state.currentPage, so a swipe in the pager also
        // scrolls the tab row to the new tab.
        ScrollableTabRow(
            selectedTabIndex = state.currentPage,
            modifier = Modifier.testTag("scroll_tab"),
            backgroundColor = Color(context.resources.getColor(R.color.white, null)),
            indicator = { },
            divider = { },
        ) {
            tabs.forEachIndexed { index, _ ->
                val selected = state.currentPage == index
                val currentTerm = tabs[index].termEntity.current
                // A transfer term gets the upper-cased transferred label in place of a number. Any
                // other term gets the indexed label, a space and its termNumber, so term 3 reads
                // as that label followed by " 3".
                val title = if (tabs[index].termEntity.transferTerm == true) context.resources.getString(R.string.term_transferred).uppercase()
                else "${context.resources.getString(R.string.term_indexed)} ${tabs[index].termEntity.termNumber}"
                // Every term gets a tab header, and a null current flag is drawn as not current.
                // The index passed to the click handler is the position in termPlanData, which
                // matches the position among the drawn tabs.
                run {
                    TabHeader(
                        title = title, selected = selected, onClick = {
                            scope.launch {
                                // Tab scrolling runs in the remembered composition scope because
                                // animateScrollToPage suspends. The scope is cancelled when the
                                // carousel leaves composition.
                                state.animateScrollToPage(index)
                            }
                        }, isCurrent = currentTerm == true
                    )
                }
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = WGU_DIMEN_0),
            color = colorResource(id = R.color.spacer),
            thickness = WGU_DIMEN_1
        )

        // Predictions are asked for only on the page whose position equals currentTermPosition.
        // Every other page passes empty strings to its cards.
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxHeight()
        ) { position ->
            ListView(
                coursesList = termPlanData[position].termCourse,
                context = context,
                onRefresh = { degreePlanViewModel.triggerRefresh() },
                degreePlanViewModel = degreePlanViewModel,
                isActiveCoursesTerm = position == currentTermPosition
            )
        }
        // Leaves fixed space at the bottom of the column, below the pager.
        Spacer(Modifier.height(WGU_DIMEN_60))
    }
}

/**
 * Shows one term's courses with pull-to-refresh. While the view model's loadingState is true, the
 * whole list is swapped for a centred progress indicator, so the list only appears once loading
 * has finished.
 */
@Composable
fun ListView(
    coursesList: List<FullTermCourseData>,
    context: Context,
    onRefresh: () -> Unit,
    degreePlanViewModel: DegreePlanViewModel,
    isActiveCoursesTerm: Boolean
) {
    val refreshing = degreePlanViewModel.loadingState.collectAsState().value
    val swipeRefreshState = rememberSwipeRefreshState(refreshing)
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.dp
    // Widths of 600 dp or more are treated as tablets and get the two-column layout below.
    val isTablet = screenWidthDp >= 600.dp
    if(refreshing) {
        CentredCircularProgressIndicator()
    } else {
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onRefresh,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = WGU_DIMEN_24, end = WGU_DIMEN_24)
            ) {
                // One lazy item is made per course, but item index i shows courses 2i and 2i+1.
                // With 5 courses, items 0, 1 and 2 show the pairs (0,1), (2,3) and (4 with an
                // empty right side). Items 3 and 4 draw nothing because left is 6 or more.
                if (isTablet) {
                    // Each row shows two courses side by side
                    itemsIndexed(
                        items = coursesList
                    ) { index, _ ->
                        val left = index * 2
                        if (left < coursesList.size) {
                            // right is null when left is the last course, which happens only on
                            // the final row of an odd-length list.
                            val right = if (left + 1 < coursesList.size) left + 1 else null
                            TwoColumns(
                                course1 = coursesList[left],
                                course2 = right?.let { coursesList[it] },
                                prediction1 = if (isActiveCoursesTerm)
                                    degreePlanViewModel.getDtcPrediction(coursesList[left].termCourseEntity.courseVersionId)
                                else emptyString(),
                                prediction2 = right?.let {
                                    // The right prediction is fetched only when a right course
                                    // exists and this is the active term. In every other case it
                                    // is an empty string.
                                    if (isActiveCoursesTerm)
                                        degreePlanViewModel.getDtcPrediction(coursesList[it].termCourseEntity.courseVersionId)
                                    else emptyString()
                                } ?: emptyString(),
                                currentTermCode = degreePlanViewModel.currentTermCode,
                                context = context,
                                isLastRow = index == (coursesList.size - 1) / 2
                            )
                        }
                    }
                } else {
                    // Phone layout shows one card per lazy item. Each card's prediction is looked
                    // up by its courseVersionId when this is the active term.
                    items(coursesList.size) { index ->
                        Column {
                            DegreePlanCardItem(
                                course = coursesList[index],
                                currentTermCode = degreePlanViewModel.currentTermCode,
                                context = context,
                                dtcPrediction = if (isActiveCoursesTerm)
                                    degreePlanViewModel.getDtcPrediction(coursesList[index].termCourseEntity.courseVersionId)
                                else emptyString()
                            )
                            // Adds bottom space after the final card only, so the last card can
                            // scroll clear of whatever sits below the list.
                            if (index == coursesList.size - 1) {
                                Spacer(Modifier.height(WGU_DIMEN_64))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a card only when the course has a status code and the color lookup for that code returns a
 * resource. Without these the item composes nothing, and it still takes a list slot.
 */
@Composable
fun DegreePlanCardItem(
    course: FullTermCourseData,
    currentTermCode: String,
    context: Context,
    dtcPrediction: String,
) {
    val color = getColorFromData(course)
    color?.let {
        val title = getTitleForCourse(course)
        title?.let {
            // Title and icon are non-null whenever the status code is present, so in practice only
            // the status code and the color lookup decide whether a card appears.
            val icon = getIconForCourse(course)
            icon?.let {
                CourseCard(
                    course = course.termCourseEntity,
                    typeCourseCard = TypeCourseCard.DEGREE_PLAN_COURSE_CARD,
                    onCourseCardClick = {
                        goToCourse(course.termCourseEntity, currentTermCode, context)
                    },
                    color = color,
                    courseTitle = title,
                    courseIcon = icon,
                    dtcPrediction = dtcPrediction
                )
            }
        }
    }
}

/**
 * Returns null when the course has no status code. Otherwise it loads the drawable that
 * CourseState maps the code to.
 */
@Composable
private fun getIconForCourse(data: FullTermCourseData): Painter? {
    return data.termCourseEntity.courseStatusCode?.let { code ->
        painterResource(CourseState.degreePlanStateIcon(code))
    }
}

/**
 * Returns null when the course has no status code. Otherwise it returns the string resource that
 * CourseState maps the code to.
 */
@Composable
private fun getTitleForCourse(data: FullTermCourseData): String? {
    return data.termCourseEntity.courseStatusCode?.let {
        stringResource(CourseState.degreePlanStateTitle(it))
    }
}

/**
 * Returns null in two cases: when the status code is missing, or when CourseState gives no color
 * resource for that code.
 */
@Composable
private fun getColorFromData(data: FullTermCourseData): Color? {
    return data.termCourseEntity.courseStatusCode?.let { code ->
        val colorRes = CourseState.degreePlanStateColor(code)
        colorRes?.let { colorResource(id = it) }
    }
}

/**
 * Passes the tapped course and the view model's current term code to CourseActivity's factory,
 * using the composable's context.
 */
private fun goToCourse(course: TermCourseEntity, currentTermCode: String, context: Context) {
    CourseActivity.newInstanceForCourseActivityFromTermCourseEntity(
        context, course, currentTermCode
    )
}

/**
 * Draws one tab as a rounded pill that can be selected with a ripple. A selected tab uses the
 * tab_selected background with primary_500 text; any other tab uses white with wgu_solid text.
 */
@Composable
private fun TabHeader(
    title: String?,
    selected: Boolean,
    onClick: () -> Unit,
    isCurrent: Boolean
) {
    val context = LocalContext.current
    val backgroundColor = if (selected) {
        R.color.tab_selected
    } else R.color.white
    // The ripple is tinted with the same background color as the pill, so it blends with the tab's
    // current state.
    val rippleIndication = ripple(
        bounded = true,
        color = Color(context.resources.getColor(backgroundColor, null))
    )
    // The interaction source is remembered, so ripple and press state survive recomposition while
    // the selected state changes.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = rippleIndication,
            enabled = true,
            role = Role.Tab,
            onClick = onClick
        )
            .padding(horizontal = WGU_DIMEN_8, vertical = WGU_DIMEN_8)
    ) {
        run {
            // A null title leaves only the padded, clickable box, with no pill, icon or text.
            title?.let {
                val textColor = if (selected) {
                    R.color.primary_500
                } else {
                    R.color.wgu_solid
                }
                Row(
                    modifier = Modifier
                        .background(
                            color = Color(
                                context.resources.getColor(backgroundColor, null)
                            ), shape = RoundedCornerShape(WGU_DIMEN_35)
                        )
                        .padding(WGU_DIMEN_8)
                        .testTag("tab")
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // The current term gets a small star before its label.
                    if (isCurrent) {
                        Icon(
                            painter = painterResource(id = R.drawable.wgu_star),
                            contentDescription = "contentDescription",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = WGU_DIMEN_4)
                                .width(WGU_DIMEN_12)
                                .height(WGU_DIMEN_12)
                        )
                    }

                    // Text padding drops to zero on the current term, which offsets the room the
                    // star takes up.
                    val padding = if (isCurrent) {
                        WGU_DIMEN_0
                    } else WGU_DIMEN_8
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = padding),
                        color = Color(context.resources.getColor(textColor, null)),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = WGU_TICKER,
                            fontFamily = LocalWGUFont.current.bold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Lays out two cards at equal width in one tablet row. When course2 is null, the right column is
 * still there but empty, so a lone final card keeps the same width as the cards in full rows.
 */
@Composable
fun TwoColumns(
    course1: FullTermCourseData,
    course2: FullTermCourseData? = null,
    prediction1: String,
    prediction2: String? = null,
    currentTermCode: String,
    context: Context,
    isLastRow: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The end padding here and the start padding on the right column together make the gap
        // between the two cards.
        Column(
            modifier = Modifier.weight(1f).padding(end = WGU_DIMEN_8)
        ) {
            DegreePlanCardItem(course1, currentTermCode, context, prediction1)
        }
        Column(
            modifier = Modifier.weight(1f).padding(start = WGU_DIMEN_8)
        ) {
            course2?.let {
                DegreePlanCardItem(
                    course = it,
                    currentTermCode = currentTermCode,
                    context = context,
                    dtcPrediction = prediction2.orEmpty()
                )
            }
        }
    }
    // The spacer is placed after the row, inside the same lazy item, so only the last row gets
    // extra bottom space.
    if (isLastRow) {
        Spacer(Modifier.height(WGU_DIMEN_64))
    }
}
