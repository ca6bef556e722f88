package edu.welvedor.students.android.controllers

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.controllers.fragments.FragmentCOSBCourseLearning
import edu.welvedor.students.android.controllers.fragments.FragmentChatterPost
import edu.welvedor.students.android.controllers.fragments.FragmentCohortDetails
import edu.welvedor.students.android.controllers.fragments.FragmentCosBCompetencies
import edu.welvedor.students.android.controllers.fragments.FragmentSubjectDetails
import edu.welvedor.students.android.controllers.fragments.FragmentTopicDetails
import edu.welvedor.students.android.kotlin.activities.ActivityEmployeeSpoofing
import edu.welvedor.students.android.legacy.util.deeplinking.DeepLinkingManager
import edu.welvedor.students.android.model.dao.degreeplan.V2TermCourseDAO
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.host.Journey.atServer
import edu.welvedor.students.host.Journey.field
import edu.welvedor.students.host.Journey.next
import edu.welvedor.students.host.Journey.tap
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.login.ActivityLogin
import edu.welvedor.students.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/*
 * The legacy course screen's panes behind its buttons and rows, each from its own button or row, showing what the
 * back-end stand-in holds. One class per job (see LegacyJobs).
 */

/** The fragment the course shows in its detail pane now. */
private fun pane(course: ActivityCourse): Fragment = course.supportFragmentManager.findFragmentById(R.id.flRightPane)!!

private fun html(pane: Fragment, id: Int) = shadowOf(pane.requireView().findViewById<WebView>(id)).lastLoadDataWithBaseURL.data

/** The jobs whose legacy calls are enqueued: Retrofit hands their answers to the main thread only on an Android VM, which it knows by this name. */
abstract class LegacyEnqueuedJobs : LegacyJobs() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun androidVm() { System.setProperty("java.vm.name", "Dalvik") }
    }
}

/**
 * Plain LegacyJobs is enough here: this pane's checks need no enqueued answer delivered to the
 * main thread.
 */
class LegacyCosBCompetenciesJobTest : LegacyJobs() {
    @Test
    fun competenciesListTheCoursesCompetencies() {
        val course = course("SEC220", "4255", "Fundamentals of Information Security", cosB = true)
        // The Competencies button swaps FragmentCosBCompetencies into the right-hand pane.
        course.findViewById<View>(R.id.btnCompetencies).touch()
        // the pane lies over the course's menu: a touch on its title stays in it
        pane(course).requireView().findViewById<View>(R.id.tvTitle).touch()
        assertTrue(pane(course) is FragmentCosBCompetencies)
        // rows builds a view for every adapter row, so competencies below the visible part of the
        // list are counted too.
        val rows = rows(course.findViewById(R.id.lvCompetencies))
        assertTrue(rows.toString(), rows.containsAll(listOf("Risk Management", "Incident Response",
            "The learner plans the response to a security incident.")))
    }
}

/**
 * Extends LegacyEnqueuedJobs: the chatter feed and the post's comments arrive through enqueued
 * calls.
 */
class LegacyChatterJobTest : LegacyEnqueuedJobs() {
    @Test
    fun chatterListsThePostsAndAPostShowsItsComments() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        course.findViewById<ListView>(R.id.lvList).tap("Chatter")
        val feed = course.findViewById<ListView>(R.id.lvChatter)
        val question = "Should the navigation bar be a nav element inside the header, or next to it?"
        val mentorsPost = "Post your flexbox navigation bar here for feedback before the lab is due."
        assertTrue(rows(feed).toString(), rows(feed).containsAll(listOf(question, mentorsPost, "Marcus B, Course mentor")))
        // the mentor's post shows his photo, a 64-pixel square the stand-in serves by his record id
        val avatar = (0 until feed.childCount).map { feed.getChildAt(it) }.first { mentorsPost in texts(it) }.findViewById<ImageView>(R.id.civUserPic)
        // The photo arrives after the row is drawn, so the wait is on the bitmap's width; the
        // assertion after it gives a plain failure if the width never reached 64.
        Screen.settle { (avatar.drawable as? BitmapDrawable)?.bitmap?.width == 64 }
        assertEquals(64, (avatar.drawable as BitmapDrawable).bitmap.width)

