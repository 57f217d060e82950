/*
 * Hosts a QR scanning screen: initView builds a capture fragment with a custom camera layout,
 * attaches the scan callback and places the fragment in the container.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils

/**
 *
 *  功能描述: 我的二维码扫描界面
 *
 */
class MyScanActivity : BaseTitleActivity() {

    /**
     * Created together with the activity, before initView runs, so it already exists when the
     * fragment is wired up.
     */
    private var analyzeCallback: CodeUtils.AnalyzeCallback = ScanAnalyzeCallback(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_my_scan
    }

    override fun initView() {
        // 创建扫描头
        val captureFragment = CaptureFragment()
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera)
        // 监听扫描事件
        captureFragment.setAnalyzeCallback(analyzeCallback)
        // 添加扫描头
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.llMyScanContainer, captureFragment)
        transaction.commit()
    }
}
