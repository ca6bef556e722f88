package edu.welvedor.students.mvvm.courselandingpage

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.ContactsContract
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyScheduling
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey
import edu.welvedor.students.host.Journey.atServer
import edu.welvedor.students.host.Journey.course
import edu.welvedor.students.host.Journey.open
import edu.welvedor.students.host.Journey.tap
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The course area's jobs no other class reaches, each from the app's start: sign in, the degree plan's
 * course card, the course page, then the row, card or tab the job starts from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CourseAreaJobsTest {

    @Before
    fun start() {
        Journey.freshOrmLiteStore()
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    /** What the page shows once its Compose content (a lazy list, a pager, a new destination) is laid out. */
    private fun CourseActivity.shown(): List<String> = Screen(this).apply { layOut() }.texts()

    /** [open] on a screen whose Compose content (nested navigation, lists, expanding rows) shows once laid out. */
    private fun CourseActivity.go(text: String): List<String> {
        shown()
        open(text)
        return shown()
    }

    /** Clicks the last Compose node that shows [text]: a row of the page whose tab shows the same text. */
    private fun CourseActivity.openLast(text: String): List<String> {
        Screen(this).layOut().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle()
        return shown()
    }

    /** The toolbar's up arrow, as the activity handles it off the start page. */
    private fun CourseActivity.up() {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigateUp()
        Screen.settle()
    }

    @Test
    fun plannedCourseInPreviewListsItsAssessments() {
        val page = course("DBM310")
        assertTrue(Screen(page).texts().toString(), "Preview mode" in Screen(page).texts())
        page.open("Assessments")
        Screen.settle { "Data Management Foundations Performance Assessment" in page.shown() }
        assertTrue(page.shown().toString(), "Data Management Foundations Performance Assessment" in page.shown())
    }

    @Test
    fun activatedCourseHasItsPerformanceTasksActivated() {
        val page = course("SEC220")
        assertTrue(Screen(page).texts().toString(), Screen(page).texts().any { it.startsWith("Course activated") })
        page.open("Assessments")
        val tasks = page.open("Fundamentals of Information Security Performance Assessment")
        assertTrue(tasks.toString(), page.getString(R.string.assessment_message) in tasks)
        assertFalse(tasks.toString(), page.getString(R.string.activate_false_p_taskstream) in tasks)
    }

    /** From the cohort list's [tab]: the cohort's details, its description, then its sessions with the first one opened. */
    private fun CourseActivity.openFirstSession(tab: String) {
        open(tab)
        val details = go("Security Foundations Cohort")
        assertTrue(details.toString(), "https://meet.example/sec220-cohort" in details)
        val description = go(details.first { it.startsWith("Weekly live sessions") })
        assertTrue(description.toString(), "Cohort details" !in description)
        onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        val sessions = go("View all sessions (3)")
        go(sessions.first { " - " in it })
    }

    @Test
    fun cohortIsEnrolledThenUnenrolledAtTheBackEnd() {
        val page = course("SEC220")
        page.open("Cohorts")
        page.openFirstSession("AVAILABLE (2)")
        page.go("ENROLL")
        assertEquals("Enrolled successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("SES-4255-1", atServer("astudent").getAsJsonArray("cohortEnrollments").single().asJsonObject.get("sessionId").asString)
        page.up()
        assertTrue(page.shown().toString(), "ENROLLED (1)" in page.go("Cohorts"))

        page.openFirstSession("ENROLLED (1)")
        page.go("UNENROLL")
        assertEquals("Unenrolled successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(0, atServer("astudent").getAsJsonArray("cohortEnrollments").size())
        page.up()
        assertTrue(page.shown().toString(), "ENROLLED (0)" in page.go("Cohorts"))
    }

    @Test
    fun taskReportOpensItsGradingAspectsAndSupport() {
        val page = course("SEC220")
        page.open("Assessments")
        page.open("Fundamentals of Information Security Performance Assessment")
        page.open("VIEW TASK")
        page.open("REPORTS")
        // The report of the attempt shown, whose submission was returned for revision.
        assertTrue(page.shown().toString(), page.shown().containsAll(listOf("Attempt 1", "REVISION NEEDED", "Grading Aspects", "Support")))
        page.open("Grading Aspects")
        // The carousel's pager lays its pages out when the window is laid out, which the host does not do by itself.
        Screen(page).layOut()
        Screen.settle()
        assertTrue(page.shown().toString(), page.shown().containsAll(listOf("Competent (2)", "Approaching (1)", "Not evident (0)")))
        page.go("Approaching (1)")
        // The aspect opened: the rubric's anchor for its score, and the evaluator's comment.
        val aspect = page.go("Risk ratings Rates and justifies each risk.")
        assertTrue(aspect.toString(), aspect.containsAll(listOf("Approaching", "Ratings without justification.", "Ratings are not justified.")))
        repeat(2) { page.onBackPressedDispatcher.onBackPressed(); Screen.settle() }
        val support = page.go("Support")
        assertTrue(support.toString(), support.containsAll(listOf("Assessment support", "Instructor group", "Course instructors")))
    }

    @Test
    fun anAspectScoredAbovePassingIsCountedCompetent() {
        // the evaluator scored the asset inventory 3, above its passing score of 2
        atServer("astudent").getAsJsonObject("evaluationReports").getAsJsonObject("3101").getAsJsonArray("evaluations")[0]
            .asJsonObject.getAsJsonArray("aspects")[0].asJsonObject.addProperty("assignedScore", 3)
        val page = course("SEC220")
        page.open("Assessments")
        page.open("Fundamentals of Information Security Performance Assessment")
        page.open("VIEW TASK")
        page.open("REPORTS")
        page.open("Grading Aspects")
        Screen(page).layOut()
        Screen.settle()
        assertTrue(page.shown().toString(), page.shown().containsAll(listOf("Competent (2)", "Approaching (1)", "Not evident (0)")))
    }

    @Test
    fun aSubmittedTimeWithoutMillisecondsStillShowsTheSubmissionOverview() {
        // the back end writes the submitted time to the whole second, as an ISO instant with no fraction reads
        atServer("astudent").getAsJsonArray("submissions")[0].asJsonObject.addProperty("dateSubmitted", "2024-03-07T18:30:00Z")
        val page = course("SEC220")
        page.open("Assessments")
        page.open("Fundamentals of Information Security Performance Assessment")
        page.open("VIEW TASK")
        page.open("REPORTS")
        val overview = page.go("Submission Overview")
        assertTrue(overview.toString(), overview.containsAll(listOf("SUBMITTED", "N/A")))
    }

    @Test
    fun anAttachmentWithoutALinkShowsNone() {
        val page = course("SEC220")
        page.open("Assessments")
        page.open("Fundamentals of Information Security Performance Assessment")
        page.open("VIEW TASK")
        page.open("REPORTS")
        // the submission's one attachment has no link of its own
        val links = page.go("Attached links")
        assertTrue(links.toString(), "risk-assessment.docx" in links)
        assertFalse(links.toString(), links.any { it.endsWith("null") })
    }

    @Test
    fun studyPlanActivityIsCompletedThenSkippedAtTheBackEnd() {
        val page = course("WEB101")
        page.open("Study plan")
        page.open("HTML Essentials")
        // Opening a subject bookmarks it in the study plan.
        assertEquals("1201", atServer("astudent").getAsJsonObject("bookmarks").getAsJsonObject("88120").get("resourceId").asString)
        assertTrue(page.shown().containsAll(listOf("Document structure", "0 of 2 Activities completed")))
        page.open("Read: The anatomy of a page")
        assertTrue(page.open("COMPLETED").toString(), "1 of 2  completed" in page.shown())
        fun record() = atServer("astudent").getAsJsonObject("activities").getAsJsonArray("88120").single().asJsonObject
        assertEquals("12010101" to true, record().get("activityId").asString to record().get("activityIsCompleted").asBoolean)
        assertTrue("SKIPPED" in page.open("SKIP"))
        assertEquals(false to true, record().get("activityIsCompleted").asBoolean to record().get("activityIsSkipped").asBoolean)
    }

    @Test
    fun cosBRowsOpenOverviewLearningAndCourseInformation() {
        val page = course("SEC220")
        // The row, below the tab of the same name.
        assertTrue(page.openLast("Overview").containsAll(listOf("Writing a risk assessment", "Incident response planning")))
        page.up()
        page.open("Learning")
        val learning = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertTrue(learning.data, "<p>The interactive text and labs for this course.</p>" in learning.data)
        page.up()
        assertTrue(page.open("Course information").containsAll(listOf("Virtual lab", "Citation guide")))
    }

    @Test
    fun coachingReportTopicOpensItsActivities() {
        val page = course("WEB101")
        page.open("ASSESSMENTS")
        page.open("Web Development Foundations Pre-Assessment")
        page.open("COACHING REPORT")
        page.tap("CSS Layout")
        page.tap("Flexbox")
        assertEquals("Flexbox", page.supportActionBar!!.title)
        assertEquals(listOf("Flexbox", "Lab: Navigation bar", "Mark as", "Completed", "Skip"), Screen(page).texts())
        // A topic under a subject: the mark goes to its course's study plan, and the row shows it.
        page.findViewById<View>(R.id.bMarkAsCompleted).touch()
        val record = atServer("astudent").getAsJsonObject("activities").getAsJsonArray("88120").single().asJsonObject
        assertEquals("12020201" to true, record.get("activityId").asString to record.get("activityIsCompleted").asBoolean)
        assertEquals(listOf("Flexbox", "Lab: Navigation bar", "Marked as", "Completed"), Screen(page).texts())
    }

    @Test
    fun instructorCardOpensTheInstructorsProfileAndItsRows() {
        val page = course("WEB101")
        val profile = page.open("Marcus Bell")
        assertTrue(profile.toString(), profile.containsAll(listOf("Faculty details", "Office hours", "TUESDAY", "12:00 - 16:00", "Add to contacts",
            "marcus.bell@school.example", "(801) 555-0120", "Instructor group", "web101-instructors@school.example")))
        // the rows as a student taps them, once the photo the contact takes has come
        val photo = page.findViewById<ImageView>(R.id.id_ivMentorPic)
        Screen.settle { photo.drawable is BitmapDrawable }
        page.findViewById<View>(R.id.rlAddMentorProfileContainer).touch()
        val contact = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT_OR_EDIT to "Marcus Bell", contact.action to contact.getStringExtra(ContactsContract.Intents.Insert.NAME))
        page.findViewById<View>(R.id.rlScheduleAppointment).touch()
        assertTrue((page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() is FragmentFacultyScheduling)
    }

    @Test
    fun cosACourseOverviewShowsItsLinksOnce() {
        val page = course("WEB101")
        Screen(page).layOut()
        assertEquals(Screen(page).texts().toString(), 1, Screen(page).texts().count { it == "Tips" })
    }

    @Test
    fun theStartCoursePromptOpensWithoutALoadingNotice() {
        course("DBM310").open("START COURSE")
        assertNotEquals("Loading, please wait…", ShadowToast.getTextOfLatestToast())
    }
}
