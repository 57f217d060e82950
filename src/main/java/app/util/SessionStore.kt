/*
 * Keeps session values in the default preferences file. Each setter also copies the value into
 * TokenStore or UserStore, while getters read preferences only. Defaults are an empty sid, loginId
 * 0 and shopAccountId -1.
 */
package app.util

import app.order.events.TokenStore
import app.order.events.UserStore

object SessionStore {
    private val prefs = PrefsStore()
    var sid: String
        get() = prefs.getString("key_sid")
        set(v) { TokenStore.token = v; prefs.putString("key_sid", v) }
    var loginId: Int
        get() = prefs.getInt("key_login_id", 0)
        set(v) { UserStore.loginId = v; prefs.putInt("key_login_id", v) }
    var shopAccountId: Int
        get() = prefs.getInt("key_shop_account_id", -1)
        set(v) { UserStore.shopAccountId = v; prefs.putInt("key_shop_account_id", v) }
    var searchTag: String
        get() = prefs.getString("key_search_tag")
        set(v) { prefs.putString("key_search_tag", v) }
}
