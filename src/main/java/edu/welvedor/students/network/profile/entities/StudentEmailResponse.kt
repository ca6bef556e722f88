/*
 * Holds an email feed summary from JSON, with defaults for every missing key.
 */
package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentEmailResponse(
    val inboxUrl: String? = null,
    val feedTitle: String? = null,
    val numberOfEntries: Int = 0,
    val feedUrl: String? = null
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it.
     */
    var secondaryInboxUrl = ""
}
