/*
 * Declares the Retrofit contract the shop client uses to reach its backend for login, shop
 * accounts, withdrawals, orders, messages, statistics, customer records, coupons, cases and
 * reviews. Each method maps to one relative path, resolved against the base URL of the Retrofit
 * instance that creates the proxy. GET methods send their arguments as query parameters and
 * @FormUrlEncoded POSTs send them as form fields; createCase and uploadImage instead send a
 * prebuilt body or multipart part. Every call returns an RxJava 1 Observable, which is cold, so a
 * request goes out on each subscription and not when the method is called. Kotlin default
 * arguments are filled in before the proxy builds the request, and an empty-string default still
 * sends the key with an empty value, because Retrofit leaves out only null parameters.
 */
package app.api

import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.bean.DataStringBean
import com.pelvenex.pos.pelvenex.bean.MyQrcodeBean
import com.pelvenex.pos.pelvenex.db.bean.LoginIndexBean
import com.pelvenex.pos.pelvenex.homepage.bean.FestivalUseBean
import com.pelvenex.pos.pelvenex.homepage.bean.StatsIndexBean
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.MyCustomerBean
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.OrderMyBean
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.ShareGetShareListBean
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.StatsMyAchievementBean
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.TrainIndexBean
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsMyDistributionBean
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean.StatsShopRankBean
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.FileUploadImageBean
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.GetPlateCategoryBean
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.RresultBean
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountDetailBean
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountIndexBean
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountMechanicBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseCommentIndexBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseDetailBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseIndexBean
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.BeautyDiaryDetailBean
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CommentDetailBean
import com.pelvenex.pos.pelvenex.storemanage.detail.CommentEffectTrackBean
import com.pelvenex.pos.pelvenex.storemanage.comment.bean.CommentIndexBean
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.ActivityIndexBean
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.CouponIndexBean
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopStatsBean
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopTrendBean
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.MessageNewOrderBean
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsDetailBean
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsFictitiousServiceDetailBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.MyReplyModelBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCouponListBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCreateBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderInfoBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderRefundInfoBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderRemarkInfoBean
import com.pelvenex.pos.pelvenex.storemanage.purchase.bean.PurchaseInfoBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.FinanceIndexBean
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.MyBindCardInfoBean
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsCountryRankBean
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsIncomeRecordBean
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.WithdrawIndexBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.GetSellMiniStatusBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyBaseInfoBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyBuyRecordBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyFavBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyGetTagListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.PosGoodsPosCardListBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

/**
 * Retrofit implements this interface with a dynamic proxy, so method names matter only to callers.
 * The annotation path picks the endpoint, which is why several methods share order/index or
 * beautydiary/index with different parameters and response types.
 */
interface ShopApi {
  // ── 登录认证 ──

  @FormUrlEncoded
  @POST("login/index")
  fun loginByPassword(
    @Field("user_name") userName: String,
    @Field("user_pwd") userPwd: String,
  ): Observable<Response<LoginIndexBean>>

  /**
   * Both login calls wrap the bean in Response. With the RxJava adapter, a non-2xx status then
   * arrives as a normal item instead of an error. Callers must check isSuccessful() and handle a
   * null body(), and can read response headers here, which the unwrapped calls below cannot
   * expose.
   */
  @FormUrlEncoded
  @POST("login/phone")
  fun loginByPhone(
    @Field("phone") phone: String,
    @Field("code") code: String,
  ): Observable<Response<LoginIndexBean>>

  /**
   * The phone number travels in the URL query string, not in a body. loginByPhone later posts the
   * same phone together with the code the user received.
   */
  @GET("login/code")
  fun requestLoginCode(
    @Query("phone") phone: String,
  ): Observable<BaseBean>

  /**
   * The fully qualified return type names the same LoginIndexBean class imported above, but
   * unwrapped. An HTTP error status here reaches subscribers through onError as an HttpException.
   */
  @GET("my/getLoginList")
  fun fetchLoginList(): Observable<com.pelvenex.pos.pelvenex.db.bean.LoginIndexBean>

