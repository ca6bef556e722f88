/*
 * Exercises the legacy screens under Robolectric against the stub server: each test reaches a
 * screen the way the app does, through the home activity's nav host, its createFragment host, or
 * an Intent that builds the activity directly. It then acts on real views and checks on-screen
 * texts, the latest dialog or toast, or the next started Intent. The companion's navigation,
 * toolbar-menu and profile-card helpers are shared with LegacyProfileJobsTest. Screen.settle
 * follows each action that starts asynchronous work, with a condition wherever a back-end answer
 * must arrive before the assertion can hold.
 */
package edu.welvedor.students.android.controllers

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat
import edu.welvedor.students.android.controllers.activities.AppTourActivity
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.controllers.activities.InactiveStudentActivity
import edu.welvedor.students.android.controllers.activities.NeedHelpActivity
import edu.welvedor.students.android.controllers.fragments.FragmentAboutApp
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.contactwgu.ChatInfoEntity
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.android.reader.TextReaderActivity
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.widgets.ProfileCardWidget
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.home
import edu.welvedor.students.host.Journey.next
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.login.ActivityLogin
import edu.welvedor.students.mvvm.settings.MoreFragmentDirections
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Collections

/**
 * The legacy screens' jobs, each after a real sign-in, opened from the place the program has for it: HomeActivity's
 * legacy-screen host (createFragment) and its navigation graph, or an Intent to the activity's manifest entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LegacyScreensJobsTest {

    /**
     * Runs before every test: the key store is installed and the spinner property set before the
     * stub server starts and Screen's per-test state is reset.
     */
    @Before
    fun start() {
        HostKeyStore.install()
        // A spinner's selection set in code reaches its listener after layout, with the row shown, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        StubServer.start()
        Screen.newTest()
    }

    /**
     * Stops the stub server after each test so the next start() begins from a fresh one.
     */
    @After
    fun stop() = StubServer.stop()

    /**
     * Helpers used here and imported by LegacyProfileJobsTest.
     */
    companion object {
        // The fragment in the home layout's nav_host_fragment container; the !! throws when the
        // activity holds none there.
        internal fun shown(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        // The cast throws if the shown fragment is not a NavHostFragment; settling afterwards lets
        // the destination's view exist before callers look up views in it.
        internal fun navigate(home: HomeActivity, destination: Int) {
            (shown(home) as NavHostFragment).navController.navigate(destination)
            Screen.settle()
        }

        /** Touches the menu item [item] where the action bar draws it. */
        internal fun menu(home: HomeActivity, item: Int) {
            // Settles first so the toolbar has inflated the current screen's menu; an item not
            // drawn in the bar as its own view is not found, and the error names its resource
            // entry.
            Screen.settle()
            (home.findViewById<Toolbar>(R.id.toolbar).findViewById<View?>(item) ?: error("the action bar holds no ${home.resources.getResourceEntryName(item)}")).touch()
        }

        /** Touches the student's name on the profile card, drawn over the home screen as the drawer held it; the card then closes. */
        internal fun profileCard(home: HomeActivity) {
            // The card is built on the home activity and added over its content at full width, so
            // its name view is attached and can take a touch.
            val card = ProfileCardWidget(home).also { home.addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
            card.findViewById<View>(R.id.widget_drawer_profile_nameText).touch()
            (card.parent as ViewGroup).removeView(card)
        }
    }

    /**
     * The message text of the most recently shown dialog, or null when no dialog was shown or it
     * has no android.R.id.message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun profileCardOpensTheStudentsProfile() {
        val home = home(R.id.landing_home)
        profileCard(home)
        val texts = Screen(home).texts()
        // The profile must show its Student info heading and some text holding the street address
        // the back end returns.
        assertTrue(texts.toString(), "Student info" in texts && texts.any { it.contains("410 Canyon Road") })
    }

    /** Opens a row of the profile's Security tab and returns the screen it leads to. */
    private fun securityRow(home: HomeActivity, row: Int): View {
        // The profile is the nav host's primary navigation fragment; its pager's item 2 is the
        // Security tab.
        val profile = (shown(home) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        profile.requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(2, false)
        Screen.settle()
        home.findViewById<View>(row).touch()
        // The row navigates, so the primary navigation fragment read after the touch is the new
        // screen, whose view is returned.
        return (shown(home) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun privacyTurnsCallRecordingOffAtTheBackEnd() {
        val home = home(R.id.more_home)
        navigate(home, R.id.fragmentStudentProfileMain)
        val recording = securityRow(home, R.id.flPrivacyPolicy).findViewById<SwitchCompat>(R.id.call_recording_option_switch)
        assertTrue(Screen(home).texts().toString(), home.getString(R.string.call_recording_message_title) in Screen(home).texts())
        // The switch starts on, as the back end reports it; the touch turns it off.
        assertTrue(recording.isChecked)
        recording.touch()
        // Backing out and opening the row again makes the privacy screen read its switch state
        // once more, so an unchecked switch shows the change was kept.
        home.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        val reopened = securityRow(home, R.id.flPrivacyPolicy).findViewById<SwitchCompat>(R.id.call_recording_option_switch)
        assertEquals(false, reopened.isChecked)
    }

    @Test
    fun securityQuestionsShowTheChosenOnesAndSaveANewAnswer() {
        val home = home(R.id.more_home)
        navigate(home, R.id.fragmentStudentProfileMain)
        // A local function, so the reopen after Back goes through the same Security tab row.
        fun openQuestions() = securityRow(home, R.id.flChangeSecurityQuestions)
        var questions = openQuestions()
        // each answer stands under its question's label and choice
        val shown = Screen(home).texts()
        // indexOfSubList requires the label, question and answer as consecutive texts in that
        // order.
        assertTrue(shown.toString(), Collections.indexOfSubList(shown, listOf("Security question 2", "In what city were you born?", "Ogden")) >= 0)

        menu(home, R.id.id_edit_security_question)
        questions.findViewById<EditText>(R.id.etSecurityAnswer2).setText("Provo")
        menu(home, R.id.id_save_security_question)
        val saved = home.getString(R.string.security_question_update_succes_dialog_message)
        // The confirmation dialog appears only after the back end answers, so the wait compares
        // the latest dialog's message with the success string.
        Screen.settle { dialogMessage() == saved }
        assertEquals(saved, dialogMessage())

        // Dismisses the confirmation, then leaves and reopens the questions so the answer field
        // shows the value the screen loads, not the typed text.
        ShadowDialog.getLatestDialog().dismiss()
        home.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        questions = openQuestions()
        assertEquals("Provo", questions.findViewById<EditText>(R.id.etSecurityAnswer2).text.toString())
    }

    @Test
    fun notificationDeliveryTabSavesAToggledCategory() {
        val home = home(R.id.landing_home)
        profileCard(home)
        home.findViewById<ViewPager>(R.id.pager).setCurrentItem(1, false)
        Screen.settle()
        val categories = home.findViewById<RecyclerView>(R.id.rvFragmentNotificationSettings)
        val academic = home.getString(R.string.notification_category_title_acad)
        // Expected consecutive texts: the delivery title, the academic description, then the
        // academic category's title.
        val heading = listOf(R.string.notification_delivery_title, R.string.notification_category_description_acad).map { home.getString(it) } + academic
        assertTrue(Screen(home).texts().toString(), Collections.indexOfSubList(Screen(home).texts(), heading) >= 0)
        // Toggles the enable checkbox on the list's first row, then saves through the action bar.
        categories.getChildAt(0).findViewById<View>(R.id.cbNotificationsEnabled).touch()
        menu(home, R.id.menuSave)
        val saved = home.getString(R.string.notification_delivery_save_success)
        // The success toast appears after the back end answers the save.
        Screen.settle { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileEditSavesTheAboutMeAtTheBackEnd() {
        val home = home(R.id.more_home)
        navigate(home, R.id.fragmentStudentProfileMain)
        menu(home, R.id.edit_student_profile)
        // The edit form must show the About me and both address labels before the About me field
        // is changed.
        assertTrue(Screen(home).texts().toString(), Screen(home).texts().containsAll(listOf("About me", "Address line", "Address line 2")))
        home.findViewById<EditText>(R.id.etStudentProfileEditAboutMe).setText("Cloud security next")
        menu(home, R.id.menuSave)
        // The form closing is the sign the back end took the change; the profile then shows the
        // About me label followed by the new text.
        Screen.settle { home.findViewById<View>(R.id.etStudentProfileEditAboutMe) == null }
        assertNull("the form closes once the back end took the change", home.findViewById<View>(R.id.etStudentProfileEditAboutMe))
        val texts = Screen(home).texts()
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, listOf("About me", "Cloud security next")) >= 0)

        // Edit again on the profile the save went back to; Back on to the More tab hides the bar again
        menu(home, R.id.edit_student_profile)
        assertTrue(home.findViewById<View>(R.id.etStudentProfileEditAboutMe).isShown)
        // The first Back leaves the reopened form, the second leaves the profile for the More tab,
        // where the toolbar is hidden.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Screen.settle() }
        assertFalse(home.findViewById<View>(R.id.toolbar).isShown)
    }

    @Test
    fun aboutListsTheBackEndsFaqsAndStartsTheTour() {
        val home = home(R.id.more_home)
        // FragmentAboutApp goes through the home activity's createFragment host, not the
        // navigation graph.
        home.createFragment(FragmentAboutApp())
        Screen.settle()
        val rows = home.findViewById<ListView>(R.id.list_about_app)
        // Row 1 opens the FAQ list, whose questions come from the back end.
        rows.getChildAt(1).touch()
        val texts = Screen(home).texts()
        assertTrue(texts.toString(), "How do I change my program?" in texts && "When does a term start?" in texts)

        home.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        val about = home.findViewById<ListView>(R.id.list_about_app)
        // Back on the about list, row 0 starts the app tour activity.
        about.getChildAt(0).touch()
        val tour = next(home)
        assertTrue(tour is AppTourActivity)
    }

    @Test
    fun feedbackFormSendsTheCommentAndCloses() {
        val home = home(R.id.more_home)
        home.createFragment(FragmentAboutApp())
        Screen.settle()
        val rows = home.findViewById<ListView>(R.id.list_about_app)
        // Row 2 opens the feedback form.
        rows.getChildAt(2).touch()
        home.findViewById<EditText>(R.id.id_feedback_description).setText("The schedule page is great")
        menu(home, R.id.id_feedback_send_option)
        // The success toast appears once the back end accepts the comment; the about list shows
        // again after it.
        Screen.settle { ShadowToast.getTextOfLatestToast() == home.getString(R.string.feedback_success_message) }
        assertEquals(home.getString(R.string.feedback_success_message), ShadowToast.getTextOfLatestToast())
        assertTrue(home.findViewById<View>(R.id.list_about_app) != null)
    }

    @Test
    fun savedFilesListTheStudentsDownloads() {
        val home = home(R.id.more_home)
        // Files go where the saved-files screen looks: the downloads storage folder, under WGU and
        // the session's user name; mkdirs runs before the first write so the folder exists.
        val folder = File(WGUtils.getStorageFolder(Environment.DIRECTORY_DOWNLOADS), "WGU/${SessionManager.getUsername()}")
        File(folder.apply { mkdirs() }, "Syllabus.pdf").writeText("%PDF-1.4")
        File(folder, "Notes.txt").writeText("Week 3")
        (shown(home) as NavHostFragment).navController.navigate(MoreFragmentDirections.actionMoreHomeToFragmentMySavedFiles())
        Screen.settle()
        assertTrue(Screen(home).texts().toString(), Screen(home).texts().containsAll(listOf("Syllabus.pdf", "Notes.txt")))
        // the bar's search keeps the files whose name holds the query
        menu(home, R.id.action_search)
        val search = home.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        assertTrue(search.isShown)
        // setQuery with submit false filters while the text changes; the match ignores case, since
        // "syl" keeps Syllabus.pdf.
        search.setQuery("syl", false)
        Screen.settle()
        // Only the two file names are compared, so other texts on screen don't affect the check.
        assertEquals(listOf("Syllabus.pdf"), Screen(home).texts().filter { it == "Syllabus.pdf" || it == "Notes.txt" })
        // the file's row opens it (in no app here: the host has none for a PDF), its share button offers it to
        // other apps, its delete button removes it
        home.findViewById<View>(R.id.file_name).touch()
        assertEquals(home.getString(R.string.toast_no_applications_available), ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(R.id.share_btn).touch()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity.action)
        home.findViewById<View>(R.id.delete_btn).touch()
        // Deleting removes both the row and the file on disk.
        assertTrue(Screen(home).texts().toString(), "Syllabus.pdf" !in Screen(home).texts() && !File(folder, "Syllabus.pdf").exists())
    }

    @Test
    fun textReaderShowsTheFileItIsHanded() {
        val app = RuntimeEnvironment.getApplication()
        // Grants read storage before the reader is built, since it opens a file URI.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val file = File(app.filesDir, "notes.txt").apply { writeText("Week 3 reading") }
        val open = Intent(app, TextReaderActivity::class.java).setData(Uri.fromFile(file))
        val reader = Robolectric.buildActivity(TextReaderActivity::class.java, open).setup().get()
        assertEquals("file://${file.path}", shadowOf(reader.findViewById<WebView>(R.id.wvContent)).lastLoadedUrl)
        // the file stands below the toolbar, whose Close the student touches
        Screen.settle()
        // After layout the web view's top lies at or below the app bar's bottom, so no text sits
        // under the bar.
        assertTrue(reader.findViewById<View>(R.id.wvContent).top >= reader.findViewById<View>(R.id.appBar).bottom)
        val toolbar = reader.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.touch()
        // Touching the toolbar's first image button finishes the reader.
        assertTrue(reader.isFinishing)
    }

    @Test
    fun needHelpOpensTheForgotPasswordPage() {
        // NeedHelpActivity is built directly, with no sign-in.
        val help = Robolectric.buildActivity(NeedHelpActivity::class.java).setup().get()
        assertTrue(Screen(help).texts().toString(), help.getString(R.string.unable_to_sign_in) in Screen(help).texts())
        help.findViewById<View>(R.id.id_forgot_password).touch()
        // The forgot-password row starts an Intent whose data is the service's forgot-password
        // URL.
        assertEquals(GeneralService.URL_FORGOT_PASSWORD_IIQ, shadowOf(help).nextStartedActivity.dataString)
    }

    @Test
    fun liveAgentChatOffersTheDepartmentsContactsWhileNoAgentIsOnline() {
        val home = home(R.id.landing_home)
        // The department is built in the test with the email, phone and chat ids the chat screen
        // reads.
        val department = DepartmentEntity().apply {
            name = "Assessment Services"; email = "assessments@school.example"; phone = "8015550199"
            chatInfo = ChatInfoEntity().apply { buttonId = "btn-assessment-services"; deploymentId = "dep-1"; orgId = "org-1" }
        }
        // start() launches the chat activity from the home activity; next() yields that activity.
        ActivityLiveAgentChat.start(home, department, department.chatInfo)
        val chat = next(home)
        Screen.settle()
        val texts = Screen(chat).texts()
        assertTrue(texts.toString(), "assessments@school.example" in texts && texts.any { it.contains("Assessment Services") })
        // No toast may have been shown while the screen opened with no agent online.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun inactiveStudentIsToldWhyAndSignsOut() {
        val home = home(R.id.landing_home)
        // The inactive-student screen is built directly with an Intent from the signed-in home
        // activity.
        val inactive = Robolectric.buildActivity(InactiveStudentActivity::class.java, Intent(home, InactiveStudentActivity::class.java)).setup().get()
        assertTrue(Screen(inactive).texts().toString(), inactive.getString(R.string.inactive_student_message) in Screen(inactive).texts())
        // clickMenuItem runs the options item as if chosen; sign-out must clear the session's
        // student profile.
        shadowOf(inactive).clickMenuItem(R.id.signOutNonStudent)
        assertNull(SessionManager.getStudentProfileEntity())
        // The login screen's Intent is read from the application's shadow, where sign-out's start
        // lands.
        assertEquals(ActivityLogin::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
