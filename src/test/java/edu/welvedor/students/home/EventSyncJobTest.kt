/*
 * Covers the offline path for an academic activity event. With the server stopped, tapping Library
 * on the Resources screen must leave one unsynced event in the Room DAO. Once the server is back,
 * a one-time EventSyncWorker run must publish that event and empty the list. A second test checks
 * that AcademicActivityApi treats an empty 204 answer to a publish as success. Before each test
 * the host key store is installed, the stub server started and Screen reset; the server is stopped
 * after each test.
 */
package edu.welvedor.students.home

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import edu.welvedor.students.mvvm.db.dao.AcademicActivityEventDao
import edu.welvedor.students.mvvm.resources.ResourceViewModel
import edu.welvedor.students.mvvm.repository.academicActivity.EventSyncWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import edu.welvedor.students.android.R
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.delegated
import edu.welvedor.students.host.Journey.field
import edu.welvedor.students.host.Journey.home
import edu.welvedor.students.host.Journey.shown
import edu.welvedor.students.host.Screen
import edu.welvedor.students.network.ResultNetwork
import edu.welvedor.students.network.academicActivity.AcademicActivityApi
import edu.welvedor.students.network.createRetrofitClient
import edu.welvedor.students.network.programplanning.entities.PublishEventRequest
import edu.welvedor.students.stubs.server.StubServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The academic-activity events (JOBS C 39): a Library visit from Resources is kept in Room while the back end is
 * away, and the sync worker publishes it once it is back. Its own class, so the run starts WorkManager afresh.
 */
@RunWith(RobolectricTestRunner::class)
class EventSyncJobTest {

    @Before
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    @After
    fun stop() = StubServer.stop()

    @Test
    fun aLibraryVisitIsKeptAndPublishedByTheSyncWorker() {
        val home = home(R.id.more_home)
        Screen(home).clickText("Resources")
        Screen.settle()
        // Gets the DAO by reflection, through the shown fragment's view model and its service, so
        // the test queries the same store the screen writes to.
        val events = delegated<ResourceViewModel>(shown(home), "viewModel").let { field(field(it, "academicActivityService"), "academicActivityEventDao") }
            as AcademicActivityEventDao
        // The server goes down only after Resources has loaded, so the Library tap is the call
        // that fails and must be kept.
        StubServer.stop()
        Screen(home).clickText("Library")
        Screen.settle()
        // Exactly one unsynced event, with the library topic; single() fails on zero events or on
        // more than one.
        assertEquals("wgulibrary", runBlocking { events.getUnsyncedEvents() }.single().topic)

        StubServer.start()
        val run = OneTimeWorkRequestBuilder<EventSyncWorker>().build()
        WorkManager.getInstance(home).enqueue(run)
        // Waits until WorkManager reports the run finished before checking that it succeeded.
        Screen.settle { WorkManager.getInstance(home).getWorkInfoById(run.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(home).getWorkInfoById(run.id).get()!!.state)
        val left = runBlocking { events.getUnsyncedEvents() }
        // Passing the list as the message shows any events the worker left behind.
        assertTrue(left.toString(), left.isEmpty())
    }

    @Test
    fun aPublishAnsweredWithNoContentCountsAsSent() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(204))
            val api = AcademicActivityApi(createRetrofitClient(server.url("/").toString()), Dispatchers.IO)
            assertEquals(ResultNetwork.Success(Unit), api.publishEvent("1000001", "wgulibrary", "mobile", PublishEventRequest(pidm = "1000001")))
        }
    }
}
