package edu.welvedor.students

import android.app.Activity
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Screen
import edu.welvedor.students.stubs.server.StubServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B -o test -Dtest=StartApp`; surefire's default run leaves it
 * out by its name): starts the app under Robolectric, its host here, from the manifest's launcher
 * activity, with the back-end stand-in running, then prints what the screen shows and saves a
 * screenshot to target/start/screen.png. It plays the host's part and no more: no input, no
 * routing of its own.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val screen = Screen(activity)
        println("== ${launcher.simpleName}, first frame:")
        screen.texts().forEach { println("  $it") }
        Screen.settle()
        println("== ${launcher.simpleName}, settled:")
        screen.texts().forEach { println("  $it") }
        val shot = File("target/start/screen.png")
        screen.saveScreenshot(shot)
        println("== screenshot: ${shot.absolutePath}")
    }
}
