package edu.welvedor.students.android.controllers.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileInfo
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileNotificationDeliveryNew
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileSecurity
import edu.welvedor.students.android.utility.Globals
import java.util.NoSuchElementException
import java.util.Objects
import javax.annotation.Resource

class AdapterStudentProfileTabs(private val fm: FragmentManager) : FragmentPagerAdapter(fm) {

    companion object {
        private const val TAG = "AdapterStudentProfileTabs"
    }

    //Tabs with their titles and fragments
    private enum class Tab (@field:Resource private val titleId: Int, private val fragment: () -> Fragment) {
        /**
         * Each adapter creates its fragments once (see pages), and getItem returns those same
         * instances on every later call.
         */
        STUDENT_INFO(R.string.student_info_title, { FragmentStudentProfileInfo.newInstance() }),
        NOTIFICATION_DELIVERY(R.string.notification_delivery_title, { Objects.requireNonNull(
                FragmentStudentProfileNotificationDeliveryNew.newInstance(),
                "newInstance() must not be null") }),
        SECURITY(R.string.security_title, { FragmentStudentProfileSecurity.newInstance() });

        fun getTitleId(): Int {
            return titleId
        }

        fun getFragment(): Fragment {
            return fragment()
        }

        companion object {
            /**
             * Convenience method to get the tab that is at a specific position
             */
            operator fun get(position: Int): Tab {
                // Positions outside 0 until the tab count throw. Inside that range the loop always
                // finds the tab whose declaration order matches.
                if (position < 0 || position >= values().size) {
                    throw RuntimeException("$TAG: requesting a position that does not exist. There are ${values().size} total values, position $position was requested")
                }
                for (tabs in values()) {
                    if (tabs.ordinal == position) {
                        return tabs
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }


    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are resolved through the global context, not through a context passed to the
        // adapter.
        return Globals.getContext().getString(Tab[position].getTitleId())
    }


    override fun getCount(): Int {
        // The page count and order follow the enum declaration, so reordering the constants
        // reorders the pages.
        return Tab.values().size
    }
    // One page fragment per tab for this adapter's host, never shared with another host; a page the
    // pager already holds (its view rebuilt) stands in for the new one
    private val pages = Tab.values().map { it.getFragment() }.toMutableList()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages[position] = it as Fragment }

    //Returns the fragment to display for that page
    override fun getItem(position: Int): Fragment {
        return pages[Tab[position].ordinal]
    }
}
