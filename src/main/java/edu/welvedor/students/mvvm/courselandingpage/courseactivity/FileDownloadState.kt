package edu.welvedor.students.mvvm.courselandingpage.courseactivity

/**
 * Sealed class reporting the status of a downloaded file.
 */
sealed class FileDownloadState {
    /**
     * The states carry no data. Error holds no cause or message.
     */
    object Error: FileDownloadState()
    object Loading: FileDownloadState()
    object Success: FileDownloadState()
}
