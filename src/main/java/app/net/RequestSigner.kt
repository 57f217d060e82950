/*
 * Works as an OkHttp interceptor that signs each outgoing request. It gathers the request's form
 * and query parameters and rebuilds a form body with the extra params added. It then hashes the
 * sorted non-empty parameters with a fixed suffix through md5Of, and appends the common params
 * plus cru_sign to the URL. The three maps come from the Builder by reference, so Builder calls
 * made after build still change later requests.
 */
package app.net

import app.util.logWarn
import app.util.md5Of
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern

class RequestSigner(builder: Builder) : Interceptor {
    private val httpMethod = "POST"

    private var commonParams: Map<String, String> = emptyMap()
    private var headers: Map<String, String> = emptyMap()
    private var extraParams: MutableMap<String, String> = mutableMapOf()

    init {
        commonParams = builder.getCommonParams()
        headers = builder.getHeaders()
        extraParams = builder.getExtraParams()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest: Request = chain.request()
        val newRequest = signRequest(originRequest)
        return chain.proceed(newRequest)
    }

    fun FormBody.Builder.addFormFields(formFieldsMap: Map<String, String>): FormBody.Builder {
        for ((k1, v1) in formFieldsMap) {
            add(k1, v1)
        }
        return this
    }

    /**
     * Fields read back through encodedName and encodedValue are re-added with addEncoded, so they
     * are not percent-encoded a second time; add encodes its values.
     */
    fun FormBody.Builder.addEncodedFormFields(formFieldsMap: Map<String, String>): FormBody.Builder {
        for ((k1, v1) in formFieldsMap) {
            addEncoded(k1, v1)
        }
        return this
    }

    fun HttpUrl.Builder.addQueryFields(queryFieldsMap: Map<String, String>): HttpUrl.Builder {
        for ((k1, v1) in queryFieldsMap) {
            addQueryParameter(k1, v1)
        }
        return this
    }

    fun Headers.Builder.addHeaders(headersMap: Map<String, String>): Headers.Builder {
        for ((k1, v1) in headersMap) {
            add(k1, v1)
        }
        return this
    }

    fun signRequest(request: Request): Request {
        ensureUserParams()
        val builder = request.newBuilder()

        val userFieldPara = mutableMapOf<String, String>()
        val userQueryPara = mutableMapOf<String, String>()
        val signMap = mutableMapOf<String, String>()

        collectFormParams(request, userFieldPara)
        collectQueryParams(request, userQueryPara)

        // builder.post makes every request a POST. A null body or a form body is replaced by the
        // rebuilt form; any other body is kept as it is, so the extra params are not added to it.
        val formBuilder = FormBody.Builder().apply {
            addEncodedFormFields(userFieldPara)
            addFormFields(extraParams)
            // a multipart upload or a JSON body goes out as it is; only form calls become a form
            val origin = request.body
            builder.post(if (origin == null || origin is FormBody) build() else origin)
        }

        // The hash covers the query and form fields of the original request plus the common and
        // extra params.
        val sign = buildSignature(request, userQueryPara, userFieldPara)

        signMap.putAll(commonParams)
        signMap["cru_sign"] = sign

        // addQueryParameter appends rather than replaces, so a name already in the URL is sent
        // twice.
        val urlBuilder = request.url.newBuilder()
        urlBuilder.addQueryFields(signMap)

        builder.url(urlBuilder.build())
        val headerBuilder: Headers.Builder = request.headers.newBuilder()
        headerBuilder.addHeaders(headers)
        builder.headers(headerBuilder.build())

        return builder.build()
    }

    fun collectQueryParams(request: Request, userQueryPara: MutableMap<String, String>) {
        val url = request.url
        // With no query, lastIndex is -1 and the loop does nothing. A parameter without a value
        // maps to an empty string, and a repeated name keeps its last value.
        val lastIndex = url.querySize - 1
        for (i in 0..lastIndex) {
            val name = url.queryParameterName(i)
            val value = url.queryParameterValue(i) ?: ""
            userQueryPara[name] = value
        }
    }

