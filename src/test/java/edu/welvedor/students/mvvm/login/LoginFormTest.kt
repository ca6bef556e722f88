/*
 * Renders LoginContent alone in a bare ComponentActivity and drives it through its semantics, so
 * the form's rules are checked without a view model or server. Each show call builds a new
 * activity whose AuthState sits in a mutableStateOf. The password callback writes typed text back
 * into that state before passing it to the test's listener.
 */
package edu.welvedor.students.mvvm.login

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.host.Screen
import edu.welvedor.students.mvvm.repository.auth.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sign-in form's rules (JOBS C 1): when the button may be pressed, and what the username field flags. */
@RunWith(RobolectricTestRunner::class)
class LoginFormTest {
    /**
     * Runs once before every test.
     */
    @Before
    fun start() = Screen.newTest()

    private fun show(state: AuthState, onLoginClicked: () -> Unit = {}, onPasswordChanged: (String) -> Unit = {}): Screen {
        // setup takes the activity through its start; the app theme is applied before any content
        // is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val shown = mutableStateOf(state)
        activity.setContent {
            // Only the password change and the login click are wired, and the other callbacks do
            // nothing. Writing the password back recomposes the field with it, so later input
            // edits the updated value.
            MobileAndroidTheme { LoginContent(shown.value, {}, { shown.value = shown.value.copy(password = it); onPasswordChanged(it) }, onLoginClicked, {}, {}, {}) }
        }
        // Waits at most 2 s for 200 ms without activity, so the first composition has settled
        // before the test reads it.
        Screen.settle(maxMillis = 2_000, quietMillis = 200)
        return Screen(activity)
    }

    @Test
    fun signInIsEnabledOnlyWithBothFieldsAndNoLoginRunning() {
        // The button is enabled only when both fields are filled and isLoading is false.
        assertFalse(show(AuthState(username = "astudent")).isEnabled("login"))
        assertFalse(show(AuthState(password = "Study4All!")).isEnabled("login"))
        assertTrue(show(AuthState(username = "astudent", password = "Study4All!")).isEnabled("login"))
        assertFalse(show(AuthState(username = "astudent", password = "Study4All!", isLoading = true)).isEnabled("login"))
    }

    @Test
    fun usernameHintNamesForbiddenCharactersBeforeTheAtSign() {
        val special = "The username cannot contain special characters"
        val at = "Enter your username without @ and domain"
        // A forbidden character before the @ shows only the special-character message. A clean
        // name with @ and a domain shows only the @ hint, and a plain name shows neither.
        show(AuthState(username = "a#b@c")).texts().let { assertTrue(special in it); assertFalse(at in it) }
        show(AuthState(username = "astudent@school")).texts().let { assertTrue(at in it); assertFalse(special in it) }
        assertEquals(emptyList<String>(), show(AuthState(username = "astudent")).texts().filter { it == special || it == at })
    }

    @Test
    fun passwordKeepsASpaceTypedBeforeMoreCharacters() {
        var typed = ""
        val screen = show(AuthState(isPasswordVisibility = true), onPasswordChanged = { typed = it })
        // Typing text that ends in a space, then inserting at the cursor, is how a keyboard adds
        // more characters. The space must survive into the value passed on.
        screen.type("login_password", "Study ")
        screen.node("login_password").config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString("4All!"))
        Screen.settle(maxMillis = 2_000, quietMillis = 200)
        assertEquals("Study 4All!", typed)
    }

    @Test
    fun keyboardGoKeyOnThePasswordSignsIn() {
        var signIns = 0
        show(AuthState(username = "astudent", password = "Study4All!"), onLoginClicked = { signIns++ })
            .node("login_password").config[SemanticsActions.OnImeAction].action!!.invoke()
        assertEquals(1, signIns)
    }
}
