package edu.welvedor.students.android.network.services

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.widget.Toast
import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity
import edu.welvedor.students.android.network.services.courseofstudy.CourseOfStudyAPI
import edu.welvedor.students.android.utility.exception.WGUWebException
import edu.welvedor.students.android.utility.permissions.PermissionsHelper
import edu.welvedor.students.android.utility.session.SessionManager
import okhttp3.Request
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * IIQ_URL is read once, when this object is first initialized. The forgot-username and
 * forgot-password URLs built from it stay fixed after that.
 */
object GeneralService {
	val IIQ_URL = Utility.IIQ_URL
	const val URL_WATCH_VIDEO_PANOPTO = "http://media.university.example/Panopto/Podcast/Syndication/"
	@JvmField
	val URL_FORGOT_USER_IIQ = IIQ_URL + "student/forgotusername/forgotUsername.jsf"
	@JvmField
	val URL_FORGOT_PASSWORD_IIQ = IIQ_URL + "forgotpassword/forgotPassword.jsf"

	/**
	 * Returns the Bearer value for the Authorization header.
	 */
	@JvmStatic
    fun getAuthenticationHeader(): String =
        "Bearer " + SessionManager.getAccessToken()

	/**
	 * Sets the session's Bearer token on a request that the legacy services build by hand.
	 */
	@JvmStatic
	fun addAuthHeaders(builder: Request.Builder) {
		builder.header("Authorization", getAuthenticationHeader())
	}

	/**
	 * The download runs only after the storage permission is granted. If it is refused, the
	 * rejection dialog is shown and nothing is queued.
	 */
	private fun launchDownload(activity: Activity, absoluteUrl: String, filename: String?, doAddAuthorization: Boolean) {
		PermissionsHelper.obtainPermission(
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			activity,
			activity.getString(R.string.permission_rationale_download_files),
			object : PermissionsHelper.PermissionCallback {
				override fun onCallback(isAllowed: Boolean) {
					if (isAllowed) {
						performDownload()
					} else {
						PermissionsHelper.showPermissionRejectionDialog(activity)
					}
				}

				fun performDownload() {
					val uri = Uri.parse(absoluteUrl)
					var filenameFinal = filename
					// An empty filename falls back to the last path segment, so
					// ".../files/report.pdf" gives "report.pdf". If that is also empty, it falls
					// back to the current time in milliseconds.
					if (StringUtils.isEmpty(filenameFinal)) {
						filenameFinal = uri.lastPathSegment
						if (StringUtils.isEmpty(filenameFinal))
							filenameFinal = "" + System.currentTimeMillis()
					}

					val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
					val request = DownloadManager.Request(uri)

					// Show the download in the notification panel, also after it completes
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

					// Prepare a destination URI
					val destinationUri = filenameFinal?.let {
						// The destination depends on the signed-in username, so downloaded files
						// are stored per user.
						WGUtils.getWGUPersonalDownloadLocationUri(SessionManager.getUsername(), it)
					}

					// If we could not get a destination URI for whatever reason, we cannot download this file
					if (destinationUri == null) {
						Toast.makeText(activity, R.string.toast_could_not_access_storage_of_device, Toast.LENGTH_LONG).show()
						return
					}

					// Set the destination for the file.
					request.setDestinationUri(destinationUri)

					// Add any cookies this device holds.
					val cookies = CookieManager.getInstance().getCookie(uri.toString())
					// getCookie returns null when no cookies are held, and empty strings are
					// skipped too, so no blank Cookie header is sent.
					if (cookies != null && cookies.isNotEmpty()) {
						request.addRequestHeader("Cookie", cookies)
					}

					// If so requested, add the authorization header
					if (doAddAuthorization) {
						// The token is read when the permission callback runs, not when the
						// download was requested.
						request.addRequestHeader(
							"Authorization",
							"Bearer " + SessionManager.getAccessToken())
					}

					// Start the download
					manager.enqueue(request)
				}
			})
	}

	/**
	 * Downloads the course's study plan as a PDF into the user's download folder under filename.
	 */
	@JvmStatic
	fun downloadCourseAsPDF(activity: Activity, username: String, courseId: String, filename: String?) {
		launchDownload(activity, CourseOfStudyAPI.COURSE_OF_STUDY_BASE_URL + "coursepdf/user/$username/pdf/$courseId", filename, true)
	}

	/**
	 * The student's calculated program progress, fetched synchronously (off the main thread).
	 */
	@Throws(IOException::class)
	@JvmStatic
	fun fetchCalculatedProgramProgress(pidm: String): CalculatedProgramProgressEntity? =
		ServiceProvider.programPlanningService.getCalculatedProgramProgress(pidm).execute().body()

	/**
	 * Call the taskstream service, and parse out the URL to load the taskstream page.
	 *
	 * @param entityPidm        entity PIDM (not sent to the service)
	 * @param assessmentCode    assessment code (not sent to the service)
	 * @return taskstream url
	 */
	@Throws(WGUWebException::class, JSONException::class, IOException::class)
	@JvmStatic
    fun fetchTaskstreamLti(entityPidm: String, assessmentCode: String?): String? {
		// execute() is synchronous, so this must not run on the main thread, where Android rejects
		// network calls.
		// The body is read as text and parsed here: Gson cannot fill an org.json JSONObject.
		val responseBody = ServiceProvider.taskStreamService.getTaskStreamLTI(getAuthenticationHeader()).execute().body()?.string()
		// Returns null when the response has no body, as Retrofit gives for unsuccessful
		// responses. Throws JSONException when "url" is absent.
		return responseBody?.let { JSONObject(it).getString("url") }
	}

}
