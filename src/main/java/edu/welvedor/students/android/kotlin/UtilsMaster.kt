/*
 * Asks for confirmation before logging out; Yes ends the session through SessionManager, and No
 * only closes the dialog.
 */
package edu.welvedor.students.android.kotlin

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import edu.welvedor.students.android.R
import edu.welvedor.students.android.utility.session.SessionManager

fun signOutPrompt(context: Context?) {
    val builder = AlertDialog.Builder(context)
        .setMessage(context?.getString(R.string.log_out_question))
        .setNegativeButton(R.string.global_no, null)
        .setPositiveButton(
            R.string.global_yes
        ) { dialog: DialogInterface?, id: Int ->
            SessionManager.instance().endSession(false, true)
        }
    // The dialog is built and shown in one step, so nothing holds a reference to it afterwards.
    builder.create().show()
}
