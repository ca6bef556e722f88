/*
 * Renders the landing header inside a constraint layout scope. It marks the content as composed,
 * resets the scope, draws the logo row and the expandable header card, and after each successful
 * composition takes a snapshot of the scope's constraints. The shared start and end states and the
 * channel go to ConstraintSetUpdater, which fills both states from the first snapshot and sends
 * later snapshots through the channel. The expandable flag comes from the landing view model's
 * LiveData, so changes there recompose the card.
 */
package edu.welvedor.students.mvvm.landing.views

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.NetworkState
import edu.welvedor.students.android.theme.WGU_DIMEN_24
import edu.welvedor.students.android.theme.WGU_DIMEN_48
import edu.welvedor.students.android.theme.WGU_DIMEN_80
import edu.welvedor.students.mvvm.degreeplan.model.ProgramProgress
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel
import kotlinx.coroutines.channels.Channel

class StudentInfoContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource?>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val programProgressData: ProgramProgress,
    private val onCardArrowClick: (isCardExpanded: Boolean) -> Unit,
    private val landingViewModel: LandingViewModel,
    private val greeting: String,
    private val studentName: String,
    private val degreePlanTitle: String,
    private val context: Context,
    private val networkState: NetworkState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Setting contentTracker to Unit records that this content has been invoked.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content. Any other value already set stays as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // The scope is reset before the children run, so the constraints they declare in this pass
        // start from a cleared scope rather than adding to the previous pass.
        scope.reset()
        // WGU logo
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(
                    start = WGU_DIMEN_24,
                    top = 0.dp,
                    end = WGU_DIMEN_24,
                    bottom = WGU_DIMEN_48
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.wgu_logo),
                contentDescription = null,
                modifier = Modifier.size(WGU_DIMEN_80)
            )
        }
        // false is used until the LiveData delivers a value. Later changes to it trigger
        // recomposition.
        val isCardExpandable = landingViewModel.expandable.
        observeAsState(false)
        HeaderExpandableComponent(
            programProgressData,
            onCardArrowClick,
            isCardExpandable,
            greeting,
            studentName,
            degreePlanTitle,
            landingViewModel,
            context,
            networkState
        )
        // The key is only scope and channel, so the same updater is reused across recompositions
        // until one of those changes. A new start or end state on its own does not create a new
        // updater.
        val constraintSetUpdator =
            remember(scope, channel) { ConstraintSetUpdater(scope, start, end, channel) }
        // SideEffect runs the updater after each successful composition, so the snapshot includes
        // the constraints declared by the composables above.
        SideEffect(constraintSetUpdator)
    }
}
