/*
 * Runs the signed-in home screen, where a navigation controller drives a bottom tab bar and each
 * tab destination hides or shows the action bar. onCreate sets up sync and the layout, may ask for
 * notification permission, and leaves when no student profile is stored. After that it wires up
 * navigation, starts an analytics session and checks token registration. A network view model's
 * state turns every tab on or off, and a one-off network check can cover the tabs with an error
 * view until the user closes it. Legacy screens are pushed onto the fragment back stack over the
 * tabs and announced on the default EventBus.
 */
package edu.welvedor.students.android.controllers.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.BaseFragment
import edu.welvedor.students.android.databinding.ActivityHomeBinding
import edu.welvedor.students.android.legacy.util.deeplinking.DeepLinkingManager
import edu.welvedor.students.android.legacy.util.logging.AndroidFileLogger
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.extensions.gone
import edu.welvedor.students.mvvm.extensions.visible
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel
import edu.welvedor.students.mvvm.network.views.NetworkError
import edu.welvedor.students.mvvm.notifications.NotificationsViewModel
import edu.welvedor.students.mvvm.sync.SyncManager
import edu.welvedor.students.mvvm.utils.AnalyticsRepository
import edu.welvedor.students.mvvm.utils.NotificationDataStore
import edu.welvedor.students.mvvm.utils.NotificationUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Assigned only in setUpBottomNavigation, which must run before onOptionsItemSelected reads
     * it.
     */
    private lateinit var navHostFragment: NavHostFragment

    private val networkViewModel: NetworkViewModel by viewModels()
    private val notificationsViewModel: NotificationsViewModel by viewModels()
    private val landingViewModel: LandingViewModel by viewModels()
    /**
     * The file is private to this activity; its keys are user ids and a true value means the
     * notification prompt was already handled for that user.
     */
    private val sharedPreferences by lazy { getPreferences(MODE_PRIVATE) }

    /**
     * Null until onCreate inflates it; every use goes through ?. so earlier calls do nothing.
     */
    var activityBinding: ActivityHomeBinding? = null

    @Inject
    lateinit var dataStoreManager: NotificationDataStore

    @JvmField
    @Inject
    var analyticsRepository: AnalyticsRepository? = null

    companion object {
        /**
         * Serves as the UXCam screen name and as the prefix of the Timber tag.
         */
        val TAG: String = HomeActivity::class.java.simpleName
    }

    /** Posted when a legacy screen is shown over the tabs. */
    class FragmentBackStackEvent(@JvmField val fragment: BaseFragment)

    /** Posted when notifications were marked read or unread all at once. */
    class NotificationsChangedEvent

    /** Shows a legacy screen over the current tab; Back returns to the tab. */
    fun createFragment(fragment: Fragment) {
        // The legacy fragment takes the nav_host_fragment container; addToBackStack lets Back
        // restore what was there before. commit is asynchronous, so the event below is posted
        // before the transaction has run.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
        // Only BaseFragment subclasses are announced; other fragments are shown without an event.
        if (fragment is BaseFragment) EventBus.getDefault().post(FragmentBackStackEvent(fragment))
    }

    /** Shows a legacy screen in place of the one on top. */
    fun replaceFragment(fragment: Fragment) {
        // The pop and the new transaction are queued in order, so the top entry is swapped and the
        // stack depth stays the same; on an empty back stack the pop does nothing and this acts
        // like createFragment.
        supportFragmentManager.popBackStack()
        createFragment(fragment)
    }

    /** About -> Send logs: hands the error log file to a mail or share app. */
    fun sendLogs(view: View?) {
        // A null path or a missing file yields empty text; otherwise the whole file is read into
        // memory and sent as the message body.
        val log = AndroidFileLogger.getPath()?.let { File(it) }?.takeIf { it.exists() }?.readText().orEmpty()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, log)
        // A null title lets the system chooser use its own heading.
        startActivity(Intent.createChooser(send, null))
    }

    fun hideSoftKeyboard() {
        // With no focused view there is no window token to hide the keyboard from.
        val focus = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /** Asks nothing: the home screen offers no fingerprint sign-in. */
    fun askForFingerprintLogin() {
    }

    fun showHideToolbar(show: Boolean) {
        // Before setSupportActionBar runs, supportActionBar is null and this does nothing.
        if (show) supportActionBar?.show() else supportActionBar?.hide()
    }

    /** The tabs hold no step of a legacy deep link: it is only logged, and DeepLinkingManager keeps following it. */
    fun checkDeepLinking() {
        DeepLinkingManager.getInstance().printUri()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SyncManager.initialize(this.applicationContext)

        activityBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(activityBinding?.root)

        // hasAskedPermission limits the prompt to once per user id.
        requestNotificationPermission()

        UXCam.tagScreenName(TAG)

        // No stored profile means no session: finishAffinity closes this activity and those below
        // it in the task, and the return skips the navigation setup, so navHostFragment stays
        // unassigned.
        if (SessionManager.getStudentProfileEntity() == null) {
            finishAffinity()
            return
        }

        initialize()
        setUpBottomNavigation()
        disableBottomNavBar()

        // Only an explicit false shows the error view; true or null leaves the tabs as they are.
        landingViewModel.getNetworkStatus()
        if (landingViewModel.isNetworkAvailable.value == false) {
            activityBinding?.navView?.gone()
            // The error view is shown once per creation; closing it restores the tab bar without
            // checking the network again.
            activityBinding?.composeView?.setContent {
                MobileAndroidTheme {
                    NetworkError(onClose = {
                        activityBinding?.navView?.visible()
                        activityBinding?.composeView?.gone()
                    })
                }
            }
        }
    }

    private fun initialize() {
        // The token check is skipped for a blank user id.
        if (SessionManager.getUserId().isNotBlank()) {
            notificationsViewModel.checkTokenRegistration(SessionManager.getUserId())
        }

        // Initialize Pendo Session
        startPendoSession()

        Timber.tag("$TAG.initialize").d("Check: Login")
    }

    /** A legacy screen's menu items stand in the action bar, which the tabs hide: it shows with them. */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (menu.children.any { it.isVisible }) supportActionBar?.show()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow goes through the navigation controller; navigateUp returns false at the
        // start destination, and that false is returned without the superclass seeing the item.
        if (item.itemId == android.R.id.home) {
            return navHostFragment.findNavController().navigateUp()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpBottomNavigation() {
        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.findNavController()
        // Tapping a tab navigates to the destination with the same id, and the selected item
        // follows later destination changes.
        activityBinding?.navView?.setupWithNavController(navController)
        // The toolbar becomes the action bar first: the destination listener below fires at once
        // for the current destination, and hides or shows that bar.
        setSupportActionBar(activityBinding?.toolbar?.toolbar)
        // All five tab destinations show the tab bar; faculty_home alone shows the action bar,
        // with the faculty title, while the others hide it. Any other destination hides the tab
        // bar and turns off the Up arrow, so the action bar keeps whatever visibility was set
        // last.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {
                R.id.degree_home -> {
                    activityBinding?.navView?.visibility = View.VISIBLE
                    supportActionBar?.hide()
                }
                R.id.faculty_home -> {
                    activityBinding?.navView?.visibility = View.VISIBLE
                    supportActionBar?.run {
                        show()
                        setTitle(R.string.faculty)
                    }
                }
                R.id.landing_home -> {
                    activityBinding?.navView?.visibility = View.VISIBLE
                    supportActionBar?.hide()
                }
                R.id.more_home -> {
                    activityBinding?.navView?.visibility = View.VISIBLE
                    supportActionBar?.hide()
                }
                R.id.notifications_home -> {
                    activityBinding?.navView?.visibility = View.VISIBLE
                    supportActionBar?.hide()
                }
                else -> {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    activityBinding?.navView?.visibility = View.GONE
                }
            }
        }
        // Marking these five ids as top-level keeps navigation from showing an Up arrow on them.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.more_home, R.id.faculty_home,
                R.id.notifications_home, R.id.degree_home,
                R.id.landing_home
            )
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    private fun disableBottomNavBar() {
        // The collection is bound to lifecycleScope and ends when the activity is destroyed;
        // collectLatest abandons an update still in progress when a newer state arrives.
        lifecycleScope.launch {
            networkViewModel.uiState.collectLatest { uiState ->
                activityBinding?.navView?.menu.apply {
                    this?.findItem(R.id.more_home)?.isEnabled =
                        uiState.isNetworkAvailable
                    this?.findItem(R.id.faculty_home)?.isEnabled =
                        uiState.isNetworkAvailable
                    this?.findItem(R.id.notifications_home)?.isEnabled =
                        uiState.isNetworkAvailable
                    this?.findItem(R.id.degree_home)?.isEnabled =
                        uiState.isNetworkAvailable
                    this?.findItem(R.id.landing_home)?.isEnabled =
                        uiState.isNetworkAvailable
                }
            }
        }
    }

    /**
     * Function to start Pendo Session
     *
     */
    private fun startPendoSession() {
        // Initialize Pendo Session
        analyticsRepository?.startSession(SessionManager.getPidm())
    }

    private fun requestNotificationPermission() {
        // The prompt appears only when notifications are off and this user id has not been asked
        // before; both buttons record the asking.
        if (!NotificationUtils.areNotificationsEnabled(this) && !hasAskedPermission()) {
            NotificationUtils.showNotificationPermissionDialog(
                this,
                {
                    enableAllNotifications()
                    registerPermissionAsked()
                },
                { registerPermissionAsked() }
            )
        }
    }

    private fun hasAskedPermission(): Boolean {
        return sharedPreferences.getBoolean(SessionManager.getUserId(), false)
    }

    private fun registerPermissionAsked() {
        with (sharedPreferences.edit()) {
            putBoolean(SessionManager.getUserId(), true)
            // apply updates the in-memory value at once and writes to disk later, so the next
            // hasAskedPermission call already sees true.
            apply()
        }
    }


    private fun enableAllNotifications() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second one.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "WGU", "WGU",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // Open app notification settings
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // Accepting the dialog does not turn notifications on by itself; it opens this package's
        // notification settings so the user can do it there.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        startActivity(intent)
    }
}
