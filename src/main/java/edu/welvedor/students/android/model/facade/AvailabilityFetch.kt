/*
 * Requests live agent availability for one button, deployment and organization, reshapes the
 * returned body through LiveAgentFacadeV2.modifyAvailabilityJSON, stores it in the caller's shared
 * holder and reports it through the callback.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.model.dto.liveagent.AvailabilityDTO
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback
import kotlin.jvm.internal.Ref
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

internal suspend fun fetchAvailability(
  buttonId: String,
  deploymentId: String,
  organizationId: String,
  data: Ref.ObjectRef<AvailabilityDTO?>,
  callback: Callback<AvailabilityDTO>
) {
  when (val result = ServiceProvider.liveAgentServiceAPI.getAvailability(buttonId, deploymentId, organizationId).awaitResult()) {
    is Result.Ok -> {
      data.element = LiveAgentFacadeV2.modifyAvailabilityJSON(result.value.toString())
      callback.onCallback(data.element, null)
    }
    is Result.Error -> {
      // An error response passes null for both the value and the exception, and data keeps
      // whatever it held before.
      callback.onCallback(null, null)
    }
    is Result.Exception -> {
      callback.onCallback(null, Exception(" getAvailability() resulted in exception"))
    }
  }
}
