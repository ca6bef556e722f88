package edu.welvedor.students

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.google.android.material.button.MaterialButton
import edu.welvedor.students.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmokeTest {
    @Test
    fun resourcesAndThemeLoad() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        assertEquals("Students", ctx.getString(R.string.app_name))
        val b = MaterialButton(ctx)
        b.text = "x"
    }
}
