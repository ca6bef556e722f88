package edu.welvedor.students.android.controllers

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.platform.app.InstrumentationRegistry
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.activities.DegreeProgressActivity
import edu.welvedor.students.android.kotlin.activities.ActivityEmployeeSpoofing
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.freshOrmLiteStore
import edu.welvedor.students.host.Journey.next
import edu.welvedor.students.host.Journey.signIn
import edu.welvedor.students.host.Journey.tap
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.stubs.server.StubServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The legacy course screens' jobs. Nothing from the app's start leads to these screens: each opens from its
 * manifest entry, with the extras its code reads, once the sign-in form has made the session, and shows what
 * the back-end stand-in holds. One class per job: the legacy store (OrmLite) is one per process, as on a
 * device, and each test class gets its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class LegacyJobs {

    @Before
    fun start() {
        // the legacy store and event bus start afresh, as in a new process: the last test's screens, still resumed, would take this one's events
        freshOrmLiteStore()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    /** Signs in as the enrolled student and opens [type] from its manifest entry, with [extras]. */
    protected fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit = {}): T {
        val home = signIn("astudent", "Study4All!")
        val intent = Intent(home, type).apply(extras)
        // The home screen pauses under it, as on a device, and so stops taking the screens' EventBus events.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home)
        return Robolectric.buildActivity(type, intent).setup().get().also { Screen.settle() }
    }

    /** ActivityCourse for one of the student's courses, once its loading dialog has gone. */
    protected fun course(code: String, courseVersionId: String, title: String, cosB: Boolean) = open(ActivityCourse::class.java) {
        val key = "edu.welvedor.students.mywgu.rootView.views.activities.ActivityCourse."
        putExtra(key + "KEY_COURSE_CODE", code).putExtra(key + "KEY_COURSE_VERSION_ID", courseVersionId)
            .putExtra(key + "KEY_COURSE_TITLE", "$code $title").putExtra(key + "KEY_IS_COSB", cosB)
    }

    /** The enrolled student's WEB101 course (COS-A) on the attempts screen of its assessment [title]. */
    protected fun webAssessment(title: String): ActivityCourse =
        course("WEB101", "4120", "Web Development Foundations", cosB = false).apply {
            findViewById<ListView>(R.id.lvList).tap("Assessments")
            tap(title)
        }

    /** The texts [v] shows, in layout order: those of its text views that are not hidden. */
    protected fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of every row of the list's adapter, laid out or not. */
    protected fun rows(list: ListView): List<String> = (0 until list.adapter.count).flatMap { texts(list.adapter.getView(it, null, list)) }

    /** Starts the previewed COS-B course from its Start course button, with the commitment ticked, and waits for its reload. */
    protected fun ActivityCourse.startCourse() {
        findViewById<View>(R.id.btnCosAStartCourse).touch()
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<CheckBox>(R.id.cbCommit)
            .apply { assertEquals("I commit to work consistently in this course until I pass it.", text.toString()) }.touch()
        prompt.findViewById<View>(R.id.btnStartCourse).touch()
        Screen.settle()
    }

    /** Touches [text] on the list's row that shows it, scrolled to it first: the row's own click, else the list's item click. */
    protected fun ListView.tap(text: String) {
        val row = (0 until adapter.count).first { text in texts(adapter.getView(it, null, this)) }
        setSelection(row)
        Screen.settle()
        arrayListOf<View>().apply { getChildAt(row - firstVisiblePosition).findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }.first().touch()
    }
}

class LegacyCourseJobsTest : LegacyJobs() {
    @Test
    fun cosACourseListsItsSubjectsAndOpensItsAssessments() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        assertTrue(Screen(course).texts().toString(), Screen(course).texts().any { it.startsWith("Course activated ") })
        val list = course.findViewById<ListView>(R.id.lvList)
        val rows = (0 until list.adapter.count).flatMap { texts(list.adapter.getView(it, null, list)) }
        assertTrue(rows.toString(), rows.containsAll(listOf("Assessments", "HTML Essentials", "CSS Layout")))
        // the course's feedback page, from the button above the list
        course.findViewById<TextView>(R.id.bFeedbackFooter).apply { assertEquals("Course feedback", text.toString()) }.touch()
        Screen.settle { shadowOf(course).peekNextStartedActivity() != null }
        assertEquals("https://portal.example/feedback/WEB101", shadowOf(course).nextStartedActivity.getStringExtra("KEY_ENTRY_URL"))

        list.tap("Assessments")
        val texts = Screen(course).texts()
        assertTrue(texts.toString(), "Web Development Foundations Objective Assessment" in texts && "PWEB1" in texts)
    }
}

