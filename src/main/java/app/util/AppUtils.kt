/*
 * Top-level helpers that read resources, strings, the app version and connectivity through the
 * HFApplication.instance singleton, show short toasts, log errors, hash strings and set threads
 * for Rx calls. Each helper that touches Android goes through that singleton, so it must not run
 * before the singleton is set. The @JvmName wrappers forward to the String extensions so Java
 * callers get distinct static names.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import com.pelvenex.pos.pelvenex.base.HFApplication
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun getDimensionPx(dimenId: Int): Float {
    return HFApplication.instance.resources.getDimension(dimenId)
}


fun getColorRes(colorId: Int): Int {
    return HFApplication.instance.resources.getColor(colorId)
}

fun getDrawableRes(drawableId: Int): Drawable {
    return HFApplication.instance.resources.getDrawable(drawableId)
}

fun getStringRes(stringId: Int): String {
    return HFApplication.instance.getString(stringId)
}

/**
 * Without the JvmName, this function and the extension below would both compile to a static
 * showToast(String) in the same file class, and the two would clash.
 */
@JvmName("showToastMsg")
fun showToast(msg: String) = msg.showToast()

/**
 * Uses the application context, so no Activity is needed.
 */
fun String.showToast() {
    Toast.makeText(HFApplication.instance, this, Toast.LENGTH_SHORT).show()

}

//获取版本名
fun getVersionName(): String {
    // Stays empty when the package lookup fails, so callers get "" rather than an exception.
    var verName = ""
    try {
        verName = HFApplication.instance.packageManager.getPackageInfo(
                HFApplication.instance.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    return verName
}

/**
 * Converts dp to px with the current display density; for example, 16f at a density of 2.0 gives
 * 32f.
 */
fun Float.dpToPx(): Float {
    val r: Resources = HFApplication.instance.resources
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, r.displayMetrics)
}

@JvmName("logErrorMsg")
fun logError(msg: String) = msg.logError()

fun String.logError() {
    Log.e("Message===>", this)
}


fun String.logVerbose() {
}

fun String.logVerboseTagged(tag: String) {
}

fun String.logInfo() {
}

fun String.logWarn() {
}

@JvmName("logVerboseMsg")
fun logVerbose(msg: String) = msg.logVerbose()

@JvmName("logVerboseTaggedMsg")
fun logVerboseTagged(msg: String, tag: String) = msg.logVerboseTagged(tag)

@JvmName("logInfoMsg")
fun logInfo(msg: String) = msg.logInfo()

@JvmName("logWarnMsg")
fun logWarn(msg: String) = msg.logWarn()


/**
 * 获取字符串的MD5
 */
fun String.md5Of(): String {
    return MD5Util.getMD5String(this)
}

/**
 * 接口的默认线程设置
 */
fun <T> Observable<T>.subscribeIoMain(subscriber: Subscriber<T>) {
    // The subscription work runs on the IO scheduler, and every callback to subscriber arrives on
    // the Android main thread.
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
}


fun getNetworkType(): Int {
    // Returns 1 for mobile, 2 for Wi-Fi, and -1 when there is no available connection or the
    // network is of another type.
    var netType = -1
    val cm = HFApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = cm.activeNetworkInfo

    // 判断是否有网络连接
    if (networkInfo != null && networkInfo.isAvailable) {
        val nType = networkInfo.type

        if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = 1
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 2
        }
    }
    return netType
}
