/*
 * Shows course learning content in a WebView. onCreateView inflates the layout binding.
 * onViewCreated then reads pageTitle, htmlData and courseCode from the fragment arguments,
 * rewrites the HTML through CourseStudyPlanFacadeV2 and loads it into the WebView. It then builds
 * a WebViewComponent from the activity, the WebView, a WebViewData holding the course code and
 * title, and the service of the fragment-scoped AcademicActivityViewModel. The binding must be set
 * in onCreateView before onViewCreated uses it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseLearning

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.databinding.FragmentCosbLearningBinding
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel

@AndroidEntryPoint
class FragmentCosBCourseLearning : Hilt_FragmentCosBCourseLearning() {

    /**
     * These three are set only from the arguments in onViewCreated, and they stay null when the
     * fragment has no arguments bundle.
     */
    private var pageTitle: String? = null
    private var htmlData: String? = null
    private var courseCode: String? = null



    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCosbLearningBinding
    private val academicActivityViewModel: AcademicActivityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCosbLearningBinding.inflate(inflater, container, false)
        return binding.root
    }


        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            (activity as AppCompatActivity?)?.supportActionBar?.show()

            // The keys are the same strings that FragmentCosBCourseLearningArgs.toBundle writes.
            arguments?.let {
                pageTitle = it.getString("pageTitle") as String
                htmlData = it.getString("htmlData") as String
                courseCode = it.getString("courseCode") as String
            }

            val binding = binding
            // When htmlData is null, nothing is loaded and no WebViewComponent is created.
            htmlData?.let {
                // The iframe tags are removed first, so the ratings step works on the stripped
                // HTML.
                htmlData = CourseStudyPlanFacadeV2.removeHtmlIFrameTag(it)
                htmlData = CourseStudyPlanFacadeV2.insertMobileFriendlyRatings(activity, htmlData.orEmpty())

                binding.webView.clearCache(true)
                binding.webView.destroyDrawingCache()


                binding.webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    htmlData ?: "",
                    "text/html",
                    "UTF-8",
                    null
                )


                WebViewComponent(
                    requireActivity() as Activity,
                    binding.webView,
                    WebViewData(
                        courseCode,
                        "NA",
                        "",
                        null,
                        pageTitle
                    ),
                    academicActivityViewModel.academicActivityService
                )
            }
        }

}
