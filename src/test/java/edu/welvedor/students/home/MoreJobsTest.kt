/*
 * Drives the More, faculty and notifications tabs under Robolectric as a student would. Each test
 * signs in through Journey.home, which lands on the chosen bottom-navigation tab. It then acts on
 * Compose semantics nodes or on views, and checks a view model, a started intent or the record
 * StubServer holds. start must run before any sign-in, and each action is followed by
 * Screen.settle so the main looper drains before the next lookup. The private helpers gather
 * Compose nodes from every window root, so a dialog's fields and buttons are found as well as the
 * activity's.
 */
package edu.welvedor.students.home

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import android.widget.ListView
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyProfile
import edu.welvedor.students.mvvm.settings.MoreViewModel
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.notifications.NotificationSettingsViewModel
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.atServer
import edu.welvedor.students.host.Journey.delegated
import edu.welvedor.students.host.Journey.home
import edu.welvedor.students.host.Journey.next
import edu.welvedor.students.host.Journey.shown
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Journey.turn
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.settings.CallRecordingState
import edu.welvedor.students.mvvm.settings.UpdateCallRecordingState
import edu.welvedor.students.mvvm.studentprofile.ChangePasswordFragment
import edu.welvedor.students.mvvm.utils.PasswordState
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/**
 * The More tab's jobs and the faculty profile and notification-settings jobs, each from
 * the launcher's sign-in form against the back-end stand-in, then the tab and the row or button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MoreJobsTest {

    @Before
    fun start() {
        // install adds the provider only when it is missing, so calling it before every test is
        // harmless; it must come before sign-in, whose stored credentials need that provider.
        HostKeyStore.install()
        StubServer.start()
        // Without this reset, screens after the first test in the JVM would not recompose.
        Screen.newTest()
    }

    /**
     * Runs after every test, including the privacy-policy test that has already stopped the server
     * itself.
     */
    @After
    fun stop() = StubServer.stop()

    /** The Compose nodes of every window the app shows (the activity's and its dialogs'). */
    private fun nodes(): List<SemanticsNode> {
        // Depth-first, parent before children; unlike Screen's walk, invisible views are not
        // skipped.
        fun views(v: View): List<View> =
            listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // WindowManagerGlobal is reached by reflection to list every root view the process holds,
        // so a dialog's window, which lies outside the activity's decorView, is searched too.
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val roots = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
        // Only roots that host Compose (ViewRootForTest) give semantics; unmerged nodes keep each
        // field and button as a separate node.
        return roots.flatMap(::views).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    private fun click(node: SemanticsNode) {
        // Invokes the click action directly instead of dispatching a touch, so the node need not
        // be laid out; the !! fails the test when no handler is set.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
    }

    /** The [index]th Compose toggle (switch) on the screen. */
    private fun toggle(index: Int = 0) = click(nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index])

    /** Types [text] into the password form's [box]th box (of the last three on the screen), as a student does. */
    private fun type(box: Int, text: String) {
        // Box 0, 1 and 2 are the last three editable nodes across all windows; the tests below use
        // them as the current, new and repeated password.
        nodes().filter { it.config.contains(SemanticsActions.SetText) }.takeLast(3)[box].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screen.settle()
    }

    @Test
    fun changePasswordChecksTheCurrentPasswordAtTheServer() {
        // home signs in as astudent with Study4All!, so NotMine1! typed below is a wrong current
        // password.
        val home = home(R.id.more_home)
        Screen(home).clickText("Change password")
        Screen.settle()
        // The form and its view model are captured once, so the state can still be read after
        // later presses and dialogs.
        val form = shown(home) as ChangePasswordFragment
        val model = form.viewModel
        type(0, "NotMine1!")
        type(1, "Study4Ever!")
        type(2, "Study4Ever!")
        Screen(home).click("submit password")
        Screen.settle()
        // After submitting, the last clickable Compose node in any window is pressed, and the
        // state is asserted only once that press has settled.
        click(nodes().last { it.config.contains(SemanticsActions.OnClick) })
        // The state itself is the failure message, so an unexpected state shows up in the report.
        assertTrue(model.getPasswordState().value.toString(), model.getPasswordState().value is PasswordState.Error)

        // Only the current-password box is retyped; the other two keep Study4Ever!, and Study4All!
        // is the password home signed in with.
        type(0, "Study4All!")
        Screen(home).click("submit password")
        Screen.settle()
        click(nodes().last { it.config.contains(SemanticsActions.OnClick) })
        assertEquals(PasswordState.Success, model.getPasswordState().value)
    }

    @Test
    fun aClosedPasswordResultIsNotShownAgainWhenTheScreenTurns() {
        val home = home(R.id.more_home)
        Screen(home).clickText("Change password")
        Screen.settle()
        type(0, "NotMine1!")
        type(1, "Study4Ever!")
        type(2, "Study4Ever!")
        Screen(home).click("submit password")
        Screen.settle()
        click(nodes().last { it.config.contains(SemanticsActions.OnClick) })
        // The failure arrives in an appcompat AlertDialog whose message is compared with the app's
        // own string resource, not literal text.
        val failed = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(home.getString(R.string.password_change_not_successful), failed.findViewById<TextView>(android.R.id.message)!!.text.toString())
        failed.getButton(DialogInterface.BUTTON_POSITIVE).touch()
        Screen.settle()
        // After the dialog is closed, the activity is recreated; the latest dialog must not be
        // showing again.
        turn(home)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun changePasswordKeepsASpaceTypedInTheNewPassword() {
        val home = home(R.id.more_home)
        Screen(home).clickText("Change password")
        Screen.settle()
        // the form's three boxes, as a keyboard fills them: [text], then [more] committed at the cursor
        fun box(i: Int) = nodes().filter { it.config.contains(SemanticsActions.SetText) }.takeLast(3)[i].config
        // Shadows the class's type helper: it sets text, then inserts more at the cursor, so a
        // trailing space in text has to survive the second edit.
        fun type(i: Int, text: String, more: String = "") {
            box(i)[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            Screen.settle()
            box(i)[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(more))
            Screen.settle()
        }
        type(0, "Study4All!")
        type(1, "Study ", "4Ever!")
        type(2, "Study ", "4Ever!")
        Screen(home).click("submit password")
        Screen.settle()
        click(nodes().last { it.config.contains(SemanticsActions.OnClick) })
        // atServer reads the JSON record StubServer stores, so this checks what the app sent, not
        // what it shows.
        assertEquals("Study 4Ever!", atServer("astudent").get("password").asString)
    }

    @Test
    fun moreTabShowsAStudentWithNoLastName() {
        // The stored profile's lastName is blanked before sign-in, so the app loads a profile
        // whose last name is empty.
        atServer("astudent").getAsJsonObject("profile").addProperty("lastName", "")
        val home = home(R.id.more_home)
        assertTrue(Screen(home).texts().toString(), "Maya" in Screen(home).texts())
    }

    @Test
    fun contactAndFaqOpenTheRemoteConfigPages() {
        val home = home(R.id.more_home)
        Screen(home).clickText("Contact the university")
        // next waits up to 30 seconds for the started intent and builds that activity; only its
        // KEY_ENTRY_URL extra is compared.
        assertEquals("https://www.university.example/contact-us.html", next(home).intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
        Screen(home).clickText("FAQ")
        assertEquals("https://www.university.example/faqs.html", next(home).intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }

    @Test
    fun privacyPolicyTurnsCallRecordingOff() {
        val home = home(R.id.more_home)
        Screen(home).clickText("Privacy policy")
        Screen.settle()
        val more = shown(home)
        // delegated reads the fragment's viewModel delegate field by reflection, so the name must
        // match the fragment's property.
        val model = delegated<MoreViewModel>(more, "viewModel")
        // The cast fails the test unless the call-recording state is Success with recording
        // enabled.
        assertEquals(true, (model.callRecording.value as CallRecordingState.Success).success.callRecordingEnabled)
        toggle()
        // Only the update's Success state is checked, not the switch's new value.
        assertTrue(model.updateCallRecordingStatus.value.toString(), model.updateCallRecordingStatus.value is UpdateCallRecordingState.Success)
    }

    @Test
    fun privacyPolicySwitchStaysOnWhenTheServerCannotBeReached() {
        val home = home(R.id.more_home)
        Screen(home).clickText("Privacy policy")
        Screen.settle()
        // With StubServer stopped, the update cannot reach it; the switch must still read On
        // afterwards.
        StubServer.stop()
        toggle()
        assertEquals(ToggleableState.On, nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun resourcesListTheTilesInSortOrder() {
        val home = home(R.id.more_home)
        Screen(home).clickText("Resources")
        Screen.settle()
        val tiles = listOf("Math Center", "Writing Center", "Student Wellness", "Library")
        // Filtering the shown texts to the four tile names keeps their screen order, so equality
        // checks both presence and order.
        assertEquals(tiles, Screen(home).texts().filter { it in tiles })
    }

    @Test
    fun mentorProfileDialsTheMentorAndShowsTheirBio() {
        val home = home(R.id.faculty_home)
        val list = home.findViewById<ListView>(R.id.id_mentor_list)
        // Finds the adapter position by full name; subtracting firstVisiblePosition gives the
        // child index, which exists only while that row is laid out.
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as FacultyModel).faculty.fullName == "Dana Whitfield" }
        list.getChildAt(row - list.firstVisiblePosition).touch()
        Screen.settle()
        assertTrue(shown(home) is FragmentFacultyProfile)
        home.findViewById<View>(R.id.rlCallMentorProfileContainer).touch()
        // nextStartedActivity takes the dial intent started by touching the call container; its
        // data must be the mentor's tel URI.
        assertEquals("tel:8015550110", shadowOf(home).nextStartedActivity.dataString)
        home.findViewById<View>(R.id.tvAboutMe).touch()
        // Touching the about-me view must bring up the bio text along with the mentor's name.
        Screen.settle()
        val texts = Screen(home).texts()
        assertTrue(texts.toString(), "Dana Whitfield" in texts && texts.any { it.startsWith("I have mentored IT students") })
    }

    @Test
    fun mentorsGroupEmailIsAddressedToTheGroup() {
        val home = home(R.id.faculty_home)
        val list = home.findViewById<ListView>(R.id.id_mentor_list)
        val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as FacultyModel).faculty.fullName == "Marcus Bell" }
        list.getChildAt(row - list.firstVisiblePosition).touch()
        Screen.settle()
        home.findViewById<View>(R.id.tvGroupEmail).touch()
        Screen.settle()
        // no mail app on the host: the prompt's Browser button composes the mail on the web
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).touch()
        val url = next(home).intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL).orEmpty()
        // Only the mailto part inside the url parameter is checked, so the rest of the web address
        // may vary.
        assertTrue(url, url.contains("url=mailto:web101-instructors@school.example?"))
    }

    @Test
    fun notificationSettingsSaveAToggledCategory() {
        val home = home(R.id.notifications_home)
        Screen(home).clickText("Settings")
        Screen.settle()
        val model = delegated<NotificationSettingsViewModel>(shown(home), "notificationSettingsViewModel")
        assertTrue(Screen(home).texts().toString(), model.uiState.value.data != null)
        // Data must have loaded before the EVENTS category's app channel is read; it starts off.
        assertEquals(false, model.uiState.value.data!!.categorySettings!!.getValue("EVENTS").channelSettings.app)
        // tapText touches the Events text where it is laid out, since that text has no click
        // action to invoke.
        Screen(home).tapText("Events")
        Screen.settle()
        // Back is pressed with the change unsaved; the clickable ancestor of the first node
        // showing Yes is then pressed, after which there must be no error, no pending change, and
        // app on for EVENTS.
        home.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        click(nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Yes" } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) } })
        assertEquals(false, model.uiState.value.isError)
        assertEquals(false, model.notificationSettingHasChanged())
        assertEquals(true, model.uiState.value.data!!.categorySettings!!.getValue("EVENTS").channelSettings.app)
    }

    @Test
    fun notificationSettingsThatFailToLoadShowAnError() {
        val home = home(R.id.notifications_home)
        // Removing notificationSettings from the stored record before Settings opens makes loading
        // fail.
        atServer("astudent").remove("notificationSettings")
        Screen(home).clickText("Settings")
        Screen.settle()
        // Texts come from every window's nodes, unlike Screen.texts, which walks only the
        // activity's visible views.
        val texts = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), home.getString(R.string.common_error_server) in texts)
    }
}
