/*
 * Supplies the view model store of a lazily held owner, resolving that owner only when first
 * invoked.
 */
package edu.welvedor.students.android.controllers.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda (private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
