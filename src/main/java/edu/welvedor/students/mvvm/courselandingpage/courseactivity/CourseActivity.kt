package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.ActivityCourseLandingBinding
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.mvvm.db.model.degreeplan.FullTermCourseData
import edu.welvedor.students.mvvm.db.model.degreeplan.TermCourseEntity

/**
 * Activity hosting the course landing navigation graph, starting on fragmentCosA or fragmentCosB
 * depending on the course type.
 */
@AndroidEntryPoint
class CourseActivity : Hilt_CourseActivity() {

    private lateinit var binding: ActivityCourseLandingBinding

    /**
     * The navController used to set up the navigation graph for the course landing screens.
     */
    private lateinit var navController: NavController

    /**
     * setNavigationGraph force-unwraps courseActivityExtras from this view model, so it must be
     * non-null by the time onCreate runs.
     */
    private val viewModel: CourseActivityViewModel by viewModels()

    /**
     * The companion object which houses the static fields and units that define the CourseActivity
     */
    companion object {

        /**
         * The key used to store the extras that run the activity on the course object
         */
        const val KEY_COURSE_EXTRA = "KEY_COURSE_ACTIVITY_EXTRA"

        /**
         * Converts the given course entity into the course extras and starts this activity with them.
         *
         * @param context The activity context initiating this activity
         * @param termCourseEntity The course entity to open
         * @param currentTermCode The code of the current term
         */
        fun newInstanceForCourseActivityFromTermCourseEntity(
                context: Context,
                termCourseEntity: TermCourseEntity,
                currentTermCode: String
        ) {

            //Ensure that the user does not attempt to start the course activity on an invalid course, which
            //will prevent rendering the app.
            if (termCourseEntity.courseVersionId.isEmpty()) {
                // An empty courseVersionId shows a toast only: the activity is not started and no
                // viewing event is logged.
                Toast.makeText(context, R.string.toast_could_not_load_course, Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(context, CourseActivity::class.java).apply {
                    // termCode is left null, so the extras take the entity's own term code;
                    // currentTermCode only decides isCurrent.
                    putExtra(KEY_COURSE_EXTRA, termCourseEntity.toCourseActivityExtras(currentTermCode = currentTermCode))
                }
                context.startActivity(intent)
                // Logged only after the start has been requested, and only for courses with a
                // courseVersionId.
                EventLogger.viewingCOS(
                        isCosB = termCourseEntity.isCosB,
                        courseVersion = termCourseEntity.courseVersionId,
                        courseCode = termCourseEntity.courseCode
                )
            }
        }

        /**
         * Converts the course entity of the given course data into the course extras and starts
         * this activity with them.
         *
         * @param context The activity context initiating this activity
         * @param courseData The course object with the data selected from the recycler view
         * @param termCode The term code used both as the course's term and as the current term
         */
        fun newInstanceForCourseActivity(
                context: Context,
                courseData: FullTermCourseData,
                termCode: String
        ) {
            //Ensure that the user does not attempt to start the course activity on an invalid course, which
            //will prevent rendering the app.
            if (courseData.termCourseEntity.courseVersionId.isEmpty()) {
                Toast.makeText(context, R.string.toast_could_not_load_course, Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(context, CourseActivity::class.java).apply {
                    // Passing termCode as both the course term and the current term makes
                    // isCurrent always true. useEmptyCourseCode skips the blank course code check.
                    putExtra(KEY_COURSE_EXTRA, courseData.termCourseEntity.toCourseActivityExtras(termCode, true, termCode))
                }
                context.startActivity(intent)
                EventLogger.viewingCOS(
                        isCosB = courseData.termCourseEntity.isCosB,
                        courseVersion = courseData.termCourseEntity.courseVersionId,
                        courseCode = courseData.termCourseEntity.courseCode
                )
            }
        }

    }

    /**
     * Binds the associated layout for this activity and sets the support action bar.
     * This method also sets the navigation graph, which ensures that the initial fragment
     * is fragmentCosA or fragmentCosB based on the course type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UXCam.tagScreenName("CourseActivity")
        setSupportActionBar(binding.toolbar.toolbar)
        // Must run before setCustomNavigation and setCustomIcon, which both read the lateinit
        // navController it assigns.
        setNavigationGraph()
        setCustomNavigation()
        setCustomIcon()
    }

    /**
     * Sets the nav graph for the activity depending on whether the course is a cos_b course,
     * and sets up the action bar with the navController.
     */
    private fun setNavigationGraph() {
        //Get the navController to load the app graph
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.findNavController()

        // The graph is inflated in code so its start destination can be changed before it is
        // attached.
        val graph = navController.navInflater.inflate(R.navigation.course_landing_navigation)

        //Overrides the(start) initial fragment depending on the course type.
        graph.setStartDestination(
                if (viewModel.courseActivityExtras!!.isCosB) R.id.fragmentCosB else R.id.fragmentCosA
        )
        // Attaching the graph navigates to its start destination, so the start destination has to
        // be chosen before this assignment.
        navController.graph = graph

        // Reads navController.graph to work out top-level destinations, so it only works after the
        // graph has been set.
        setupActionBarWithNavController(navController)
        // setupActionBarWithNavController would otherwise show each destination's label as the
        // title.
        supportActionBar?.setDisplayShowTitleEnabled(false)  //Never render title column
    }

    /**
     * Defines the custom navigation for the toolbar which will provide the correct action for the various
     * course statuses. From fragments CosA or CosB, the toolbar will finish the activity. From
     * all other screens, nav.up() is called to navigate up the back stack.
     */
    private fun setCustomNavigation() {
        binding.toolbar.toolbar.setNavigationOnClickListener {
            // A null current destination falls through to the navigate-up branch.
            when (navController.currentDestination?.id) {
                // The start fragments close the whole activity instead of popping the back stack.
                R.id.fragmentCosA, R.id.fragmentCosB -> finish()
                else -> if (!navController.navigateUp()) super.onSupportNavigateUp()
            }
        }
    }

    /**
     * Anytime the destination changes within the navController, this method applies the close icon
     * when fragmentCosA or fragmentCosB is shown.
     */
    private fun setCustomIcon() {
        // Registering the listener also invokes it for the current destination, so the close icon
        // shows on the first screen. Other destinations keep the icon set by the action bar setup.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.fragmentCosA, R.id.fragmentCosB -> binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_close_v2_solid_white)
            }
        }
    }

}
