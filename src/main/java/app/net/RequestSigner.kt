package app.net

import app.util.logWarn
import app.util.md5Of
import f.A
import f.B
import f.J
import f.O
import f.x
import f.z
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern

class RequestSigner(builder: Builder) : B {
    private val httpMethod = "POST"

    private var commonParams: Map<String, String> = emptyMap()
    private var headers: Map<String, String> = emptyMap()
    private var extraParams: MutableMap<String, String> = mutableMapOf()

    init {
        commonParams = builder.getCommonParams()
        headers = builder.getHeaders()
        extraParams = builder.getExtraParams()
    }

    override fun a(chain: B.a_2): O {
        val originRequest: J = chain.d()
        val newRequest = signRequest(originRequest)
        return chain.a(newRequest)
    }

    fun x.a_2.addFormFields(formFieldsMap: Map<String, String>): x.a_2 {
        for ((k1, v1) in formFieldsMap) {
            a(k1, v1)
        }
        return this
    }

    fun x.a_2.addEncodedFormFields(formFieldsMap: Map<String, String>): x.a_2 {
        for ((k1, v1) in formFieldsMap) {
            b(k1, v1)
        }
        return this
    }

    fun A.a_2.addQueryFields(queryFieldsMap: Map<String, String>): A.a_2 {
        for ((k1, v1) in queryFieldsMap) {
            a(k1, v1)
        }
        return this
    }

    fun z.a_2.addHeaders(headersMap: Map<String, String>): z.a_2 {
        for ((k1, v1) in headersMap) {
            a(k1, v1)
        }
        return this
    }

    fun signRequest(request: J): J {
        ensureUserParams()
        val builder = request.f()

        val userFieldPara = mutableMapOf<String, String>()
        val userQueryPara = mutableMapOf<String, String>()
        val signMap = mutableMapOf<String, String>()

        collectFormParams(request, userFieldPara)
        collectQueryParams(request, userQueryPara)

        val formBuilder = x.a_2().apply {
            addEncodedFormFields(userFieldPara)
            addFormFields(extraParams)
            builder.a(a())
        }

        val sign = buildSignature(request, userQueryPara, userFieldPara)

        signMap.putAll(commonParams)
        signMap["cru_sign"] = sign

        val urlBuilder = request.g().i()
        urlBuilder.addQueryFields(signMap)

        builder.a(urlBuilder.a())
        val headerBuilder: z.a_2 = request.c().a()
        headerBuilder.addHeaders(headers)
        builder.a(headerBuilder.a())

        return builder.a()
    }

    fun collectQueryParams(request: J, userQueryPara: MutableMap<String, String>) {
        val url = request.g()
        val lastIndex = url.m() - 1
        for (i in 0..lastIndex) {
            val name = url.a(i)
            val value = url.b(i)
            userQueryPara[name] = value
        }
    }

    fun ensureUserParams() {
        if (!extraParams["uid"].isNullOrEmpty()) {
            extraParams["uid"] = ""
            extraParams["token"] = ""
        }
    }

    fun collectFormParams(request: J, userFieldPara: MutableMap<String, String>) {
        if (request.e() == httpMethod && request.a() is x) {
            val body = request.a() as x
            for (i in 0..body.c() - 1) {
                userFieldPara.put(body.a(i), body.b(i))
            }
        }
    }

    fun buildSignature(
        request: J,
        userQueryPara: Map<String, String>,
        userFieldPara: Map<String, String>
    ): String {
        val paraMap = mutableMapOf<String, String>()
        paraMap.putAll(userFieldPara)       // 添加表单参数
        paraMap.putAll(userQueryPara)       // 添加URL查询参数
        paraMap.putAll(commonParams)        // 添加公共参数
        paraMap.putAll(extraParams)         // 添加额外参数
        var filterNullMap: MutableMap<String, String> = LinkedHashMap()
        for (entry in paraMap) {
            if (entry.value.isNotEmpty()) {
                filterNullMap[entry.key] = entry.value
            }
        }
        val filterMap: MutableMap<String, String> = LinkedHashMap()
        for (entry in filterNullMap) {
            val decodedKey = URLDecoder.decode(entry.key, "UTF-8")
            if (!Pattern.matches(".*\\[.*]", decodedKey)) {
                filterMap[entry.key] = entry.value
            }
        }

        val decodedMap = filterMap.mapValuesTo(LinkedHashMap<String, String>(filterMap.size)) { it ->
            URLDecoder.decode(it.value, "UTF-8")
        }
        val sortedMap = decodedMap.toSortedMap()
        val sbs = StringBuilder()
        for (entry in sortedMap) {
            sbs.append(entry.key).append("=").append(entry.value).append("&")
        }
        // 去掉末尾的"&"
        val paraString = sbs.dropLast(1).toString()
        logWarn("paraString = $paraString")

        // 计算MD5签名
        val bmd5String = paraString + "SIGN_SALT_PLACEHOLDER"
        val result = bmd5String.md5Of().uppercase()

        return result
    }

    class Builder {
        private val defaultParams: Map<String, String> = emptyMap()
        private val commonParams: MutableMap<String, String> = defaultParams.toMutableMap()
        private val bodyParams: MutableMap<String, String> = defaultParams.toMutableMap()
        private val headerParams: MutableMap<String, String> = defaultParams.toMutableMap()


        fun addExtraParam(key: String, value: String) = apply {
            val k1 = URLEncoder.encode(value, "UTF-8")
            bodyParams[key] = k1
        }

        fun addHeader(key: String, value: String) = apply {
            val k1 = URLEncoder.encode(value, "UTF-8")
            headerParams[key] = k1
        }

        fun addCommonParam(key: String, value: String) = apply {
            val k1 = URLEncoder.encode(value, "UTF-8")
            commonParams[key] = k1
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
