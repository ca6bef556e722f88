/*
 * Models a download's progress; only a failure carries data, an optional exception.
 */
package edu.welvedor.students.mvvm.utils

sealed class DownloadState {
    object Downloading : DownloadState()
    object Finished : DownloadState()
    data class Failed(val error: Exception? = null) : DownloadState()
}
