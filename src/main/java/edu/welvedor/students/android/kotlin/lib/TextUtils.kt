/*
 * Returns the given status, or "--" when it is null or empty.
 */
package edu.welvedor.students.android.kotlin.lib

class TextUtils {
    companion object {
        fun getAttemptedString(status: String?): String =
                if(status == null || status.isEmpty()) "--" else status
    }
}
