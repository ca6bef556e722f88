/*
 * Hosts the resources screen. When the view is created, it binds the layout, tags the screen for
 * session analytics, and sets the host activity's action bar to a titled bar with up navigation.
 * It then asks the view model to load resources and fills the layout's Compose view with
 * ResourceListView. The binding is held only between onViewCreated and onDestroyView, while the
 * view model is scoped to the fragment and survives view recreation.
 */
package edu.welvedor.students.mvvm.resources.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentResourcesBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.utility.EspressoCountingIdlingResource
import edu.welvedor.students.mvvm.resources.ResourceViewModel

@AndroidEntryPoint
class ResourceFragment : Hilt_ResourceFragment(R.layout.fragment_resources) {

    private val viewModel: ResourceViewModel by viewModels()
    private var binding: FragmentResourcesBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Marks work as pending for Espresso when running under test, before any setup happens.
        EspressoCountingIdlingResource.incrementIfTesting()
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentResourcesBinding.bind(view)

        UXCam.tagScreenName("ResourceFragment")

        // The safe cast gives null when there is no activity or no support action bar, and then
        // every setting below is skipped.
        val actionBar = (activity as AppCompatActivity?)?.supportActionBar
        actionBar?.let {
            it.show()
            it.setTitle(R.string.resources)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        // Runs on every view creation, including a return from the back stack, so the list is
        // reloaded each time the screen is shown.
        viewModel.fetchResources()
        setCorrectContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy while it waits on the
        // back stack.
        binding = null
    }

    private fun setCorrectContent() {
        binding?.composeView?.apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so it follows
            // the fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MobileAndroidTheme {
                    ResourceListView(viewModel = viewModel, context = context)
                }
            }
        }
    }
}
