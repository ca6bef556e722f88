/*
 * Runs the home tab's jobs through the running app under Robolectric. These cover the email icon's
 * unread count and the inbox address each kind of mailbox opens, the term-charge notice, and the
 * call-recording notice acknowledged at the server. They also cover the push token registered at
 * the server and the in-app browser's cookie, file chooser, back key and book-app offer. Last come
 * the course card online and offline. Several tests change the account data the server holds
 * through atServer before opening home, so the app reads the changed data. Before each test the
 * key store is installed, the stub server started and Screen reset; the server is stopped after
 * each test.
 */
package edu.welvedor.students.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.atServer
import edu.welvedor.students.host.Journey.field
import edu.welvedor.students.host.Journey.home
import edu.welvedor.students.host.Journey.next
import edu.welvedor.students.host.Journey.shown
import edu.welvedor.students.host.Journey.signIn
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosFragment
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository
import edu.welvedor.students.stubs.server.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The home tab's own jobs (JOBS C 9, 10, 11, 13, 20, 38), each from the launcher's sign-in form against the
 * back-end stand-in: the email shortcut, the term-charge notice, the active-course card, the call-recording
 * notice, the push token and the in-app browser the home tab opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LandingJobsTest {

    @Before
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun emailIconShowsTheUnreadCountAndOpensTheInbox() {
        val home = home(R.id.landing_home)
        // The icon is a Compose node, so its count is read from the content description in its
        // semantics rather than from a text.
        val icon = Screen(home).node("email_icon")
        assertEquals(listOf("3"), icon.config[SemanticsProperties.ContentDescription])
        // tap is used for the Compose node, where click is used for classic views.
        Screen(home).tap("email_icon")
        val web = next(home)
        assertEquals("https://mail.school.example/mail/u/0/#inbox", web.intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }

    @Test
    fun emailIconOfAMicrosoftMailboxAsksTheEmailServiceNotGmail() {
        // This account's mailbox is of the other kind, which leads the icon to a different inbox
        // path on the same school mail host.
        val home = signIn("rstarter", "ReadySetGo2")
        Screen(home).tap("email_icon")
        assertEquals("https://mail.school.example/owa/#inbox", next(home).intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }

    @Test
    fun emailIconWithABlankInboxAddressOpensTheSchoolMail() {
        // A blank inbox address must fall back to the school mail's root address.
        atServer("astudent").getAsJsonObject("email").addProperty("inboxUrl", "")
        val home = home(R.id.landing_home)
        Screen(home).tap("email_icon")
        assertEquals("https://mail.school.example", next(home).intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }

    @Test
    fun termChargeNoticeShowsTheNewestChargeUntilDismissed() {
        val home = home(R.id.landing_home)
        val screen = Screen(home)
        val newest = "A tuition charge of $3,975.00 for your term starting soon has posted to your account."
        // Both the notice heading in capitals and the newest charge's text must be shown.
        assertTrue(screen.texts().toString(), "NEW ACADEMIC TERM CHARGE" in screen.texts() && newest in screen.texts())
        screen.clickText("Go to Financial Service")
        assertEquals("https://portal.example/billing", next(home).intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
        // Dismiss must remove the heading once the screen has settled.
        screen.clickText("Dismiss")
        Screen.settle()
        assertFalse(screen.texts().toString(), "NEW ACADEMIC TERM CHARGE" in screen.texts())
    }

    @Test
    fun callRecordingNoticeIsAcknowledgedAtTheBackEnd() {
        val home = home(R.id.landing_home)
        // The notice is an AlertDialog shown as home opens, so it is the latest one Robolectric
        // recorded.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog != null && dialog.isShowing)
        assertEquals(home.getString(R.string.call_recording_popup_title), shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).touch()
        Screen.settle()
        // The dialog closes only after the positive button's acknowledgement has been sent and the
        // screen has settled.
        assertFalse(dialog.isShowing)

        // Home again: the back end now holds the acknowledgement, so no notice.
        ShadowAlertDialog.reset()
        // A fresh HomeActivity from the same intent, so it reads the acknowledgement back from the
        // server.
        Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup()
        Screen.settle()
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun homeRegistersThePushTokenWithTheBackEnd() {
        // The device's messaging token as Firebase Messaging keeps it once Google's services gave it one
        // (those services are not in the host); its store is made once a JVM.
        val app = RuntimeEnvironment.getApplication()
        // getStore is not public, so reflection reaches the token store Firebase Messaging keeps
        // for the app.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }
            .invoke(null, app)!!
        // The store takes the app's version code together with the token.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        // Saves the token under the app's default sender id, as if the messaging service had
        // issued it.
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", app.getString(R.string.gcm_defaultSenderId), "device-token-1", version)

        home(R.id.landing_home)
        // Waits until the server's account data gains a mobileTokens entry, which opening home
        // must send without any tap.
        Screen.settle { atServer("astudent").has("mobileTokens") }
        val tokens = atServer("astudent").getAsJsonArray("mobileTokens").map { it.asJsonObject }
        // Exactly one token, whose device id is the saved token and whose type is Android.
        assertEquals(listOf("device-token-1"), tokens.map { it.get("deviceId").asString })
        assertEquals("Android", tokens.single().get("deviceType").asString)
    }

    @Test
    fun inAppBrowserLoadsThePageWithTheAppCookieAndOpensAFileChooser() {
        val home = home(R.id.landing_home)
        Screen(home).clickText("Go to Financial Service")
        val web = next(home) as WebViewComponentActivity
        assertEquals("https://portal.example/billing", shadowOf(web.webView).lastLoadedUrl)
        // The browser must have set the app cookie for the page's address before loading it.
        assertEquals("mobile_app=true", CookieManager.getInstance().getCookie("https://portal.example/billing"))

        // The page's file input asks the browser for a file: it opens the chooser the page describes.
        val params = object : WebChromeClient.FileChooserParams() {
            // Minimal params for a single PDF with its own intent, which the browser is expected
            // to start.
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("application/pdf")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
        }
        // The client returns true to keep the callback, and it must start the chooser for a result
        // so the picked file can come back.
        assertTrue(web.webView.webChromeClient!!.onShowFileChooser(web.webView, {}, params))
        val chooser = shadowOf(web).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT to "application/pdf", chooser.intent.action to chooser.intent.type)
    }

    @Test
    fun backOnTheInAppBrowsersFirstPageLeavesIt() {
        val home = home(R.id.landing_home)
        Screen(home).clickText("Go to Financial Service")
        val web = next(home) as WebViewComponentActivity
        // With no history behind the first page, back must finish the activity.
        web.onBackPressedDispatcher.onBackPressed()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aVitalSourceBookPageOpensAtThatPageInTheVitalSourceApp() {
        val home = home(R.id.landing_home)
        Screen(home).clickText("Go to Financial Service")
        val web = next(home) as WebViewComponentActivity
        // The student follows a link to a book's page; once it has loaded, the browser offers the app.
        web.webView.loadUrl("https://bookshelf.vitalsource.com/books/9780744681515/pageid/10")
        // Reports the page fully loaded directly, which is what makes the browser offer the app.
        web.webView.webChromeClient!!.onProgressChanged(web.webView, 100)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Open in VitalSource app?", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).touch()
        val app = shadowOf(web).nextStartedActivity
        // The offer must launch the book app's package, with an address built from the book and
        // page numbers in the link.
        assertEquals("com.vitalsource.bookshelf" to "vbk://9780744681515#pageid(10)", app.`package` to app.dataString)
    }

    @Test
    fun activeCourseCardOpensTheCourse() {
        val home = home(R.id.landing_home)
        // The card is drawn only once the screen is laid out.
        Screen(home).layOut()
        Screen(home).click("homeCard")
        val course = next(home)
        assertTrue(course is CourseActivity)
        assertTrue(Screen(course).texts().toString(), "WEB101 Web Development Foundations" in Screen(course).texts())
    }

    @Test
    fun offlineCourseCardOpensTheVideosDownloadedEarlier() {
        val home = home(R.id.landing_home)
        // One of WEB101's videos was downloaded earlier: the course's videos are in the video store with its path.
        val repository = field(ViewModelProvider(home)[LandingViewModel::class.java], "courseVideosRepository") as CourseVideosRepository
        runBlocking(Dispatchers.IO) {
            // Waits for the first successful load, so the course's videos are stored before one of
            // them is given a path.
            repository.getCourseVideos("WEB101").first { it is ResultRepository.Success }
            // Marks one video as saved under the app's files directory.
            repository.updateCourseVideoPath(home.filesDir, "PV-101", "WEB101")
        }
        // With no network, the home card offers the instructor videos kept on the device.
        shadowOf(home.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // A new HomeActivity is built after the network is cleared, so it starts offline.
        val offline = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup().get()
        Screen.settle()
        Screen(offline).layOut()
        Screen(offline).clickText("INSTRUCTOR VIDEOS")
        Screen.settle()
        assertTrue(shown(offline) is CourseVideosFragment)
        val texts = Screen(offline).texts()
        // The course title, the video count and the saved video's title must all show.
        assertTrue(texts.toString(), texts.containsAll(listOf("WEB101 Web Development Foundations", "2 videos", "Semantic HTML in 12 minutes")))
    }
}
