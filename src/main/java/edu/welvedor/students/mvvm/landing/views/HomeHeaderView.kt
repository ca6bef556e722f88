/*
 * Builds the student home screen in Jetpack Compose. A header holds a greeting, an email badge and
 * an expandable program-progress card. Below it, a scrolling area holds a term-charge notice, term
 * progress and a carousel of active courses. Each section reads a State, LiveData or StateFlow
 * value from LandingViewModel and chooses what to draw by matching on that value's type, with
 * shimmer placeholders while loading. User actions leave through callbacks passed down from
 * HomePageView or through calls on LandingViewModel and FacultyViewModel. The header taps, the
 * email icon and the more-courses button are disabled while networkState.isNetworkAvailable is
 * false.
 */
package edu.welvedor.students.mvvm.landing.views

import android.content.Context
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.NetworkState
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_100
import edu.welvedor.students.android.theme.WGU_DIMEN_120
import edu.welvedor.students.android.theme.WGU_DIMEN_132
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_180
import edu.welvedor.students.android.theme.WGU_DIMEN_2
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_35
import edu.welvedor.students.android.theme.WGU_DIMEN_4
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_DIMEN_72
import edu.welvedor.students.android.theme.WGU_DIMEN_80
import edu.welvedor.students.android.theme.WGU_Background_White
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.common.views.EmptyState
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.degreeplan.degreeplancomponents.ExpandableContent
import edu.welvedor.students.mvvm.degreeplan.degreeplancomponents.circularColors
import edu.welvedor.students.mvvm.degreeplan.model.CircularIndicatorData
import edu.welvedor.students.mvvm.degreeplan.model.ProgramProgress
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel
import edu.welvedor.students.mvvm.landing.viewmodel.ActiveCourseState
import edu.welvedor.students.mvvm.landing.viewmodel.LandingState
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel
import edu.welvedor.students.mvvm.landing.viewmodel.ProgramProgressState
import edu.welvedor.students.mvvm.landing.viewmodel.TermChargeState
import edu.welvedor.students.mvvm.utils.AnalyticsEvent
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.network.profile.entities.StudentEmailResponse

/**
 * Top-level home screen that stacks the header over the landing content. The same networkState
 * goes to both so that the header and the course controls are enabled or disabled together.
 */
@Composable
fun HomePageView(
    landingViewModel: LandingViewModel,
    facultyViewModel: FacultyViewModel,
    greeting: String,
    studentName: String,
    degreePlanTitle: String,
    onCardArrowClick: (Boolean) -> Unit,
    state: State<ProgramProgressState>,
    context: Context,
    onPaymentCardArrowClick: (Boolean) -> Unit,
    goToFinancialService: (String) -> Unit,
    networkState: NetworkState = NetworkState(),
    onTermCourseClick: (TermCourseEntity) -> Unit = {}
) {
    // HomeHeader sits outside the scrolling Column of LandingPageScreen, so the header stays in
    // place while the content below it scrolls.
    Column(modifier = Modifier.fillMaxSize()) {
        HomeHeader(
            state,
            landingViewModel,
            onCardArrowClick,
            greeting,
            studentName,
            degreePlanTitle,
            context,
            networkState
        )
        // The onPaymentCardArrowClick callback is passed on under the name onCardArrowClick, and
        // only the term-charge card uses it. The header's arrow callback is a separate lambda.
        LandingPageScreen(
            context,
            landingViewModel,
            facultyViewModel,
            onPaymentCardArrowClick,
            goToFinancialService,
            onTermCourseClick,
            networkState = networkState
        )
    }
}

/**
 * Lays out, top to bottom, the term-charge notice, term progress and active courses in one
 * vertically scrolling column. All three read their state from the given LandingViewModel.
 */
