/*
 * Loads contact information into a caller-owned holder for scheduling. On success it refreshes the
 * local database, and when the request fails it falls back to the copy stored through
 * ContactWguDAO. In every branch the holder's value is also passed to the callback, so the caller
 * can read either the holder's element or the callback argument.
 */
package edu.welvedor.students.android.model.facade

import android.util.Log
import edu.welvedor.students.android.model.dao.ContactWguDAO
import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback
import kotlin.jvm.internal.Ref
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

internal suspend fun fetchContactWguForSchedule(
  contactInfo: Ref.ObjectRef<ContactWguEntity?>,
  callback: Callback<ContactWguEntity>
) {
  when (val result = ServiceProvider.liveAgentServiceAPI.getContactInfo().awaitResult()) {
    is Result.Ok -> {
      Log.d(LiveAgentFacadeV2.TAG, "getContactWgu() -> runInBackground(): fetching contactWGU data")
      contactInfo.element = result.value
      contactInfo.element?.let { LiveAgentFacadeV2.updateDB(it) }
      callback.onCallback(contactInfo.element, null)
    }
    is Result.Error -> {
      Log.d(LiveAgentFacadeV2.TAG, "getContactWgu() -> runInBackground(): retrieving from DAO cause web response was null or had an error")
      contactInfo.element = ContactWguDAO.instance().get()
      callback.onCallback(contactInfo.element, null)
    }
    is Result.Exception -> {
      contactInfo.element = ContactWguDAO.instance().get()
      // Here the cached value arrives together with an exception, so a non-null value does not by
      // itself mean the request succeeded.
      callback.onCallback(contactInfo.element, Exception("getContactWgu() : resulted in exception"))
    }
  }
}
