/*
 * Flattens a list of offices into one scrolling list of their departments, where the first
 * department of each office also shows that office's name as a heading. The constructor builds a
 * flat department list and a position-to-heading map. getItemViewType reads that map to pick the
 * row layout, and onBindViewHolder fills the row and wires its click. A click builds a popup menu
 * of call, email and add-contact options for that department and registers a back-press callback
 * on the host activity, so the next back press can close the menu.
 */
package edu.welvedor.students.android.controllers.adapters

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.model.entity.contactwgu.OfficeEntity
import edu.welvedor.students.android.utility.EmailHelper
import edu.welvedor.students.android.utility.droppymenu.WGUDroppyPopupMenuManager
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.views.LayoutManager

/**
 * mActivity must be a HomeActivity, because callPopupMenu casts it to register a back-press
 * callback.
 */
class ContactWguAdapterV3(private val mActivity: Activity, officeEntities: List<OfficeEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        private const val TYPE_SUB_TITLE = 0 // declare the View type of SubTitledViewHolder
        private const val TYPE_OFFICE_NAME = 1 // declare the View type of ViewHolder
        /**
         * The three option values are passed as item ids to addContactWGUMenuItem and matched
         * against view.id in the click handler, so they must stay distinct.
         */
        private const val PHONE_OPTION = 11 // menu option phone
        private const val EMAIL_OPTION = 12 // menu option email
        private const val ADD_CONTACT_OPTION = 13 // menu option add contact
    }

    /**
     * Holds all departments of all offices in input order, and an adapter position indexes
     * straight into this list.
     */
    private val mData: MutableList<DepartmentEntity> = ArrayList()
    /**
     * Maps the position of each office's first department to that office's name; positions with no
     * entry are plain rows.
     */
    private val mapSubTitle = SparseArray<String>()

    private var wguDroppyPopupMenuManager: WGUDroppyPopupMenuManager? = null

    /**
     * Sets the initial enabled state of each back-press callback; nothing in this class changes
     * it.
     */
    private var isEnabled = true
    /**
     * Serves as a running start position during init and afterwards as the item count.
     */
    private var mNumberOfDepartments = 0

    /**
     * For example, offices A with 3 departments and B with 2 put "A" at key 0 and "B" at key 3,
     * leaving 5 rows. An office with no departments gets the same key as the next office, whose
     * put then replaces its name.
     */
    init {
        for (officeEntity in officeEntities) {
            mapSubTitle.put(mNumberOfDepartments, officeEntity.name)
            mNumberOfDepartments += officeEntity.departments.size
            mData.addAll(officeEntity.departments)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SUB_TITLE) {
            SubtitledViewHolder(inflater.inflate(R.layout.item_row_contact_wgu_office_category, null))
        } else {
            ViewHolder(inflater.inflate(R.layout.item_row_contact_wgu_office_name, null))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val departmentEntity = mData[position]
        when (holder.itemViewType) {
            TYPE_SUB_TITLE -> {
                // This branch only runs for positions that have a heading entry, so the lookup
                // finds the office name.
                val subTitle = mapSubTitle[position]
                val subtitledViewHolder = holder as SubtitledViewHolder
                subtitledViewHolder.tvOfficeSubTitle.text = subTitle
                subtitledViewHolder.tvWguOfficeName.text = departmentEntity.name
                initMenu(subtitledViewHolder.itemView.rootView, subtitledViewHolder.ivMoreContact, departmentEntity)
            }
            TYPE_OFFICE_NAME -> {
                val viewHolder = holder as ViewHolder
                viewHolder.tvWguOfficeName.text = departmentEntity.name
                initMenu(viewHolder.itemView.rootView, viewHolder.ivMoreContact, departmentEntity)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An absent key yields the empty default, so that row, like one whose office name is
        // empty, gets the plain layout.
        val subTitle = mapSubTitle[position, ""]
        return if (subTitle.isNotEmpty()) {
            TYPE_SUB_TITLE
        } else {
            TYPE_OFFICE_NAME
        }
    }

    /**
     * Equals mData.size, the sum of every office's department count.
     */
    override fun getItemCount(): Int {
        return mNumberOfDepartments
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWguOfficeName: TextView = itemView.findViewById(R.id.tvWguOfficeName)
        var ivMoreContact: ImageView = itemView.findViewById(R.id.ivMoreContact)
    }

    inner class SubtitledViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvOfficeSubTitle: TextView = itemView.findViewById(R.id.tvOfficeSubTitle)
        var tvWguOfficeName: TextView = itemView.findViewById(R.id.tvWguOfficeName)
        var ivMoreContact: ImageView = itemView.findViewById(R.id.ivMoreContact)
    }

    /**
     * The listener goes on the row view passed in, not on menuBtn; menuBtn only anchors the popup,
     * and a null button makes the click do nothing.
     */
    private fun initMenu(contactRow: View?, menuBtn: ImageView?, departmentEntity: DepartmentEntity) {
        if (contactRow != null) {
            contactRow.setOnClickListener {
                menuBtn?.let { button ->
                    callPopupMenu(button, departmentEntity)
                }
            }
        }
    }

    private fun callPopupMenu(menuBtn: View, departmentEntity: DepartmentEntity) {
        // A new manager is built on every click and replaces the field, so close() and the back
        // callback act on the most recently opened menu.
        wguDroppyPopupMenuManager = WGUDroppyPopupMenuManager(menuBtn)
        wguDroppyPopupMenuManager!!.apply {
            // The phone and email items are skipped when the value fails isValidString or reads
            // "not available" in any letter case.
            if (LayoutManager.evaluateElement().isValidString(departmentEntity.phone) && !departmentEntity.phone.equals("not available", ignoreCase = true))
                addContactWGUMenuItem(departmentEntity.phone, R.drawable.ic_phone_solid_white, PHONE_OPTION)
            if (LayoutManager.evaluateElement().isValidString(departmentEntity.email) && !departmentEntity.email.equals("not available", ignoreCase = true))
                addContactWGUMenuItem(departmentEntity.email, R.drawable.ic_mail_solid_white, EMAIL_OPTION)
            // This check has no "not available" test, so the add-contact item can appear when
            // phone or email holds that text.
            if (LayoutManager.evaluateElement().isValidString(departmentEntity.phone) && LayoutManager.evaluateElement().isValidString(departmentEntity.email))
                addContactWGUMenuItem(mActivity.getString(R.string.global_add_connection), R.drawable.ic_add_connection, ADD_CONTACT_OPTION)
            // The second lambda argument is unused. Dispatch goes by the clicked view's id, which
            // matches the option constant given when the item was added.
            setOnclickMenuOption { view, _ ->
                when (view.id) {
                    PHONE_OPTION -> {
                        callToNumber(departmentEntity, menuBtn.context)
                    }
                    EMAIL_OPTION -> {
                        openMail(departmentEntity.email)
                    }
                    ADD_CONTACT_OPTION -> {
                        addToPhoneContact(departmentEntity, menuBtn.context)
                    }
                }
            }
            initFadeInAnimation()
            show()
        }
        (mActivity as HomeActivity).onBackPressedDispatcher.addCallback(mActivity as LifecycleOwner, object : OnBackPressedCallback(isEnabled) {
            override fun handleOnBackPressed() {
                // The callback serves one opening of the menu: it goes at the first back press,
                // which closes the menu if it still shows and otherwise goes on to the screen.
                remove()
                if (wguDroppyPopupMenuManager != null) {
                    if (wguDroppyPopupMenuManager!!.isShowed) {
                        close()
                        return
                    }
                }
                // Re-dispatches the press now that this callback is gone, so any other registered
                // handler, or the activity's default back behaviour, receives it.
                mActivity.onBackPressed()
            }
        })
    }

    /**
     * Marks the menu hidden before asking the manager to close it, and does nothing when no menu
     * has been opened yet.
     */
    fun close() {
        wguDroppyPopupMenuManager?.let {
            it.isShowed = false
            it.onBackPressClosePopupEvent()
        }
    }

    private fun addToPhoneContact(departmentEntity: DepartmentEntity, context: Context) {
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
        intent.apply {
            // NEW_TASK lets the contacts editor start from any Context, including one that is not
            // an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
            putExtra(ContactsContract.Intents.Insert.NAME, departmentEntity.name)
            // Uses phoneDialable, formatted for dialing, whereas the menu item shows the raw phone
            // field.
            putExtra(ContactsContract.Intents.Insert.PHONE, WGUtils.getFormattedPhoneNumberForDialing(departmentEntity.phoneDialable))
            putExtra(ContactsContract.Intents.Insert.EMAIL, departmentEntity.email)
        }
        context.startActivity(intent)
    }

    private fun openMail(email: String) {
        EmailHelper.composeEmail(mActivity,
                SessionManager.getUsername() + "@university.example",
                if (email.contains("="))
                    email.substring(email.indexOf("=") + 1)
                else
                    email, "",
                "\n\n\n\n${mActivity.getString(R.string.contact_mail_body)}\n${SessionManager.getUsername()}@university.example (${SessionManager.getUserId()})")
    }

    private fun callToNumber(departmentEntity: DepartmentEntity, context: Context) {
        // On a tablet this shows a dialog with the formatted number, and its positive button opens
        // the add-contact editor rather than dialing.
        if (WGUtils.isTablet(context)) {
            val builder = AlertDialog.Builder(context)
            builder.apply {
                setTitle(R.string.global_phone_number)
                this.setMessage(WGUtils.getFormattedPhoneNumberForDisplay(context, departmentEntity.phone))
                setNegativeButton(R.string.global_close, null)
                setPositiveButton(R.string.contact_call_to_number_positive) { _, _ ->
                    addToPhoneContact(departmentEntity, context)
                }
                create()
                show()
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // ACTION_VIEW on a tel: URI opens the dialer with the number filled in, but does
                // not place the call.
                data = Uri.parse("tel:" + WGUtils.getFormattedPhoneNumberForDialing(departmentEntity.phone))
            }
            context.startActivity(intent)
        }
    }
}
