/*
 * On a successful upload, stores the returned URL in the StoreFormState field picked by
 * uploadMode: 0 is the before photo, 1 the after photo and 2 the avatar. Any other mode discards
 * it.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.FileUploadImageBean
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class ImageUploadCallback(private val uploadMode: Int) : BaseObserver<FileUploadImageBean>() {
    override fun onSuccessData(response: FileUploadImageBean) {
        val url = response.data.url
        when (uploadMode) {
            0 -> StoreFormState.beforePhotoUrl = url
            1 -> StoreFormState.afterPhotoUrl = url
            2 -> StoreFormState.avatarUrl = url
        }
    }
}
