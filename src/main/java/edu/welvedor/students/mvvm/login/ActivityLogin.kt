/*
 * Hosts the login flow: it inflates a view binding, then hands the screen to a Compose navigation
 * graph that gets the shared LoginViewModel and callbacks for the forgot-password page, the
 * forgot-username page and closing. After the UI is set, it starts collecting the view model's
 * activityLoginState and only then calls eventCheckLoginState. Each logged-in state opens the
 * matching student, graduated or intake activity and finishes this one. A Fail state instead shows
 * an error dialog carrying the state's message.
 */
package edu.welvedor.students.mvvm.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityGraduatedStudent
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.databinding.ActivityLoginBinding
import edu.welvedor.students.android.network.services.GeneralService
import edu.welvedor.students.mvvm.intake.IntakeActivity
import edu.welvedor.students.mvvm.login.viewmodel.LoginViewModel
import edu.welvedor.students.mvvm.utils.LoginState
import edu.welvedor.students.mvvm.utils.WGUNavigation
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ActivityLogin : Hilt_ActivityLogin() {

    /**
     * Assigned first thing in onCreate, before collection starts, because the Fail branch reads
     * from it.
     */
    lateinit var activityLoginBinding: ActivityLoginBinding

    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Used only for debug output; the safe calls print null when the intent or its extras are
        // missing.
        val extras = intent?.extras
        Timber.tag("ActivityLogin.onCreate").d("Check: ${extras?.getString("from")}")
        Timber.tag("ActivityLogin.onCreate").d("Check: ${extras?.keySet()?.joinToString(" ")}")

        activityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(activityLoginBinding.root)

        UXCam.tagScreenName("ActivityLogin")

        // setContent replaces the bound layout as the window content, so the binding stays only as
        // an object held in the field.
        setContent {
            val controller = rememberNavController()
            // The lambdas are positional: forgot-password page, then forgot-username page, then
            // finishing this activity.
            WGUNavigation(controller,
                loginViewModel,
                { goToForgotPasswordPage() },
                { goToForgotUsernamePage() },
                { finish() })
        }

        observerLoginState()
        loginViewModel.eventCheckLoginState()
    }

    private fun observerLoginState() {
        lifecycleScope.launch {
            // With CREATED, collection keeps running while the activity is stopped in the
            // background and ends only when it is destroyed, so a state can start navigation or
            // show a dialog even when the screen is not visible.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loginViewModel.activityLoginState.collect { state ->
                    Timber.tag("ActivityLogin.observerLoginState").d("Auth Session received state$state")

                    when (state) {
                        LoginState.Initial -> {
                            Timber.tag("ActivityLogin.observerLoginState").d("Nothing to do here")
                        }

                        LoginState.LoggedInAsActiveStudent -> {
                            startStudentActivity()
                        }

                        LoginState.LoggedInAsGraduatedStudent -> {
                            startGraduatedStudentActivity()
                        }

                        LoginState.LoggedInAsIntakeStudent -> {
                            startIntakeActivity()
                        }

                        is LoginState.Fail -> {
                            // show dialog
                            val alertDialog = activityLoginBinding.alertDialog

                            val alertDialogBuilder =
                                AlertDialog.Builder(this@ActivityLogin).apply {
                                    // Because it is not cancelable, back presses and outside
                                    // touches leave it open; only the OK button dismisses it.
                                    setMessage(state.errorMessage).setCancelable(false)
                                        .setPositiveButton(R.string.okay) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                }

                            val dialog = alertDialogBuilder.create()
                            // The title is set on the built dialog, not on the builder.
                            dialog.setTitle(R.string.wgu_error)
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Read from the current intent on each access; null when the launch carried no data Uri.
     */
    private val uriPath: Uri? get() = intent.data

    private fun startStudentActivity() {
        val intent = Intent().apply {
            setClass(
                this@ActivityLogin,
                HomeActivity::class.java
            )
            // Clearing the task makes HomeActivity its root, so back does not return to login or
            // to earlier screens.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The deep-link Uri, which may be null, is handed on under "uriPathValue".
            putExtra("uriPathValue", uriPath)
        }
        // With launch_mode true, nothing is started and this activity only finishes, returning to
        // whatever launched it.
        if (!this@ActivityLogin.intent.getBooleanExtra("launch_mode", false)) {
            // Logged at WARN, a priority TelemetryTree accepts.
            Timber.w("startStudentActivity() -> startActivity")
            startActivity(intent)
        }
        finish()
    }

    private fun startGraduatedStudentActivity() {
        val intent = Intent().apply {
            setClass(
                this@ActivityLogin,
                ActivityGraduatedStudent::class.java
            )
        }
        // Unlike the student path, no task flags are set and no deep-link Uri is passed; only this
        // activity is finished.
        startActivity(intent)
        finish()
    }

    private fun startIntakeActivity() {
        val intent = Intent().apply {
            setClass(
                this@ActivityLogin,
                IntakeActivity::class.java
            )
        }
        startActivity(intent)
        finish()
    }

    internal fun goToForgotUsernamePage() {
        // Opens the page in any app that handles ACTION_VIEW; with no such app, startActivity
        // throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GeneralService.URL_FORGOT_USER_IIQ)))
    }

    internal fun goToForgotPasswordPage() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GeneralService.URL_FORGOT_PASSWORD_IIQ)))
    }

}
