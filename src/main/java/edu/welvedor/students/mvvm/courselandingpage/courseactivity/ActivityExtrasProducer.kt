/*
 * Supplies ViewModel creation extras, using the optional producer's result when it is non-null and
 * otherwise the hosting activity's defaults.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val creationExtras: CreationExtras? = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // Throws if the fragment is not attached to an activity yet.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
