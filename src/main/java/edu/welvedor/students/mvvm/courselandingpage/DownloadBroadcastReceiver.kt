/*
 * Handles one finished download and then unregisters itself, so each registration serves a single
 * broadcast. If the intent is not a download-complete action, it shows an "unable to download"
 * toast and stops. Otherwise it looks up the download's status in DownloadManager by its ID. On
 * success it shows a toast. On failure it deletes the file from WGUtils.getSavedFile and shows the
 * reason code.
 */
package edu.welvedor.students.mvvm.courselandingpage

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.session.SessionManager

class DownloadBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Unregistering comes first, so the receiver is gone even if later steps return early;
        // with a null context nothing is unregistered.
        context?.unregisterReceiver(this)
        if(intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            Toast.makeText(context, R.string.toast_unable_to_download_at_this_time, Toast.LENGTH_SHORT).show()
            return
        }
        // A missing extra yields ID 0, which is then queried like any other ID.
        val downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
        val query = DownloadManager.Query()
        query.setFilterById(downloadID)
        val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = manager.query(query)
        // An empty cursor makes moveToFirst false, so no toast appears, but the cursor is still
        // closed below.
        if (cursor.moveToFirst()) {
            if (cursor.count > 0) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Pending, running or paused statuses match neither branch and show nothing.
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> Toast.makeText(
                        context,
                        "Download completed",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    DownloadManager.STATUS_FAILED -> {
                        val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                        // The numeric reason is appended in parentheses; for example, reason 404
                        // gives "<message> (404)".
                        val msg = context.getString(R.string.toast_pdf_could_not_be_downloaded_due_to_an_error) + " ($reason)"
                        val file = WGUtils.getSavedFile(SessionManager.getUsername(), "")
                        // The failure toast appears only when that file exists and its deletion
                        // succeeds.
                        if (file != null && file.exists() && file.delete()) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        cursor.close()
    }
}
