/*
 * Returns the fragment it was built with, as a producer for a view model owner.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment

class FragmentCosBViewModelsFragment(
    private val ownerProducer: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return ownerProducer
    }
}
