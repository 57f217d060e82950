/*
 * Gson shape of a page of customer evaluations. Each entry maps the server's snake_case keys to
 * camelCase properties through SerializedName. Every property has a default, so a missing key
 * keeps an empty string, zero or an empty list.
 */
package com.pelvenex.pos.pelvenex.storemanage.comment.bean

import com.google.gson.annotations.SerializedName
import com.pelvenex.pos.pelvenex.base.BaseBean
import java.io.Serializable

/**
 * data is the page's evaluations; the reply fields stay empty until the shop has replied.
 */
class CustomerEvalResponse(var data: List<CustomerEvalBean> = listOf()) : BaseBean() {

    /**
     * teacherImg is the only nullable field, so code that reads the replying account's image must
     * handle null; the other reply_info_ keys fall back to empty strings.
     */
    data class CustomerEvalBean(
        @SerializedName("comment_id") var commentId: String = "",
        @SerializedName("user_info_user_name") var userName: String = "",
        @SerializedName("user_info_user_img") var userInfoUserImg: String = "",
        @SerializedName("goods_score") var goodsScore: Int = 0,
        @SerializedName("shop_score") var shopScore: Int = 0,
        var content: String = "",
        @SerializedName("comment_img") var commentImg: List<String> = listOf(),
        @SerializedName("create_time") var createTime: String = "",
        @SerializedName("reply_info_shop_account_img") var teacherImg: String? = null,
        @SerializedName("reply_info_shop_account_name") var teacherName: String = "",
        @SerializedName("reply_info_shop_account_melevel_str") var teacherTag: String = "",
        @SerializedName("reply_info_content") var replyContent: String = ""
    ) : Serializable {
        /**
         * A read-only alias of commentId. It has no backing field, so Gson neither reads nor
         * writes it.
         */
        val id get() = commentId
    }
}

/** comment/index answers with the evaluation list above. */
typealias CommentIndexBean = CustomerEvalResponse
