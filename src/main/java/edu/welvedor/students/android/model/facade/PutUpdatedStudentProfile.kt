/*
 * Sends the profile update for entityPidm and suspends until the response arrives. The awaited
 * result is then handed with callback to wguCallBack. Nothing is stored locally, unlike the
 * call-recording updates.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.model.dto.student.profile.UpdateProfileDTO
import edu.welvedor.students.android.network.services.ServiceProvider
import edu.welvedor.students.android.utility.threading.Callback

import ru.gildor.coroutines.retrofit.awaitResult

suspend internal fun updateStudentProfile(entityPidm: String,
                                              updateProfileDTO: UpdateProfileDTO,
                                              callback: Callback<in Void>) {

    val call = ServiceProvider.profileServiceAPI.putUpdateStudentProfilePing(entityPidm,updateProfileDTO)
    wguCallBack(call.awaitResult(),callback)
}