  /**
   * All three password values go in the form body rather than the URL. Both new_pwd and new_pwd2
   * are passed through unchanged; nothing in this method compares them.
   */
  @FormUrlEncoded
  @POST("my/savePwd")
  fun changePassword(
    @Field("old_pwd") oldPwd: String,
    @Field("new_pwd") newPwd: String,
    @Field("new_pwd2") newPwd2: String,
  ): Observable<BaseBean>

  /**
   * The shop_account_id is sent as a query parameter. The BaseBean result carries no account data,
   * so any refreshed account details must be fetched separately.
   */
  @GET("my/changeLoginAccount")
  fun switchLoginAccount(
    @Query("shop_account_id") shopAccountId: String,
  ): Observable<BaseBean>

  /** 首页汇总数据。 */
  @GET("stats/index")
  fun statsIndex(
    @Query("month") month: String = "",
  ): Observable<StatsIndexBean>

  /**
   * This and fetchShopAccountMechanic take the same category_id parameter and decode into
   * ShopAccountMechanicBean, so both endpoints must return that same JSON shape.
   */
  @GET("my/mechanic")
  fun fetchMyMechanic(
    @Query("category_id") categoryId: String,
  ): Observable<ShopAccountMechanicBean>

  /** 采购单详情。 */
  @GET("purchase/info")
  fun fetchPurchaseInfo(
    @Query("purchase_id") purchaseId: String,
  ): Observable<PurchaseInfoBean>

  /**
   * Every map entry becomes one form field with its key sent verbatim, so callers must use the
   * server's field names. An empty map produces an empty form body.
   */
  @FormUrlEncoded
  @POST("shopaccount/modify")
  fun modifyShopAccount(
    @FieldMap params: Map<String, String>,
  ): Observable<BaseBean>

  /**
   * page and page_size are strings, so callers convert numbers themselves. is_page is sent as "0"
   * when omitted.
   */
  @GET("shopaccount/index")
  fun shopAccountIndex(
    @Query("page") page: String,
    @Query("page_size") pageSize: String,
    @Query("is_page") isPage: String = "0",
  ): Observable<ShopAccountIndexBean>

  /**
   * This and fetchMyPlateCategory hit different paths but decode into the same
   * GetPlateCategoryBean.
   */
  @GET("shopaccount/getPlateCategory")
  fun fetchShopAccountPlateCategory(): Observable<GetPlateCategoryBean>

  // ── 提现相关 ──

  @GET("finance/index")
  fun fetchFinanceIndex(): Observable<FinanceIndexBean>

  /** 提现申请 */
  @FormUrlEncoded
  @POST("withdraw/apply")
  fun withdrawApply(
    @Field("amount") amount: String,
    @Field("card_id") cardId: String,
    @Field("password") password: String = "",
  ): Observable<BaseBean>

  @GET("my/bindCardInfo")
  fun fetchBindCardInfo(): Observable<MyBindCardInfoBean>

  /**
   * Although this only reads data, it is a form POST, so date goes in the request body rather than
   * the query string.
   */
  @FormUrlEncoded
  @POST("withdraw/index")
  fun fetchWithdrawIndex(
    @Field("date") date: String,
  ): Observable<WithdrawIndexBean>

  /**
   * Both dates are required and sent as query parameters exactly as given; no date formatting
   * happens here.
   */
  @GET("stats/incomerecord")
  fun fetchIncomeRecord(
    @Query("start_date") startDate: String,
    @Query("end_date") endDate: String,
  ): Observable<StatsIncomeRecordBean>

  // ── 店铺账号 ──

  @GET("shopaccount/mechanic")
  fun fetchShopAccountMechanic(
    @Query("category_id") categoryId: String,
  ): Observable<ShopAccountMechanicBean>

  @GET("shopaccount/detail")
  fun fetchShopAccountDetail(
    @Query("id") id: String,
  ): Observable<ShopAccountDetailBean>

  /**
   * The FieldMap rules of modifyShopAccount apply here too, but the result decodes into
   * RresultBean rather than BaseBean.
   */
  @FormUrlEncoded
  @POST("shopaccount/create")
  fun createShopAccount(
    @FieldMap params: Map<String, String>,
  ): Observable<RresultBean>

