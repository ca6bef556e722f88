/*
 * LiveData that delivers each set value once, so an observer that subscribes again does not
 * receive the last value again.
 */
package edu.welvedor.students.mvvm.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    fun call() {
        setValue(null)
    }

    /**
     * This method sets a boolean to true and then calls the super method.
     */
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
