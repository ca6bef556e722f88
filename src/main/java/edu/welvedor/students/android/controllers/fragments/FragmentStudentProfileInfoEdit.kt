/*
 * Lets a student edit profile details and mailing address, then checks and saves them to the
 * server. On view creation it binds the fields, loads the photo, and wires photo upload, arrow-key
 * navigation and a Save menu item. It then fills the fields from the view model's profile flow
 * through setData. Saving runs reviewAddress: if an address field changed since the last load, the
 * address is sent for server validation and a DialogFragmentAddressValidation dialog, whose choice
 * comes back through onActivityResult; otherwise it goes on directly. validateChanges then checks
 * the fields in a fixed order, and sendChanges posts an UpdateProfileDTO and navigates back on
 * success, with isAddressChange linking these steps.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityResultHandler
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dto.student.profile.UpdateProfileDTO
import edu.welvedor.students.android.model.entity.profile.Fields
import edu.welvedor.students.android.model.entity.profile.MailingAddressMessage
import edu.welvedor.students.android.model.entity.profile.ProfileAddress
import edu.welvedor.students.android.model.facade.ProfileFacadeV2
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.settings.SettingsFlags
import edu.welvedor.students.android.utility.settings.SettingsManager
import edu.welvedor.students.android.view.customviews.ViewManagerTools
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.mvvm.extensions.getValidatedProfileValue
import edu.welvedor.students.mvvm.settings.MoreViewModel

import java.util.regex.Pattern

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements TextWatcher itself so one watcher instance can be attached to every address field;
 * its only effect is to mark the address as changed.
 */
@AndroidEntryPoint
class FragmentStudentProfileInfoEdit : Hilt_FragmentStudentProfileInfoEdit(), TextWatcher {

    /**
     * Supplies the profile flow that feeds setData and stores the saved DTO locally after a
     * successful update.
     */
    private val moreViewModel: MoreViewModel by viewModels()

    private lateinit var ivPicEditStudentProfile: ImageView
    private lateinit var ivButtonAddPhotoEditStudentProfile: ImageView
    private lateinit var etStudentProfileEditAboutMe: EditText
    private lateinit var etStudentProfileEditStreet1: EditText
    private lateinit var etStudentProfileEditStreet2: EditText
    private lateinit var etStudentProfileEditCity: EditText
    private lateinit var etStudentProfileEditState: EditText
    private lateinit var etStudentProfileEditZip: EditText
    private lateinit var etStudentProfileEditCountry: EditText
    private lateinit var etStudentProfileEditPrefferedName: EditText
    private lateinit var etStudentProfileEditPhone: EditText
    private lateinit var etStudentProfileEditAltPhone: EditText
    private lateinit var etStudentProfileEditAltEmail: EditText

    /**
     * Filled from the loaded profile in setData; sendChanges reads the email from
     * mStudentProfileEntity directly instead.
     */
    private var wguEmail = ""

    /**
     * Last profile passed to setData; sendChanges dereferences it for pidm, timezone and the
     * fallback email, so a save must not run before a profile has loaded.
     */
    private var mStudentProfileEntity: StudentProfileEntity? = null

    /**
     * True once any watched address field has been edited. setData resets it after filling the
     * fields, and a successful save resets it too, so server address validation runs only for real
     * edits.
     */
    private var isAddressChange = false

