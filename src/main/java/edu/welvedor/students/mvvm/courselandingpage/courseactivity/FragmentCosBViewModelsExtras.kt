/*
 * Picks the creation extras for a view model: an explicit producer's result wins, and otherwise
 * the lazily resolved owner supplies them.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCosBViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Owners without a default factory get CreationExtras.Empty, and reading
        // ownerProducer.value here creates the owner on the first call.
        return extrasProducer?.invoke() ?: ownerProducer.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
