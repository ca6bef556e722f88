/*
 * Tracks a term charge as Loading, Error or Success, and Success's entity may be null even on
 * success.
 */
package edu.welvedor.students.mvvm.landing.viewmodel

import edu.welvedor.students.mvvm.db.model.notifications.TermChargeEntity

sealed class TermChargeState {
    data object Loading : TermChargeState()
    data class Success(val termChargeEntity: TermChargeEntity?) : TermChargeState()
    data object Error : TermChargeState()
}
