/*
 * Returns the hosting activity's default ViewModel factory, looked up on every call;
 * requireActivity throws if the fragment is detached.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        val factory: ViewModelProvider.Factory =
            this.fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
