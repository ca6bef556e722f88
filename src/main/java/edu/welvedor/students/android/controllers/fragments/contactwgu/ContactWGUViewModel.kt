/*
 * Loads contact data through the live agent facade on the view model's coroutine scope and reports
 * the outcome on one of two LiveData streams: the entity on success, the exception on error.
 * Callers observe both streams and start each load with getContactsData.
 */
package edu.welvedor.students.android.controllers.fragments.contactwgu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity
import edu.welvedor.students.android.model.facade.LiveAgentFacadeV2
import edu.welvedor.students.android.utility.ResultRepository

import kotlinx.coroutines.launch

class ContactWGUViewModel(
        private val liveAgentFacade: LiveAgentFacadeV2 = LiveAgentFacadeV2
) : ViewModel() {

    private val mutableContactEntity = MutableLiveData<ContactWguEntity>()
    val contactEntity: LiveData<ContactWguEntity> = mutableContactEntity

    private val mutableError = MutableLiveData<Exception>()
    val error: LiveData<Exception> = mutableError

    fun getContactsData() {
        viewModelScope.launch {

            // Grab our contact data from Live Agent
            val contactDataResult: ResultRepository<ContactWguEntity> = liveAgentFacade.getContactWgu()

            // check the complete result
            if (contactDataResult is ResultRepository.Success) {
                // postValue hands the value to the main thread, so this works from any dispatcher.
                // A result that is neither Success nor Error posts nothing.
                mutableContactEntity.postValue(contactDataResult.data)
            } else if (contactDataResult is ResultRepository.Error) {
                mutableError.postValue(contactDataResult.error)
            }

        }
    }

}
