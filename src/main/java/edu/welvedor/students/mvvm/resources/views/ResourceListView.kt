/*
 * Draws the resources screen from the view model's UI state. A progress bar follows the loading
 * flag. Below it comes either a padded lazy list of cards or, when the list is empty and the error
 * flag is set, a network-error empty state. Tapping a card asks the view model for a pair of an
 * open-externally flag and a URL. The pair then decides whether a system view intent or the in-app
 * web view opens the URL.
 */
package edu.welvedor.students.mvvm.resources.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_72
import edu.welvedor.students.mvvm.common.views.EmptyState
import edu.welvedor.students.mvvm.courselandingpage.uiElements.ProgressBarComponent
import edu.welvedor.students.mvvm.resources.ResourceViewModel

@Composable
fun ResourceListView(
    viewModel: ResourceViewModel,
    context: Context
) {
    // collectAsState recomposes this function whenever resourceUiState emits, so loading, list and
    // error changes redraw by themselves.
    val uiState = viewModel.resourceUiState.collectAsState()

    val resources = uiState.value.resources
    // Drawn in every state, ahead of either the list or the empty state.
    ProgressBarComponent(uiState.value.isLoading)
    // A non-empty list takes precedence over the error flag. With an empty list and no error, only
    // the progress bar is shown.
    if(resources.size > 0) {
        LazyColumn(
            modifier = Modifier
                .background(colorResource(id = R.color.degree_plan_background))
                .fillMaxSize()
                .padding(
                    start = WGU_DIMEN_24,
                    end = WGU_DIMEN_24
                ),
            contentPadding = PaddingValues(bottom = WGU_DIMEN_72)
        ) {
            items(resources.size) {
                // A missing title, description or icon URL becomes an empty string, so the card
                // always receives non-null text.
                val title = resources[it].title ?: ""
                val text = resources[it].shortDesc?:""
                val imageUrl = resources[it].mobileIconUrl?: ""
                ResourceCard(
                    title = title,
                    description = text,
                    imageUrl = imageUrl,
                    onClick = {
                        val urlInfo = viewModel.onResourceClick(it)
                        val openExternally = urlInfo.first
                        val urlToLoad = urlInfo.second
                        if(openExternally) {
                            // this is an external or deep link
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(urlToLoad)
                            // Started from the context passed in by the fragment, which is the
                            // Compose view's context.
                            context.startActivity(intent)
                        } else if(!urlToLoad.isNullOrBlank()) {
                            // Other URLs open in the app's web view. A null or blank URL that is
                            // not marked external does nothing.
                            WebViewComponentActivity.startForUrl(context, urlToLoad)
                        }
                    }
                )
            }
        }
    } else if(uiState.value.error) {
        // Reached only when the list is empty and the error flag is set, and it uses the network
        // error caption and message.
        EmptyState(
            title = stringResource(R.string.network_error_caption),
            description = stringResource(R.string.network_error_message),
            imageRes = R.drawable.forgot
        )
    }
}
