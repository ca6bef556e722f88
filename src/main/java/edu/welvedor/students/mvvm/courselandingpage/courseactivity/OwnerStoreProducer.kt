/*
 * Yields the ViewModelStore of the owner held in ownerLazy, reading the lazy value only when
 * invoke is called, not at construction.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class OwnerStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        val viewModelStore: ViewModelStore = ownerLazy.value.viewModelStore
        return viewModelStore
    }
}
