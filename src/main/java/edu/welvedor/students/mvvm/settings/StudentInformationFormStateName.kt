package edu.welvedor.students.mvvm.settings

import androidx.compose.runtime.Composer
import edu.welvedor.students.mvvm.settings.state.State

private object StudentInformationFormStateName : Function3<State, Composer, Int, String> {
    override fun invoke(
        p1: State,
        p2: Composer,
        p3: Int,
    ): String {
        // The start and end calls must stay paired around the read of stateName.
        p2.startReplaceGroup(-1172789778)
        val stateName = p1.stateName
        p2.endReplaceGroup()
        return stateName
    }
}
