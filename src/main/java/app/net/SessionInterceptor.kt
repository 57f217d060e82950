package app.net

import app.order.events.TokenStore
import f.B
import f.O

class SessionInterceptor : B {
    override fun a(chain: B.a_2): O {
        val builder = chain.d().f()

        // 添加 sid 请求头
        builder.a("sid", TokenStore.getToken())
        val request = builder.a()
        request.g().i()
        chain.d().g().i()

        return chain.a(request)
    }

}
