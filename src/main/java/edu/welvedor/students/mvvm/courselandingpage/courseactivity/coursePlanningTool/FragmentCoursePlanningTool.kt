/*
 * Shows a course planning tool screen: the fragment reads a CoursePlanningToolBundleItem from its
 * arguments and renders a header, a description and one button with Compose, inside a view-binding
 * layout. onViewCreated sets the Compose content first and only then calls initArguments, so the
 * content lambda sees the entity only if it runs after the property is set. The button logs an
 * event chosen by isTaken and calls launchWebView. launchWebView loads the entity's URL into the
 * layout's cptWebView through WebViewComponent and the view model's academicActivityService.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentCptBinding
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel
import edu.welvedor.students.mvvm.login.components.WGUButton

@AndroidEntryPoint
class FragmentCoursePlanningTool : Hilt_FragmentCoursePlanningTool() {

    /**
     * Null until initArguments finds a matching parcelable; while null the screen composes nothing
     * and launchWebView does nothing. It is a plain property, not Compose state, so assigning it
     * does not trigger recomposition.
     */
    var mCoursePlanningToolEntity: CoursePlanningToolBundleItem? = null
    private val viewModel by viewModels<AcademicActivityViewModel>()
    
    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws if read
     * outside that window.
     */
    private var _binding: FragmentCptBinding? = null
    private val binding get() = _binding!!
    
    companion object {
        /**
         * Argument key under which the caller must put the entity for initArguments to find it.
         */
        const val KEY_CPT_ENTITY = "cpt"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            // The safe calls skip the title when there is no activity or no support action bar.
            title = getString(R.string.course_planning_tool)
            setDisplayShowTitleEnabled(true)
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCptBinding.inflate(layoutInflater, container, false)
        UXCam.tagScreenName("FragmentCoursePlanningTool")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("FragmentCoursePlanningTool")
        
        // Disposes the composition when the view tree's lifecycle is destroyed, matching the
        // binding's lifetime instead of window detachment.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            MobileAndroidTheme {
                mCoursePlanningToolEntity?.let { entity ->
                    val coursePlanningDescriptionHTML =
                        HtmlCompat.fromHtml(entity.coursePlanningDescriptionHTML, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    
                    // Code and title are joined with a space and parsed as HTML, so entities
                    // decode and tags drop out, e.g. "C1" and "A &amp; B" become "C1 A & B".
                    val coursePlanningHeaderTextHTML =
                        HtmlCompat.fromHtml("${entity.courseCode} ${entity.courseTitle}", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    
                    val coursePlanningHeaderText = coursePlanningHeaderTextHTML.toString()
                    val coursePlanningDescription = coursePlanningDescriptionHTML.toString()
                    
                    // The logged event name depends on isTaken, and then the same web view is
                    // launched in both cases.
                    val onLaunchClick = {
                        if (entity.isTaken)
                            EventLogger.logEvent("CPLT - View Results")
                        else
                            EventLogger.logEvent("CPLT - Started")

                        launchWebView()
                    }
                    
                    // Uses the same isTaken flag as onLaunchClick, so the label always matches the
                    // event that will be logged.
                    val buttonText = if (entity.isTaken) {
                        stringResource(R.string.view_result)
                    } else {
                        stringResource(R.string.launch)
                    }

                    CoursePlanningTool(
                        coursePlanningHeaderText = coursePlanningHeaderText,
                        coursePlanningDescription = coursePlanningDescription,
                        onLaunchClick = onLaunchClick,
                        buttonText = buttonText
                    )
                }
            }
        }
        
        // Runs after setContent has been called and fills mCoursePlanningToolEntity from the
        // arguments.
        initArguments()
    }

    @Composable
    fun CoursePlanningTool(
        coursePlanningHeaderText: String,
        coursePlanningDescription: String,
        onLaunchClick: () -> Unit,
        buttonText: String
    ) {
        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(
                    start = WGU_DIMEN_24,
                    top = WGU_DIMEN_8,
                    end = WGU_DIMEN_24,
                    bottom = WGU_DIMEN_8
                ),
            verticalArrangement = Arrangement.spacedBy(WGU_DIMEN_8)
        ) {
            Text(
                coursePlanningHeaderText,
                modifier = Modifier.padding(top = WGU_DIMEN_8),
                color = Color.Black,
                fontSize = WGU_TEXT_PAPA_BEAR,
                fontFamily = LocalWGUFont.current.bold
            )

            Text(
                coursePlanningDescription,
                fontSize = WGU_BABY_BEAR,
                color = Color.Black,
                fontFamily = LocalWGUFont.current.regular
            )

            WGUButton(
                onClick = onLaunchClick,
                text = buttonText
            )
        }
    }

    /**
     * Leaves the entity unchanged when the fragment has no arguments.
     */
    private fun initArguments() {
        arguments?.run {

            /* get the Course Planning Tool entity */
            mCoursePlanningToolEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed overload returns null when the stored value is not
                // a CoursePlanningToolBundleItem.
                getParcelable(KEY_CPT_ENTITY, CoursePlanningToolBundleItem::class.java)
            } else {
                // Older APIs use the deprecated untyped getter, and the safe cast turns a value of
                // another type into null.
                @Suppress("DEPRECATION") getParcelable<Parcelable>(KEY_CPT_ENTITY) as? CoursePlanningToolBundleItem
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Launch the web view
     */
    fun launchWebView() {

        // A null entity, null URL or blank URL makes the method return without launching anything
        // or reporting anything.
        if (mCoursePlanningToolEntity?.coursePlanningToolURL.isNullOrBlank().not()) {

            /* build data for the web view */
            val webViewData = WebViewData(
                courseCode = mCoursePlanningToolEntity?.courseCode,
                activityName = null, courseVersionId = null,
                courseTitle = mCoursePlanningToolEntity?.courseTitle ?: ""
            )

            /* start the web view component */
            val webViewComponent = WebViewComponent(
                requireActivity(),
                binding.cptWebView, webViewData, viewModel.academicActivityService
            )
            // Receives the URL that was checked above, together with a true flag.
            webViewComponent.launchWebViewComponent(
                mCoursePlanningToolEntity?.coursePlanningToolURL,
                true
            )
        }
    }
}
