/*
 * Launches the three profile-picture actions chosen from the bottom sheet. All three use
 * ProfileImageResultListener.CAMERA_REQUEST_CODE, so that listener tells them apart only by the
 * returned data. A camera capture writes into temp.jpg in the pictures folder, a gallery pick
 * returns a content URI, and a removal is marked by the remove_image extra.
 */
package edu.welvedor.students.android.model.facade

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import edu.welvedor.students.android.controllers.activities.ActivityResultHandler
import edu.welvedor.students.android.controllers.activities.RemoveProfileImageActivity
import edu.welvedor.students.android.controllers.fragments.ProfilePicBottomSheetDialogFragment
import edu.welvedor.students.android.legacy.util.WGUtils

import java.io.File

class ProfilePicClickListener(private val activity: ActivityResultHandler) :
    ProfilePicBottomSheetDialogFragment.ClickListener {
    /**
     * On camera click triggers camera intent
     */
    override fun onCameraClick() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val f = File(WGUtils.getStorageFolder(Environment.DIRECTORY_PICTURES), "temp.jpg")
        // An existing temp.jpg is kept, and the camera overwrites its contents.
        f.createNewFile()
        val photoURI = FileProvider.getUriForFile(
            activity,
            "edu.welvedor.students.android.provider",
            f
        )
        // The capture is written to this URI, which is why the result listener falls back to
        // temp.jpg when no URI comes back.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        activity.startActivityForResult(
            takePictureIntent,
            ProfileImageResultListener.CAMERA_REQUEST_CODE
        )

    }

    /**
     * On photo click triggers photo intent
     */
    override fun onPhotoClick() {
        val selectImageIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Returns the picked image's URI as data.data, which goes straight to the crop step.
        activity.startActivityForResult(
            selectImageIntent,
            ProfileImageResultListener.CAMERA_REQUEST_CODE
        )
    }

    /**
     * On delete click triggers delete activity
     */
    override fun onDeleteClick() {
        val removeProfileImageIntent = Intent(activity, RemoveProfileImageActivity::class.java)
        // Shares the request code with the other actions, so removal is recognized by the extra
        // rather than by the code.
        activity.startActivityForResult(removeProfileImageIntent, ProfileImageResultListener.CAMERA_REQUEST_CODE)
    }
}
