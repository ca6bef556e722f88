package edu.welvedor.students.android.kotlin.utility

import androidx.annotation.ColorRes
import edu.welvedor.students.android.R
import java.util.Locale

/**
 * Labels are lowercased with the root locale before matching, so "Passed" and "PASSED" match
 * alike; any unknown label gets black.
 */
class EMAColorManager {

    /**
     * getColorForStatus get a color from a given status label ("Passed", "Submitted", etc)
     * @param currentStatus label of the status to decide which color to use
     * @return id of the color
     */
    @ColorRes
    fun getColorForStatus(currentStatus: String) : Int = when (currentStatus.toLowerCase(Locale.ROOT)) {
                    "not evaluated" -> R.color.wgu_cherry
                    "revision needed" -> R.color.wgu_cherry
                    "approval needed" -> R.color.wgu_cherry
                    "submitted" -> R.color.wgu_stone
                    "passed" -> R.color.wgu_jason_green
                    else -> R.color.black
            }
}
