package com.pelvenex.pos.pelvenex.storemanage.comment.bean

import com.pelvenex.pos.pelvenex.storemanage.detail.ContentDetailBean
import com.pelvenex.pos.pelvenex.storemanage.detail.ContentInfoBean

/** comment/detail is read by EvaluateDetailCallback as a ContentInfoBean. */
typealias CommentDetailBean = ContentInfoBean

/** beautydiary/detail is read by CommentEffectTrackDetailInnerCallback as a ContentDetailBean. */
typealias BeautyDiaryDetailBean = ContentDetailBean
