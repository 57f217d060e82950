/*
 * On a successful upload, stores the returned URL as StoreFormState.reportImage0 for mode 0 or
 * reportImage1 for mode 1; any other mode, including 2, leaves both unchanged.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.FileUploadImageBean
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * 图片上传回调
 */
class PhotoUploadCallback(private val uploadMode: Int) : BaseObserver<FileUploadImageBean>() {
    override fun onSuccessData(response: FileUploadImageBean) {
        val url = response.data.url
        if (uploadMode == 0) {
            StoreFormState.reportImage0 = url
        } else if (uploadMode == 1) {
            StoreFormState.reportImage1 = url
        }
    }
}
