package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.databinding.FragmentCourseVideosBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivity

/**
 * The instructor videos of the course: the list, and a video's details and player. On the course
 * page it shares the activity's CourseVideosViewModel, which the course page already filled; opened
 * from the home card, the course comes as its argument, which its own view model reads. It shows
 * its own top bar, so the activity's action bar is hidden while it is on screen.
 */
@AndroidEntryPoint
class CourseVideosFragment : Hilt_CourseVideosFragment() {

    private var _binding: FragmentCourseVideosBinding? = null
    private val binding get() = _binding!!

    private val viewModel: CourseVideosViewModel by viewModels(ownerProducer = {
        if (arguments?.containsKey(CourseActivity.KEY_COURSE_EXTRA) == true) this else requireActivity()
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCourseVideosBinding.inflate(inflater, container, false)
        UXCam.tagScreenName("CourseVideosFragment")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MobileAndroidTheme {
                    CourseVideosNavigation(viewModel = viewModel) {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        _binding = null
    }
}
