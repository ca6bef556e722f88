/*
 * Enumerates view states, each carrying the lower camel case string that represents it.
 */
package edu.welvedor.students.network.courseofstudy.entities

enum class ViewState(val value: String) {
    PREVIEW("preview"),
    EARLY_START("earlyStart"),
    STARTED("started")
}
