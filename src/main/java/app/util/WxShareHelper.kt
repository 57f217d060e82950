/*
 * Sends share requests through one IWXAPI held here: a goods mini program card or a timeline
 * image. initApi creates the API and registers the app at once. setupApi creates it and defers
 * registration to a WxRegisterReceiver it registers on the activity. A goods share runs setupApi
 * and starts ThumbnailLoader on a pool; that worker later calls shareWithThumb with the stored
 * activity and GoodsHolder's goods. Each call overwrites the shared api, activity and receiver
 * fields.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Bitmap
import app.goods.GoodsHolder
import app.net.ExecutorHolder
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.wxapi.BitmapUtils

/**
 * 微信分享工具
 */
object WxShareHelper {
    const val appId = "YOUR_WECHAT_APP_ID"
    private val thumbSize = 200

    private var requestCode = 2457
    /**
     * Must be set by initApi or setupApi before any send; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api:IWXAPI

    private val imageHandler = ImageHandler()
    private var receiver: BroadcastReceiver? = null

    /**
     * Last activity given to initApi or setupApi; ThumbnailLoader reads it on the worker thread.
     */
    internal var activity: BaseActivity? = null

    //图片缩放参数
    private val imageSuffix = "?x-oss-process=image/resize,w_292"

    private var scene = 0
    //分享场景 0 会话; 1 朋友圈; 2 收藏
    private val defaultScene = 1

    private val currentTime: String
        get() = System.currentTimeMillis().toString()

    /**
     * Prefixes the current milliseconds with type, so "img" at 123 ms gives "img123"; null gives
     * the digits alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) currentTime else type + currentTime
    }

    @JvmStatic
    fun unregisterReceiver() {
        try {
            receiver?.let { activity?.unregisterReceiver(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 读取启动 Intent 中微信请求的 transaction，失败时返回空字符串
    private fun readTransaction(activity: BaseActivity):String = try {
        val req = GetMessageFromWX.Req(activity.intent.extras)
        req.transaction
    } catch (e1:Exception) {
        ""
    }

    // 初始化Api，只是创建api，并注册应用，并未添加分享功能
    fun initApi(activity:BaseActivity) {
        this.activity = activity
        this.api = WXAPIFactory.createWXAPI(activity, appId, false)
        this.api.registerApp(appId)
    }

    fun setupApi(activity: BaseActivity) {
        this.activity = activity
        this.api = WXAPIFactory.createWXAPI(activity, appId, false)
        // Each call builds and registers a new receiver, replacing the stored reference;
        // registerApp is not called here.
        this.receiver = WxRegisterReceiver().also {
            activity.registerReceiver(
                it, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
        }
    }

    @JvmStatic
    fun shareGoodsMiniProgram(activity: BaseActivity) {
        // setupApi runs first so api and activity are set before the worker calls shareWithThumb.
        setupApi(activity)

        // Takes the first image URL; a null goods, a null list or an empty list all give an empty
        // string.
        val imageUrl = GoodsHolder.goods?.good_img_arr?.run {
            if (isNotEmpty()) this[0] else ""
        } ?: ""
        ThumbnailLoader(imageUrl).let { ExecutorHolder.threadPool.execute(it) }
    }

    internal fun shareWithThumb(activity: BaseActivity,thumbData: ByteArray) {
        val goodsId = GoodsHolder.goods?.good_id ?: ""
        // With service true and good_id "42" the path is /pages/service-detail/index?id=42; a null
        // goods gives an empty id.
        val path = if (GoodsHolder.service)
            "/pages/service-detail/index?id=$goodsId"
        else "/pages/goods-detail/index?id=$goodsId"
        WXMiniProgramObject().apply {
            webpageUrl = "http://www.shop.example" // 兼容低版本的网页链接
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
            userName = "YOUR_MINIPROGRAM_ID"     // 小程序原始id
            this.path = path            //小程序页面路径
        }.let { WXMediaMessage(it) }.apply {
            title = GoodsHolder.goods?.good_name + " 限时抢！"
            description = "小程序消息Desc"
            this.thumbData = thumbData
        }.let {
            SendMessageToWX.Req().apply {
                transaction = readTransaction(activity)
                message = it
                scene = SendMessageToWX.Req.WXSceneSession //目前支持会话
            }
        }.also {
            api.sendReq(it)
        }
    }


    @JvmStatic
    fun shareImage(activity: BaseActivity, bmp: Bitmap) {
        initApi(activity)

        val imgObj = WXImageObject(bmp)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        // The thumbnail is forced to 200 by 200 pixels whatever the source aspect ratio.
        var thumb: Bitmap = Bitmap.createScaledBitmap(bmp, thumbSize, thumbSize, true)
        bmp.recycle()
        msg.thumbData = BitmapUtils.bitmapToBytes(thumb, true)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        // Unlike shareWithThumb, which uses the session scene, this stores the timeline scene in
        // the scene field before sending.
        scene = SendMessageToWX.Req.WXSceneTimeline
        req.scene = scene
        api.sendReq(req)

    }

}
