/*
 * Turns an image Uri into JPEG bytes. WGUtils loads the bitmap with a size limit, the bitmap is
 * rotated by the EXIF angle read from the Uri's path, and the result is compressed. A thrown
 * exception, or a null at either step, yields null.
 */
package edu.welvedor.students.mvvm.extensions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import edu.welvedor.students.android.legacy.util.WGUtils
import java.io.ByteArrayOutputStream
import java.io.File

fun Uri.toByteArray(
    maxSize: Int = 256,
    quality: Int = 100
): ByteArray? {
    // The return null calls inside this lambda leave toByteArray directly, while runCatching only
    // catches thrown exceptions.
    return runCatching {
        val injectedBitmap = WGUtils.getBitmap(
            this@toByteArray,
            maxSize,
        ) ?: return null
        val rotatedBitmap = getRotatedBitmap(injectedBitmap, path) ?: return null
        val outputStream = ByteArrayOutputStream()
        outputStream.use { os ->
            val clampedQuality = quality.coerceIn(0, 100)
            rotatedBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                clampedQuality,
                os
            )
            os.toByteArray()
        }.also { rotatedBitmap.recycle() }
    }.getOrNull()
}

// Applies the EXIF rotation of the file at the given path, if any.
private fun getRotatedBitmap(bitmap: Bitmap, path: String?): Bitmap? {
    val degrees = if (path != null) WGUtils.getExifRotation(File(path)) else 0
    // With no rotation the same bitmap comes back, so the recycle after compression frees the
    // loaded bitmap itself.
    if (degrees == 0) return bitmap

    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())

    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
