package com.pelvenex.pos.pelvenex.homepage.bean

/**
 * 数据模型 - PersonHomeItem 类
 */

data class PersonHomeItem(
    var content: String = "",
    var imgResId: Int = 0
)
