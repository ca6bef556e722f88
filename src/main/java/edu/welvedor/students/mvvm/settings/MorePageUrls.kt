/*
 * Holds the two More page link URLs, with the remote-config keys used to look each one up.
 */
package edu.welvedor.students.mvvm.settings

import edu.welvedor.students.mvvm.extensions.emptyString

data class MorePageUrls(
    val contactWguUrl: String = emptyString(),
    val faqsUrl: String = emptyString()
) {
    companion object {
        const val CONTACT_WGU_URL_KEY = "contact_wgu_url"
        const val FAQS_URL_KEY = "faqs_url"
    }
}
