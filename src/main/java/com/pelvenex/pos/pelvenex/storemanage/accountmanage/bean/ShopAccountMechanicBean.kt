/*
 * Technician titles. MechanicListCallback turns each entry into a tag and stores mechanic_id as
 * text.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean

import com.pelvenex.pos.pelvenex.base.BaseBean
import java.io.Serializable

/** One entry per technician title. */
class ShopAccountMechanicBean(var data: List<DataBean> = listOf()) : BaseBean() {
    data class DataBean(var mechanic_id: Int = 0, var mechanic_name: String = "") : Serializable
}
