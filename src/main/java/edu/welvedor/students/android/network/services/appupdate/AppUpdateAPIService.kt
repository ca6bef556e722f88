/*
 * Posts the app's version details to a full URL chosen by the caller and parses the reply into an
 * update response.
 */
package edu.welvedor.students.android.network.services.appupdate

import edu.welvedor.students.android.model.dto.MobileVersionDTO
import edu.welvedor.students.android.model.dto.UpdateAppResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AppUpdateAPIService {
    @POST
    fun postCheckForUpdateAppVersion(@Url url: String, @Body dto: MobileVersionDTO): Call<UpdateAppResponse>
}
