/*
 * Builds the one Retrofit client for ShopApi the first time ApiClient is touched. It takes the
 * base URL from a system property or the build flavor, reads locale and device values once, and
 * chains three interceptors that add a session header, a time header and then the signed
 * parameters to every call. Properties initialize top to bottom, so HFApplication.instance must
 * already exist when apiService is first read.
 */
package app.net

import android.os.Build
import app.api.ShopApi
import com.pelvenex.pos.leilei.BuildConfig
import com.pelvenex.pos.pelvenex.base.HFApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    private var retrofit: Retrofit? = null
    // shop.api.url points runs and tests at another server (the stand-in in stubs/server)
    private val baseUrl = System.getProperty("shop.api.url") ?: if (BuildConfig.FLAVOR == "brand") {
        "https://brandapi.shop.example/api/pos/"
    } else {
        "https://api.shop.example/api/pos/"
    }

    // 默认参数
    private val configuration = HFApplication.instance.getResources().configuration
    private val language = configuration.locale.language // 系统设置的语言代码
    private val mcc = configuration.mcc.toString()
    /**
     * The signer copies version, versionCode and the locale values into its map when it is built,
     * so changing them afterwards does not reach requests.
     */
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

    }.build()


    /**
     * 构建OkHttpClient，包含拦截器配置
     * 全局 OkHttp + 拦截器
     */
    private val httpClient = OkHttpClient.Builder().apply {
        // Connecting gives up after 30 s, and reads and writes after 60 s; OkHttp retries failed
        // connections.
        retryOnConnectionFailure(true)
        readTimeout(60L, TimeUnit.SECONDS)
        writeTimeout(60L, TimeUnit.SECONDS)
        connectTimeout(30L, TimeUnit.SECONDS)

        // Interceptors run in the order added: sid header, then time header, then signing. The
        // signer therefore receives a request that already carries both headers.
        addInterceptor(SessionInterceptor()) // session 拦截器
        addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("time", System.currentTimeMillis().toString())
                    .build()
            )
        }
        addInterceptor(requestSigner)
    }.build()

    /***
     * 构建Retrofit实例
     */
    private fun createRetrofit(): Retrofit = retrofit ?: Retrofit.Builder().apply {
        baseUrl(baseUrl)
        addConverterFactory(GsonConverterFactory.create())
        addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        validateEagerly(true) // 提前验证API接口定义
        client(httpClient)
    }.build().also { retrofit = it }

    /**
     * Created while ApiClient initializes, and eager validation is on, so a malformed ShopApi
     * method throws here rather than at its first call.
     */
    val apiService: ShopApi = createRetrofit().create(ShopApi::class.java)
}
