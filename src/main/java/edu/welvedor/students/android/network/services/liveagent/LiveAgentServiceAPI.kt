/*
 * Declares the Retrofit endpoints of a live chat flow: creating a session, checking availability,
 * long polling, starting a chat, signalling typing, sending messages and ending the chat. Calls
 * that act on an existing chat each carry the same sessionKey and affinityToken header pair, named
 * by the file-private constants. The caller must therefore keep both values and pass them to each
 * of those calls.
 */
package edu.welvedor.students.android.network.services.liveagent

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.dto.liveagent.InitiationRequestDTO
import edu.welvedor.students.android.model.dto.liveagent.PollResponseDTO
import edu.welvedor.students.android.model.dto.liveagent.SendMessageDTO
import edu.welvedor.students.android.model.dto.liveagent.SessionDTO
import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * These names are shared by all five header-carrying methods, so changing one here changes it for
 * every one of them.
 */
private const val HEADER_SESSION_KEY = "sessionKey"
private const val HEADER_AFFINITY_TOKEN = "affinityToken"

interface LiveAgentServiceAPI {

  @GET("v1/liveAgent/createSession")
  fun getCreateSession(): Call<SessionDTO>

  @GET("v1/liveAgent/availability")
  fun getAvailability(
    @Query("buttonIds") buttonId: String,
    @Query("deploymentId") deploymentId: String,
    @Query("orgId") organizationId: String
  ): Call<JsonArray>

  @GET("v1/liveAgent/poll")
  fun getLongPoll(
    @Header(HEADER_SESSION_KEY) sessionKey: String,
    @Header(HEADER_AFFINITY_TOKEN) affinityToken: String
  ): Call<PollResponseDTO>

  @GET("v1/liveAgent/contactInfo")
  fun getContactInfo(): Call<ContactWguEntity>

  @POST("v1/liveAgent/initiate")
  fun postInitiateChat(
    @Header(HEADER_SESSION_KEY) sessionKey: String,
    @Header(HEADER_AFFINITY_TOKEN) affinityToken: String,
    @Body initiationRequestDTO: InitiationRequestDTO
  ): Call<Void>

  /**
   * Typing state is passed as a query flag rendered as true or false, while the body is still
   * required by the signature.
   */
  @POST("v1/liveAgent/setTyping")
  fun postSetTyping(
    @Query("isTyping") typing: Boolean,
    @Header(HEADER_SESSION_KEY) sessionKey: String,
    @Header(HEADER_AFFINITY_TOKEN) affinityToken: String,
    @Body body: String
  ): Call<JSONObject>

  @POST("v1/liveAgent/sendMessage")
  fun postMessage(
    @Header(HEADER_SESSION_KEY) sessionKey: String,
    @Header(HEADER_AFFINITY_TOKEN) affinityToken: String,
    @Body sendMessageDTO: SendMessageDTO
  ): Call<JSONObject>

  @POST("v1/liveAgent/endChat")
  fun postEndChat(
    @Header(HEADER_SESSION_KEY) sessionKey: String,
    @Header(HEADER_AFFINITY_TOKEN) affinityToken: String,
    @Body body: String
  ): Call<JsonObject>

  companion object {
    // Built by the same expression as FacultyService.FACULTY_BASE_URL, so both resolve to the same
    // host and differ only in the paths called.
    val CHAT_SERVICE_BASE_URL = "https://faculty-api-gateway." + Utility.mapEnvModeForUrl() + "school.example/"
  }
}
