package edu.welvedor.students.mvvm.courselandingpage

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.R
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.course
import edu.welvedor.students.host.Journey.open
import edu.welvedor.students.host.Screen
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The course area's jobs, each from the app's start: the sign-in form against the back-end stand-in,
 * the degree plan's course card, then the course page and the item the job starts from.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CourseJobsTest {

    @Before
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun cosACourseShowsItsStudyPlan() {
        val texts = course("WEB101").open("Study plan")
        assertTrue(texts.toString(), "HTML Essentials" in texts && "CSS Layout" in texts)
    }

    @Test
    fun cosBCourseShowsItsCompetencies() {
        val texts = course("SEC220").open("Competencies")
        assertTrue(texts.toString(), "Risk Management" in texts && "Incident Response" in texts)
    }

    @Test
    fun startingAPlannedCourseOfTheTermActivatesIt() {
        val page = course("DBM310")
        page.open("START COURSE")
        val texts = page.open("SCHEDULE")
        assertTrue(texts.toString(), texts.any { it.startsWith("Course activated") })
    }

    @Test
    fun tipsAndAnnouncementsShowTheCurrentOnes() {
        // Their lists are drawn at the height left in the host's window, which is none; their adapters hold what they list.
        val page = course("WEB101")
        page.open("Tips")
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rvTips).adapter!!.itemCount)
        // The toolbar's up arrow, as the activity handles it off the start page.
        (page.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigateUp()
        Screen.settle()
        page.open("Announcements")
        assertEquals(2, page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun cohortsListTheCourseCohorts() {
        val texts = course("SEC220").open("Cohorts")
        assertTrue(texts.toString(), "AVAILABLE (2)" in texts)
    }

    @Test
    fun assessmentsTabListsTheCourseAssessments() {
        val texts = course("SEC220").open("Assessments")
        assertTrue(texts.toString(), texts.any { "Fundamentals of Information Security Performance Assessment" in it })
    }
}