  /**
   * Because this is a GET, the image string is percent-encoded into the URL query rather than sent
   * in a body.
   */
  @GET("my/savePic")
  fun saveShopAccountPic(
    @Query("shop_account_img") shopAccountImg: String,
  ): Observable<BaseBean>

  @GET("my/getPlateCategory")
  fun fetchMyPlateCategory(): Observable<GetPlateCategoryBean>

  /**
   * type has no default, so every caller must pass it explicitly.
   */
  @GET("my/mechanicList")
  fun fetchMechanicList(
    @Query("type") type: String,
  ): Observable<MyMechanicListBean>

  @Multipart
  @POST("fileupload/image")
  fun uploadImage(
    @Part part: MultipartBody.Part,
  ): Observable<FileUploadImageBean>

  // ── 订单 ──

  /** 获取订单列表 */
  @GET("order/index")
  fun orderIndex(
    @Query("order_type") orderType: String,
    @Query("status") status: String,
    @Query("page") page: Int = 1,
    @Query("page_size") pageSize: String = "20",
    @Query("start_time") startTime: String = OrderStateHolder.OrderRepository.getStartDay(),
    @Query("end_time") endTime: String = OrderStateHolder.OrderRepository.getEndDay(),
  ): Observable<OrderIndexBean>

  /** 获取订单列表 */
  @GET("order/index")
  fun orderIndexWithoutStatus(
    @Query("order_type") orderType: String,
    @Query("page") page: Int = 1,
    @Query("page_size") pageSize: String = "20",
    @Query("start_time") startTime: String = "",
    @Query("end_time") endTime: String = "",
  ): Observable<OrderIndexBean2>

  /** 获取订单列表 */
  @GET("order/index")
  fun orderIndexSearch(
    @Query("order_type") orderType: String,
    @Query("search") search: String,
    @Query("page") page: Int = 1,
    @Query("page_size") pageSize: String = "20",
    @Query("start_time") startTime: String = "",
    @Query("end_time") endTime: String = "",
  ): Observable<OrderIndexBean>

  /** 获取订单数量 */
  @GET("order/counter")
  fun orderCounter(
    @Query("order_type") orderType: String = "1",
  ): Observable<DataStringBean>

