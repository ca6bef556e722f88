/*
 * Shows the activities of the selected course topic: a header with the topic's leading icon and
 * its completed-or-skipped count, a divider, and a swipeable carousel with one page per activity.
 * ActivitiesScreen finds the selected subject and topic in the UI state by id, then passes that
 * topic's data, a starting page index and the two callbacks to ActivitiesCarousel. Each page shows
 * the activity title, its HTML instruction in a WebView, and two buttons that send the item and
 * its inverted completed or skipped flag back through the callbacks. The composables keep only
 * pager, scroll and web view state, so a change appears only once the caller supplies a new
 * uiState.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import com.google.accompanist.web.WebView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivitiesUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.CourseActivityItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.SubjectUiData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicUiData
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.landing.views.DotsIndicator
import edu.welvedor.students.mvvm.landing.views.GenericWGUButton
import edu.welvedor.students.mvvm.utils.WebViewComposeClient

/**
 * Draws the header and carousel for the topic picked in uiState; both callbacks are forwarded
 * unchanged to every carousel page.
 */
@Composable
fun ActivitiesScreen(
    uiState: CourseActivitiesUiState,
    markCompleteOrIncomplete: (CourseActivityItem, Boolean) -> Unit,
    markSkipOrUnSkip: (CourseActivityItem, Boolean) -> Unit
) {
    // Only the ids of the selected subject and topic are used; the displayed data comes from the
    // matching entries in uiState.subjects, not from the selected objects themselves.
    val subject = uiState.selectedSubject.subject
    val topic = uiState.selectedTopicUiData.topic
    // If no subject in the list has the selected id, a default SubjectUiData is used, so the
    // screen still renders instead of failing.
    val subjectUiData = uiState.subjects.firstOrNull { subject.id == it.subject.id } ?: SubjectUiData()
    // Same fallback for the topic: an unmatched topic id yields a default TopicUiData, and the
    // carousel then shows whatever activity list that default holds.
    val topicUiData = subjectUiData.topics.firstOrNull { it.topic.id == topic.id } ?: TopicUiData()
    // Becomes the carousel's initial page, so the pager opens on this activity rather than the
    // first one.
    val activityIndex = uiState.topicUiDataIndex

    Column(
        modifier = Modifier.testTag("course_activities_component"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = WGU_DIMEN_48, vertical = WGU_DIMEN_16)
                .background(color = colorResource(id = R.color.white)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = topicUiData.leadingIcon),
                contentDescription = "check circle green",
                modifier = Modifier
                    .padding(end = WGU_DIMEN_8)
                    .size(WGU_DIMEN_24),
            )
            // The resource string is formatted with three values: the completed-or-skipped count,
            // the total count and an empty string, in that order. For example, with 2 of 5
            // activities done, 2 and 5 fill the first two placeholders.
            Text(
                text = String.format(stringResource(id = R.string.activities_completed),topicUiData.completedOrSkippedActivities, topicUiData.totalActivities, emptyString()),
                style = TextStyle(
                    color = WGU_Principal_Color,
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontWeight = FontWeight(600),
                    fontFamily = LocalWGUFont.current.semiBold,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = WGU_GORDILOCK,
                ),
            )
        }
        WguDivider()
        // Only the resolved topic reaches the carousel; the subject is used just to find it.
        ActivitiesCarousel(topicUiData, activityIndex, markCompleteOrIncomplete, markSkipOrUnSkip)
    }
}

/**
 * Pages through one topic's activities and shows a dot indicator that follows the current page.
 */
