/*
 * Registered on an ActivityResultHandler before the crop screen opens. On the crop result it
 * unregisters itself, then passes the cropped image's Uri and the pidm to
 * ProfileFacadeV2.uploadProfilePhoto, whose answer reaches the callback.
 */
package edu.welvedor.students.android.model.facade

import android.content.Intent
import com.soundcloud.android.crop.Crop
import edu.welvedor.students.android.controllers.activities.ActivityResultHandler
import edu.welvedor.students.android.utility.threading.Callback

/**
 * Takes the square crop of the new profile photo and uploads it for the student.
 */
class CropResultListener(
    private val activity: ActivityResultHandler,
    private val pidm: String,
    private val callback: Callback<Boolean>
) : ActivityResultHandler.ActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        // Results for other request codes are left to other listeners, and this one stays
        // registered.
        if (requestCode != Crop.REQUEST_CROP) return
        activity.removeActivityResultListener(this)
        // A null result uploads nothing and the callback is never called.
        if (result != null) {
            ProfileFacadeV2.uploadProfilePhoto(pidm, Crop.getOutput(result), callback)
        }
    }
}
