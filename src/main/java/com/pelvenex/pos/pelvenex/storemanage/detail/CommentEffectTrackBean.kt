package com.pelvenex.pos.pelvenex.storemanage.detail

import com.google.gson.annotations.SerializedName
import com.pelvenex.pos.pelvenex.base.BaseBean
import java.io.Serializable

/**
 * items is data under the name the list screens read.
 */
class CommentEffectTrackBean(var data: List<CommentEffectTrackItem> = listOf()) : BaseBean() {
    val items get() = data

    /**
     * id (also read as effectId) is the diary entry; trackId is the customer whose timeline it
     * belongs to. The camelCase getters are the names the adapters read.
     */
    data class CommentEffectTrackItem(
        @SerializedName("beauty_diary_id") var id: Int = 0,
        @SerializedName("user_id") var trackId: Int = 0,
        var user_info_user_name: String = "",
        var user_info_user_img: String = "",
        var content: String = "",
        var beauty_img: MutableList<String> = arrayListOf(),
        var create_time: String = "",
        @SerializedName("reply_info_content") var replyInfoContent: String = "",
        var reply_info_shop_account_img: String = "",
        @SerializedName("reply_info_shop_account_name") var teacherName: String = "",
        @SerializedName("reply_info_shop_account_melevel_str") var teacherTag: String = ""
    ) : Serializable {
        val effectId get() = id
        val userName get() = user_info_user_name
        val userInfoUserImg get() = user_info_user_img
        val date get() = create_time
        val beautyImg get() = beauty_img
        val replyInfoShopAccountImg get() = reply_info_shop_account_img
        val replayContent get() = replyInfoContent
    }
}
