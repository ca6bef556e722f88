/*
 * Hosts the tabbed search screen. Once the view exists, it turns on the options menu and calls
 * setData, which attaches an AdapterEmployeeSearchTab to the ViewPager and links a
 * PagerSlidingTabStrip to the same pager, so the tabs follow the pages. Building the menu removes
 * all items and only sets the action bar title.
 */
package edu.welvedor.students.android.kotlin.fragments

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.astuetz.PagerSlidingTabStrip
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.BaseFragment
import edu.welvedor.students.android.kotlin.adapters.AdapterEmployeeSearchTab

class FragmentEmployeeSearchMain : BaseFragment() {
    val TAG2 = "FragmentSearchCourse"

    fun newInstance(): FragmentEmployeeSearchMain {
        val args = Bundle()
        val fragment = FragmentEmployeeSearchMain()
        fragment.arguments = args
        return fragment
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("rowan", " onViewCreated FragmentProjectDetails")
        setHasOptionsMenu(true)
        setData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // No menu is inflated after clearing, so this screen shows no action items, only the
        // title.
        menu.clear()

        val actionBar = (activity as AppCompatActivity).supportActionBar

        if (actionBar != null) {
            actionBar.title = "Search"
        }
    }

    private fun setData() {
        val pager = requireView().findViewById<View>(R.id.pager) as ViewPager
        // The child fragment manager makes the page fragments nested in this fragment, so they
        // follow its lifecycle.
        pager.adapter = AdapterEmployeeSearchTab(childFragmentManager, context)

        val tabs = requireView().findViewById<View>(R.id.tabs) as PagerSlidingTabStrip
        // This must come after the adapter is set, because the strip builds its tabs from the
        // pager's adapter.
        tabs.setViewPager(requireView().findViewById<View>(R.id.pager) as ViewPager)


    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_employee_search_main
    }


}
