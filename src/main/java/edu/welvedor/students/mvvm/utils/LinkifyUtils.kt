/*
 * Scans text with Android's WEB_URL pattern and returns every match as a LinkInfo, in order of
 * appearance.
 */
package edu.welvedor.students.mvvm.utils

import android.util.Patterns

object LinkifyUtils {
    fun extractUrls(text: String): List<LinkInfo> {
        val matcher = Patterns.WEB_URL.matcher(text)
        val links = mutableListOf<LinkInfo>()

        while (matcher.find()) {
            // The end offset is exclusive, matching substring.
            val url = text.substring(matcher.start(1), matcher.end())
            links.add(LinkInfo(url, matcher.start(1), matcher.end()))
        }

        return links
    }
}
