package edu.welvedor.students.mvvm.courselandingpage

import android.content.DialogInterface
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.view.views.CompetencyBar
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey
import edu.welvedor.students.host.Journey.course
import edu.welvedor.students.host.Journey.field
import edu.welvedor.students.host.Journey.open
import edu.welvedor.students.host.Journey.tap
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.AssessmentSchedulingCalendarAdapter
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.assessmentsSchedule.AssessmentAlertDialogMembers
import edu.welvedor.students.network.assessment.entities.ScheduleAssessmentRequest
import edu.welvedor.students.stubs.server.StubServer
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The assessment jobs of the course page, each from the app's start: sign in, the course card, the
 * course's assessments, then the assessment or task the job starts from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AssessmentJobsTest {

    @Before
    fun start() {
        Journey.freshOrmLiteStore()
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    /** On the schedule screen: taps the day [days] from today in the calendar. */
    private fun CourseActivity.pickDay(days: Int) {
        val calendar = findViewById<GridView>(R.id.gv_calendar)
        val day = (0 until calendar.count).first {
            (calendar.adapter as AssessmentSchedulingCalendarAdapter).getItem(it).dateTime.toLocalDate().toString() ==
                LocalDate.now().plusDays(days.toLong()).toString()
        }
        calendar.getChildAt(day - calendar.firstVisiblePosition).touch()
        Screen.settle()
    }

    /**
     * On the schedule screen: taps the day [days] from today in the calendar, then [time] in that day's
     * list, and confirms the appointment.
     */
    private fun CourseActivity.book(days: Int, time: String) {
        pickDay(days)
        assertTrue(Screen(this).texts().toString(), "Choose a time" in Screen(this).texts())
        val times = findViewById<RecyclerView>(R.id.rv_openDays)
        (0 until times.childCount).map { times.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTime).text == time }.touch()
        Screen.settle()
        // The back end answers once the dialog has gone, as over a network: the stand-in, which serves one call
        // at a time, would otherwise answer while the host is still running the button's click.
        synchronized(StubServer) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).touch()
            Screen.settle(maxMillis = 2_000, quietMillis = 500)
        }
        Screen.settle()
    }

    /**
     * Goes back to the attempts list and waits for it to show [shown]: the list is fetched again, and its
     * lazy rows are composed as it is laid out.
     */
    private fun CourseActivity.back(shown: String) {
        onBackPressedDispatcher.onBackPressed()
        Screen.settle { shown in Screen(this).apply { layOut() }.texts() }
    }

    @Test
    fun schedulingAnAssessmentBooksTheTimeAndReschedulingMovesIt() {
        val page = course("WEB101")
        page.open("ASSESSMENTS")
        page.open("Web Development Foundations Objective Assessment")
        page.open("SCHEDULE")
        page.book(days = 2, time = "09:00 AM")
        val date = { days: Long -> DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US).format(LocalDate.now().plusDays(days)) }
        assertEquals(listOf("Assessment has been scheduled", "${date(2)} at 09:00 AM MOUNTAIN", "RETURN", "RESCHEDULE ASSESSMENT"),
            Screen(page).texts())
        page.open("RETURN")
        page.back("${date(2)} at 9:00 AM UTC")
        // The attempt the back end booked, at the time it was sent (the host's zone is UTC).
        assertTrue(Screen(page).texts().toString(), "${date(2)} at 9:00 AM UTC" in Screen(page).texts())

        page.open("RESCHEDULE ASSESSMENT")
        page.book(days = 3, time = "11:00 AM")
        page.open("RETURN")
        page.back("${date(3)} at 11:00 AM UTC")
        val texts = Screen(page).texts()
        assertEquals(texts.toString(), listOf("${date(3)} at 11:00 AM UTC"), texts.filter { " at " in it })
        assertEquals(texts.toString(), 1, texts.count { it.startsWith("Attempt") })
    }

    @Test
    fun aBookedAssessmentShowsItsTimeInTheCourseAssessmentsList() {
        val home = Journey.home(R.id.degree_home)
        home.course("WEB101").apply {
            open("ASSESSMENTS")
            open("Web Development Foundations Objective Assessment")
            open("SCHEDULE")
            book(days = 2, time = "09:00 AM")
        }
        val date = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US).format(LocalDate.now().plusDays(2)).uppercase()
        val texts = home.course("WEB101").open("ASSESSMENTS")
        assertTrue(texts.toString(), "$date AT 9:00 AM UTC" in texts)
    }

    @Test
    fun anAssessmentOpenedOfflineAfterAnotherCourseSyncedStillShowsItsButtons() {
        val home = Journey.home(R.id.degree_home)
        val page = home.course("WEB101")
        page.open("ASSESSMENTS")
        assertTrue("SCHEDULE" in page.open("Web Development Foundations Objective Assessment"))
        // another course's assessments are fetched and stored, then the back end goes away
        home.course("SEC220").open("Assessments")
        StubServer.stop()
        page.back("Web Development Foundations Objective Assessment")
        val shown = page.open("Web Development Foundations Objective Assessment")
        assertTrue(shown.toString(), "SCHEDULE" in shown)
    }

    @Test
    fun aDayPickedWhereTheDeviceWritesArabicDigitsListsItsTimes() {
        val page = course("WEB101")
        page.open("ASSESSMENTS")
        page.open("Web Development Foundations Objective Assessment")
        page.open("SCHEDULE")
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            page.pickDay(2)
        } finally {
            Locale.setDefault(locale)
        }
        val times = page.findViewById<RecyclerView>(R.id.rv_openDays)
        assertTrue((0 until times.childCount).any { times.getChildAt(it).findViewById<TextView>(R.id.tvTime).text == "09:00 AM" })
    }

    @Test
    fun preAssessmentCoachingReportOpensTheAnsweredQuestion() {
        val page = course("WEB101")
        page.open("ASSESSMENTS")
        page.open("Web Development Foundations Pre-Assessment")
        // The latest attempt's report, fetched by its result date, with its pre-assessment questions under their topic.
        val report = page.open("COACHING REPORT")
        assertTrue(report.toString(), "Web Development Foundations Pre-Assessment (PWEB1)" in report && "Time used: 47 min" in report)
        // the CSS Layout bar, rated Approaching_Competency, is filled in that rating's orange
        val title = arrayListOf<View>().apply { page.window.decorView.findViewsWithText(this, "CSS Layout", View.FIND_VIEWS_WITH_TEXT) }.single()
        val bar = generateSequence(title) { it.parent as? View }.firstNotNullOf { it.findViewById<CompetencyBar>(R.id.competencyBar) }
        assertEquals(bar.competencyRating, Color.parseColor(CompetencyBar.COLOR_APPROACHING_COMPETENCY), bar.getFillColor(bar.competencyRating))
        page.tap("CSS Layout")
        assertTrue(Screen(page).texts().toString(), "Suggested study" in Screen(page).texts())
        page.tap("Which property makes a container a flex container?")
        val question = Screen(page).texts()
        assertEquals(listOf("Web Development Foundations Pre-Assessment (PWEB1)", "Question: 2:",
            "Which property makes a container a flex container?", "A", "display: flex", "B", "position: flex", "Correct answer: display: flex"), question)
        // the wrong pick's words are drawn red
        val pick = arrayListOf<View>().apply { page.window.decorView.findViewsWithText(this, "position: flex", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertEquals(page.getColor(R.color.wgu_failed_red), pick.currentTextColor)
    }

    @Test
    fun plainCoachingReportOpensACompetencyToItsTopics() {
        // the pre-assessment's reports hold no questions, so the report is the plain one
        (field(field(StubServer, "routes"), "data") as JsonObject).getAsJsonObject("preAssessmentReports")
            .getAsJsonArray("PWEB1").forEach { it.asJsonObject.add("questions", JsonArray()) }
        val page = course("WEB101")
        page.open("ASSESSMENTS")
        page.open("Web Development Foundations Pre-Assessment")
        page.open("COACHING REPORT")
        page.tap("CSS Layout")
        // its topic, with the topic's links, under it; a second touch closes it
        assertEquals(listOf("CSS Layout", "Flexbox", "Suggested study", "Review"), Screen(page).texts().dropWhile { it != "CSS Layout" }.take(4))
        page.tap("CSS Layout")
        assertEquals(listOf("CSS Layout", "Time used: 47 min"), Screen(page).texts().dropWhile { it != "CSS Layout" }.take(2))
    }

    @Test
    fun emaTaskOpensItsOverviewAndDownloadsASupportingDocument() {
        val page = course("SEC220")
        page.open("Assessments")
        val tasks = page.open("Fundamentals of Information Security Performance Assessment")
        assertTrue(tasks.toString(), tasks.containsAll(listOf("Security Risk Assessment", "Revision Needed", "Incident Response Plan", "In Evaluation")))
        val overview = page.open("VIEW TASK")
        assertTrue(overview.toString(), "Security Risk Assessment" in overview && "REPORTS" in overview)
        // The task's evaluation report, asked for under the student's id
        val reports = page.open("REPORTS")
        assertTrue(reports.toString(), "Attempt 1" in reports)
        val titles = page.open("OVERVIEW")
        assertTrue(titles.toString(), titles.containsAll(listOf("Introduction", "Rubric", "Supporting Documents")))
        Screen(page).clickText("Supporting Documents")
        Screen.settle()
        // The carousel's pager lays its pages out when the window is laid out, which the host does not do by itself.
        Screen(page).layOut()
        Screen.settle()
        page.open("Clinic case study.pdf")
        assertEquals("File saved in my saved files", ShadowToast.getTextOfLatestToast())
        // The document the back end served under the task's newUrl, in the student's download folder.
        val saved = File(WGUtils.getStorageFolder(Environment.DIRECTORY_DOWNLOADS), "WGU/astudent/Clinic case study.pdf")
        assertTrue(saved.readText().let { it.startsWith("%PDF") && "(Clinic case study.pdf) Tj" in it })
    }

    @Test
    fun taskOverviewListsEachTitleOnceAfterTheInstructorsProfile() {
        val page = course("SEC220")
        page.open("Assessments")
        page.open("Fundamentals of Information Security Performance Assessment")
        page.open("VIEW TASK")
        page.open("REPORTS")
        page.open("Support")
        Screen(page).layOut()
        Screen.settle()
        page.open("Instructor group")
        // back from the instructor's profile, then from the reports, to the task
        repeat(3) { if ("OVERVIEW" !in Screen(page).apply { layOut() }.texts()) { page.onBackPressedDispatcher.onBackPressed(); Screen.settle() } }
        val titles = page.open("OVERVIEW")
        assertEquals(titles.toString(), 1, titles.count { it == "Introduction" })
    }

    @Test
    fun aBookedTimeIsTheWallTimeLabelledWithTheStandardOffsetAndDaylightSavingApart() {
        val zone = TimeZone.getDefault()
        val jodaZone = DateTimeZone.getDefault()
        fun request(zoneId: String, day: String, isReschedule: Boolean = false): ScheduleAssessmentRequest {
            TimeZone.setDefault(TimeZone.getTimeZone(zoneId))
            DateTimeZone.setDefault(DateTimeZone.forID(zoneId))
            return AssessmentAlertDialogMembers("OA", "WEB1", "1000001", day, "120", "09:00 AM").getScheduleAssessmentRequest(isReschedule)
        }
        try {
            assertEquals(ScheduleAssessmentRequest("WEB1", false, "1000001", "2026-12-17T09:00:00-07:00", "schedule"),
                request("America/Denver", "2026-12-17T00:00:00-07:00"))
            assertEquals(ScheduleAssessmentRequest("WEB1", true, "1000001", "2026-07-01T09:00:00-07:00", "reschedule"),
                request("America/Denver", "2026-07-01T00:00:00-07:00", isReschedule = true))
            // A zone whose standard offset is zero (labelled "Z").
            assertEquals("2026-12-17T09:00:00Z", request("UTC", "2026-12-17T00:00:00Z").utcDate)
        } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(jodaZone)
        }
    }
}
