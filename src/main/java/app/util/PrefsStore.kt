/*
 * Wraps one private SharedPreferences file, named spName or sp_user_info when spName is empty.
 * Writes go through one editor that is created on first use and applied after each put. getString
 * turns a stored null into an empty string.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.pelvenex.pos.pelvenex.base.HFApplication

class PrefsStore(private val spName: String = "") {
    private val defaultSpName = "sp_user_info"

    private val prefs: SharedPreferences = if (TextUtils.isEmpty(spName)) {
        HFApplication.instance.getSharedPreferences(defaultSpName, Context.MODE_PRIVATE)
    } else {
        HFApplication.instance.getSharedPreferences(spName, Context.MODE_PRIVATE)
    }
    /**
     * Created on the first put and reused by every later put and apply.
     */
    private val editorLazy = lazy { prefs.edit() }

    fun putString(k: String, v: String) { editorLazy.value.putString(k, v).apply() }
    fun putInt(k: String, v: Int) { editorLazy.value.putInt(k, v).apply() }
    /**
     * A missing key returns defaultValue.
     */
    fun getString(k: String, defaultValue: String = ""): String = prefs.getString(k, defaultValue) ?: ""
    fun getInt(k: String, defaultValue: Int = 0): Int = prefs.getInt(k, defaultValue)
}
