package edu.welvedor.students.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The host's view of what an activity shows under Robolectric: its text (views and Compose
 * semantics), the Compose nodes a user touches by test tag, and a screenshot.
 */
class Screen(private val activity: Activity) {

    private fun views(v: View = activity.window.decorView, out: MutableList<View> = mutableListOf()): List<View> {
        if (v.visibility != View.VISIBLE) return out
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    private fun nodes(): List<SemanticsNode> = views().filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** Every text the screen shows, in layout order: TextViews, then Compose texts and field values. */
    fun texts(): List<String> {
        val fromViews = views().filterIsInstance<TextView>().map { it.text.toString() }
        val fromCompose = nodes().flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        return (fromViews + fromCompose).filter { it.isNotBlank() }
    }

    fun node(testTag: String): SemanticsNode = nodes().firstOrNull {
        it.config.getOrNull(SemanticsProperties.TestTag) == testTag
    } ?: error("no node tagged $testTag in ${texts()}")

    fun isEnabled(testTag: String) = node(testTag).config.getOrNull(SemanticsProperties.Disabled) == null

    fun type(testTag: String, text: String) {
        node(testTag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    fun click(testTag: String) {
        node(testTag).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Measures and places the Compose content now, as a touch does first; a lazy list or pager composes its
     * items only then (the host's paused frames don't lay it out).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layOut() = views().filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }

    /** Touches the middle of the Compose node tagged [testTag] as a finger does (for a node whose semantics hide the click). */
    fun tap(testTag: String) {
        val root = layOut().first { r ->
            r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { it.config.getOrNull(SemanticsProperties.TestTag) == testTag }
        }
        touch(root.view, node(testTag).boundsInRoot.center)
    }

    /** Clicks the Compose node that shows this text. */
    fun clickText(text: String) {
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Taps the Compose text [text] where it is laid out, as a finger does: for text that reads taps itself
     * (ClickableText) and so has no click action to invoke.
     */
    fun tapText(text: String) {
        layOut()
        val at = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInWindow.center
        touch(activity.window.decorView, at)
    }

    fun saveScreenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** Touches [target] at [at] (in its own coordinates) as a finger does: down, then up. */
        fun touch(target: View, at: Offset) {
            val down = SystemClock.uptimeMillis()
            val pointer = arrayOf(MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER })
            val coords = arrayOf(MotionEvent.PointerCoords().apply { x = at.x; y = at.y; pressure = 1f; size = 1f })
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1, pointer, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
                target.dispatchTouchEvent(event)
                event.recycle()
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50))
            }
        }

        /**
         * Points Compose's one-per-JVM UI dispatcher at this test's Choreographer and clears the
         * dispatch it had queued on the last test's main looper, which Robolectric dropped; without
         * this, no screen recomposes after the first test of a JVM.
         */
        fun newTest() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val choreographer = Choreographer.getInstance()
            fun set(target: Any, name: String, value: Any?) =
                target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
            set(dispatcher, "choreographer", choreographer)
            set(dispatcher.frameClock, "choreographer", choreographer)
            set(dispatcher, "handler", Handler(Looper.getMainLooper()))
            set(dispatcher, "scheduledTrampolineDispatch", false)
            set(dispatcher, "scheduledFrameDispatch", false)
            pauseFrames()
        }

        // Frames only as the app's clock moves on: an endless animation (a progress indicator)
        // would otherwise keep the looper busy for ever.
        private fun pauseFrames() {
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        }

        /**
         * Steps on what scrolls as it is drawn (a pager's smooth scroll), as a device's frame does: its draw calls
         * computeScroll on each view it draws. The host's frames draw nothing, and its canvases can't draw Compose.
         */
        private fun stepScrolls() {
            fun step(v: View) {
                if (v.visibility != View.VISIBLE) return
                v.computeScroll()
                if (v is ViewGroup) for (i in 0 until v.childCount) step(v.getChildAt(i))
            }
            val windows = WindowManagerGlobal.getInstance()
            windows.viewRootNames.map { windows.getRootView(it) }.filter { it.isShown }.forEach { step(it) }
        }

        /**
         * Runs the main looper until the app's background work (coroutines on IO threads, calls to
         * the back-end stand-in) has come back and nothing is left to do; given [until], until that holds
         * (a call still on its way leaves the looper quiet too), at most [maxMillis].
         */
        fun settle(maxMillis: Long = 15_000, quietMillis: Long = 1_500, until: (() -> Boolean)? = null) {
            pauseFrames()
            val end = System.currentTimeMillis() + maxMillis
            var lastBusy = System.currentTimeMillis()
            while (System.currentTimeMillis() < end && (until != null || System.currentTimeMillis() - lastBusy < quietMillis)) {
                val looper = ShadowLooper.shadowMainLooper()
                if (!looper.isIdle) lastBusy = System.currentTimeMillis()
                looper.idleFor(Duration.ofMillis(16))
                stepScrolls()
                if (until?.invoke() == true) return
                Thread.sleep(20)
            }
        }
    }
}
