// Stand-in for the Dynatrace agent's lifecycle and action callbacks (see InstrumentorApi): they
// mark where an action starts and ends; nothing is tracked.
package com.dynatrace.android.callback

import android.app.Application
import android.view.View

object Callback {

    @JvmStatic
    fun onCreate(application: Application) = Unit

    @JvmStatic
    fun onClick_enter(view: View) = Unit

    @JvmStatic
    fun onClick_exit() = Unit

    @JvmStatic
    fun onRefresh_enter() = Unit

    @JvmStatic
    fun onRefresh_exit() = Unit
}
