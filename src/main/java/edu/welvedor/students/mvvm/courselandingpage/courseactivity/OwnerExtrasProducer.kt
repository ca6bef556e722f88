/*
 * Resolves creation extras for a lazily obtained owner: a non-null result from the optional
 * producer wins, then the owner's default extras if it implements
 * HasDefaultViewModelProviderFactory, and otherwise Empty. The owner is read from the lazy only
 * when the producer is absent or returns null.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class OwnerExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val producedExtras: CreationExtras? = extrasProducer?.invoke()
        if (producedExtras != null) {
            return producedExtras
        } else {
            // Reading ownerLazy.value may create the owner on first access.
            val owner: ViewModelStoreOwner = ownerLazy.value
            var hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = null
            if (owner is HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelProviderFactory = owner
            }
            if (hasDefaultViewModelProviderFactory != null) {
                val creationExtras: CreationExtras? =
                    hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
                if (creationExtras != null) {
                    return creationExtras
                }
            }
            // Owners without default factory support get Empty rather than null.
            return CreationExtras.Empty
        }
    }
}
