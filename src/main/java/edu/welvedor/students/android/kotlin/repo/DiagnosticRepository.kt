/*
 * Fetches diagnostic reports through AssessmentAPIService and suspends until each call completes.
 * getDiagnosticReport builds a new interceptor on every call and hands it, together with the base
 * URL, to retrofitController. That interceptor chooses responses by matching text in the request
 * URL. getGenericError204 passes only the base URL. Both return the awaited outcome wrapped in a
 * Result rather than throwing.
 */
package edu.welvedor.students.android.kotlin.repo

import edu.welvedor.students.android.BuildConfig
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.kotlin.entity.assessmentreport.AssessmentDiagnosticReportEntityAPI
import edu.welvedor.students.android.kotlin.lib.api.AssessmentAPIService
import fr.speekha.httpmocker.MockResponseInterceptor
import fr.speekha.httpmocker.model.ResponseDescriptor
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class DiagnosticRepository {

    /**
     * Body returned for diagnostic report requests: one attempt with three items, each holding
     * seven sub-items with percentWidth values.
     */
    private val jsonString = "{\"assessmentTitle\":\"Diagnostic: Information Management and the Application of Technology\",\"assessmentBannerCode\":\"PIGC\",\"attempts\":[{\"testDateSeconds\":1570745804,\"items\":[{\"title\":\"My Knowledge\",\"percentWidth\":32,\"subItems\":[{\"title\":\"Information Management\",\"percentWidth\":100},{\"title\":\"Leadership in Information Technology\",\"percentWidth\":21},{\"title\":\"Health Information Systems\",\"percentWidth\":0},{\"title\":\"Electronic Health Record\",\"percentWidth\":36},{\"title\":\"Information Security\",\"percentWidth\":42},{\"title\":\"Technology Supporting Quality Improvement\",\"percentWidth\":31},{\"title\":\"Current and Future Technologies\",\"percentWidth\":25}]},{\"title\":\"Jordan\",\"percentWidth\":32,\"subItems\":[{\"title\":\"Information Management\",\"percentWidth\":50},{\"title\":\"Leadership in Information Technology\",\"percentWidth\":21},{\"title\":\"Health Information Systems\",\"percentWidth\":0},{\"title\":\"Electronic Health Record\",\"percentWidth\":36},{\"title\":\"Information Security\",\"percentWidth\":42},{\"title\":\"Technology Supporting Quality Improvement\",\"percentWidth\":31},{\"title\":\"Current and Future Technologies\",\"percentWidth\":25}]},{\"title\":\"Casey\",\"percentWidth\":32,\"subItems\":[{\"title\":\"Information Management\",\"percentWidth\":50},{\"title\":\"Leadership in Information Technology\",\"percentWidth\":21},{\"title\":\"Health Information Systems\",\"percentWidth\":0},{\"title\":\"Electronic Health Record\",\"percentWidth\":36},{\"title\":\"Information Security\",\"percentWidth\":42},{\"title\":\"Technology Supporting Quality Improvement\",\"percentWidth\":31},{\"title\":\"Current and Future Technologies\",\"percentWidth\":25}]}]}]}"

    /**
     * Each useDynamicMocks lambda receives the request and returns null for URLs it does not
     * handle, or else a response descriptor.
     */
    private fun multipleMock() = MockResponseInterceptor.Builder().apply {
        useDynamicMocks {
            // Any URL containing diagnosticreport gets status 200 with jsonString as its body.
            if (!it.url().toString().contains("diagnosticreport")) null
            else ResponseDescriptor(code = 200, body = jsonString)
        }
        useDynamicMocks {
            // Any URL containing error gets status 204 with the body {}. Retrofit treats a 204
            // body as empty, so no entity is parsed from it.
            if (!it.url().toString().contains("error")) null
            else ResponseDescriptor(code = 204, body = "{}")
        }
    }

    /**
     * A new service is created from the interceptor-backed instance on every call. awaitResult
     * yields Result.Ok, Result.Error for an HTTP failure status, or Result.Exception when the call
     * throws.
     */
    suspend fun getDiagnosticReport(pidm: String, assessmentId: String, courseVersionId: String, testDateSeconds: String): Result<AssessmentDiagnosticReportEntityAPI> =
            WGUMobileApplication.retrofitController.getRetrofitMockInstance(BuildConfig.POSTMAN_MOCK_BASE_URL, multipleMock().build())
                    .create(AssessmentAPIService::class.java).getDiagnosticReportV3(pidm, assessmentId, courseVersionId, testDateSeconds).awaitResult()

    /**
     * Only the base URL is given to getRetrofitMockInstance, so the interceptor from multipleMock
     * is not attached to this request.
     */
    suspend fun getGenericError204(): Result<AssessmentDiagnosticReportEntityAPI> =
            WGUMobileApplication.retrofitController.getRetrofitMockInstance(BuildConfig.POSTMAN_MOCK_BASE_URL)
                    .create(AssessmentAPIService::class.java).getDiagnosticReportV3Error204().awaitResult()

}
