/*
 * Shows the intake screen in Compose and, each time the activity becomes visible, asks the view
 * model whether the session token has expired and, if so, restarts the app at the login screen in
 * a fresh task. The screen receives its portal-button action as a lambda that opens a web view on
 * a fixed address.
 */
package edu.welvedor.students.mvvm.intake

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.mvvm.login.ActivityLogin

@AndroidEntryPoint
class IntakeActivity : Hilt_IntakeActivity() {

    private val intakeViewModel: IntakeViewModel by viewModels()

    /**
     * Held as a field and passed down so the composable can open the portal without needing its
     * own Context.
     */
    val onGotToStudentPortalClicked: () -> Unit = {
        WebViewComponentActivity.startForUrl(
            this,
            "https://portal.example/"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intake_actvitiy)

        setContent {
            MobileAndroidTheme {
                IntakeScreen(onGotToStudentPortalClicked)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Checked in onStart rather than onCreate so the check runs again whenever the user
        // returns to this activity.
        if (intakeViewModel.hasTokenExpired()) {
            val intent = Intent(this, ActivityLogin::class.java)
            // CLEAR_TASK together with NEW_TASK removes the current task, so Back from login
            // cannot return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }
}
