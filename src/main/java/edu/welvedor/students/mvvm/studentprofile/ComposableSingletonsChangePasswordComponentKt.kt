/*
 * Holds two composable row contents as fields of a shared object, so each label lambda is built
 * once and reused wherever a RowScope button slot expects it.
 */
package edu.welvedor.students.mvvm.studentprofile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.alertMessageCancelButtonStyle
import edu.welvedor.students.android.theme.alertMessagePositiveButtonStyle

// Button contents for the change-password dialog: cancel and submit labels
internal object ComposableSingletonsChangePasswordComponentKt {
  /**
   * The cancel label is read from string resources at composition, so it follows the current
   * locale.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.global_cancel), style = alertMessageCancelButtonStyle)
  }

  /**
   * The submit label uses the positive button style, which sets it apart from cancel.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.password_submit), style = alertMessagePositiveButtonStyle)
  }
}
