/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) :
    Function0<Fragment> {
    public override fun invoke(): Fragment {
        return this.fragment
    }
}
