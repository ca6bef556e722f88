/*
 * Drives a change-password screen in which the student enters the old password, a new one and a
 * confirmation, and sees live feedback on the new password's rules. Text watchers on the two
 * new-password fields tint three rule icons and show a check mark on both layouts only when the
 * texts match and pass isValidPassword. Key and focus listeners route D-pad movement between the
 * fields and their visibility toggles, and stop the student from editing a new password while the
 * old one is blank. Clicking the confirm field opens a yes/no dialog; "yes" posts the old and
 * confirmed passwords through StudentSecurityFacadeV2, and the callback shows a success or failure
 * dialog.
 */
package edu.welvedor.students.android.controllers.fragments

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.stream.JsonReader

import edu.welvedor.students.android.R
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.kotlin.view.PasswordConfirmableTextInputLayout
import edu.welvedor.students.android.model.dto.ErrorInfo
import edu.welvedor.students.android.model.dto.student.profile.UpdatePasswordDTO
import edu.welvedor.students.android.model.facade.StudentSecurityFacadeV2
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.hasAtLeastOneNumber
import edu.welvedor.students.android.utility.hasUpperAndLowerCaseCharacters
import edu.welvedor.students.android.utility.hasValidPasswordLength
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.view.customviews.ViewManagerTools

import java.io.StringReader

/**
 * The fragment is its own key, focus and click listener, so onKey, onFocusChange and onClick each
 * tell callers apart by comparing the incoming view with views looked up from requireView().
 */
class FragmentStudentProfileSecurityChangePassword : BaseFragment(), View.OnKeyListener, View.OnFocusChangeListener, View.OnClickListener {

