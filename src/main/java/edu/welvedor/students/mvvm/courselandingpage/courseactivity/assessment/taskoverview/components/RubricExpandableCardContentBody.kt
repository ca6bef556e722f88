/*
 * Draws one rubric entry as a ConstraintLayout that fills its parent: a narrow coloured bar at the
 * start, a grey label to its right at the top, and the annotated content below the label. The bar
 * is an empty Column with padding and rounded corners, coloured by colorIndicator. The label and
 * the content are both anchored to the bar's end, so their horizontal start moves with the bar's
 * padding and width.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstraintLayout
import edu.welvedor.students.android.R

@Composable
internal fun RubricExpandableCardContentBody(
    colorIndicator: Color,
    text: String,
    content: AnnotatedString
) {
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
        content = {
            val (box, row, column) = createRefs()

            Column(
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.grid16))
                    .clip(shape = MaterialTheme.shapes.small)
                    .background(colorIndicator)
                    .constrainAs(box) {
                        // With both top and bottom linked to the parent, the bar is centred
                        // vertically in the layout.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .height(height = dimensionResource(id = R.dimen.grid18))
                    .width(width = dimensionResource(id = R.dimen.grid2))) { }

            Text(
                text = text.replace("\t", ""),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier
                    .constrainAs(row) {
                        // The label spans from the bar's end to the parent's end. Tab characters
                        // are removed from its text before display.
                        top.linkTo(parent.top)
                        start.linkTo(box.end)
                        end.linkTo(parent.end)
                    }
                    .padding(
                        top = dimensionResource(id = R.dimen.grid16),
                        start = dimensionResource(id = R.dimen.grid14),
                        end = dimensionResource(id = R.dimen.grid8)),
                color = Color.Gray)

            Text(text = content,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .constrainAs(column) {
                        // The content has top and bottom links, to the label's bottom and the
                        // parent's bottom, so it is centred in the space between them. It has no
                        // end link.
                        start.linkTo(box.end)
                        top.linkTo(row.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(dimensionResource(id = R.dimen.grid8)))
        })
}
