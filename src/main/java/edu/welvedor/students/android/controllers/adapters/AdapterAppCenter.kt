/*
 * Supplies list rows for AppCenterModel entries, reusing inflated rows through a holder stored in
 * each view's tag. getView inflates list_app_center only when no recycled view is passed in, and
 * then AppCenterHolder.refresh fills the row from mAppCenterList at that position. Position 0 is
 * special: it shows a description text with clickable links and hides the app row layout, while
 * every other position does the reverse. Because rows are recycled between positions, refresh sets
 * both visibilities in each branch.
 */
package edu.welvedor.students.android.controllers.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.legacy.service.helper.android.CustomLinkMovement
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.legacy.util.logging.Logger
import edu.welvedor.students.android.model.entity.AppCenterModel

/**
 * mAppCenterList can be reassigned; getCount reads its size on each call.
 */
class AdapterAppCenter(private val context: Context, internal var mAppCenterList: List<AppCenterModel>) : BaseAdapter() {

    override fun getCount(): Int {
        return mAppCenterList.size
    }

    override fun getItem(position: Int): Any {
        return mAppCenterList[position]
    }

    /**
     * The id is just the position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: AppCenterHolder

        if (convertView == null) {
            val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the list attaches it itself.
            convertView = mInflater.inflate(R.layout.list_app_center, null)

            holder = AppCenterHolder(convertView)
            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            convertView!!.tag = holder

            Logger.d(LOG_TAG, "Inflating App Center list")
        } else {
            Logger.d(LOG_TAG, "ConvertView is not null")
            holder = convertView.tag as AppCenterHolder
        }
        // Runs for new and recycled rows alike, overwriting whatever the previous position left.
        holder.refresh(position)


        return convertView

    }

    inner class AppCenterHolder(convertView: View) {
        /**
         * These lookups happen once per inflated row, when the holder is created.
         */
        private val appPhoto: ImageView = convertView.findViewById<View>(R.id.id_app_photo) as ImageView
        private val appCenterDesc: TextView = convertView.findViewById<View>(R.id.id_app_center_desc) as TextView
        private val appName: TextView = convertView.findViewById<View>(R.id.id_app_name) as TextView
        private val appSummary: TextView = convertView.findViewById<View>(R.id.id_app_summary) as TextView
        private val appLayout: RelativeLayout = convertView.findViewById<View>(R.id.id_layout_app_center) as RelativeLayout

        fun refresh(position: Int) {
            try {
                // A failing icon load is printed and skipped; name and summary are still set.
                appPhoto.setImageResource(mAppCenterList[position].getAppIcon())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Filled for position 0 too, although that row's app layout is hidden below.
            appName.text = mAppCenterList[position].getAppName()
            appSummary.text = mAppCenterList[position].getAppSummary()

            if (position != 0) {
                appCenterDesc.visibility = View.GONE
                appLayout.visibility = View.VISIBLE
            } else {

                // This branch casts the view's context to HomeActivity, so position 0 requires the
                // adapter's views to live in a HomeActivity.
                appCenterDesc.visibility = View.VISIBLE
                // The description string passes through WGUtils.escapeHTMLChars before being
                // shown.
                appCenterDesc.text = WGUtils.escapeHTMLChars(appCenterDesc.context.getString(R.string.app_center_description))
                appCenterDesc.setLinkTextColor(ContextCompat.getColor(appCenterDesc.context, R.color.wgu_secondary_slate))


                // Hands the hosting HomeActivity to CustomLinkMovement for link handling
                CustomLinkMovement.setActivityInstance(appCenterDesc.context as HomeActivity)
                appCenterDesc.setMovementMethod(CustomLinkMovement.getInstance(appCenterDesc.context))

                // Hides the app row so position 0 shows only the description.
                appLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Tag passed to Logger for the inflate and reuse messages.
         */
        private val LOG_TAG = AdapterAppCenter::class.java.simpleName
    }
}
