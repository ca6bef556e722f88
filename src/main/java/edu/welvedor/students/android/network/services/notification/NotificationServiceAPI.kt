/*
 * Declares Retrofit endpoints for listing notifications, updating one notification's flags,
 * registering a push token and fetching an LTI payload, all resolved against
 * NOTIFICATION_SERVICE_BASE_URL. All three PATCH methods hit the same notification path. Which
 * flag changes is decided only by the NotificationDismissed body the caller builds.
 */
package edu.welvedor.students.android.network.services.notification

import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.dto.MobileTokenServiceDTO
import edu.welvedor.students.android.model.entity.NotificationEntity
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationServiceAPI {
  /**
   * A leading slash resolves against the host root and discards any path on the base URL. The
   * after and limit values are passed through unchanged as query values.
   */
  @GET("/ne-subscriber/v2/notifications")
  fun fetchNotificationsCreatedAfterDateTime(@Query("after") dateTimeAsMillis: Long,
                                             @Query("limit") limit: Int): Call<List<NotificationEntity>>

  /**
   * Without a leading slash, this path is appended to the base URL, and the trailing slash is kept
   * as part of the request path.
   */
  @GET("taskstream/v1/api/taskstream/lti/students/")
  fun getTaskStreamLTI(@Header("Authorization") authenticationHeader: String): Call<JSONObject>

  @PATCH("/ne-subscriber/v2/notifications/{notificationId}")
  fun patchNotificationEntityIsSeen(@Path("notificationId") notificationId: String,
                                    @Body seen: NotificationDismissed): Call<JSONObject>

  @PATCH("/ne-subscriber/v2/notifications/{notificationId}")
  fun patchNotificationActionTaken(@Path("notificationId") notificationId: String,
                                   @Body actionTaken: NotificationDismissed): Call<JSONObject>

  @PATCH("/ne-subscriber/v2/notifications/{notificationId}")
  fun patchNotificationEntityIsDismissed(@Path("notificationId") notification: String,
                                         @Body isDismissed: NotificationDismissed): Call<JSONObject>

  @POST("/nemobile/v2/mobiletokens")
  fun registerFirebaseToken(@Body fcmDTO: MobileTokenServiceDTO): Call<Void>

  companion object {
    val NOTIFICATION_SERVICE_BASE_URL = "https://kernel-api." + Utility.mapEnvModeForUrl() + "school.example/"
  }
}
