/*
 * Supplies a pager with exactly two tabs: position 0 is student search and position 1 is course
 * search, and their titles come from string resources.
 */
package edu.welvedor.students.android.kotlin.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import edu.welvedor.students.android.R
import edu.welvedor.students.android.kotlin.fragments.FragmentSearchCourse
import edu.welvedor.students.android.kotlin.fragments.FragmentSearchStudent

/**
 * context may be null, in which case every page title is null.
 */
class AdapterEmployeeSearchTab(fm: FragmentManager, private val context: Context?): FragmentPagerAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence? {
        when(position) {
            0 -> return context?.getString(R.string.employee_search_view_student)
            1 -> return context?.getString(R.string.employee_search_view_course)
        }
        return null
    }

    /**
     * Any position outside 0 and 1 falls back to the student search fragment instead of throwing.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FragmentSearchStudent()
            1 -> FragmentSearchCourse()
            else -> FragmentSearchStudent()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