  /**
   * orderIndex's start_time and end_time defaults call OrderStateHolder.OrderRepository afresh
   * each time they are omitted. Here the defaults are empty strings, so orderMy() sends
   * start_time=&end_time=&page=1&page_size=20.
   */
  @GET("order/my")
  fun orderMy(
    @Query("start_time") startTime: String = "",
    @Query("end_time") endTime: String = "",
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<OrderMyBean>

  /**
   * order_code is posted as a form field, and only the BaseBean status comes back.
   */
  @FormUrlEncoded
  @POST("order/cancel")
  fun cancelOrder(
    @Field("order_code") orderCode: String,
  ): Observable<BaseBean>

  @GET("order/info")
  fun fetchOrderInfo(
    @Query("order_code") orderCode: String,
  ): Observable<OrderInfoBean>

  /**
   * Refund and remark details are separate GETs keyed by the same order_code as fetchOrderInfo,
   * and each decodes into its own bean.
   */
  @GET("order/refundInfo")
  fun fetchOrderRefundInfo(
    @Query("order_code") orderCode: String,
  ): Observable<OrderRefundInfoBean>

  @GET("order/remarkInfo")
  fun fetchOrderRemarkInfo(
    @Query("order_code") orderCode: String,
  ): Observable<OrderRemarkInfoBean>

  /**
   * The remark fields are supplied as a free-form map. Keys must match the server's names, and the
   * result is only a BaseBean.
   */
  @FormUrlEncoded
  @POST("order/remark")
  fun remarkOrder(
    @FieldMap params: Map<String, String>,
  ): Observable<BaseBean>

  /**
   * connectOrder, confirmOrder and sendOrder are GET requests that carry order_code in the query
   * string. Each subscription issues the request again.
   */
  @GET("order/connect")
  fun connectOrder(
    @Query("order_code") orderCode: String,
  ): Observable<BaseBean>

  @GET("order/confirm")
  fun confirmOrder(
    @Query("order_code") orderCode: String,
  ): Observable<BaseBean>

  @GET("order/send")
  fun sendOrder(
    @Query("order_code") orderCode: String,
  ): Observable<BaseBean>

  /**
   * Every entry of the map is appended as a URL-encoded query parameter, in the map's iteration
   * order.
   */
  @GET("order/user")
  fun fetchOrderUser(
    @QueryMap params: Map<String, String>,
  ): Observable<OrderUserBean>

  /**
   * The FieldMap holds the whole order payload. The response shares OrderCreateBean with payOrder,
   * so both steps are parsed with one shape.
   */
  @FormUrlEncoded
  @POST("order/create")
  fun createOrder(
    @FieldMap params: Map<String, String>,
  ): Observable<OrderCreateBean>

  /**
   * pay_type is sent as a plain string with no client-side check against allowed values.
   */
  @FormUrlEncoded
  @POST("order/pay")
  fun payOrder(
    @Field("order_code") orderCode: String,
    @Field("pay_type") payType: String,
  ): Observable<OrderCreateBean>

  /**
   * Each subscription posts a fresh status request for the given order_code. Any repeated checking
   * has to be driven by the caller.
   */
  @FormUrlEncoded
  @POST("order/getPayStatus")
  fun fetchPayStatus(
    @Field("order_code") orderCode: String,
  ): Observable<BaseBean>

  /**
   * All three values are required and sent verbatim as strings; a price of "99.00" reaches the
   * server unchanged.
   */
  @GET("order/couponList")
  fun fetchOrderCouponList(
    @Query("user_id") userId: String,
    @Query("goods_id") goodsId: String,
    @Query("price") price: String,
  ): Observable<OrderCouponListBean>

  @GET("goods/fictitiousServiceDetail")
  fun fetchFictitiousServiceDetail(): Observable<GoodsFictitiousServiceDetailBean>

  /**
   * None of these three form fields has a default, unlike goodsPosCardList, where all three do.
   */
  @FormUrlEncoded
  @POST("goods/getShopGoodsList")
  fun fetchShopGoodsList(
    @Field("good_type") goodType: String,
    @Field("get_type") getType: String,
    @Field("is_page") isPage: String,
  ): Observable<GoodsGetShopGoodsListBean>

  /**
   * Calling goodsPosCardList() with no arguments sends is_page=0&pos_card_type=&pos_card_name=,
   * because empty strings are not dropped.
   */
  @GET("goods/posCardList")
  fun goodsPosCardList(
    @Query("is_page") isPage: String = "0",
    @Query("pos_card_type") posCardType: String = "",
    @Query("pos_card_name") posCardName: String = "",
  ): Observable<PosGoodsPosCardListBean>

  // ── 消息 ──

  @GET("message/total")
  fun fetchMessageTotal(): Observable<DataStringBean>

  /** 最新订单 */
  @GET("message/newOrder")
  fun messageNewOrder(
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "200",
  ): Observable<MessageNewOrderBean>

  /**
   * order_code is posted as a form field, and only a BaseBean status comes back.
   */
  @FormUrlEncoded
  @POST("message/readOrder")
  fun readOrderMessage(
    @Field("order_code") orderCode: String,
  ): Observable<BaseBean>

  /**
   * type is required. Paging defaults to page 1 with 20 items, both passed as strings.
   */
  @GET("news/index")
  fun newsIndex(
    @Query("type") type: String,
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<NewsIndexBean>

  @GET("news/detail")
  fun fetchNewsDetail(
    @Query("id") id: String,
  ): Observable<NewsDetailBean>

  /** 获取投诉列表 */
  @GET("complaint/index")
  fun complaintIndex(
    @Query("handle_status") handleStatus: String,
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<ComplaintIndexBean>

  /**
   * id and result are both required form fields, and the response is only a status bean.
   */
  @FormUrlEncoded
  @POST("complaint/handle")
  fun handleComplaint(
    @Field("id") id: String,
    @Field("result") result: String,
  ): Observable<BaseBean>

  // ── 统计 ──

  @GET("stats/getSellMiniStatus")
  fun statsGetSellMiniStatus(
    @Query("date") date: String = "",
  ): Observable<GetSellMiniStatusBean>

  /**
   * When day is omitted, the request carries day= with an empty value rather than leaving it out.
   */
  @GET("stats/shopstats")
  fun statsShopStats(
    @Query("day") day: String = "",
  ): Observable<StatsShopStatsBean>

  @GET("stats/shoptrend")
  fun fetchShopTrend(): Observable<StatsShopTrendBean>

  /**
   * The three rank endpoints share this pattern: month defaults to an empty string and is still
   * sent as month=.
   */
  @GET("stats/countryrank")
  fun statsCountryRank(
    @Query("month") month: String = "",
  ): Observable<StatsCountryRankBean>

  @GET("stats/onlinesalerank")
  fun statsOnlineSaleRank(
    @Query("month") month: String = "",
  ): Observable<StatsOnlineSaleRankBean>

  @GET("stats/shoprank")
  fun statsShopRank(
    @Query("month") month: String = "",
  ): Observable<StatsShopRankBean>

  /**
   * Paging defaults to "1" and "20", passed as query strings.
   */
  @GET("stats/mydistribution")
  fun statsMyDistribution(
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<StatsMyDistributionBean>

  /**
   * Unlike the rank queries, month has no default here, so callers must always supply it.
   */
  @GET("stats/myachievement")
  fun fetchMyAchievement(
    @Query("month") month: String,
  ): Observable<StatsMyAchievementBean>

  // ── 我的 ──

  @GET("my/qrcode")
  fun myQrcode(
    @Query("width") width: String = "430",
  ): Observable<MyQrcodeBean>

  /** 获取评价二维码 */
  @GET("my/commentQrcode")
  fun myCommentQrcode(
    @Query("order_code") orderCode: String,
    @Query("width") width: String = "430",
  ): Observable<MyQrcodeBean>

  /** 分页获取客户列表 */
  @GET("my/customers")
  fun myCustomers(
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "100",
  ): Observable<MyCustomerBean>

  /**
   * type is sent as "1" when omitted.
   */
  @GET("my/replyModel")
  fun myReplyModel(
    @Query("type") type: String = "1",
  ): Observable<MyReplyModelBean>

  /**
   * user_id is required and passed in the query string.
   */
  @GET("my/fav")
  fun fetchMyFav(
    @Query("user_id") userId: String,
  ): Observable<MyFavBean>

  /**
   * All three fields are required. origin_tags is a single string, so callers must serialize
   * multiple tags into one value before the call.
   */
  @FormUrlEncoded
  @POST("my/setFav")
  fun setFav(
    @Field("user_id") userId: String,
    @Field("origin_tags") originTags: String,
    @Field("comment") comment: String,
  ): Observable<BaseBean>

  /**
   * The base info and buy record lookups are both keyed only by user_id in the query string.
   */
  @GET("my/baseInfo")
  fun fetchBaseInfo(
    @Query("user_id") userId: String,
  ): Observable<MyBaseInfoBean>

  @GET("my/buyRecord")
  fun fetchBuyRecord(
    @Query("user_id") userId: String,
  ): Observable<MyBuyRecordBean>

  /**
   * The FieldMap entries become form fields verbatim, so the caller's keys decide what the server
   * filters by.
   */
  @FormUrlEncoded
  @POST("my/getUserTagList")
  fun fetchUserTagList(
    @FieldMap params: Map<String, String>,
  ): Observable<MyGetTagListBean>

  /**
   * The card code is posted as a form field, and the response decodes into FestivalUseBean.
   */
  @FormUrlEncoded
  @POST("festival/use")
  fun useFestivalCard(
    @Field("user_card_code") userCardCode: String,
  ): Observable<FestivalUseBean>

  /**
   * Paging here is a form field in a POST body, not a query parameter as in most list calls. All
   * three values are required.
   */
  @FormUrlEncoded
  @POST("share/getShareList")
  fun fetchShareList(
    @Field("id") id: String,
    @Field("page") page: String,
    @Field("scene") scene: String,
  ): Observable<ShareGetShareListBean>

  /** 获取课程列表 */
  @GET("train/index")
  fun trainIndex(
    @Query("train_type") trainType: String = "1",
    @Query("is_page") isPage: String = "0",
  ): Observable<TrainIndexBean>

  // ── 优惠券与活动 ──

  @GET("coupon/index")
  fun fetchCouponIndex(
    @Query("is_expire") isExpire: String,
  ): Observable<CouponIndexBean>

  /**
   * is_expire is required for both the coupon and activity lists and is passed through as given.
   */
  @GET("activity/index")
  fun fetchActivityIndex(
    @Query("is_expire") isExpire: String,
  ): Observable<ActivityIndexBean>

  // ── 案例 ──

  @POST("cases/create")
  fun createCase(
    @Body body: RequestBody,
  ): Observable<BaseBean>

  /**
   * page and page_size have no defaults here, unlike casesCommentIndex.
   */
  @GET("cases/index")
  fun fetchCaseIndex(
    @Query("page") page: String,
    @Query("page_size") pageSize: String,
  ): Observable<CaseIndexBean>

  /**
   * id is required and sent as a query parameter.
   */
  @GET("cases/detail")
  fun fetchCaseDetail(
    @Query("id") id: String,
  ): Observable<CaseDetailBean>

  /** 获取案例评论列表 */
  @GET("casescomment/index")
  fun casesCommentIndex(
    @Query("cases_id") casesId: String,
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<CaseCommentIndexBean>

  /**
   * Both fields are required. The reply text goes in the form body, so it is not length-limited by
   * the URL.
   */
  @FormUrlEncoded
  @POST("casescomment/reply")
  fun replyCaseComment(
    @Field("cases_comment_id") casesCommentId: String,
    @Field("reply") reply: String,
  ): Observable<BaseBean>

  // ── 评价 ──

  /** 获取评价列表 */
  @GET("comment/index")
  fun commentIndex(
    @Query("reply_status") replyStatus: String,
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<CommentIndexBean>

  /**
   * id is required and sent as a query parameter.
   */
  @GET("comment/detail")
  fun fetchCommentDetail(
    @Query("id") id: String,
  ): Observable<CommentDetailBean>

  /**
   * This uses the same id and reply field names as replyBeautyDiary but posts to comment/reply.
   */
  @FormUrlEncoded
  @POST("comment/reply")
  fun replyComment(
    @Field("id") id: String,
    @Field("reply") reply: String,
  ): Observable<BaseBean>

  /**
   * The beauty diary list decodes into CommentEffectTrackBean from the storemanage.detail package,
   * not a bean under the comment package.
   */
  @GET("beautydiary/index")
  fun beautyDiaryIndex(
    @Query("reply_status") replyStatus: String,
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<CommentEffectTrackBean>

  /**
   * This hits the same path as beautyDiaryIndex and adds a user_id query parameter to narrow the
   * list to one user. The response type is the same.
   */
  @GET("beautydiary/index")
  fun beautyDiaryIndexForUser(
    @Query("reply_status") replyStatus: String,
    @Query("user_id") userId: String,
    @Query("page") page: String = "1",
    @Query("page_size") pageSize: String = "20",
  ): Observable<CommentEffectTrackBean>

  /**
   * id is required and sent as a query parameter.
   */
  @GET("beautydiary/detail")
  fun fetchBeautyDiaryDetail(
    @Query("id") id: String,
  ): Observable<BeautyDiaryDetailBean>

  /**
   * id and reply are form fields, mirroring replyComment on a different path.
   */
  @FormUrlEncoded
  @POST("beautydiary/reply")
  fun replyBeautyDiary(
    @Field("id") id: String,
    @Field("reply") reply: String,
  ): Observable<BaseBean>
}
