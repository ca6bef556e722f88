/*
 * Drives the course page's tools end to end under Robolectric. Each test reaches a course page
 * through the Journey helpers, then taps or opens an item. It checks the outcome in a saved file,
 * a toast, the next started activity's extras or the video view model. The video tests fetch
 * CourseVideosViewModel through ViewModelProvider on the page activity, so they work on the same
 * instance the screens use. The cookie tests read its repository, and the repository's DAO, by
 * field name through field.
 */
package edu.welvedor.students.mvvm.courselandingpage

import android.os.Environment
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.course
import edu.welvedor.students.host.Journey.field
import edu.welvedor.students.host.Journey.open
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.CourseVideosViewModel
import edu.welvedor.students.mvvm.db.dao.VideoCookieDao
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository
import edu.welvedor.students.mvvm.utils.Commons
import edu.welvedor.students.stubs.server.StubServer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The course page's tools, each from the app's start against the back-end stand-in: the course PDF, the
 * learning guide and planning tool, and the instructor videos; then the video cookies' expiry rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CourseToolsJobsTest {

    /**
     * The key store is installed before the stub server starts, and Screen.newTest runs last, once
     * for every test.
     */
    @Before
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    /**
     * Stopping the server after each test lets the next test's setup start it again.
     */
    @After
    fun stop() = StubServer.stop()

    @Test
    fun coursePdfIsSavedInTheStudentsDownloads() {
        val page = course("WEB101")
        // Settling after the tap gives the download and the save time to finish before the file is
        // read.
        Screen(page).tapText("Download course as PDF")
        Screen.settle()
        // The PDF lands in the app's external Downloads directory, under the WGU/astudent
        // subfolder, and is named by the course code and title.
        val file = File(page.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "WGU/astudent/WEB101 Web Development Foundations.pdf")
        // ISO-8859-1 maps every byte to one char, so the binary PDF reads without decoding errors
        // and its plain-text parts stay searchable.
        val text = file.readText(Charsets.ISO_8859_1)
        // A PDF begins with the %PDF header, and the title is expected as a literal string in
        // parentheses. On failure only the first 200 characters are printed.
        assertTrue(text.take(200), text.startsWith("%PDF") && "(WEB101 Web Development Foundations)" in text)
        assertEquals("File saved in my saved files", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun learningGuideAndPlanningToolOpenTheirPages() {
        val page = course("SEC220")
        val guide = page.open("Personal learning guide")
        assertTrue(guide.toString(), "SEC220 Fundamentals of Information Security" in guide && page.getString(R.string.plg_body) in guide)
        // The launch button starts WebViewComponentActivity, and its entry URL ends in the course
        // code.
        page.findViewById<Button>(R.id.btnLaunch).touch()
        assertEquals("https://portal.example/plg/SEC220", shadowOf(page).nextStartedActivity.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
        // The toolbar's up arrow, as the activity handles it off the start page.
        (page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigateUp()
        Screen.settle()
        val tool = page.open("Course planning tool")
        // The tool's texts are trimmed before matching the description, unlike the guide's check
        // above.
        assertTrue(tool.toString(), "SEC220 Fundamentals of Information Security" in tool && "Plan your tasks for this course." in tool.map(String::trim))
        // The launch label's letter case isn't fixed, so the text to click is taken from what is
        // shown, matched ignoring case.
        Screen(page).clickText(tool.first { it.equals("Launch", ignoreCase = true) })
        assertEquals("https://portal.example/cpt/SEC220", shadowOf(page).nextStartedActivity.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }

    @Test
    fun instructorVideosListTheCourseVideosAndPlayTheOneTapped() {
        val page = course("WEB101")
        val texts = page.open("Instructor videos")
        assertTrue(texts.toString(), "2 videos" in texts && "Semantic HTML in 12 minutes" in texts && "Flexbox by example" in texts)
        assertTrue("Semantic HTML in 12 minutes" in page.open("Semantic HTML in 12 minutes"))
        // The activity-scoped provider returns the view model the video screen uses, so its player
        // holds the item just tapped.
        val player = ViewModelProvider(page)[CourseVideosViewModel::class.java].mainPlayer
        assertEquals(
            "https://media-host.example/Panopto/Podcast/Download/PV-101.mp4?mediaTargetType=videoPodcast",
            player.currentMediaItem?.localConfiguration?.uri.toString()
        )
    }

    @Test
    fun aVideoDownloadsWholeAfterAnotherDownloadWasPaused() {
        val page = course("WEB101")
        page.open("Instructor videos")
        val viewModel = ViewModelProvider(page)[CourseVideosViewModel::class.java]
        // The mock server queues a single response of 100,000 zero bytes.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(Buffer().write(ByteArray(100_000)))) }
        // Pausing first makes the later single-video download start after a pause, which must
        // still write the whole file.
        viewModel.pauseDownload()
        val video = viewModel.uiState.value.courseVideosList[1]
        // The second video gets a copy pointing at the mock server, and index 1 tells the view
        // model which list entry to update.
        viewModel.onDownloadSingleVideo(video.copy(downloadUrl = server.url("/PV-102.mp4").toString()), 1)
        Screen.settle { viewModel.uiState.value.courseVideosList[1].isDownloaded }
        server.shutdown()
        // A length equal to the body shows that every byte was written and none was cut off.
        assertEquals(100_000L, File(Commons.getVideoStorageDir(page), "PV-102.mp4").length())
        assertTrue(viewModel.uiState.value.courseVideosList[1].isDownloaded)
    }

    @Test
    fun videoCookiesAreKeptUntilTheyExpireThenFetchedAgain() {
        val page = course("WEB101")
        val repository = field(ViewModelProvider(page)[CourseVideosViewModel::class.java], "courseVideosRepository") as CourseVideosRepository
        // Each call blocks on the IO dispatcher. The cast fails the test if the repository returns
        // anything but Success.
        fun cookies() = runBlocking(Dispatchers.IO) { (repository.getCourseCookies() as ResultRepository.Success).data }
        val kept = cookies()
        // Equal cookies on a second call show that the stored ones were reused.
        assertEquals(kept, cookies())
        // Rewriting the stored cookies with a date one second in the past makes the next call
        // fetch new ones, seen by a different csrfToken. Those new cookies are then kept in turn.
        runBlocking(Dispatchers.IO) {
            (field(repository, "videoCookieDao") as VideoCookieDao).insertVideoCookie(kept.copy(date = System.currentTimeMillis() - 1_000))
        }
        val renewed = cookies()
        assertNotEquals(kept.csrfToken, renewed.csrfToken)
        assertEquals(renewed, cookies())
    }

    @Test
    fun videoCookiesFetchedTheEveningBeforeTheClocksGoForwardAreKept() {
        val page = course("WEB101")
        val repository = field(ViewModelProvider(page)[CourseVideosViewModel::class.java], "courseVideosRepository") as CourseVideosRepository
        fun cookies() = runBlocking(Dispatchers.IO) { (repository.getCourseCookies() as ResultRepository.Success).data }
        // Clearing the stored cookies makes the first call below fetch and store them under the
        // fixed clock and zone.
        runBlocking(Dispatchers.IO) { (field(repository, "videoCookieDao") as VideoCookieDao).cleanCookies() }
        // Joda's default zone is saved here so the finally block can restore it for later tests.
        val jodaZone = DateTimeZone.getDefault()
        try {
            // 7 hours after 19:30 on 13 March 2027 is past 03:00, the clocks having gone forward at 02:00.
            DateTimeZone.setDefault(DateTimeZone.forID("America/Denver"))
            // Both calls run at the same fixed instant, so only an expiry computed wrongly across
            // the clock change could make the second call fetch again.
            DateTimeUtils.setCurrentMillisFixed(DateTime(2027, 3, 13, 19, 30).millis)
            val kept = cookies()
            assertEquals(kept, cookies())
        } finally {
            // Restoring the system clock and the zone in finally keeps later tests off the fixed
            // time even when an assertion fails.
            DateTimeUtils.setCurrentMillisSystem()
            DateTimeZone.setDefault(jodaZone)
        }
    }
}
