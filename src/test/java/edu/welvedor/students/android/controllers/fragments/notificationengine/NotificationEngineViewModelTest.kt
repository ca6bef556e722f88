/*
 * The test signs in through the real login screen against StubServer, then drives
 * NotificationEngineViewModel, built by its factory from the two facades and the notification DAO.
 * checkContentStateNotifications posts a state and the synced list to stateAndData.
 * getUnreadNotificationsCount drives mark-all and fills unreadCountForUser. The DAO then answers
 * what the local store holds. Each step is asynchronous, so every assertion follows a
 * Screen.settle wait on the value it reads.
 */
package edu.welvedor.students.android.controllers.fragments.notificationengine

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.model.dao.NotificationDao
import edu.welvedor.students.android.model.facade.NotificationsFacadeV2
import edu.welvedor.students.android.model.facade.NotificationsFacadeV2.ContentState
import edu.welvedor.students.android.model.facade.TaskStreamFacadeV2
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.atServer
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.login.ActivityLogin
import edu.welvedor.students.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The notification engine: after sign-in, the last 30 days of notifications are synced from the back-end stand-in
 * into the legacy store, and "mark all" dismisses every unread one on the server as well.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationEngineViewModelTest {

    @Before
    fun signIn() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
        val login = Robolectric.buildActivity(ActivityLogin::class.java).setup().get()
        val screen = Screen(login)
        // Typing before the form is drawn would fail; runCatching turns the missing node into a
        // retry until login_username exists.
        Screen.settle { runCatching { screen.node("login_username") }.isSuccess }
        screen.type("login_username", "astudent")
        screen.type("login_password", "Study4All!")
        screen.click("login")
        // Sign-in counts as finished only once SessionManager holds a nonempty username, and this
        // wait allows up to 30 seconds.
        Screen.settle(maxMillis = 30_000) { SessionManager.getUsername().isNotEmpty() }
    }

    /**
     * Pairs with StubServer.start in signIn, so each test gets its own server run.
     */
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun syncsTheLastThirtyDaysAndMarksAllRead() {
        val viewModel = NotifEngViewModelFactory(NotificationsFacadeV2, TaskStreamFacadeV2, NotificationDao.instance())
            .create(NotificationEngineViewModel::class.java)

        viewModel.checkContentStateNotifications()
        // The !! on the next line relies on this wait having seen a value.
        Screen.settle { viewModel.stateAndData.value != null }
        val (state, synced) = viewModel.stateAndData.value!!
        assertEquals(ContentState.FRESH_CONTENT, state)
        // Sorting makes the check independent of list order: all twelve ids 7001 to 7012 must
        // arrive, and of those only 7006 is dismissed.
        assertEquals((7001L..7012L).toList(), synced.map { it.id }.sorted())
        assertEquals(listOf(7006L), synced.filter { it.isDismissed }.map { it.id })
        // the fresh list is marked seen at the server too
        assertEquals(emptyList<Long>(), atServer("astudent").getAsJsonArray("notifications").map { it.asJsonObject }
            .filter { it.get("id").asLong in 7001L..7012L && it.get("isSeen")?.asBoolean != true }.map { it.get("id").asLong })

        // This call also sets markAllNotificationsUpdate; once that is true, the count for the
        // user must already be 0.
        viewModel.getUnreadNotificationsCount("astudent")
        Screen.settle { viewModel.markAllNotificationsUpdate.value == true }
        assertEquals(0L, viewModel.unreadCountForUser.value)

        // A second sync overwrites the local rows with what the server now holds.
        viewModel.checkContentStateNotifications()
        // With no value to wait on, this waits for 3 seconds of quiet. Twelve rows with none
        // unread then shows the second sync replaced rows rather than adding to them.
        Screen.settle(quietMillis = 3_000)
        assertEquals(0L, NotificationDao.instance().getUnreadCountForUser("astudent"))
        assertEquals(12, NotificationDao.instance().getForUsername("astudent").size)
    }
}
