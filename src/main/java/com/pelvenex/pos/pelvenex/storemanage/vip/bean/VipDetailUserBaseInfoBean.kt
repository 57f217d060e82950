/*
 * Holds one title and content row for the member base-info list.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean

data class VipDetailUserBaseInfoBean (var title: String = "", var content: String = "")
