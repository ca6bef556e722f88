/*
 * Wraps the profile service calls for call-recording status, address validation, profile updates,
 * SMS and notification settings, full profile fetches, and showing and uploading the profile
 * photo. Most public methods start their own coroutine on the IO or Main dispatcher with a
 * SupervisorJob and return at once, reporting the service result through a Callback.
 * Call-recording status is also written to CallRecordingStatusDAO as it arrives. The photo flow
 * needs its steps in order: storage permission first, then a result listener registered on the
 * activity, then the picker dialog. The listener is kept in one shared field so that each new tap
 * can replace the previous one.
 */
package edu.welvedor.students.android.model.facade

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.controllers.activities.ActivityResultHandler
import edu.welvedor.students.android.controllers.fragments.ProfilePicBottomSheetDialogFragment
import edu.welvedor.students.android.kotlin.lib.getWguRawResult
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.CallRecordingStatusDAO
import edu.welvedor.students.android.model.dao.V2StudentProfileDAO
import edu.welvedor.students.android.model.dto.student.profile.CallRecordingResponseDTO
import edu.welvedor.students.android.model.dto.student.profile.NotificationCategorySettingsDTO
import edu.welvedor.students.android.model.dto.student.profile.SMSSettingsDTO
import edu.welvedor.students.android.model.dto.student.profile.UpdateProfileDTO
import edu.welvedor.students.android.model.entity.profile.CallRecordingStatusEntity
import edu.welvedor.students.android.model.entity.profile.Fields
import edu.welvedor.students.android.model.entity.profile.ProfileAddress
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.network.services.studentProfile.ProfileServiceAPI
import edu.welvedor.students.android.utility.exception.WGUWebException
import edu.welvedor.students.android.utility.exception.web.NoNetworkException
import edu.welvedor.students.android.utility.exception.web.WebException
import edu.welvedor.students.android.utility.exception.web.WebParseException
import edu.welvedor.students.android.utility.permissions.PermissionsHelper
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.mvvm.repository.StudentProfileRepository

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.SocketTimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe

import ru.gildor.coroutines.retrofit.awaitResult

import timber.log.Timber

/**
 * The entry point for data models used by profile
 */
object ProfileFacadeV2 {
    /** Request code for picking an image. */
    private const val REQUEST_CODE_PICK_IMAGE = 2987

    /** The legacy OrmLite store of the student profile. */
    val studentProfileDao: V2StudentProfileDAO
        get() = V2StudentProfileDAO.instance()

    /**
     * Returns with nothing done when pidm is null or blank. Any exception is logged to Timber and
     * Crashlytics and then swallowed, so the caller cannot tell a failed fetch from a successful
     * one.
     */
    suspend fun getCallRecordingStatusSynchronous(pidm: String?) {
        withContext(Dispatchers.IO) {
            if (pidm.isNullOrBlank()) return@withContext
            try {
                // execute() blocks its thread, which is why the call runs inside Dispatchers.IO.
                // If the body is null, an entity is still stored, with both flags null.
                val response = ServiceProvider.profileServiceAPI.getCallRecordingStatus(pidm).execute().body()
                CallRecordingStatusDAO.createOrUpdate(
                    CallRecordingStatusEntity(
                        pidm,
                        response?.alertAcknowledgmentExpired,
                        response?.callRecordingEnabled
                    )
                )
            } catch (e: Exception) {
                Timber.e("Failed to get Call recording status")
                FirebaseCrashlytics.getInstance().log("Failed to get Call recording status")
            }
        }
    }

