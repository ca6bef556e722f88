/*
 * Holds one Retrofit client per backend service, each created from the application's retrofit
 * controller with that service's own base URL and then bound to its interface by create(). Every
 * property uses Kotlin's lazy, so the client is built on first read and the same instance is
 * returned afterwards; the default lazy mode is synchronized, so simultaneous first reads still
 * build it only once. WGUMobileApplication.retrofitController must be usable before any property
 * is first read. GeneralService reads taskStreamService and programPlanningService for its
 * synchronous calls.
 */
package edu.welvedor.students.android.network.services

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.kotlin.service.ProgramPlanningService
import edu.welvedor.students.android.network.services.liveagent.LiveAgentServiceAPI
import edu.welvedor.students.android.network.services.notification.NotificationServiceAPI
import edu.welvedor.students.android.network.services.studentProfile.ProfileServiceAPI
import edu.welvedor.students.android.network.services.taskstream.TaskStreamServiceAPI
import edu.welvedor.students.mvvm.repository.assessments.interfaces.AssessmentServiceAPI

object ServiceProvider {

    /**
     * If building the client throws, lazy keeps no value, so the next read runs the initializer
     * again.
     */
    val assessmentService: AssessmentServiceAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = AssessmentServiceAPI.ASSESSMENT_BASE_URL)
            .create(AssessmentServiceAPI::class.java)
    }
    /**
     * The interface takes the Authorization header as a call parameter, so GeneralService passes
     * the bearer value on each request.
     */
    val taskStreamService: TaskStreamServiceAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = TaskStreamServiceAPI.TASK_STREAM_SERVICE_BASE_URL)
            .create(TaskStreamServiceAPI::class.java)
    }
    val liveAgentServiceAPI: LiveAgentServiceAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = LiveAgentServiceAPI.CHAT_SERVICE_BASE_URL)
            .create(LiveAgentServiceAPI::class.java)
    }
    val profileServiceAPI: ProfileServiceAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = ProfileServiceAPI.PROFILE_SERVICE_BASE_URL)
            .create(ProfileServiceAPI::class.java)
    }
    val notificationsService: NotificationServiceAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = NotificationServiceAPI.NOTIFICATION_SERVICE_BASE_URL)
            .create(NotificationServiceAPI::class.java)
    }
    val programPlanningService: ProgramPlanningService by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = ProgramPlanningService.RESOURCE_SERVICE_BASE_URL)
            .create(ProgramPlanningService::class.java)
    }
}
