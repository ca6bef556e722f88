/*
 * Shows one study plan topic as a list of activities that can be marked completed, skipped or
 * neither. onViewCreated turns on the refresh spinner and calls getTopic, which takes the course
 * code and version from the shared activity-scoped view model and asks TopicDetailsViewModel for
 * the topic with the navigation argument's id. The observer of the topic stops the spinner and
 * shows a toast for a null topic. Otherwise it titles the action bar and fills the list, creating
 * the adapter on the first load and reusing it afterwards. Adapter callbacks become markActivity
 * calls with a completed/skipped pair.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.ActivitiesAdapter
import edu.welvedor.students.android.databinding.FragmentTopicDetailsBinding
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity

/**
 * A study plan topic opened from the coaching report: its activities, each of which can be marked
 * completed or skipped.
 */
@AndroidEntryPoint
class FragmentTopicDetails : Hilt_FragmentTopicDetails(), ActivitiesAdapter.ActivitiesAdapterEventListener {

    private var _binding: FragmentTopicDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding get() = _binding!!

    private val args: FragmentTopicDetailsArgs by navArgs()
    private val viewModel: TopicDetailsViewModel by viewModels()
    private val activityViewModel: CourseActivityViewModel by activityViewModels()
    /**
     * Kept so later loads reuse the same adapter. It is cleared together with the binding.
     */
    private var adapter: ActivitiesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTopicDetailsBinding.inflate(inflater, container, false)
        UXCam.tagScreenName("FragmentTopicDetails")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setOnRefreshListener { getTopic() }
        // Tied to the view's lifecycle, so no update reaches a destroyed binding.
        viewModel.topic.observe(viewLifecycleOwner) { topic ->
            binding.swipeToRefresh.isRefreshing = false
            // A failed load leaves any list already shown in place.
            if (topic == null) {
                Toast.makeText(context, R.string.toast_could_not_load_course_data, Toast.LENGTH_SHORT).show()
                return@observe
            }
            (activity as? AppCompatActivity)?.supportActionBar?.let {
                it.title = topic.title
                it.setDisplayShowTitleEnabled(true)
            }
            val activities = topic.activities?.toList() ?: emptyList()
            // When no adapter exists yet, the elvis branch builds one and attaches it to the list.
            adapter?.setItems(activities, viewModel.getSkipOrComplete())
                ?: ActivitiesAdapter(
                    requireActivity(), activities, viewModel.getSkipOrComplete(), layoutInflater, this,
                    viewModel.academicActivityService
                ).also {
                    adapter = it
                    binding.lvActivitiesList.adapter = it
                }
        }
        // The spinner is turned on by hand because the first load is not started by a swipe.
        binding.swipeToRefresh.isRefreshing = true
        getTopic()
    }

    private fun getTopic() = activityViewModel.courseActivityExtras.let {
        // Without extras, a null course code and version are passed.
        viewModel.getTopic(args.topicId, it?.courseCode, it?.courseVersionId)
    }

    override fun onSetAsComplete(activityEntity: V2ActivityEntity) =
        viewModel.markActivity(activityEntity, completed = true, skipped = false)

    override fun onSetAsIncomplete(activityEntity: V2ActivityEntity) =
        viewModel.markActivity(activityEntity, completed = false, skipped = false)

    override fun onSetAsSkipped(activityEntity: V2ActivityEntity) =
        viewModel.markActivity(activityEntity, completed = false, skipped = true)

    /**
     * Un-skipping sends the same (false, false) pair as marking incomplete.
     */
    override fun onSetAsUnSkipped(activityEntity: V2ActivityEntity) =
        viewModel.markActivity(activityEntity, completed = false, skipped = false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter and binding with the view, so a recreated view builds fresh ones.
        adapter = null
        _binding = null
    }
}
