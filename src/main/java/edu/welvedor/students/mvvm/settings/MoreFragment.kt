/*
 * Shows the More settings area as a fragment whose view holds a Compose tree. An inner Compose nav
 * controller moves between the More screens, while the fragment's own NavController handles the
 * jumps to change password and resources. Sign-out starts from a confirmation dialog and calls
 * viewModel.clearOutRoomCache. observerSignOutState then shows progress while the database clears
 * and ends the session when clearing completes. binding is assigned in onViewCreated, read by the
 * observer and nulled on teardown, so every access after setup uses safe calls.
 */
package edu.welvedor.students.mvvm.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.FragmentMoreBinding
import edu.welvedor.students.android.model.database.DatabaseAccessor
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.common.views.MainScaffold
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.settings.navigation.MoreNavRoutes
import edu.welvedor.students.mvvm.settings.navigation.MoreNavigation
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.mvvm.utils.goBack
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(R.layout.fragment_more) {

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: FragmentMoreBinding? = null

    private val viewModel: MoreViewModel by viewModels()

    /**
     * Read once in onCreate and handed to the navigation graph at composition, so later changes in
     * SessionManager are not seen by this fragment instance.
     */
    private var entity: StudentProfileEntity? = null

    private var analyticsRepository: AnalyticsRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entity = SessionManager.activityCourseProfileEntity
        UXCam.tagScreenName("MoreFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // The layout is already inflated from the constructor's layout id, so bind wraps the
        // existing view instead of inflating a new one.
        binding = FragmentMoreBinding.bind(view).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's own, so it matches the lifetime of binding.
            moreComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            moreComposeView.setContent {
                MobileAndroidTheme {
                    MoreScaffold(viewModel)
                }
            }
        }
        // Started after binding is assigned, so the first Loading state can find the progress
        // view.
        observerSignOutState()
    }

    @Composable
    fun MoreScaffold(viewModel: MoreViewModel) {
        val navController = rememberNavController()

        val navBackStackEntry by navController.currentBackStackEntryAsState()
        // True on every screen except the root More screen
        val currentRoute = navBackStackEntry?.destination?.route != MoreNavRoutes.More.path

        // The URLs may still be null before they load; startWebViewComponent accepts null and
        // passes it on as is.
        val morePageUrls by viewModel.morePageUrls.collectAsStateWithLifecycle()
        // Back clicks pop the inner Compose controller, not the fragment back stack, and the show
        // flag is false only on the root More route.
        MainScaffold(
            title = viewModel.title.collectAsState().value,
            onClick = { navController.goBack() },
            showMainScaffold = mutableStateOf(currentRoute),
            content = { paddingValues ->
                MoreNavigation(
                    modifier = Modifier.padding(paddingValues),
                    navController = navController,
                    moreViewModel = viewModel,
                    entity = entity,
                    contactWgu = {
                        startWebViewComponent(morePageUrls.contactWguUrl)
                    },
                    signOut = this::signOut,
                    goToChangePassword = this::goToChangePassword,
                    goToResources = this::goToResources,
                    goToFaqs = {
                        startWebViewComponent(morePageUrls.faqsUrl)
                    }
                )
            }
        )
    }

    /**
     * Does nothing while the fragment has no context, for example when it is detached.
     */
    fun startWebViewComponent(url: String?) {
        context?.let {
            WebViewComponentActivity.startForUrl(it, url)
        }
    }

    /**
     * Uses the fragment's NavController, leaving the Compose graph for a destination in the outer
     * navigation graph.
     */
    fun goToChangePassword() {
        findNavController().navigate(R.id.action_more_home_to_changePasswordFragment)
    }

    fun goToResources() {
        findNavController().navigate(R.id.action_more_home_to_fragmentResourcesStudentSuccessCenter)
    }

    /**
     * The event is logged before the dialog appears, so cancelled attempts are counted too. Data
     * is cleared only on Yes: DatabaseAccessor.reset runs first, then clearOutRoomCache, whose
     * state stream drives observerSignOutState. The No button has a null listener and only
     * dismisses the dialog.
     */
    fun signOut() {
        EventLogger.logEvent("Sign out")
        view?.let {
            it.context?.let { context ->
                AlertDialog.Builder(context).setMessage(getString(R.string.log_out_question))
                    .setPositiveButton(getString(R.string.global_yes)) {_,_->
                        DatabaseAccessor.reset()
                        viewModel.clearOutRoomCache()
                        // The analytics session reset is skipped while the idling resource reports
                        // idle.
                        if (!EspressoCountingIdlingResource.isIdling) {
                            resetPendoSession()
                        }
                    } .setNegativeButton(getString(R.string.global_no), null) .create() .show()
            }
        }
    }

    private fun observerSignOutState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle and stops when the view is destroyed.
            // Every binding access uses safe calls.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.clearDataBaseState.collectLatest { state ->
                    when (state) {
                        is ClearDataBaseState.Loading -> {
                            binding?.logoutProgress?.visibility = View.VISIBLE
                        }
                        is ClearDataBaseState.Completed -> {
                            binding?.logoutProgress?.visibility = View.GONE
                            // Called only after clearing succeeds; the Error branch only hides
                            // progress and leaves the user signed in.
                            SessionManager.endSession(true)
                        }
                        is ClearDataBaseState.Error -> {
                            binding?.logoutProgress?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun resetPendoSession() {
        analyticsRepository?.let {
            it.resetSession()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that nothing keeps the destroyed view hierarchy alive through
        // this field.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
