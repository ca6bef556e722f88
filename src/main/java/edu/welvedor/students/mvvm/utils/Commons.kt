package edu.welvedor.students.mvvm.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import androidx.activity.compose.ManagedActivityResultLauncher
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import timber.log.Timber

class Commons {

    @SuppressLint("NewApi")
    companion object {
        // FileIO Permissions are only needed on versions below Q
        val noPermissionNeeded = android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P

        /**
         *  Estimate size of requested mp3 file based on length in minutes and seconds
         *  Math derives bytes from kilobits, kbps = (bits/second)/1024, and divides resulting bytes by 1024
         */
        fun estimateMP3Size(durationInMinutes: Int, durationInSeconds: Int): Double {
            // 128 / 8 = 16 per second of audio, then divided by 1024. For example, 3 min 30 s
            // gives 210 * 16 = 3360, and 3360 / 1024 ≈ 3.28. Seconds above 59 are simply added.
            val kiloBitsPerSecond = 128
            val bytesPerSecond = kiloBitsPerSecond.div(8)
            val temp = ((durationInMinutes * 60) + durationInSeconds) * bytesPerSecond

            return temp.div(1024.0)
        }

        private fun getAvailableStorageSpace(directory: File): Long {
            return directory.usableSpace
        }

        fun isEnoughSpaceForVideo(directory: File, videoSize: Long): Boolean {
            // usableSpace is in bytes, so videoSize must be in bytes too. Free space exactly equal
            // to the size counts as enough.
            return getAvailableStorageSpace(directory) >= videoSize
        }

        // Method to get or create the directory for storing videos
        fun getVideoStorageDir(context: Context): File? {
            // This is the app-specific external Movies directory, so no storage permission is
            // needed.
            val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "wgu_videos")

            // Returns null only when the directory is missing and mkdirs fails.
            return if (!directory.exists()) {
                if (directory.mkdirs()) {
                    // Directory created successfully
                    directory
                } else {
                    // Directory creation failed
                    null
                }
            } else {
                // Directory already exists
                directory
            }
        }

        fun getUtcTime(): String {
            val dateStringFormat = Constants.ISO_OFFSET_DATE_TIME
            val simpleDateFormat = SimpleDateFormat(dateStringFormat)
            // Formats the current moment in the device's default time zone, with its offset.
            return simpleDateFormat.format(Date())
        }

        /**
         * Converts date string to Date object
         * Expects scheduleDate format to be = yyyy-MM-dd'T'HH:mm:ssX
         **/
        fun getDateFromString(scheduleDate: String?): Date? {
            val dateStringFormat = "yyyy-MM-dd'T'HH:mm:ssX"
            var simpleDateFormat: SimpleDateFormat? = null
            var date: Date? = null

            // Null, blank or unparsable input gives null. Parse errors are logged, not thrown.
            if (!scheduleDate.isNullOrBlank()) {
                try {
                    simpleDateFormat = SimpleDateFormat(dateStringFormat)
                    date = simpleDateFormat.parse(scheduleDate)
                } catch (exception: ParseException) {
                    Timber.e(exception)
                }
            }

            return date
        }

        /**
         * Converts date and time to formatted WGU UTC time string
         * Expects selectedDate format to be = yyyy-MM-dd'T'HH:mm:ss
         * Expects selectedTime format to be = hh:mm a
         **/
        fun getUtcTime(selectedDate: String?, selectedTime: String?): String {
            val dateStringFormat = Constants.ISO_LOCAL_DATE_TIME
            var simpleDateFormat = SimpleDateFormat(dateStringFormat, Locale.getDefault())
            var simpleDate: Date?
            var selectedLocalDate: LocalDate? = null
            val timeStringFormat = Constants.ISO_TIME_AMPM
            var simpleTimeFormat = SimpleDateFormat(timeStringFormat, Locale.getDefault())
            var simpleTime: Date?
            var date: String?

            try {
                // Either value missing gives an empty string, the same result as a parse failure.
                // Callers must check for "".
                if (selectedDate.isNullOrBlank() || selectedTime.isNullOrBlank()) {
                    date = ""
                } else {
                    // Only the calendar date is taken from selectedDate; the time of day comes
                    // from selectedTime.
                    simpleDate = simpleDateFormat.parse(selectedDate)
                    selectedLocalDate = LocalDate(simpleDate)

                    // hh:mm a is parsed with the default locale, so the AM/PM text must match that
                    // locale.
                    simpleTime = simpleTimeFormat.parse(selectedTime)
                    val localTime = LocalTime(simpleTime)

                    // The offset is appended to the format pattern as quoted text (a zero offset
                    // reads "Z", a pattern letter). The wall time is labelled, not converted.
                    val setDateStringFormat = Constants.ISO_LOCAL_DATE_TIME + "'" + WGUTimezone.standardOffset + "'"
                    date = selectedLocalDate.toLocalDateTime(localTime).toString(setDateStringFormat)
                }
            } catch (exception: ParseException) {
                Timber.e(exception)
                date = ""
            }

            return date as String
        }

        /**
         * Launch web view for selected URL
         */
        fun showWebViewComponent(context: Context, selectUrl: String) {
            WebViewComponentActivity.startForUrl(context, selectUrl)
        }
        /**
         * If write storage permission is granted
         * it will execute block otherwise a
         * permission request will be made
         */
        @OptIn(ExperimentalPermissionsApi::class)
        fun requestWriteStoragePermission(
            state: PermissionState,
                                          launcher: ManagedActivityResultLauncher<String, Boolean>,
                                          performActionIfGranted: () -> Unit) {
            if (state.status.isGranted) {
                performActionIfGranted()
            } else {
                // When permission is missing, the action is not run here; the launcher's result
                // callback has to do it.
                launcher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
