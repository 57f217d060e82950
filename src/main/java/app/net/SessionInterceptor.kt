/*
 * Sets the sid header on each request from TokenStore.token at send time, replacing any sid header
 * already there, then passes the request on.
 */
package app.net

import app.order.events.TokenStore
import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // 添加 sid 请求头
        builder.header("sid", TokenStore.token)
        val request = builder.build()
        request.url.newBuilder()
        chain.request().url.newBuilder()

        return chain.proceed(request)
    }

}
