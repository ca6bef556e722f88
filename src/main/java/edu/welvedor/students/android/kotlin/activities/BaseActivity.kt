package edu.welvedor.students.android.kotlin.activities

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.tracing.Trace

/**
 * Every activity built on this class reports its start and stop to ApplicationStateMonitor and
 * carries a _nr_trace field.
 */
open class BaseActivity: AppCompatActivity(), TraceFieldInterface {
    fun showDialog(context: Context, title: String, message: String) {
        val builder = AlertDialog.Builder(context)

        // Display a message on alert dialog
        builder.setTitle(title)
        builder.setMessage(message)

        // Display a negative button on alert dialog
        builder.setNegativeButton("No") { dialog, which ->
        }
        builder.setPositiveButton("YES") { dialog, which ->
        }

        // Display a neutral button on alert dialog
        builder.setNeutralButton("Cancel") { _, _ ->
            Toast.makeText(context, "Canceled.", Toast.LENGTH_LONG).show()
        }

        // Finally, make the alert dialog using builder
        val dialog = builder.create()

        // Display the alert dialog on app interface
        dialog.show()
    }

   /**
    * Both calls run after the superclass call, so subclasses are counted without overriding
    * onStart or onStop.
    */
   override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
    @JvmField
    var _nr_trace: Trace?=null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }
}
