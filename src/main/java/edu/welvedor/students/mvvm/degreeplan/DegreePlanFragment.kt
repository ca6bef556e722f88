/*
 * Hosts the degree plan screen in a fragment whose layout contains a ComposeView filled with
 * Compose content. On view creation it binds the layout, tags the screen name with UXCam, then
 * sets the content: a full-width header image shifted upward, with the collapsing toolbar drawn
 * over it. The toolbar reports expansion changes through a callback, which forwards the state and
 * a matching header height to the fragment's DegreePlanViewModel. The binding is cleared when the
 * view and the fragment are destroyed.
 */
package edu.welvedor.students.mvvm.degreeplan

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentDegreePlanBinding
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.mvvm.degreeplan.degreeplancomponents.DegreePlanCollapsingToolBar
import edu.welvedor.students.mvvm.degreeplan.viewmodel.DegreePlanViewModel

@AndroidEntryPoint
class DegreePlanFragment : Hilt_DegreePlanFragment(R.layout.fragment_degree_plan) {
  /**
   * Set in onViewCreated and cleared in onDestroyView; while null, setCorrectContent does nothing.
   */
  private var binding: FragmentDegreePlanBinding? = null
  
  /**
   * Scoped to this fragment, so the same instance is reused when the view is recreated while the
   * fragment lives.
   */
  val degreePlanViewModel by viewModels<DegreePlanViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentDegreePlanBinding.bind(view)
    UXCam.tagScreenName("DegreePlanFragment")
    // Must run after binding is assigned, because setCorrectContent reads the binding.
    setCorrectContent()
  }

  private fun setCorrectContent() {
    binding?.composeView?.apply {
      // Disposes the composition when the view tree's lifecycle owner is destroyed, so the content
      // lives only as long as the fragment's view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        MobileAndroidTheme {
          Box(
            contentAlignment = Alignment.TopStart
          ) {
            Image(
              painter = painterResource(id = R.drawable.image_overlay),
              contentDescription = null,
              modifier = Modifier.align(Alignment.TopCenter)
                .offset(y = -(24.dp))
                .fillMaxWidth()
                .testTag("header"),
              contentScale = ContentScale.FillWidth
            )
            DegreePlanCollapsingToolBar(degreePlanViewModel) { isExpanded: Boolean ->
              val heightHeader: Dp = (if (isExpanded) 100.dp else 250.dp)
              degreePlanViewModel.isExpanded(isExpanded)
              degreePlanViewModel.sizeHeader(heightHeader)
            }
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    // Releases the binding and its views when the fragment's view is destroyed.
    binding = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    binding = null
    super.onDestroy()
  }
}
