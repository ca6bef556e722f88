/*
 * Shows a course's learning content as HTML in a WebView. The host passes a
 * CourseLearningBundleItem in the arguments under KEY_LEARNING. onViewCreated reads it, strips
 * iframe tags, adds ratings markup through CourseStudyPlanFacadeV2, loads the result, then wraps
 * the WebView in a WebViewComponent backed by the view model's service. The binding exists only
 * between onCreateView and onDestroyView.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.learning

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentCosbLearningBinding
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel

@AndroidEntryPoint
class FragmentLearning : Hilt_FragmentLearning() {
    private var _binding: FragmentCosbLearningBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val academicActivityViewModel: AcademicActivityViewModel by viewModels()
    private var courseLearningBundleItem: CourseLearningBundleItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity?)?.supportActionBar?.let {
            it.setTitle(R.string.learning)
            it.setDisplayShowTitleEnabled(true)
        }
        _binding = FragmentCosbLearningBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("FragmentLearning")
        arguments?.let {
            // API 33 and up use the typed getParcelable; older versions use the deprecated untyped
            // call with a safe cast, so a value of another type becomes null instead of crashing.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                courseLearningBundleItem = it.getParcelable(KEY_LEARNING, CourseLearningBundleItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                courseLearningBundleItem = it.getParcelable<Parcelable>(KEY_LEARNING) as? CourseLearningBundleItem
            }
        }
        // With no arguments, no bundle item or no HTML, nothing is loaded and no WebViewComponent
        // is created, so the WebView stays empty.
        if (courseLearningBundleItem?.htmlContent != null) {
            val htmlData = CourseStudyPlanFacadeV2.removeHtmlIFrameTag(courseLearningBundleItem?.htmlContent)
            val htmlDataWithMobFriendlyRatings =
                CourseStudyPlanFacadeV2.insertMobileFriendlyRatings(
                    requireActivity(),
                    htmlData
                )
            // Passing true clears the disk cache as well as the memory cache, so no earlier
            // content is reused.
            binding.webView.clearCache(true)
            context?.resources?.getColor(R.color.degree_plan_background)
                ?.let { binding.webView.setBackgroundColor(it) }

            // The android_asset base URL lets relative paths in the HTML resolve to the app's
            // bundled assets; the history URL is left null.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/",
                htmlDataWithMobFriendlyRatings,
                "text/html",
                "UTF-8",
                null
            )

            WebViewComponent(
                requireActivity(), binding.webView,
                WebViewData(
                    courseCode = courseLearningBundleItem?.courseCode,
                    activityName = null, courseVersionId = null,
                    courseTitle = courseLearningBundleItem?.title,
                ), academicActivityViewModel.academicActivityService
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val KEY_LEARNING = "KEY_LEARNING"
    }

}
