package edu.welvedor.students.mvvm.extensions

// Ignore exceptions - if we encounter an error in converting to the proper format, return '0:00'
private const val DEFAULT_DURATION = "0:00"

fun Double?.toDurationFormat(): String {
    var duration = DEFAULT_DURATION
    this?.let {
        try {
            // 3725.0 seconds gives "1:02:05"; 65.0 gives "0:01:05", which is trimmed to "1:05".
            val time = String.format("%d:%02d:%02d", (this / 3600).toInt(), (this % 3600 / 60).toInt(), (this % 60).toInt())
            duration = time.removeLeading0()
        } catch (e: Exception) {
            // ignore exceptions
        }
    }
    return duration
}

// To remove leading 0's from the hours position of the generated time
fun String.removeLeading0(): String {
    // Stops at "m:ss" or a leading nonzero digit, so "0:00:05" trims to "0:05".
    return if (this.matches("^[0-9]:[0-9]{2}$".toRegex()) || this.matches("^[1-9].*".toRegex())) {
        this
    } else {
        // need to recursively call in cases where there are leading (actual) 0's in the minutes or seconds positions
        val trimmed = replace(Regex("^0:?"), emptyString())
        if (trimmed == this) this else trimmed.removeLeading0()
    }
}
