/*
 * On a message with what 0x0101, decodes a bitmap from the file path in obj. Any other obj gets
 * the logo resource, read through WxShareHelper.activity. The bitmap is stored in
 * GoodsHolder.bitmap, true is posted to EventHub.testSingle, and the size is logged.
 */
package app.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import app.goods.GoodsHolder
import app.order.events.EventHub
import com.pelvenex.pos.leilei.R

@SuppressLint("HandlerLeak")
class ImageHandler internal constructor() : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg != null && msg.what == 0x0101) {
            val    curBitmap: Bitmap = when (val o = msg.obj) {
                is String -> BitmapFactory.decodeFile(o)
                else -> BitmapFactory.decodeResource(WxShareHelper.activity?.resources, R.drawable.leilei_logo)
            }
            GoodsHolder.bitmap = curBitmap
            EventHub.testSingle.postValue(true)
            // Integer KB: 1,500,000 bytes logs 1464KB.
            curBitmap.byteCount.let { logWarn("curBitmap.byteCount = ${it / 1024}KB") }
        }
    }
}
