package edu.welvedor.students.android.controllers

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.controllers.adapters.AssessmentSchedulingCalendarAdapter
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.view.views.CompetencyBar
import edu.welvedor.students.host.Journey.atServer
import edu.welvedor.students.host.Journey.field
import edu.welvedor.students.host.Journey.tap
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The legacy course screen's assessment jobs: an assessment row of the course's Assessments list opens its
 * attempts (FragmentAssessmentAttemptsV3), and each job goes on from there.
 */
class LegacyAssessmentSchedulingJobTest : LegacyJobs() {
    /** On the calendar, [days] days on, then its 9 AM time, each touched where it is drawn; the confirmation then shows. */
    private fun nineAmIn(days: Long, course: ActivityCourse) {
        val calendar = course.findViewById<GridView>(R.id.gv_calendar)
        val day = (0 until calendar.count).first {
            (calendar.adapter as AssessmentSchedulingCalendarAdapter).getItem(it).dateTime.toLocalDate().toString() == LocalDate.now().plusDays(days).toString()
        }
        calendar.getChildAt(day - calendar.firstVisiblePosition).touch()
        val times = course.findViewById<RecyclerView>(R.id.rv_openDays)
        (0 until times.childCount).map { times.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTime).text == "09:00 AM" }.touch()
    }

    @Test
    fun anAssessmentsAttemptsScheduleItAndItsRescheduleMovesIt() {
        val course = webAssessment("Web Development Foundations Objective Assessment")
        assertTrue(Screen(course).texts().toString(), Screen(course).texts().containsAll(listOf("WEB1 Web Development Foundations Objective Assessment", "Number of items:60")))
        course.tap("Schedule")
        nineAmIn(2, course)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).touch()
        val scheduled = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(scheduled.window!!.decorView).toString(), texts(scheduled.window!!.decorView).containsAll(listOf("Assessment scheduled", "120 Minutes")))

        // back on the attempts: the attempt the back end booked, which can be rescheduled
        scheduled.getButton(DialogInterface.BUTTON_NEGATIVE).touch()
        val date = { days: Long -> DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).format(LocalDate.now().plusDays(days)) }
        // its status, then the row of its scheduled date
        assertEquals(listOf("Attempt 1", "Scheduled", "Scheduled", date(2)), Screen(course).texts().dropWhile { it != "Attempt 1" })
        course.findViewById<View>(R.id.btnScheduleChange).touch()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Cancel appointment", "Start live chat", "Print page", "Reschedule assessment"), texts(sheet.window!!.decorView))
        sheet.findViewById<View>(R.id.btnReschedule).touch()
        // moved a day on, by the same calendar and times
        nineAmIn(3, course)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).touch()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).touch()
        assertEquals(listOf("Attempt 1", "Scheduled", "Scheduled", date(3)), Screen(course).texts().dropWhile { it != "Attempt 1" })
    }

    @Test
    fun aTimeTakenMeanwhileIsRefusedWithTheBackEndsReason() {
        val course = webAssessment("Web Development Foundations Objective Assessment")
        course.tap("Schedule")
        nineAmIn(2, course)
        // meanwhile another student books that time (sent at the standard offset, as the app labels it)
        val nineAm = LocalDate.now().plusDays(2).atTime(9, 0).toEpochSecond(ZoneId.systemDefault().rules.getStandardOffset(Instant.now()))
        atServer("rstarter").add("assessments", JsonParser.parseString(
            """{"4120": [{"assessmentCode": "WEB1", "history": {"attempts": [{"status": "Scheduled", "scheduleDate": $nineAm}]}}]}"""))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).touch()
        val refusal = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(refusal.toString(), refusal.containsAll(listOf("Error", "Time not available")))
    }

    @Test
    fun anAssessmentWithoutAVendorLeavesTheNextOneSchedulable() {
        // at first the back end has no test vendor for the student's objective assessment: the app says so
        val web1 = atServer("astudent").getAsJsonObject("assessments").getAsJsonArray("4120")[0].asJsonObject
        web1.addProperty("assessmentTypeCode", "PA")
        val course = webAssessment("Web Development Foundations Objective Assessment")
        assertTrue(Screen(course).texts().toString(), "This assessment can't be scheduled in the app." in Screen(course).texts())
        // its vendor is then set up, and the assessment opened again can be scheduled
        web1.addProperty("assessmentTypeCode", "OA")
        course.onBackPressed()
        Screen.settle()
        course.tap("Web Development Foundations Objective Assessment")
        val texts = Screen(course).texts()
        assertTrue(texts.toString(), "Schedule" in texts && "This assessment can't be scheduled in the app." !in texts)
    }
}

