package com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean

import com.pelvenex.pos.pelvenex.base.BaseBean
import java.io.Serializable

/** One entry per industry category; category_id is kept as the tag id string. */
class GetPlateCategoryBean(var data: List<DataBean> = listOf()) : BaseBean() {
    data class DataBean(var category_id: String = "", var category_name: String = "") : Serializable
}
