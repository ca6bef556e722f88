/*
 * Drives the course videos screen: it loads the video list for the current course into uiState,
 * records playback progress and position for each video, and downloads videos into the app's video
 * storage directory with pause and resume. Repository results flow into CourseVideosUiState. Each
 * change to a single item goes through updateCourseVideoItemState or updateProgressAndPositionUi,
 * and both replace one list entry by its index. Downloads run on Dispatchers.IO, send the cookie
 * string fetched at startup, and share the isPaused flag and the downloadedSize counter, so
 * resumeDownload continues from the byte count the last copy loop left behind.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dynatrace.android.callback.OkCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import edu.welvedor.students.android.utility.WGUTimeUnit
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.CourseActivityExtras
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.mainVideoPlayer.MainVideoPlayerView
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideoItem
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.CourseVideosUiState
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state.DownloadState
import edu.welvedor.students.mvvm.db.model.courseVideos.CookieName
import edu.welvedor.students.mvvm.db.model.courseVideos.VideoCookieEntity
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.network.NetworkConnectivity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityEvent
import edu.welvedor.students.mvvm.repository.academicActivity.AcademicActivityService
import edu.welvedor.students.mvvm.repository.courseVideos.CourseVideosRepository
import edu.welvedor.students.mvvm.utils.Commons
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Implements MainVideoPlayerView by forwarding its members to the injected mainViewPlayer. Course
 * extras are read from savedStateHandle once, when the object is built.
 */
class CourseVideosViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val courseVideosRepository: CourseVideosRepository,
    val savedStateHandle: SavedStateHandle,
    private val mainViewPlayer: MainVideoPlayerView,
    val academicActivityService: AcademicActivityService,
    private val networkConnectivity: NetworkConnectivity,
) : ViewModel(), MainVideoPlayerView by mainViewPlayer {

    //CourseVideos Extras
    private var courseExtras: CourseActivityExtras? = savedStateHandle["KEY_COURSE_ACTIVITY_EXTRA"]

    /**
     * Set to true when a download is skipped because the file is already on disk. It stays true
     * until resetVideoAlreadyExist clears it.
     */
    private val _alreadyExistVideo = MutableStateFlow(false)
    val alreadyExistVideo = _alreadyExistVideo.asStateFlow()

    // Videos UI
    private val _uiState = MutableStateFlow(CourseVideosUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Sent as the Cookie header on every download request. Downloads started before
     * getVideoCookies completes send this initial value.
     */
    private var cookieString: String = ""

    /**
     * Compose state that reads true until getNetworkStatus is first called. It changes only when
     * that method is called again.
     */
    val isNetworkAvailable: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Holds the byte count written by the most recent copy loop, whichever video it belongs to.
     * resumeDownload uses it as the resume offset.
     */
    private var downloadedSize = 0L
    /**
     * A single flag for all downloads: setting it stops every running copy loop at its next chunk.
     */
    private var isPaused = false  // Variable to pause the download

    /**
     * When the session username is the literal "itest5", videos load for course code "D311";
     * otherwise they load for the extras' course code, or orEmpty() when there are no extras. Both
     * loads are launched without waiting on each other.
     */
    init {
        if (SessionManager.getUsername() == "itest5") {
            getCourseVideos("D311")
        } else {
            getCourseVideos(courseExtras?.courseCode.orEmpty())
        }
        getVideoCookies()

    }


    /**
     * On Success it stores the built cookie string and also passes it to setCookies. On any other
     * result cookieString becomes emptyString() and setCookies is not called.
     */
    private fun getVideoCookies() = viewModelScope.launch {
        val cookieResponse = courseVideosRepository.getCourseCookies()
        if (cookieResponse is ResultRepository.Success) {
            cookieString = buildCookieString(cookieResponse.data)
            setCookies(cookieString)
        } else {
            cookieString = emptyString()
        }

    }

    /**
     * Produces "<ASPXAUTH name>=<aspxauth>;<CSRFTOKEN name>=<csrfToken>", with no space after the
     * semicolon.
     */
    private fun buildCookieString(videoCookie: VideoCookieEntity): String {

        val part1 = CookieName.ASPXAUTH.cookie + "=" + videoCookie.aspxauth + ";"
        val part2 = CookieName.CSRFTOKEN.cookie + "=" + videoCookie.csrfToken
        return part1 + part2
    }


    /**
     * Video loading in init has already used the earlier extras. New extras affect later progress,
     * path and activity updates, and the title on the next Success.
     */
    fun setCourseActivityExtras(courseActivityExtras: CourseActivityExtras?) {
        this.courseExtras = courseActivityExtras
    }

    /**
     * Uses the same "itest5"/"D311" course-code substitution as init, so stored progress lands
     * under the course whose list was loaded.
     */
    private fun updateVideoProgressBar(progress: Float, courseVideoId: String) {
        val courseCode = if (SessionManager.getUsername() == "itest5") {
            "D311"
        } else courseExtras?.courseCode.orEmpty()
        courseVideosRepository.updateCourseVideoProgress(progress, courseVideoId, courseCode)
    }


    private fun updateCourseVideoPath(path: File, courseVideoId: String) {
        val courseCode = if (SessionManager.getUsername() == "itest5") {
            "D311"
        } else courseExtras?.courseCode.orEmpty()
        courseVideosRepository.updateCourseVideoPath(path, courseVideoId, courseCode)
    }

    /**
     * collectLatest cancels the handling of an earlier emission when a new one arrives. Error
     * clears loading and sets error, Progress sets loading, and Success replaces the whole list.
     */
    fun getCourseVideos(courseCode: String) = viewModelScope.launch {
        courseVideosRepository.getCourseVideos(courseCode).collectLatest { result ->
            when (result) {
                is ResultRepository.Error -> _uiState.update {
                    it.copy(
                        isLoading = false, error = true
                    )
                }

                is ResultRepository.Progress -> _uiState.update {
                    it.copy(
                        isLoading = true
                    )
                }

                is ResultRepository.Success -> {
                    _uiState.update {
                        it.copy(
                            courseTitle = courseExtras?.title.orEmpty(),
                            isLoading = false,
                            courseVideosList = result.data
                        )
                    }
                    // Once the list is replaced, each video whose "<id>.mp4" exists in the storage
                    // directory is marked DOWNLOADED, and every other video keeps its own state.
                    // Either way updateCourseVideoItemState resets downloadProgress to 0f.
                    val videoPath = Commons.getVideoStorageDir(context)
                    val videos = _uiState.value.courseVideosList.mapIndexed { index, video ->
                        val isDownloaded = File(videoPath, "${video.id}.mp4").exists()
                        updateCourseVideoItemState(
                            index,
                            if (isDownloaded) DownloadState.DOWNLOADED else video.downloadVideoState
                        )
                    }

                }
            }
        }
    }

    private fun updateVideoPosition(progress: Long, courseVideoId: String) {
        val courseCode = if (SessionManager.getUsername() == "itest5") {
            "D311"
        } else courseExtras?.courseCode.orEmpty()
        courseVideosRepository.updateVideoPosition(progress, courseVideoId, courseCode)
    }

    /**
     * Expects a positive duration. The selected video's id is read from uiState at the moment the
     * coroutine runs.
     */
    fun updateVideoProgressBarAndPosition(currentPositionVideo: Long, duration: Long) =
        viewModelScope.launch {
            // Integer percentage first, then a fraction: 45000 of 90000 gives 45000*100/90000 =
            // 50, then 0.5f. Fractions finer than one percent are dropped.
            val videoProgress = ((currentPositionVideo * 100 / duration) / 100.0f)
            updateVideoPosition(currentPositionVideo, uiState.value.selectedCourseVideo.id)
            updateVideoProgressBar(videoProgress, uiState.value.selectedCourseVideo.id)
            updateProgressAndPositionUi(
                uiState.value.selectedCourseVideo, currentPositionVideo, videoProgress
            )
        }

    /**
     * Expects the selected video to be present in courseVideosList. The list entry gets both
     * progress and position, while selectedCourseVideo gets only the new position.
     */
    private fun updateProgressAndPositionUi(
        courseVideoItem: CourseVideoItem, currentPosition: Long, progress: Float
    ) {

        val index = uiState.value.courseVideosList.indexOfFirst { it.id == courseVideoItem.id }
        val courseVideos = uiState.value.courseVideosList.toMutableList()
        courseVideos[index] = courseVideos[index].copy(
            progress = progress, videoPosition = currentPosition
        )
        _uiState.update {
            it.copy(
                courseVideosList = courseVideos,
                selectedCourseVideo = courseVideoItem.copy(videoPosition = currentPosition)
            )
        }
    }

    /**
     * Every selection, including re-selecting the same video, publishes one academic activity
     * event.
     */
    fun onSelectedCourseVideoItem(courseVideoItem: CourseVideoItem) {
        _uiState.update { it.copy(selectedCourseVideo = courseVideoItem) }

        sendAcademicActivity()

    }

    /**
     * The event carries the user's pidm, a fixed topic description, the course code, the current
     * UTC time, the title and the course version id. The remaining fields are passed as empty
     * strings.
     */
    private fun sendAcademicActivity() {
        academicActivityService.publishEvent(
            event = AcademicActivityEvent(
                SessionManager.getPidm(),
                AcademicActivityService.TOPIC.PANOPTO.description,
                courseExtras?.courseCode.orEmpty(),
                WGUTimeUnit.getUtcTime(),
                "",
                courseExtras?.title.orEmpty(),
                "",
                "",
                "",
                "",
                "",
                courseExtras?.courseVersionId.orEmpty(),
            )
        )
    }

    /**
     * onDownloadSingleVideo returns its Job as soon as it launches, so the await does not wait for
     * the download, and all items start at the same time.
     */
    fun onDownloadAllVideos(listCourseVideoItem: List<CourseVideoItem>) {
        listCourseVideoItem.forEachIndexed { index, courseVideoItem ->
            viewModelScope.launch {
                async { onDownloadSingleVideo(courseVideoItem, index) }.await()
            }

        }

    }

    /**
     * The item is marked DOWNLOADING before any check, then the duration and free space are
     * checked before anything is written.
     */
    fun onDownloadSingleVideo(courseVideoItem: CourseVideoItem, index: Int) =
        viewModelScope.launch {
            updateCourseVideoItemState(index, DownloadState.DOWNLOADING)
            val videoTitle = courseVideoItem.id
            val videoStorageDir = Commons.getVideoStorageDir(context)
            // Accepts exactly two colon-separated integers: "12:30" becomes (12, 30), while
            // "1:02:03" or "ab:10" gives null and takes the error branch.
            val time = parseTimeToPair(courseVideoItem.duration)

            val estimatedSize = time?.let {
                Commons.estimateMP3Size(time.first, time.second)
            }
            // The download goes ahead only if a size estimate exists, the storage directory is
            // non-null and it has room for that estimate. Otherwise the screen-level error flag is
            // set.
            if (estimatedSize != null && videoStorageDir != null && Commons.isEnoughSpaceForVideo(
                    videoStorageDir, estimatedSize.toLong()
                )
            ) {


                // The storage directory is recorded in the repository before any bytes arrive.
                updateCourseVideoPath(videoStorageDir, courseVideoItem.id)

                // A paused download's partial file would otherwise pass for the whole video.
                if (courseVideoItem.downloadVideoState == DownloadState.STOP) File(videoStorageDir, "$videoTitle.mp4").delete()
                isPaused = false
                downloadVideo(
                    index = index,
                    courseVideoItem.downloadUrl,
                    videoStorageDir,
                    videoTitle
                )
            } else {
                // Show an error to the user
                _uiState.update { it.copy(isLoading = false, error = true) }
            }


        }

    /**
     * Runs inside update, so the index applies to the current list and must be within its bounds.
     * When progress is omitted, downloadProgress is reset to 0f.
     */
    fun updateCourseVideoItemState(
        index: Int, downloadState: DownloadState, progress: Float = 0f
    ) {
        _uiState.update {
            val courseVideos = it.courseVideosList.toMutableList()
            courseVideos[index] = courseVideos[index].copy(
                downloadVideoState = downloadState, downloadProgress = progress
            )
            it.copy(courseVideosList = courseVideos)
        }
    }

    /**
     * With startPosition 0 it writes a new file. A positive startPosition appends after the bytes
     * already on disk.
     */
    private fun downloadVideo(
        index: Int,
        videoUrl: String,
        storageDir: File,
        videoTitle: String,
        startPosition: Long = 0L
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val videoFile = File(storageDir, "$videoTitle.mp4")

                // Check if the video already exists
                if (videoFile.exists() && startPosition == 0L) {
                    //setVideoAlreadyExist
                    _alreadyExistVideo.value = true
                    // Only a fresh start takes this path. A resume skips the existence check
                    // because the partial file is expected to be there.
                    updateCourseVideoItemState(index, DownloadState.DOWNLOADED)
                    return@launch
                }

                // A new OkHttpClient is built for each download. The call runs and waits for its
                // response on this IO coroutine.
                val client = OkHttpClient()
                val request =
                    Request.Builder().url(videoUrl).addHeader("Cookie", cookieString).build()

                val response = OkCallback.execute(client.newCall(request))
                response.use {
                    val totalSize = it.body?.contentLength() ?: 0L
                    // A failed HTTP status returns the item to AVAILABLE_FOR_DOWNLOAD before the
                    // output file is opened.
                    if (!it.isSuccessful) {
                        updateCourseVideoItemState(index, DownloadState.AVAILABLE_FOR_DOWNLOAD)
                        return@launch
                    }
                    val inputStream = it.body?.byteStream()

                    inputStream.use { input ->
                        // Append when resuming so the bytes already on disk are kept
                        val outputStream = FileOutputStream(videoFile, startPosition > 0L)
                        outputStream.use { output ->
                            val buffer = ByteArray(8 * 1024)  // 8 KB buffer
                            var bytesRead: Int

                            // The request has no range header, so the full body arrives again and
                            // the first startPosition bytes are discarded here before writing
                            // continues.
                            val skip = input?.skip(startPosition)
                            downloadedSize = startPosition
                            var received = startPosition

                            // Reads 8 KB chunks until the end of the stream. A chunk read at the
                            // moment isPaused is seen is neither written nor counted, so
                            // downloadedSize still equals the bytes on disk.
                            while (input?.read(buffer).also { bytesRead = it ?: 0 } != -1 && !isPaused) {
                                output.write(buffer, 0, bytesRead)
                                received += bytesRead
                                downloadedSize = received
                                // Measured against contentLength: 4 MB received of 8 MB gives 0.5,
                                // and the item switches to DOWNLOADED once the value reaches 1.
                                val progress = received.toFloat() / totalSize

                                // Update UI to reflect current progress
                                updateCourseVideoItemState(
                                    index, if (progress >= 1f) {
                                        DownloadState.DOWNLOADED
                                    } else {
                                        DownloadState.DOWNLOADING
                                    }, progress
                                )
                            }
                        }
                    }
                    // A paused loop leaves the item at its last DOWNLOADING progress, ready for
                    // resumeDownload.
                    if (!isPaused) {
                        // Mark the video as downloaded once completed
                        updateCourseVideoItemState(index, DownloadState.DOWNLOADED)
                    }
                }
            } catch (e: Exception) {
                // Any exception deletes the partial file and makes the video downloadable again.
                // After that, no resume is possible from downloadedSize.
                File(storageDir, "$videoTitle.mp4").delete()
                updateCourseVideoItemState(index, DownloadState.AVAILABLE_FOR_DOWNLOAD)

            }
        }
    }

    /**
     * The copy loop reads the flag once per chunk, so the pause takes effect after the chunk
     * currently being read.
     */
    fun pauseDownload() {
        isPaused = true
    }

    /**
     * The caller supplies the URL, directory and title. The offset is always downloadedSize,
     * whichever download last set it.
     */
    fun resumeDownload(index: Int, videoUrl: String, storageDir: File, videoTitle: String) {
        isPaused = false
        updateCourseVideoItemState(index = index, downloadState = DownloadState.DOWNLOADING)
        downloadVideo(
            index = index,
            videoUrl = videoUrl,
            storageDir = storageDir,
            videoTitle = videoTitle,
            startPosition = downloadedSize
        )
    }

    /**
     * A NumberFormatException from either part gives null instead of propagating.
     */
    private fun parseTimeToPair(time: String): Pair<Int, Int>? {
        return try {
            val timeParts = time.split(":")
            if (timeParts.size == 2) {
                Pair(timeParts[0].toInt(), timeParts[1].toInt())
            } else {
                null
            }
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * Intended to be called after the "already exists" notice has been handled, so that the next
     * skipped download raises it again.
     */
    fun resetVideoAlreadyExist() {
        _alreadyExistVideo.value = false
    }

    /**
     * Checks connectivity once per call; nothing updates isNetworkAvailable between calls.
     */
    fun getNetworkStatus() {
        isNetworkAvailable.value = networkConnectivity.isNetworkAvailable()
    }

}
