package com.pelvenex.pos.pelvenex.storemanage.draft

import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import app.order.events.UserStore

/**
 * One draft shared by every screen that touches it, living for the whole process. shopAccountName
 * is read once, on first access, so a later login is not reflected. List fields are val: their
 * contents can change but the reference never does.
 */
object StoreFormState {
    /**
     * Goods and services picked so far, 5 at most; starts at 0.
     */
    var pickedCount = 0

    /**用户帐号**/
    val shopAccountName = UserStore.loginInfo.shop_account_name

    /** 案例行业 **/
    var categoryId = ""
    /** 创建人名称 **/
    var accountName = ""
    /** 创建人头像 **/
    var avatarUrl = ""
    /** 技师 **/
    var mechanicId = ""
    /** 顾客姓名 **/
    var customerName = ""
    /** 顾客电话 **/
    var customerPhone = ""
    /** 生日 **/
    var birthday = ""
    /** 身高 **/
    var height = ""
    /** 体重 **/
    var weight = ""
    /** 职业 **/
    var career = ""
    /** 肤质 **/
    var skin = ""
    /** 诊断 **/
    var diagnosis = ""
    /** 术前照片 **/
    var beforePhotoUrl = ""
    /** 术后照片 **/
    var afterPhotoUrl = ""
    /**报告图片**/
    var reportImage0 = ""
    var reportImage1 = ""
    /**专家建议**/
    var suggestText = ""
    /**专家建议图片**/
    val suggestImages = ArrayList<String>()
    /**产品介绍**/
    var productText = ""
    /** 产品介绍图片 **/
    val productImages = ArrayList<String>()
    /**操作过程**/
    var processText = ""
    /** 操作过程图片 **/
    val processImages = ArrayList<String>()
    /**过程记录**/
    var processRecordText = ""
    /** 过程记录图片 **/
    val processRecordImages = ArrayList<String>()
    /**数据对比**/
    var compareText = ""
    /**数据对比图片**/
    val compareImages = ArrayList<String>()
    /**专家分析**/
    var analysisText = ""
    /**专家分析图片**/
    val analysisImages = ArrayList<String>()
    /**专家点评**/
    var commentText = ""
    /**专家点评图片**/
    val commentImages = ArrayList<String>()
    /**sku数据**/
    val skuList = ArrayList<String>()
    /**服务**/
    val serviceList = ArrayList<String>()

    // 商品相关
    /**商品列表**/
    val goodsList = ArrayList<GoodsGetShopGoodsListBean.DataBean>()
    /**已选商品**/
    val selectedGoods = ArrayList<GoodsGetShopGoodsListBean.DataBean>()
}
