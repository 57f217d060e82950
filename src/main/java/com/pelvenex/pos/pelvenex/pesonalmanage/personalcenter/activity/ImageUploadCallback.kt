/*
 * Handles the avatar upload response: when the code is "0" and the returned URL is not empty, it
 * passes that URL to the activity's submitInfo; any other code or an empty URL does nothing.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import app.net.ErrorObserver
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.FileUploadImageBean

/**
 * 头像上传响应
 *
 */
class ImageUploadCallback(private val activity: PersonalInfoActivity) : ErrorObserver<FileUploadImageBean>() {

    override fun onResult(t: FileUploadImageBean) {
        when (t.code) {
            "0" -> {
                if (!t.data.url.isNullOrEmpty()) {
                    activity.submitInfo(t.data.url!!)
                }
            }

            else -> {

            }
        }
    }

}
