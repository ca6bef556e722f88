/*
 * Shows a course's tools as a tappable list and opens a web view for the tool that is tapped.
 * onViewCreated first reads the CourseInformationBundleItem from the arguments and then builds the
 * adapter from its tools, so the load must run before the fill. The binding exists only between
 * onCreateView and onDestroyView.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseInformation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.FragmentCosbCourseInfoBinding

@AndroidEntryPoint(Fragment::class)
class FragmentCourseInformation : Hilt_FragmentCourseInformation() {

    private var _binding: FragmentCosbCourseInfoBinding? = null

    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private var tools: List<ToolBundleItem> = mutableListOf()
    private var courseInformationAdapter: CourseInformationAdapter? = null
    private var courseInformationBundleItem: CourseInformationBundleItem? = null

    companion object {
        const val KEY_COURSE_INFO = "KEY_COURSE_INFO"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCosbCourseInfoBinding.inflate(layoutInflater, container, false)

        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.setTitle(R.string.course_information)
            it.setDisplayShowTitleEnabled(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentCourseInformation")

        loadCourseInformationBundleItem()
        fillCourseInformationAdapter()
    }

    private fun loadCourseInformationBundleItem() {
        arguments?.let {
            // Android 13 and later use the typed getParcelable. Older releases use the untyped
            // call with a safe cast, so a value of the wrong type gives null.
            courseInformationBundleItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_COURSE_INFO, CourseInformationBundleItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_COURSE_INFO) as? CourseInformationBundleItem
            }
        }

        // A missing arguments bundle, a missing item or a null tools list all end up as an empty
        // list here.
        tools = courseInformationBundleItem?.tools ?: mutableListOf()
    }

    private fun fillCourseInformationAdapter() {
        // With no tools, no adapter is created and the list view is left without one.
        if (tools.isNullOrEmpty()) return
        courseInformationAdapter = CourseInformationAdapter {
            // Tapping a tool whose src is null does nothing.
            it.src?.let { url ->
                WebViewComponentActivity.startForUrlWithCourseCode(requireContext(),
                        url,
                        courseInformationBundleItem?.courseCode,
                        courseInformationBundleItem?.termCode,
                        courseInformationBundleItem?.title)
            }
        }

        binding.lvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = courseInformationAdapter
        }

        courseInformationAdapter?.submitList(tools)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }

}
