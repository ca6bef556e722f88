/*
 * Shows an HTML string inside a WebView placed in a vertically scrolling, padded Column. The
 * factory builds the WebView once, with JavaScript enabled, a fixed font family and a link client.
 * The update block then sets the background and loads textFromData with a style block in front of
 * it, using a null base URL.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24

@Composable
fun HtmlTextVisualizerComponent(textFromData: String) {
	val context = LocalContext.current
	// The color is read from resources during composition and captured by the update block, so it
	// is applied on every update rather than once in the factory.
	val color = context.getColor(R.color.degree_plan_background)

	Column(
		modifier = Modifier
			.testTag("html_text_visualizer_component")
			.verticalScroll(
				rememberScrollState()
			)
			.padding(
				start = WGU_DIMEN_24,
				top = WGU_DIMEN_16,
				end = WGU_DIMEN_24,
				bottom = WGU_DIMEN_24
			)
	) {
		// When this composable recomposes with a new textFromData, update runs again and reloads
		// the existing WebView instead of building another one.
		AndroidView(
			factory = {
				val webView = WebView(it)
				// Enables JavaScript
				webView.settings.javaScriptEnabled = true

				// Sets the fixed font family
				webView.settings.setFixedFontFamily("opensans_regular")
				webView.setWebViewClient(WGUWebViewLinkClient(context = it))
				webView
			},
			update = {
				it.setBackgroundColor(color)

				var customStyle = "<style>"
				customStyle += """
            body {
                font-family: 'opensans_regular';
                font-size: 20px;
                color: #333;
            } """

				// Closes the style tag
				customStyle += "</style>"

				// Appending custom style to the HTML content
				val htmlTasks = customStyle + textFromData

				it.loadDataWithBaseURL(null, htmlTasks, "text/html", "UTF-8", null)
			},
		)
	}
}
