/*
 * Holds two shared composable lambdas that do nothing: one ignores a list of tab positions, the
 * other draws no content.
 */
package edu.welvedor.students.mvvm.degreeplan

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

@Suppress("PrivatePropertyName")
internal object ComposableSingletonsDegreePlanCarouselKt {
  val `lambda-1`: @Composable (List<TabPosition>) -> Unit = { _ -> }

  val `lambda-2`: @Composable () -> Unit = { }
}
