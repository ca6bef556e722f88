/*
 * Shows and updates the signed-in student's call-recording preference as a switch. The session
 * pidm is read once when the fragment is built; without it the screen only offers an error dialog
 * that ends the session. With a pidm, onViewCreated first sets the switch from the stored status,
 * then requests the status from ProfileFacadeV2 and sets the switch again once that returns. Each
 * tap sends the switch's new state, and the switch is flipped back if the update fails.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.kotlin.utility.makePartOfTextClickable
import edu.welvedor.students.android.model.dao.CallRecordingStatusDAO
import edu.welvedor.students.android.model.facade.ProfileFacadeV2
import edu.welvedor.students.android.utility.session.SessionManager

class FragmentStudentProfileSecurityPrivacy : BaseFragment() {
    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_student_profile_security_privacy
    }

    /**
     * Read once when the fragment is constructed; a null or blank value makes onViewCreated stop
     * before any request or listener is set up.
     */
    private val pidm = SessionManager.getPidm()

    /**
     * Looked up on every access, so it is null before the view exists or after it is destroyed;
     * every use below goes through a safe call.
     */
    private val switch: SwitchCompat?
        get() = view?.findViewById(R.id.call_recording_option_switch)

    /**
     * Null when the DAO has no record for the pidm. The fetch callback treats that as an error,
     * while the initial switch setup treats it as false.
     */
    private fun isCallRecordingEnabled() : Boolean? {
        val callRecordingStatus = CallRecordingStatusDAO.getCallRecordingStatusByPidm(pidm)
        return callRecordingStatus?.callRecordingEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's OK closes every activity in the task and then ends the session; the return
        // skips the loading dialog, the request and all listeners.
        if (pidm.isNullOrBlank()) {
            showErrorDialog {
                requireActivity().finishAffinity()
                SessionManager.endSession(false)
            }
            return
        }

        showLoadingDialog(getString(R.string.global_loading), getString(R.string.global_please_wait), false)
        ProfileFacadeV2.getCallRecordingStatus(pidm) {
             dto, e ->
            dismissLoadingDialog()

            // A missing status shows an error whose OK pops this fragment off the back stack, and
            // return@getCallRecordingStatus leaves the callback without touching the switch.
            val isEnabled = isCallRecordingEnabled() ?: run {
                if (isAlive() && !requireActivity().isFinishing) {
                    requireActivity().runOnUiThread {
                        showErrorDialog {
                            (requireActivity() as HomeActivity).supportFragmentManager.popBackStack()
                        }
                    }
                }
                return@getCallRecordingStatus
            }

            // Switch changes are posted to the UI thread, and only while the fragment is alive and
            // its activity is not finishing.
            if (isAlive() && !requireActivity().isFinishing) {
                requireActivity().runOnUiThread {
                    switch?.isChecked = isEnabled
                }
            }
        }

        view.findViewById<AppCompatTextView>(R.id.privacy_message)?.makePartOfTextClickable(getString(R.string.call_recording_privacy_message_link_text)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.call_recording_privacy_message_link_url))))
        }

        switch?.let {
            // Gives the switch a state before the request finishes, using false when nothing is
            // stored; the fetch callback may overwrite it.
            it.isChecked = isCallRecordingEnabled() ?: false

            it.setOnClickListener {
                showLoadingDialog(getString(R.string.global_loading), getString(R.string.global_please_wait), false)
                // SwitchCompat has already toggled itself when the click listener runs, so
                // isChecked holds the requested value: tapping an off switch sends true.
                ProfileFacadeV2.putUpdatedCallRecordingStatus(switch!!.isChecked) { _, e ->
                    dismissLoadingDialog()

                    e?.let {
                        if (isAlive() && !requireActivity().isFinishing) {
                            requireActivity().runOnUiThread {
                                Toast.makeText(requireContext(), R.string.common_error, Toast.LENGTH_SHORT).show()
                                // Update failed, so revert the toggle
                                switch?.isChecked = !switch!!.isChecked
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only OK runs the action; when isAlive() is false nothing
     * is shown and the action never runs.
     */
    private fun showErrorDialog(action: () -> Unit) {
        if (isAlive()) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setMessage(getString(R.string.common_error))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.global_ok)) { _, _ ->
                    action()
                }.show()
        }
    }
}