class LegacyCosBCourseJobTest : LegacyJobs() {
    @Test
    fun cosBCourseShowsItsTabsAndItsOverviewVideos() {
        val course = course("SEC220", "4255", "Fundamentals of Information Security", cosB = true)
        val tabs = Screen(course).texts()
        assertTrue(tabs.toString(), tabs.containsAll(listOf("Overview", "Learning", "Competencies", "Course information",
            "Course planning tool", "Personal learning guide")))

        // the course planning tool, from its row under the buttons
        course.findViewById<View>(R.id.llButtonCpt).touch()
        assertTrue(Screen(course).texts().toString(), Screen(course).texts().any { it.trim() == "Plan your tasks for this course." })
        course.onBackPressed()
        Screen.settle()

        course.findViewById<View>(R.id.btnOverview).touch()
        val texts = Screen(course).texts()
        assertTrue(texts.toString(), "Writing a risk assessment" in texts && "Incident response planning" in texts)
    }

    @Test
    fun aPreviewedCourseStartsOnceTheCommitmentIsTicked() {
        val course = course("DBM310", "4310", "Data Management Foundations", cosB = true)
        assertTrue(Screen(course).texts().toString(), "Preview mode" in Screen(course).texts())
        // the preview mode's help, from its icon beside the banner
        course.findViewById<View>(R.id.helpIcon).touch()
        val help = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(help.toString(), help.containsAll(listOf("Preview mode", "Don't show again")))

        course.startCourse()
        val texts = Screen(course).texts()
        assertTrue(texts.toString(), "Preview mode" !in texts && texts.any { it.startsWith("Course activated ") })
    }
}

class LegacyEmployeeSearchJobTest : LegacyJobs() {
    companion object {
        /** Retrofit hands enqueued calls' answers to the main thread only on an Android VM, which it knows by this name. */
        @JvmStatic
        @BeforeClass
        fun androidVm() { System.setProperty("java.vm.name", "Dalvik") }
    }

    @Test
    fun employeeFindsAStudentThenTheirDegreePlanThenACourse() {
        val search = open(ActivityEmployeeSpoofing::class.java)
        assertEquals(listOf("First name", "Last name"), listOf(R.id.etSearchFirstName, R.id.etSearchLastName).map { search.findViewById<EditText>(it).hint.toString() })
        search.findViewById<EditText>(R.id.etSearchFirstName).setText("Maya")
        search.findViewById<EditText>(R.id.etSearchLastName).apply { setText("Torres") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screen.settle()
        assertTrue(Screen(search).texts().toString(), "Maya Torres" in Screen(search).texts())

        search.findViewById<RecyclerView>(R.id.rvEmployeeSearch).getChildAt(0).touch()
        val plan = Screen(search).texts()
        assertTrue(plan.toString(), plan.containsAll(listOf("Term 2  Current", "WEB101 Web Development Foundations", "NET230 Networks and Security Foundations")))
        // the stand-in's latest version of the app is newer than this one: the plan offers the update
        assertEquals("Update available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        val lists = mutableListOf<ListView>()
        fun find(v: View) { if (v is ListView) lists += v; if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(search.findViewById(R.id.viewPager))
        lists.first { l -> (0 until l.childCount).any { "WEB101 Web Development Foundations" in texts(l.getChildAt(it)) } }
            .tap("WEB101 Web Development Foundations")
        val course = next(search) as ActivityCourse
        Screen.settle()
        assertTrue(Screen(course).texts().toString(), "WEB101 Web Development Foundations" in Screen(course).texts())
        assertTrue(rows(course.findViewById(R.id.lvList)).toString(), "Assessments" in rows(course.findViewById(R.id.lvList)))

        // back on the plan, the student touches the Term 3 tab: the pager shows that term
        arrayListOf<View>().apply { search.findViewById<View>(R.id.indicator).findViewsWithText(this, "Term 3", View.FIND_VIEWS_WITH_TEXT) }.single().touch()
        assertEquals(2, search.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }
}

class LegacyProgramProgressJobTest : LegacyJobs() {
    @Test
    fun programProgressShowsTheProgramAndATermRowEach() {
        val texts = Screen(open(DegreeProgressActivity::class.java)).texts()
        // 121 CUs in the program, 12 transferred and 7 completed in term 1; graduation on the last term
        assertTrue(texts.toString(), texts.containsAll(listOf("B.S. Information Technology", "Program Completed (102 CUs left)", "Term 1", "Term 2", "Term 3", "0/10")))
        val graduation = LocalDate.now(ZoneOffset.UTC).plusDays(540)
        assertTrue(texts.toString(), "${graduation.month.name.take(3)} ${graduation.year}" in texts)
    }

    @Test
    fun theCuBarKeepsItsProgressWhenTheStudentComesBack() {
        val progress = open(DegreeProgressActivity::class.java)
        val bar = progress.findViewById<ProgressBar>(R.id.seekBarCus)
        // 12 transferred and 7 completed CUs, once the bar has filled
        Screen.settle { bar.progress == 19 }
        Screen.settle()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(progress); callActivityOnResume(progress) }
        assertEquals(19, bar.progress)
    }
}