        // LegacyJobs' ListView.tap scrolls to the question's row and touches its text, which opens
        // FragmentChatterPost in the pane.
        feed.tap(question)
        assertTrue(pane(course) is FragmentChatterPost)
        val texts = Screen(course).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf(question, "Inside the header is fine when it is the site's main navigation.",
            "Thanks, that clears it up.")))
    }
}

class LegacyCosASubjectJobTest : LegacyJobs() {
    @Test
    fun aSubjectShowsItsTopicsAndATopicItsActivities() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        course.findViewById<ListView>(R.id.lvList).tap("HTML Essentials")
        assertTrue(pane(course) is FragmentSubjectDetails)
        val subject = Screen(course).texts()
        assertTrue(subject.toString(), subject.containsAll(listOf("HTML Essentials", "Document structure", "Semantic elements")))
        // a topic card reads from the top: its title, its progress, its description, then its activities; the
        // bookmark the student left (the stand-in's, on Semantic elements) shows on that topic's card only
        val cards = pane(course).requireView().findViewById<ListView>(R.id.lvTopicsList).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
        // Only the first four texts are compared, trimmed, so later texts of the card and
        // whitespace around each text do not affect the check.
        assertEquals(listOf("Document structure", "Activities 0 of 2", "Read the chapter on document structure, then build the sample page.",
            "Read: The anatomy of a page"), texts(cards[0]).take(4).map { it.trim() })
        // isShown is false when the bookmark or any of its ancestors is not visible, so this keeps
        // only cards that really show it.
        val marked = cards.filter { it.findViewById<View>(R.id.ivBookMark).isShown }
        assertEquals(listOf("Semantic elements"), marked.map { texts(it).first() })
        // Visible alone would pass with an empty or zero-sized image; a drawable and a laid-out
        // size show the bookmark is drawn.
        assertTrue(marked[0].findViewById<ImageView>(R.id.ivBookMark).run { drawable != null && width > 0 && height > 0 })

        pane(course).requireView().findViewById<ListView>(R.id.lvTopicsList).tap("Semantic elements")
        assertTrue(pane(course) is FragmentTopicDetails)
        val activities = pane(course).requireView().findViewById<ListView>(R.id.lvActivitiesList)
        assertTrue(rows(activities).toString(), rows(activities).containsAll(listOf("Watch: Semantic HTML", "Quiz: Pick the element")))
        // an activity's title folds it: its mark-as buttons go with its content
        val activity = activities.getChildAt(0)
        assertTrue(activity.findViewById<View>(R.id.bMarkAsSkipped).isShown)
        activity.findViewById<View>(R.id.tvActivityTitle).touch()
        assertFalse(activity.findViewById<View>(R.id.bMarkAsSkipped).isShown)

        // the student opens an activity and marks it completed: the back end keeps the mark (the list waits on the back stack)
        course.tap("Watch: Semantic HTML")
        (0 until activities.childCount).map { activities.getChildAt(it) }.first { "Watch: Semantic HTML" in texts(it) }
            .findViewById<View>(R.id.bMarkAsCompleted).touch()
        fun mark() = atServer("astudent").getAsJsonObject("activities")?.getAsJsonArray("88120")?.map { it.asJsonObject }
            ?.firstOrNull { it["activityId"].asString == "12010201" }
        Screen.settle { mark() != null }
        assertEquals(true, mark()?.get("activityIsCompleted")?.asBoolean)
        assertTrue(Screen(course).texts().toString(), "Marked as" in Screen(course).texts())

