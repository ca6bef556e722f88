package edu.welvedor.students.android.controllers.fragments

import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.AdapterAppCenter
import edu.welvedor.students.android.model.entity.AppCenterModel

import java.util.ArrayList

/**
 * The Fragment about the about the "List of App" which to be showed
 *
 */
class FragmentAppCenter : BaseFragment() {

    private val appCenterList = ArrayList<AppCenterModel>()
    private lateinit var appsURL: Array<String>
    private lateinit var appsName: Array<String>
    private lateinit var appsSummary: Array<String>
    private lateinit var mAppsIcon: TypedArray

    override fun getFragmentLayoutResourceId(): Int =
        R.layout.fragment_app_center

    override fun bindViews() {
    }

    override fun getToolbarTitle(): String? =
        getString(R.string.app_center)


    /**
     * @param savedInstanceState the Bundle is a mapping from String values to various Parcelable types
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets this fragment take part in the options menu callbacks.
        setHasOptionsMenu(true)
    }


    /**
     * @param view               is current View that has already been created
     * @param savedInstanceState the Bundle is a mapping from String values to various Parcelable types
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appsURL = resources.getStringArray(R.array.app_center_url_list)
        appsName = resources.getStringArray(R.array.app_center_app_list)
        appsSummary = resources.getStringArray(R.array.app_center_summary_list)
        mAppsIcon = resources.obtainTypedArray(R.array.app_center_icon_list)
        appCenterList.clear()
        // The four arrays are parallel and indexed by the names array. The URL and summary arrays
        // must be at least as long as the names array, or indexing throws. A missing icon entry
        // yields -1.
        for ((positionIndex, appName) in appsName.withIndex()) {
            val icon = mAppsIcon.getResourceId(positionIndex, -1)
            val url = appsURL[positionIndex]
            val summary = appsSummary[positionIndex]
            appCenterList.add(AppCenterModel(appName, icon, url, summary))
        }
        mAppsIcon.recycle()
        // Initialize the listView adapter
        val listView = requireView().findViewById<ListView>(R.id.id_apps_list)
        listView.setAdapter(AdapterAppCenter(listView.getContext(), appCenterList))
        // The tapped position indexes appsURL directly. This relies on the adapter listing items
        // in the same order as the resource arrays.
        listView.setOnItemClickListener called@{ parent, view, position, id ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appsURL[position])))
        }
    }

    companion object {
        private val TAG = FragmentAppCenter::class.java.simpleName

        /**
         * Exposes the private TAG to callers outside the class.
         */
        fun getTAG(): String {
            return TAG
        }

        /**
         * Return a new `FragmentAppCenter` instance
         * @return new Instance
         */
        fun newInstance(): FragmentAppCenter {
            return FragmentAppCenter()
        }
    }
}
