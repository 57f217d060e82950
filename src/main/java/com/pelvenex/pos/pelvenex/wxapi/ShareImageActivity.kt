/*
 * Shows the share posters for the current goods in a horizontal list that snaps page by page, then
 * shares or saves the chosen one. initData requests the posters, and the callback fills shareList
 * and enables the confirm button, while scrolling updates currentPage and the button text. A
 * confirm click downloads the poster at currentPage on a worker thread. Depending on the type read
 * from the start intent, it then passes the bitmap to the share helper, or it saves the bitmap to
 * the gallery and shows the success image.
 */
package com.pelvenex.pos.pelvenex.wxapi

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.goods.GoodsHolder
import app.net.ApiClient
import app.net.ExecutorHolder
import app.order.events.UserStore
import app.util.BitmapUtil
import app.util.DensityUtils
import app.util.WxShareHelper
import app.util.showToast
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.ShareGetShareListBean
import com.pelvenex.pos.pelvenex.view.DotIndicatorDecoration
import kotlinx.android.synthetic.main.activity_share_image.*
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class ShareImageActivity : BaseTitleActivity() {
    /**
     * onRequestPermissionsResult matches this code to recognise the answer to the storage
     * permission request.
     */
    private var permissionRequestCode = 39321
    private var permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    companion object Launcher {
        private var extraPositionKey = "ShareImageActivity_position"

        // Puts position under the extra key, and initView reads it back as currentType, where 1
        // shares and 2 saves.
        fun start(position: Int) {
            HFApplication.instance.startActivity(Intent(HFApplication.instance, ShareImageActivity::class.java).apply { putExtra(extraPositionKey, position) })
        }
    }

    /**
     * The page path depends on whether the goods is a service, and the scene string packs goods
     * id, shop id and shop account id; a missing goods or good_id leaves the id empty, as in
     * "id=&s=...".
     */
    private fun requestShareInfo() {
        val id =
            if (GoodsHolder.service) "pages/service-detail/index" else "pages/goods-detail/index"
        val goodsId = GoodsHolder.goods?.good_id?.toString().orEmpty()
        val sceen =
                "id=${goodsId}&s=${UserStore.loginInfo.shop_id}&e=${UserStore.loginInfo.shop_account_id}"

        val observable =
            ApiClient.apiService.fetchShareList(goodsId, id, sceen)
        subscribe(observable, ShareListCallback(this))
    }

    /**
     * Assigned in initView; as a lateinit property, reading it before then throws.
     */
    lateinit var adapter: ShareImageAdapter
    /**
     * Index into shareList of the snapped page, written by PageChangeListener and read by
     * ShareClickListener.
     */
    var currentPage = 0
    private var currentType = 1 // 1:分享 2:保存

    override fun initListener() {
        rvShareImage.addOnScrollListener(PageChangeListener(this))
        tvConfirm.setOnClickListener(ShareClickListener(this))
        ivSuccessImage.setOnClickListener(HideSuccessImageClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // With any value other than 1 or 2, downloadImage decodes the image and then does nothing
        // with it.
        currentType = intent.getIntExtra(extraPositionKey, 1)

        // Stays disabled until ShareListCallback receives a non-empty list.
        tvConfirm.isEnabled = false
        ivSuccessImage.visibility = View.GONE
        tvConfirm.text = "保存经典版海报 并分享到朋友圈"

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvShareImage.layoutManager = layoutManager
        adapter = ShareImageAdapter(this, shareList)
        rvShareImage.adapter = adapter
        // PagerSnapHelper settles the list on a single item after each fling.
        PagerSnapHelper().attachToRecyclerView(rvShareImage)
        var deviceHeight = resources.displayMetrics.heightPixels - DensityUtils.dpToPx(80f)
        val decoration = DotIndicatorDecoration(this)
        decoration.setDimensions(deviceHeight.toFloat(), DensityUtils.dpToPx(4f).toFloat(), DensityUtils.dpToPx(16f).toFloat())
        rvShareImage.addItemDecoration(decoration)
        // Asks for both storage permissions each time the view is set up; the answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)

    }

    override fun getLayoutId() = R.layout.activity_share_image

    override fun initData() {
        requestShareInfo()
    }

    /**
     * Filled by ShareListCallback and indexed by currentPage in both the page and the click
     * listener.
     */
    var shareList = ArrayList<ShareGetShareListBean.DataBean>()

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the share helper's receiver when the screen is destroyed.
        WxShareHelper.unregisterReceiver()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {

            // Indexes 0 and 1 follow the order of the permissions array, and getOrNull gives null,
            // hence false, for a missing entry.
            val allowCamara = grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
            val allowWr = grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED

            // A refusal or an empty result from a cancelled request only shows a toast, and
            // nothing else changes.
            if (grantResults.isEmpty() || allowCamara == false || allowWr == false) {
                showToast("请授予权限")
            }
        }
    }

    /**
     * Each call downloads on a new thread. An IOException is only printed, so a failed download
     * shows nothing to the user.
     */
    internal fun downloadImage(url: String) {
        thread {
            var inputStream: InputStream? = null
            try {
                val url1 = URL(url)
                val conn = url1.openConnection() as HttpURLConnection
                conn.setDoInput(true)
                conn.connect()

                inputStream = conn.inputStream
                // A download that is not an image ends here, before anything is shared or saved.
                val bitmap = BitmapFactory.decodeStream(inputStream) ?: return@thread
                // The share helper is called through runOnUiThread because this code runs on the
                // worker thread.
                if (currentType == 1) {
                    runOnUiThread {
                        WxShareHelper.shareImage(this, bitmap)
                    }
                } else if (currentType == 2) {
                    // The save runs on this worker thread. Only the success image is shown on the
                    // main executor, and only when the saved file holds the image.
                    if (File(BitmapUtil.saveBitmapToGallery(bitmap, this)).length() > 0) {
                        ExecutorHolder.mainExecutor.execute {
                            ivSuccessImage.visibility = View.VISIBLE
                        }
                    }
                }
            } catch (e: IOException) {

                e.printStackTrace()
            } finally {
                // The finally block closes the stream on every path, including the early return
                // for an undecodable image.
                inputStream?.close()
            }


        }
    }
}
