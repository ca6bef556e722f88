package edu.welvedor.students.mvvm.utils

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale

class WGUTimezone {
    companion object {
        val offset: String
            get() {
                // This includes any daylight-saving shift, as text such as "-06:00", or "Z" for
                // UTC.
                return ZoneId.systemDefault().rules.getOffset(Instant.now()).toString()
            }

        val standardOffset: ZoneOffset
            get() {
                // This leaves out daylight saving, so it does not move with summer time.
                return ZoneId.systemDefault().rules.getStandardOffset(Instant.now())
            }

        /**
         * A helper method which will return a ZoneId object based on a supplied string.  Will attempt to
         * return either the ZoneId for the supplied String or the system default timezone.
         */
        fun zoneIdFrom(zoneId: String? = null): ZoneId {
            return if(zoneId.isNullOrBlank())
                ZoneId.systemDefault()
            else {
                // ZoneId.of throws for malformed or unknown IDs, and those also fall back to the
                // system default.
                try {
                    ZoneId.of(zoneId)
                }catch (e: Exception) {
                    ZoneId.systemDefault()
                }
            }
        }

        /**
         * Return a String for the Timezone for the supplied String
         *
         * E.g. "America/Denver"
         */
        fun timeZoneName(zoneId: String ? = null): String {
            return zoneIdFrom(zoneId).getDisplayName(TextStyle.FULL, Locale.getDefault())
        }

        /**
         * This will return the ZoneId associated with the default WGU timezone (i.e. "America/Denver")
         */
        val defaultTimeZone: ZoneId
            get() {
                return zoneIdFrom("America/Denver")
            }

        val defaultStandardOffsetHours: Int
            get() {
                // Integer division gives whole hours, for example -25200 / 3600 = -7. Any sub-hour
                // part is dropped.
                return defaultTimeZone.rules.getStandardOffset(Instant.now()).totalSeconds / 3600
            }
    }
}
