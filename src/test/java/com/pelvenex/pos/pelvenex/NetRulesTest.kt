/*
 * Checks two network rules in isolation: how a request is signed before it is sent, and how
 * answers and failures are routed to an observer's callbacks. The first test builds a
 * RequestSigner, passes it one POST carrying both a query and a form body, and reads back the URL,
 * body and header of the returned request. The second test feeds a recording observer successes,
 * business codes and several exception types in a fixed order. It then compares the recorded
 * lines, in that same order, against resource strings looked up through Robolectric.
 */
package com.pelvenex.pos.pelvenex

import app.net.BaseObserver
import app.net.RequestSigner
import app.util.md5Of
import com.google.gson.JsonParseException
import com.pelvenex.pos.pelvenex.base.BaseBean
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

/** The rules the requests rest on: RequestSigner's parameters and signature, BaseObserver's outcomes. */
@RunWith(RobolectricTestRunner::class)
class NetRulesTest {

    @Test
    fun signerAddsCommonParamsAndSignsTheSortedNonEmptyParameters() {
        // The common parameters end up in the URL query. The empty extra parameter uid goes into
        // the form body. The time value becomes a request header.
        val signer = RequestSigner.Builder().apply {
            addCommonParam("os", "android")
            addCommonParam("ver", "1.1.1")
            addCommonParam("model", "Pixel 5")
            addExtraParam("uid", "")
            addHeader("time", "42")
        }.build()
        val form = FormBody.Builder().add("phone", "138 0000").add("empty", "").add("tags[0]", "x").build()
        // The POST has both a percent-encoded query value and a form body, so the signature must
        // draw on both sources.
        val signed = signer.signRequest(Request.Builder().url("http://127.0.0.1/api/pos/login/phone?b=50%25").post(form).build())

        // URL-decoded values, each decoded once, sorted by name; empty values and names with [..] are left out; then salted MD5
        val expected = "b=50%&model=Pixel 5&os=android&phone=138 0000&ver=1.1.1SIGN_SALT_PLACEHOLDER".md5Of().uppercase()
        // The signature is carried as the cru_sign query parameter. It is the uppercase hex of the
        // salted MD5.
        assertEquals(expected, signed.url.queryParameter("cru_sign"))
        assertEquals("android", signed.url.queryParameter("os"))
        // queryParameter decodes the stored value, so reading back 50% shows that b was not
        // encoded a second time.
        assertEquals("50%", signed.url.queryParameter("b"))
        assertEquals("Pixel 5", signed.url.queryParameter("model"))
        val body = signed.body as FormBody
        // The body keeps its original order and even its empty field, which is left out only of
        // the signature. The bracketed name stays percent-encoded, and the extra parameter uid is
        // appended last.
        assertEquals(listOf("phone", "empty", "tags%5B0%5D", "uid"), (0 until body.size).map { body.encodedName(it) })
        assertEquals("42", signed.header("time"))
    }

    /**
     * Appends one line per callback to seen, so the list keeps the order in which BaseObserver
     * chose each callback.
     */
    private class Recorder : BaseObserver<BaseBean>() {
        val seen = ArrayList<String>()
        override fun onSuccessData(t: BaseBean) { seen.add("success " + t.msg) }
        override fun onBusinessError(t: BaseBean) { seen.add("business " + t.code) }
        override fun showError(errorMessage: String) { seen.add(errorMessage) }
    }

    @Test
    fun baseObserverSortsAnswersAndFailures() {
        val r = Recorder()
        // Code "0" reaches onSuccessData and code "1001" reaches onBusinessError.
        r.onNext(BaseBean("0", "ok"))
        r.onNext(BaseBean("1001", "no"))
        // A 404 is reported as its bare status code, while 418 falls through to the unknown-code
        // message.
        r.onError(HttpException(Response.error<Any>(404, "".toResponseBody("text/plain".toMediaType()))))
        r.onError(HttpException(Response.error<Any>(418, "".toResponseBody("text/plain".toMediaType()))))
        r.onError(SocketTimeoutException())
        r.onError(JsonParseException("bad"))
        r.onError(ConnectException())
        // Any other exception gets the unknown-error text followed by " e = " and the exception's
        // message.
        r.onError(IllegalStateException("boom"))
        // Expected texts are resolved from the app's resources, so the assertion follows the
        // strings as the app defines them.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val s = { id: Int -> app.getString(id) }
        assertEquals(
            listOf(
                "success ok", "business 1001", "404",
                s(com.pelvenex.pos.leilei.R.string.network_error_unknown_code),
                s(com.pelvenex.pos.leilei.R.string.socket_time_out),
                s(com.pelvenex.pos.leilei.R.string.parse_data_error),
                s(com.pelvenex.pos.leilei.R.string.server_http_error),
                s(com.pelvenex.pos.leilei.R.string.unknown_error) + " e = boom"
            ), r.seen
        )
    }
}
