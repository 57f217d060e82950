package app.net

import android.os.Build
import app.api.ShopApi
import app.order.events.TokenStore
import com.pelvenex.pos.leilei.BuildConfig
import com.pelvenex.pos.pelvenex.base.HFApplication
import f.F
import i.G
import i.a.a.j_2
import i.b.a.a_2
import java.util.concurrent.TimeUnit

object ApiClient {
    private var retrofit: G? = null
    private val baseUrl = if (BuildConfig.FLAVOR == "brand") {
        "https://brandapi.shop.example/api/pos/"
    } else {
        "https://api.shop.example/api/pos/"
    }

    // 默认参数
    private val configuration = HFApplication.instance.getResources().configuration
    private val language = configuration.locale.language // 系统设置的语言代码
    private val mcc = configuration.mcc.toString()
    private var version = "1.1.1" // 完整版本号
    private var versionCode = "4" // build号
    private val apiLevel = Build.VERSION.SDK_INT.toString()
    private val deviceModel = Build.MODEL

    // 构建基本请求参数
    private val requestSigner = RequestSigner.Builder().apply {
        addCommonParam("cl", language)
        addCommonParam("mcc", mcc)
        addCommonParam("ver", version)
        addCommonParam("vercode", versionCode)
        addCommonParam("api", apiLevel)
        addCommonParam("ptvn", "2")
        addCommonParam("model", deviceModel)

        addCommonParam("os", "android")
        addExtraParam("uid", "")
        addExtraParam("token", "")
        addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
        addHeader("time", System.currentTimeMillis().toString())
        addHeader("sid", TokenStore.getToken())

    }.build()


    /**
     * 构建OkHttpClient，包含拦截器配置
     * 全局 OkHttp + 拦截器
     */
    private val httpClient = F.a_2().apply {
        a(true)
        b(60L, TimeUnit.SECONDS)
        c(60L, TimeUnit.SECONDS)
        a(30L, TimeUnit.SECONDS)

        a(SessionInterceptor()) // session 拦截器
    }.a()

    /***
     * 构建Retrofit实例
     */
    private fun createRetrofit(): G = retrofit ?: G.a_2().apply {
        a(baseUrl)
        a(a_2.a())
        a(j_2.a())
        a(true) // 提前验证API接口定义
        a(httpClient)
    }.a().also { retrofit = it }

    val apiService: ShopApi = createRetrofit().a(ShopApi::class.java)
}
