/*
 * Supplies creation extras for view models scoped to the host activity.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCosBActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerProducer: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer or a null result from it falls back to the activity's defaults, and
        // requireActivity throws when the fragment is not attached.
        return extrasProducer?.invoke() ?: ownerProducer.requireActivity().defaultViewModelCreationExtras
    }

}
