/*
 * Hosts a bottom navigation bar whose two items swap fragments in the single llActivityContainer,
 * with neither swap kept on the back stack. onCreate inflates the layout, sets the toolbar,
 * attaches the navigation listener and then calls initialLaunch, which shows the search fragment
 * and highlights the first menu item. Highlighting is two passes: resetMenuItems paints every
 * item's title and icon in the stone color, then selectItem repaints the chosen item in the rain
 * color with its selected icon. showFragmentDegreePlan is the one path that pushes onto the back
 * stack, and it also hides the bar.
 */
package edu.welvedor.students.android.kotlin.activities

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomnavigation.BottomNavigationView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.FragmentDegreePlan
import edu.welvedor.students.android.kotlin.fragments.FragmentEmployeeMorInfo
import edu.welvedor.students.android.kotlin.fragments.FragmentEmployeeSearchMain

class ActivityEmployeeSpoofing : BaseActivity() {
    private val  TAG="ActivityWithFragments"
    val fm: FragmentManager = supportFragmentManager
    /**
     * True while the search fragment is the current tab and false after the more-info tab is
     * chosen; showFragmentDegreePlan leaves it unchanged.
     */
    var isCourse: Boolean = true

    /**
     * Returning true tells the BottomNavigationView to mark the tapped item as selected; any id
     * other than the two handled ones returns false and leaves both the selection and the fragment
     * unchanged.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.action_courses -> {
                selectItem(item)
                showFragmentSearchMain()
                return@OnNavigationItemSelectedListener true
            }
            R.id.action_more -> {
                selectItem(item)
                showMoreInfoFragment()
                return@OnNavigationItemSelectedListener true
            }
        }
        return@OnNavigationItemSelectedListener false
    }

    /**
     * Toggles the flBottomNav FrameLayout that wraps the bar, not the BottomNavigationView itself,
     * so anything else inside that frame is shown or hidden too.
     */
    fun showBottomNav() {
        val bottomNavigationView = findViewById<FrameLayout>(R.id.flBottomNav)
        bottomNavigationView.visibility = View.VISIBLE
    }

    fun hideBottomNav() {
        val bottomNavigationView = findViewById<FrameLayout>(R.id.flBottomNav)
        bottomNavigationView.visibility = View.GONE
    }

    private fun initialLaunch() {
        showFragmentSearchMain()

        //Initial Menu item
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The item is picked by position, so it matches the search fragment shown above only while
        // action_courses is the first menu entry. selectItem is called directly rather than
        // through the listener, so no second fragment transaction is made.
        val initialItem = bottomNavigationView.menu.getItem(0)
        selectItem(initialItem)
    }

    private fun showFragmentSearchMain() {
        isCourse = true

        Log.d(TAG, "showFragmetnCourseSearch / kotlin")
        val frag = FragmentEmployeeSearchMain().newInstance()
             performFragmentTransation(frag,false )
    }

    private fun showMoreInfoFragment() {
        val frag = FragmentEmployeeMorInfo().newInstance()

        performFragmentTransation(frag, false)
        isCourse = false

        Log.d(TAG, "showMoreInfoFragment kotlin")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employee_search)

        Log.d(TAG, "onCreate ActivityEmployeeSpoofing() / kotlin" )
        setSupportActionBar(findViewById(R.id.toolbar))
        //Attach listener to bottom navigation
        val bottomNavigationView=findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The listener must be attached here so later taps swap fragments; initialLaunch does its
        // own first swap without going through it.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        initialLaunch()
    }

    /**
     * replace removes whatever fragment is in llActivityContainer. Only with addToBackStack can
     * the back button restore the replaced fragment; otherwise it is discarded. commit schedules
     * the transaction rather than running it at once.
     */
    private fun performFragmentTransation(fragment: Fragment, addToBackStack: Boolean) {
          if (addToBackStack) {
             fm.beginTransaction()
                .replace(R.id.llActivityContainer, fragment)
                .addToBackStack(fragment.tag)
                .commit()
        } else {
              fm.beginTransaction().replace(R.id.llActivityContainer, fragment)
                .commit()
        }    }

    //Define menuItem change
    private fun selectItem(item: MenuItem) {
        //Unselect all the item
        this.resetMenuItems()

        //Select appropriate icon
        var icon = item.icon
        // A menu id not listed here keeps the item's current icon, which is still tinted below.
        when (item.itemId) {
            R.id.action_courses -> {
                icon = resources.getDrawable(R.drawable.ic_search_v2)
            }

            R.id.action_more -> {
                icon = resources.getDrawable(R.drawable.ic_more_solid_white)
            }
        }

        //Change menu title color
        val spanString = SpannableString(item.title.toString())
        val colorTitle = ForegroundColorSpan(resources.getColor(R.color.wgu_rain))
        // The span covers the whole title, from 0 to its length, so every character takes the
        // selected color.
        spanString.setSpan(colorTitle, 0, spanString.length, 0)
        item.title = spanString

        //Set the icon color change
        icon.setColorFilter(resources.getColor(R.color.wgu_rain), PorterDuff.Mode.SRC_ATOP)
        //Set the color
        item.icon = icon
    }

    /**
     * Puts every menu item into its unselected look, so only the item that selectItem styles next
     * stands out. The search item uses the same drawable in both states, so only the tint tells
     * its states apart, while the more item switches from the solid to the hollow icon.
     */
    private fun resetMenuItems() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        //Define the bottom navigation view
        val bottomNavigationMenuView = bottomNavigationView.menu
        val menuLength = bottomNavigationMenuView.size()
        for (i in 0 until menuLength) {
            var item = bottomNavigationMenuView.getItem(i)
            var icon = item.icon

            // Reset Text color
            val spanString = SpannableString(item.title)
            val color = ForegroundColorSpan(resources.getColor(R.color.wgu_stone))
            spanString.setSpan(color, 0, spanString.length, 0)
            item.title = spanString

            // Reset Icon color depend on menu id
            when (item.itemId) {
                R.id.action_courses ->
                    icon = resources.getDrawable(R.drawable.ic_search_v2)

                R.id.action_more ->
                    icon = resources.getDrawable(R.drawable.ic_more_hollow_white)
            }

            //Set the icon color change
            icon.setColorFilter(resources.getColor(R.color.wgu_stone), PorterDuff.Mode.SRC_ATOP)
            //Set the color
            item.icon = icon
        }
    }

    /**
     * Unlike the tab swaps, this one goes on the back stack, so back returns to the previous
     * fragment; the bar stays hidden until showBottomNav is called.
     */
    fun showFragmentDegreePlan() {
        performFragmentTransation(FragmentDegreePlan.newInstance(), true)
        hideBottomNav()
    }

}
