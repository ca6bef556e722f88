/*
 * Copies a downloaded response body to disk as a Flow of DownloadState, and builds a per-user
 * location under the public downloads folder. saveFile streams bytes through a buffer on the
 * injected dispatcher, which defaults to IO, and reports Downloading and then either Finished or
 * Failed. getPersonalDownloadLocation creates the WGU/username folder and returns a file Uri
 * inside it, or null when storage cannot be reached.
 */
package edu.welvedor.students.mvvm.utils

import android.net.Uri
import android.os.Environment
import edu.welvedor.students.android.legacy.util.WGUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import timber.log.Timber

class FileUtils constructor(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {


    /**
     * Nothing is read until the flow is collected. Both streams are closed by use whether the copy
     * ends or throws. An exception is reported as a Failed value instead of ending the flow with
     * an error.
     */
    fun saveFile(responseBody: ResponseBody, destinationFile: File): Flow<DownloadState> = flow {
        emit(DownloadState.Downloading)
        try {
            responseBody.byteStream().use { inputStream ->
                destinationFile.outputStream().use { outputStream ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var length = inputStream.read(buffer)
                    var bytesWritten = 0L

                    // read returns -1 only at the end of the stream, so a zero-length read writes
                    // nothing and the loop goes on.
                    while (length >= 0) {
                        outputStream.write(buffer, 0, length)
                        bytesWritten += length
                        length = inputStream.read(buffer)
                        // This is emitted once per chunk, but distinctUntilChanged drops the
                        // repeats, so collectors see Downloading only once.
                        emit(DownloadState.Downloading)
                    }
                }
            }
            emit(DownloadState.Finished)
        } catch (e: Exception) {
            emit(DownloadState.Failed(e))
        }
    }
        .flowOn(dispatcher)
        .distinctUntilChanged()

    /**
     * **ALERT** WGUtils.getStorageFolder may return null; null is then returned here
     */
    fun getPersonalDownloadLocation(username: String, fileName: String): Uri? {
        try {
            val publicStorageFolder =
                WGUtils.getStorageFolder(Environment.DIRECTORY_DOWNLOADS) ?: throw IOException()
            val wguDirLocation = File(
                publicStorageFolder.absolutePath + File.separator
                        + "WGU" + File.separator + username
            )
            wguDirLocation.mkdirs()
            val downloadsFile =
                File(wguDirLocation.absolutePath + File.separator + fileName)
            val pdfUri = Uri.fromFile(downloadsFile)

            /* create a dummy file in the destination folder and delete it again */
            File.createTempFile("temp", ".tmp", wguDirLocation).delete()
            return pdfUri
        } catch (e: IOException) {
            Timber.e(e)
            return null
        }
    }
}
