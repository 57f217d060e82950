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
     * Starts at 0, the first page.
     */
    var pageIndex = 0

    /**用户帐号**/
    val shopAccountName = UserStore.loginInfo.shop_account_name

    var customerName = ""
    /** 案例地址 **/
    var shopAddress = ""
    /** 电话 **/
    var contactPhone = ""
    /** 主营品类 **/
    var mainCategory = ""
    /** 品牌名称 **/
    var brandName = ""
    /** 店铺类型 **/
    var storeType = ""
    /** 省 **/
    var province = ""
    /** 市 **/
    var city = ""
    /** 区 **/
    var district = ""
    /** 街道/街道 **/
    var street = ""
    /** 详细地址 **/
    var detailAddress = ""
    /** 开户行 **/
    var bankName = ""
    /** 银行账号 **/
    var bankAccount = ""
    /** 支行名称 **/
    var bankBranch = ""
    /**开户证件编号**/
    var licenseNo = ""
    var licenseImage = ""
    /**营业时间**/
    var openTime = ""
    /**所有照片**/
    val imageUrls = ArrayList<String>()
    /**门头logo**/
    var logoUrl = ""
    /** 案例图片 **/
    val photoList = ArrayList<String>()
    /**法人人像**/
    var faceUrl = ""
    /** 案例标签 **/
    val tagList = ArrayList<String>()
    /**法人证件正面**/
    var idCardFront = ""
    /** 品类 **/
    val categoryList = ArrayList<String>()
    var idCardBack = ""
    /**营业执照**/
    val certificateList = ArrayList<String>()
    /**授权签名**/
    var signatureUrl = ""
    /**店铺开户图片**/
    val shopPhotos = ArrayList<String>()
    var detailImage = ""
    /**详情图片**/
    val detailImages = ArrayList<String>()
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
