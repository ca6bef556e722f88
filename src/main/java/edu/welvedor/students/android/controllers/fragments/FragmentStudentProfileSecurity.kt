/*
 * Shows the account security menu as a sheet with three rows, for the password, the security
 * questions and the privacy policy, each routed to a navigation action when tapped. Views are
 * looked up in onViewCreated, and the fragment itself is the click listener for every row, so
 * onClick tells them apart by comparing the clicked view with the stored rows. Opening the view
 * logs a "Viewed Security Section" event.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import edu.welvedor.students.android.R
import edu.welvedor.students.android.utility.EventLogger

class FragmentStudentProfileSecurity : SheetFragment(), View.OnClickListener {
    /**
     * Assigned in onViewCreated; reading them before that throws.
     */
    private lateinit var llSecurityMain: LinearLayout
    private lateinit var flChangePassword: FrameLayout
    private lateinit var flChangeSecurityQuestions: FrameLayout
    private lateinit var flPrivacyPolicy: FrameLayout

    override fun getToolbarTitle(): String {
        return getString(R.string.my_account_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the view held in mRootView from the container, if it is there, before the base
        // class builds the view.
        container?.removeView(mRootView)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llSecurityMain = view.findViewById(R.id.llSecurityMain)
        flChangePassword = view.findViewById(R.id.flChangePassword)
        flChangeSecurityQuestions = view.findViewById(R.id.flChangeSecurityQuestions)
        flPrivacyPolicy = view.findViewById(R.id.flPrivacyPolicy)
        // The main layout is handed to the base class through mRotationView.
        mRotationView = llSecurityMain
        flChangePassword.setOnClickListener(this)
        flChangeSecurityQuestions.setOnClickListener(this)
        flPrivacyPolicy.setOnClickListener(this)
        EventLogger.logEvent("Viewed Security Section")
    }

    override fun onClick(v: View?) {
        // navigate with an action id resolves it from the NavController's current destination, so
        // these actions work only while a destination that defines them is current. A click from
        // any other view matches no branch and does nothing.
        val controller = findNavController()
        when {
            v == flChangePassword -> {
                controller.navigate(R.id.action_fragmentStudentProfileMain_to_changePasswordFragment)
            }

            v == flChangeSecurityQuestions -> {
                controller.navigate(
                    R.id.action_fragmentStudentProfileMain_to_fragmentStudentProfileSecurityChangeQuestions
                )
            }

            v == flPrivacyPolicy -> {
                controller.navigate(
                    R.id.action_fragmentStudentProfileMain_to_fragmentStudentProfileSecurityPrivacy
                )
            }
        }
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_security_main
    }

    companion object {
        fun newInstance(): FragmentStudentProfileSecurity {
            return FragmentStudentProfileSecurity()
        }
    }
}
