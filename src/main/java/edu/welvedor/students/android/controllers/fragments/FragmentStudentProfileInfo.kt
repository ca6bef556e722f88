/*
 * Shows the signed-in student's profile (name, program, ID, phones, address, emails, about text
 * and photo) and lets the student refresh it or change the photo. When the view is created, it
 * builds the section layout: two side-by-side containers on tablets, or both sections stacked in
 * the first container on phones. It then wires the photo button and pull-to-refresh, asks
 * MoreViewModel to load the profile, and collects its studentProfile flow into setData. A
 * pull-to-refresh fetches the full profile through ProfileFacadeV2, then rebinds from
 * SessionManager's cached entity instead of the flow. Each helper that touches views returns early
 * when the fragment has no view.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dynatrace.android.callback.Callback
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityResultHandler
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.legacy.util.logging.Logger
import edu.welvedor.students.android.model.facade.ProfileFacadeV2
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.exception.WGUWebException
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.extensions.getValidatedPhoneNumber
import edu.welvedor.students.mvvm.extensions.getValidatedProfileValue
import edu.welvedor.students.mvvm.settings.MoreViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FragmentStudentProfileInfo : Hilt_FragmentStudentProfileInfo() {

    /**
     * Scoped to this fragment, so the loaded profile state lives with the fragment rather than
     * with its view.
     */
    private val moreViewModel by viewModels<MoreViewModel>()

    override fun getFragmentLayoutResourceId(): Int =
        R.layout.fragment_student_profile

    override fun getToolbarTitle(): String =
        getString(R.string.my_account_title)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Detaches mRootView from the container first, because Android refuses to add a view that
        // already has a parent; this matters if the base class returns that same view again.
        if (container != null) {
            container.removeView(mRootView)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventLogger.logEvent(" " + getString(R.string.load_page) + " " + TAG + " ")
        super.onViewCreated(view, savedInstanceState)

        setRotationLayout(view.findViewById(R.id.id_cardview_row))

        actionBar?.setTitle(R.string.my_account_title)

        // initView must run first: it inflates the section layouts that hold the views
        // getSecondViews and setData look up by id.
        initView()
        getSecondViews()

        // Loading is started before collection, and collection runs on the view lifecycle's scope,
        // so it stops when the view is destroyed and restarts on the next onViewCreated.
        moreViewModel.getStudentProfile()
        viewLifecycleOwner.lifecycleScope.launch {
            moreViewModel.studentProfile.collectLatest {
                setData(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit_student_profile, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit item is handled here; returning false for anything else lets other menu
        // handlers process it.
        return if (item.itemId == R.id.edit_student_profile) {
            findNavController().navigate(R.id.action_fragmentStudentProfileMain_to_fragmentStudentProfileInfoEdit)
            true
        } else false
    }

    override fun onPause() {
        Timber.tag(TAG).d("OnPause")
        super.onPause()
        onDestroyOptionsMenu()
        // Resets the pull-to-refresh indicator through SheetFragment's helper, so it is not left
        // showing when the screen comes back.
        SheetFragment.clearSwipeToRefreshLoader(requireView().findViewById(R.id.id_swipe_refresh))
    }

    override fun onResume() {
        Timber.tag(TAG).d("OnResume")
        super.onResume()

        // Any loading dialog still open when the screen returns is closed here.
        dismissLoadingDialog()
    }

    private fun initTabletView() {
        val view = view ?: return

        val llContainer1 = view.findViewById<LinearLayout>(R.id.llContainer1)
        val llContainer2 = view.findViewById<LinearLayout>(R.id.llContainer2)

        // Both containers are made visible because initPhoneView hides the second one.
        llContainer1.visibility = View.VISIBLE
        llContainer2.visibility = View.VISIBLE

        // Emptied first so that calling this again does not add duplicate sections.
        llContainer1.removeAllViews()
        llContainer2.removeAllViews()

        // Inflating with the container as parent but without attaching applies the container's
        // layout params; addView then attaches the section.
        llContainer1.addView(
            LayoutInflater.from(context).inflate(
                R.layout.fragment_student_profile_first_top, llContainer1, false
            )
        )

        llContainer2.addView(
            LayoutInflater.from(context).inflate(
                R.layout.fragment_student_profile_second_bottom, llContainer2, false
            )
        )
    }

    /**
     * Stacks both profile sections in the first container and hides the second one.
     */
    private fun initPhoneView() {
        val view = view ?: return

        val llContainer1 = view.findViewById<LinearLayout>(R.id.llContainer1)
        val llContainer2 = view.findViewById<LinearLayout>(R.id.llContainer2)

        // The strut separating the two columns is not needed when there is a single column.
        view.findViewById<View>(R.id.verticalStrut).visibility = View.GONE

        llContainer1.removeAllViews()
        llContainer1.addView(
            LayoutInflater.from(llContainer1.context)
                .inflate(R.layout.fragment_student_profile_first_top, llContainer1, false)
        )
        llContainer1.addView(
            LayoutInflater.from(llContainer1.context)
                .inflate(R.layout.fragment_student_profile_second_bottom, llContainer1, false)
        )

        // The second container is cleared and hidden, since both sections now live in the first.
        llContainer2.removeAllViews()
        llContainer2.visibility = View.GONE
    }

    private fun initView() {
        // The layout variant follows WGUtils.isTablet, so phones and tablets get different
        // container arrangements for the same section layouts.
        if (WGUtils.isTablet(requireActivity())) {
            initTabletView()
        } else {
            initPhoneView()
        }

        // Checked after the layout helpers, which make the same check themselves.
        val view = view ?: return

        val ivButtonAddEditPhoto =
            view.findViewById<ImageView>(R.id.ivButtonAddEditPhotoStudentProfile)

        ivButtonAddEditPhoto.setOnClickListener { clickedView ->
            Callback.onClick_enter(clickedView)
            // The host activity must implement ActivityResultHandler, or the cast throws. The
            // finally block still calls onClick_exit, so the enter and exit hooks stay paired.
            try {
                activity?.let {
                    // On failure, the upload callback only prints the stack trace. On success, it
                    // shows a toast and reloads the image so the new photo and overlay appear.
                    ProfileFacadeV2.pickAndUploadProfileImage(
                        SessionManager.pidm,
                        it as ActivityResultHandler
                    ) { _, e: Exception? ->
                        if (e != null) {
                            // Error.
                            e.printStackTrace()
                        } else {
                            Toast.makeText(context, R.string.global_success, Toast.LENGTH_SHORT)
                                .show()

                            // Reload profile pic
                            loadProfileImage()
                        }
                    }
                }

            } finally {
                Callback.onClick_exit()
            }
        }

        // This only logs; loadProfileImage below still runs and returns by itself if there is no
        // view.
        if (activity == null) {
            Logger.e(TAG, "Activity not found. Error can be Ignored")
        }

        // Load profile pic
        loadProfileImage()
    }

    private fun getSecondViews() {
        val view = view ?: return

        // Long-pressing the student ID opens this fragment's context menu.
        this.registerForContextMenu(view.findViewById(R.id.tvStudentProfileStudentID))

        val swipeLayout = view.findViewById<SwipeRefreshLayout>(R.id.id_swipe_refresh)

        // The enter and exit hooks wrap the refresh handler in try/finally, so exit runs even if
        // the handler throws.
        swipeLayout.setOnRefreshListener {
            Callback.onRefresh_enter()
            try {
                handleTabRefresh(swipeLayout)
            } finally {
                Callback.onRefresh_exit()
            }
        }
    }

    /**
     *
     * @param swipeLayout SwipeLayout reference
     */
    private fun handleTabRefresh(swipeLayout: SwipeRefreshLayout) {
        // With no live fragment or no network, nothing is fetched: the user gets a connectivity
        // toast and the spinner is stopped at once.
        if (isAlive() && WGUtils.isNetworkAvailable()) {
            // The username is read before launching, so the fetch uses the session value from the
            // moment of the pull.
            val username = SessionManager.username
            lifecycleScope.launch {
                try {
                    // The fetch suspends until it completes. The image is reloaded, the spinner is
                    // stopped, and the view is rebound from SessionManager's cached entity.
                    ProfileFacadeV2.fetchFullProfileAsynchronously(
                        requireContext().applicationContext,
                        username
                    )
                    loadProfileImage()
                    setSwipeToRefreshLoader(swipeLayout, false)
                    setData(SessionManager.getProfileEntity())
                } catch (e: WGUWebException) {
                    e.printStackTrace()
                    Toast.makeText(context, R.string.toast_web_error_try_again, Toast.LENGTH_SHORT)
                        .show()
                    setSwipeToRefreshLoader(swipeLayout, false)
                }
            }
        } else {
            Toast.makeText(context, R.string.common_connectivity_error, Toast.LENGTH_SHORT).show()
            setSwipeToRefreshLoader(swipeLayout, false)
        }
    }

    /**
     * Load user image
     */
    internal fun loadProfileImage() {
        val view = view ?: return
        val ivPhoto = view.findViewById<ImageView>(R.id.ivPhoto)
        val ivAddEdit = view.findViewById<ImageView>(R.id.ivButtonAddEditPhotoStudentProfile)

        // A dead fragment gets no photo request, leaving the current images unchanged.
        if (isAlive()) {
            ProfileFacadeV2.displayProfilePhoto(
                SessionManager.pidm,
                ivPhoto
            ) { hasPhoto: Boolean?, _: Exception? ->
                // Pick the overlay; fall back to the default avatar when there is no photo.
                if (hasPhoto == null) return@displayProfilePhoto
                // A null result returns above and leaves both images as they were; the exception
                // argument is ignored.
                if (!hasPhoto) {
                    ivAddEdit.setImageResource(R.drawable.add_photo_overlay)
                    ivPhoto.setImageResource(R.drawable.default_avatar_v2)
                } else ivAddEdit.setImageResource(R.drawable.edit_photo_overlay)
            }
        }
    }

    /**
     *
     * @param studentProfileEntity Display profile data
     */
    internal fun setData(studentProfileEntity: StudentProfileEntity?) {
        // A null entity leaves whatever text was bound earlier on screen.
        if (studentProfileEntity == null) {
            Logger.e(TAG, "StudentProfileEntity not found")
            return
        }

        // getValidatedProfileValue yields a non-null String; the isNotEmpty checks below rely on
        // that.
        val firstName = studentProfileEntity.firstName.getValidatedProfileValue()
        val middleName = studentProfileEntity.middleName.getValidatedProfileValue()
        val lastName = studentProfileEntity.lastName.getValidatedProfileValue()
        val myCity = studentProfileEntity.city.getValidatedProfileValue()
        val myState = studentProfileEntity.state.getValidatedProfileValue()
        val myZip = studentProfileEntity.zipCode.getValidatedProfileValue()
        val myCountry = studentProfileEntity.country.getValidatedProfileValue()

        // For example, first name "Ana", an empty middle name and last name "Lee" give "Ana Lee",
        // while middle name "Maria" gives "Ana Maria Lee".
        val fullName = "$firstName ${if (middleName.isNotEmpty()) "$middleName " else ""}$lastName"
        val streetAddress = studentProfileEntity.streetLine1.getValidatedProfileValue()
        // For example, "1 Main St", "Springfield", "UT", "84101" and country "USA" give "1 Main
        // St\nSpringfield, UT 84101\nUSA"; with an empty country, the last line is dropped.
        val cityString = "$streetAddress\n$myCity, $myState $myZip"
        val addressLine2 = if (myCountry.isNotEmpty()) "$cityString\n$myCountry" else cityString

        // The strings are built before this check, so a missing view only skips the binding.
        val view = view ?: return

        view.findViewById<TextView>(R.id.tvStudentProfileName).text = fullName

        view.findViewById<TextView>(R.id.tvStudentProfileProgram).text =
            studentProfileEntity.program.getValidatedProfileValue()

        view.findViewById<TextView>(R.id.tvStudentProfileStudentID).text =
            studentProfileEntity.studentId.getValidatedProfileValue()

        view.findViewById<TextView>(R.id.tvStudentProfilePrimaryPhone).text =
            studentProfileEntity.primaryPhone.getValidatedPhoneNumber()

        // The mobile phone fills the field with the secondary-phone id.
        view.findViewById<TextView>(R.id.tvStudentProfileSecondaryPhone).text =
            studentProfileEntity.mobilePhone.getValidatedPhoneNumber()

        view.findViewById<TextView>(R.id.tvStudentProfileAddress1).text = addressLine2

        view.findViewById<TextView>(R.id.tvStudentProfileAltEmail).text =
            studentProfileEntity.preferredEmail.getValidatedProfileValue()

        view.findViewById<TextView>(R.id.tvStudentProfileAboutMe).text =
            studentProfileEntity.aboutMe.getValidatedProfileValue()

        view.findViewById<TextView>(R.id.tvStudentProfilePreferredName).text =
            studentProfileEntity.preferredName.getValidatedProfileValue()

        view.findViewById<TextView>(R.id.tvStudentProfileWGUEmail).text =
            studentProfileEntity.wguEmail.getValidatedProfileValue()

        // Focus is moved to the photo button after every bind.
        view.findViewById<ImageView>(R.id.ivButtonAddEditPhotoStudentProfile).requestFocus()
    }

    companion object {
        /**
         * Used as the log tag and inside the page-load event text.
         */
        private const val TAG: String = "FragmentStudentProfileInfo"

        /**
         * No arguments are needed, because the profile comes from the view model and the session
         * rather than from a Bundle.
         */
        fun newInstance() = FragmentStudentProfileInfo()
    }
}
