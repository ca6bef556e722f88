/*
 * Draws the header shared by course pages: a white, semi-bold heading and, when a non-blank tag is
 * given, a smaller regular-weight tag line below it. Both sit in one column inset from the start
 * edge, and each text is also padded at its end.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_BABY_BEAR
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_GORDILOCK_PLUS

/**
 * A common header for the course pages.
 *
 * @param middleCourseText The required string shown as the heading.
 * @param tag The optional text shown below the heading. Defaults to null.
 */
@Composable
fun CourseSharedHeader(middleCourseText: String, tag: String? = null) {
    // spacedBy puts a WGU_DIMEN_8 gap only between children, so the gap falls between the heading
    // and whichever element follows it.
    Column(
        modifier = Modifier.padding(start = WGU_DIMEN_24),
        verticalArrangement = Arrangement.spacedBy(WGU_DIMEN_8)
    ) {
        Text(
            text = middleCourseText,
            modifier = Modifier
                .padding(end = WGU_DIMEN_24)
                .semantics {
                    // Marks this text as a heading for accessibility services, so screen readers
                    // can jump between headings.
                    heading()
                },
            color = Color.White,
            fontSize = WGU_GORDILOCK_PLUS,
            fontFamily = LocalWGUFont.current.semiBold
        )
        // isNullOrBlank treats null, empty and whitespace-only tags alike, so a tag of " " takes
        // the Spacer branch; its contract also smart-casts tag to a non-null String inside this
        // branch.
        if (!tag.isNullOrBlank()) {
            // The bottom padding adds WGU_DIMEN_16 below the tag, separating the header from the
            // content after it.
            Text(
                text = tag,
                modifier = Modifier
                    .padding(end = WGU_DIMEN_24, bottom = WGU_DIMEN_16),
                color = colorResource(id = R.color.white),
                fontSize = WGU_BABY_BEAR,
                fontFamily = LocalWGUFont.current.regular
            )
        } else {
            // Without a tag, this spacer's height plus the spacedBy gap leaves two WGU_DIMEN_8
            // steps of space below the heading.
            Spacer(modifier = Modifier.height(WGU_DIMEN_8))
        }
    }
}
