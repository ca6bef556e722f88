/*
 * Hands out the host activity's default view model factory, read again on every call, so the
 * fragment must be attached by then.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentCosBActivityViewModelsFactory(
    private val ownerProducer: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerProducer.requireActivity().defaultViewModelProviderFactory
    }

}
