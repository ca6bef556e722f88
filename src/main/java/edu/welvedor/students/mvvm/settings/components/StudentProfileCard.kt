/*
 * Compose building blocks for a settings screen: a tappable navigation row, a centered version
 * label and a student profile card. The card asks Coil for the student's photo with a request from
 * getStudentAvatar, which attaches the session's bearer token and turns caching off. While the
 * painter is in Error or Empty state, the card draws the student's initials on a colored circle
 * instead. Taps on the row and the card go straight to caller-supplied callbacks. The only state
 * held here is the remembered initials and the painter's load state.
 */
package edu.welvedor.students.mvvm.settings.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_12
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_20
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK_PLUS
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_TICKER
import edu.welvedor.students.android.theme.regularTextStyle
import edu.welvedor.students.android.theme.semiBold16
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.network.profile.ProfileEndpoints

/**
 * Single row with optional leading icon, title, optional subtitle and optional trailing icon. Both
 * icons have a null contentDescription, so the title text is what accessibility services read.
 */
@Composable
fun NavigateToScreensComponent(
    onItemClick: () -> Unit,
    title: String,
    subtitle: String? = null,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    style: TextStyle = semiBold16
) {
    // clickable comes before padding, so the padded area is part of the touch target; moving it
    // after padding would shrink the tap area to the inner content.
    Row(
        modifier = Modifier
            .clickable(onClick = onItemClick)
            .padding(
                start = WGU_DIMEN_20,
                end = WGU_DIMEN_20,
                top = WGU_DIMEN_10,
                bottom = WGU_DIMEN_10
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("clickable"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null startIcon emits nothing, so the text column then begins right after the row
        // padding plus its own 8 start padding.
        startIcon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.testTag("start_icon")
            )
        }
        // weight(1f) makes the column take all leftover width, which pushes endIcon to the row's
        // far edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = WGU_DIMEN_8,
                    end = WGU_DIMEN_8
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = style,
                textAlign = TextAlign.Start,
                modifier = Modifier.testTag("description")
            )
            // Only null hides the subtitle; an empty string still renders a Text and adds its 8
            // top padding.
            subtitle?.let {
                Text(
                    text = it,
                    style = regularTextStyle,
                    modifier = Modifier
                        .testTag(
                            "subtitle"
                        )
                        .padding(
                            top = WGU_DIMEN_8
                        ),
                )
            }
        }


        endIcon?.let {
            Icon(
                painter = it,
                contentDescription = null
            )
        }
    }
}

/**
 * The caller's modifier is applied to the Text, not the Row. The Row always fills the width, which
 * keeps the text centered.
 */
@Composable
fun VersionText(title: String, modifier: Modifier = Modifier) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        Text(
            text = title,
            modifier = modifier.testTag("version"),
            color = colorResource(id = R.color.jet),
            fontSize = WGU_TICKER,
            fontFamily = LocalWGUFont.current.regular,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun StudentProfileCard(onCardClick: () -> Unit, studentName: String, studentCourse: String, entity: StudentProfileEntity, context: Context) {

    // Uppercase first letters of first and last name, e.g. "ana" and "lee" give "AL". A null or
    // empty name contributes "", so with both missing the avatar text is empty.
    val userAvatarTextAvatar = String.format(
        "%s%s",
        entity.firstName?.firstOrNull()?.uppercaseChar() ?: "",
        entity.lastName?.firstOrNull()?.uppercaseChar() ?: ""
    )
    // remember has no key, so the initials are fixed at first composition even if entity later
    // carries other names.
    val textAvatar = remember { mutableStateOf(userAvatarTextAvatar) }

    val painter = rememberAsyncImagePainter(getStudentAvatar(entity.pidm, context))
    // Only Error and Empty switch to initials; Loading and Success both take the Image branch,
    // which draws nothing until the photo arrives.
    val isError = painter.state is AsyncImagePainter.State.Error
    val isEmpty = painter.state is AsyncImagePainter.State.Empty

    // colorResource is composable and cannot be called inside the drawBehind lambda, so the color
    // is resolved here and captured.
    val primaryColor: Color = colorResource(id = R.color.linear_gradient_two)
    // clickable comes last, so the outer 8 padding lies outside the tappable area.
    val cardModifier = Modifier
        .padding(horizontal = WGU_DIMEN_8, vertical = WGU_DIMEN_8)
        .fillMaxWidth()
        .testTag("card_view")
        .clickable(onClick = onCardClick)

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(CornerSize(WGU_DIMEN_8)),
        backgroundColor = Color.White,
        elevation = WGU_DIMEN_8,
    ) {
        Row(
            modifier = Modifier.padding(WGU_DIMEN_8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(WGU_DIMEN_8)
        ) {
            if (!isError && !isEmpty)
            {
                Image(painter = painter, contentDescription = null, modifier = Modifier
                    .padding(start = WGU_DIMEN_16)
                    .size(
                        WGU_DIMEN_56
                    )
                    .testTag("avatar")
                    .clip(shape = CircleShape),
                    contentScale = ContentScale.Crop)
            }
            else{
                // Initials on a filled circle when the photo is unavailable
                Text(
                    text = textAvatar.value,
                    modifier = Modifier
                        .padding(start = WGU_DIMEN_16)
                        .drawBehind {
                            // The radius is in pixels, not dp, while the surrounding padding is in
                            // dp, so the circle's size relative to the text changes with screen
                            // density. The circle is centered on the area inside the start
                            // padding.
                            drawCircle(primaryColor, radius = 86f)
                        }
                        .padding(WGU_DIMEN_16),
                        style = TextStyle(color = Color.White, fontSize = WGU_GORDILOCK_PLUS, fontWeight = FontWeight.Bold),
                )
            }
            // The name sits above the course, 8 apart, both left-aligned beside the avatar.
            Column(
                modifier = Modifier.padding(start = WGU_DIMEN_12),
                verticalArrangement = Arrangement.spacedBy(WGU_DIMEN_8),
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = studentName,
                    modifier = Modifier.testTag("student_name"),
                    color = colorResource(id = R.color.wgu_jet),
                    fontSize = WGU_TEXT_PAPA_BEAR,
                    fontFamily = LocalWGUFont.current.semiBold
                )

                Text(
                    text = studentCourse,
                    modifier = Modifier.testTag("student_course"),
                    color = colorResource(id = R.color.wgu_solid),
                    fontSize = WGU_TICKER,
                    fontFamily = LocalWGUFont.current.semiBold
                )

            }
        }
    }
}

/**
 * Builds the Coil request for the URL from ProfileEndpoints.photoUrl(pidm). Size.ORIGINAL loads
 * the photo at full resolution without downsampling. With memory and disk caching disabled, every
 * new load fetches the photo again. The Authorization header is read from SessionManager when the
 * request is built, so a token that changes later is not picked up by an existing request.
 */
private fun getStudentAvatar(pidm: String, context: Context): ImageRequest {

    val url = ProfileEndpoints.photoUrl(pidm)

    return ImageRequest.Builder(context)
        .data(url)
        .size(Size.ORIGINAL)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .diskCachePolicy(CachePolicy.DISABLED)
        .addHeader("Authorization", String.format("Bearer %s", SessionManager.getAccessToken()))
        .build();

}
