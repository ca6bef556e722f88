/*
 * Chooses the view model factory: the lazily resolved owner's default factory if it has one,
 * otherwise the fragment's own default.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentCosBViewModelsFactory(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment fallback applies when the owner is a plain ViewModelStoreOwner that does
        // not implement HasDefaultViewModelProviderFactory.
        return ownerProducer.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
