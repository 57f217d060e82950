/*
 * Member login screen: the user either types a phone number, which is sent to the server to look
 * up the member, or scans a QR code whose text decides how VipInfoActivity will query. initView
 * starts with the confirm button disabled and asks for camera permission. The text watcher and
 * click listeners drive phoneNumber, the button style and the lookup through the internal members.
 * A scan result comes back in onActivityResult under scanRequestCode.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.net.ApiClient
import app.util.logInfo
import app.util.logWarn
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.android.synthetic.main.activity_vip.*

class VipActivity : BaseTitleActivity() {

    internal var phoneNumber = ""
    // 0x1110 is 4368; onActivityResult reads only results carrying this code.
    internal var scanRequestCode = 0x1110 // 跳转二维码扫描码

    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun initView() {
        setTitle("会员登录", true)
        // 按钮设置未激活状态
        updateButtonStyle(false)
        requestCameraPermission()
    }

    override fun initListener() {
        etPhoneNum.addTextChangedListener(VipSearchTextWatcher(this))
        tvConfirm.setOnClickListener(VipCheckoutClickListener(this))
        tvNotVIP.setOnClickListener(VipOrderClickListener(this))
        ivVipScan.setOnClickListener(VipScanClickListener(this))
    }

    override fun initData() {

    }

    internal fun queryVipByPhone() {
        // Disabled before the request so a second tap cannot send another lookup. It stays off
        // until something re-enables it, for example updateButtonStyle(true).
        tvConfirm.isEnabled = false
        val param = HashMap<String, String>()
        param["phone"] = this.phoneNumber
        subscribe(ApiClient.apiService.fetchOrderUser(param), VipUserCheckCallback(this))
    }

    internal fun updateButtonStyle(changed: Boolean) {
        // One flag switches the input frame border, the button colour and whether the button can
        // be tapped, keeping all three in step.
        llPhoneScanRoot.setBackgroundResource(if (changed) R.drawable.orect_white_bg_purple_stroke_4 else R.drawable.orect_white_bg_gray_stroke_4)
        tvConfirm.setBackgroundResource(if (changed) R.drawable.orect_purple_bg_4_shape else R.drawable.orect_gray_bg_4_shape)
        tvConfirm.isEnabled = changed
    }

    /**
     * 申请相机权限
     */
    private fun requestCameraPermission() {
        //检查版本是否不低于M
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限（相机权限）是否被授权
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //创建一个数组，存储要申请的权限
                val permissions = arrayOf(Manifest.permission.CAMERA)
                //申请权限
                requestPermissions(permissions, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //处理扫描结果
        if (requestCode == scanRequestCode) {
            if (data != null) {
                val bundle = data.extras
                if (bundle != null) {
                    if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                        val result = bundle.getString(CodeUtils.RESULT_STRING) ?: ""
                        logInfo("result = $result")
                        // The prefix is 13 characters long, so substring(13) keeps only what
                        // follows it. Query type 1 makes VipInfoActivity send that value as
                        // user_id.
                        if (result.startsWith("USER-DETAIL-1")) {
                            val tempStr = result.substring(13)
                            VipInfoActivity.startWithFlag(tempStr, 1)
                            this@VipActivity.finish()
                        } else if (result.startsWith("SERVICE-ORDER-CONFIRM-")) { // 订单确认码
                            // Drops the 22-character prefix and opens VipInfoActivity with type 2,
                            // which looks the member up by order_code.
                            val tempStr = result.substring(22)
                            VipInfoActivity.startWithFlag(tempStr, 2)
                            this@VipActivity.finish()
                        } else { // 扫描登录
                            // For text without "=", indexOf gives -1 and substring(0) passes the
                            // whole text as the user id. For "a=b=c", only "b=c", the part after
                            // the first "=", is kept.
                            val location = result.indexOf("=")
                            val userId = result.substring(location + 1)
                            VipInfoActivity.startWithFlag(userId, 1)
                            this@VipActivity.finish()
                        }
                    } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                        logWarn("解析二维码失败")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
