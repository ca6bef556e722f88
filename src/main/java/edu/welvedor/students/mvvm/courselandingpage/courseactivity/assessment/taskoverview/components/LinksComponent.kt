/*
 * Shows a task's web links as a padded, scrollable Compose list, where each entry has a bold
 * title, an optional HTML-formatted description and a tappable URL. LinksComponent lays out every
 * link, and tapping a URL hands the current Android context and the link's url string to
 * showWebViewComponent, which opens WebViewComponentActivity for that address.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Color_Black
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_MAMA_BEAR
import edu.welvedor.students.android.theme.WGU_Url
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated
import edu.welvedor.students.network.assessmentTask.entities.WebLink

@Composable
fun LinksComponent(weblinks: List<WebLink>) {
    // Lets Compose UI tests find this list by its test tag.
    val testTag = "links_component"
    LazyColumn(
        modifier = Modifier
            .testTag(testTag)
            .padding(
                start = WGU_DIMEN_24,
                end = WGU_DIMEN_24,
                bottom = WGU_DIMEN_24,
                top = WGU_DIMEN_16,
            )
    ) {
        // One lazy item holds a Column with all the links, so every link is composed together
        // rather than one item per link. An empty list gives an empty column inside the padding.
        items(1) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Read here during composition because the click lambda below is not composable
                // and cannot read LocalContext itself.
                val context = LocalContext.current
                weblinks.forEach { link ->

                    val openSansBold = FontFamily(
                        Font(
                            R.font.opensans_bold,
                            FontWeight.Bold
                        )
                    )
                    // The title style is rebuilt for each link, with bold Open Sans and 0.5 sp
                    // letter spacing.
                    val weblinkTitleTextStyle = TextStyle(
                        color = WGU_Color_Black,
                        fontSize = WGU_MAMA_BEAR,
                        fontFamily = openSansBold,
                        letterSpacing = 0.5.sp,
                    )
                    Text(
                        text = link.title.toString(),
                        modifier = Modifier.padding(
                            bottom = WGU_DIMEN_8
                        ),
                        style = weblinkTitleTextStyle
                    )
                    // The description row, and its bottom padding, is left out when the
                    // description's string form is empty or only whitespace.
                    if (link.description.toString().isNotBlank()) {
                        Text(
                            text = link.description.fromHtmlToAnnotated(),
                            modifier = Modifier.padding(
                                bottom = WGU_DIMEN_8
                            )
                        )
                    }
                    val openSans = FontFamily(
                        Font(
                            R.font.opensans_regular,
                            FontWeight.SemiBold
                        )
                    )
                    // The URL style uses the WGU_Url color and the smaller WGU_BABY_BEAR size, so
                    // the link stands apart from the title.
                    val weblinkUrlTextStyle = TextStyle(
                        color = WGU_Url,
                        fontSize = WGU_BABY_BEAR,
                        fontFamily = openSans
                    )
                    // The label is the URL parsed as HTML, but the click passes the unparsed
                    // string from toString to the web view.
                    Text(
                        text = link.url.fromHtmlToAnnotated(),
                        modifier = Modifier.clickable {
                            showWebViewComponent(context, link.url.toString())
                        },
                        style = weblinkUrlTextStyle
                    )
                    // A 32 dp gap follows every link, the last one included, before the list's
                    // bottom padding.
                    Spacer(modifier = Modifier.height(WGU_DIMEN_32))
                }
            }
        }
    }
}

/**
 * Opens the in-app web view for the selected URL through the activity's startForUrl helper.
 */
private fun showWebViewComponent(context: Context, selectUrl: String) {
    WebViewComponentActivity.startForUrl(context, selectUrl)
}
