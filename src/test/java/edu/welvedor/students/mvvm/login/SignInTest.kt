/*
 * Runs the launcher ActivityLogin under Robolectric against the stub server and follows each
 * account path to the activity it starts or the dialog it shows. launch builds a fresh activity.
 * signIn waits for the form, types both fields, presses login, then waits until the activity
 * finishes or a dialog appears, and returns the next started intent. Results are read from
 * Robolectric's shadows, and a stored session carries over between launches within one test.
 */
package edu.welvedor.students.mvvm.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityGraduatedStudent
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.intake.IntakeActivity
import edu.welvedor.students.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start path and the account jobs (JOBS A, C 1-4), from the launcher activity against the
 * back-end stand-in: splash then login, sign in by student type, the server's error, the stored
 * session, the forgot links, sign out.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The key store is installed before the server starts, and Screen.newTest runs last.
     */
    @Before
    fun host() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    /**
     * A null intent launches as from the launcher; a given intent is the one the app was opened
     * with.
     */
    private fun launch(intent: Intent? = null): Pair<ActivityLogin, Screen> {
        val activity = Robolectric.buildActivity(ActivityLogin::class.java, intent).setup().get()
        return activity to Screen(activity)
    }

    /** Signs in through the form and returns the activity the login screen starts, if any. */
    private fun signIn(username: String, password: String, intent: Intent? = null): Intent? {
        val (activity, screen) = launch(intent)
        // The form appears only after the splash, so typing waits for its heading.
        Screen.settle { "Sign in to continue" in screen.texts() }
        screen.type("login_username", username)
        screen.type("login_password", password)
        screen.click("login")
        // Finishing means a next screen was started and a dialog means an error, so either ends
        // the wait. A failed sign-in leaves no started intent and yields null.
        Screen.settle { activity.isFinishing || ShadowDialog.getLatestDialog() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Gives the started activity's class name, or null when there is no intent.
     */
    private fun Intent?.target() = this?.component?.className

    @Test
    fun startShowsTheSplashThenTheLoginForm() {
        val (_, screen) = launch()
        Screen.settle { "Welcome" in screen.texts() }
        assertTrue(screen.texts().toString(), "Welcome" in screen.texts())
        Screen.settle { "Sign in to continue" in screen.texts() }
        assertTrue(screen.texts().containsAll(listOf("Sign in to continue", "Username", "Password", "Sign in")))
    }

    @Test
    fun activeStudentReachesHomeWithTheLinkTheAppWasOpenedWith() {
        val link = Uri.parse("https://portal.example/courses")
        // The username has a leading space and mixed case and still signs in. The ACTION_VIEW link
        // the app was opened with must reach Home.
        val next = signIn(" AStudent", "Study4All!", Intent(Intent.ACTION_VIEW, link))!!
        assertEquals(HomeActivity::class.java.name, next.target())
        // NEW_TASK together with CLEAR_TASK makes Home the root of a new task, so Back cannot
        // return to the login screen.
        val task = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(task, next.flags and task)
        // The opening link travels to Home under the uriPathValue extra.
        assertEquals(link, next.getParcelableExtra("uriPathValue"))
    }

    // One sign-in a test: a successful one is stored, and the next launch would resume it.
    @Test
    fun clearedIntakeStudentReachesHome() {
        assertEquals(HomeActivity::class.java.name, signIn("rstarter", "ReadySetGo2").target())
    }

    @Test
    fun intakeStudentReachesTheIntakeScreen() {
        assertEquals(IntakeActivity::class.java.name, signIn("newintake", "Apply4Fall!").target())
    }

    @Test
    fun graduatedStudentReachesTheGraduatedScreen() {
        assertEquals(ActivityGraduatedStudent::class.java.name, signIn("grad", "Alumni2026!").target())
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        // A failed sign-in starts nothing, and the dialog shows the server's message word for
        // word.
        assertNull(signIn("astudent", "not-it"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Authentication failed: wrong username or password",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun storedSessionResumesWithoutSigningIn() {
        // The first sign-in stores the session. The second launch must then finish by itself and
        // start Home.
        signIn("astudent", "Study4All!")
        val (activity, _) = launch()
        Screen.settle { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.target())
    }

    @Test
    fun forgotLinksOpenTheIdentityPages() {
        val (activity, screen) = launch()
        Screen.settle { "Forgot password" in screen.texts() }
        Screen.settle() // the form fades in over the splash
        screen.tapText("Forgot password")
        // Each link starts a view of the identity page URL defined in GeneralService.
        assertEquals(Uri.parse(GeneralService.URL_FORGOT_PASSWORD_IIQ), shadowOf(activity).nextStartedActivity.data)
        screen.tapText("Forgot username")
        assertEquals(Uri.parse(GeneralService.URL_FORGOT_USER_IIQ), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun signOutFromMoreReturnsToTheLoginForm() {
        // Home is built from the intent the sign-in produced, so it opens with the same extras.
        val home: Activity = Robolectric.buildActivity(HomeActivity::class.java, signIn("astudent", "Study4All!")).setup().get()
        Screen.settle()
        // Selecting the More tab brings up the screen holding Sign out.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.more_home
        Screen.settle()
        assertFalse("no sign-out spinner before Sign out", home.findViewById<View>(R.id.logoutProgress).isShown)
        Screen(home).clickText("Sign out")
        // Sign out first asks for confirmation, and the positive button confirms it.
        Screen.settle { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).touch()
        Screen.settle()
        // The login activity started by sign-out is read from the application's shadow, not from
        // Home's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(ActivityLogin::class.java.name, app.nextStartedActivity.target())
        // A new launch shows the form instead of resuming, so sign-out cleared the stored session.
        val (_, screen) = launch()
        Screen.settle { "Sign in to continue" in screen.texts() }
        assertTrue("Sign in to continue" in screen.texts())
    }
}
