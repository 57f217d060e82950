/*
 * Decodes, rotates and saves bitmaps. loadScaledImage starts BitmapDecodeTask on a new thread, and
 * the internal helpers map an EXIF orientation to degrees, turn a bitmap, and choose a
 * BitmapFactory sample size. Both save methods compress the bitmap to JPEG in memory, write the
 * bytes to a timestamp-named file and return its absolute path. The gallery variant also notifies
 * the media scanner and posts SaveSuccessToast after a successful write. No state is kept between
 * calls.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.os.Handler
import app.net.ExecutorHolder
import com.pelvenex.pos.pelvenex.base.HFApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.concurrent.thread

object BitmapUtil {

    /**
     * 加载指定路径的图片
     */
    fun loadScaledImage(
        path: String,
        handler: Handler,
        rotation: Int = -1,
        maxSize: Int = 800,
        reqWidth: Int = 900,
        reqHeight: Int = 900
    ) {
        // Returns at once, because thread() starts the task immediately. The handler is passed to
        // BitmapDecodeTask, so results go through that task and not through this method.
        thread(block = BitmapDecodeTask(path, reqWidth, reqHeight, rotation, handler, maxSize))
    }

    /**
     * 读取exif中的旋转角度
     * @return 角度
     */
    internal fun readExifRotation(uri: String): Int {
        var exifRotation = 0
        try {
            // The argument is opened as a file path; any failure, such as an unreadable file, is
            // caught below and yields 0.
            val exif = ExifInterface(uri)
            val exifAttribute = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations count; mirrored or transposed orientations and the
            // NORMAL default map to 0.
            exifRotation = when (exifAttribute) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return exifRotation
    }

    /**
     * 按照一定的角度旋转图片
     * @return 旋转后的图片
     */
    internal fun rotateBitmap(bm: Bitmap, orientation: Int): Bitmap {
        var bitmap: Bitmap?
        var bitmapResult = bm
        // If the rotated copy cannot be allocated, bitmap stays null and the original comes back
        // unrotated.
        try {
            val matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
            bitmap = Bitmap.createBitmap(
                bm,
                0,
                0,
                bm.width,
                bm.height,
                matrix,
                false
            )
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            bitmap = null
        }

        if (bitmap != null) {
            bitmapResult = bitmap
        }

        //设置的新的bm，要手工回收旧的
        if (bitmapResult != bm) {
            // After a new bitmap replaces bm, bm is recycled, so callers must use only the
            // returned bitmap; when bm itself is returned it stays usable.
            bm.recycle()
        }

        return bitmapResult
    }

    /**
     * 计算图片的缩放倍数
     * @return 缩放倍数
     */
    internal fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        // outWidth and outHeight must already be filled, for example by a decode with
        // inJustDecodeBounds set.
        val width = options.outWidth
        var inSampleSize = 1

        // Ratios are rounded and the smaller wins: 3000x2000 against 900x900 gives round(2.22)=2
        // and round(3.33)=3, so the sample size is 2.
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(height * 1.0f / reqHeight)
            val widthRatio = Math.round(width * 1.0f / reqWidth)

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.min(heightRatio, widthRatio)
        }

        // Rounding can reach 0 when one side is small: 1000x100 gives ratios 0 and 1, and the 0
        // becomes 1 here.
        if (inSampleSize < 1) {
            inSampleSize = 1
        }

        return inSampleSize
    }

    /**
     * 保存bitmap到缓存目录
     * @return 文件的绝对路径
     */
    fun saveBitmapToCache(bitmap: Bitmap, isRect: Boolean = false): String {
        // The millisecond timestamp and the isRect/isNotRect marker name the file, so two saves of
        // one kind within the same millisecond share a file.
        val currentTimeMillis = System.currentTimeMillis()
        val file =
            if (isRect) {
                File(
                    HFApplication.instance.cacheDir,
                    currentTimeMillis.toString() + "isRect" + ".jpg"
                )
            } else {
                File(
                    HFApplication.instance.cacheDir,
                    currentTimeMillis.toString() + "isNotRect" + ".jpg"
                )
            }
        // A failed createNewFile is only logged; FileOutputStream below creates or truncates the
        // file anyway.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(byteArray)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                    byteArrayOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // The path is returned even if writing failed, in which case the file may be empty or
        // absent.
        return file.absolutePath
    }

    /**
     * 保存bitmap到相册
     */
    fun saveBitmapToGallery(bitmap: Bitmap, context: Context): String {
        val currentTimeMillis = System.currentTimeMillis()
        // This copy goes to the root of external storage and always carries the isRect marker, at
        // JPEG quality 50.
        val file = File(
            Environment.getExternalStorageDirectory().absolutePath, "" + currentTimeMillis + "isRect" + ".jpg"
        )
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        /**获取一个Byte数组输出流 */
        val byteArrayOutputStream = ByteArrayOutputStream()
        /**以jpg的格式压缩bitmap到ByteArrayOutputStream中 */
        /**质量控制在50，可以根据需求进行质量的控制和格式的选择 */
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
        /**获取byte的数组 */
        val toByteArray = byteArrayOutputStream.toByteArray()
        var fileOutputStream: FileOutputStream? = null
        // saved becomes true only once write returns; a later failure in close does not reset it.
        var saved = false
        try {
            fileOutputStream = FileOutputStream(file)
            fileOutputStream.write(toByteArray)
            saved = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                    byteArrayOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**通知系统更新相册 */
        val uri = Uri.fromFile(file)
        // The scanner broadcast lets the gallery list the new file. The broadcast and the toast
        // follow only when the write succeeded.
        if (saved) {
            val sendBroadcast = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            sendBroadcast.data = uri
            context.sendBroadcast(sendBroadcast)

            // SaveSuccessToast runs through ExecutorHolder.mainExecutor, not on the calling
            // thread.
            ExecutorHolder.mainExecutor.execute(SaveSuccessToast)
        }

        return file.absolutePath
    }
}
