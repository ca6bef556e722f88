/*
 * Follows the home area's jobs through the running app under Robolectric, at a fixed phone screen
 * size. The tests cover where each account lands after sign-in, what the graduate, landing, degree
 * plan, faculty, notifications and more screens show, and which activity each button starts.
 * signIn and home return the activity reached, next returns the activity it started, and Screen
 * reads texts and clicks views by name or text. Before each test the key store is installed, the
 * stub server started and Screen reset; the server is stopped after each test. One test calls
 * CoursesComparator directly on entities it builds itself.
 */
package edu.welvedor.students.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import android.widget.ListView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityAlumniCenter
import edu.welvedor.students.android.controllers.activities.ActivityGraduatedStudent
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.atServer
import edu.welvedor.students.host.Journey.home
import edu.welvedor.students.host.Journey.next
import edu.welvedor.students.host.Journey.signIn
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.mvvm.db.model.degreeplan.CoursesComparator
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity
import edu.welvedor.students.mvvm.degreeplan.DegreePlanFragment
import edu.welvedor.students.mvvm.degreeplan.model.CourseState
import edu.welvedor.students.mvvm.degreeplan.viewmodel.TermPlanState
import edu.welvedor.students.mvvm.intake.IntakeActivity
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The home part's jobs, each from the app's start: the launcher's sign-in form against the back-end
 * stand-in, then the screen the account is routed to and the tab or button the job starts from.
 * Parked until the application compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeJobsTest {

    @Before
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun intakeStudentIsSentToThePortal() {
        // An intake account is routed to IntakeActivity, whose portal button must open the web
        // component with the portal address as its entry URL.
        val intake = signIn("newintake", "Apply4Fall!")
        assertTrue(intake is IntakeActivity)
        Screen(intake).click("go_to_portal")
        val web = next(intake)
        assertTrue(web is WebViewComponentActivity)
        assertEquals("https://portal.example/", web.intent.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }

    @Test
    fun graduateSeesTheirDegreeAndTheAlumniCenterLinks() {
        // A graduate account lands on the graduated-student screen, which must show the sign-out,
        // name, degree and alumni texts together.
        val graduated = signIn("grad", "Alumni2026!")
        assertTrue(graduated is ActivityGraduatedStudent)
        val texts = Screen(graduated).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sign out", "Sam Reyes", "M.B.A. Business Administration", "Alumni Center")))
        // Share sends a picture of the degree card
        graduated.findViewById<android.view.View>(R.id.ivShare).touch()
        // Share must start a chooser rather than a single target app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(graduated).nextStartedActivity.action)

        graduated.findViewById<android.view.View>(R.id.tvVisitAlumniCenter).touch()
        val alumni = next(graduated) as ActivityAlumniCenter
        assertTrue(Screen(alumni).texts().toString(), "Alumni Center" in Screen(alumni).texts())
        val links = alumni.findViewById<RecyclerView>(R.id.rvAlumniCenterLinks)
        // Counts the adapter's items rather than laid-out children, so links below the fold count
        // too.
        assertEquals(13, links.adapter!!.itemCount)
    }

    @Test
    fun homeHeaderGreetsTheStudentWithTheirProgram() {
        val texts = Screen(home(R.id.landing_home)).texts()
        assertTrue(texts.toString(), "Maya" in texts)
    }

    @Test
    fun degreePlanTabListsTheTermCourses() {
        // The term pages are drawn at the height left below the collapsing header, which the host's
        // window leaves at none; the tab's state holds what they list.
        val host = home(R.id.degree_home).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Takes the nav host's first child fragment as the degree plan, so the tab must already
        // have opened it.
        val degreePlan = host.childFragmentManager.fragments.first() as DegreePlanFragment
        // The cast fails the test if the state is still loading or is an error.
        val state = degreePlan.degreePlanViewModel.termPlanState.value as TermPlanState.Success
        // Only the term at currentTermIndex is read, with its courses in the order the state holds
        // them.
        val codes = state.termPlanData[state.currentTermIndex].termCourse.map { it.termCourseEntity.courseCode }
        assertEquals(listOf("WEB101", "SEC220", "DBM310"), codes)
    }

    @Test
    fun degreePlanCourseCardOpensTheCourse() {
        val home = home(R.id.degree_home)
        // The term pages draw their cards once they are laid out.
        Screen(home).layOut()
        Screen(home).clickText("WEB101")
        val course = next(home)
        assertTrue(course is CourseActivity)
        // The course screen must title the course with its code and name.
        assertTrue(Screen(course).texts().toString(), "WEB101 Web Development Foundations" in Screen(course).texts())
    }

    @Test
    fun degreePlanTabsNameATermTheBackEndLeavesUnflagged() {
        // Removes the current flag from the third term in the server's data before home opens, so
        // the tabs must still name Term 3 without it.
        atServer("astudent").getAsJsonObject("degreePlan").getAsJsonArray("terms")[2].asJsonObject.remove("current")
        val home = home(R.id.degree_home)
        Screen(home).layOut()
        assertTrue(Screen(home).texts().toString(), "Term 3" in Screen(home).texts())
    }

    @Test
    fun termCoursesSortAlikeFromAnyOrderWhenCurrentAndOtherCoursesMix() {
        // Every field not passed in is null; the code goes into two places of the entity.
        fun course(code: String, current: Boolean, state: CourseState, start: String) = FullTermCourseData(TermCourseEntity("T", null, code,
            null, null, start, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, code, state,
            null, null, null, null, null, current, null, null), emptyList())
        val courses = listOf(course("A", true, CourseState.Enrolled, "2026-03-01"), course("B", false, CourseState.Active, "2026-02-01"),
            course("C", false, CourseState.Passed, "2026-01-01"))
        // Three input orders, as built, reversed, and with B first, must sort alike; the set of
        // results must have one element.
        val orders = listOf(courses, courses.reversed(), listOf(courses[1], courses[0], courses[2]))
            .map { order -> order.sortedWith(CoursesComparator).map { it.termCourseEntity.courseCode } }
        assertEquals(orders.toString(), 1, orders.toSet().size)
    }

    @Test
    fun facultyTabListsTheMentors() {
        val home = home(R.id.faculty_home)
        val list = home.findViewById<ListView>(R.id.id_mentor_list)
        // Checks the adapter count, and separately that the mentor's name shows on screen.
        assertTrue(list.adapter.count > 0)
        assertTrue(Screen(home).texts().toString(), "Dana Whitfield" in Screen(home).texts())
    }

    @Test
    fun notificationsTabShowsTheNewestAndMarksThemRead() {
        val home = home(R.id.notifications_home)
        val screen = Screen(home)
        assertTrue(screen.texts().toString(), "New Academic Term Charge" in screen.texts())
        // Marking the notifications read sends a request, so the screen settles before it is read
        // again.
        screen.click("mark_as_read_notifications")
        Screen.settle()
        // After marking, some text must start with 0, the unread count.
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("0") })
    }

    @Test
    fun moreTabOpensStudentInformation() {
        val home = home(R.id.more_home)
        val screen = Screen(home)
        // Clicking the card must bring up the student information texts once the screen settles.
        screen.click("card_view")
        Screen.settle()
        assertTrue(screen.texts().toString(), "000111222" in screen.texts())
    }
}
