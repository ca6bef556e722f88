/*
 * Handles the result of a profile-picture request and either crops a new image or uploads the
 * default avatar. A picked or captured image goes into a square crop, with a CropResultListener
 * registered to receive the crop result. A result carrying the remove_image extra instead writes
 * the default avatar drawable into temp.jpg and uploads it through ProfileFacadeV2. When a camera
 * capture returns no URI, temp.jpg is read from the pictures folder, its EXIF rotation is applied
 * to the pixels, and it is rewritten before cropping.
 */
package edu.welvedor.students.android.model.facade

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.soundcloud.android.crop.Crop

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityResultHandler
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.threading.Callback

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * pidm and callback are passed on unchanged, either to the CropResultListener or to the avatar
 * upload.
 */
class ProfileImageResultListener(
    private val activity: ActivityResultHandler,
    private val pidm: String,
    private val callback: Callback<Boolean>
) : ActivityResultHandler.ActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Removes itself before looking at the result, so an instance handles exactly one result
        // and each new request needs a fresh listener.
        activity.removeActivityResultListener(this)

        // Cancelled or failed results stop here with the listener already removed, and callback is
        // not invoked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Any OK result without the remove_image extra is treated as a new image, including a
        // camera capture whose data is null.
        if (data == null || !data.hasExtra(Keys.EXTRA)) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // Registered before Crop starts, so the crop activity's result is delivered to
                // CropResultListener with the same pidm and callback.
                val cropListener = CropResultListener(activity, pidm, callback)
                activity.addActivityResultListener(cropListener)
                var source: Uri? = null
                if (data != null) {
                    source = data.data
                }
                val dest = Uri.fromFile(File(activity.cacheDir, "cropped"))
                // No returned URI means the image is read from the temp.jpg file that the capture
                // intent wrote to.
                if (source == null) {
                    // Falls back to the camera's temp.jpg in the pictures folder
                    var storageFolder = File(
                        WGUtils.getStorageFolder(
                            Environment.DIRECTORY_PICTURES
                        ).toString()
                    )
                    // If temp.jpg is found, storageFolder is rebound from the folder to that file,
                    // and the later steps read and write it.
                    for (file in storageFolder.listFiles()) {
                        if (file.name == "temp.jpg") {
                            storageFolder = file
                            break
                        }
                    }
                    if (storageFolder.exists()) {
                        try {
                            var rotatedBitmap: Bitmap
                            val ei = ExifInterface(storageFolder.absolutePath)
                            rotatedBitmap = BitmapFactory.decodeFile(storageFolder.absolutePath)
                            val orientation =
                                ei.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL
                                )
                            var rotate = 0
                            // For example, ORIENTATION_ROTATE_90 gives 90; normal, undefined and
                            // mirrored values leave rotate at 0 and skip the rotation step.
                            when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                            }
                            if (rotate != 0) {
                                val matrix =
                                    Matrix()
                                matrix.postRotate(rotate.toFloat())
                                // For 90 or 270 degrees the width and height swap, so a 4000x3000
                                // capture becomes 3000x4000.
                                rotatedBitmap = Bitmap.createBitmap(
                                    rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height,
                                    matrix, true
                                )
                            }
                            // Overwrites temp.jpg in place at JPEG quality 100, so the crop
                            // receives pixels that are already upright.
                            val stream =
                                BufferedOutputStream(FileOutputStream(storageFolder))
                            rotatedBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                100,
                                stream
                            )
                            stream.close()
                            // Uses the same provider authority as ProfilePicClickListener, so both
                            // name temp.jpg through one FileProvider.
                            val inputUri = FileProvider.getUriForFile(
                                activity,
                                "edu.welvedor.students.android.provider",
                                storageFolder
                            )
                            Crop.of(inputUri, dest).asSquare().start(activity)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            // Unregisters the crop listener because no crop was started, so it
                            // cannot consume a later unrelated result; callback is not invoked.
                            activity.removeActivityResultListener(cropListener)
                        }
                    }
                } else {
                    // A gallery pick arrives here with its own URI and is cropped as-is, without
                    // any EXIF rotation.
                    Crop.of(source, dest).asSquare().start(activity)
                }
            }
        } else {
            // Removing the image uploads the default avatar instead
            try {
                // The removal path reuses temp.jpg, overwriting any earlier capture with the
                // placeholder.
                val f = File(WGUtils.getStorageFolder(Environment.DIRECTORY_PICTURES), "temp.jpg")
                f.createNewFile()
                val uri = FileProvider.getUriForFile(
                    activity, "edu.welvedor.students.android.provider", f
                )
                val placeholder = BitmapFactory.decodeResource(
                    activity.resources, R.drawable.default_photo_avatar
                )
                val stream = BufferedOutputStream(FileOutputStream(f))
                // Copies the whole placeholder at its original size; no scaling happens despite
                // the variable name.
                val resized = Bitmap.createBitmap(
                    placeholder, 0, 0, placeholder.width, placeholder.height
                )
                resized.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.close()
                // The content URI of the rewritten temp.jpg is uploaded, and callback is handed to
                // the upload.
                ProfileFacadeV2.uploadProfilePhoto(pidm, uri, callback)
            } catch (e: Exception) {
                // Failures are only printed, so callback is not invoked for them.
                e.printStackTrace()
            }
        }
    }

    interface Keys {
        companion object {
            /**
             * The presence of this extra, not its value, selects the removal branch.
             */
            const val EXTRA = "remove_image"
        }
    }

    companion object {
        /**
         * Shared by all three actions in ProfilePicClickListener.
         */
        const val CAMERA_REQUEST_CODE = 2987
    }

}
