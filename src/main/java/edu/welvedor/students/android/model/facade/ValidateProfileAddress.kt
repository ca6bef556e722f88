/*
 * Posts the address fields for validation and suspends until the response arrives. The awaited
 * result is then passed with callBack to wguCallBack, and nothing is stored locally.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.model.entity.profile.Fields
import edu.welvedor.students.android.model.entity.profile.ProfileAddress
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback

import ru.gildor.coroutines.retrofit.awaitResult

suspend internal fun validateAddress(
    fields: Fields,
    callBack: Callback<in ProfileAddress>
) {
    val call = ServiceProvider.profileServiceAPI.postValidateAddress(fields)
    wguCallBack( call.awaitResult(),callBack)
}
