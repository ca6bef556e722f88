/*
 * Pairs two string resource ids: a title and a message for a download outcome.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.courseVideos.state

data class DownloadResult(
    val title: Int,
    val message: Int
)
