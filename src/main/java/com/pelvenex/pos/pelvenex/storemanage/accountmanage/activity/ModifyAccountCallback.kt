/*
 * Reacts to the account-modify response by toasting the server message and, when the code is "0",
 * refreshing the login info and closing the screen.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.base.BaseBean
import app.net.BaseObserver
import app.util.showToast

class ModifyAccountCallback(private val activity: ModifyAccountActivity) : BaseObserver<BaseBean>() {

    override fun onPreHandle(t: BaseBean) {
        // Any other code only shows the message and leaves the screen open so the user can try
        // again.
        when (t.code) {
            "0" -> {
                showToast(t.msg)
                activity.updateLoginInfo()
                activity.finish()
            }
            else -> showToast(t.msg)
        }
    }
}
