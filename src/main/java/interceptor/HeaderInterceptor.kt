package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor both clients of the container add last; nothing in the app's code says which
 * header it wrote, so it hands the request on as it is.
 */
class HeaderInterceptor(private val kind: Int) : Interceptor {
    /**
     * The request is passed on unchanged, and [kind] is never read here.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
