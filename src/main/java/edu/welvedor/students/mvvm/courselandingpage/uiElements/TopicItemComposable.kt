/*
 * Draws one expandable topic row for the course landing page: a header with a title, an optional
 * progress badge and an arrow, above an HTML body shown in a WebView. TopicItemComposable owns the
 * expanded flag, and each tap flips it. The flag drives both the arrow's rotation and
 * ExpandableContent's visibility, so the two animate together over the same 350 ms.
 * ExpandableContent builds the WebView only while it is visible, so its page state is created
 * again on each expansion.
 */
package edu.welvedor.students.mvvm.courselandingpage.uiElements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewStateWithHTMLData

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_Principal_Color
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TopicUiData
import edu.welvedor.students.mvvm.utils.WebViewComposeClient

/**
 * Non-null title and headerShortDescription override the matching fields of data, which are used
 * only as fallbacks. completedActivities and totalActivities matter only when showProgress is
 * true.
 */
@Composable
fun TopicItemComposable(
    data: TopicUiData = TopicUiData(),
    title: String? = null,
    headerShortDescription: String? = null,
    showProgress: Boolean = false,
    completedActivities: Int = 0,
    totalActivities: Int = 0
) {
    // Held with remember, so the expanded flag survives recomposition but resets to collapsed if
    // this item leaves composition.
    var expanded by remember { mutableStateOf(false) }

    // A single transition keyed on expanded, so any animation attached to it follows every toggle.
    val transition = updateTransition(
        targetState = expanded,
        label = "transition"
    )
    val arrowRotation by transition.animateFloat(
        transitionSpec = { tween(350) },
        label = "rotationDegreeTransition"
    ) {
        // Collapsed maps to 0 degrees and expanded to 180, so the down arrow points up while the
        // content is open.
        if (it) 180f else 0f
    }

    // The click handler sits on the outer Column, so the header and the area around the expanded
    // content both toggle the item.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(R.color.white)
            )
            .clickable { expanded = !expanded },
    ) {
        Row(
            modifier = Modifier.padding(horizontal = WGU_DIMEN_48, vertical = WGU_DIMEN_16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the arrow icon does not need, which
            // keeps the icon at the far end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = WGU_DIMEN_16),
            ) {
                // Uses title when it is non-null and otherwise falls back to data.topic.title.
                Text(
                    text = title ?: data.topic.title,
                    color = colorResource(id = R.color.black),
                    style = TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_TEXT_PAPA_BEAR,
                        fontWeight = FontWeight(600),
                        fontFamily = LocalWGUFont.current.semiBold,
                        letterSpacing = 0.5.sp,
                        lineHeight = WGU_GORDILOCK
                    )
                )
                if (showProgress) {
                    // The badge text fills the activities_completed format with completed, total
                    // and the activities word. The border turns green only when the two counts are
                    // equal: 3 of 5 gets WGU_Course_Card, while 5 of 5 and 0 of 0 both get the
                    // green line color.
                    MessageRounded(
                        modifier = Modifier.padding(top = WGU_DIMEN_8),
                        secondaryMessage = String.format(
                            stringResource(R.string.activities_completed),
                            completedActivities, totalActivities, stringResource(R.string.activities)
                        ),
                        isCompleted = false,
                        borderColor = if (completedActivities == totalActivities) WGU_StatusTracker_Line_Green else WGU_Course_Card,
                        textColor = WGU_Principal_Color
                    )
                }
            }
            // Rotated by the animated arrowRotation angle rather than swapped for another
            // drawable, so the arrow turns smoothly.
            Icon(
                painter = painterResource(id = R.drawable.ic_down_arrow),
                contentDescription = stringResource(R.string.expanded_arrow),
                modifier = Modifier.rotate(arrowRotation)
            )
        }
        // Placed below the header Row inside the same Column, so expanding pushes later content
        // down.
        ExpandableContent(
            visible = expanded,
            headerShortDescription = headerShortDescription,
            topicUiData = data
        )
    }
}

@Composable
fun ExpandableContent(
    visible: Boolean,
    headerShortDescription: String?,
    topicUiData: TopicUiData
) {
    // Read once here, outside AnimatedVisibility, and reused by the WebView client and for the
    // background color lookup.
    val context = LocalContext.current
    // Remembered so the same enter spec is reused across recompositions. The height expands while
    // the content fades in, with both running for 350 ms.
    val enterTransition = remember {
        expandVertically(
            animationSpec = tween(350)
        ) + fadeIn(
            animationSpec = tween(
                durationMillis = 350,
                easing = FastOutLinearInEasing
            )
        )
    }
    // The mirror of the enter spec, shrinking the height while fading out. Its fade uses
    // LinearOutSlowIn easing instead of FastOutLinearIn.
    val exitTransition = remember {
        shrinkVertically(
            animationSpec = tween(350)
        ) + fadeOut(
            animationSpec = tween(
                durationMillis = 350,
                easing = LinearOutSlowInEasing
            )
        )
    }

    // Content is composed only while visible or while the exit animation runs, so the WebView is
    // disposed after each collapse finishes.
    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // Puts a CSS block in front of the body HTML so it renders at 20px in the given font and
        // color. Uses headerShortDescription when it is non-null and otherwise the topic's
        // instruction.
        val state = rememberWebViewStateWithHTMLData(
            "<style>\n            body {\n                font-family: 'opensans_regular';\n                font-size: 20px;\n                color: #333;\n            } </style>" +
                    (headerShortDescription ?: topicUiData.topic.instruction)
        )

        val client = WebViewComposeClient(context = context)
        Box(
            modifier = Modifier
                .background(color = colorResource(id = R.color.degree_plan_background))
        ) {
            // captureBackPresses is false, so the system back action is not taken by this
            // WebView's navigation. onCreated turns on JavaScript and automatic image loading and
            // sets the background to match the surrounding Box.
            WebView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = WGU_DIMEN_24),
                captureBackPresses = false,
                navigator = rememberWebViewNavigator(),
                state = state,
                onCreated = { webView ->
                    webView.settings.javaScriptEnabled = true
                    webView.settings.loadsImagesAutomatically = true
                    webView.setBackgroundColor(context.getColor(R.color.degree_plan_background))
                    webView.loadDataWithBaseURL(
                        null,
                        "<style>\n            body {\n                font-family: 'opensans_regular';\n                font-size: 20px;\n                color: #333;\n            } </style>",
                        "text/html",
                        "UTF-8",
                        null
                    )
                },
                client = client
            )
        }
    }
}
