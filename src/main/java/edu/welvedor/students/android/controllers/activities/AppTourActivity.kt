/*
 * Runs a four-page swipeable introduction, then records that it has been seen and closes. onCreate
 * inflates the layout, initializes the accessibility speech manager, wires the top button and
 * builds the pager. onResume schedules a spoken welcome one second later, onPause cancels it, and
 * onDestroy shuts the speech manager down. The pager adapter inflates one layout per AppTourEnum
 * constant, and the page-change listener relabels the button on the last page; a tap on that
 * button always goes through finishAppTour.
 */
package edu.welvedor.students.android.controllers.activities

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import edu.welvedor.students.android.R
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.accessibility.ADAManager
import edu.welvedor.students.android.utility.settings.SettingsFlags
import edu.welvedor.students.android.utility.settings.SettingsManager
import edu.welvedor.students.android.view.customviews.CirclePageIndicator

class AppTourActivity : BaseActivity() {
    /**
     * Only carries the delayed welcome; onPause clears all of its callbacks so the speech never
     * fires after the screen leaves the foreground.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_tour)
        ADAManager.instance().initialize(this)

        findViewById<TextView>(R.id.tvSkipAppTour).setOnClickListener {
            // The skip event is logged only when the button text is exactly "Skip"; after the last
            // page relabels it, a tap finishes without logging.
            if ((findViewById<View>(R.id.tvSkipAppTour) as TextView).text.toString() == "Skip") EventLogger.skippingAppTour()
            finishAppTour()
        }
        setUpPagerAdapter()

        // Phones are held in portrait, while tablets may rotate freely.
        requestedOrientation = if (WGUtils.isTablet(this@AppTourActivity)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen repeats the welcome after 1000 ms.
        handler.postDelayed({ speak(getString(R.string.activity_app_tour_welcome)) }, 1000)
    }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onDestroy() {
        ADAManager.instance().shutdown()
        super.onDestroy()
    }

    private fun finishAppTour() {
        // Releases the portrait lock before the activity finishes.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // The seen flag is set whether the user skipped early or tapped through from the last
        // page.
        SettingsManager.instance(this).setFlag(SettingsFlags.HAS_APP_TOUR_BEEN_SEEN, true)
        finish()
    }

    private fun setUpPagerAdapter() {
        findViewById<ViewPager>(R.id.vpAppTour).adapter = CustomPagerAdapter()

        val pageIndicator = findViewById<CirclePageIndicator>(R.id.pageIndicator)
        pageIndicator.setViewPager(findViewById<ViewPager>(R.id.vpAppTour))
        pageIndicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                findViewById<ViewPager>(R.id.vpAppTour).clearFocus()
                findViewById<FrameLayout>(R.id.flAppTourVPFrame).clearFocus()

                // With four constants the last index is 3: reaching position 3 shows bold "let's
                // go", and swiping back to 2 restores the normal skip label.
                if (position == AppTourEnum.values().size - 1) {
                    findViewById<TextView>(R.id.tvSkipAppTour).setText(R.string.activity_app_tour_lets_go)
                    findViewById<TextView>(R.id.tvSkipAppTour).setTypeface(null, Typeface.BOLD)
                } else {
                    findViewById<TextView>(R.id.tvSkipAppTour).setText(R.string.global_skip)
                    findViewById<TextView>(R.id.tvSkipAppTour).setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun speak(message: String) {
        // Any speech failure is printed and swallowed, so the tour keeps working without spoken
        // output.
        try {
            ADAManager.instance().speak(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Constant order is page order; adding a constant adds a page and moves the index treated as
     * last.
     */
    enum class AppTourEnum(val layoutId: Int) {
        PAGE1(R.layout.app_tour_page_1), PAGE2(R.layout.app_tour_page_2), PAGE3(R.layout.app_tour_page_3), PAGE4(R.layout.app_tour_page_4)
    }

    inner class CustomPagerAdapter : PagerAdapter() {
        override fun getCount(): Int = AppTourEnum.values().size

        /**
         * instantiateItem returns the inflated view itself as the page key, so an identity check
         * is enough here.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(this@AppTourActivity)
            // Inflated with attachToRoot false because the next line adds it to the container
            // explicitly.
            val layout = inflater.inflate(AppTourEnum.values()[position].layoutId, container, false)
            container.addView(layout)

            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast holds because instantiateItem always returns the View it added.
            container.removeView(`object` as View)
        }
    }
}