    /**
     * Maps a view id to the id of the view that the up arrow key moves focus to; textViewMapDown
     * does the same for the down arrow.
     */
    private val textViewMapUp = SparseIntArray()
    private val textViewMapDown = SparseIntArray()

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_student_edit_profile
    }

    /**
     * Order matters here: the views must be bound before listeners, navigation maps and setData
     * touch them. Collection is launched in the view lifecycle scope so it stops when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOptionsMenu()
        setRotationLayout(view.findViewById<View>(R.id.id_cardview_row) as CardView)
        actionBar?.setTitle(R.string.activity_student_profile_title)

        ivPicEditStudentProfile = view.findViewById(R.id.ivPicEditStudentProfile)
        ivButtonAddPhotoEditStudentProfile =
            view.findViewById(R.id.ivButtonAddPhotoEditStudentProfile)
        etStudentProfileEditAboutMe = view.findViewById(R.id.etStudentProfileEditAboutMe)
        etStudentProfileEditStreet1 = view.findViewById(R.id.etStudentProfileEditStreet1)
        etStudentProfileEditStreet2 = view.findViewById(R.id.etStudentProfileEditStreet2)
        etStudentProfileEditCity = view.findViewById(R.id.etStudentProfileEditCity)
        etStudentProfileEditState = view.findViewById(R.id.etStudentProfileEditState)
        etStudentProfileEditZip = view.findViewById(R.id.etStudentProfileEditZip)
        etStudentProfileEditCountry = view.findViewById(R.id.etStudentProfileEditCountry)
        etStudentProfileEditPrefferedName =
            view.findViewById(R.id.etStudentProfileEditPrefferedName)
        etStudentProfileEditPhone = view.findViewById(R.id.etStudentProfileEditPhone)
        etStudentProfileEditAltPhone = view.findViewById(R.id.etStudentProfileEditAltPhone)
        etStudentProfileEditAltEmail = view.findViewById(R.id.etStudentProfileEditAltEmail)

        val pidm = SessionManager.getPidm()
        // The callback only acts when imageLoaded is non-null and false, replacing the image with
        // the default avatar and showing the add-photo overlay; a null or true result leaves the
        // loaded photo as it is.
        ProfileFacadeV2.displayProfilePhoto(pidm, ivPicEditStudentProfile) { imageLoaded, err ->
            imageLoaded?.let {
                if(!imageLoaded) {
                    ivButtonAddPhotoEditStudentProfile.setImageResource(R.drawable.add_photo_overlay)
                    ivPicEditStudentProfile.setImageResource(R.drawable.default_avatar_v2)
                }
            }
        }

        // Pressing Done on the keyboard in About Me starts the same save path as the Save menu
        // item.
        etStudentProfileEditAboutMe.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                reviewAddress(loadStudentAddress())
                true
            } else false
        }
        // Caps About Me at 500 characters. Pasting 520 characters replaces the text with the first
        // 500 and shows a toast. The setText call fires afterTextChanged again, but the length is
        // now 500, so the second pass does nothing.
        etStudentProfileEditAboutMe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation required for this method.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No implementation required for this method.
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.toString().length > 500) {
                        etStudentProfileEditAboutMe.setText(s.subSequence(0, 500).toString())
                        Toast.makeText(
                            this@FragmentStudentProfileInfoEdit.context!!,
                            "Text exceeded 500 characters and has been trimmed.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        // Upload needs the host activity to be an ActivityResultHandler; otherwise the click does
        // nothing. After a successful upload the photo is reloaded so the new image appears, with
        // the same default-avatar fallback as above.
        ivButtonAddPhotoEditStudentProfile.setOnClickListener {
            val activity = activity as ActivityResultHandler?
            activity?.let {
                val studentPidm = SessionManager.getPidm()
                ProfileFacadeV2.pickAndUploadProfileImage(studentPidm, activity) { output, err ->
                    if (err != null) {
                        err.printStackTrace()
                        Toast.makeText(
                            ivButtonAddPhotoEditStudentProfile.context,
                            R.string.toast_web_error_try_again,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            ivButtonAddPhotoEditStudentProfile.context,
                            R.string.global_success,
                            Toast.LENGTH_LONG
                        ).show()

                        val pidm = SessionManager.getPidm()
                        ProfileFacadeV2.displayProfilePhoto(pidm, ivPicEditStudentProfile) { imageLoaded, _ ->
                            if (!imageLoaded!!) {
                                ivButtonAddPhotoEditStudentProfile.setImageResource(R.drawable.add_photo_overlay)
                                ivPicEditStudentProfile.setImageResource(R.drawable.default_avatar_v2)
                            }
                        }
                    }
                }
            }
        }
        // Makes the photo button focusable with a keyboard and gives it the first focus, so
        // arrow-key navigation starts at the top of the form.
        ViewManagerTools.initKeyBoardSelectable(ivButtonAddPhotoEditStudentProfile)
        ivButtonAddPhotoEditStudentProfile.requestFocus()

        // Country is watched along with the other address fields, so a country edit also triggers
        // address validation on save, even though loadStudentAddress does not put country into the
        // address it sends.
        etStudentProfileEditStreet1.addTextChangedListener(this)
        etStudentProfileEditStreet2.addTextChangedListener(this)
        etStudentProfileEditCity.addTextChangedListener(this)
        etStudentProfileEditState.addTextChangedListener(this)
        etStudentProfileEditZip.addTextChangedListener(this)
        etStudentProfileEditCountry.addTextChangedListener(this)

        setUpKeyboardNavigationSupport()

        // Requests the profile before collecting. collectLatest calls setData on each emission,
        // which overwrites whatever is in the fields at that moment.
        moreViewModel.getStudentProfile()
        viewLifecycleOwner.lifecycleScope.launch {
            moreViewModel.studentProfile.collectLatest {
                setData(it)
            }
        }
    }

    /**
     * The provider is tied to viewLifecycleOwner and the RESUMED state, so Save appears only while
     * this view is resumed and is removed when the view is destroyed, with no manual cleanup.
     */
    private fun setOptionsMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_save, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menuSave -> {
                        reviewAddress(loadStudentAddress())
                        true
                    }
                    else -> false
                }

            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Receives the result of the address validation dialog, which targets this fragment with
     * MAILING_ADDRESS_REQUEST_CODE. A RESULT_OK result carrying a "mailingSelected" Fields goes on
     * to validateChanges. A cancelled result or a missing extra shows a retry toast and saves
     * nothing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            MAILING_ADDRESS_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val mailingAddress =
                        data?.extras?.getParcelable<Fields>("mailingSelected") ?: run {
                            Toast.makeText(
                                this@FragmentStudentProfileInfoEdit.context,
                                R.string.retry_save_message,
                                Toast.LENGTH_SHORT,
                            ).show()
                            return
                        }
                    validateChanges(mailingAddress)
                } else Toast.makeText(
                    this@FragmentStudentProfileInfoEdit.context, R.string.retry_save_message,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }

    /**
     * Dismissing in both onStop and onStart means a loading dialog from reviewAddress or
     * sendChanges is not left showing when the fragment leaves the screen or returns to it.
     */
    override fun onStop() {
        super.onStop()
        dismissLoadingDialog()
    }

    override fun onStart() {
        super.onStart()
        dismissLoadingDialog()
    }

    /**
     * Called for every text change in any watched address field, including the programmatic
     * setText calls from setData and toggleInvalidViewState.
     */
    override fun afterTextChanged(s: Editable?) {
        isAddressChange = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Moves the cursor past the last character; the length check skips empty fields.
     */
    private fun setCursorPositionToEnd(editText: EditText) {
        if (editText.text.length > 0) editText.setSelection(editText.text.length)
    }

    /**
     * Fills a field and places the cursor at its end, so typing continues after the existing
     * value.
     */
    private fun init(editText: EditText, text: String?) {
        editText.setText(text)
        setCursorPositionToEnd(editText)
    }

    /**
     * Clearing the text makes the red hint visible but discards what the user typed. For address
     * fields this also sets isAddressChange, because the watcher fires on the cleared text.
     */
    private fun toggleInvalidViewState(editText: EditText, hintMessageResId: Int) {
        editText.setText("")
        editText.setHint(hintMessageResId)
        editText.setHintTextColor(
            ContextCompat.getColor(requireContext(), R.color.wgu_failed_red)
        )
    }

    /**
     * Returns isValid unchanged and only marks the field invalid on failure, so callers can chain
     * checks and stop at the first false.
     */
    private fun validateField(
        editText: EditText,
        isValid: Boolean,
        invalidMessageResId: Int,
    ): Boolean {
        if (!isValid) toggleInvalidViewState(editText, invalidMessageResId)
        return isValid
    }

    /**
     * Builds a closed ring of focus: photo button, preferred name, street 1, street 2, city,
     * state, zip, country, phone, alternate phone, alternate email, About Me, and back to the
     * photo button. Each call names the view above and the view below, so Up from the photo button
     * wraps to About Me and Down from About Me wraps to the photo button.
     */
    private fun setUpKeyboardNavigationSupport() {
        setNavigationKeyBoardArrows(
            ivButtonAddPhotoEditStudentProfile,
            etStudentProfileEditAboutMe,
            etStudentProfileEditPrefferedName
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditPrefferedName,
            ivButtonAddPhotoEditStudentProfile,
            etStudentProfileEditStreet1
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditStreet1,
            etStudentProfileEditPrefferedName,
            etStudentProfileEditStreet2
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditStreet2,
            etStudentProfileEditStreet1,
            etStudentProfileEditCity
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditCity,
            etStudentProfileEditStreet2,
            etStudentProfileEditState
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditState,
            etStudentProfileEditCity,
            etStudentProfileEditZip
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditZip,
            etStudentProfileEditState,
            etStudentProfileEditCountry
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditCountry,
            etStudentProfileEditZip,
            etStudentProfileEditPhone
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditPhone,
            etStudentProfileEditCountry,
            etStudentProfileEditAltPhone
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditAltPhone,
            etStudentProfileEditPhone,
            etStudentProfileEditAltEmail
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditAltEmail,
            etStudentProfileEditAltPhone,
            etStudentProfileEditAboutMe
        )
        setNavigationKeyBoardArrows(
            etStudentProfileEditAboutMe,
            etStudentProfileEditAltEmail,
            ivButtonAddPhotoEditStudentProfile
        )
    }

    /**
     * Records the up and down neighbours by view id and installs a key listener. The listener
     * resolves neighbours by id at key time through the maps, so each view needs a unique id.
     */
    private fun setNavigationKeyBoardArrows(
        editText: View,
        editTextTop: View?,
        editTextDown: View?
    ) {
        editTextTop?.let { textViewMapUp.put(editText.id, editTextTop.id) }
        editTextDown?.let { textViewMapDown.put(editText.id, editTextDown.id) }
        // Up and down presses are consumed on ACTION_DOWN even when no neighbour view is found, so
        // the default focus search never runs for them. All other keys and key-up events return
        // false and pass through.
        editText.setOnKeyListener { editText1, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        view?.let { view ->
                            val editTextUp: View? = view.findViewById(textViewMapUp[editText1.id])
                            editTextUp?.let {
                                // The soft keyboard is hidden when focus moves to the photo
                                // button, since that button is not a text field.
                                if (it == ivButtonAddPhotoEditStudentProfile) hideSoftKeyboard()
                                it.requestFocus()
                            }
                        }
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        view?.let { view ->
                            val editTextDown: View? =
                                view.findViewById(textViewMapDown[editText1.id])
                            editTextDown?.let {
                                if (it == ivButtonAddPhotoEditStudentProfile) hideSoftKeyboard()
                                it.requestFocus()
                            }
                        }
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    /**
     * Each value goes through getValidatedProfileValue before it is shown. The init calls fire the
     * address watcher, so isAddressChange is reset last. Without that reset, freshly loaded data
     * would count as a user edit and always trigger server validation.
     */
    internal fun setData(studentProfileEntity: StudentProfileEntity?) {
        this.mStudentProfileEntity = studentProfileEntity

        wguEmail = studentProfileEntity?.wguEmail.getValidatedProfileValue()

        init(etStudentProfileEditPhone, mStudentProfileEntity?.primaryPhone.getValidatedProfileValue())
        init(etStudentProfileEditStreet1, mStudentProfileEntity?.streetLine1.getValidatedProfileValue())
        init(etStudentProfileEditStreet2, mStudentProfileEntity?.streetLine2.getValidatedProfileValue())
        init(etStudentProfileEditAltEmail, mStudentProfileEntity?.preferredEmail.getValidatedProfileValue())
        init(etStudentProfileEditAltPhone, mStudentProfileEntity?.mobilePhone.getValidatedProfileValue())
        init(etStudentProfileEditAboutMe, mStudentProfileEntity?.aboutMe.getValidatedProfileValue())
        init(etStudentProfileEditPrefferedName, mStudentProfileEntity?.preferredName.getValidatedProfileValue())
        init(etStudentProfileEditZip, mStudentProfileEntity?.zipCode.getValidatedProfileValue())
        init(etStudentProfileEditCountry, mStudentProfileEntity?.country.getValidatedProfileValue())
        init(etStudentProfileEditState, mStudentProfileEntity?.state.getValidatedProfileValue())
        init(etStudentProfileEditCity, mStudentProfileEntity?.city.getValidatedProfileValue())

        isAddressChange = false
    }

    private fun checkEmail(email: String): Boolean {
        val emailPattern: Pattern =
            Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(" + "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
        return emailPattern.matcher(email).matches()
    }

    /**
     * An exact, case-sensitive match against the valid_state_codes resource array; nothing is
     * trimmed or upper-cased first.
     */
    private fun checkState(state: String): Boolean {
        return resources.getStringArray(R.array.valid_state_codes).contains(state)
    }

    /**
     * The connectivity check stops the save only while the fragment is alive. If no address field
     * changed, the address skips server validation and goes straight to validateChanges. Otherwise
     * the server result and the typed address are wrapped in a MailingAddressMessage and shown in
     * the validation dialog, whose choice returns through onActivityResult.
     */
    private fun reviewAddress(mailingAddress: Fields?) {
        if (!WGUtils.isNetworkAvailable() && isAlive()) {
            Toast.makeText(context, resources.getText(R.string.connectivity_error), Toast.LENGTH_SHORT).show()
            return
        }
        mailingAddress?.let { address ->
            if (!isAddressChange) {
                validateChanges(address)
                return@let
            }

            showLoadingDialog("Profile", "Updating", false)
            ProfileFacadeV2.postValidateAddress(address) { output, err ->
                if (isAlive()) {
                    dismissLoadingDialog()
                    if (err == null && output != null) {
                        hideSoftKeyboard()
                        val profileAddress = ProfileAddress().also { profAddr ->
                            profAddr.fields = address
                        }
                        val message = MailingAddressMessage(profileAddress, output)
                        val frag : DialogFragmentAddressValidation = DialogFragmentAddressValidation.newInstance(message)
                        // The target fragment and request code are what route the dialog's result
                        // back to onActivityResult in this class.
                        frag.setTargetFragment(this@FragmentStudentProfileInfoEdit, MAILING_ADDRESS_REQUEST_CODE)
                        frag.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
                        frag.show(fragmentManager!!, "Dialog")
                    } else {
                        Toast.makeText(
                            this@FragmentStudentProfileInfoEdit.context,
                            R.string.toast_web_error_try_again,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Requires exactly ten characters. 8015551234 passes, but 801-555-1234 has twelve characters
     * and fails, and the field is then cleared.
     */
    private fun validatePhoneNumberField(editText: EditText): Boolean {
        return validateField(
            editText,
            editText.text.toString().length == 10,
            R.string.global_invalid_phone
        )
    }

    /**
     * An empty alternate email is valid; sendChanges then uses the profile email in its place.
     */
    private fun validateEmailField(editText: EditText): Boolean {
        val email = editText.text.toString()
        return validateField(
            editText,
            if (email.isNotEmpty()) checkEmail(email) else true,
            R.string.global_invalid_email
        )
    }

    private fun validateEmptyField(editText: EditText, invalidMessageResId: Int): Boolean {
        return validateField(
            editText, editText.text.isNotEmpty(),
            invalidMessageResId
        )
    }

    private fun validateLocaleStateField(editText: EditText): Boolean {
        return validateField(
            editText, checkState(editText.text.toString()),
            R.string.invalid_state
        )
    }

    /**
     * Checks run in this order: phone, street 1, state, alternate email, city, zip, country. The
     * first failure clears that field, shows its hint, moves focus to it and stops, so only one
     * error shows at a time and later fields are not checked until it is fixed.
     */
    private fun validateChanges(mailingAddress: Fields) {
        if (!validatePhoneNumberField(etStudentProfileEditPhone)) {
            etStudentProfileEditPhone.requestFocus()
            return
        }
        if (!validateEmptyField(etStudentProfileEditStreet1, R.string.global_invalid_address)) {
            etStudentProfileEditStreet1.requestFocus()
            return
        }
        if (!validateLocaleStateField(etStudentProfileEditState)) {
            etStudentProfileEditState.requestFocus()
            return
        }
        if (!validateEmailField(etStudentProfileEditAltEmail)) {
            etStudentProfileEditAltEmail.requestFocus()
            return
        }
        if (!validateEmptyField(etStudentProfileEditCity, R.string.global_invalid_city)) {
            etStudentProfileEditCity.requestFocus()
            return
        }
        if (!validateEmptyField(etStudentProfileEditZip, R.string.global_invalid_zip_code)) {
            etStudentProfileEditZip.requestFocus()
            return
        }
        if (!validateEmptyField(etStudentProfileEditCountry, R.string.global_invalid_country)) {
            etStudentProfileEditCountry.requestFocus()
            return
        }
        sendChanges(mailingAddress)
    }

    /**
     * Street lines, city, state and zip come from mailingAddress, which may be the address chosen
     * in the validation dialog rather than what was typed. Country, phones, name, email and About
     * Me are read from the fields. An empty alternate phone is sent as ten zeros, and the request
     * uses the pidm from SessionManager.
     */
    private fun sendChanges(mailingAddress: Fields) {
        val alternatePhone: String =
            if (etStudentProfileEditAltPhone.text.toString() == "") "0000000000" else etStudentProfileEditAltPhone.text.toString()
        val alternateEmail =
            if (etStudentProfileEditAltEmail.text.toString() == "") mStudentProfileEntity!!.wguEmail else etStudentProfileEditAltEmail.text.toString()
        val studentProfileDTO = UpdateProfileDTO(
            mStudentProfileEntity!!.pidm.toString(),
            etStudentProfileEditPhone.text.toString(),
            etStudentProfileEditPrefferedName.text.toString(),
            alternatePhone,
            mailingAddress.line1,
            mailingAddress.line2,
            mailingAddress.city,
            mailingAddress.state,
            etStudentProfileEditCountry.text.toString(),
            alternateEmail,
            etStudentProfileEditAboutMe.text.toString(),
            mailingAddress.zipCode,
            mStudentProfileEntity!!.timezone,
            ArrayList()
        )
        showLoadingDialog(
            this.getString(R.string.global_profile),
            getString(R.string.global_updating),
            false
        )
        // The three settings flags are cleared whenever a response arrives while the fragment is
        // alive, whether or not the update succeeded. On success the DTO is stored through the
        // view model, the change flag is reset and the screen closes; on error the user stays on
        // the form with a toast.
        ProfileFacadeV2.putUpdatedStudentProfile(SessionManager.getPidm(), studentProfileDTO) { _, error ->
            if (isAlive()) {
                SettingsManager.instance(requireContext())
                    .setFlag(SettingsFlags.LOAD_SOCIAL_LINKS_FRAGMENTS_FIRST, false)
                SettingsManager.instance(requireContext())
                    .setFlag(SettingsFlags.LOAD_PRIVACY_SETTINGS_FRAGMENTS_FIRST, false)
                SettingsManager.instance(requireContext())
                    .setFlag(SettingsFlags.LOAD_NOTIFICATION_DELIVERY_FRAGMENT_FIRST, false)
                if (error == null) {
                    moreViewModel.insertStudentProfile(studentProfileDTO)
                    isAddressChange = false
                    dismissLoadingDialog()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    Toast.makeText(
                        this@FragmentStudentProfileInfoEdit.context,
                        R.string.toast_web_error_try_again,
                        Toast.LENGTH_LONG
                    ).show()
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * Copies only street lines, state, city and zip into the address; country is not part of it.
     */
    private fun loadStudentAddress(): Fields {
        val mailingAddress = Fields()

        mailingAddress.line1 = etStudentProfileEditStreet1.text.toString()
        mailingAddress.line2 = etStudentProfileEditStreet2.text.toString()
        mailingAddress.state = etStudentProfileEditState.text.toString()
        mailingAddress.city = etStudentProfileEditCity.text.toString()
        mailingAddress.zipCode = etStudentProfileEditZip.text.toString()
        return mailingAddress
    }

    companion object {
        private const val TAG = "FragmentStudentProfileInfoEdit"
        /**
         * Shared by setTargetFragment in reviewAddress and the matching branch in
         * onActivityResult; both must use the same value.
         */
        private const val MAILING_ADDRESS_REQUEST_CODE: Int = 1
    }
}
