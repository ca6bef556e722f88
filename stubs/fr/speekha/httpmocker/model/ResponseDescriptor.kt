// Part of the httpmocker stand-in (see fr.speekha.httpmocker.MockResponseInterceptor): the response
// that a dynamic mock answers with.
package fr.speekha.httpmocker.model

data class ResponseDescriptor(
    val code: Int = 200,
    val body: String = "",
    val mediaType: String = "application/json"
)
