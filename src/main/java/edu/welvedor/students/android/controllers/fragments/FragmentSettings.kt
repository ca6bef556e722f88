/*
 * Shows grouped settings in an animated expandable list. onViewCreated makes a tap on a group
 * header toggle that group with animation. The "amazon" flavor then gets only a centred
 * coming-soon message with an empty adapter. Every other flavor loads the groups from
 * SettingsManager on a background Task and hands them to SettingsAdapter. Each adapter is attached
 * only while a context is still present.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dynatrace.android.internal.api.InstrumentorApi
import edu.welvedor.students.android.BuildConfig
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.common.HeaderViewContainer
import edu.welvedor.students.android.controllers.adapters.settings.SettingsAdapter
import edu.welvedor.students.android.utility.settings.SettingsGroup
import edu.welvedor.students.android.utility.settings.SettingsManager
import edu.welvedor.students.android.utility.threading.Task
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView

class FragmentSettings : BaseFragment() {

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_settings
    }

    companion object {
        fun newInstance(): FragmentSettings {
            return FragmentSettings()
        }
    }

    private lateinit var lvSettings: AnimatedExpandableListView

    override fun getToolbarTitle(): String {
        return getString(R.string.slide_menu_item_title_settings)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This screen adds no options menu items.
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar?.setTitle(R.string.global_settings)
        lvSettings = view.findViewById(R.id.lvSettings)
        // The null indicator removes the default group arrow.
        lvSettings.setGroupIndicator(null)
        lvSettings.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (lvSettings.isGroupExpanded(groupPosition)) {
                lvSettings.collapseGroupWithAnimation(groupPosition)
            } else {
                lvSettings.expandGroupWithAnimation(groupPosition)
            }
            // Returning true consumes the click, so the list's own expand and collapse does not
            // also run and only the animated toggle happens.
            true
        }
        // The flavor is compared ignoring case, so "Amazon" also shows the message.
        if (BuildConfig.FLAVOR.equals("amazon", true)) {
            displayAmazonMessage()
        } else {
            loadSettings()
        }
    }

    private fun displayAmazonMessage() {
        // The coming-soon text is added as a header on the list rather than as a row.
        val headerViewContainer = HeaderViewContainer(lvSettings)
        val textView = TextView(context)
        textView.setText(R.string.global_coming_soon)
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(R.style.PapaBear)
        headerViewContainer.addChildView(textView)
        context?.let { context ->
            val items = ArrayAdapter<Any>(context, R.layout.item_setting_group)
            InstrumentorApi.setAdapter(lvSettings, items)
            lvSettings.setAdapter(items)
        }
    }

    private fun loadSettings() {
        context?.let { context ->
            Task({ SettingsManager.instance(context).getSettingGroups() }, { result, error ->
                if (result != null) {
                    updateListView(result.toList())
                }
            }).execute()
        }
    }

    private fun updateListView(settingsGroups: List<SettingsGroup>) {
        // The Task callback can arrive after the fragment has detached. In that case the context
        // is null and the adapter is not set.
        context?.let { context ->
            val inflater = LayoutInflater.from(context)
            lvSettings.setAdapter(SettingsAdapter(context, settingsGroups, inflater))
        }
    }

}
