// Part of the httpmocker stand-in (see MockResponseInterceptor): the request as a dynamic mock sees it.
package fr.speekha.httpmocker

import okhttp3.HttpUrl
import okhttp3.Request

class InterceptedRequest(private val request: Request) {
    fun url(): HttpUrl = request.url
}
