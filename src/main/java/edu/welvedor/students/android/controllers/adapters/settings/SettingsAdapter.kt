/*
 * Shows a list of SettingsGroup objects in an AnimatedExpandableListView, with one header row per
 * group and one row per GroupItem under it. Group and child views are inflated once and then
 * reused, with the view holder kept in each view's tag and refresh() binding the current data
 * every time. Expansion state lives in mExpandedGroupMap, which onGroupExpanded and
 * onGroupCollapsed update before notifyDataSetChanged redraws the header icons. Each child row
 * shows either a switch or a spinner, and user changes go straight back to SettingsManager under
 * the item's SettingKey.
 */
package edu.welvedor.students.android.controllers.adapters.settings

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import edu.welvedor.students.android.R
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.settings.GroupItem
import edu.welvedor.students.android.utility.settings.OptionValue
import edu.welvedor.students.android.utility.settings.SettingKey
import edu.welvedor.students.android.utility.settings.SettingsGroup
import edu.welvedor.students.android.utility.settings.SettingsManager
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView

class SettingsAdapter(val context: Context,
                      private val groupItems: List<SettingsGroup>,
                      private val mLayoutInflater: LayoutInflater)
    : AnimatedExpandableListView.AnimatedExpandableListAdapter() {
    /**
     * Keys are group positions, and a key is present only while that group is expanded;
     * GroupViewHolder checks for the key, not its value.
     */
    private val mExpandedGroupMap = SparseBooleanArray()

    override fun getRealChildrenCount(groupPosition: Int): Int = groupItems[groupPosition].groupItems.size

    override fun getGroupCount(): Int = groupItems.size

    override fun getGroup(groupPosition: Int): SettingsGroup = groupItems[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): GroupItem =
            groupItems[groupPosition].groupItems[childPosition]

    override fun hasStableIds(): Boolean = true

    /**
     * Ids are the positions themselves, so child ids repeat across groups: the first child of
     * every group has id 0.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    /**
     * A new header is inflated only when there is no recycled view; otherwise the holder comes
     * from the tag, so any convertView passed here must come from this method.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var viewHolder: GroupViewHolder

        if (convertView == null) {
            val view = mLayoutInflater.inflate(R.layout.item_setting_group, parent, false)
            viewHolder = GroupViewHolder(view)
            viewHolder.root.tag = viewHolder
        } else {
            viewHolder = convertView.tag as GroupViewHolder
        }

        viewHolder.refresh(groupPosition)

        return viewHolder.root
    }

    /**
     * Uses the same recycling pattern as getGroupView, with the child layout and ChildViewHolder
     * in its tag.
     */
    override fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        var viewHolder: ChildViewHolder

        if (convertView == null) {
            val view = mLayoutInflater.inflate(R.layout.item_setting_item, parent, false)
            viewHolder = ChildViewHolder(view)
            viewHolder.root.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ChildViewHolder
        }

        viewHolder.refresh(groupPosition, childPosition)

        return viewHolder.root
    }

    /**
     * Rows are not selectable themselves; users act through the switch or spinner inside the row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    /**
     * Records the expansion, then notifyDataSetChanged makes getGroupView rebind the header so its
     * arrow icon updates.
     */
    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)

        mExpandedGroupMap.put(groupPosition, true)

        notifyDataSetChanged()

        // Matches the group by its displayed title against the localized string, so the event is
        // logged only for that one group.
        if (groupItems[groupPosition].title == context.resources.getString(R.string.global_notifications)) {
            EventLogger.logEvent(context.resources.getString(R.string.notification_settings))
        }
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        super.onGroupCollapsed(groupPosition)

        // Removing the key makes the next refresh() show the collapsed icon.
        mExpandedGroupMap.delete(groupPosition)

        notifyDataSetChanged()
    }

    inner class GroupViewHolder(var root: View) {
        var tvTitle: TextView = root.findViewById(R.id.tvTitle)
        var ivExpandOrCollapse: ImageView = root.findViewById(R.id.ivExpandOrCollapse)
        var tvDescription: TextView = root.findViewById(R.id.tvDescription)

        private var groupPosition: Int = 0

        fun refresh(groupPosition: Int) {
            this.groupPosition = groupPosition
            val groupItem = getGroup(groupPosition)

            tvTitle.text = groupItem.title

            tvDescription.text = groupItem.description

            // indexOfKey returns a negative value when the key is absent, so a result of zero or
            // more means the group is expanded.
            if (mExpandedGroupMap.indexOfKey(groupPosition) >= 0) {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_expand_v2)
                ivExpandOrCollapse.clearColorFilter()
            } else {
                ivExpandOrCollapse.setImageResource(R.drawable.ic_collapse_v2)
            }
            // The tint is applied in both branches and replaces any earlier filter.
            ivExpandOrCollapse.setColorFilter(ContextCompat.getColor(root.context, R.color.wgu_bondi))
        }
    }

    inner class ChildViewHolder(var root: View) {
        var flSwitchContainer: FrameLayout = root.findViewById(R.id.flSwitchContainer)
        var sBooleanOption: Switch = root.findViewById(R.id.sBooleanOption)
        var llSingleChoiceContainer: LinearLayout = root.findViewById(R.id.llSingleChoiceContainer)
        var tvSpinnerTitle: TextView = root.findViewById(R.id.tvSpinnerTitle)
        var sOptions: Spinner = root.findViewById(R.id.sOptions)
        var tvDescription: TextView = root.findViewById(R.id.tvDescription)
        var separatorRight: View = root.findViewById(R.id.separatorRight)

        private var childPosition: Int = 0
        private var groupPosition: Int = 0

        /**
         * The positions are stored first, then reset() strips the state left by whatever row last
         * used this view, and only then is the new item bound.
         */
        fun refresh(groupPosition: Int, childPosition: Int) {
            this.groupPosition = groupPosition
            this.childPosition = childPosition

            reset()

            val groupItem = getChild(groupPosition, childPosition)

            // An empty description keeps the blank text that reset() set.
            if (groupItem.description.isNotEmpty()) {
                tvDescription.text = groupItem.description
            }

            // Any other type leaves both containers hidden after reset().
            when (groupItem.type) {
                GroupItem.Type.SWITCH -> setSwitch(groupItem)
                GroupItem.Type.SINGLE_CHOICE -> setSingleChoice(groupItem)
                else -> {
                }
            }
        }

        private fun setSwitch(child: GroupItem) {
            flSwitchContainer.visibility = View.VISIBLE
            sBooleanOption.text = child.title

            // The stored value is read only when the key resolves, falling back to
            // defaultValueAsBoolean when nothing is stored.
            val settingKey = SettingKey.forKey(child.key)

            if (settingKey != null) {

                val preference = SettingsManager.instance(context).getPreference(settingKey, child.defaultValueAsBoolean)

                sBooleanOption.isChecked = preference
            }

            // The listener is attached after isChecked is set, so the initial bind does not write
            // a preference back.
            sBooleanOption.setOnCheckedChangeListener {
                button, isChecked ->
                val key = SettingKey.forKey(child.key)

                if (key != null && button.context != null) {
                    SettingsManager.instance(context).setPreference(key, isChecked)
                }
            }

        }

        /**
         * Sets selectedPosition to the index of the option whose value equals the stored one, or
         * leaves it at 0 when none matches.
         */
        private fun setSingleChoice(child: GroupItem) {
            var selectedPosition = 0

            llSingleChoiceContainer.visibility = View.VISIBLE

            tvSpinnerTitle.text = child.title

            val settingKey = SettingKey.forKey(child.key)

            // Unlike setSwitch, this path requires child.key to map to a SettingKey, because the
            // !! throws a NullPointerException when forKey returns null.
            val managerOption = SettingsManager.instance(context).getPreferenceOption(settingKey!!, OptionValue.valueOf(child.defaultValue))

            val optionsTitle = ArrayList<String>()

            // With options A, B, C and B stored, selectedPosition becomes 1; if several options
            // share the stored value, the last match wins.
            for ((index, option) in child.options.withIndex()) {
                optionsTitle.add(option.title)

                if (option.value == managerOption) {
                    selectedPosition = index
                }
            }

            val adapterSpinner = ArrayAdapter<String>(root.context, android.R.layout.simple_dropdown_item_1line, optionsTitle)

            adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            sOptions.adapter = adapterSpinner

            // Each selection writes the chosen option's value, looked up by the spinner position
            // in child.options, which matches the order of optionsTitle.
            sOptions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, v: View, position: Int, id: Long) {

                    val key = SettingKey.forKey(child.key)

                    if (key != null && v.context != null) {
                        SettingsManager.instance(context).setPreference(key, child.options[position].value)
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }

            // Preselects the stored option after the adapter and listener are in place.
            sOptions.setSelection(selectedPosition)
        }

        /**
         * A recycled view still holds the previous item's listeners, and setting isChecked or a
         * spinner adapter could fire them and write to the old item's key, so they are removed
         * here before rebinding.
         */
        private fun reset() {
            tvDescription.text = ""

            llSingleChoiceContainer.visibility = View.GONE
            flSwitchContainer.visibility = View.GONE

            sOptions.adapter = null

            sOptions.onItemSelectedListener = null

            sBooleanOption.setOnCheckedChangeListener(null)
        }
    }
}