@Composable
fun LandingPageScreen(
    context: Context,
    viewModel: LandingViewModel,
    facultyViewModel: FacultyViewModel,
    onCardArrowClick: (Boolean) -> Unit,
    goToFinancialService: (String) -> Unit,
    onTermCourseClick: (TermCourseEntity) -> Unit = {},
    networkState: NetworkState = NetworkState()
) {

    // This box supplies the degree_plan_background color behind the scrolling content and fills
    // whatever height the header leaves.
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.degree_plan_background))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The scroll state is remembered here, so the scroll position survives recomposition but
        // is owned by this screen instance.
        Column(
            modifier = Modifier.verticalScroll(
                rememberScrollState()
            ), horizontalAlignment = Alignment.CenterHorizontally
        ) {

            //Term Charge Notification
            TermChargeNotification(
                viewModel.termChargeNotification, viewModel,
                onCardArrowClick,
                goToFinancialService
            )

            //Term Progress
            TermProgressHome(
                viewModel.currentTerm,
                networkState
            )

            //Active Courses
            HomeActiveCourse(
                context, viewModel.activeCourseList,
                viewModel,
                networkState,
                onTermCourseClick,
                facultyViewModel
            )
            // Leaves WGU_DIMEN_72 of empty space after the last section at the end of the scroll.
            Spacer(modifier = Modifier.height(WGU_DIMEN_72))
        }
    }
}

/**
 * Shows the term-charge card only for a Success state holding a charge that has not been
 * dismissed. Loading, error or any other state draws nothing here.
 */
@Composable
fun TermChargeNotification(
    termChargeNotification: State<TermChargeState>,
    viewModel: LandingViewModel,
    onCardArrowClick: (Boolean) -> Unit,
    goToFinancialService: (String) -> Unit
) {
    // The state is read once into value so that the smart cast to Success and the entity access
    // use the same snapshot.
    when (val value = termChargeNotification.value) {
        is TermChargeState.Success -> {
            val termChargeEntity = value.termChargeEntity
            // For example, an entity with dismissedInApp = true, or a null entity, hides the card
            // and its spacer entirely.
            if (termChargeEntity != null && !termChargeEntity.dismissedInApp) {
                // This runs once per charge shown, not on every recomposition of this branch.
                LaunchedEffect(termChargeEntity) {
                    uxCamSaveEvent(
                        UxCamEvent.SINGLE_LOG_EVENT,
                        AnalyticsEvent.NEW_TERM_CHARGES_AVAILABLE.value
                    )
                }
                // This resolves to a TermChargeNotification overload taking the expandable state
                // and the entity, not to this function. The trailing lambda is its dismiss action.
                TermChargeNotification(
                    viewModel.notificationExpandable,
                    termChargeEntity,
                    onCardArrowClick,
                    goToFinancialService
                ) {
                    // Dismissal goes through the view model. The card disappears once
                    // termChargeNotification emits an entity marked dismissed or null.
                    viewModel.dismissTermCharge()
                }
                // Adds a small WGU_DIMEN_2 gap under the card, only when the card is drawn.
                Spacer(modifier = Modifier.height(WGU_DIMEN_2))
            }
        }
        else -> {}
    }
}

/**
 * Renders the active-course section for one of three states: a loading shimmer, a carousel with
 * page dots and a more-courses button, or an empty state that offers a mentor meeting. stopTrace
 * is called after whichever branch runs.
 */
