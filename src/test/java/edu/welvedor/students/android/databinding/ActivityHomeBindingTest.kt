package edu.welvedor.students.android.databinding

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import edu.welvedor.students.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home screen's checked-in view binding inflates activity_home under the app's theme: the
 * Material bottom navigation, the included toolbar and the navigation host all resolve.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityHomeBindingTest {
    @Test
    fun inflatesHomeLayoutUnderAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)

        val binding = ActivityHomeBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertSame(binding.root, binding.activityHomeMainLayout)
        assertEquals(R.id.nav_view, binding.navView.id)
        assertEquals(R.id.toolbar, binding.toolbar!!.toolbar.id)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is NavHostFragment)
    }
}
