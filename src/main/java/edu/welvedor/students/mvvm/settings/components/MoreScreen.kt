package edu.welvedor.students.mvvm.settings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.theme.WGU_Color_White
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_38
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.moreTitle
import edu.welvedor.students.android.theme.titleStyle
import edu.welvedor.students.mvvm.common.views.WguDivider
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.settings.navigation.MoreNavRoutes
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport
import java.time.LocalDate

/**
 * Stateless screen. Each parameter after entity is only invoked from a row's click, never during
 * composition, so recomposing the screen triggers no navigation.
 */
@Composable
fun MoreScreen(
    entity: StudentProfileEntity?,
    contactWgu: () -> Unit,
    signOut: () -> Unit,
    navigateTo: (route: String, parentRoute: String) -> Unit,
    goToChangePassword: () -> Unit,
    goToResources: () -> Unit,
    goToFaqs: () -> Unit
) {
    // Read once and shared by the profile card and the app version lookup in the footer.
    val context = LocalContext.current

    // The background comes before the padding, so the top 24 gap is also painted. The padding
    // comes before verticalScroll, so that gap stays fixed while the content scrolls beneath it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.degree_plan_background))
            .padding(top = WGU_DIMEN_24)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null profile hides only the card. The Spacer below is still drawn, so the list always
        // starts 24 below the padded top.
        if (entity != null) {
            Row(
                modifier = Modifier.padding(
                    start = WGU_DIMEN_24,
                    end = WGU_DIMEN_24
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null program is shown as an empty course line rather than the card being
                // skipped. A tap opens StudentInfo with More recorded as the parent route.
                StudentProfileCard(
                    onCardClick = { navigateTo(MoreNavRoutes.StudentInfo.path, MoreNavRoutes.More.path) },
                    studentName = entity.fullName,
                    studentCourse = entity.program ?: "",
                    entity = entity,
                    context = context
                )
            }
        }

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(WGU_DIMEN_24)
        )

        // Section header, not a tappable row. Its white background sits behind the 20/10 padding
        // because background is applied first. No divider follows it, so it joins straight onto
        // the first resource row.
        Row(
            modifier = Modifier
                .background(WGU_Color_White)
                .padding(
                    start = WGU_DIMEN_20,
                    end = WGU_DIMEN_20,
                    top = WGU_DIMEN_10,
                    bottom = WGU_DIMEN_10
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The test tag lets UI tests find this header without relying on localized text.
            Text(
                text = stringResource(id = R.string.student_help),
                style = moreTitle,
                modifier = Modifier
                    .padding(
                        start = WGU_DIMEN_8
                    )
                    .testTag("more_student")
            )

        }

        // Each navigation row passes a localized title, the right-chevron icon, titleStyle and a
        // click handler. All three rows in this group forward taps straight to the matching
        // callback parameter.
        NavigateToScreensComponent(
            title = stringResource(
                id = R.string.setting_category_resources
            ),
            endIcon = painterResource(id = R.drawable.ic_right),
            style = titleStyle,
            onItemClick = goToResources
        )
        // A divider follows each row to separate it from the next one.
        WguDivider()

        NavigateToScreensComponent(
            title = stringResource(
                id = R.string.global_contact_wgu
            ),
            endIcon = painterResource(id = R.drawable.ic_right),
            style = titleStyle,
            onItemClick = contactWgu
        )
        WguDivider()

        NavigateToScreensComponent(
            title = stringResource(
                id = R.string.faq
            ),
            endIcon = painterResource(id = R.drawable.ic_right),
            style = titleStyle,
            onItemClick = goToFaqs
        )
        WguDivider()

        // Security header. Unlike the help header above, it is followed by a divider before its
        // first row.
        Row(
            modifier = Modifier
                .background(WGU_Color_White)
                .padding(
                    start = WGU_DIMEN_20,
                    end = WGU_DIMEN_20,
                    top = WGU_DIMEN_10,
                    bottom = WGU_DIMEN_10
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(id = R.string.security_title),
                style = moreTitle,
                modifier = Modifier
                    .padding(
                        start = WGU_DIMEN_8
                    )
                    .testTag("more_security")
            )

        }
        WguDivider()

        NavigateToScreensComponent(
            title = stringResource(
                id = R.string.change_password_fragment
            ),
            endIcon = painterResource(id = R.drawable.ic_right),
            style = titleStyle,
            onItemClick = goToChangePassword
        )
        WguDivider()

        // Privacy policy has no dedicated callback. It goes through navigateTo, the same path the
        // profile card uses, with More as the parent route.
        NavigateToScreensComponent(
            title = stringResource(
                id = R.string.privacy_policy_button_text
            ),
            endIcon = painterResource(id = R.drawable.ic_right),
            style = titleStyle,
            onItemClick = {
                navigateTo(
                    MoreNavRoutes.PrivacyPolicy.path,
                    MoreNavRoutes.More.path
                )
            }
        )
        WguDivider()

        // "Other" header. Like the help header, no divider follows it.
        Row(
            modifier = Modifier
                .background(WGU_Color_White)
                .padding(
                    start = WGU_DIMEN_20,
                    end = WGU_DIMEN_20,
                    top = WGU_DIMEN_10,
                    bottom = WGU_DIMEN_10
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(id = R.string.global_other),
                style = moreTitle,
                modifier = Modifier
                    .padding(
                        start = WGU_DIMEN_8
                    )
                    .testTag("more_other")
            )

        }

        // Sign-out only calls the caller's lambda. Nothing is cleared or confirmed here.
        NavigateToScreensComponent(
            title = stringResource(
                id = R.string.global_sign_out
            ),
            endIcon = painterResource(id = R.drawable.ic_right),
            style = titleStyle,
            onItemClick = signOut
        )
        WguDivider()

        // The label joins the literal "Version" with whatever WGUtils.getAppVersionName returns
        // for this context. The top padding of 38 separates the footer from the last divider.
        VersionText(
            title = "Version ${WGUtils.getAppVersionName(context)}",
            Modifier.padding(top = WGU_DIMEN_38)
        )

        VersionText(
            title = stringResource(R.string.global_rights_reserved).format(LocalDate.now().year),
            Modifier.padding(bottom = WGU_DIMEN_38)
        )
    }
}

/**
 * Kept out of coverage reports by the annotation. It exists only to render MoreScreen with fixed
 * data.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun MoreScreenPreview() {
    // Positional arguments to StudentProfileEntity. The values are sample text, and most fields
    // are left null.
    val entity = StudentProfileEntity(
        "12323",
        "test",
        "test",
        "test",
        "test",
        "test",
        "667776",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "2022",
        null,
        null,
        null,
        null,
        null
    )

    // Only entity is named. The six lambdas bind positionally in declared order: contactWgu,
    // signOut, navigateTo, goToChangePassword, goToResources, goToFaqs. All are no-ops, so taps in
    // the preview do nothing.
    MoreScreen(entity = entity,
        {},
        {},
        { _, _ -> },
        {},
        {},
        {})
}
