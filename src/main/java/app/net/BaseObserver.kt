/*
 * Base RxJava subscriber for responses that carry a code. onNext runs onPreHandle, then sends code
 * "0" to onSuccessData; every other code goes to onBusinessError, a warning and a log task posted
 * to the main thread. onError turns a failure into a short message string, logs it, hands it to
 * showError and then calls onCompleted. Subclasses override only the hooks they need.
 */
package app.net

import app.util.getStringRes
import app.util.logError
import app.util.logVerboseTagged
import app.util.logWarn
import com.google.gson.JsonParseException
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseBean
import retrofit2.HttpException
import rx.Subscriber
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException

abstract class BaseObserver<T : BaseBean> : Subscriber<T>() {
    override fun onCompleted() {}

    override fun onNext(t: T) {
        onPreHandle(t)
        when (t.code) {
            "0" -> onSuccessData(t)
            else -> {
                onBusinessError(t)
                logWarn("本地服务器数据异常 ${t.javaClass.simpleName}  code = ${t.code} msg = ${t.msg}")
                ExecutorHolder.mainExecutor.execute(BeanLogTask(t))
            }
        }
    }

    open fun onSuccessData(t: T) {

    }

    open fun onBusinessError(t: T) {
        // 业务错误处理
    }

    open fun onPreHandle(t: T) {
        // 统一前置处理
    }

    private val unauthorizedCode = 401
    private val forbiddenCode = 403
    private val notFoundCode = 404
    private val timeoutCode = 408
    private val serverErrorCode = 500
    private val badGatewayCode = 502
    private val serviceUnavailableCode = 503
    private val gatewayTimeoutCode = 504

    override fun onError(e: Throwable?) {
        e?.message?.let { logVerboseTagged(it, "NetException") }
        "Message==  NetException" + e?.message?.let { logError(it) }
        // The loop walks the cause chain, and cause ends one level above the deepest throwable; it
        // stays e when e has no cause. For A caused by B caused by C, cause ends as B.
        var error: Throwable? = e
        var cause: Throwable? = error
        while (error?.cause != null) {
            val next = error.cause ?: error
            logWarn("获取最根源的异常 while " + next.cause?.message)
            cause = error
            error = next
        }
        var errorString: String

        when (cause) {
            is HttpException -> {
                // The eight listed status codes become their number, so 502 gives "502"; any other
                // code, such as 418, gives the unknown-code resource text.
                errorString = when (cause.code()) {
                    unauthorizedCode, forbiddenCode, notFoundCode,
                    timeoutCode, gatewayTimeoutCode, serverErrorCode,
                    badGatewayCode, serviceUnavailableCode -> {
                        cause.code().toString()
                    }
                    else -> getStringRes(R.string.network_error_unknown_code)
                }
            }
            is SocketTimeoutException -> {
                errorString = getStringRes(R.string.socket_time_out)
            }
            is JsonParseException, is JSONException, is ParseException -> {
                errorString = getStringRes(R.string.parse_data_error)
            }
            is ConnectException -> {
                errorString = getStringRes(R.string.server_http_error)
            }
            else -> {
                // Only this branch adds a raw message, and it takes it from the outer exception e,
                // not from cause.
                errorString =
                    getStringRes(R.string.unknown_error) + " e = " + e?.message
            }
        }
        logWarn("errorString = $errorString")
        ExecutorHolder.mainExecutor.execute(ErrorLogTask(errorString))
        showError(errorString)
        // The completion hook runs after a failure too, so a subclass overriding onCompleted sees
        // it on both paths.
        onCompleted()
    }

    open fun showError(errorMessage: String) {
        // 默认空实现，由子类重写
    }
}
