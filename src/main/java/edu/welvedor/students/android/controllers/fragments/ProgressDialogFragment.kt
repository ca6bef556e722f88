/*
 * Shows a loading dialog that the user cannot dismiss: a spinning progress indicator next to a
 * "please wait" text, drawn with Jetpack Compose inside the fragment. onCreate turns off
 * cancelling before any view exists. onCreateView then removes the window title and returns a
 * ComposeView that draws loadingComponent inside the app theme. previewLoading draws the same row
 * for the design-time preview.
 */
package edu.welvedor.students.android.controllers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.DialogFragment
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.EmailFill
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_8

class ProgressDialogFragment: DialogFragment() {

    /**
     * Guarantees that the dialog will not be cancellable until it is dismissed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because this is set on the fragment, it also reaches the dialog the fragment creates
        // later. Back presses and taps outside the dialog are then ignored, so the code that shows
        // the dialog must call dismiss itself.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Activate no title to ensure that our custom layout is the only layout used
        dialog?.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        // The content is only described here. Compose draws it once the view is attached to the
        // dialog window.
        return ComposeView(requireContext()).apply {
            setContent {
                MobileAndroidTheme {
                    loadingComponent()
                }
            }
        }
    }

    @Composable
    fun loadingComponent() {
        // The background is applied to the Row itself, so it covers only the row's measured size
        // and not the whole dialog window.
        Row(
            modifier = Modifier.background(MaterialTheme.colors.EmailFill),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The indicator and the text use WGU_DIMEN_16 on their outer and vertical edges. Where
            // they meet, they each use the smaller WGU_DIMEN_8, so the gap between them is two of
            // those.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(
                        start = WGU_DIMEN_16,
                        top = WGU_DIMEN_16,
                        end = WGU_DIMEN_8,
                        bottom = WGU_DIMEN_16
                    )
            )
            Text(
                text = stringResource(id = R.string.loading_please_wait),
                modifier = Modifier
                    .padding(
                        start = WGU_DIMEN_8,
                        top = WGU_DIMEN_16,
                        end = WGU_DIMEN_16,
                        bottom = WGU_DIMEN_16
                    ),
                style = MaterialTheme.typography.h3
            )
        }
    }

    @Preview
    @Composable
    fun previewLoading() {
        MobileAndroidTheme() {
            loadingComponent()
        }
    }
}
