/*
 * Graduation screen that shows the signed-in student's name and program, plays an owl animation,
 * and offers sign-out, sharing and a link to the alumni center. Sharing first captures the
 * screenShotArea view as a bitmap. It then asks for storage permission, and only if that is
 * granted does it write a PNG, wrap it in a FileProvider URI, grant read access to each app that
 * can receive the share, and open a chooser.
 */
package edu.welvedor.students.android.controllers.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.airbnb.lottie.LottieAnimationView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.permissions.PermissionsHelper
import edu.welvedor.students.android.utility.session.SessionManager
import java.io.File
import java.io.FileOutputStream

class ActivityGraduatedStudent : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_acitivity_graduated_student)

        val tvStudentName = findViewById<TextView>(R.id.tvStudentName)
        val tvGraduatingDegree = findViewById<TextView>(R.id.tvGraduatingDegree)
        val tvSignout = findViewById<TextView>(R.id.tvSignout)
        val lottieOwl = findViewById<LottieAnimationView>(R.id.lottieOwl)
        val tvShare = findViewById<ImageView>(R.id.ivShare)
        val tvVisitAlumniCenter = findViewById<TextView>(R.id.tvVisitAlumniCenter)

        // With no profile, the name and degree views keep their layout text.
        val student = SessionManager.getStudentProfileEntity()
        student?.let {
            var name = student.firstName + " " + student.lastName
            // A preferred name replaces only the first name: first "Ann", last "Lee", preferred
            // "Annie" gives "Annie Lee", while a null or empty preferred name gives "Ann Lee".
            name = if (student.preferredName.isNullOrEmpty())
                name
            else
                student.preferredName + " " + student.lastName
            tvStudentName.text = name
            tvGraduatingDegree.text = student.program
        }

        tvSignout.setOnClickListener {
            // The argument asks endSession to route to the login screen once the session ends.
            SessionManager.endSession(shouldRouteToLogin = true)
        }

        lottieOwl.visibility = View.VISIBLE
        lottieOwl.playAnimation()
        // Each tap restarts the animation.
        lottieOwl.setOnClickListener {
            lottieOwl.playAnimation()
        }

        tvShare.setOnClickListener {
            EventLogger.logEvent("Sharing Clbrtn")
            takeScreenshot()
        }

        tvVisitAlumniCenter.setOnClickListener {
            EventLogger.alumniCenterLinkClicked("Alumni Center")
            startActivity(Intent(this, ActivityAlumniCenter::class.java))
        }

    }

    /*
     * Format and save the screenshot to the device, then open the dialog to post/share
     */
    private fun takeScreenshot() {
        // The bitmap is captured before the permission prompt appears, so it shows the screen as
        // it was when Share was tapped.
        val bitmap = getScreenBitmap()
        // The file name is fixed, so each share overwrites the previous image.
        val localFile = File(WGUtils.getStorageFolder(Environment.DIRECTORY_PICTURES), "graduation_page.png")
        // The PNG is written and shared only inside the callback, and only when permission is
        // granted.
        PermissionsHelper.obtainPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this,
            getString(R.string.file_system_access_required)) { granted ->
                if (granted) {
                    // Returns false if the file already exists; the stream opened next truncates
                    // it either way.
                    localFile.createNewFile()
                    FileOutputStream(localFile).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                    }
                    // The authority has to match a FileProvider declared as the package name plus
                    // ".provider", or getUriForFile throws IllegalArgumentException.
                    val contentUri = FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", localFile)
                    // Create the sharing activity intent
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, contentUri)
                        type = "image/*"
                    }
                    val chooserTitle = getString(R.string.share_image)
                    val chosenIntent = Intent.createChooser(shareIntent, chooserTitle)
                    // Each package that can handle the chooser intent gets read permission on the
                    // URI, so whichever app the user picks can open the image.
                    val resInfoList = packageManager.queryIntentActivities(chosenIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        grantUriPermission(packageName, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivity(chosenIntent)
                }
        }
    }

    /*
     * Capture the current screen state and return as a bitmap
     */
    private fun getScreenBitmap(): Bitmap {
        val areaToShare = findViewById<View>(R.id.screenShotArea)
        // Enabling the drawing cache renders the view into a bitmap. createBitmap copies that
        // bitmap, so the copy stays valid after the cache is disabled and released.
        areaToShare.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(areaToShare.drawingCache)
        areaToShare.isDrawingCacheEnabled = false
        return bitmap
    }
}
