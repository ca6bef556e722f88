package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.StudentInformationUiState

/**
 * Stores every argument for studentInformationForm so the same call can be made again; only the
 * Composer and the last Int arrive at invoke time.
 */
class StudentInformationFormContent(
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
    private val callback10: () -> Any?,
    private val callback11: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The changed parameter shadows the stored property, so this.changed passes the stored value
     * while the bare name passes the one given here.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) = studentInformationForm(state, callback1, callback2, callback3, callback4, callback5, callback6, callback7, callback8, callback9, callback10, callback11, this.changed, changed1, composer, changed)
}
