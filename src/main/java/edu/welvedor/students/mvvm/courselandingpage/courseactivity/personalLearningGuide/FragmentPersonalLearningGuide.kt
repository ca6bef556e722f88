/*
 * Shows a course's personal learning guide. onViewCreated reads a PersonalLearningGuideBundleItem
 * from the fragment arguments, and onResume then fills in the title and button label from it.
 * Tapping the launch button logs an event chosen by the button's current text and opens the
 * guide's url in an embedded web view. onResume hides that web view again. The binding exists only
 * between onCreateView and onDestroyView.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.personalLearningGuide

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentPlgBinding
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.AcademicActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity

@AndroidEntryPoint
class FragmentPersonalLearningGuide : Hilt_FragmentPersonalLearningGuide() {
    private var _binding: FragmentPlgBinding? = null
    /**
     * Throws if read outside onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!
    private val academicActivityViewModel: AcademicActivityViewModel by viewModels()
    private var mPlgEntity: PersonalLearningGuideBundleItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPlgBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UXCam.tagScreenName("FragmentPersonalLearningGuide")

        binding.btnLaunch.setOnClickListener {
            // Picks the event name from the label that onResume sets when the guide has already
            // been taken.
            if (binding.btnLaunch.text.toString()
                    .equals("View Results", ignoreCase = true)
            ) {
                EventLogger.logEvent("PLG - View Results")
            } else {
                EventLogger.logEvent("PLG - Started")
            }

            launchWebView()
        }

        arguments?.let {
            // API 33 added the type-checked getParcelable. Older versions cast instead, which
            // yields null for any other type.
            if (Build.VERSION.SDK_INT >= 33) {
                mPlgEntity = it.getParcelable(
                    KEY_PLG_ENTITY,
                    PersonalLearningGuideBundleItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                mPlgEntity = it.getParcelable<Parcelable>(KEY_PLG_ENTITY) as? PersonalLearningGuideBundleItem
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Coming back to the fragment always returns to the title view and hides any web view left
        // open.
        binding.wvPlg.visibility = View.GONE

        mPlgEntity?.let {
            binding.tvCourseTitlePlg.text = (it.courseCode + " " + it.courseTitle).parseAsHtml()

            // Only switches to the results label. A guide not yet taken keeps the layout's default
            // text.
            if (it.isTaken) {
                binding.btnLaunch.text = getString(R.string.view_result)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held while the fragment itself lives on.
        _binding = null
    }
    private fun launchWebView() {
        // With no entity, or a null or blank url, the tap only logs the event.
        if (mPlgEntity?.personalLearningGuideURL.isNullOrBlank())
            return
        binding.wvPlg.visibility = View.VISIBLE
        val data = WebViewData(
            mPlgEntity?.courseCode,
            (requireActivity() as CourseActivity).supportActionBar?.title.toString(),
            null,
            null,
            mPlgEntity?.courseTitle
        )
        val component = WebViewComponent(
            (requireActivity()),
            binding.wvPlg,
            data,
            academicActivityViewModel.academicActivityService
        )
        component.launchWebViewComponent(mPlgEntity?.personalLearningGuideURL, true)
    }

    companion object {
        const val KEY_PLG_ENTITY = "PLG_ENTITY"
    }
}
