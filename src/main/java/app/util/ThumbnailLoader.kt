/*
 * Executed on a thread pool by WxShareHelper, it fetches imageUrl, decodes it and JPEG-compresses
 * it at quality 50 for shareWithThumb. A failed fetch or decode still sends an empty thumbnail,
 * and a null WxShareHelper.activity sends nothing.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelvenex.pos.pelvenex.wxapi.BitmapUtils
import java.io.ByteArrayOutputStream

// 下载商品图片并压缩为缩略图，然后分享小程序
internal class ThumbnailLoader(private val imageUrl:String) : Runnable {
    override fun run() {
        val thumbBmp = BitmapUtils.urlToBytes(imageUrl)
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val thumbData = ByteArrayOutputStream()
            .also { thumbBmp?.compress(Bitmap.CompressFormat.JPEG, 50, it) }
        WxShareHelper.activity?.let { WxShareHelper.shareWithThumb(it, thumbData.toByteArray()) }
    }

}
