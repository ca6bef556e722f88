/*
 * Gives the view model store of the lazily resolved owner, and the first call triggers the owner's
 * creation.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentCosBViewModelsOwnerStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