        // the quiz marked completed and taken back: the next opening reads both marks back from the back end, the
        // watched one completed (one activity of the course's seven) and the quiz open to a mark again
        fun row(list: ListView, title: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }
        fun quiz() = atServer("astudent").getAsJsonObject("activities").getAsJsonArray("88120").map { it.asJsonObject }
            .firstOrNull { it["activityId"].asString == "12010202" }?.get("activityIsCompleted")?.asBoolean
        row(activities, "Quiz: Pick the element").findViewById<View>(R.id.bMarkAsCompleted).touch()
        Screen.settle { quiz() == true }
        row(activities, "Quiz: Pick the element").findViewById<View>(R.id.bMarkAsCompleted).touch()
        Screen.settle { quiz() == false }
        // Pausing the first course, as open does for the home screen, keeps it from taking the new
        // screen's EventBus events.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(course)
        // A second ActivityCourse from the same intent loads everything afresh, so the marks shown
        // next come from the back end and not from the first screen's views.
        val again = Robolectric.buildActivity(ActivityCourse::class.java, course.intent).setup().get().also { Screen.settle() }
        assertTrue(rows(again.findViewById(R.id.lvList)).toString(), "Activities 1 of 7" in rows(again.findViewById(R.id.lvList)))
        again.findViewById<ListView>(R.id.lvList).tap("HTML Essentials")
        pane(again).requireView().findViewById<ListView>(R.id.lvTopicsList).tap("Semantic elements")
        val marks = pane(again).requireView().findViewById<ListView>(R.id.lvActivitiesList)
        // The watched activity shows its completed state; the quiz, unmarked again, offers Mark as
        // Completed and Skip.
        assertEquals(listOf("Watch: Semantic HTML", "Marked as", "Completed"), texts(row(marks, "Watch: Semantic HTML")).take(3))
        assertEquals(listOf("Quiz: Pick the element", "Mark as", "Completed", "Skip"), texts(row(marks, "Quiz: Pick the element")).take(4))
    }
}

/**
 * The subject's description and the Introduction row both render their back-end HTML in a web view
 * pane.
 */
class LegacyCourseLearningJobTest : LegacyJobs() {
    @Test
    fun subjectInfoAndIntroductionShowTheirHtml() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        course.findViewById<ListView>(R.id.lvList).tap("HTML Essentials")
        // The description row of the subject pane opens FragmentCOSBCourseLearning with the
        // subject's HTML.
        pane(course).requireView().findViewById<View>(R.id.rlDescription).touch()
        assertTrue(pane(course) is FragmentCOSBCourseLearning)
        assertTrue(html(pane(course), R.id.webView).contains("Learn how a page is structured and which element fits which content."))

        // One back press per pane opened, the description and then the subject, leads back to the
        // course's list before Introduction is tapped.
        course.onBackPressed()
        course.onBackPressed()
        Screen.settle()
        course.findViewById<ListView>(R.id.lvList).tap("Introduction")
        assertTrue(html(pane(course), R.id.webView).contains("Welcome to Web Development Foundations."))
    }
}

class LegacyCosBLearningJobTest : LegacyJobs() {
    @Test
    fun learningShowsTheResourceAndCourseInformationTheTools() {
        val course = course("SEC220", "4255", "Fundamentals of Information Security", cosB = true)
        course.findViewById<View>(R.id.btnLearning).touch()
        // the pane lies over the course's menu: a touch on it stays in it, and opens nothing under it
        pane(course).requireView().touch()
        assertTrue(pane(course) is FragmentCOSBCourseLearning)
        // nextStartedActivity also takes the started intent off the shadow's queue, so the tool's
        // intent read at the end is the only one left.
        assertNull(shadowOf(course).nextStartedActivity)
        assertTrue(html(pane(course), R.id.webView).contains("The interactive text and labs for this course."))

        // Back closes the learning pane so the Course information button under it can be touched.
        course.onBackPressed()
        course.findViewById<View>(R.id.btnCourseInformation).touch()
        val tools = course.findViewById<ListView>(R.id.lvCourseTools)
        val rows = rows(tools)
        assertTrue(rows.toString(), rows.containsAll(listOf("Virtual lab", "Citation guide")))
        // a tool opens in the in-app browser
        (0 until tools.childCount).map { tools.getChildAt(it) }.first { "Virtual lab" in texts(it) }.touch()
        assertEquals("https://learn.example/tools/lab", shadowOf(course).nextStartedActivity.getStringExtra(WebViewComponentActivity.KEY_ENTRY_URL))
    }
}

