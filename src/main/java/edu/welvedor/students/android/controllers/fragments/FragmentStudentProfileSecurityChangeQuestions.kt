/*
 * Shows a student's three security questions and answers read-only, and lets the student choose
 * other questions and answers and send them back. On view creation it loads the question list for
 * the session's pidm, puts one shared adapter into all three spinners, and presets each spinner
 * and answer field from the first three entries that already carry an answer. The options menu
 * swaps between an edit item, which enables the fields, and a save item, which checks that every
 * answer is filled and that the three questions differ before storing the answers on the shared
 * entities and sending them. Spinner selection and saving both find entities by matching the
 * selected question text.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle

import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.profile.SecurityQuestionsEntity
import edu.welvedor.students.android.model.facade.StudentSecurityFacadeV2
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.customviews.ViewManagerTools

/**
 * Acts as key listener for its own answer fields and as item-selected listener for its own
 * spinners, so both callbacks dispatch on which view fired.
 */
class FragmentStudentProfileSecurityChangeQuestions : SheetFragment(), View.OnKeyListener,
    AdapterView.OnItemSelectedListener {

    /**
     * This is integer division of densityDpi by 160, so fractional densities truncate, with a
     * floor of 1. For example, 480 dpi gives 3 and 240 dpi gives 1.
     */
    private val pixelDensity: Int by lazy {
        (requireContext().resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT).coerceAtLeast(1)
    }

    private lateinit var etSecurityAnswer1: EditText
    private lateinit var etSecurityAnswer2: EditText
    private lateinit var etSecurityAnswer3: EditText

    private lateinit var spinnerSecurityQuestion1: Spinner
    private lateinit var spinnerSecurityQuestion2: Spinner
    private lateinit var spinnerSecurityQuestion3: Spinner

    private lateinit var tvSecurityQuestion1Label: TextView
    private lateinit var tvSecurityQuestion2Label: TextView
    private lateinit var tvSecurityQuestion3Label: TextView

    /**
     * Set only in onCreateMenu; toggleMenuSaveEdit reads it and is reached only from menu item
     * clicks, so the menu exists by then.
     */
    private lateinit var mMenu: Menu

    /**
     * One field serves both the load and the update dialog; each showProgressDialog call replaces
     * the reference, and each server callback dismisses whatever it holds then.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Backs the spinners' adapter and getQuestion1..3; it is replaced only on an error-free,
     * non-empty load, and saving sets the answer on its entities in place.
     */
    private val securityQuestions = mutableListOf<SecurityQuestionsEntity>()

    override fun getToolbarTitle(): String {
        return getString(R.string.change_sec_quest_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(R.string.change_sec_quest_fragment)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_change_security_questions
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        initViews(view)
        makeADACompatible()

        EventLogger.logEvent("Change Security Questions")

        // Fields and spinners stay read-only until the edit menu item is chosen.
        toggleAnswerEditEnabled(false)
        // Comes after initViews because the load result is written into the bound views.
        requestSecurityQuestionsFromServer()
    }

    private fun initViews(view: View) {
        etSecurityAnswer1 = view.findViewById(R.id.etSecurityAnswer1)
        etSecurityAnswer2 = view.findViewById(R.id.etSecurityAnswer2)
        etSecurityAnswer3 = view.findViewById(R.id.etSecurityAnswer3)

        spinnerSecurityQuestion1 = view.findViewById(R.id.spinnerSecurityQuestion1)
        spinnerSecurityQuestion2 = view.findViewById(R.id.spinnerSecurityQuestion2)
        spinnerSecurityQuestion3 = view.findViewById(R.id.spinnerSecurityQuestion3)

        tvSecurityQuestion1Label = view.findViewById(R.id.tvSecurityQuestion1Label)
        tvSecurityQuestion2Label = view.findViewById(R.id.tvSecurityQuestion2Label)
        tvSecurityQuestion3Label = view.findViewById(R.id.tvSecurityQuestion3Label)

        spinnerSecurityQuestion1.onItemSelectedListener = this
        spinnerSecurityQuestion2.onItemSelectedListener = this
        spinnerSecurityQuestion3.onItemSelectedListener = this
    }

    /**
     * Registered with viewLifecycleOwner at RESUMED, so the items show only while the view is
     * resumed and the provider is removed when the view is destroyed.
     */
    private fun setupMenu() {
        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    mMenu = menu
                    menuInflater.inflate(R.menu.menu_edit_security_questions, menu)
                }

                override fun onPrepareMenu(menu: Menu) {
                }

                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.id_edit_security_question -> {
                            toggleAnswerEditEnabled(true)
                            toggleMenuSaveEdit()
                        }
                        // Saving is refused with a toast if any answer field is empty; text made
                        // only of spaces counts as filled.
                        R.id.id_save_security_question -> if (isAnyAnswerEmpty()) {
                            Toast.makeText(
                                context,
                                R.string.answer_all_sec_questions,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Once both checks pass, the menu flips back to edit and the fields
                            // lock before the server replies.
                            if (areQuestionsUnique) {
                                toggleMenuSaveEdit()
                                toggleAnswerEditEnabled(false)
                                sendSecurityQuestionUpdateToServer()
                            } else showGenericDialog(R.string.security_questions_are_not_unique_dialog_message)

                        }
                    }
                    // Every item, including unknown ids, is reported as handled.
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    /**
     * Moves focus with the d-pad: down goes from an answer field to the next question's label, and
     * up goes to that field's own spinner. The third field has no down target.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (v) {
                etSecurityAnswer1 -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) tvSecurityQuestion2Label.requestFocus()
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) spinnerSecurityQuestion1.requestFocus()
                }
                etSecurityAnswer2 -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) tvSecurityQuestion3Label.requestFocus()
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) spinnerSecurityQuestion2.requestFocus()
                }
                etSecurityAnswer3 -> {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) spinnerSecurityQuestion3.requestFocus()
                }
                else -> return true
            }
        } else {
            // Every event that is not a key-down is reported as consumed, as are key-downs on any
            // view other than the three answer fields.
            return true
        }
        // Key-downs on answer fields return false, so default key handling still runs after the
        // focus request.
        return false
    }

    /**
     * Runs when a spinner's selection changes and loads the matching entity's stored answer into
     * that spinner's field, or blank if it has none.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent) {
            spinnerSecurityQuestion1 -> {
                val question = getQuestion1()
                etSecurityAnswer1.setText(question.answer ?: "")
            }
            spinnerSecurityQuestion2 -> {
                val question = getQuestion2()
                etSecurityAnswer2.setText(question.answer ?: "")
            }
            spinnerSecurityQuestion3 -> {
                val question = getQuestion3()
                etSecurityAnswer3.setText(question.answer ?: "")
            }
        }
        // Adds bottom padding to the selected item view when its height divided by pixelDensity
        // exceeds 60. At density 3, a 210 px view gives 70 and 24 px of padding, while 150 px
        // gives 50 and none.
        view?.setPadding(0, 0, 0, (view.getHeight() / pixelDensity > 60).let { if (it) 8 * pixelDensity else 0 })
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        Log.d(TAG, "Nothing selected")
    }

    /**
     * Reads the current mode from the edit item's visibility, which shareItem holds, and shows
     * exactly one of the two items; both ids must exist in menu_edit_security_questions.
     */
    private fun toggleMenuSaveEdit() {
        val shareItem = mMenu.findItem(R.id.id_edit_security_question)
        val saveItem = mMenu.findItem(R.id.id_save_security_question)
        if (shareItem.isVisible) {
            shareItem.setVisible(false)
            saveItem.setVisible(true)
        } else {
            shareItem.setVisible(true)
            saveItem.setVisible(false)
        }
    }

    /**
     * Spinners are toggled together with the fields, so questions can be changed only in edit
     * mode.
     */
    private fun toggleAnswerEditEnabled(enable: Boolean) {
        etSecurityAnswer1.isEnabled = enable
        etSecurityAnswer2.isEnabled = enable
        etSecurityAnswer3.isEnabled = enable

        spinnerSecurityQuestion1.isEnabled = enable
        spinnerSecurityQuestion2.isEnabled = enable
        spinnerSecurityQuestion3.isEnabled = enable
    }

    private fun sendSecurityQuestionUpdateToServer() {
        showProgressDialog(R.string.updating, R.string.updating_security_questions)

        // apply changes the entity held in securityQuestions itself, so the typed answer is stored
        // locally before the server replies and appears again whenever that question is selected.
        val question1 = getQuestion1().apply { answer = etSecurityAnswer1.text.toString() }
        val question2 = getQuestion2().apply { answer = etSecurityAnswer2.text.toString() }
        val question3 = getQuestion3().apply { answer = etSecurityAnswer3.text.toString() }

        val allTheQuestions: MutableList<SecurityQuestionsEntity> =
            mutableListOf(question1, question2, question3)

        try {
            val securityFacadeV2 = StudentSecurityFacadeV2
            // The callback dismisses the progress dialog and picks the success or the error
            // message only by whether serviceError is null.
            securityFacadeV2.updateSecurityQuestions(
                SessionManager.getPidm(),
                allTheQuestions
            ) { _, serviceError ->
                progressDialog?.dismiss()
                if (serviceError != null) showGenericDialog(R.string.security_question_error_dialog_message)
                else showGenericDialog(R.string.security_question_update_succes_dialog_message)
            }
        } catch (exception: java.lang.Exception) {
            // Exceptions thrown by the call are only printed; the user sees no message.
            exception.printStackTrace()
        }
    }

    /**
     * Must run after initViews because it touches every bound view; giving the answer fields this
     * fragment as key listener is what routes their keys to onKey.
     */
    private fun makeADACompatible() {
        ViewManagerTools.initKeyBoardSelectableDefaultBackground(
            spinnerSecurityQuestion1,
            spinnerSecurityQuestion2,
            spinnerSecurityQuestion3,
            etSecurityAnswer1,
            etSecurityAnswer2,
            etSecurityAnswer3
        )

        ViewManagerTools.initKeyBoardSelectable(
            tvSecurityQuestion1Label,
            tvSecurityQuestion2Label,
            tvSecurityQuestion3Label
        )

        etSecurityAnswer1.setOnKeyListener(this)
        etSecurityAnswer2.setOnKeyListener(this)
        etSecurityAnswer3.setOnKeyListener(this)
    }

    /**
     * True when at least one of the three fields has zero length; the double negation reduces to
     * that.
     */
    private fun isAnyAnswerEmpty(): Boolean {
        return !(!etSecurityAnswer1.text.toString().isEmpty() && !etSecurityAnswer2.text.toString()
            .isEmpty() && !etSecurityAnswer3.text.toString().isEmpty())
    }

    /**
     * Compares the three selected items pairwise with equals and is false if any two spinners show
     * the same question text; it is recomputed on every read.
     */
    private val areQuestionsUnique: Boolean
        get() = !(spinnerSecurityQuestion1.selectedItem == spinnerSecurityQuestion2.selectedItem || spinnerSecurityQuestion1.selectedItem == spinnerSecurityQuestion3.selectedItem
                || spinnerSecurityQuestion2.selectedItem == spinnerSecurityQuestion3.selectedItem)

    /**
     * Shows the message with an empty title and one OK button that only closes the dialog.
     */
    private fun showGenericDialog(stringResId: Int) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle("")
            setMessage(getString(stringResId))
            setPositiveButton(R.string.global_ok, null)
            show()
        }
    }

    /**
     * Keeps the new dialog in progressDialog so the server callbacks can dismiss it.
     */
    private fun showProgressDialog(title: Int, message: Int) {
        progressDialog = ProgressDialog(requireActivity()).apply {
            setTitle(getString(title))
            setMessage(getString(message))
            show()
        }
    }

    private fun requestSecurityQuestionsFromServer() {
        showProgressDialog(R.string.loading_message, R.string.loading_security_questions)

        try {
            val securityFacadeV2 = StudentSecurityFacadeV2
            securityFacadeV2.getSecurityQuestions(
                SessionManager.getPidm()
            ) { securityQuestions1, securityQuestionsError ->
                if (securityQuestionsError == null && securityQuestions1 != null && !securityQuestions1.isEmpty()) {
                    progressDialog?.dismiss()
                    securityQuestions.clear()
                    securityQuestions.addAll(securityQuestions1)
                    populateQuestionData()
                } else {
                    progressDialog?.dismiss()
                    // context is null if the fragment has been detached when the callback runs,
                    // and then no toast is shown.
                    context?.let {
                        Toast.makeText(
                            it,
                            it.getString(R.string.no_security_questions),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Does nothing when the fragment has no context.
     */
    private fun populateQuestionData() {
        context?.let {
            val questions = securityQuestions.map { it.question }
            // One adapter of question texts is shared by all three spinners, so each spinner
            // offers every question in the order of securityQuestions.
            val dataAdapter = ArrayAdapter(it, R.layout.support_multiline_spinner_dropdown_item, questions)
            dataAdapter.setDropDownViewResource(R.layout.support_multiline_spinner_dropdown_item)
            spinnerSecurityQuestion1.adapter = dataAdapter
            spinnerSecurityQuestion2.adapter = dataAdapter
            spinnerSecurityQuestion3.adapter = dataAdapter
            // Presets spinners from answered entries in list order. With answers on the second,
            // fifth, sixth and eighth entries, spinners 1 to 3 get the second, fifth and sixth
            // questions and the eighth is skipped. A spinner with no answered entry keeps its
            // first item.
            securityQuestions.filter { !it.answer.isNullOrEmpty() }.forEachIndexed { index, securityQuestionsEntity ->
                if (index < 3) {
                    val spinner = when (index) {
                        0 -> {
                            spinnerSecurityQuestion1
                        }
                        1 -> {
                            spinnerSecurityQuestion2
                        }
                        2 -> {
                            spinnerSecurityQuestion3
                        }
                        else -> null
                    }
                    val answerEditText = when (index) {
                        0 -> etSecurityAnswer1
                        1 -> etSecurityAnswer2
                        2 -> etSecurityAnswer3
                        else -> null
                    }
                    // indexOf returns the first matching text, so if two entries share a question
                    // text, the earlier one is selected.
                    spinner?.setSelection(questions.indexOf(securityQuestionsEntity.question))
                    answerEditText?.setText(securityQuestionsEntity.answer)
                }
            }
        }
    }

    /**
     * Each getter returns the first entity whose question equals its spinner's selected text.
     * first throws NoSuchElementException when nothing matches, for example before any question
     * list has loaded.
     */
    private fun getQuestion1() =
        securityQuestions.first { it.question == spinnerSecurityQuestion1.selectedItem.toString() }

    private fun getQuestion2() =
        securityQuestions.first { it.question == spinnerSecurityQuestion2.selectedItem.toString() }

    private fun getQuestion3() =
        securityQuestions.first { it.question == spinnerSecurityQuestion3.selectedItem.toString() }

    companion object {
        private const val TAG = "FragmentStudentProfileSecurityChangeQuestions"
        /**
         * Takes no arguments, because the fragment gets the pidm from SessionManager and its data
         * from the server.
         */
        fun newInstance(): FragmentStudentProfileSecurityChangeQuestions {
            return FragmentStudentProfileSecurityChangeQuestions()
        }
    }
}
