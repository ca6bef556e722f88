/*
 * Picks the ViewModel factory for a lazily resolved owner: the owner's own default factory when it
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's default factory. Each
 * call reads the lazy again, which creates the owner only on first access.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class OwnerFactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerLazy.value
        var hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = owner
        }
        if (hasDefaultViewModelProviderFactory != null) {
            val factory: ViewModelProvider.Factory? =
                hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // Owners that are only a ViewModelStoreOwner land here, so the fragment's factory builds
        // their ViewModels.
        val factory2: ViewModelProvider.Factory = this.fragment.defaultViewModelProviderFactory
        return factory2
    }
}
