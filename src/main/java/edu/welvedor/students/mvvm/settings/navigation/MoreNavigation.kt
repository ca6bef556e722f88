/*
 * Hosts the navigation graph for the "more" section, mapping three route paths to their screens.
 * Each destination sets the title on the shared view model before composing its screen. MoreScreen
 * opens the other routes through navigateTo, and PrivacyPolicyScreen returns with goBack. Actions
 * that leave this graph are passed in as callbacks from the caller.
 */
package edu.welvedor.students.mvvm.settings.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import edu.welvedor.students.android.R
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.settings.MoreViewModel
import edu.welvedor.students.mvvm.settings.StudentInformationScreen
import edu.welvedor.students.mvvm.settings.components.MoreScreen
import edu.welvedor.students.mvvm.settings.components.PrivacyPolicyScreen
import edu.welvedor.students.mvvm.utils.goBack
import edu.welvedor.students.mvvm.utils.navigateTo

@Composable
fun MoreNavigation(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    moreViewModel: MoreViewModel,
    entity: StudentProfileEntity?,
    contactWgu: () -> Unit,
    signOut: () -> Unit,
    goToChangePassword: () -> Unit,
    goToResources: () -> Unit,
    goToFaqs: () -> Unit,
) {
    // The graph opens on the More route, so the menu screen is shown first.
    NavHost(
        navController = navController,
        startDestination = MoreNavRoutes.More.path,
        modifier = modifier

    ) {

        composable(MoreNavRoutes.More.path) {
            // setTitle runs during composition, so it is called again on each recomposition, not
            // just once on entry.
            moreViewModel.setTitle(stringResource(R.string.more))

            MoreScreen(
                entity = entity,
                contactWgu = contactWgu,
                signOut = signOut,
                navigateTo = { path, arguments ->
                    navController.navigateTo(path, arguments)
                },
                goToChangePassword = goToChangePassword,
                goToResources = goToResources,
                goToFaqs = goToFaqs
            )

        }

        // route to Privacy Policy page
        composable(MoreNavRoutes.PrivacyPolicy.path) {

            moreViewModel.setTitle(stringResource(R.string.privacy_policy_button_text))

            // Receives the view model itself and pops back through the shared controller.
            PrivacyPolicyScreen(
                model = moreViewModel,
                goBack = { navController.goBack() }
            )
        }

        // route to student info page
        composable(MoreNavRoutes.StudentInfo.path) {
            moreViewModel.setTitle(stringResource(R.string.student_info_title))

            // Takes no arguments, so the title set above is its only link to the view model.
            StudentInformationScreen()
        }


    }
}
