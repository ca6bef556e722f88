/*
 * Draws a course summary card in Jetpack Compose in one of two layouts, chosen by the
 * TypeCourseCard passed to CourseCard. The home layout shows the course code, competency units and
 * title, a course-material button, an optional offline link to downloaded videos, and a
 * days-to-complete section. The degree-plan layout shows a colored status strip, code, competency
 * units, name, assessment counts and a days-to-complete section. CourseCard only dispatches: each
 * layout builds its own Card and reads the TermCourseEntity directly. Both layouts are put
 * together from the public pieces HeadProgressStatus, DegreePlanCardContent, AssessmentContent and
 * CourseMaterialButton, and the previews route a fixed entity through CourseCard.
 */
package edu.welvedor.students.mvvm.landing.views

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.NetworkState
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Border_Course_Card
import edu.welvedor.students.android.theme.WGU_Course_Card
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_13
import edu.welvedor.students.android.theme.WGU_DIMEN_14
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_22
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_40
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK
import edu.welvedor.students.android.theme.WGU_LINE_HEIGHT
import edu.welvedor.students.android.theme.WGU_MAMA_BEAR
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Gray
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.extensions.clearAndSetSemantics
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport

/**
 * Test tags and the entity the previews render; tests can find the home title and the button by
 * the same literal tags the composables below set.
 */
object CourseCard {
    const val COURSE_CARD_TITLE = "courseTitle"
    const val COURSE_CARD_BUTTON = "courseGoButton"
    const val COURSE_CARD_BUTTON_TEXT = "courseGoButtonText"
    /**
     * Arguments are positional, so the field each value fills depends entirely on
     * TermCourseEntity's constructor order; reordering that constructor silently changes what the
     * previews show.
     */
    val fullTermCourseDummyData = TermCourseEntity(
        "202311", null, null, null, false, null, null, null, null, false,
        false, false, null, null, null, null, null, null, null, null,
        null, null, "0", null, null, null, null, null, null, null,
        null, null
    )
}

/**
 * Only the degree-plan layout reads color, courseTitle and courseIcon, and only the home layout
 * reads onCourseMaterialClick, goToCourseVideos, state and hasDownloadedVideos. The defaults call
 * colorResource, stringResource and painterResource, so they resolve during composition.
 * dtcPrediction has no default and must always be given.
 */
@Composable
fun CourseCard(
    course: TermCourseEntity,
    typeCourseCard: TypeCourseCard,
    onCourseMaterialClick: () -> Unit = {},
    onCourseCardClick: () -> Unit = {},
    goToCourseVideos: (TermCourseEntity) -> Unit = {},
    color: Color = colorResource(id = R.color.enrolled),
    courseTitle: String = stringResource(id = R.string.checked_status),
    courseIcon: Painter = painterResource(id = R.drawable.checkbox_activity_list_fill),
    state: NetworkState = NetworkState(),
    hasDownloadedVideos: Boolean = false,
    dtcPrediction: String
) {
    when (typeCourseCard) {
        // Arguments go by position, and homeActiveCourseCard takes dtcPrediction second and the
        // card click before the material click, which is not the order CourseCard declares them
        // in; keep these in step if either signature changes.
        TypeCourseCard.HOME_VIEW_COURSE_CARD -> homeActiveCourseCard(
            course,
            dtcPrediction,
            onCourseCardClick,
            onCourseMaterialClick,
            goToCourseVideos,
            state,
            hasDownloadedVideos
        )

        // Passed by position in degreePlanCourseCard's order: click handler, header color, status
        // title, icon, then prediction.
        TypeCourseCard.DEGREE_PLAN_COURSE_CARD -> degreePlanCourseCard(
            course,
            onCourseCardClick,
            color,
            courseTitle,
            courseIcon,
            dtcPrediction
        )
    }
}

/**
 * A null degreeCourse still draws the header strip and the days-to-complete section, with the
 * course rows left out. colorHeader is used twice: as the header background and as the card
 * border.
 */