@Composable
fun HomeActiveCourse(context: Context,
    activeCourseList: State<ActiveCourseState>,
    viewModel: LandingViewModel, networkState: NetworkState = NetworkState(), onTermCourseClick: (TermCourseEntity) -> Unit = {}, facultyViewModel: FacultyViewModel
) {
    when (val value = activeCourseList.value) {
        // Loading draws a WGU_DIMEN_180-high shimmer tagged course_carousel_loading, which tests
        // can look up in place of the carousel.
        ActiveCourseState.Loading -> {
            Spacer(modifier = Modifier.height(WGU_DIMEN_24))
            Box(
                modifier = Modifier
                    .testTag("course_carousel_loading")
                    .fillMaxWidth()
                    .height(WGU_DIMEN_180)
                    .shimmerBackground(
                        shape = RoundedCornerShape(
                            WGU_DIMEN_4
                        )
                    )
            )
        }
        is ActiveCourseState.Success -> {
            // The WGU_DIMEN_24 top gap is shared by the non-empty and empty Success layouts.
            Spacer(modifier = Modifier.height(WGU_DIMEN_24))
            if (value.activeCourse.isNotEmpty()) {
                // The pager state is created only for a non-empty list. It is shared by the
                // carousel and the dots, so the highlighted dot follows the visible page.
                val pagerState =
                    rememberPagerState(pageCount = { value.activeCourse.size })
                // The plural form depends on the course count, so 1 course and 3 courses can
                // select different wording from R.plurals.active_course.
                Text(
                    text = pluralStringResource(
                        id = R.plurals.active_course,
                        count = value.activeCourse.size
                    ), style = TextStyle(
                        color = WGU_Text_Jet,
                        fontSize = WGU_LINE_HEIGHT,
                        fontFamily = LocalWGUFont.current.bold,
                        letterSpacing = 0.5.sp
                    )
                )

                // Course events go back to the view model through the publishAcademicEvent
                // function reference, and course taps go to onTermCourseClick.
                CourseCarousel(
                    context, value.activeCourse,
                    pagerState,
                    viewModel::publishAcademicEvent,
                    onTermCourseClick,
                    networkState
                )

                // With one course there is nothing to page through, so no dots are drawn and a
                // WGU_DIMEN_40 gap is used. For 3 courses, three dots plus a WGU_DIMEN_56 gap are
                // drawn instead.
                if (value.activeCourse.size == 1) {
                    Spacer(modifier = Modifier.height(WGU_DIMEN_40))
                } else {
                    DotsIndicator(
                        totalDots = value.activeCourse.size,
                        pagerState.currentPage
                    )
                    Spacer(modifier = Modifier.height(WGU_DIMEN_56))
                }

                // The button is disabled offline. Tapping it asks the view model to navigate to
                // the degree plan.
                GenericWGUButton(
                    label = stringResource(R.string.more_courses),
                    contentColor = Color.Black,
                    backgroundColor = WGU_Background_White,
                    border = BorderStroke(WGU_DIMEN_2, Color.Black),
                    height = WGU_DIMEN_48,
                    enabled = networkState.isNetworkAvailable
                ) {
                    viewModel.goToDegreePlan()
                }
            } else {
                // An empty Success list and an Error share the same empty state, whose action asks
                // FacultyViewModel for the mentor.
                EmptyState(
                    title = stringResource(id = R.string.no_courses_active),
                    description = stringResource(id = R.string.no_courses_active_message),
                    actionLabel = stringResource(id = R.string.schedule_meeting),
                ) {
                    facultyViewModel.getMentor()
                }
            }
        }
        is ActiveCourseState.Error -> {
            EmptyState(
                title = stringResource(id = R.string.no_courses_active),
                description = stringResource(id = R.string.no_courses_active_message),
                actionLabel = stringResource(id = R.string.schedule_meeting),
            ) {
                facultyViewModel.getMentor()
            }
        }
    }
    // This runs on every composition of this function, whatever branch was taken above, including
    // Loading.
    viewModel.stopTrace()
}

/**
 * Chooses the header for the program-progress state. Loading shows a shimmer, Success shows real
 * progress, and any other state still shows greeting and name with blank progress data.
 */
