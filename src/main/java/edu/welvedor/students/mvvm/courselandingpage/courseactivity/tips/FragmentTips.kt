/*
 * Shows the tips for the current course in a list with pull-to-refresh. onCreateView sets the
 * action bar title and inflates the layout, and onViewCreated wires the list, refresh gesture and
 * observers before requesting data. The request combines the session's user details with the
 * course code held by the activity-scoped view model. Results come back through the fragment's
 * view model as LiveData, which fills the adapter, drives the refresh spinner and shows errors as
 * toasts.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentTipsBinding
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityViewModel
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity

@AndroidEntryPoint
class FragmentTips : Hilt_FragmentTips() {

    /**
     * Assigned in onCreateView, so any member that touches it must run after that.
     */
    private lateinit var binding: FragmentTipsBinding
    private val viewModel: TipsAndAnnouncementsViewModel by viewModels()
    /**
     * Scoped to the host activity, which is where the course extras used for fetching come from.
     */
    private val activityViewModel: CourseActivityViewModel by activityViewModels()
    /**
     * Belongs to the fragment instance, so a recreated view reattaches the same adapter.
     */
    private val adapter: TipsAdapter by lazy { TipsAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setTitle(R.string.tips)
            setDisplayShowTitleEnabled(true)
        }

        binding = FragmentTipsBinding.inflate(inflater, container, false)
        // Tags the screen name for UXCam screen tracking.
        UXCam.tagScreenName("FragmentTips")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUI()
        // Observers are registered before fetchTipsData, so the first results reach the UI.
        setUpListeners()
        setUpObservables()

        fetchTipsData()
    }

    private fun fetchTipsData() {
        val userId = SessionManager.getUserId()
        val username = SessionManager.getUsername()
        // When the activity has no extras, an empty course code is sent.
        val courseCode = activityViewModel.courseActivityExtras?.courseCode ?: ""

        viewModel.getTips(userId, username, courseCode)
    }

    private fun setUpUI(): Unit = binding.run {
        rvTips.adapter = adapter
        // If the activity has no toolbar, the safe call skips the focus setup.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.apply {
            nextFocusDownId = R.id.listView
            nextFocusRightId = R.id.listView
        }
        rvTips.apply {
            nextFocusUpId = R.id.listView
            nextFocusDownId = R.id.listView
        }
    }

    private fun setUpListeners() {
        binding.apply {
            swipeToRefresh.setOnRefreshListener { fetchTipsData() }
        }
    }

    private fun setUpObservables() {
        viewModel.apply {
            tipList.observe(viewLifecycleOwner) {
                // A null or empty list switches to the no-content view instead of the adapter.
                if (!it.isNullOrEmpty()) {
                    updateAdapter(it)
                } else {
                    setMode(Mode.NO_CONTENT)
                }
            }
            progress.observe(viewLifecycleOwner) {
                // The spinner follows the view model's progress, so it also shows during the first
                // load, not just after a swipe.
                binding.swipeToRefresh.isRefreshing = it
            }
            error.observe(viewLifecycleOwner) { errorMessage ->
                Toast.makeText(requireContext(),errorMessage,Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun updateAdapter(tipsData: List<TipEntity>) {
        if (tipsData.isEmpty()) {
            setMode(Mode.NO_CONTENT)
        } else {
            // Clears any empty-state view left from an earlier empty result before showing data.
            binding.vEmptyAsset.hide()
            adapter.updateTipList(tipsData)
        }
    }

    private fun setMode(mode: Mode) {
        // Resets the empty view first so that only the chosen state stays visible.
        binding.vEmptyAsset.hide()
        when (mode) {
            Mode.NO_CONTENT -> binding.vEmptyAsset.showOtherNoContent()
            Mode.NO_INTERNET_AND_NO_CONTENT -> binding.vEmptyAsset.showNoNetwork()
        }
    }

    private enum class Mode {
        NO_CONTENT,
        NO_INTERNET_AND_NO_CONTENT
    }

}
