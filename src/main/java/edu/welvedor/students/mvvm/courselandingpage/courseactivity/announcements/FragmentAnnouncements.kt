/*
 * Shows one course's announcements in a swipe-to-refresh list, or an empty-state view when there
 * are none. onCreateView inflates the binding and sets the action bar title. onViewCreated
 * attaches the adapter, observes the fragment-scoped view model, and requests data with the course
 * code from the activity-scoped view model. Each list emission chooses an empty state or sends the
 * list to the adapter. Pulling to refresh repeats the same request.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.announcements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.uxcam.UXCam

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentTipsAndAnnouncementsBinding
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.AnnouncementsAdapter
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips.TipsAndAnnouncementsViewModel

@AndroidEntryPoint
class FragmentAnnouncements : Hilt_FragmentAnnouncements() {
    lateinit var adapter: AnnouncementsAdapter
    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentTipsAndAnnouncementsBinding

    /**
     * Scoped to this fragment; it owns the progress flag and the announcement list.
     */
    private val viewModel: TipsAndAnnouncementsViewModel by viewModels()
    /**
     * Shared with the host activity; it supplies the course extras that carry the course code.
     */
    private val mainViewModel: CourseActivityViewModel by activityViewModels()

    /**
     * Only setMode writes this, recording the last state chosen.
     */
    private var mMode = Mode.NO_CONTENT

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTipsAndAnnouncementsBinding.inflate(inflater, container, false)
        UXCam.tagScreenName("FragmentAnnouncements")

        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setTitle(R.string.course_announcements_title)
            setDisplayShowTitleEnabled(true)
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AnnouncementsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter
        // While the view model reports progress, the refresh spinner stays on.
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.swipeToRefreshRecycler.isRefreshing = it
        }
        // When the activity has no extras, no request is sent.
        mainViewModel.courseActivityExtras?.let {
            viewModel.updateTipsAndAnnouncements(
                SessionManager.getUserId(),
                SessionManager.getUsername(),
                courseCode = it.courseCode)
        }

        // A null or empty list with no network shows the no-network view, and an empty list with a
        // network shows the no-content view. Any other list is non-null and non-empty, so the !!
        // below cannot throw.
        viewModel.announcementList.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty() && !WGUtils.isNetworkAvailable()) {
                setMode(Mode.NO_INTERNET_AND_NO_CONTENT)
            } else if (list.isNullOrEmpty() && WGUtils.isNetworkAvailable()) {
                setMode(Mode.NO_CONTENT)
            } else {
                adapter.addAnnouncementList(list!!)
                setMode(Mode.DISPLAYING_CONTENT)
            }
        }

        information()
        setupRefreshLayout()
    }

    private fun information() {
        mainViewModel.courseActivityExtras?.let {
            viewModel.updateTipsAndAnnouncements(
                SessionManager.getUserId(),
                SessionManager.getUsername(),
                courseCode = it.courseCode)
        }
    }

    private fun setupRefreshLayout() {
        binding.swipeToRefreshRecycler.setOnRefreshListener {
            information()
            // Clears the pull gesture's spinner on the next message-loop pass; the progress
            // observer can switch it back on while loading.
            binding.swipeToRefreshRecycler.post {
                binding.swipeToRefreshRecycler.isRefreshing = false
            }
        }
    }

    private fun setMode(mode: Mode) {
        mMode = mode

        // Hiding first leaves at most one empty-state view visible, and none for
        // DISPLAYING_CONTENT.
        binding.vEmptyAsset.hide()
        when (mMode) {
            Mode.NO_CONTENT -> {
                binding.vEmptyAsset.showMainNoContent()
            }
            Mode.NO_INTERNET_AND_NO_CONTENT -> {
                binding.vEmptyAsset.showNoNetwork()
            }
            else -> {}
        }
    }

    private enum class Mode {
        NO_CONTENT,
        NO_INTERNET_AND_NO_CONTENT,
        DISPLAYING_CONTENT
    }
}
