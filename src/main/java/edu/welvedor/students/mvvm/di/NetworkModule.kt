/*
 * Builds the app's shared networking objects for Hilt. Each backend host gets its own Retrofit,
 * tagged with a qualifier annotation, and each API wrapper receives the Retrofit whose qualifier
 * it names. Every provider is installed in SingletonComponent and scoped @Singleton, so each
 * Retrofit and API is built once, on first injection, and then reused. Most Retrofits are built
 * from GeneralOkHttp.okHttpClient and the injected JsonObjectAdapter. The authentication client is
 * built from an AuthInterceptor holding the provided Secrets instead. The module also hands out a
 * configured FirebaseRemoteConfig.
 */
package edu.welvedor.students.mvvm.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import edu.welvedor.students.Secrets
import edu.welvedor.students.android.R
import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.mvvm.network.AuthInterceptor
import edu.welvedor.students.mvvm.network.AuthType
import edu.welvedor.students.mvvm.network.GeneralOkHttp
import edu.welvedor.students.mvvm.repository.assessments.EmaServiceApi
import edu.welvedor.students.mvvm.repository.assessments.interfaces.EMAServiceAPI
import edu.welvedor.students.network.JsonObjectAdapter
import edu.welvedor.students.network.createRetrofitClient
import edu.welvedor.students.network.WGUDispatchers
import edu.welvedor.students.network.academicActivity.AcademicActivityApi
import edu.welvedor.students.network.academicActivity.AcademicActivityEndpoints
import edu.welvedor.students.network.assessment.AssessmentApi
import edu.welvedor.students.network.assessmentTask.AssessmentTaskApi
import edu.welvedor.students.network.authentication.AuthenticationApi
import edu.welvedor.students.network.authentication.AuthenticationEndpoints
import edu.welvedor.students.network.courseVideos.CourseVideosApi
import edu.welvedor.students.network.courseofstudy.CoachingReportApi
import edu.welvedor.students.network.courseofstudy.CourseApi
import edu.welvedor.students.network.degreeplan.DegreePlanApi
import edu.welvedor.students.network.dtc.DtcApi
import edu.welvedor.students.network.faculty.FacultyApi
import edu.welvedor.students.network.faculty.FacultyEndpoints
import edu.welvedor.students.network.notifications.NotificationsApi
import edu.welvedor.students.network.notificationsSettings.NotificationSettingsApi
import edu.welvedor.students.network.person.PersonApi
import edu.welvedor.students.network.person.PersonEndpoints
import edu.welvedor.students.network.profile.ProfileApi
import edu.welvedor.students.network.profile.ProfileEndpoints
import edu.welvedor.students.network.programplanning.ProgramPlanningApi
import edu.welvedor.students.network.programplanning.ProgramPlanningEndpoints

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Hilt calls the providers on this object without creating a module instance. The qualifiers are
 * needed because many providers return the same Retrofit type, and without them Dagger would
 * report duplicate bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Both CourseApi and CoachingReportApi receive this one Retrofit.
     */
    @CourseClient
    @Provides
    @Singleton
    fun provideRetrofitClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        // Retrofit requires a base URL that ends in "/", which is why every hard-coded host in
        // this module ends with one.
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = "https://learning-experience-api-gateway.school.example/"
        )
    }

    @Singleton
    @Provides
    fun provideCourseApi(
        @CourseClient courseClient: Retrofit, //for api calls
    ): CourseApi {
        return CourseApi(courseClient)
    }

    @Singleton
    @Provides
    fun provideCoachingReport(
        @CourseClient courseClient: Retrofit, //for api calls
    ): CoachingReportApi {
        return CoachingReportApi(courseClient)
    }

    @Singleton
    @Provides
    fun provideAssessmentApi(
        @AssessmentsClient assesmentClient: Retrofit, //for api calls
    ): AssessmentApi {
        return AssessmentApi(assesmentClient)
    }

    /**
     * This uses the positional createRetrofitClient overload with a base URL and an interceptor.
     * No JsonObjectAdapter or GeneralOkHttp client is passed here, unlike the other clients.
     */
    @AuthClient
    @Singleton
    @Provides
    fun provideAuthenticationRetrofitClient(secrets: Secrets): Retrofit {
        return createRetrofitClient(
                AuthenticationEndpoints.BASE_URL,
                AuthInterceptor(
                        AuthType.Ping,
                        secrets
                )
        )
    }

    /**
     * There is one Secrets instance for the whole app, so the authentication interceptor and any
     * other injection point share it.
     */
    @Singleton
    @Provides
    fun provideSecretManager(): Secrets = Secrets()

    @Singleton
    @Provides
    fun provideAuthenticationApi(
            @AuthClient apiClient: Retrofit, //for api calls
            wguDispatchers: WGUDispatchers
    ): AuthenticationApi {
        return AuthenticationApi(apiClient, wguDispatchers)
    }

    @AssessmentsClient
    @Provides
    @Singleton
    fun provideAssessmentsRetrofitClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = "https://ai-api-gateway.school.example/"
        )
    }

    @AssessmentTaskClient
    @Provides
    @Singleton
    fun provideAssessmentsTaskRetrofitClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = "https://em-api-gateway.school.example/"
        )
    }

    //Tasks
    @Singleton
    @Provides
    fun provideAssessmentTaskApi(@AssessmentTaskClient client: Retrofit): AssessmentTaskApi {
        return AssessmentTaskApi(client)
    }

    /**
     * The base URL comes from the EMA_URL constant on EMAServiceAPI rather than a literal, so the
     * interface and its client share one value.
     */
    @EMAClient
    @Provides
    @Singleton
    fun provideEMARetrofitClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = EMAServiceAPI.EMA_URL

        )
    }

    /**
     * Here no wrapper class is used. Retrofit generates an implementation of EMAServiceAPI whose
     * annotated methods become HTTP calls against EMA_URL.
     */
    @Singleton
    @Provides
    fun provideAssessmentEmaApi(@EMAClient client: Retrofit): EMAServiceAPI {
        return client.create(EMAServiceAPI::class.java)
    }

    @FacultyClient
    @Provides
    @Singleton
    fun provideFacultyRetrofitClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        // The base URL is read from FacultyEndpoints.BASE_URL, so changing that constant moves
        // every faculty call.
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = FacultyEndpoints.BASE_URL
        )
    }

    @Provides
    @Singleton
    fun provideFacultyApi(
        @FacultyClient facultyClient: Retrofit //for api calls
    ): FacultyApi {
        return FacultyApi(facultyClient)
    }

    // Program planning api client
    @ProgramPlanningClient
    @Provides
    @Singleton
    fun provideProgramPlanningClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        // ProgramPlanningApi and provideEmaClient both request this qualified Retrofit.
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = ProgramPlanningEndpoints.BASE_URL
        )
    }

    //Academic Activity Client
    @AcademicActivityClient
    @Provides
    @Singleton
    fun provideAcademicActivityClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = AcademicActivityEndpoints.BASE_URL
        )
    }

    @PersonClient
    @Provides
    @Singleton
    fun providePersonProfileClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = PersonEndpoints.BASE_URL
        )
    }

    @ProfileClient
    @Provides
    @Singleton
    fun provideProfileRetrofitClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = ProfileEndpoints.BASE_URL
        )
    }

    @Provides
    @Singleton
    fun provideProfileApi(
            @ProfileClient apiClient: Retrofit //for api calls
    ): ProfileApi {
        return ProfileApi(apiClient)
    }

    @Provides
    @Singleton
    fun provideNotificationSettingsApi(
        @NotificationsClient apiClient: Retrofit //for api calls
    ): NotificationSettingsApi {
        return NotificationSettingsApi(apiClient)
    }

    /**
     * PersonApi is the only wrapper here, besides AuthenticationApi, that also takes
     * WGUDispatchers.
     */
    @Singleton
    @Provides
    fun providePersonApi(
        @PersonClient apiClient: Retrofit, //for api calls
        wguDispatchers: WGUDispatchers
    ): PersonApi {
        return PersonApi(apiClient, wguDispatchers)
    }

    @Singleton
    @Provides
    fun provideProgramPlanningApi(
        @ProgramPlanningClient programPlanningClient: Retrofit, //for api calls
    ): ProgramPlanningApi {
        return ProgramPlanningApi(programPlanningClient)
    }

    @Provides
    @Singleton
    fun provideAcademicActivityApi(
        @AcademicActivityClient academicActivityClient: Retrofit
    ): AcademicActivityApi {
        return AcademicActivityApi(academicActivityClient)
    }

    @DegreePlanClient
    @Provides
    @Singleton
    fun provideDegreePlanClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = "https://program-planning-api-gateway.school.example/"
        )
    }

    @NotificationsClient
    @Provides
    @Singleton
    fun provideNotificationsClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = "https://kernel-api.school.example/"
        )
    }

    /**
     * The base URL carries a path. A relative endpoint such as "x" resolves to ".../lambda/v1/x",
     * while an endpoint that starts with "/" would drop "lambda/v1".
     */
    @CourseVideosClient
    @Singleton
    @Provides
    fun provideCourseVideosClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = "https://course-videos.school.example/lambda/v1/"
        )
    }

    //Degree Plan
    @Singleton
    @Provides
    fun provideDegreePlanApi(
        @DegreePlanClient courseClient: Retrofit //for api calls
    ): DegreePlanApi {
        // This is built from the @DegreePlanClient Retrofit, even though the parameter is named
        // courseClient.
        return DegreePlanApi(courseClient)
    }

    @Singleton
    @Provides
    fun provideCourseVideosApi(
        @CourseVideosClient courseVideosClient: Retrofit //for api calls
    ): CourseVideosApi {
        return CourseVideosApi(courseVideosClient)
    }

    @Singleton
    @Provides
    fun provideNotificationsApi(
        @NotificationsClient notificationsClient: Retrofit //for api calls
    ): NotificationsApi {
        return NotificationsApi(notificationsClient)
    }

    @Provides
    @Singleton
    fun provideEmaClient(
        @ProgramPlanningClient client: Retrofit
    ): EmaServiceApi {
        // The Retrofit comes from WGUMobileApplication.retrofitController at first injection, not
        // from the injected client. That controller must already be usable when EmaServiceApi is
        // first requested.
        return EmaServiceApi(
            WGUMobileApplication
                .retrofitController
                .getRetrofitInstanceV2(EMAServiceAPI.EMA_URL),
        )
    }

    @DtcClient
    @Provides
    @Singleton
    fun provideDtcClient(jsonObjectAdapter: JsonObjectAdapter): Retrofit {
        // As with course videos, "marvin/v1/" is part of the base, so relative endpoint paths are
        // resolved beneath it.
        return createRetrofitClient(
            okHttp = GeneralOkHttp.okHttpClient,
            jsonObjectAdapter = jsonObjectAdapter,
            baseUrl = "https://dtc.school.example/marvin/v1/"
        )
    }

    @Singleton
    @Provides
    fun provideDtcApi(
        @DtcClient dtcClient: Retrofit //for api calls
    ): DtcApi {
        return DtcApi(dtcClient)
    }

    /**
     * This returns the default Firebase app's Remote Config instance after applying settings and
     * in-app defaults.
     */
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetches made within 60 seconds of the last successful fetch are served from the
            // cached values instead of the server.
            minimumFetchIntervalInSeconds = 60
        }
        // The returned Task is not awaited, so callers may get the instance before these settings
        // take effect.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Values from the XML resource are used for any key until fetched values are activated.
        // This call is also not awaited.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        return remoteConfig
    }
}
