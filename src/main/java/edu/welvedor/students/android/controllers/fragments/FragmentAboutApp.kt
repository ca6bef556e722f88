/*
 * Shows the about-app screen as a list built from a string array and routes each tap by row
 * position: row 0 starts the app tour, rows 1 and 2 open the FAQ and feedback fragments, row 3
 * sends logs, and row 4 counts toward a random quote toast. Taps do nothing unless the host
 * activity is a HomeActivity. The easter-egg countdown is kept in a field, so it carries over
 * between taps for as long as this fragment instance lives.
 */
package edu.welvedor.students.android.controllers.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.AppTourActivity
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.controllers.adapters.AboutAppAdapter

import java.util.Random

/**
 * About the app
 *
 */
class FragmentAboutApp : BaseFragment() {
    /**
     * Counts down the taps on row 4; it starts at CLICKS_TILL_QUOTE and is reset to that value
     * each time a quote is shown.
     */
    private var mClicksLeftTillQuote = CLICKS_TILL_QUOTE

    override fun bindViews() {

    }

    override fun getFragmentLayoutResourceId(): Int =
        R.layout.fragment_layout_about_app

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun getToolbarTitle(): String? =
        getString(R.string.slide_menu_about_this_app)

    /**
     * After OnCreateView
     *
     * @param view               the current View that has already been created
     * @param savedInstanceState the Bundle is a mapping from String values to various Parcelable types
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = requireView().findViewById<View>(R.id.list_about_app) as ListView
        val adapter = AboutAppAdapter(
            listView.context,
            listView.resources.getStringArray(R.array.about_app)
        )
        listView.adapter = adapter
        listView.requestFocus()
        listView.setItemsCanFocus(true)
        listView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val activity = activity
                    // The navigation calls need HomeActivity members, so taps inside any other
                    // host activity are ignored.
                    if (activity is HomeActivity) {
                        // Actions are chosen by row index alone, so they must stay in step with
                        // the row order the adapter shows; positions above 4 do nothing.
                        when (position) {
                            0 -> {
                                startActivity(Intent(listView.context, AppTourActivity::class.java))
                            }
                            1 -> {
                                activity.createFragment(FragmentFAQ())
                            }
                            2 -> {
                                activity.createFragment(FragmentFeedback())
                            }
                            3 -> {
                                activity.sendLogs(view)
                            }
                            4 -> {
                                easterEgg()
                            }
                        }
                    }
                }
            }
    }

    companion object {
        private val CLICKS_TILL_QUOTE = 5
    }

    /**
     * Each call decrements the counter; with CLICKS_TILL_QUOTE = 5, the fifth call takes it from 1
     * to 0, shows a quote and resets it to 5, so every fifth tap shows one.
     */
    internal fun easterEgg() {
        --mClicksLeftTillQuote
        if (mClicksLeftTillQuote <= 0) {
            mClicksLeftTillQuote = CLICKS_TILL_QUOTE
            val quotes = resources.getStringArray(R.array.quotes)
            val random = Random()
            // nextInt(size) returns an index from 0 to size - 1 and needs the quotes array to be
            // non-empty.
            val randomNumber = random.nextInt(quotes.size)
            val toast = Toast.makeText(activity, quotes[randomNumber], Toast.LENGTH_LONG)
            toast.show()
        }
    }
}
