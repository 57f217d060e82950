package com.pelvenex.pos.pelvenex.bean

/**
 * 回复内容的bean
 *
 * @property imgPath String
 * @property commentId String
 */
data class ReplyBean(var imgPath: String, var commentId: String)
