package edu.welvedor.students.mvvm.courselandingpage

import android.app.Activity
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.mvvm.degreeplan.DegreePlanFragment
import edu.welvedor.students.mvvm.degreeplan.viewmodel.TermPlanState
import edu.welvedor.students.mvvm.login.ActivityLogin
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** The activity [from] starts next, built and shown, once the app has started one. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        Screen.settle(maxMillis = 30_000) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        val started = intent ?: error("${from.javaClass.simpleName} started nothing; it shows ${Screen(from).texts()}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, started).setup().get().also { Screen.settle() }
    }

    /**
     * Signs in as the enrolled student and opens the current term's course [code] from the degree plan tab,
     * as its course card does (the term pages get no height in the host's window, so the card is not drawn).
     */
    private fun course(code: String): CourseActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val login = Robolectric.buildActivity(ActivityLogin::class.java, launch).setup().get()
        val screen = Screen(login)
        Screen.settle { runCatching { screen.node("login_username") }.isSuccess }
        screen.type("login_username", "astudent")
        screen.type("login_password", "Study4All!")
        screen.click("login")
        val home = next(login) as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.degree_home
        Screen.settle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val degreePlan = host.childFragmentManager.fragments.first() as DegreePlanFragment
        val viewModel = degreePlan.degreePlanViewModel
        val state = viewModel.termPlanState.value as TermPlanState.Success
        val card = state.termPlanData[state.currentTermIndex].termCourse.first { it.termCourseEntity.courseCode == code }
        CourseActivity.newInstanceForCourseActivityFromTermCourseEntity(home, card.termCourseEntity, viewModel.currentTermCode)
        return next(home) as CourseActivity
    }

    /** Taps the item showing [text] on the course page and returns what the screen then shows. */
    private fun CourseActivity.open(text: String): List<String> {
        Screen(this).clickText(text)
        Screen.settle()
        return Screen(this).texts()
    }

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
        page.open("Start course")
        val texts = page.open("Schedule")
        assertTrue(texts.toString(), texts.any { it.startsWith("Course activated") })
    }

    @Test
    fun tipsAndAnnouncementsShowTheCurrentOnes() {
        val page = course("WEB101")
        val tips = page.open("Tips")
        assertTrue(tips.toString(), tips.any { it.startsWith("Validate your HTML") })
        assertTrue(tips.toString(), tips.none { it.startsWith("Last term") })
        page.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        val announcements = page.open("Announcements")
        assertTrue(announcements.toString(), announcements.any { "CSS Layout subject" in it })
    }

    @Test
    fun cohortsListTheCourseCohorts() {
        val texts = course("SEC220").open("Cohorts")
        assertTrue(texts.toString(), "Security Foundations Cohort" in texts && "Writing the Risk Assessment" in texts)
    }

    @Test
    fun assessmentsTabListsTheCourseAssessments() {
        val texts = course("SEC220").open("Assessments")
        assertTrue(texts.toString(), texts.any { "Fundamentals of Information Security Performance Assessment" in it })
    }
}
