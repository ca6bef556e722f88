/*
 * Adapts an owner-producing lambda to a Function0, calling the producer again on each invocation.
 */
package edu.welvedor.students.android.controllers.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducerLambda (private val ownerProducer: () -> ViewModelStoreOwner):
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
