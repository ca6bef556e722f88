/*
 * Renders a tappable card that shows a small remote image next to a title and a description, and
 * provides a themed preview of it. The caller passes the three strings and a click callback. The
 * card forwards taps to the callback unchanged and holds no state of its own. The image URL goes
 * to Coil's AsyncImage, which loads it in the background and shows a bundled drawable both while
 * loading and on failure. Test tags on the card, image, title and description let UI tests find
 * each part.
 */
package edu.welvedor.students.mvvm.resources.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_Color_Black
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_32
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.MobileAndroidTheme
import edu.welvedor.students.android.theme.titleCardTextStyle
import edu.welvedor.students.mvvm.utils.ExcludeFromJacocoGeneratedReport

/**
 * The title also serves as the image's content description for accessibility. Because onClick
 * defaults to an empty lambda, a card built without a callback still reacts to touch but does
 * nothing.
 */
@Composable
fun ResourceCard(
    title: String,
    description: String,
    imageUrl: String,
    onClick: () -> Unit = {}
) {
    // The modifiers apply in order, so clickable comes after the top padding. The gap above the
    // card is therefore not part of the tappable area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = WGU_DIMEN_20)
            .testTag("resource_card")
            .clickable {
                onClick.invoke()
            },
        shape = RoundedCornerShape(CornerSize(WGU_DIMEN_8)),
    ) {
        Column(
            modifier = Modifier
                .padding(WGU_DIMEN_16)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image sits left of the text column, aligned to the top, with a fixed spacing
            // constant between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(WGU_DIMEN_16),
                verticalAlignment = Alignment.Top
            ) {
                // Placeholder and error use the same drawable, so a slow load and a bad or empty
                // URL look alike. FillWidth scales the image to the width of the fixed square and
                // keeps its aspect ratio.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = title,
                    modifier = Modifier
                        .size(WGU_DIMEN_32)
                        .testTag("resource_image"),
                    placeholder = painterResource(id = R.drawable.wgu_success_center),
                    error = painterResource(id = R.drawable.wgu_success_center),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth
                )
                // This column takes the width left over after the image and spacing. Title and
                // description are stacked with a fixed gap between them.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(WGU_DIMEN_10),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.testTag("resource_title"),
                        style = titleCardTextStyle,
                    )
                    // The description uses an explicit black, regular-weight font style instead of
                    // a shared theme style.
                    Text(
                        text = description,
                        modifier = Modifier.testTag("resource_description"),
                        style = TextStyle(
                            color = WGU_Color_Black,
                            fontSize = WGU_BABY_BEAR,
                            fontWeight = FontWeight.W400,
                            fontFamily = FontFamily(Font(R.font.opensans_regular, FontWeight.Normal))
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The annotation keeps this preview out of the coverage report. No onClick is passed, so the
 * default no-op applies.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun ResourceCardPreview() {
    MobileAndroidTheme {
        ResourceCard(
            title = "TRANSAMERICA",
            description = "Life's circumstances change constantly. Take a minute to review your beneficiary for your retirement account to help ensure your assets go to those you choose.",
            imageUrl = "https://www.transamerica.com"
        )
    }
}
