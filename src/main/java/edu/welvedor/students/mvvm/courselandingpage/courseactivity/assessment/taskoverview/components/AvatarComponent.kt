/*
 * Draws a fixed-size round avatar showing a person's initials. A Box paints a white circular
 * background, lays the avatar_background drawable over its full area, and centres white initials,
 * taken from the name by getInitials, on top of it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_DIMEN_56
import edu.welvedor.students.android.theme.WGU_GORDILOCK_PLUS
import edu.welvedor.students.mvvm.extensions.getInitials

@Composable
fun AvatarInitialsComponent(
    instructorName: String,
    modifier: Modifier = Modifier
) {
    // Box draws its children in declaration order, so the Image sits beneath the Text; the
    // CircleShape applies only to the white background, and this modifier does not clip the Image.
    Box(
        modifier = modifier
            .size(WGU_DIMEN_56)
            .background(Color.White, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.avatar_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        // The result of getInitials is shown exactly as returned, with no further trimming or case
        // change here.
        val initials = instructorName.getInitials()

        // The text is white, like the Box's own background, so it is legible only against the
        // drawable painted beneath it.
        Text(
            text = initials,
            color = Color.White,
            fontSize = WGU_GORDILOCK_PLUS,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.3.sp,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.opensans_regular)),
                textAlign = TextAlign.Center
            )
        )
    }
}
