package com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean

import com.pelvenex.pos.pelvenex.base.BaseBean
import java.io.Serializable

/** data.url is the address of the uploaded image. */
class FileUploadImageBean(var data: DataBean = DataBean()) : BaseBean() {
    data class DataBean(var url: String = "") : Serializable
}