class LegacyCoachingReportJobTest : LegacyJobs() {
    @Test
    fun anAttemptOpensItsCoachingReportAndAQuestionItsPreAssessmentReport() {
        val course = webAssessment("Web Development Foundations Pre-Assessment")
        val attempts = Screen(course).texts()
        assertEquals(attempts.toString(), listOf("Attempt 2", "Passed", "Attempt 1", "Not Passed"), attempts.filter { it.startsWith("Attempt") || it.endsWith("Passed") }.drop(1))

        // the failed attempt's report: its rating in the app's words, drawn in that rating's red
        course.tap("Attempt 1")
        val rating = course.findViewById<TextView>(R.id.tvCompetenceStatus)
        assertTrue(Screen(course).texts().toString(), rating.isShown && rating.text.toString() == "Unsatisfactory")
        assertEquals(Integer.toHexString(rating.currentTextColor), Color.parseColor(CompetencyBar.COLOR_UNSATISFACTORY), rating.currentTextColor)
        course.onBackPressed()
        Screen.settle()
        course.tap("Attempt 2")
        val report = Screen(course).texts()
        assertTrue(report.toString(), "Web Development Foundations Pre-Assessment (PWEB1)" in report && "Time used: 47 min" in report)
        // the topic with the pre-assessment's question under it, then the question as answered: the wrong pick names the right one
        course.tap("CSS Layout")
        course.tap("Which property makes a container a flex container?")
        assertEquals(listOf("Pre-assessment report", "Web Development Foundations Pre-Assessment (PWEB1)", "Question 2:",
            "Which property makes a container a flex container?", "A", "display: flex", "B", "position: flex", "Correct answer: display: flex"), Screen(course).texts())
        // the wrong pick's words are drawn red
        val pick = arrayListOf<View>().apply { course.window.decorView.findViewsWithText(this, "position: flex", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertEquals(course.getColor(R.color.wgu_failed_red), pick.currentTextColor)
    }
}

class LegacyEmaTasksJobTest : LegacyJobs() {
    @Test
    fun aPerformanceAssessmentListsItsEmaTasks() {
        val course = course("SEC220", "4255", "Fundamentals of Information Security", cosB = true)
        course.tap("Assessments")
        course.tap("Fundamentals of Information Security Performance Assessment")
        // the tasks of the back end's summary, each with the state of the student's latest submission
        val texts = Screen(course).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("SEC2 Fundamentals of Information Security Performance Assessment",
            "Security Risk Assessment", "Revision Needed", "Evaluation returned", "Incident Response Plan", "In Evaluation", "Evaluation")))

        // the course is in the student's current term: a task opens the task page the back end gives an enrolled student
        course.tap("Security Risk Assessment")
        val page = shadowOf(course).nextStartedActivity
        assertEquals(WebViewComponentActivity::class.java.name, page.component!!.className)
        assertEquals("https://portal.example/ema/tasks/3101/overview", page.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }

    @Test
    fun aRevisionNeededTaskFurtherDownIsLaidOutAsTheFirstOne() {
        // more tasks than the screen holds: passed ones, then, at the end, another that needs revision
        val tasks = (field(field(StubServer, "routes"), "data") as JsonObject).getAsJsonObject("tasks")
        val submissions = atServer("astudent").getAsJsonArray("submissions")
        for (id in 3103..3112) {
            tasks.add("$id", tasks.getAsJsonObject("3101").deepCopy().apply { addProperty("taskId", id); addProperty("taskName", "Task $id"); addProperty("taskOrder", id - 3100) })
            submissions.add(submissions[0].asJsonObject.deepCopy().apply {
                addProperty("submissionId", id + 1000); addProperty("taskId", id)
                if (id < 3112) { addProperty("status", "64"); addProperty("studentStatus", "Passed") }
            })
        }
        val course = course("SEC220", "4255", "Fundamentals of Information Security", cosB = true)
        course.tap("Assessments")
        course.tap("Fundamentals of Information Security Performance Assessment")
        val list = course.findViewById<RecyclerView>(R.id.rv_assessmentEMA)
        val nameTop = { name: String -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_task) }.first { it.text.toString() == name }.top }
        val first = nameTop("Security Risk Assessment")
        // swiped down to the last task, whose row is one a passed task showed before: its name sits where the first one's does
        list.scrollBy(0, 100_000)
        Screen.settle()
        assertEquals(first, nameTop("Task 3112"))
    }
}

class LegacyDiagnosticReportJobTest : LegacyJobs() {
    @Test
    fun aDiagnosticAttemptOpensItsReport() {
        val course = webAssessment("Web Development Foundations Diagnostic Assessment")
        // the report screen asks whether the active network reaches the internet, as a device's does
        val network = course.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        course.tap("Attempt 1")
        val texts = Screen(course).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("DWEB1 - Web Development Foundations Diagnostic Assessment", "My Knowledge", "Information Management")))
    }
}

class LegacyAssessmentCompetenciesJobTest : LegacyJobs() {
    @Test
    fun theAttemptsScreenListsTheAssessmentsCompetencies() {
        val course = webAssessment("Web Development Foundations Objective Assessment")
        course.tap("Competencies")
        assertEquals(listOf("Web Development Foundations Objective Assessment (WEB1) competencies",
            "The learner writes semantic, accessible HTML documents.", "HTML Essentials",
            "The learner lays out pages with flexbox and grid.", "CSS Layout"), Screen(course).texts())
    }
}

class LegacyTaskstreamJobTest : LegacyJobs() {
    @Test
    fun aPerformanceTasksEvaluationOpensTheTaskPortal() {
        val course = webAssessment("Web Development Foundations Performance Task")
        course.tap("Evaluation")
        // the launch address the back end gives the signed-in student, opened outside the app
        Screen.settle { shadowOf(course).peekNextStartedActivity() != null }
        val launch = shadowOf(course).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, launch.action)
        assertEquals("https://taskstream.example/lti/launch?studentId=000111222", launch.dataString)
    }
}
