package edu.welvedor.students.android.network.services.degreePlan

import edu.welvedor.students.android.model.entity.degreeplan.DegreePlanLiteEntity
import edu.welvedor.students.android.model.entity.degreeplan.TermLearningPlan
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DegreePlanServiceAPI {

    //TODO look to see if there is a way to refactor this since we have two of these methods
    //returning different objects.
    @GET("fdpdegreeplan/v1/api/students/{pidm}/degreeplans/current-with-fieldexperience")
    fun getDegreePlanData(@Path("pidm") pimd : String): Call<V2DegreePlanEntity>

    /**
     * This takes the same pidm as getDegreePlanData but uses a different path and response type,
     * so the two are not interchangeable.
     */
    @GET("fdpdegreeplan/v1/api/student/{pidm}/degreeplan/current/mobile")
    fun getDegreePlanLite(@Path("pidm") pimd : String): Call<DegreePlanLiteEntity>

    /**
     * The trailing slash is part of the path. The response is a list of TermLearningPlan.
     */
    @GET("learningplan/v1/learningplan/pidm/{pidm}/")
    fun getLearningPlan (@Path("pidm") pidm : String): Call<List<TermLearningPlan>>

}