    fun ensureUserParams() {
        // Whenever uid holds a non-empty value, both uid and token are reset to empty before
        // signing.
        if (!extraParams["uid"].isNullOrEmpty()) {
            extraParams["uid"] = ""
            extraParams["token"] = ""
        }
    }

    fun collectFormParams(request: Request, userFieldPara: MutableMap<String, String>) {
        // Only POST form bodies are read, and their names and values stay percent-encoded as sent.
        if (request.method == httpMethod && request.body is FormBody) {
            val body = request.body as FormBody
            for (i in 0..body.size - 1) {
                userFieldPara.put(body.encodedName(i), body.encodedValue(i))
            }
        }
    }

    fun buildSignature(
        request: Request,
        userQueryPara: Map<String, String>,
        userFieldPara: Map<String, String>
    ): String {
        val paraMap = mutableMapOf<String, String>()
        // Later putAll calls overwrite earlier ones, so for a shared key extra beats common,
        // common beats query and query beats form.
        paraMap.putAll(userFieldPara.mapValues { URLDecoder.decode(it.value, "UTF-8") })       // 添加表单参数
        paraMap.putAll(userQueryPara)       // 添加URL查询参数
        paraMap.putAll(commonParams)        // 添加公共参数
        paraMap.putAll(extraParams.mapValues { URLDecoder.decode(it.value, "UTF-8") })         // 添加额外参数
        var filterNullMap: MutableMap<String, String> = LinkedHashMap()
        for (entry in paraMap) {
            if (entry.value.isNotEmpty()) {
                filterNullMap[entry.key] = entry.value
            }
        }
        val filterMap: MutableMap<String, String> = LinkedHashMap()
        for (entry in filterNullMap) {
            val decodedKey = URLDecoder.decode(entry.key, "UTF-8")
            // Pattern.matches must match the whole decoded key. Keys ending in a bracketed part,
            // such as ids[] or a[b], are left out, while ids[0]x stays.
            if (!Pattern.matches(".*\\[.*]", decodedKey)) {
                filterMap[entry.key] = entry.value
            }
        }

        // Keys sort in natural String order, so uppercase letters come before lowercase. For
        // example cl=en, os=android and ver=1.1.1 join as cl=en&os=android&ver=1.1.1.
        val sortedMap = filterMap.toSortedMap()
        val sbs = StringBuilder()
        for (entry in sortedMap) {
            sbs.append(entry.key).append("=").append(entry.value).append("&")
        }
        // 去掉末尾的"&"
        val paraString = sbs.dropLast(1).toString()
        logWarn("paraString = $paraString")

        // 计算MD5签名
        val saltedParams = paraString + "SIGN_SALT_PLACEHOLDER"
        // The md5Of result of the suffixed string is uppercased and becomes cru_sign.
        val result = saltedParams.md5Of().uppercase()

        return result
    }

    /**
     * addExtraParam and addHeader store values URL-encoded in UTF-8, while addCommonParam stores
     * them as given. A repeated key keeps the last value.
     */
    class Builder {
        private val defaultParams: Map<String, String> = emptyMap()
        private val commonParams: MutableMap<String, String> = defaultParams.toMutableMap()
        private val bodyParams: MutableMap<String, String> = defaultParams.toMutableMap()
        private val headerParams: MutableMap<String, String> = defaultParams.toMutableMap()


        fun addExtraParam(key: String, value: String) = apply {
            bodyParams[key] = URLEncoder.encode(value, "UTF-8")
        }

        fun addHeader(key: String, value: String) = apply {
            headerParams[key] = URLEncoder.encode(value, "UTF-8")
        }

        fun addCommonParam(key: String, value: String) = apply {
            commonParams[key] = value
        }


        fun getExtraParams(): MutableMap<String, String> {
            return bodyParams
        }

        fun getHeaders(): MutableMap<String, String> {
            return headerParams
        }

        fun getCommonParams(): MutableMap<String, String> {
            return commonParams
        }

        fun build(): RequestSigner {
            return RequestSigner(this)
        }

    }
}
