/*
 * Renders text with every URL found in it styled as a link, and opens a tapped URL in an in-app
 * web view activity. The URL ranges from LinkifyUtils drive both the span styles and the string
 * annotations tagged Url. Text saves its layout result, and the tap handler uses that result to
 * turn a touch point into a character offset and find the annotation under it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Url
import edu.welvedor.students.mvvm.utils.LinkifyUtils

@Composable
fun LinkifyText(
	modifier: Modifier = Modifier,
	text: String? = null,
	style: SpanStyle = SpanStyle(
		color = WGU_Url,
		fontSize = WGU_TEXT_PAPA_BEAR,
		fontFamily = LocalWGUFont.current.semiBold,
		textDecoration = TextDecoration.Underline
	),
	textStyle: TextStyle = LocalTextStyle.current,
	align: TextAlign? = null,
	maxLines: Int = Int.MAX_VALUE,
	minLines: Int = 1,
) {
	// Null or blank text draws nothing at all.
	if (text.isNullOrBlank()) return
	val context = LocalContext.current
	// Holds the latest layout from onTextLayout; it stays null until the first layout, and taps
	// before that are ignored.
	val textValue = remember {
		mutableStateOf<TextLayoutResult?>(null)
	}

	val extractedUrlInfo = LinkifyUtils.extractUrls(text)

	val annotatedString = buildAnnotatedString {
		append(text)
		// Apply styles to each URL
		extractedUrlInfo.forEach { urlInfo ->
			addStyle(style, urlInfo.start, urlInfo.end)
			// The annotation spans the same start to end range as the style, so a tap anywhere on
			// the styled link finds its URL.
			addStringAnnotation(
				tag = "Url",
				annotation = urlInfo.url,
				start = urlInfo.start,
				end = urlInfo.end
			)
		}
	}

	// pointerInput is keyed on annotatedString, so the tap handler restarts when the text or its
	// links change.
	val customModifier = modifier
		.testTag("linkify_text")
		.pointerInput(annotatedString) {
			detectTapGestures { offset ->
				textValue.value?.let { layoutResult ->
					val position = layoutResult.getOffsetForPosition(offset)
					annotatedString.getStringAnnotations(position, position)
						.firstOrNull()
						?.let { urlInfo ->
							if (urlInfo.tag == "Url") {
								WebViewComponentActivity.startForUrl(
									context = context,
									url = urlInfo.item
								)
							}
						}
				}
			}
		}

	Text(
		text = annotatedString,
		textAlign = align,
		maxLines = maxLines,
		modifier = customModifier,
		minLines = minLines,
		onTextLayout = {
			textValue.value = it
		},
		style = textStyle,
	)
}
