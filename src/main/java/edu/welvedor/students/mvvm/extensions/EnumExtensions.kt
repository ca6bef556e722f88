package edu.welvedor.students.mvvm.extensions

// Converts strings to enums without throwing exception if result does not map
inline fun <reified T : Enum<T>> String?.toEnumOrDefault(default: T): T {
    return if (this == null) default else
        try {
            // Input is uppercased, so enum constants must be uppercase to match.
            enumValueOf(this.uppercase())
        } catch (e: Exception) {
            default
        }
}
