/*
 * Shows the outcome of a capture as a dialog on the activity that ActivityTracker reports as
 * current. Failure builds a new dialog from CaptureDialogFactory, while success reuses the
 * progress dialog held by FloatingListenerButton and swaps its layout on the UI thread. Every way
 * a dialog closes here goes through FloatingListenerButton.clearDialogFragment().
 */
package sdk.pendo.io.capture

import android.os.Handler
import android.view.View
import android.widget.ImageView
import sdk.pendo.io.R
import sdk.pendo.io.dialog.CaptureDialogFactory
import sdk.pendo.io.dialog.CaptureDialogFragment
import sdk.pendo.io.tracking.ActivityTracker
import sdk.pendo.io.views.listener.FloatingListenerButton

class CaptureDialogController {

    /**
     * Delay before the success dialog is cleared on its own: 5000 ms, or 5 seconds.
     */
    private val delayMillis = 5000
    private val tag = "error"

    fun showCaptureFail() {
        // Clears any dialog already held before the failure dialog is built.
        FloatingListenerButton.clearDialogFragment()
        val captureDialogFragment = CaptureDialogFactory.create(R.layout.pnd_capture_fail, R.id.imageViewFail)

        // With no current activity the method returns and no failure dialog is shown.
        val fragmentManager = ActivityTracker.getInstance()?.getCurrentActivity()?.fragmentManager ?: return
        captureDialogFragment.show(fragmentManager, tag)
    }

    fun showCaptureSuccessOnUiThread() {
        val context = ActivityTracker.getInstance().getCurrentActivity()

        // With no activity there is no UI thread to post to, so the progress dialog is cleared
        // instead of being turned into a success dialog.
        if (context == null) {
            FloatingListenerButton.clearDialogFragment()
            return
        }

        // Read before posting, so the posted block works on the dialog held at this moment.
        val captureDialogFragment = FloatingListenerButton.getProgressDialog()

        context.runOnUiThread {
            showCaptureSuccess(captureDialogFragment, this)
        }
    }

    companion object {

        // Swaps the shown progress dialog to the success layout; it closes after a delay or on tap.
        private fun showCaptureSuccess(captureDialogFragment: CaptureDialogFragment?, captureDialogController: CaptureDialogController) {
            if (captureDialogFragment != null) {
                val dialog = captureDialogFragment.dialog

                // Only a dialog that is still showing is changed; otherwise no layout swap, timer
                // or click listener is set up.
                if (dialog != null && dialog.isShowing) {
                    val shownDialog = captureDialogFragment.dialog
                    shownDialog.setContentView(R.layout.pnd_capture_successful)

                    // Handler() binds to the calling thread's looper, which is the UI thread
                    // because this runs inside runOnUiThread.
                    Handler().postDelayed({
                        closeDialog()
                    }, captureDialogController.delayMillis.toLong())

                    val imageView = shownDialog.findViewById<ImageView>(R.id.imageViewSuccess)
                    // The listener goes on the image's parent, so a tap anywhere in that container
                    // clears the dialog.
                    val view = imageView.parent as View
                    view.setOnClickListener { onSuccessClick(it) }

                    shownDialog.show()
                }
            }
        }

        private fun onSuccessClick(view: View) {
            FloatingListenerButton.clearDialogFragment()
        }

        private fun closeDialog() {
            FloatingListenerButton.clearDialogFragment()
        }
    }

}