class LegacyTipsJobTest : LegacyJobs() {
    @Test
    fun tipsShowTheCurrentOnes() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        course.findViewById<ListView>(R.id.lvList).tap("Tips")
        val tips = rows(course.findViewById(R.id.listView))
        // A tip starting with Last term must not be listed, so the check also proves that tips
        // outside the current ones are left out.
        assertTrue(tips.toString(), tips.any { it.startsWith("Validate your HTML") } && tips.none { it.startsWith("Last term") })
    }

    @Test
    fun aLinkToTheCoursesTipsOpensTheCourseOnThem() {
        // The link is started before the course opens, so the course comes up on its tips without
        // a tap on the Tips row.
        DeepLinkingManager.getInstance().startDeepLink(Uri.parse("wgumobile://mobile/tips"))
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        val tips = rows(course.findViewById(R.id.listView))
        assertTrue(tips.toString(), tips.any { it.startsWith("Validate your HTML") })
    }

    @Test
    fun aCourseWithoutTipsSaysSo() {
        // The change is made holding StubServer's monitor, so it cannot interleave with other code
        // that synchronizes on that object.
        synchronized(StubServer) {
            (field(field(StubServer, "routes"), "data") as JsonObject).getAsJsonObject("tipsAndAnnouncements").getAsJsonObject("WEB101").add("tipList", JsonArray())
        }
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        course.findViewById<ListView>(R.id.lvList).tap("Tips")
        assertTrue(Screen(course).texts().toString(), "No tips for this course right now." in Screen(course).texts())
    }
}

class LegacyAnnouncementsJobTest : LegacyJobs() {
    @Test
    fun announcementsShowTheCurrentOnes() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        // Tips first, then back, so the back press after Announcements is checked after the same
        // path a student takes between the two.
        course.findViewById<ListView>(R.id.lvList).tap("Tips")
        course.onBackPressed()
        Screen.settle()
        course.findViewById<ListView>(R.id.lvList).tap("Announcements")
        val announcements = rows(course.findViewById(R.id.listView))
        assertTrue(announcements.toString(), announcements.any { it.contains("New practice questions for the CSS Layout subject") }
            && announcements.any { it.contains("Live review session every Thursday") })

        // back from the announcements returns to the course's list, as back from the tips did
        course.onBackPressed()
        Screen.settle()
        // Had back closed the activity instead of the pane, isFinishing would be true and the
        // course list would be gone.
        assertFalse(course.isFinishing)
        assertTrue(Screen(course).texts().toString(), Screen(course).texts().containsAll(listOf("Tips", "Chatter")))
    }

    @Test
    fun anAnnouncementShowsItsDateAboveItsText() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        course.findViewById<ListView>(R.id.lvList).tap("Announcements")
        val announcements = rows(course.findViewById(R.id.listView))
        // A yyyy-mm-dd date, any whitespace including a line break, then the announcement's text,
        // all within one row's text.
        assertTrue(announcements.toString(), announcements.any { Regex("""^\d{4}-\d{2}-\d{2}\s+Live review session""").containsMatchIn(it) })
    }
}

