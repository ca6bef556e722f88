/*
 * Reads a State's stateName inside a Compose replace group, so the read is wrapped by a matching
 * start and end on the given composer.
 */
package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.State

private object StudentInformationFormStateName : Function3<State, Composer, Int, String> {
    override fun invoke(
        state: State,
        composer: Composer,
        changed: Int,
    ): String {
        // The group must close before the return so that the composer's group nesting stays
        // balanced.
        composer.startReplaceGroup(-1172789778)
        val stateName = state.stateName
        composer.endReplaceGroup()
        return stateName
    }
}