    override fun bindViews() {}

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_change_password
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.change_password_fragment)
    }

    /**
     * With setHasOptionsMenu(false), the fragment adds no options menu items while this screen is
     * shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(false)
        }

    /**
     * All listeners are attached here, after the view exists, because every lookup goes through
     * requireView(), which throws before then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.changedPassword()
        ViewManagerTools.initKeyBoardSelectable(requireView().findViewById<TextInputLayout>(R.id.tILOldPassword))
        ViewManagerTools.initKeyBoardSelectable(requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILNewPassword))
        ViewManagerTools.initKeyBoardSelectable(requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILConfirmNewPassword))
        ViewManagerTools.initKeyBoardSelectable(requireView().findViewById<Button>(R.id.btnForgotPassword))

            val newPasswordEditText:EditText = requireView().findViewById(R.id.etNewPassword)
            newPasswordEditText.setOnKeyListener(this)
            newPasswordEditText.onFocusChangeListener = this
            // The first watcher tints the three rule icons green_dark or sign_in_shadow as each
            // rule passes or fails. It then recomputes the match flag against the confirm field.
            newPasswordEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<ImageView>(R.id.ivEightOrMoreChars).setColorFilter(getTextChangeColor(s.hasValidPasswordLength), PorterDuff.Mode.SRC_ATOP)
                requireView().findViewById<ImageView>(R.id.ivNumericalDigit).setColorFilter(getTextChangeColor(s.hasAtLeastOneNumber), PorterDuff.Mode.SRC_ATOP)
                requireView().findViewById<ImageView>(R.id.ivUpperLowerCase).setColorFilter(getTextChangeColor(s.hasUpperAndLowerCaseCharacters), PorterDuff.Mode.SRC_ATOP)

                // A match needs equal text and a valid password. For example, "Abcdefg1" in both
                // fields shows both check marks, while "abcdefg1" in both shows neither because it
                // has no upper-case letter.
                val doPasswordsMatch = s.toString() == (requireView().findViewById<EditText>(R.id.etConfirmNewPwd)).text.toString() && isValidPassword(s)
                requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILNewPassword).setCheckMarkVisible(doPasswordsMatch)
                requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILConfirmNewPassword).setCheckMarkVisible(doPasswordsMatch)
            }
        })

            val confirmEditText:EditText = requireView().findViewById(R.id.etConfirmNewPwd)
            confirmEditText.setOnKeyListener(this)
            confirmEditText.onFocusChangeListener = this
            confirmEditText.setOnClickListener(this)
            // The second watcher mirrors the match check from the confirm side, so typing in
            // either field updates both check marks. It leaves the rule icons alone because they
            // describe only the new-password field.
            confirmEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val doPasswordsMatch = s.toString() == (requireView().findViewById<EditText>(R.id.etNewPassword)).text.toString() && isValidPassword(s)
                requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILNewPassword).setCheckMarkVisible(doPasswordsMatch)
                requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILConfirmNewPassword).setCheckMarkVisible(doPasswordsMatch)
            }
        })

            val forgotPwdButton:Button = requireView().findViewById(R.id.btnForgotPassword)
            forgotPwdButton.onFocusChangeListener = this
            forgotPwdButton.setOnClickListener(this)

            // The old-password field gets only a key listener, because the blank-old-password
            // guard in onFocusChange applies to the two new-password fields.
            requireView().findViewById<EditText>(R.id.etOldPassword).setOnKeyListener(this)
            (requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILNewPassword)).onFocusChangeListener = this
            (requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILConfirmNewPassword)).onFocusChangeListener = this

    }

    /**
     * Handles only ACTION_DOWN events. DOWN moves to the next field and RIGHT moves to that
     * field's visibility toggle, which findTogglePasswordButton may not find, hence the null-safe
     * call. Only the confirm field also handles UP, returning to the new-password field.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        when(v){

            requireView().findViewById<EditText>(R.id.etOldPassword) -> {
                if (event != null && event.action == KeyEvent.ACTION_DOWN){
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> requireView().findViewById<EditText>(R.id.etNewPassword).requestFocus()
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            val toggle = findTogglePasswordButton(requireView().findViewById<TextInputLayout>(R.id.tILOldPassword))
                            toggle?.requestFocus()
                        }
                    }
                }
            }

            requireView().findViewById<EditText>(R.id.etNewPassword) -> {
                if (event != null && event.action == KeyEvent.ACTION_DOWN){
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> requireView().findViewById<EditText>(R.id.etConfirmNewPwd).requestFocus()
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            val toggle = findTogglePasswordButton(requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILNewPassword))
                            toggle?.requestFocus()
                        }
                    }
                }
            }

            requireView().findViewById<EditText>(R.id.etConfirmNewPwd) -> {
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> requireView().findViewById<EditText>(R.id.etNewPassword).requestFocus()
                        KeyEvent.KEYCODE_DPAD_DOWN -> requireView().findViewById<Button>(R.id.btnForgotPassword).requestFocus()
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            val toggle = findTogglePasswordButton(requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILConfirmNewPassword))
                            toggle?.requestFocus()
                        }
                    }
                }
            }

        }

        // Returning false leaves the event unconsumed, so the default key handling still runs
        // after any focus change made here.
        return false
    }

    /**
     * Only gains of focus are acted on; losing focus does nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (v == requireView().findViewById<Button>(R.id.btnForgotPassword)) {
                hideSoftKeyboard()
            }

            if (v == requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILNewPassword)) {
                requireView().findViewById<EditText>(R.id.etNewPassword).requestFocus()
            }

            if (v == requireView().findViewById<PasswordConfirmableTextInputLayout>(R.id.tILConfirmNewPassword)) {
                requireView().findViewById<EditText>(R.id.etConfirmNewPwd).requestFocus()
            }

            // Focusing either new-password field while the old password is empty shows a toast,
            // sends focus back to the old field and vibrates for 300 ms. Otherwise the
            // old-password layout is hidden until onClick or the "No" button makes it visible
            // again.
            if (v == requireView().findViewById<EditText>(R.id.etNewPassword) || v == requireView().findViewById<EditText>(R.id.etConfirmNewPwd)) {
                if (requireView().findViewById<EditText>(R.id.etOldPassword).text.isEmpty()) {
                    Toast.makeText(requireContext(), R.string.old_password_blank, Toast.LENGTH_SHORT).show()
                    requireView().findViewById<EditText>(R.id.etOldPassword).requestFocus()

                    val v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // Vibration uses the millisecond overload below API 26 and a one-shot
                    // VibrationEffect from API 26 on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        //deprecated in API 26
                        v.vibrate(300)
                    } else {
                        v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
                    }
                }else{
                    requireView().findViewById<TextInputLayout>(R.id.tILOldPassword).visibility = View.GONE
                }
            }
        }
    }

    /**
     * A click on the confirm field acts as the submit action. A click on the forgot-password
     * button opens GeneralService.URL_FORGOT_PASSWORD_IIQ in whatever app handles ACTION_VIEW.
     */
    override fun onClick(v: View?) {
        if (v == requireView().findViewById<EditText>(R.id.etConfirmNewPwd)) {
                val confirmedPassword = requireView().findViewById<EditText>(R.id.etConfirmNewPwd).text.toString()

                // The submit check repeats the watchers' match rule on the confirm text. If it
                // fails, the invalid-password dialog appears and no request is sent.
                if (confirmedPassword == requireView().findViewById<EditText>(R.id.etNewPassword).text.toString() && isValidPassword(confirmedPassword)) {
                    requireView().findViewById<TextInputLayout>(R.id.tILOldPassword).visibility = View.VISIBLE
                    hideSoftKeyboard()
                    showConfirmPasswordDialog()

                } else {
                    showInvalidPasswordDialog()
                }

        } else if (v == requireView().findViewById<Button>(R.id.btnForgotPassword)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(GeneralService.URL_FORGOT_PASSWORD_IIQ))
            startActivity(intent)
        }
    }

    /**
     * Only the "yes" button sends the request. "No" restores the old-password layout and clears
     * all three fields through onPasswordErrorAcknowledge.
     */
    private fun showConfirmPasswordDialog() {
        val builder = AlertDialog.Builder(requireContext())
            builder.setMessage("Are you sure you want to change your password?")
            builder.setPositiveButton(R.string.yes_positive_button) { di, i ->


            val updatePasswordDTO = UpdatePasswordDTO(requireView().findViewById<EditText>(R.id.etOldPassword).text.toString(),
                    requireView().findViewById<EditText>(R.id.etConfirmNewPwd).text.toString())

            // The new password sent is the confirm field's text, which has already been checked to
            // equal the new-password field.
            StudentSecurityFacadeV2.postUpdatedStudentPassword(SessionManager.getPidm(), updatePasswordDTO, object : Callback<Boolean> {

                // Only the exception decides the outcome: any non-null e leads to the failure
                // path, and the Boolean result is not read.
                override fun onCallback(b: Boolean?, e: Exception?) {

                    if (e != null) {
                            // Parsing errors are caught here, so a message parseErrorJSON cannot
                            // handle falls back to the common_error string.
                            try {
                                showPasswordChangeFailDialog(parseErrorJSON(e.message))
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                showPasswordChangeFailDialog(getString(R.string.common_error))
                            }
                    } else {
                        showPasswordChangeSuccessDialog()
                    }
                }
            })
        }
        builder.setNegativeButton(R.string.no_negative_button){ di, i ->
            requireView().findViewById<TextInputLayout>(R.id.tILOldPassword).visibility = View.VISIBLE
            onPasswordErrorAcknowledge()
        }
        builder.show()
    }

    /**
     * The new password is read when the dialog is built, before OK is pressed, so later edits do
     * not change the value used in the OK handler.
     */
    internal fun showPasswordChangeSuccessDialog() {
        val newPassword = requireView().findViewById<EditText>(R.id.etConfirmNewPwd).text.toString()

        val successDialog = AlertDialog.Builder(requireContext())
            successDialog.setMessage(R.string.password_change_success_message)
            // OK replaces this screen with FragmentStudentProfileMain. The cast assumes the host
            // activity is a HomeActivity.
            successDialog.setPositiveButton(R.string.global_ok) { di, i ->
                (activity as HomeActivity).replaceFragment(
                    FragmentStudentProfileMain()
                )
                WGUMobileApplication.instance!!.sharePreferenceUtils.setString(newPassword,
                    "edu.welvedor.students.mywgu.rootView.views.activities.ActivityAuthenticate.KEY_FINGERPRINT_PASSWORD")
            }
        successDialog.show()
    }

    /**
     * Used for every failure reported by the callback. Acknowledging it clears the form and puts
     * focus back on the old-password field.
     */
    internal fun showPasswordChangeFailDialog(errorMessage: String) {
        val failDialog = AlertDialog.Builder(requireContext())
            failDialog.setMessage(errorMessage)
            failDialog.setPositiveButton(R.string.global_ok) { di, i -> onPasswordErrorAcknowledge() }
        failDialog.show()
    }

    private fun showInvalidPasswordDialog() {
        val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.not_a_valid_password)
            // OK returns focus to the new-password field and keeps the entered text, so the
            // student can correct it.
            builder.setPositiveButton(R.string.global_ok) { di, i -> requireView().findViewById<EditText>(R.id.etNewPassword).requestFocus() }
        builder.show()
    }

    /**
     * Setting the texts to empty also fires both TextWatchers, which recompute the icon tints and
     * check marks. Focus goes to the old-password field last, so the blank-old-password guard does
     * not trigger.
     */
    private fun onPasswordErrorAcknowledge(){
        requireView().findViewById<EditText>(R.id.etConfirmNewPwd).setText("")
        requireView().findViewById<EditText>(R.id.etNewPassword).setText("")
        requireView().findViewById<EditText>(R.id.etOldPassword).setText("")
        (requireView().findViewById<EditText>(R.id.etOldPassword)).requestFocus()
    }

    /**
     * Takes the text between the first "(" and the first ")" and reads it as lenient JSON into
     * ErrorInfo. For example, `Bad request ({"message":"Weak password"})` gives "Weak password". A
     * null input or a null message gives "".
     */
    internal fun parseErrorJSON(errorMessage: String?): String {
        if (errorMessage != null) {
            val errorMessageIndex = errorMessage.indexOf("(")
            val errorMessageEnd = errorMessage.indexOf(")")
            // If there is no ")", the end index is -1 and substring throws; the caller catches
            // that and shows common_error. If there is no "(", the start index becomes 0.
            val errorJSON = errorMessage.substring(errorMessageIndex + 1, errorMessageEnd)

            val reader = JsonReader(StringReader(errorJSON))
            // Lenient mode lets Gson accept loosely formed JSON such as unquoted names or
            // single-quoted strings.
            reader.isLenient = true

            val error: ErrorInfo = Gson().fromJson(reader, ErrorInfo::class.java)

            val message = error.message
            if (message != null) {
                return message
            }
        }
        return ""
    }

    private fun getTextChangeColor(isValidText: Boolean): Int {
        return ContextCompat.getColor(requireContext(), if (isValidText) R.color.green_dark else R.color.sign_in_shadow)
    }

    /**
     * All three rule checks must pass; these are the same checks the rule icons show.
     */
    private fun isValidPassword(c: CharSequence?): Boolean {
        return c.hasAtLeastOneNumber && c.hasUpperAndLowerCaseCharacters && c.hasValidPasswordLength
    }

    /**
     * Searches depth-first and returns the first CheckableImageButton found in child order, which
     * is the password visibility toggle inside a TextInputLayout. Returns null if the tree holds
     * none.
     */
    private fun findTogglePasswordButton(viewGroup: ViewGroup): View? {
        val childCount = viewGroup.childCount

        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                val result = findTogglePasswordButton(child)
                if (result != null) {
                    return result
                }
            } else if (child is CheckableImageButton) {
                return child
            }
        }

        return null
    }

    companion object {

        /**
         * Uses the class's simple name, which is available to callers as a tag string for this
         * fragment.
         */
        val TAG: String = FragmentStudentProfileSecurityChangePassword::class.java.simpleName

        /**
         * Creates the fragment with no arguments; all state comes from the layout once the view is
         * created.
         */
        fun newInstance(): FragmentStudentProfileSecurityChangePassword {
            return FragmentStudentProfileSecurityChangePassword()
        }
    }

}
