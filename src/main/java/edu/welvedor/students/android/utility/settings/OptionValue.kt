/*
 * Choices a single-choice setting can hold, stored by name.
 */
package edu.welvedor.students.android.utility.settings

enum class OptionValue {
    USE_BROWSER,
    ALWAYS_ASK,
    USE_APP
}