@Composable
fun degreePlanCourseCard(
    degreeCourse: TermCourseEntity?,
    onCourseCardClick: () -> Unit,
    colorHeader: Color,
    courseTitle: String,
    courseIcon: Painter,
    dtcPrediction: String
) {
    val context = LocalContext.current
    // Rebuilt on every recomposition from the status title and the course fields; it becomes the
    // card's single spoken description below.
    val courseDescription = generateCourseDescription(context, courseTitle, degreeCourse)

    Card(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(top = WGU_DIMEN_16, bottom = WGU_DIMEN_10)
            .wrapContentSize()
            .clickable(onClick = onCourseCardClick)
            .semantics(mergeDescendants = true) {
                // Merging descendants with the Button role makes a screen reader announce the
                // whole card as one button carrying courseDescription, rather than each inner
                // text.
                contentDescription = courseDescription
                role = Role.Button
            }
            .testTag("card"),
        shape = RoundedCornerShape(CornerSize(WGU_DIMEN_8)),
        border = BorderStroke(width = WGU_DIMEN_1, color = colorHeader),
        elevation = WGU_DIMEN_10
    ) {
        // The inner Column applies the project's clearAndSetSemantics extension, so what a screen
        // reader says for this card is expected to come from the card-level description set above.
        Column(
            modifier = Modifier.clearAndSetSemantics(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadProgressStatus(colorHeader, courseTitle, courseIcon)
            degreeCourse?.let {
                // The blank_CUs string resource is used as a format pattern, with the
                // competency-units string from getCompetencyUnitsAsString as its only argument.
                DegreePlanCardContent(
                    degreeCourse.courseCode.toString(),
                    degreeCourse.title.toString(),
                    String.format(
                        stringResource(id = R.string.blank_CUs),
                        degreeCourse.getCompetencyUnitsAsString()
                    )
                )
            }

            // verifyQuantity turns a null or zero count into emptyString(). For example, objective
            // 2 with performance 0 gives the objective label followed by "(2)" and an empty
            // performance text. Passing false selects the larger bottom padding in
            // AssessmentContent.
            degreeCourse?.let { course ->
                AssessmentContent(
                    verifyQuantity(
                        stringResource(id = R.string.assessment_objective),
                        course.objective
                    ),
                    verifyQuantity(
                        stringResource(id = R.string.assessment_performance),
                        course.performance
                    ),
                    false
                )
            }
            // Outside both null checks, so it renders even when degreeCourse is null.
            ValidateDaysToCompleteCard(dtcPrediction)
        }
    }
}

/**
 * Fills course_description_format with four arguments in this order: status title, course code,
 * course name and competency units. With a null course the last three are all "". It uses
 * Context.getString instead of stringResource, so it can run outside the composable calls.
 */
private fun generateCourseDescription(
    context: Context,
    courseTitle: String,
    degreeCourse: TermCourseEntity?
): String {
    val courseCode = degreeCourse?.courseCode ?: ""
    val courseName = degreeCourse?.title ?: ""
    val competencyUnits = degreeCourse?.getCompetencyUnitsAsString()
    return context.getString(
        R.string.course_description_format,
        courseTitle,
        courseCode,
        courseName,
        competencyUnits ?: ""
    )
}

/**
 * Both the whole-card click and the course-material button are enabled only while
 * networkState.isNetworkAvailable is true. The downloaded-videos link appears only in the opposite
 * case, so offline users still have one action.
 */
@Composable
fun homeActiveCourseCard(
    activeCourse: TermCourseEntity,
    dtcPrediction: String,
    onCourseCardClick: () -> Unit,
    onCourseMaterialClick: () -> Unit,
    goToCourseVideos: (TermCourseEntity) -> Unit,
    networkState: NetworkState = NetworkState(),
    hasDownloadedVideos: Boolean = false
) {
    Card(
        modifier =
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.degree_plan_background))
            .testTag("homeCard")
            .clickable(enabled = networkState.isNetworkAvailable, onClick = onCourseCardClick),
        shape = RoundedCornerShape(CornerSize(WGU_DIMEN_8)),
        backgroundColor = Color.White,
        border = BorderStroke(0.05.dp, WGU_Border_Course_Card),
        elevation = WGU_DIMEN_0,
    ) {
        // Regular Open Sans is used for the code and competency-unit text, while the title and the
        // video link take LocalWGUFont's semi-bold and bold families.
        val openSansFontFamily =
            FontFamily(
                Font(R.font.opensans_regular, FontWeight.Normal)
            )
        val wguFont = LocalWGUFont.current
        Column(
            modifier = Modifier.padding(WGU_DIMEN_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween pins the code to the start. The nested Row fills the width that is
                // left and packs the icon and CU text to its end, so they sit at the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        text = activeCourse.courseCode.toString(),
                        style =
                        TextStyle(
                            color = WGU_Text_Gray,
                            fontSize = WGU_BABY_BEAR,
                            fontFamily = openSansFontFamily,
                            letterSpacing = 0.4.sp,
                            lineHeight = 16.sp

                        )
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            modifier = Modifier.size(WGU_DIMEN_24),
                            painter = painterResource(id = R.drawable.cu_small),
                            contentDescription = "CUs"
                        )

                        // Same blank_CUs format as the degree-plan card, so both layouts word
                        // competency units identically.
                        Text(
                            text = String.format(
                                stringResource(id = R.string.blank_CUs),
                                activeCourse.getCompetencyUnitsAsString()
                            ),
                            style =
                            TextStyle(
                                color = WGU_Text_Gray,
                                fontSize = WGU_BABY_BEAR,
                                fontFamily = openSansFontFamily,
                                letterSpacing = 0.4.sp,
                                lineHeight = 16.sp
                            )
                        )
                    }
                }
                // The title gets WGU_DIMEN_12 above and below, and the divider that follows
                // separates it from the button area.
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = WGU_DIMEN_12, bottom = WGU_DIMEN_12),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.testTag("courseTitle"),
                        text = activeCourse.title.toString(),
                        style =
                        TextStyle(
                            color = WGU_Text_Jet,
                            fontSize = WGU_LINE_HEIGHT,
                            fontFamily = wguFont.semiBold,
                            letterSpacing = 0.5.sp,
                            lineHeight = 20.sp

                        )
                    )
                }
                WguDivider(height = WGU_DIMEN_1)
            }
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = WGU_DIMEN_16),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The click handler follows named arguments without a name; Kotlin accepts this
                // only because it sits in action's own position, the last one, so adding a
                // parameter after modifier would break this call.
                CourseMaterialButton(
                    label = stringResource(R.string.course_card_active_course),
                    enabled = networkState.isNetworkAvailable,
                    modifier = Modifier.padding(top = WGU_DIMEN_24, bottom = WGU_DIMEN_16),
                    onCourseMaterialClick
                )
            }

            // The offline fallback appears only with no network and downloaded videos. Tapping it
            // hands the whole entity to goToCourseVideos rather than using onCourseCardClick.
            if (!networkState.isNetworkAvailable && hasDownloadedVideos) {
                val instructorVideos = stringResource(R.string.instructor_videos).uppercase()
                Text(
                    modifier = Modifier
                        .clickable { goToCourseVideos(activeCourse) }
                        .padding(bottom = WGU_DIMEN_16)
                        .fillMaxWidth(),
                    text = instructorVideos,
                    textAlign = TextAlign.Center,
                    style =
                    TextStyle(
                        color = WGU_Course_Card,
                        fontSize = WGU_BABY_BEAR,
                        fontFamily = wguFont.bold,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                        letterSpacing = 1.25.sp,
                        lineHeight = WGU_LINE_HEIGHT
                    )
                )
            }

            // The days-to-complete section shows only when completed equals false; if that
            // property is nullable, a null value hides the section just as true does.
            if (activeCourse.completed == false) {
                ValidateDaysToCompleteCard(dtcPrediction, true)
            }
        }
    }
}

