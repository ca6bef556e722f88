/*
 * Starts StubServer before each test and signs in with the password grant to get an access token.
 * Every API is then built with AuthInterceptor.generalAuth carrying that token. Each result is
 * cast to Success, so any other outcome fails the test at the cast.
 */
package edu.welvedor.students.network

import android.net.Uri
import edu.welvedor.students.network.authentication.AuthenticationApi
import edu.welvedor.students.network.authentication.AuthenticationEndpoints
import edu.welvedor.students.network.courseofstudy.CoachingReportApi
import edu.welvedor.students.network.courseofstudy.CourseApi
import edu.welvedor.students.network.degreeplan.DegreePlanApi
import edu.welvedor.students.network.programplanning.ProgramPlanningApi
import edu.welvedor.students.network.programplanning.ProgramPlanningEndpoints
import edu.welvedor.students.stubs.server.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The back end's answers for the success-center tiles, a COS-B course, the degree plan and a dated coaching report,
 * read by the app's API classes (and their Moshi adapters) at the base URLs NetworkModule gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackEndAnswersTest {

    /**
     * Set in signIn before each test and read by client.
     */
    private lateinit var accessToken: String

    @Before
    fun signIn() = runBlocking {
        StubServer.start()
        val api = AuthenticationApi(createRetrofitClient(AuthenticationEndpoints.BASE_URL), WGUDispatchers.createTestDispatchers(Dispatchers.IO))
        // The password is URL-encoded before sending; !! fails the test if no token comes back.
        accessToken = (api.authenticateWithUsernamePassword("astudent", Uri.encode("Study4All!")) as ResultNetwork.Success).data.accessToken!!
    }

    @After
    fun stopServer() = StubServer.stop()

    private fun client(baseUrl: String) = createRetrofitClient(baseUrl, AuthInterceptor.generalAuth(accessToken, ""))

    @Test
    fun successCenterTilesComeInTheirSortOrder() = runBlocking {
        val tiles = (ProgramPlanningApi(client(ProgramPlanningEndpoints.BASE_URL)).fetchResources("1000001") as ResultNetwork.Success).data
        // The first two tiles have sort orders 1 and 2.
        assertEquals(listOf(1, 2), tiles.take(2).map { it.sortOrder })
        assertEquals("https://portal.example/success/writing", tiles[1].centerUrl)
        // pidm comes back as a number, though the request passed "1000001" as a string.
        assertEquals(1000001, tiles[1].pidm)
    }

    @Test
    fun cosBCourseCarriesItsTools() = runBlocking {
        val course = (CourseApi(client("https://learning-experience-api-gateway.school.example/")).getCosBStudyPlan("4255") as ResultNetwork.Success).data
        // Both the list and its entries are nullable, hence the safe calls.
        assertEquals(listOf("Virtual lab", "Citation guide"), course.coSbV2CourseToolEntities?.map { it?.title })
    }

    @Test
    fun degreePlanCoursesReadWithFieldsAbsent() = runBlocking {
        val plan = (DegreePlanApi(client("https://program-planning-api-gateway.school.example/")).getDegreePlanData("1000001") as ResultNetwork.Success).data
        val course = plan.terms!!.first().courses!!.first()!!
        assertEquals("ITF100", course.courseCode)
        // An absent field reads as null instead of failing the parse.
        assertEquals(null, course.activityDate)
    }

    @Test
    fun datedCoachingReportKeepsSuggestedStudyTopics() = runBlocking {
        val api = CoachingReportApi(client("https://learning-experience-api-gateway.school.example/"))
        val attempt = (api.getCoachingReport("1000001", "31002", "4120") as ResultNetwork.Success).data.attempts!!.first()
        // The first attempt's testDateSeconds, as a string, selects the dated report.
        val report = (api.getCoachingReportForAttempt("1000001", "31002", "4120", attempt.testDateSeconds.toString()) as ResultNetwork.Success).data
        val topic = report.attempts!!.single().competencies!!.first().topics!!.first()
        // The nested chain asserts that the dated report keeps attempts, competencies and topics.
        assertEquals(true, topic.isSuggestedStudy)
    }
}
