/*
 * Stores the uploaded avatar's URL on ModifyAccountActivity when the upload reports code "0".
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.FileUploadImageBean
import app.net.ErrorObserver

class ModifyAccountUploadCallback(private val activity: ModifyAccountActivity) : ErrorObserver<FileUploadImageBean>() {

    override fun onResult(t: FileUploadImageBean) {
        if (t.code == "0") {
            // A null or empty url leaves the previous avatarUrl untouched, as does any non-"0"
            // code.
            if (!t.data.url.isNullOrEmpty()) {
                activity.avatarUrl = t.data.url
            }
        }
    }
}