class LegacyCohortsJobTest : LegacyJobs() {
    @Test
    fun aCohortShowsItsSessionsAndItsDescription() {
        val course = course("SEC220", "4255", "Fundamentals of Information Security", cosB = true)
        course.findViewById<View>(R.id.btnCohorts).touch()
        course.findViewById<ListView>(R.id.lvCohorts).tap("Security Foundations Cohort")
        assertTrue(pane(course) is FragmentCohortDetails)
        val details = Screen(course).texts()
        assertTrue(details.toString(), details.containsAll(listOf("Security Foundations Cohort", "SEC220")))

        // the first session's Enroll: the back end enrolls the student, and the session's row shows it with its call details
        val sessions = pane(course).requireView().findViewById<ListView>(R.id.lvCohortDetails)
        // The first laid-out session whose view [id] is shown; the safe call covers rows without
        // that view, and first throws if no session shows it.
        fun shown(id: Int) = (0 until sessions.childCount).map { sessions.getChildAt(it).findViewById<View>(id) }.first { it?.isShown == true }
        shown(R.id.tvEnroll).touch()
        assertEquals("SES-4255-1", atServer("astudent").getAsJsonArray("cohortEnrollments").single().asJsonObject.get("sessionId").asString)
        val enrolled = Screen(course).texts()
        assertTrue(enrolled.toString(), enrolled.containsAll(listOf("Enrolled", "Phone number", "888-555-0100 code 4255", "Link", "Unenroll")))
        // then its Unenroll, confirmed
        shown(R.id.tvUnenroll).touch()
        // Unenroll asks for confirmation first; only its positive button sends the unenroll, after
        // which the enrollments array is empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).touch()
        assertEquals(0, atServer("astudent").getAsJsonArray("cohortEnrollments").size())

        // The description title unfolds the cohort's description web view inside the same pane.
        pane(course).requireView().findViewById<View>(R.id.tvDescriptionTitle).touch()
        assertTrue(html(pane(course), R.id.wvDescription).contains("Weekly live sessions with an instructor"))
        val description = texts(pane(course).requireView())
        assertTrue(description.toString(), description.containsAll(listOf("Cohorts", "Security Foundations Cohort", "Cohort descriptions")))
    }
}

class LegacyPlanningToolsJobTest : LegacyJobs() {
    @Test
    fun planningToolAndLearningGuideOpenFromTheirRows() {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        // trim in the check lets the tool's text carry whitespace around it.
        course.findViewById<ListView>(R.id.lvList).tap("Course planning tool")
        assertTrue(Screen(course).texts().toString(), Screen(course).texts().any { it.trim() == "Plan your weeks in this course." })

        course.onBackPressed()
        Screen.settle()
        course.findViewById<ListView>(R.id.lvList).tap("Personal learning guide")
        assertTrue(Screen(course).texts().toString(), "WEB101 Web Development Foundations" in Screen(course).texts())
    }
}

/**
 * Extends LegacyEnqueuedJobs because the plan and course calls behind the employee search are
 * enqueued.
 */
