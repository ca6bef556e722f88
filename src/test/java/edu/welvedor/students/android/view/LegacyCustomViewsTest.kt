/*
 * Checks four legacy custom views under Robolectric, each hosted on a plain FragmentActivity that
 * uses the app theme: the animated expandable list in the settings layout, the progress dialog
 * fragment, the flip counter and the calendar grid in the assessments schedule layout. Each test
 * puts its view on the shared activity and drives it through the view's public methods. Where an
 * animation or a dismissal is posted, the test advances the main looper before it asserts. JUnit
 * builds a new instance for each test method, so each test gets a fresh activity from the field.
 */
package edu.welvedor.students.android.view

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentAssessmentsScheduleBinding
import edu.welvedor.students.android.databinding.FragmentSettingsBinding
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView
import edu.welvedor.students.android.view.customviews.WGUProgressDialog
import edu.welvedor.students.android.view.flipdown.Flipmeter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The rules the legacy screens lean on in their custom views: the settings list opens and closes
 * its groups, the loading dialog finishes its screen only when the user dismisses it, the degree
 * plan's counter ends on the last value it is given, and the calendar grid shows every week.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LegacyCustomViewsTest {
    /**
     * setup() runs the activity through its lifecycle so it can host fragments. The theme is set
     * afterwards, which is early enough for these tests because every view they use is inflated or
     * built later.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun settingsListOpensAndClosesGroupsWithTheirRealChildren() {
        val binding = FragmentSettingsBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val list = binding.lvSettings
        // Two groups, each with two real children, so expanding group 1 gives four rows: group 0,
        // group 1, option 1.0 and option 1.1.
        list.setAdapter(object : AnimatedExpandableListView.AnimatedExpandableListAdapter() {
            override fun getRealChildView(g: Int, c: Int, last: Boolean, v: View?, p: ViewGroup) =
                TextView(p.context).apply { text = "option $g.$c" }
            override fun getRealChildrenCount(g: Int) = 2
            override fun getGroupCount() = 2
            override fun getGroup(g: Int) = g
            override fun getChild(g: Int, c: Int) = c
            override fun getGroupId(g: Int) = g.toLong()
            override fun getChildId(g: Int, c: Int) = c.toLong()
            override fun hasStableIds() = true
            override fun getGroupView(g: Int, e: Boolean, v: View?, p: ViewGroup) = TextView(p.context).apply { text = "group $g" }
            override fun isChildSelectable(g: Int, c: Int) = false
        })
        // Lays the list out once before expanding, so the expand call works on a list that already
        // has a size.
        list.layout(0, 0, 480, 800)

        assertTrue(list.expandGroupWithAnimation(1))
        // Measures and lays out again after the expand call, so the new children exist as child
        // views before they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertTrue(list.isGroupExpanded(1))
        assertEquals(4, list.childCount)
        assertEquals("option 1.1", (list.getChildAt(3) as TextView).text)

        assertTrue(list.collapseGroupWithAnimation(1))
        // Advances the looper a second before the check, so anything the collapse posted to the
        // main thread has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(list.isGroupExpanded(1))
    }

    @Test
    fun loadingDialogReportsOnlyTheDismissalItIsStillListeningFor() {
        // One counter serves both dialogs: the first dialog must raise it to 1 and the second must
        // leave it there.
        var dismissals = 0
        val byUser = WGUProgressDialog.createAndShow(activity.supportFragmentManager, "Loading", "Course information")
        byUser.setOnDismissListener { dismissals++ }
        activity.supportFragmentManager.executePendingTransactions()
        // After initProgress with 2 and 5, the platform dialog inside the fragment must no longer
        // be indeterminate.
        byUser.initProgress(2, 5)
        assertFalse((byUser.dialog as android.app.ProgressDialog).isIndeterminate)
        // Cancelling the platform dialog, as the user would, must reach the listener set on the
        // fragment.
        byUser.dialog!!.cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissals)

        val closedByScreen = WGUProgressDialog.createAndShow(activity.supportFragmentManager, "Loading", "Program progress")
        closedByScreen.setOnDismissListener { dismissals++ }
        activity.supportFragmentManager.executePendingTransactions()
        // Clearing the listener before the screen's own dismiss means that dismissal must not be
        // counted.
        closedByScreen.setOnDismissListener(null)
        closedByScreen.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(1, dismissals)
    }

    @Test
    fun flipmeterEndsOnTheLastValueGiven() {
        val meter = Flipmeter(activity)
        activity.setContentView(meter)
        (0..38).forEach { meter.setValue(it, true) }
        meter.setValue(112, true)
        // Advances the looper a second so the animated changes finish before the digits are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Joins the meter's child TextViews in order, so 112 reads as one child per digit.
        val shown = (0 until meter.childCount).joinToString("") { (meter.getChildAt(it) as TextView).text }
        assertEquals("112", shown)

        // Without animation the value shows at once, padded to two children, so 7 reads as "07".
        meter.setValue(7, false)
        assertEquals("07", (0 until meter.childCount).joinToString("") { (meter.getChildAt(it) as TextView).text })
    }

    @Test
    fun calendarGridShowsEveryWeekInsideItsScrollView() {
        val binding = FragmentAssessmentsScheduleBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // Forty-two cells, which the height check below expects to fill at least six rows.
        binding.gvCalendar.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, (1..42).map { "$it" })
        // The root is measured at a fixed 700 by 400, so the grid has to grow past that height
        // inside its scroll view.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 700, 400)

        val rowHeight = binding.gvCalendar.getChildAt(0).height
        assertTrue(rowHeight > 0)
        // The grid's measured height must cover at least six rows, so no week is cut off.
        assertTrue(binding.gvCalendar.measuredHeight >= 6 * rowHeight)
    }
}
