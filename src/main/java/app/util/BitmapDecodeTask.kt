/*
 * Decodes an image file down to a size budget on whatever thread invokes it, and reports the
 * result through a Handler. It first reads only the bounds to pick a sample size for
 * reqWidth×reqHeight, then keeps raising the sample size until the bitmap fits maxSizeKb. After
 * that it applies the EXIF rotation, saves the bitmap to cache and posts the path. A failed first
 * decode posts only whatCode, and the init block just stores the constructor arguments.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message

/**做图片的weight和height值的检查*/
internal class BitmapDecodeTask(
    filePath: String,
    reqWidth: Int,
    reqHeight: Int,
    whatCode: Int,
    handler: Handler,
    maxSizeKb: Int
) :
    () -> Unit {
    private val filePath: String
    private val reqWidth: Int
    private val reqHeight: Int
    private val maxSizeKb: Int
    private val whatCode: Int
    private val handler: Handler
    override fun invoke() {
        decodeScaledBitmap()
    }

    fun decodeScaledBitmap() {
        var loadedBitmap: Bitmap?
        var path: String? = null
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)

        // 计算inSampleSize的值
        var inSampleSize: Int = BitmapUtil.calculateInSampleSize(options, reqWidth, reqHeight)
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false

        // 使用新的inSampleSize值读取图片
        loadedBitmap = BitmapFactory.decodeFile(filePath, options)
        if (loadedBitmap == null) { //图片解码失败
            val message: Message = Message.obtain()
            message.what = whatCode
            handler.sendMessage(message)
            return
        }
        // Size in KB is rowBytes × height / 1024; for example, a 1000×1000 ARGB_8888 bitmap has
        // 4000 rowBytes, so 4,000,000 / 1024 ≈ 3906 KB.
        var width: Int = loadedBitmap.rowBytes * loadedBitmap.height
        var size: Float = width * 1.0f / 1024
        while (size > maxSizeKb) {
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            // Each pass decodes with the current inSampleSize before incrementing it, so starting
            // from 2 the passes decode at 2, 3, 4, … until the size fits.
            options.inSampleSize = inSampleSize
            inSampleSize++
            options.inJustDecodeBounds = false
            loadedBitmap = BitmapFactory.decodeFile(filePath, options)
            if (loadedBitmap == null) {
                // A failed decode inside the loop throws instead of posting whatCode.
                throw NullPointerException()
            }
            width = loadedBitmap.rowBytes * loadedBitmap.height
            size = width * 1.0f / 1024
        }
        val degree: Int = BitmapUtil.readExifRotation(filePath)
        if (degree != 0) {
            loadedBitmap = BitmapUtil.rotateBitmap(loadedBitmap!!, degree)
        }
        if (loadedBitmap != null) {
            path = BitmapUtil.saveBitmapToCache(loadedBitmap)
        }
        val message: Message = Message.obtain()
        // Success posts what 257 with the cached file path in obj, or null if no bitmap reached
        // saving.
        message.what = 257
        message.obj = path
        handler.sendMessage(message)
    }

    init {
        this.filePath = filePath
        this.reqWidth = reqWidth
        this.reqHeight = reqHeight
        this.maxSizeKb = maxSizeKb
        this.whatCode = whatCode
        this.handler = handler
    }
}