class LegacyDegreePlanRefreshJobTest : LegacyEnqueuedJobs() {
    @Test
    fun aPlanStillCachedTakesTheCourseDatesOfTheCurrentOne() {
        val search = open(ActivityEmployeeSpoofing::class.java)
        // Search by name, then open the first result's degree plan, as an employee does; used
        // twice so the second opening runs against the cached plan.
        fun openPlan() {
            search.findViewById<EditText>(R.id.etSearchFirstName).setText("Maya")
            search.findViewById<EditText>(R.id.etSearchLastName).apply { setText("Torres") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            Screen.settle()
            search.findViewById<RecyclerView>(R.id.rvEmployeeSearch).getChildAt(0).touch()
        }
        openPlan()
        // The local OrmLite copy of WEB101's term course, written by the first opening.
        val course = V2TermCourseDAO.instance().getByCourseVersionId("4120")
        val endDate = course.endDate
        // the cached plan has gone stale since; it has not expired, so the next opening asks only for the dates
        course.endDate = "2020-01-31"
        V2TermCourseDAO.instance().createOrUpdate(course)

        search.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        openPlan()
        assertTrue(Screen(search).texts().toString(), "WEB101 Web Development Foundations" in Screen(search).texts())
        // The cache again holds the date from before the edit, so the refresh reached the course
        // dates.
        assertEquals(endDate, V2TermCourseDAO.instance().getByCourseVersionId("4120").endDate)

        // NET230's row opens its course, whose study plan holds topics and no subjects: the list shows its topic
        // (the student has started it, so the topic is not a preview's)
        synchronized(StubServer) { atServer("astudent").getAsJsonArray("started").add(JsonObject().apply { addProperty("courseVersionId", "4330") }) }
        // Journey's tap on the activity, not the ListView helper, since the Term 3 tab is in the
        // pager's indicator.
        search.tap("Term 3") // the plan opens on the current term, term 2; NET230 is planned for term 3
        search.tap("NET230 Networks and Security Foundations")
        val net230 = next(search) as ActivityCourse
        Screen.settle()
        assertTrue(Screen(net230).texts().toString(), "The OSI model" in Screen(net230).texts())
        // its topic opens from its row, and a mark there reaches the back end, which keeps it without a subject
        net230.findViewById<ListView>(R.id.lvList).tap("The OSI model")
        pane(net230).requireView().findViewById<ListView>(R.id.lvActivitiesList).getChildAt(0).findViewById<View>(R.id.bMarkAsCompleted).touch()
        fun mark() = atServer("astudent").getAsJsonObject("activities")?.getAsJsonArray("88330")?.firstOrNull()?.asJsonObject
        Screen.settle { mark() != null }
        // Each field read as a string: the empty subjectId shows the back end kept the mark with
        // no subject, and the boolean reads as "true".
        assertEquals(listOf("43300101", "433001", "", "true"), listOf("activityId", "topicId", "subjectId", "activityIsCompleted").map { mark()?.get(it)?.asString })
    }
}

class LegacyEmployeeMoreJobTest : LegacyJobs() {
    @Test
    fun moreShowsTheAppVersionAndSignsOut() {
        val search = open(ActivityEmployeeSpoofing::class.java)
        // Setting selectedItemId runs the bottom bar's selection listener, as a touch on More
        // would.
        search.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.action_more
        Screen.settle()
        assertEquals("5.5.3", search.findViewById<TextView>(R.id.tvVersion).text.toString())
        assertEquals("More", search.supportActionBar!!.title)

        // Signing out asks for confirmation; its positive button clears the session's student
        // profile.
        shadowOf(search).clickMenuItem(R.id.signOutNonStudent)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).touch()
        assertNull(SessionManager.getStudentProfileEntity())
        // The login screen is started through the application context, so its intent is read from
        // the application's shadow, not the activity's.
        assertEquals(ActivityLogin::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}

class LegacyEmployeeCourseSearchJobTest : LegacyEnqueuedJobs() {
    @Test
    fun courseSearchFindsACourseVersionAndOpensIt() {
        val search = open(ActivityEmployeeSpoofing::class.java)
        // Page 1 of the pager is course search; false switches to it without a scroll animation.
        search.findViewById<ViewPager>(R.id.pager).setCurrentItem(1, false)
        Screen.settle()
        assertEquals("Search", search.findViewById<EditText>(R.id.etSearch).hint.toString())
        search.findViewById<EditText>(R.id.etSearch).apply { setText("web101") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screen.settle()
        val found = Screen(search).texts()
        assertTrue(found.toString(), found.containsAll(listOf("Web Development Foundations", "WEB101", "ID", "88120", "Version", "Published", "Launched")))

        // The first result's card opens the course version it shows.
        search.findViewById<RecyclerView>(R.id.rv).getChildAt(0).findViewById<View>(R.id.cvItem).touch()
        val course = next(search) as ActivityCourse
        Screen.settle()
        val rows = rows(course.findViewById(R.id.lvList))
        assertTrue(rows.toString(), rows.containsAll(listOf("HTML Essentials", "CSS Layout")))
    }

    @Test
    fun courseSearchListsACoursesVersionsInOrder() {
        // the back end also holds an older version 2 of WEB101, listed after version 3
        val plans = (field(field(StubServer, "routes"), "data") as JsonObject).getAsJsonObject("studyPlans")
        // A copy of plan 4120 stored under key 4121 with version 2, so one search finds two
        // versions of WEB101.
        plans.add("4121", plans.getAsJsonObject("4120").deepCopy().apply { addProperty("version", 2) })
        val search = open(ActivityEmployeeSpoofing::class.java)
        search.findViewById<ViewPager>(R.id.pager).setCurrentItem(1, false)
        Screen.settle()
        search.findViewById<EditText>(R.id.etSearch).apply { setText("web101") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screen.settle()
        val list = search.findViewById<RecyclerView>(R.id.rv)
        // The version text of each laid-out result row, top to bottom.
        assertEquals(listOf("2", "3"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvVersion).text.toString() })
    }
}