/**
 * A strip of height WGU_DIMEN_40 filled with color, with the icon and the status text in white.
 * The Row clears its semantics, so its image description and text are not announced as separate
 * nodes.
 */
@Composable
fun HeadProgressStatus(
    color: Color = colorResource(id = R.color.enrolled),
    courseTitle: String = stringResource(R.string.global_active),
    courseIcon: Painter = painterResource(id = R.drawable.checkbox_activity_list_fill),
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(WGU_DIMEN_40).background(color)
            .clearAndSetSemantics(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = courseIcon,
            contentDescription = stringResource(R.string.checked_status),
            modifier = Modifier
                .padding(start = WGU_DIMEN_14, top = WGU_DIMEN_13, bottom = WGU_DIMEN_13)
                .testTag("degree_status_image")
        )

        // The Row aligns children to the top, so this text centers itself vertically, while the
        // image gets its vertical position from its top and bottom padding.
        Text(
            modifier = Modifier
                .padding(start = WGU_DIMEN_10)
                .align(Alignment.CenterVertically)
                .testTag("degree_progress"),
            text = courseTitle,
            style =
            TextStyle(
                color = colorResource(id = R.color.white),
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.semiBold,
                fontWeight = FontWeight(600),
                letterSpacing = 0.5.sp,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Two bold texts in a row: the objective label and then the performance label.
 * showActiveCourseCard only switches the bottom padding between WGU_DIMEN_10 and WGU_DIMEN_16.
 */
@Composable
fun AssessmentContent(objective: String, performance: String, showActiveCourseCard: Boolean = false) {
    Row(
        modifier =
        Modifier
            .padding(
                top = WGU_DIMEN_8,
                bottom = if (showActiveCourseCard) WGU_DIMEN_10 else WGU_DIMEN_16
            )
            .fillMaxWidth()
            .clearAndSetSemantics(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier =
            Modifier
                .padding(
                    start = WGU_DIMEN_16,
                    end = if (objective.isNotEmpty()) WGU_DIMEN_8 else WGU_DIMEN_0
                )
                .testTag("objective"),
            text = objective,
            style =
            TextStyle(
                color = colorResource(id = R.color.wgu_jet),
                fontSize = WGU_BABY_BEAR,
                fontWeight = FontWeight(700),
                fontFamily = LocalWGUFont.current.bold,
                letterSpacing = 0.4.sp
            )
        )

        Text(
            modifier = Modifier.testTag("performance"),
            text = performance,
            style =
            TextStyle(
                color = colorResource(id = R.color.wgu_jet),
                fontSize = WGU_BABY_BEAR,
                fontWeight = FontWeight(700),
                fontFamily = LocalWGUFont.current.bold,
                letterSpacing = 0.4.sp,
                lineHeight = WGU_TEXT_PAPA_BEAR
            )
        )
    }
}

/**
 * A count is shown only when it is present and non-zero: a label L with quantity 3 gives "L (3)",
 * while null or 0 gives emptyString().
 */
private fun verifyQuantity(type: String, quantity: Int?): String {
    return if (quantity != null && quantity != 0) {
        "$type ($quantity)"
    } else {
        emptyString()
    }
}

/**
 * Renders the home layout in light and dark mode with an empty prediction string.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(
    name = PreviewConstants.LIGHT_MODE,
    device = PreviewConstants.PHONE,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = PreviewConstants.DARK_MODE,
    device = PreviewConstants.PHONE,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
fun CourseCardPreview() {
    MobileAndroidTheme {
        CourseCard(
            course = CourseCard.fullTermCourseDummyData, typeCourseCard = TypeCourseCard.HOME_VIEW_COURSE_CARD, dtcPrediction = ""
        )
    }
}

/**
 * Same preview setup as above, but for the degree-plan layout.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(
    name = PreviewConstants.LIGHT_MODE,
    device = PreviewConstants.PHONE,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = PreviewConstants.DARK_MODE,
    device = PreviewConstants.PHONE,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
fun CourseCardPreviewDegreeType() {
    MobileAndroidTheme {
        CourseCard(
            course = CourseCard.fullTermCourseDummyData, typeCourseCard = TypeCourseCard.DEGREE_PLAN_COURSE_CARD, dtcPrediction = ""
        )
    }
}

/**
 * Emits a Row plus three sibling nodes (name, divider and assessment heading) straight into the
 * caller's layout, so it depends on a Column parent like the one in degreePlanCourseCard to stack
 * them.
 */
@Composable
fun DegreePlanCardContent(courseNumber: String, course: String, competencies: String) {
    Row(
        modifier =
        Modifier
            .padding(top = WGU_DIMEN_12)
            .clearAndSetSemantics()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .padding(
                    start = WGU_DIMEN_16
                )
                .testTag("course_number"),
            text = courseNumber.uppercase(),
            style =
            TextStyle(
                color = colorResource(id = R.color.grey_scale_500),
                fontSize = WGU_BABY_BEAR,
                fontWeight = FontWeight(400),
                letterSpacing = 0.4.sp,
                lineHeight = WGU_TEXT_PAPA_BEAR
            )
        )

        // The weighted Spacer takes all free width, pushing the CU icon and text to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            modifier = Modifier
                .wrapContentSize()
                .testTag("image"),
            painter = painterResource(id = R.drawable.cu_small),
            contentDescription = stringResource(id = R.string.cu_small)
        )

        Text(
            modifier = Modifier
                .padding(end = WGU_DIMEN_22)
                .testTag("competencies"),
            text = competencies,
            style =
            TextStyle(
                color = colorResource(id = R.color.grey_scale_500),
                fontSize = WGU_BABY_BEAR,
                fontWeight = FontWeight(400),
                letterSpacing = 0.4.sp,
                lineHeight = WGU_TEXT_PAPA_BEAR
            )
        )
    }

    // The name is limited to two lines; because no overflow is set, any longer text is clipped.
    Text(
        modifier =
        Modifier
            .wrapContentSize()
            .padding(
                start = WGU_DIMEN_16,
                top = WGU_DIMEN_8,
                end = WGU_DIMEN_22,
                bottom = WGU_DIMEN_12
            )
            .testTag("course"),
        text = course,
        style =
        TextStyle(
            color = colorResource(id = R.color.jet),
            fontSize = WGU_LINE_HEIGHT,
            fontWeight = FontWeight(600),
            fontFamily = LocalWGUFont.current.semiBold,
            letterSpacing = 0.5.sp,
            lineHeight = WGU_GORDILOCK
        ),
        maxLines = 2
    )

    Divider(
        modifier = Modifier
            .padding(start = WGU_DIMEN_16, end = WGU_DIMEN_22)
            .testTag("divider"),
        color = colorResource(id = R.color.spacer),
        thickness = WGU_DIMEN_1
    )

    // A heading for the AssessmentContent row that degreePlanCourseCard places right after this
    // block.
    Text(
        modifier = Modifier
            .padding(
                start = WGU_DIMEN_16,
                top = WGU_DIMEN_12,
                bottom = WGU_DIMEN_8
            )
            .testTag("assessment"),
        text = stringResource(id = R.string.assessment_degree_plan),
        style =
        TextStyle(
            color = colorResource(id = R.color.grey_scale_500),
            fontSize = WGU_BABY_BEAR,
            fontWeight = FontWeight(400),
            letterSpacing = 0.4.sp,
            lineHeight = WGU_TEXT_PAPA_BEAR
        )
    )
}

/**
 * A full-width button with a pill shape that follows its own height. On the first composition
 * buttonHeight is 0, so the corners are square; onGloballyPositioned then stores the measured
 * height, and the state change recomposes the button with rounded corners.
 */
@Composable
fun CourseMaterialButton(label: String, enabled: Boolean = true, modifier: Modifier = Modifier, action: () -> Unit) {

    // Measured button height; half of it is used as the corner radius.
    var buttonHeight by remember { mutableStateOf(0) }

    // For example, a measured height of 97 px gives 97 / 2 = 48 px in integer division, which is
    // 24 dp at density 2.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates -> buttonHeight = coordinates.size.height }
            .testTag("courseGoButton"),
        onClick = action,
        enabled = enabled,
        shape =
        RoundedCornerShape(
            with(LocalDensity.current) {
                (buttonHeight / 2).toDp()
            }
        ),
        colors =
        ButtonDefaults.buttonColors(
            backgroundColor =
            WGU_Course_Card,
            contentColor = Color.White,
        )
    ) {
        // The label is uppercased here, so callers pass ordinary text.
        Text(
            modifier = Modifier.testTag("courseGoButtonText"),
            text = label.uppercase(),
            style =
            TextStyle(
                fontFamily = FontFamily(
                    Font(R.font.opensans_bold, FontWeight.Normal)
                ),
                fontSize = WGU_MAMA_BEAR,
                letterSpacing = 0.09.sp
            )
        )
    }
}

/**
 * A device preview of the button alone, with a "Go" label and an empty action.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(
    showSystemUi = true,
    showBackground = true,
    device = Devices.PIXEL_4,
    backgroundColor = 0xFFFFFFFF,
    name = "wgu_phone"
)
@Composable
fun CourseMaterialButtonPreview() {
    MobileAndroidTheme {
        CourseMaterialButton("Go") {
        }
    }
}
