/*
 * Shows a course overview received in the fragment arguments under KEY_OVERVIEW. onCreateView sets
 * the action bar title and inflates the view binding. onViewCreated then unpacks the
 * CourseOverviewBundleItem. If the item has HTML, the fragment cleans it, loads it into the
 * WebView and attaches a WebViewComponent. If the item has videos, it fills a list whose taps open
 * each video's URL in WebViewComponentActivity. The binding exists only between onCreateView and
 * onDestroyView.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.overview

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.FragmentCosbCourseOverviewBinding
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel

@AndroidEntryPoint(Fragment::class)
class FragmentOverview : Hilt_FragmentOverview() {

    private var _binding: FragmentCosbCourseOverviewBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, because _binding is null
     * then.
     */
    private val binding: FragmentCosbCourseOverviewBinding
        get() = _binding!!

    private var courseOverviewBundleItem: CourseOverviewBundleItem? = null
    private var courseVideoAdapter: CourseVideoAdapter? = null
    private val academicActivityViewModel: AcademicActivityViewModel by viewModels()

    /**
     * Stays empty when there are no arguments or no overview item, so the video section is
     * skipped.
     */
    private var courseVideos: MutableList<VideoBundleItem> = mutableListOf()

    companion object {
        const val KEY_OVERVIEW = "KEY_OVERVIEW"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as AppCompatActivity?)?.apply {
            // There may be no action bar, in which case the title is left unchanged.
            supportActionBar?.apply {
                setTitle(R.string.overview)
                setDisplayShowTitleEnabled(true)
            }
        }
        _binding = FragmentCosbCourseOverviewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentOverview")
        binding.tvTitleVideos.text = resources.getString(R.string.global_videos)

        arguments?.apply {
            //get parcelable
            courseOverviewBundleItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getParcelable. Older versions use the untyped
                // call with a safe cast, so a value of another type becomes null.
                getParcelable(KEY_OVERVIEW, CourseOverviewBundleItem::class.java)
            } else getParcelable<Parcelable>(KEY_OVERVIEW) as? CourseOverviewBundleItem


            // This holds the same list object as the bundle item, not a copy.
            courseVideos = courseOverviewBundleItem?.videos ?: mutableListOf()
        }

        //web fields
        if (courseOverviewBundleItem?.htmlData != null) {

            // orEmpty turns a null result into an empty string before ratings are inserted.
            val removeIFrame =
                CourseStudyPlanFacadeV2.removeHtmlIFrameTag(courseOverviewBundleItem?.htmlData).orEmpty()
            val htmlDoc = CourseStudyPlanFacadeV2.insertMobileFriendlyRatings(activity, removeIFrame)

            binding.webView.clearCache(true)
            context?.apply {
                binding.webView.setBackgroundColor(
                    getColor(R.color.degree_plan_background)
                )
            }
            // The asset base URL lets relative references in the HTML resolve against the app's
            // bundled assets.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/",
                htmlDoc,
                "text/html",
                "UTF-8",
                null
            )

            val webViewData = WebViewData(
                courseOverviewBundleItem?.courseCode,
                "",
                null,
                null,
                courseOverviewBundleItem?.title
            )

            // Wires the WebView to the activity's shared view model service, using course code and
            // title from the overview item.
            WebViewComponent(requireActivity(), binding.webView, webViewData, academicActivityViewModel.academicActivityService)
        }

        //if there are videos, then we display the videos
        if (courseVideos.isNotEmpty()) {
            //setup recycler view and adapter
            courseVideoAdapter = CourseVideoAdapter { courseVideo ->
                activity?.let {
                    // Does nothing if the fragment is no longer attached to an activity when a row
                    // is tapped.
                    WebViewComponentActivity.startForUrl(it, courseVideo.url)
                }
            }
            courseVideoAdapter!!.submitList(courseVideos)
            binding.lvCOSbOverviewVideos.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = courseVideoAdapter
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy while
        // it remains on the back stack.
        _binding = null
    }


}
