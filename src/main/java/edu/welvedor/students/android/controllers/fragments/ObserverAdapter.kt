/*
 * Wraps a lambda as a lifecycle Observer that also exposes that lambda as its function delegate,
 * so two adapters around the same function instance compare equal and hash alike.
 */
package edu.welvedor.students.android.controllers.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapta una función a un Observer
internal class ObserverAdapter<T>(private val function: (value: T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
