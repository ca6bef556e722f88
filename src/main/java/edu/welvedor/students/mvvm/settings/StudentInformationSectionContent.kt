package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState

/**
 * Stores every argument for studentInformationSection, twelve callbacks in the same order, so the
 * call can be repeated; only the Composer and the last Int arrive at invoke time.
 */
class StudentInformationSectionContent(
    private val state: StudentInformationUiState,
    private val callback1: (Any?) -> Any?,
    private val callback2: (Any?) -> Any?,
    private val callback3: (Any?) -> Any?,
    private val callback4: (Any?) -> Any?,
    private val callback5: (Any?) -> Any?,
    private val callback6: (Any?) -> Any?,
    private val callback7: (Any?) -> Any?,
    private val callback8: (Any?) -> Any?,
    private val callback9: (Any?) -> Any?,
    private val callback10: (Any?) -> Any?,
    private val callback11: () -> Any?,
    private val callback12: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The changed parameter shadows the stored property: this.changed is the stored value, the
     * bare changed is the one passed in.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = studentInformationSection(state, callback1, callback2, callback3, callback4, callback5, callback6, callback7, callback8, callback9, callback10, callback11, callback12, this.changed, changed1, composer, changed)
}
