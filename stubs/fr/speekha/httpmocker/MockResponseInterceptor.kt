// Stand-in for the httpmocker library, which no registry serves: an OkHttp interceptor that asks its
// dynamic mocks, in the order they were added, for a response; the first answer is returned, and a
// request that none answers goes on to the network.
package fr.speekha.httpmocker

import fr.speekha.httpmocker.model.ResponseDescriptor
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockResponseInterceptor private constructor(
    private val dynamicMocks: List<(InterceptedRequest) -> ResponseDescriptor?>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mocked = InterceptedRequest(request)
        val descriptor = dynamicMocks.firstNotNullOfOrNull { it(mocked) } ?: return chain.proceed(request)
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(descriptor.code)
            .message("Mocked")
            .body(descriptor.body.toResponseBody(descriptor.mediaType.toMediaType()))
            .build()
    }

    class Builder {
        private val dynamicMocks = mutableListOf<(InterceptedRequest) -> ResponseDescriptor?>()

        fun useDynamicMocks(mock: (InterceptedRequest) -> ResponseDescriptor?) = apply { dynamicMocks.add(mock) }

        fun build() = MockResponseInterceptor(dynamicMocks.toList())
    }
}
