package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.uuzuche.lib_zxing.activity.CodeUtils

/**
 * 扫码结果：以 RESULT_TYPE / RESULT_STRING 返回给 VipActivity 并关闭扫描页
 */
class ScanAnalyzeCallback(private val activity: MyScanActivity) : CodeUtils.AnalyzeCallback {

    override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
        finishWith(CodeUtils.RESULT_SUCCESS, result ?: "")
    }

    override fun onAnalyzeFailed() {
        finishWith(CodeUtils.RESULT_FAILED, "")
    }

    private fun finishWith(type: Int, result: String) {
        val intent = Intent()
        intent.putExtra(CodeUtils.RESULT_TYPE, type)
        intent.putExtra(CodeUtils.RESULT_STRING, result)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
