/*
 * Renders one notification setting row: a bold title marked as a heading, a description below it,
 * and a switch, all inside one toggleable box. Tapping anywhere in that box calls onCheckedChange
 * with the negation of checked. The row holds no state of its own, so the caller must store the
 * new value and pass it back as checked before the row changes. Two canvases draw outline shapes
 * around the switch that depend on checked, and a thin stone-colored spacer ends the row as a
 * divider.
 */
package edu.welvedor.students.mvvm.notifications

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.LocalWGUFont
import edu.welvedor.students.android.theme.WGU_DIMEN_0
import edu.welvedor.students.android.theme.WGU_DIMEN_1
import edu.welvedor.students.android.theme.WGU_DIMEN_10
import edu.welvedor.students.android.theme.WGU_DIMEN_14
import edu.welvedor.students.android.theme.WGU_DIMEN_16
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_4

/**
 * [NotificationSetting] is the composable responsible
 * for presenting to the user a notification setting with a title, a description and a toggle.
 *
 * @param title Settings title label
 * @param description Settings description
 * @param checked Whether we should draw the setting enabled or disabled
 * @param onCheckedChange Callback indicating the setting value has been updated
 */
@Composable
fun NotificationSetting(
    title: String,
    description: String,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean = false
) {
    // Both colors are resolved once per composition and reused by the title, both canvases and the
    // switch colors, so the checked visuals stay in step.
    val primary500 = colorResource(id = R.color.primary_500)
    val colorDisabled = colorResource(id = R.color.color_disabled)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // The toggleable modifier sits before padding, so the touch target includes the padded
        // area. Role.Switch makes accessibility services announce the whole box as one switch
        // whose state is checked. The "checked" test tag marks this tap target.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = checked,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
                .padding(horizontal = WGU_DIMEN_24, vertical = WGU_DIMEN_16)
                .testTag("checked")
        ) {
            Column(
                modifier = Modifier
            ) {
                // The title is limited to 0.88 of the row width, which leaves the remaining space
                // on the same line for the switch box.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.align(
                        Alignment.End
                    )
                ) {
                    Text(
                        text = title,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = LocalWGUFont.current.regular
                        ),
                        color = primary500,
                        modifier = Modifier
                            .fillMaxWidth(0.88f)
                            .testTag("title")
                            .semantics {
                                // Marking the title as a heading lets screen-reader users jump
                                // between settings rows by heading.
                                heading()
                            }
                    )
                    // A Box stacks its children at the same top-start origin, so the first canvas,
                    // the Switch and the second canvas overlap, and each later child draws over
                    // the earlier ones.
                    Box(
                        modifier = Modifier
                    ) {
                        // When checked, this draws a stroked rounded rectangle 34dp wide and
                        // WGU_DIMEN_14 tall. Its 36dp corner radius is larger than either side.
                        // When unchecked, drawCircle gets no radius or center, so it uses half the
                        // smaller side of this canvas, centered in it.
                        Canvas(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = WGU_DIMEN_1,
                                    top = WGU_DIMEN_1,
                                    end = WGU_DIMEN_0,
                                    bottom = 5.dp
                                ),
                            onDraw = {
                                if (checked) {
                                    // Only the stroke is drawn, with width WGU_DIMEN_1, so the
                                    // Switch drawn later stays visible inside the outline.
                                    drawRoundRect(
                                        color = primary500,
                                        cornerRadius = CornerRadius(36.dp.toPx(), 36.dp.toPx()),
                                        size = Size(34.dp.toPx(), WGU_DIMEN_14.toPx()),
                                        style = Stroke(width = WGU_DIMEN_1.toPx())
                                    )
                                } else {
                                    // This is the unchecked outline, in the same disabled color as
                                    // the unchecked switch track.
                                    drawCircle(
                                        color = colorDisabled,
                                        style = Stroke(width = WGU_DIMEN_1.toPx())
                                    )
                                }
                            }
                        )
                        // Display-only switch; toggling is handled by the enclosing toggleable Box
                        Switch(
                            checked = checked,
                            onCheckedChange = null,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = primary500,
                                checkedTrackColor = colorResource(id = R.color.blue_gray),
                                uncheckedThumbColor = colorResource(id = R.color.palette_white),
                                uncheckedTrackColor = colorDisabled,
                            ),
                            modifier = Modifier
                                .width(
                                    36.dp
                                )
                                .height(
                                    WGU_DIMEN_16
                                )
                        )
                        // This second canvas draws only when unchecked. It strokes a circle of
                        // radius WGU_DIMEN_10 centered in a WGU_DIMEN_16 square, and the 5dp start
                        // padding shifts the drawing area. So an unchecked row shows both this
                        // circle and the first canvas's circle.
                        Canvas(
                            onDraw = {
                                if (!checked) {
                                    drawCircle(
                                        color = colorDisabled,
                                        radius = WGU_DIMEN_10.toPx(),
                                        style = Stroke(width = WGU_DIMEN_1.toPx())
                                    )
                                }
                            },
                            modifier = Modifier.width(
                                WGU_DIMEN_16
                            ).height(
                                WGU_DIMEN_16
                            ).padding(
                                start = 5.dp
                            )
                        )
                    }
                }
                // The description sits below the title row. It uses the same 0.88 width fraction
                // as the title so both texts share a left edge and a right limit, with WGU_DIMEN_4
                // of space above it.
                Text(
                    text = description,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = LocalWGUFont.current.regular
                    ),
                    color = colorResource(id = R.color.wgu_text_jet),
                    modifier = Modifier
                        .fillMaxWidth(
                            0.88f
                        )
                        .padding(top = WGU_DIMEN_4)
                        .testTag("description")
                )
            }
        }
        // The divider lies outside the toggleable box, so tapping it does not change the setting.
        // Its height of WGU_DIMEN_1 and full width make it a thin line in the wgu_stone color.
        Spacer(
            modifier = Modifier
                .height(
                    WGU_DIMEN_1
                )
                .background(
                    color = colorResource(id = R.color.wgu_stone)
                )
                .fillMaxWidth()
        )
    }
}

/**
 * The preview leaves checked at its default of false and ignores the callback, so taps never
 * change what it shows. Only the unchecked visuals appear, under both preview annotations.
 */
@ThemeNightyPreview
@ThemeDefaultPreview
@Composable
fun ItemSettingsPreview() {
    // Passing the lambda by name is required here, because checked comes after it in the parameter
    // list and keeps its default.
    NotificationSetting("TITLE 1", "DESCRIPTION", onCheckedChange = { _ ->
        // No-op
    })
}
