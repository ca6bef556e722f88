package edu.welvedor.students.android.network.services

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.network.services.taskstream.TaskStreamServiceAPI
import edu.welvedor.students.mvvm.repository.assessments.interfaces.AssessmentServiceAPI

object ServiceProvider {

    /**
     * Each service is created on first access and then reused. The Retrofit controller must be
     * ready before the first access to either property.
     */
    val assessmentService: AssessmentServiceAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = AssessmentServiceAPI.ASSESSMENT_BASE_URL)
            .create(AssessmentServiceAPI::class.java)
    }
    val taskStreamService: TaskStreamServiceAPI by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(baseUrl = TaskStreamServiceAPI.TASK_STREAM_SERVICE_BASE_URL)
            .create(TaskStreamServiceAPI::class.java)
    }
}