@Composable
fun ActivitiesCarousel(
    topicUiData: TopicUiData,
    topicUiDataIndex: Int,
    markCompleteOrIncomplete: (CourseActivityItem, Boolean) -> Unit,
    markSkipOrUnSkip: (CourseActivityItem, Boolean) -> Unit
) {
    // The page lambda indexes this list, and pageCount reads its size, so every page index stays
    // within the list.
    val items = topicUiData.courseActivitiesItem
    // initialPage applies only when the pager state is first created; later changes to
    // topicUiDataIndex do not move the pager. Because pageCount is a lambda, the page count
    // follows the current size of the list, and an empty list gives zero pages.
    val pagerState = rememberPagerState(
        initialPage = topicUiDataIndex,
        pageCount = {
            topicUiData.courseActivitiesItem.size
        }
    )

    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.degree_plan_background))
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPager(state = pagerState) { page ->
            val item = items[page]
            // The page HTML is a fixed style block (font, 20px size, text colour) followed by the
            // activity's instruction markup, so every instruction gets the same body styling.
            val state = rememberWebViewStateWithHTMLData(
                "<style>\n" +
                        "            body {\n" +
                        "                font-family: 'opensans_regular';\n" +
                        "                font-size: 20px;\n" +
                        "                color: #333;\n" +
                        "            } </style>" + item.instruction
            )
            val context = LocalContext.current
            // The colour is resolved here, outside onCreated, so the WebView background matches
            // the carousel's degree_plan_background colour.
            val color = context.getColor(R.color.degree_plan_background)
            // Takes 90% of the available height, which leaves room below the pager for the spacers
            // and the dot indicator.
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.9f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = WGU_DIMEN_24)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .padding(start = WGU_DIMEN_24, end = WGU_DIMEN_24, top = WGU_DIMEN_20, bottom = WGU_DIMEN_24)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = WGU_Principal_Color,
                            fontSize = WGU_TEXT_PAPA_BEAR,
                            fontWeight = FontWeight(600),
                            fontFamily = LocalWGUFont.current.bold,
                            letterSpacing = 0.5.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = WGU_GORDILOCK,
                        ),
                    )
                    // captureBackPresses = false leaves back presses to the host screen instead of
                    // using them for navigation inside the WebView.
                    WebView(
                        state = state,
                        modifier = Modifier.fillMaxSize(),
                        captureBackPresses = false,
                        navigator = rememberWebViewNavigator(),
                        onCreated = { webView ->
                            webView.settings.javaScriptEnabled = true
                            webView.settings.loadsImagesAutomatically = true
                            webView.setBackgroundColor(color)
                            webView.loadDataWithBaseURL(
                                null,
                                "<style>\n" +
                                        "            body {\n" +
                                        "                font-family: 'opensans_regular';\n" +
                                        "                font-size: 20px;\n" +
                                        "                color: #333;\n" +
                                        "            } </style>",
                                "text/html",
                                "UTF-8",
                                null
                            )
                        },
                        client = WebViewComposeClient(context),
                    )
                    Spacer(modifier = Modifier.size(WGU_DIMEN_24))
                    // The label, colours and border all come from item.completedButtonUi, so the
                    // button's look follows the item's current state.
                    GenericWGUButton(
                        label = stringResource(id = item.completedButtonUi.title),
                        contentColor = item.completedButtonUi.texColor,
                        backgroundColor = item.completedButtonUi.backgroundColor,
                        border = item.completedButtonUi.borderLine,
                        startPadding = WGU_DIMEN_24,
                        endPadding = WGU_DIMEN_24,
                    ) {
                        // Sends the flipped flag. For example, an item with completed = true sends
                        // false, which asks for it to be marked incomplete.
                        markCompleteOrIncomplete(item, !item.completed)
                    }
                    Spacer(modifier = Modifier.size(WGU_DIMEN_32))
                    // Styled the same way from item.skippedButtonUi.
                    GenericWGUButton(
                        label = stringResource(id = item.skippedButtonUi.title),
                        contentColor = item.skippedButtonUi.texColor,
                        backgroundColor = item.skippedButtonUi.backgroundColor,
                        border = item.skippedButtonUi.borderLine,
                        startPadding = WGU_DIMEN_24,
                        endPadding = WGU_DIMEN_24,
                    ) {
                        // Also sends the flipped flag. For example, skipped = false sends true,
                        // which asks for the item to be skipped.
                        markSkipOrUnSkip(item, !item.skipped)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(WGU_DIMEN_16))
        // selectedIndex reads pagerState.currentPage, so the highlighted dot moves as the user
        // swipes. The dot count uses the same list size as the pager's page count.
        DotsIndicator(totalDots = topicUiData.courseActivitiesItem.size, selectedIndex = pagerState.currentPage)
        Spacer(modifier = Modifier.size(WGU_DIMEN_16))
    }
}
