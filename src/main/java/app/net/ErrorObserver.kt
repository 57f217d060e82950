/*
 * Base RxJava subscriber for responses of any type. onNext hands each value straight to onResult
 * without checking a code. onError maps the failure to a message by the same rules BaseObserver
 * uses, prints the stack trace, logs the message, passes it to showError and then calls
 * onCompleted.
 */
package app.net

import app.util.getStringRes
import app.util.logVerbose
import app.util.logVerboseTagged
import app.util.logWarn
import com.google.gson.JsonParseException
import com.pelvenex.pos.leilei.R
import retrofit2.HttpException
import rx.Subscriber
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException

abstract class ErrorObserver<T> protected constructor() : Subscriber<T>() {
    override fun onError(throwable: Throwable?) {
        throwable?.printStackTrace()
        throwable?.message?.let { logVerboseTagged(it, "NetException") }

        // cause ends one level above the deepest throwable in the chain, or stays the throwable
        // itself when it has no cause.
        var error: Throwable? = throwable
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
                // The eight listed HTTP codes come back as their number, so 404 gives "404"; any
                // other code gives the unknown-code resource text.
                errorString = when (cause.code()) {
                    unauthorizedCode, forbiddenCode, notFoundCode,
                    timeoutCode, gatewayTimeoutCode, serverErrorCode,
                    badGatewayCode, serviceUnavailableCode -> {
                        cause.code().toString()
                    }
                    else -> getStringRes(R.string.network_error_unknown_code)
                }
            }
            is SocketTimeoutException -> errorString = getStringRes(R.string.socket_time_out)
            is JsonParseException, is JSONException, is ParseException -> errorString =
                getStringRes(R.string.parse_data_error)
            is ConnectException -> errorString = getStringRes(R.string.server_http_error)
            else -> errorString =
                getStringRes(R.string.unknown_error) + " e = " + throwable?.message
        }
        logVerbose("errorString = $errorString")
        showError(errorString)
        // The completion hook runs after errors as well as after normal completion.
        onCompleted()
    }

    override fun onNext(t: T) {
        onResult(t)     // 处理正常结果
    }

    override fun onCompleted() {

    }

    open fun showError(errorString: String) {
        // 默认空实现，由子类重写
    }

    private val unauthorizedCode = 401
    private val forbiddenCode = 403
    private val notFoundCode = 404
    private val timeoutCode = 408
    private val serverErrorCode = 500
    private val badGatewayCode = 502
    private val serviceUnavailableCode = 503
    private val gatewayTimeoutCode = 504

    /**
     * Receives every value from onNext; nothing is filtered before it.
     */
    abstract fun onResult(result: T)
}
