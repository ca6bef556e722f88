/*
 * Packs the home header's arguments into a two-argument function object, so the header content can
 * be invoked later with a composer and an int. Its one method forwards every stored field, then
 * the two invocation arguments, to homeHeaderViewContent and returns that call's result unchanged.
 */
package edu.welvedor.students.mvvm.landing.views

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import edu.welvedor.students.android.controllers.activities.NetworkState
import edu.welvedor.students.mvvm.faculty.viewModel.FacultyViewModel
import edu.welvedor.students.mvvm.landing.viewmodel.LandingViewModel

/**
 * changed, changed1 and defaults pass through exactly as given, and nothing here reads or alters
 * them. The nullable view models, context and network state are forwarded as they are, including
 * when null.
 */
class HeaderContentLambda(
    private val landingViewModel: LandingViewModel?,
    private val facultyViewModel: FacultyViewModel?,
    private val greeting: String,
    private val studentName: String,
    private val degreePlanTitle: String,
    private val navigateArrow: (Boolean) -> Unit,
    private val expandableState: State<Boolean?>,
    private val context: Context?,
    private val onCardClick: (Any?) -> Unit,
    private val onSeeAllClick: (Any?) -> Unit,
    private val networkState: NetworkState?,
    private val onDegreePlanClick: (Any?) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Composer?, Int, Any> {
    /**
     * The composer and force values go last, after all the stored fields, in the order
     * homeHeaderViewContent receives them.
     */
    override fun invoke(composer: Composer?, force: Int): Any {
        return homeHeaderViewContent(
            landingViewModel,
            facultyViewModel,
            greeting,
            studentName,
            degreePlanTitle,
            navigateArrow,
            expandableState,
            context,
            onCardClick,
            onSeeAllClick,
            networkState,
            onDegreePlanClick,
            changed,
            changed1,
            defaults,
            composer,
            force
        )
    }

}
