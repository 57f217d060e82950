/*
 * Holds one process-wide set of MutableLiveData channels that screens post to and observe, so
 * parts of the app can signal each other without holding references. Each channel is created
 * lazily on first access and then lives for the whole process. It keeps its last value, so a new
 * observer gets the most recent post at once.
 */
package app.order.events

import androidx.lifecycle.MutableLiveData

object EventHub {

    /** 测试 */
    val testSingle by lazy {
        // The default lazy mode synchronizes creation, so threads that read a channel for the
        // first time at the same moment get the same instance.
        MutableLiveData<Boolean>()
    }

    /** VIP 弹框取消 */
    val vipDialogCancelSingle by lazy {
        MutableLiveData<Boolean>()
    }

    /** 左边位置 */
    val leftPosition by lazy {
        MutableLiveData<Int>()
    }

    /** 更新选择的模板 */
    val templateAdd by lazy {
        MutableLiveData<String>()
    }

    /** 订单确认 确认下单 */
    val orderConfirmPreSingle by lazy {
        MutableLiveData<Boolean>()
    }

    /** 订单下单后 */
    val orderNeteSingle by lazy {
        MutableLiveData<Boolean>()
    }

    /** 订单下单前选择菜品信息 */
    val orderConfirmPreGoodsSingle by lazy {
        MutableLiveData<Boolean>()
    }

    /** 订单下单前选择门店信息 */
    val orderConfirmStoreSingle by lazy {
        MutableLiveData<Boolean>()
    }

    /** 发送单次信息订单详情刷新 */
    val orderSendSingle by lazy {
        MutableLiveData<Boolean>()
    }

    /** 监听验证码错误 */
    val onVerifyCodeError by lazy {
        MutableLiveData<Boolean>()
    }

    /** 监听验证码成功发送 */
    val onVerifyCodeSend by lazy {
        MutableLiveData<Boolean>()
    }

    /** 跳转订单页面刷新列表 */
    val onReceivedPushToOrder by lazy {
        MutableLiveData<Int>()
    }

    /** jpush 标签删除 */
    val jpushDeleteTags by lazy {
        MutableLiveData<Boolean>()
    }

    /** 离线服务 */
    val offlineService by lazy {
        MutableLiveData<Int>()
    }

    /** 手动点单弹框选择项 */
    val onOrderChoice by lazy {
        MutableLiveData<String>()
    }

    /** 跳转推送页面 刷新列表 */
    @JvmStatic
    val jpushToOrderPage by lazy {
        // The @JvmStatic above lets Java callers reach this getter statically, without going
        // through INSTANCE. The properties declared earlier lack it.
        MutableLiveData<Int>()
    }

    /** 推送打开消息页面时 选中的标签页 */
    @JvmStatic
    val jpushToMessagePage by lazy {
        MutableLiveData<Int>()
    }

    /** 订单收款后 刷新页面 */
    @JvmStatic
    val onOrderGetMoney by lazy {
        MutableLiveData<Boolean>()
    }

    /** 人工介入处理成功后回调 */
    @JvmStatic
    val onEffectTraceSuccess by lazy {
        MutableLiveData<Boolean>()
    }

    /** 处理客户评价 后 通知关闭弹窗 */
    @JvmStatic
    val onCustomerEvalSuccess by lazy {
        MutableLiveData<Boolean>()
    }

    /** 消息订单已读成功 */
    @JvmStatic
    val msgOrderReadSuccess by lazy {
        MutableLiveData<Boolean>()
    }

    /** 投诉数量 刷新角标 */
    @JvmStatic
    val msgComplaintUnHandleSize by lazy {
        // Carries a count rather than a flag. A background thread must post it with postValue,
        // because setValue may only be called on the main thread.
        MutableLiveData<Int>()
    }
}
