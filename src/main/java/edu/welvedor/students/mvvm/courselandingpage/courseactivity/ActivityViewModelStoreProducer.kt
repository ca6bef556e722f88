/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels kept in it can be shared with
 * other fragments of that activity and outlive this fragment.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = this.fragment.requireActivity().viewModelStore
        return viewModelStore
    }
}