@Composable
fun HomeHeader(
    state: State<ProgramProgressState>,
    landingViewModel: LandingViewModel,
    onCardArrowClick: (Boolean) -> Unit,
    greeting: String,
    studentName: String,
    degreePlanTitle: String,
    context: Context,
    networkState: NetworkState = NetworkState()
) {
    when (val value = state.value) {
        // The WGU_DIMEN_132 shimmer plus the WGU_DIMEN_24 spacer stand in for the header while
        // progress loads.
        ProgramProgressState.Loading -> {
            Box(
                modifier = Modifier
                    .testTag("home_header_loading")
                    .fillMaxWidth()
                    .height(WGU_DIMEN_132)
                    .shimmerBackground(
                        shape = RoundedCornerShape(
                            WGU_DIMEN_4
                        )
                    )
            )
            Spacer(modifier = Modifier.height(WGU_DIMEN_24))
        }
        is ProgramProgressState.Success -> {
            StudentInfoView(
                landingViewModel,
                onCardArrowClick,
                greeting,
                studentName,
                degreePlanTitle,
                context,
                value.programProgress,
                networkState
            )
        }
        else -> {
            // Falling back to ProgramProgress.blankProgramProgressData keeps the greeting, name
            // and controls on screen when progress could not be shown.
            StudentInfoView(
                landingViewModel,
                onCardArrowClick,
                greeting,
                studentName,
                degreePlanTitle,
                context,
                ProgramProgress.blankProgramProgressData,
                networkState
            )
        }
    }
}

/**
 * Draws the header box with the logo row and the expandable progress component layered inside one
 * ConstraintLayout. The box height comes from the view model's sizeHeader LiveData.
 */
@Composable
fun StudentInfoView(
    landingViewModel: LandingViewModel,
    onCardArrowClick: (Boolean) -> Unit,
    greeting: String,
    studentName: String,
    degreePlanTitle: String,
    context: Context,
    programProgressData: ProgramProgress,
    networkState: NetworkState = NetworkState()
) {
    // observeAsState without an initial value yields null until sizeHeader emits. In that case the
    // box uses WGU_DIMEN_120.
    val height =
        landingViewModel.sizeHeader.observeAsState()
            .value
    Box(
        modifier = Modifier
            .fillMaxWidth().testTag("home_header_success")
            .height(height ?: WGU_DIMEN_120),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {

            // Neither child of the ConstraintLayout is given constraints, so both start at its
            // top-left. The logo row overlaps the component below, whose WGU_DIMEN_48 top padding
            // moves its text beneath the logo.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(WGU_DIMEN_100)
                    .padding(start = WGU_DIMEN_24, end = WGU_DIMEN_24, bottom = WGU_DIMEN_48),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
            ) {

                Image(
                    painter = painterResource(id = R.drawable.wgu_logo),
                    contentDescription = null,
                    modifier = Modifier.size(WGU_DIMEN_80)
                )
            }

            // expandable is observed with a false initial value, so the card starts collapsed
            // until the LiveData emits.
            HeaderExpandableComponent(
                programProgressData,
                onCardArrowClick,
                landingViewModel.expandable.observeAsState(false),
                greeting,
                studentName,
                degreePlanTitle,
                landingViewModel,
                context,
                networkState
            )
        }
    }
}

/**
 * Header row holding the email badge, the greeting and name, and a rotating arrow, with the
 * progress content underneath. The single expanded flag drives the arrow angle, its spoken label,
 * the click callbacks and ExpandableContent.
 */
