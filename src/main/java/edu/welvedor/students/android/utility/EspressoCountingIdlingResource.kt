package edu.welvedor.students.android.utility

import androidx.test.espresso.idling.CountingIdlingResource
import kotlin.jvm.JvmStatic

/**
 * This is a way to make sure Espresso knows to wait for the completion of a task that is slowed down due to a background thread
 */
object EspressoCountingIdlingResource {
    //To enable testing set isTesting to true.
    const val isTesting: Boolean = false

    private const val resource = "EspressoTest"

    @JvmField
    val countingIdlingResource = CountingIdlingResource(resource)

    @JvmStatic
    fun incrementIfTesting() {
        if (isTesting) {
            countingIdlingResource.increment()
        }
    }

    @JvmStatic
    fun decrementIfTesting() {
        if (isTesting) {
            // Skipping the decrement when already idle keeps an unmatched call from pushing the
            // counter below zero, which CountingIdlingResource rejects with an exception.
            if (!countingIdlingResource.isIdleNow) {
                countingIdlingResource.decrement()
            }
        }
    }

    @JvmStatic
    val isIdling: Boolean
        get() {
            return countingIdlingResource.isIdleNow
        }

    @JvmStatic
    fun setIdling() {
        // Incrementing only from idle means repeated calls leave the count at one rather than
        // stacking.
        if (isTesting && countingIdlingResource.isIdleNow) {
            incrementIfTesting()
        }
    }
}
