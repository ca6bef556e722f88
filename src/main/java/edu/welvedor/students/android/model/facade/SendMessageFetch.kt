/*
 * Posts a chat message for the session identified by its key and affinity token, and reports the
 * outcome to an optional callback.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.model.dto.liveagent.SendMessageDTO
import edu.welvedor.students.android.model.dto.liveagent.SessionDTO
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

internal suspend fun sendMessage(
  sessionDTO: SessionDTO,
  messageDTO: SendMessageDTO,
  callback: Callback<Boolean>?
) {
  when (val result = ServiceProvider.liveAgentServiceAPI.postMessage(sessionDTO.sessionKey, sessionDTO.affinityToken, messageDTO)
    .awaitResult()) {
    is Result.Ok -> {
      callback?.onCallback(true, null)
    }

    is Result.Error -> {
      // Callers get true only for a successful response. An error response yields null with no
      // exception, and a failure yields null with an exception.
      callback?.onCallback(null, null)
    }
    is Result.Exception -> {
      callback?.onCallback(null, Exception(" sendMessage() resulted in exception"))
    }
  }
}