@Composable
fun HeaderExpandableComponent(
    programProgressData: ProgramProgress,
    onCardArrowClick: (Boolean) -> Unit,
    expandedState: State<Boolean>,
    greeting: String,
    studentName: String,
    degreePlanTitle: String,
    landingViewModel: LandingViewModel,
    context: Context,
    networkState: NetworkState = NetworkState()
) {
    // Reading expandedState once keeps every part of this composition on the same expanded value.
    val expanded = expandedState.value

    val transition = updateTransition(expanded, label = "transition")
    // Maps expanded to an angle. true gives 0 degrees and false gives 180, so collapsing animates
    // the arrow half a turn with the default tween.
    val arrowRotationDegree by transition.animateFloat(
        transitionSpec = { tween() },
        label = "rotationDegreeTransition"
    ) {
        if (it) 0f else 180f
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = WGU_DIMEN_24,
                end = WGU_DIMEN_24,
                top = WGU_DIMEN_48
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // collectAsState with no initial value requires emailResponseState to be a StateFlow,
            // whose current value is used on first composition.
            val emailState = landingViewModel.emailResponseState
                .collectAsState()

            NumberedEmailIcon(context, emailState, networkState = networkState)

            // weight(1f) gives the name column all the width left between the email icon and the
            // arrow. Because clickable comes before padding, the padded start area is tappable
            // too.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = networkState.isNetworkAvailable) {
                        // The callback receives the current expanded value, not a toggled one, so
                        // the receiver decides the new state.
                        onCardArrowClick(expanded)
                    }
                    .padding(start = WGU_DIMEN_16),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = greeting,
                    modifier = Modifier.padding(bottom = WGU_DIMEN_4),
                    color = colorResource(id = R.color.white),
                    fontSize = WGU_BABY_BEAR,
                    fontFamily = LocalWGUFont.current.semiBold
                )

                Text(
                    text = studentName,
                    color = colorResource(id = R.color.white),
                    fontSize = WGU_GORDILOCK,
                    fontFamily = LocalWGUFont.current.semiBold
                )
            }

            // The arrow's spoken label reflects the current state, because the Icon's own
            // contentDescription is null and semantics supplies it.
            val contentDescription = if (expanded) {
                stringResource(R.string.expanded)
            } else {
                stringResource(R.string.collapsed)
            }
            // The arrow and the name column call the same callback with the same value, so tapping
            // either has the same effect.
            Icon(
                painterResource(R.drawable.ic_arrow),
                null,
                modifier = Modifier
                    .padding(top = WGU_DIMEN_24)
                    .rotate(arrowRotationDegree)
                    .semantics { this.contentDescription = contentDescription }
                    .clickable(enabled = networkState.isNetworkAvailable) {
                        onCardArrowClick(expanded)
                    },
                Color.White
            )
        }

        // The two indicator models are rebuilt from programProgressData on each composition, which
        // is needed because their captions come from string resources.
        ExpandableContent(
            expanded,
            degreePlanTitle,
            programProgressData.toCircularIndicatorDataCU(),
            programProgressData.toCircularIndicatorDataTerms()
        )
    }
}

/**
 * Shows the email icon with an unread-count badge for a loaded email response, a shimmer while
 * loading, and nothing on error. Tapping the icon opens an inbox in WebViewComponentActivity and
 * logs an analytics event.
 */
