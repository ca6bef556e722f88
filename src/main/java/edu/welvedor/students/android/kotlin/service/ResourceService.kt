/*
 * Declares Retrofit GET endpoints for a student's support URLs, success-center tiles keyed by
 * pidm, and the FAQ list; none of them sends a body.
 */
package edu.welvedor.students.android.kotlin.service

import edu.welvedor.students.android.kotlin.facades.ResourceFacade
import edu.welvedor.students.android.model.entity.ResourcesSuccessCenterEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ResourceService {

    @GET("campus-service/v1/students/{username}/supportUrl")
    fun fetchStudentSupportURL(@Path("username") username: String): Call<List<String>>


    @GET("successcentertile/v1/tiles/pidm/{pidm}")
    fun fetchResources(@Path("pidm") pidm: String): Call<List<ResourcesSuccessCenterEntity>>


    /**
     * The reply decodes into ResourceFacade's nested FaqPojo type, so that class's shape governs
     * parsing.
     */
    @GET("wguinformation/v1/faqs")
    fun fetchFAQ(): Call<ResourceFacade.FaqPojo>
}
