/*
 * Tells the live agent service whether the user is typing in the given session, passing an empty
 * string as the last argument, and reports the outcome to an optional callback.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.model.dto.liveagent.SessionDTO
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

internal suspend fun setIsTyping(
  isTyping: Boolean,
  sessionDTO: SessionDTO,
  callback: Callback<Boolean>?
) {
  when (val result =
    ServiceProvider.liveAgentServiceAPI.postSetTyping(isTyping, sessionDTO.sessionKey, sessionDTO.affinityToken, "").awaitResult()) {
    is Result.Ok -> {
      // With a null callback the result goes unobserved, but the request has still been sent.
      callback?.onCallback(true, null)
    }

    is Result.Error -> {
      callback?.onCallback(null, null)
    }

    is Result.Exception -> {
      callback?.onCallback(null, Exception(" setIsTyping() resulted in exception"))
    }
  }
}
