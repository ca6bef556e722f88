package edu.welvedor.students.android.utility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import edu.welvedor.students.android.controllers.fragments.contactwgu.ContactWGUViewModel
import edu.welvedor.students.android.model.facade.LiveAgentFacadeV2

/**
 * Builds the contact screen's view model on the given live agent facade.
 */
class ContactViewModelFactory(private val liveAgentFacade: LiveAgentFacadeV2) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactWGUViewModel(liveAgentFacade) as T
}