    /**
     * When pidm is null or blank, the method returns before any request is made and the callback
     * is never invoked.
     */
    fun getCallRecordingStatus(pidm: String?, callback: Callback<CallRecordingResponseDTO?>) {
        if (pidm.isNullOrBlank()) return
        // The scope is created fresh on each call and no reference to it is kept, so nothing
        // outside can cancel the request once it has started.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            val result = ServiceProvider.profileServiceAPI.getCallRecordingStatus(pidm).awaitResult()
            // Cache the received status locally before handing the result to the caller
            result.getWguRawResult { dto ->
                CallRecordingStatusDAO.createOrUpdate(
                    CallRecordingStatusEntity(
                        pidm,
                        dto?.alertAcknowledgmentExpired,
                        dto?.callRecordingEnabled
                    )
                )
            }
            result.wguCallBack(callback)
        }
    }

    /**
     * The pidm comes from SessionManager, not from the caller. A blank session pidm ends the call
     * silently, with no callback.
     */
    fun putUpdatedCallRecordingStatus(isEnabled: Boolean, callback: Callback<Void?>) {
        val pidm = SessionManager.getPidm()
        if (pidm.isNullOrBlank()) return
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            updateCallRecordingStatus(isEnabled, pidm, callback)
        }
    }

    /**
     * Same guard and scope pattern as putUpdatedCallRecordingStatus, but this one sends the
     * acknowledgement through acknowledgeCallRecordingStatus instead of a new enabled flag.
     */
    fun putAcknowledgedCallRecordingStatus(callback: Callback<Void?>) {
        val pidm = SessionManager.getPidm()
        if (pidm.isNullOrBlank()) return
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            acknowledgeCallRecordingStatus(pidm, callback)
        }
    }

    /**
     * Launches validateAddress in a new Main-dispatcher coroutine and returns right away. The
     * validated address, or the failure, comes back only through callBack.
     */
    fun postValidateAddress(fields: Fields, callBack: Callback<ProfileAddress?>) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            validateAddress(fields, callBack)
        }
    }

    fun putUpdatedStudentProfile(entityPidm: String, dto: UpdateProfileDTO, callback: Callback<Void?>) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            updateStudentProfile(entityPidm, dto, callback)
        }
    }

    @Throws(
        WGUWebException::class,
        SocketTimeoutException::class,
        WebException::class,
        NoNetworkException::class,
        WebParseException::class
    )
    /**
     * This object is not injected, so it pulls StudentProfileRepository out of the Hilt singleton
     * component through the entry point below. It uses applicationContext so that the lookup
     * always resolves against the application. Exceptions from getFullProfile are not caught here
     * and reach the suspending caller.
     */
    suspend fun fetchFullProfileAsynchronously(context: Context, username: String) {
        with(context.applicationContext) {
            EntryPointAccessors
                .fromApplication<StudentProfileRepositoryEntryPoint>(this)
                .studentProfileRepository()
                .getFullProfile(username)
        }
    }

    /**
     * A Hilt entry point on SingletonComponent. It is the only route by which this object reaches
     * StudentProfileRepository.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StudentProfileRepositoryEntryPoint {
        fun studentProfileRepository(): StudentProfileRepository
    }

    /**
     * Each settings method only starts a Main-dispatcher coroutine. The private helper it launches
     * does the request and forwards the result to the callback.
     */
    fun retrieveSMSSettings(pidm: String, callback: Callback<SMSSettingsDTO?>) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            loadSmsSettings(pidm, callback)
        }
    }

    fun retrieveNotificationSettings(
        pidm: String,
        callback: Callback<List<NotificationCategorySettingsDTO?>?>
    ) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            loadNotificationSettings(pidm, callback)
        }
    }

    fun saveNotificationSettings(
        pidm: String,
        categorySettings: List<NotificationCategorySettingsDTO?>,
        callback: Callback<Void?>
    ) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            storeNotificationSettings(pidm, categorySettings, callback)
        }
    }

    /**
     * awaitResult suspends rather than blocks, so these helpers can run on the Main dispatcher.
     * wguCallBack then turns the Retrofit result into a callback invocation.
     */
    private suspend fun loadSmsSettings(pidm: String, callback: Callback<SMSSettingsDTO?>) =
        wguCallBack(ServiceProvider.profileServiceAPI.getSMSsettings(pidm).awaitResult(), callback)

    private suspend fun loadNotificationSettings(pidm: String, callback: Callback<List<NotificationCategorySettingsDTO?>?>) =
        wguCallBack(ServiceProvider.profileServiceAPI.getNotificationSettings(pidm).awaitResult(), callback)

    private suspend fun storeNotificationSettings(
        pidm: String,
        categorySettings: List<NotificationCategorySettingsDTO?>,
        callback: Callback<Void?>
    ) = wguCallBack(ServiceProvider.profileServiceAPI.putNotificationSettings(pidm, categorySettings).awaitResult(), callback)

    /**
     * Holds the listener registered by the most recent pick request. Keeping it lets the next
     * request remove it before adding its own, so the activity never holds more than one listener
     * from this method.
     */
    private var profileImageResultListener: ActivityResultHandler.ActivityResultListener? = null

    /**
     * Lets the user pick a profile picture and uploads the cropped result.
     */
    @Subscribe
    fun pickAndUploadProfileImage(
        pidm: String,
        activity: ActivityResultHandler,
        callback: Callback<Boolean>
    ) {
        // Check for WRITE_EXTERNAL_STORAGE before starting the process
        PermissionsHelper.obtainPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            activity,
            "This action requires access to the device file system."
        ) { hasPermission ->
            if (hasPermission) {
                // The listener must be registered before the dialog opens, or the chosen photo could
                // arrive with nothing to receive it. It starts the crop, whose own listener uploads
                // the result; the delete choice uploads the default avatar.
                // Only OK results reach the listeners, so a cancelled pick leaves the last tap's listener
                // registered: it gives way to this tap's.
                activity.removeActivityResultListener(profileImageResultListener)
                // Registers the new listener and stores it in profileImageResultListener in one
                // step, so the field always points at the listener that is currently registered.
                activity.addActivityResultListener(ProfileImageResultListener(activity, pidm, callback).also { profileImageResultListener = it })
                // The dialog receives a click listener bound to the same activity, so the gallery
                // or camera result returns to that activity's registered listener.
                val imageSelectorDialog = ProfilePicBottomSheetDialogFragment.newInstance(
                    ProfilePicClickListener(activity)
                )
                imageSelectorDialog.show(
                    activity.getSupportFragmentManager(),
                    "profilePicBottomSheet"
                )
            }
        }
    }

    /**
     * Initialises the shared ImageLoader on first use, because displayImage would fail on an
     * uninitialised instance.
     */
    fun displayProfilePhoto(pidm: String, imageView: ImageView, imageCallback: Callback<Boolean?>) {
        if (!ImageLoader.getInstance().isInited()) {
            WGUMobileApplication.initImageLoader()
        }
        // Clearing both the memory and disk caches forces the photo URL to be fetched again from
        // the network. A photo changed on the server then shows in place of a cached copy.
        ImageLoader.getInstance().clearMemoryCache()
        ImageLoader.getInstance().clearDiskCache()
        ImageLoader.getInstance().displayImage(ProfileServiceAPI.photoUrl(pidm), imageView, WGUtils.getDefaultImageLoaderOptions(), object : ImageLoadingListener {
            override fun onLoadingStarted(imageUri: String, view: View) {}
            // The callback gets false on failure and true on success, with null as the second
            // argument both times. The started and cancelled events do nothing, so a cancelled
            // load never reaches imageCallback.
            override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
                imageCallback.onCallback(false, null)
            }

            override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
                imageCallback.onCallback(true, null)
            }

            override fun onLoadingCancelled(imageUri: String, view: View) {}
        })
    }

    /**
     * Decodes the picked image, corrects its orientation from EXIF data, compresses it to JPEG
     * bytes, and hands the bytes to uploadPhotoBytes on the Main dispatcher.
     */
    fun uploadProfilePhoto(pidm: String, photoUri: Uri, callback: Callback<in Boolean>) {
        var fileUploadBytes: ByteArray? = null
        try {
            var vImageBitmap = WGUtils.getBitmap(photoUri, 256)
            // The rotation is read from the file at the Uri's path, so it applies only when that
            // path points to a readable local file.
            val exifRotation = WGUtils.getExifRotation(File(photoUri.path))
            val matrix = Matrix()
            // When the rotation is 0, the matrix stays identity and the decoded bitmap is used as
            // it is. For a value of 90, the bitmap is redrawn rotated by 90 degrees, with
            // filtering.
            if (exifRotation != 0) {
                matrix.postRotate(exifRotation.toFloat())
                vImageBitmap = Bitmap.createBitmap(
                    vImageBitmap,
                    0,
                    0,
                    vImageBitmap!!.width,
                    vImageBitmap.height,
                    matrix,
                    true
                )
            }
            // Create a copy of the bitmap with the rotation applied
            if (vImageBitmap != null) {
                val reducedSizeScaledBitmap = Bitmap.createBitmap(
                    vImageBitmap,
                    0,
                    0,
                    vImageBitmap.width,
                    vImageBitmap.height,
                    matrix,
                    true
                )
            }
            // Compress the bitmap to JPEG bytes for upload
            val byteArrayOutputStream = ByteArrayOutputStream()
            // JPEG quality 100 keeps full quality. If vImageBitmap is null here, the
            // NullPointerException is caught below and fileUploadBytes stays null.
            vImageBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            fileUploadBytes = byteArrayOutputStream.toByteArray()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
        // The upload is launched even when decoding or compression failed, in which case
        // uploadPhotoBytes receives null bytes.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            uploadPhotoBytes(fileUploadBytes, pidm, callback)
        }
    }
}
