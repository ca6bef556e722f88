package edu.welvedor.students.host

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.database.DatabaseAccessor
import edu.welvedor.students.android.model.database.OrmLiteSqliteDatabase
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity
import edu.welvedor.students.mvvm.degreeplan.DegreePlanFragment
import edu.welvedor.students.mvvm.degreeplan.viewmodel.TermPlanState
import edu.welvedor.students.mvvm.login.ActivityLogin
import edu.welvedor.students.stubs.server.StubServer
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The way a user goes through the app under the host: from the launcher's sign-in form to the screen the
 * account is routed to, and on to the activity each screen starts.
 */
object Journey {
    /** The activity [from] starts next, built and shown, once the app has started one. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        Screen.settle(maxMillis = 30_000) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        val started = intent ?: error("${from.javaClass.simpleName} started nothing; it shows ${Screen(from).texts()}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, started).setup().get().also { Screen.settle() }
    }

    /** Signs in on the launcher's form and returns the activity the account is routed to. */
    fun signIn(username: String, password: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val login = Robolectric.buildActivity(ActivityLogin::class.java, launch).setup().get()
        val screen = Screen(login)
        Screen.settle { runCatching { screen.node("login_username") }.isSuccess }
        screen.type("login_username", username)
        screen.type("login_password", password)
        screen.click("login")
        return next(login)
    }

    /** Signs in as the enrolled student and opens the home [tab]. */
    fun home(tab: Int): HomeActivity {
        val home = signIn("astudent", "Study4All!") as HomeActivity
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        Screen.settle()
        return home
    }

    /**
     * Signs in as the enrolled student and opens the current term's course [code] from the degree plan tab,
     * as its course card does (the term pages get no height in the host's window, so the card is not drawn).
     */
    fun course(code: String): CourseActivity = home(R.id.degree_home).course(code)

    /** Opens the current term's course [code] from this home's degree plan tab, as [course] does. */
    fun HomeActivity.course(code: String): CourseActivity {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val degreePlan = host.childFragmentManager.fragments.first() as DegreePlanFragment
        val viewModel = degreePlan.degreePlanViewModel
        val state = viewModel.termPlanState.value as TermPlanState.Success
        val card = state.termPlanData[state.currentTermIndex].termCourse.first { it.termCourseEntity.courseCode == code }
        CourseActivity.newInstanceForCourseActivityFromTermCourseEntity(this, card.termCourseEntity, viewModel.currentTermCode)
        return next(this) as CourseActivity
    }

    /** Taps the item showing [text] on the course page and returns what the screen then shows. */
    fun CourseActivity.open(text: String): List<String> {
        assertTrue(Screen(this).texts().toString(), text in Screen(this).texts())
        Screen(this).clickText(text)
        Screen.settle()
        return Screen(this).texts()
    }

    /** Taps the view showing [text] on a view-based screen where it is drawn (see [touch]): what takes the touch there acts. */
    fun Activity.tap(text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        (find(window.decorView) ?: error("no $text in ${Screen(this).texts()}")).touch()
    }

    /**
     * Touches the middle of this view where it is drawn, as a finger does, once it is scrolled into sight: the
     * window's views decide what the touch reaches, so a view that is hidden, has no size or is covered fails or misses.
     */
    fun View.touch() {
        Screen.settle()
        assertTrue("$this is not shown (${width}x$height)", isShown && width > 0 && height > 0)
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        Screen.settle()
        val at = IntArray(2).also { getLocationInWindow(it) }
        Screen.touch(rootView, Offset(at[0] + width / 2f, at[1] + height / 2f))
        Screen.settle()
    }

    /** Turns the device: [activity] is made again, as the system does on a change of configuration. */
    fun turn(activity: Activity) {
        // the host draws the window made again at once: the recreation waits for its first frame
        ShadowChoreographer.setPaused(false)
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        Screen.settle()
    }

    /** The fragment the home activity's navigation host shows now. */
    fun shown(home: HomeActivity): Fragment =
        home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()

    fun field(of: Any, name: String): Any = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)!!

    /** The student's record as the back-end stand-in holds it now. */
    fun atServer(username: String): JsonObject =
        (field(field(StubServer, "routes"), "data") as JsonObject).getAsJsonObject("students").getAsJsonObject(username)

    /** A fragment's `by viewModels()` view model. */
    inline fun <reified T> delegated(fragment: Fragment, name: String): T = (field(fragment, "$name\$delegate") as Lazy<*>).value as T

    /**
     * The legacy OrmLite store and its DAOs are per-process singletons, and the host closes the store after each
     * test: they start afresh, as in a new process, for each test that reaches them.
     */
    fun freshOrmLiteStore() {
        val root = File("target/classes")
        root.resolve("edu/welvedor/students/android/model").walk().filter { it.extension == "class" }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) }
            .filter { DatabaseAccessor::class.java.isAssignableFrom(it) || it == OrmLiteSqliteDatabase::class.java }
            .flatMap { c -> c.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.type == c } }
            .forEach { it.isAccessible = true; it.set(null, null) }
    }
}
