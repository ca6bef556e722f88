/*
 * Fetches an EMA assessment summary for a student, course and assessment, and runs the call on an
 * injected dispatcher that defaults to IO. The outcome comes back as a ResultNetwork instead of
 * the raw response.
 */
package edu.welvedor.students.mvvm.repository.assessments

import edu.welvedor.students.android.model.entity.ematasksummary.EmaAssessmentSummaryEntity
import edu.welvedor.students.mvvm.repository.assessments.interfaces.EMAServiceAPI
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.getResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

class EmaServiceApi @Inject constructor(
    private val retrofitClient: Retrofit,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The Retrofit endpoint proxy is created on the first call, not when the class is injected.
     */
    private val emaEndpoints: EMAServiceAPI by lazy {
        retrofitClient.create(EMAServiceAPI::class.java)
    }

    suspend fun getEmaAssessment(
        studentId: String,
        courseId: String,
        assessmentId: String
    ): ResultNetwork<EmaAssessmentSummaryEntity> = withContext(dispatcher) {
        // getResult wraps the endpoint call, so the caller receives a ResultNetwork rather than
        // the raw response.
        getResult { emaEndpoints.getEmatasks(studentId, courseId, assessmentId) }
    }
}
