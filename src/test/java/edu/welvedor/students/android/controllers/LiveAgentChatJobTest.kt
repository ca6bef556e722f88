package edu.welvedor.students.android.controllers

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.geometry.Offset
import com.google.gson.JsonObject
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat
import edu.welvedor.students.host.Journey.field
import edu.welvedor.students.host.Journey.tap
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The live-agent chat, opened from the legacy course screen's chat button (ActivityCourse's AnimatedFab, which gets
 * the course's department from the live-agent course config). The stand-in's data has an agent online on WEB101's
 * chat button.
 */
abstract class LiveAgentChatJobs : LegacyJobs() {

    /** WEB101's chat button in the mentor menu, tapped: the chat screen, once the agent's greeting shows. */
    protected fun openChat(): ActivityController<ActivityLiveAgentChat> {
        val course = course("WEB101", "4120", "Web Development Foundations", cosB = false)
        val menu = course.findViewById<View>(R.id.fab_menu)
        Screen.settle { menu.visibility == View.VISIBLE }
        menu.touch()
        // the opened menu's buttons stay invisible to the view tree: the open animation alone draws them, where they stand
        val chatButton = course.findViewById<View>(R.id.fab_chat)
        val at = IntArray(2).also { chatButton.getLocationInWindow(it) }
        Screen.touch(course.window.decorView, Offset(at[0] + chatButton.width / 2f, at[1] + chatButton.height / 2f))
        val chat = Robolectric.buildActivity(ActivityLiveAgentChat::class.java, shadowOf(course).nextStartedActivity).setup()
        Screen.settle { "Jordan Ellis" in Screen(chat.get()).texts() }
        return chat
    }

    /** The stand-in's chat session (one per test). */
    protected fun session(): JsonObject =
        (field(field(StubServer, "routes"), "data") as JsonObject).getAsJsonArray("liveAgentSessions").single().asJsonObject

    protected val ended = "Your chat session has ended."
}

class LiveAgentChatJobTest : LiveAgentChatJobs() {
    @Test
    fun studentChatsWithTheCoursesAgentThenEndsTheChat() {
        val chat = openChat().get()
        val greeting = "Hi, I'm Jordan from the Web Development Foundations team. What can I help you with?"
        val established = Screen(chat).texts()
        assertTrue(established.toString(), established.containsAll(listOf("You are now connected.", "Jordan Ellis", greeting)))
        // the queue's place-in-line board has gone with the queue
        assertFalse(chat.findViewById<View>(R.id.flipQueueView).isShown)

        val sent = listOf("The HTML lab won't load", "It says my session expired")
        // one after the other, as a student types them: each send is a call of its own
        sent.forEachIndexed { i, text ->
            chat.findViewById<EditText>(R.id.etText).setText(text)
            chat.findViewById<View>(R.id.ivSend).touch()
            Screen.settle { synchronized(StubServer) { session().getAsJsonArray("messages")?.size() == i + 1 } }
        }
        Screen.settle { Screen(chat).texts().containsAll(sent) }
        assertTrue(Screen(chat).texts().toString(), Screen(chat).texts().containsAll(sent))

        // End chat, drawn in the action bar, then its confirmation
        chat.tap("End chat")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).touch()
        Screen.settle { synchronized(StubServer) { session().get("ended") != null } && ended in Screen(chat).texts() }
        synchronized(StubServer) {
            assertEquals(sent, session().getAsJsonArray("messages").map { it.asJsonObject.get("text").asString })
            assertTrue(session().get("ended").asBoolean)
        }
        assertTrue(Screen(chat).texts().toString(), ended in Screen(chat).texts())
        // the message box and Send went with the chat
        assertFalse(chat.findViewById<View>(R.id.etText).isShown || chat.findViewById<View>(R.id.ivSend).isShown)
    }

    @Test
    fun theChatScreenIsMadeAgainFromItsSavedState() {
        val chat = openChat()
        // the system put the app away and brings the screen back from what it saved
        val saved = Bundle().also { chat.pause().saveInstanceState(it).stop() }
        val again = Robolectric.buildActivity(ActivityLiveAgentChat::class.java, chat.intent).setup(saved).get()
        Screen.settle { "Jordan Ellis" in Screen(again).texts() }
        assertTrue(Screen(again).texts().toString(), "Jordan Ellis" in Screen(again).texts())
    }
}

class LiveAgentChatEndedSessionTest : LiveAgentChatJobs() {
    @Test
    fun aPollAfterTheSessionEndedClosesTheChatOnScreen() {
        val chat = openChat()
        chat.pause().stop()
        // the chat service ends the session while the screen is away; the poll on return is refused
        synchronized(StubServer) { session().addProperty("ended", true) }
        chat.start().resume()
        Screen.settle { ended in Screen(chat.get()).texts() }
        assertTrue(Screen(chat.get()).texts().toString(), ended in Screen(chat.get()).texts())
        assertEquals(View.GONE, chat.get().findViewById<View>(R.id.cvInputControls).visibility)
    }
}
