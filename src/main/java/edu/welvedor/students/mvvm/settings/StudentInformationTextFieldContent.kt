/*
 * Stores every argument of a studentInformationTextField call, including five stored change flags,
 * so that the text field can later be run as a (Composer?, Int) -> Unit function that forwards
 * them unchanged.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

class StudentInformationTextFieldContent(
    private val modifier: Modifier,
    private val value: String,
    private val onValueChange: (Any?) -> Any?,
    private val label: String,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val placeholder: String,
    private val onAction: (Any?) -> Any?,
    private val visualTransformation: VisualTransformation,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val changed3: Int,
    private val changed4: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The stored flags go in order, from this.changed through changed4, followed by the composer
     * and then the changed value received here. this.changed is needed because the parameter
     * shadows the field.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = studentInformationTextField(modifier, value, onValueChange, label, enabled, readOnly, placeholder, onAction, visualTransformation, this.changed, changed1, changed2, changed3, changed4, composer, changed)
}
