/*
 * Shows saved files as cards in a RecyclerView, backed by the mutable list handed in at
 * construction, and lets each card open, share or delete its file. Every change to that list goes
 * through a matching notifyItem* call, so the list and the RecyclerView stay in step. animateTo
 * brings the list to a new set of items by removing, then inserting, then moving items. Opening
 * and sharing wrap the file path in a FileProvider content URI and hand it to a system chooser.
 */
package edu.welvedor.students.android.controllers.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.data.pojo.FileDetailsPojo

import java.io.File

class AdapterMySavedItems(private val mContext: Context, private val fileDetails: ArrayList<FileDetailsPojo>) : RecyclerView.Adapter<AdapterMySavedItems.CardViewHolder>() {

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once here, when the holder is built, and reused at every bind.
         */
        var fileType: TextView = view.findViewById(R.id.type_of_file)
        var fileName: TextView = view.findViewById(R.id.file_name)
        var fileDate: TextView = view.findViewById(R.id.file_date)
        var fileSize: TextView = view.findViewById(R.id.file_size)
        var cardItemLL: LinearLayout = view.findViewById(R.id.card_item_ll)
        var shareBtn: ImageView = view.findViewById(R.id.share_btn)
        var deleteBtn: ImageView = view.findViewById(R.id.delete_btn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val viewList = LayoutInflater.from(parent.context).inflate(R.layout.layout_wgu_downloads_item, parent, false)

        return CardViewHolder(viewList)
    }

    override fun onBindViewHolder(cardViewHolder: CardViewHolder, position: Int) {
        val fileDetailsPojo = fileDetails[position]

        // A leading dot is added to the stored type, so a type of "pdf" is shown as ".pdf".
        val fileType = StringBuilder()
        fileType.append(".").append(fileDetailsPojo.fileType)

        cardViewHolder.fileType.text = fileType.toString()
        cardViewHolder.fileName.text = fileDetailsPojo.fileName
        cardViewHolder.fileDate.text = fileDetailsPojo.fileDate
        cardViewHolder.fileSize.text = fileDetailsPojo.getFormattedFileSize()


        // Each listener captures the item that was bound, so a recycled holder gets new listeners
        // on every bind.
        cardViewHolder.cardItemLL.setOnClickListener { openFile(fileDetailsPojo) }

        cardViewHolder.shareBtn.setOnClickListener { shareFile(fileDetailsPojo.filePath!!, fileDetailsPojo.fileType!!) }


        cardViewHolder.deleteBtn.setOnClickListener {
            val filePath = fileDetailsPojo.filePath!!

            // File.delete returns false both when deletion fails and when the file does not exist,
            // so a missing file shows the error toast and stays in the list.
            val isDeleted = deleteFile(filePath)
            if (isDeleted) {
                // The row is removed from the list only after the file is really gone from disk.
                fileDetails.removeAt(cardViewHolder.adapterPosition)
                notifyItemRemoved(cardViewHolder.adapterPosition)
            } else {
                Toast.makeText(cardViewHolder.itemView.context, R.string.common_error, Toast.LENGTH_LONG)
                        .show()
            }
        }

    }

    override fun getItemCount(): Int {
        return fileDetails.size
    }

    /**
     * The parameter hides the field of the same name, so each step below gets the new list as
     * newModels while reading and changing the adapter's own list. The order matters: after
     * removals the current list holds only items that are also in the new list, so additions can
     * insert at their target index. For example, with current [A, C] and new [A, B, C], no item is
     * removed and B is inserted at index 1.
     */
    fun animateTo(fileDetails: List<FileDetailsPojo>) {
        applyAndAnimateRemovals(fileDetails)
        applyAndAnimateAdditions(fileDetails)
        applyAndAnimateMovedItems(fileDetails)
    }

    private fun applyAndAnimateRemovals(newModels: List<FileDetailsPojo>) {
        // The loop walks from the end so that removing an item does not shift the indices still to
        // be visited.
        for (i in fileDetails.indices.reversed()) {
            val model = fileDetails[i]
            if (!newModels.contains(model)) {
                fileDetails.removeAt(i)
                notifyItemRemoved(i)
            }
        }
    }

    private fun applyAndAnimateAdditions(newModels: List<FileDetailsPojo>) {
        var i = 0
        val count = newModels.size
        while (i < count) {
            val model = newModels[i]
            // contains relies on FileDetailsPojo equality to decide whether an item is already
            // present.
            if (!fileDetails.contains(model)) {
                addItem(i, model)
            }
            i++
        }
    }

    private fun applyAndAnimateMovedItems(newModels: List<FileDetailsPojo>) {
        // indexOf returns the first match, so a duplicate item is moved only by its first copy.
        for (toPosition in newModels.indices.reversed()) {
            val model = newModels[toPosition]
            val fromPosition = fileDetails.indexOf(model)
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition)
            }
        }
    }

    private fun addItem(position: Int, model: FileDetailsPojo) {
        fileDetails.add(position, model)
        notifyItemInserted(position)
    }

    private fun moveItem(fromPosition: Int, toPosition: Int) {
        val model = fileDetails.removeAt(fromPosition)
        fileDetails.add(toPosition, model)
        notifyItemMoved(fromPosition, toPosition)
    }

    // Uses the text after the last non-empty dot-separated part as the extension
    private fun getMimeType(url: String): String? {
        // For "notes.pdf" this yields "pdf". A trailing dot is ignored, so "notes.pdf." also
        // yields "pdf". A path with no dot yields the whole path, which usually gives a null MIME
        // type.
        var type = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.let { it[it.size - 1] }
        type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(type)

        return type
    }

    private fun openFile(fileDetails: FileDetailsPojo) {

        val authority = String.format(
                mContext.getString(R.string.format_two_strings),
                mContext.packageName,
                mContext.getString(R.string.provider))

        val uri: Uri = FileProvider.getUriForFile(
                mContext,
                authority,
                File(fileDetails.filePath)
        )

        val intent1 = Intent(Intent.ACTION_VIEW)
        intent1.setDataAndType(uri, getMimeType(fileDetails.filePath!!))
        // The read grant lets the chosen app read the content URI. NEW_TASK is needed because
        // mContext may not be an Activity.
        intent1.flags =
                (Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent1, mContext.getString(R.string.open_file))
        try {
            // Both a missing handler and a thrown ActivityNotFoundException end in the same toast.
            if (chooser.resolveActivity(mContext.packageManager) != null) {
                mContext.startActivity(chooser)
            } else {
                showAppNotAvailableToast()
            }
        } catch (e: ActivityNotFoundException) {
            Log.w("PDF ***", e)
            showAppNotAvailableToast()
        }

    }

    private fun showAppNotAvailableToast() {
        Toast.makeText(mContext, R.string.toast_no_applications_available, Toast.LENGTH_SHORT).show()
    }


    private fun shareFile(filePath: String, fileType: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "edu.welvedor.students.android.provider", File(filePath)))
        intent.type = "*/$fileType"
        mContext.startActivity(Intent.createChooser(intent, mContext.resources.getText(R.string.share_file)))
    }

    private fun deleteFile(filePath: String): Boolean {
        return File(filePath).delete()
    }
}