@Composable
fun NumberedEmailIcon(context: Context,
    emailState: State<LandingState<StudentEmailResponse>>,
    networkState: NetworkState = NetworkState()) {
    when (val value = emailState.value) {
        LandingState.Loading -> {
            // The loading shimmer is preceded by a WGU_DIMEN_24 spacer and sized WGU_DIMEN_48
            // high.
            Spacer(modifier = Modifier.height(WGU_DIMEN_24))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(WGU_DIMEN_48)
                    .shimmerBackground(
                        shape = RoundedCornerShape(
                            WGU_DIMEN_4
                        )
                    )
            )
        }
        is LandingState.Success -> {
            // Caps the badge text at three characters. For example, 150 becomes "99+", while 99
            // stays "99" and 0 stays "0".
            val numberOfEntries =
                if (value.value.numberOfEntries > 99) "99+" else value.value.numberOfEntries.toString()
            // The spoken description is formatted with the same capped text, so a screen reader
            // hears "99+" rather than 150.
            val numberOnEmailIconText = stringResource(
                id = R.string.email_entries,
                numberOfEntries
            )
            // semantics(true) merges the children, and clearAndSetSemantics then replaces their
            // merged content with the one description. The icon and badge are therefore read as a
            // single element.
            Box(
                modifier = Modifier
                    .size(WGU_DIMEN_48)
                    .testTag("email_icon")
                    .semantics(true) {}
                    .clearAndSetSemantics {
                        contentDescription = numberOnEmailIconText
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                // FillBounds stretches the outline image to exactly 29.dp by WGU_DIMEN_35,
                // ignoring its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.email_outline),
                    contentDescription = null,
                    modifier = Modifier
                        .height(29.dp)
                        .width(WGU_DIMEN_35)
                        .clickable(enabled = networkState.isNetworkAvailable) {
                            // The inbox link is used when either URL has text. The address opened
                            // is inboxUrl unless it is null or blank, in which case
                            // secondaryInboxUrl is used.
                            if (!value.value.inboxUrl.isNullOrBlank() ||
                                !value.value.secondaryInboxUrl.isBlank()
                            ) {
                                // The event map carries one property, the same address that is
                                // passed to the web view just below.
                                val eventMap = HashMap<String, Any>()
                                eventMap["inboxUrl"] = value.value.inboxUrl?.takeIf { it.isNotBlank() }
                                    ?: value.value.secondaryInboxUrl
                                uxCamSaveEvent(
                                    UxCamEvent.PROPERTIES_LOG_EVENT,
                                    AnalyticsEvent.EMAIL_CLICKED.value,
                                    eventMap
                                )
                                WebViewComponentActivity.startForUrl(
                                    context,
                                    value.value.inboxUrl?.takeIf { it.isNotBlank() } ?: value.value.secondaryInboxUrl
                                )
                            } else {
                                // When both URLs are blank, a separate default-link event is
                                // logged with no properties and a fixed default mail address is
                                // opened.
                                uxCamSaveEvent(
                                    UxCamEvent.PROPERTIES_LOG_EVENT,
                                    AnalyticsEvent.EMAIL_DEFAULT_LINK.value
                                )
                                WebViewComponentActivity.startForUrl(
                                    context,
                                    "https://outlook.office.com/mail/"
                                )
                            }
                        },
                    contentScale = ContentScale.FillBounds
                )

                // The badge is a WGU_DIMEN_24 white circle with a WGU_DIMEN_1 black ring, drawn
                // over the icon's box, with the count centered inside.
                Box(
                    modifier = Modifier
                        .size(WGU_DIMEN_24)
                        .padding(top = WGU_DIMEN_1, bottom = WGU_DIMEN_2)
                        .align(Alignment.TopEnd)
                        .border(
                            width = WGU_DIMEN_1,
                            color = Color.Black,
                            shape = CircleShape
                        )
                        .align(Alignment.Center)
                        .background(
                            color = Color.White,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the capped count from above, so the badge and the spoken label always
                    // agree.
                    Text(
                        text = numberOfEntries,
                        color = colorResource(id = R.color.primary_500),
                        fontSize = WGU_TICKER,
                        fontFamily = LocalWGUFont.current.semiBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        is LandingState.Error -> {
            // A failure draws nothing in place of the icon. It only logs, once per error state
            // received.
            LaunchedEffect(value) {
                uxCamSaveEvent(UxCamEvent.PROPERTIES_LOG_EVENT, AnalyticsEvent.EMAIL_FAILURE.value)
            }
        }
    }
}

/**
 * Builds the completed-units indicator. For example, cusProgressCompleted = 45 gives the label
 * "45%", while the fill value comes from cuProgress().
 */
@Composable
fun ProgramProgress.toCircularIndicatorDataCU() = CircularIndicatorData(
    caption = stringResource(id = R.string.completed_cus),
    valueString = "$cusProgressCompleted%",
    value = cuProgress(),
    colors = circularColors()
)

/**
 * Builds the terms indicator. For example, 3 completed of 8 total gives "3 / 8", and the fill
 * value comes from termProgress(). It uses the same circularColors() as the units indicator.
 */
@Composable
fun ProgramProgress.toCircularIndicatorDataTerms() = CircularIndicatorData(
    caption = stringResource(id = R.string.completed_terms),
    valueString = "${completedTerms} / ${totalTerms}",
    value = termProgress(),
    colors = circularColors()
)
