package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.model.dao.ContactWguDAO
import edu.welvedor.students.android.model.dto.liveagent.AvailabilityDTO
import edu.welvedor.students.android.model.dto.liveagent.InitiationRequestDTO
import edu.welvedor.students.android.model.dto.liveagent.SendMessageDTO
import edu.welvedor.students.android.model.dto.liveagent.SessionDTO
import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.ResultRepository
import edu.welvedor.students.android.utility.gson.GsonProvider
import edu.welvedor.students.android.utility.threading.Callback
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResponse
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * The university's contact directory and the live agent chat: availability, the chat session, its
 * messages and the long poll that brings the agent's events. Callbacks run on the main thread.
 */
object LiveAgentFacadeV2 {

    const val TAG = "LiveAgentFacadeV2"

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * One running long poll per session, keyed by the session key.
     */
    private val longPollJobs = HashMap<String, Job>()

    suspend fun getContactWgu(): ResultRepository<ContactWguEntity> =
        withContext(Dispatchers.IO) { fetchContactWgu() }

    /**
     * Hands back the directory fresh from the service, or the stored copy with the error when the
     * service can't be reached.
     */
    fun getContactWgu(callback: Callback<ContactWguEntity>) {
        scope.launch {
            when (val result = getContactWgu()) {
                is ResultRepository.Success -> callback.onCallback(result.data, null)
                is ResultRepository.Error -> callback.onCallback(
                    withContext(Dispatchers.IO) { ContactWguDAO.instance().get() }, result.error
                )
            }
        }
    }

    fun getContactWguAssessmentSchedule(pidm: String, callback: Callback<ContactWguEntity>) {
        scope.launch {
            fetchContactWguForSchedule(Ref.ObjectRef(), callback)
        }
    }

    fun updateDB(contactWguEntity: ContactWguEntity) {
        ContactWguDAO.instance().createUpdate(contactWguEntity)
    }

    /**
     * The availability service answers with a list of buttons; the chat asks for one button, so
     * the first entry is its availability. An empty list means none.
     */
    fun modifyAvailabilityJSON(json: String): AvailabilityDTO? {
        val entries = JsonParser.parseString(json).asJsonArray
        return if (entries.size() == 0) null else GsonProvider.obtain().fromJson(entries[0], AvailabilityDTO::class.java)
    }

    fun getAvailability(buttonId: String, deploymentId: String, organizationId: String, callback: Callback<AvailabilityDTO>) {
        scope.launch { fetchAvailability(buttonId, deploymentId, organizationId, Ref.ObjectRef(), callback) }
    }

    /**
     * Opens a chat session and asks for an agent on it; the session comes back once both succeed.
     */
    fun createAndInitiateSession(initiationDTO: InitiationRequestDTO, callback: Callback<SessionDTO>) {
        scope.launch {
            val api = ServiceProvider.liveAgentServiceAPI
            when (val session = api.getCreateSession().awaitResult()) {
                is Result.Ok -> {
                    // Call<Void> has no body, which awaitResult reports as an exception: the status tells the outcome
                    val initiated = try {
                        api.postInitiateChat(session.value.sessionKey, session.value.affinityToken, initiationDTO)
                            .awaitResponse()
                    } catch (e: Exception) {
                        callback.onCallback(null, e)
                        return@launch
                    }
                    if (initiated.isSuccessful) {
                        callback.onCallback(session.value, null)
                    } else {
                        callback.onCallback(null, HttpException(initiated))
                    }
                }
                is Result.Error -> callback.onCallback(null, session.exception)
                is Result.Exception -> callback.onCallback(null, Exception(session.exception))
            }
        }
    }

    /**
     * Polls the session until stopped. Each batch of events goes to the listener; a failed poll
     * ends the polling and is reported as stopping.
     */
    fun startLongPollWorker(sessionDTO: SessionDTO, listener: LongPollEventListener) {
        stopLongPollWorker(sessionDTO)
        longPollJobs[sessionDTO.sessionKey] = scope.launch {
            while (isActive) {
                when (val poll = ServiceProvider.liveAgentServiceAPI.getLongPoll(sessionDTO.sessionKey, sessionDTO.affinityToken)
                    .awaitResult()) {
                    is Result.Ok -> {
                        val events = poll.value.events
                        if (!events.isNullOrEmpty()) listener.onEvents(events.toMutableList())
                    }
                    is Result.Error -> {
                        listener.onError(poll.exception, true)
                        return@launch
                    }
                    is Result.Exception -> {
                        listener.onError(Exception(poll.exception), true)
                        return@launch
                    }
                }
            }
        }
    }

    fun stopLongPollWorker(sessionDTO: SessionDTO) {
        longPollJobs.remove(sessionDTO.sessionKey)?.cancel()
    }

    fun sendMessage(messageDTO: SendMessageDTO, sessionDTO: SessionDTO, callback: Callback<Boolean>?) {
        scope.launch { edu.welvedor.students.android.model.facade.sendMessage(sessionDTO, messageDTO, callback) }
    }

    fun setIsTyping(isTyping: Boolean, sessionDTO: SessionDTO, callback: Callback<Boolean>?) {
        scope.launch { edu.welvedor.students.android.model.facade.setIsTyping(isTyping, sessionDTO, callback) }
    }

    fun endChat(sessionDTO: SessionDTO, callback: Callback<Boolean>?) {
        scope.launch {
            when (val result = ServiceProvider.liveAgentServiceAPI
                .postEndChat(sessionDTO.sessionKey, sessionDTO.affinityToken, "").awaitResult()) {
                is Result.Ok -> callback?.onCallback(true, null)
                is Result.Error -> callback?.onCallback(null, result.exception)
                is Result.Exception -> callback?.onCallback(null, Exception(result.exception))
            }
        }
    }
}
