/*
 * Shows a padded, scrollable list of competencies, each as a bold "code: name" heading, then its
 * description passed to LinkifyText, then a gap. Code, name and description each pass through
 * fromHtmlToAnnotated first. The whole list sits in one lazy item, so every entry is composed
 * together rather than on demand. A UXCam event is recorded from the composable body.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.sp
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_Color_Black
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_8
import edu.welvedor.students.android.theme.WGU_MAMA_BEAR
import edu.welvedor.students.android.theme.WGU_TEXT_PAPA_BEAR
import edu.welvedor.students.android.theme.WGU_Text_Jet
import edu.welvedor.students.mvvm.extensions.fromHtmlToAnnotated
import edu.welvedor.students.mvvm.utils.UxCamEvent
import edu.welvedor.students.mvvm.utils.uxCamSaveEvent
import edu.welvedor.students.network.assessmentTask.entities.Competency

@Composable
fun CompetenciesComponent(listComponent: List<Competency>) {
    // Because this call sits in the composable body, it runs on every composition and
    // recomposition of this function, not just once per screen.
    uxCamSaveEvent(UxCamEvent.SINGLE_LOG_EVENT, "CompetenciesComponent")
    LazyColumn(
        modifier = Modifier
            .padding(
                start = WGU_DIMEN_24,
                top = WGU_DIMEN_16,
                end = WGU_DIMEN_24,
                bottom = WGU_DIMEN_24
            )
    ) {
        // A single item holds the whole Column, so the LazyColumn only supplies scrolling. For
        // example, 5 competencies give 1 lazy item containing 15 children: a heading, a
        // LinkifyText and a spacer for each.
        items(1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("competencies_component"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list leaves the Column empty, but the outer padding and the UXCam event
                // still apply.
                listComponent.forEach {
                    // Code and name are converted separately and then joined with ": ", so any
                    // styling each carries is kept. For example, code "C1" and name "Analysis"
                    // become "C1: Analysis".
                    val formattedString = buildAnnotatedString {
                        append(it.code.fromHtmlToAnnotated())
                        append(": ")
                        append(it.name.fromHtmlToAnnotated())
                    }
                    // Boldness comes from both the opensans_bold font file and FontWeight.Bold;
                    // the colour set here applies to any part of the joined text whose own spans
                    // do not set a colour.
                    Text(
                        text = formattedString,
                        modifier = Modifier.padding(bottom = WGU_DIMEN_8),
                        style = TextStyle(
                            color = WGU_Color_Black,
                            fontSize = WGU_MAMA_BEAR,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.opensans_bold,
                                    weight = FontWeight.Bold
                                )
                            ),
                            letterSpacing = 0.5.sp
                        )
                    )
                    // This CompositionLocal is read inside the loop, but within one composition it
                    // gives the same font for every entry.
                    val regularFont = LocalWGUFont.current.regular

                    // Taking .text throws away any spans produced by fromHtmlToAnnotated, so
                    // LinkifyText receives plain characters and only the styling in this TextStyle
                    // applies.
                    LinkifyText(
                        text = it.description.fromHtmlToAnnotated().text,
                        textStyle = TextStyle(
                            color = WGU_Text_Jet,
                            fontSize = WGU_TEXT_PAPA_BEAR,
                            fontFamily = regularFont,
                            lineBreak = LineBreak.Paragraph
                        )
                    )

                    // A spacer follows every entry, including the last one, so the final gap adds
                    // to the LazyColumn's bottom padding.
                    Spacer(modifier = Modifier.height(WGU_DIMEN_24))

                }
            }
        }
    }
}
