/*
 * Returns the host activity's view model store, so view models obtained through it live as long as
 * the activity, not the fragment.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentCosBActivityViewModelsStore(
    private val ownerProducer: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer.requireActivity().viewModelStore
    }

}
