/*
 * Takes a photo with the system camera and hands back a smaller JPEG copy. init stores the
 * activity and handler, then asks for storage and camera permission. The host activity must pass
 * its permission and activity results to onRequestPermissionsResult and onActivityResult. Once
 * both permissions are granted, launchCamera writes the capture to a fixed file and records
 * captureUri. After a successful capture, onActivityResult decodes that Uri through decodeUri and
 * compressBitmap, saves the result with BitmapUtil, and posts the path to the handler under
 * resultWhat.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.base.BaseActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

object CameraHelper {
     /**
      * Set by init, together with handler. Any other call made before init throws an
      * uninitialized-property error.
      */
     private lateinit var activity: BaseActivity
     private lateinit var handler: Handler
     private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
     /**
      * The what code of the message that carries the saved image path. loadImageFromMessage reads
      * that message's obj.
      */
     val resultWhat = 0X8888
     /**
      * Each launch points at the same test.jpg, so a new capture overwrites the previous one.
      */
     private var captureUri: Uri? = null
     private var defaultText = ""

    private fun launchCamera() {
        val get = activity.filesDir.toString() + File.separator + "images" + File.separator
        val file = File(get, "test.jpg")
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        // From N on, a content Uri is made through FileProvider, and its authority must match the
        // app's declared provider. Older versions get a plain file Uri.
        captureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                activity,
                "com.pelvenex.pos.pelvenex", file
            )
        } else {
            Uri.fromFile(file)
        }            //启动相机程序
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
        // The request code 0X2100 is the one onActivityResult matches.
        activity.startActivityForResult(
            intent,
            0X2100
        )
    }

    fun init(activity: BaseActivity, handler: Handler) {
        this.activity = activity
        this.handler = handler
        // The camera opens only from onRequestPermissionsResult under this request code, so
        // calling init is what starts the capture.
        ActivityCompat.requestPermissions(activity, permissions, 0X1100)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 0X1100) {
            // Results follow the order of the permissions array: index 0 is storage and index 1 is
            // camera. Both must be granted.
            val gotWriteStorage = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            //有WRITE_EXTERNAL_STORAGE权限
            val gotCamera = grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED
            if (grantResults.isNotEmpty() && gotWriteStorage && gotCamera) {
                launchCamera()
            } else {
                showToast("请授予权限")
            }
        }
    }

    fun loadImageFromMessage(msg: Message?, sdv: SimpleDraweeView): String {
        // Expects the obj to be the path string posted by onActivityResult.
        val image = msg?.obj as String
        sdv.visibility = View.VISIBLE
        ImageLoader.loadFileImage(sdv, image )
        return image
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0X2100 -> {
                    // If captureUri is null or decoding fails, the path stays null and the message
                    // is still sent with a null obj.
                    val imBitmap = captureUri?.let { decodeUri(it) }
                    val filePathFromBitmap = imBitmap?.let { BitmapUtil.saveBitmapToCache(it) }//摄像头
                    val message = Message.obtain()
                    message.what = resultWhat
                    message.obj = filePathFromBitmap
                    handler.sendMessage(message)
                }
            }
        }

    }

    /**
     * Decodes in two passes: first the size only, then pixels at an inSampleSize taken from the
     * 480x800 target. Returns null when the size cannot be read.
     */
    fun decodeUri(uri: Uri): Bitmap? {
        var input = activity.contentResolver.openInputStream(uri)
        val onlyBoundsOptions = BitmapFactory.Options()
        onlyBoundsOptions.inJustDecodeBounds = true
        onlyBoundsOptions.inDither = true//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565//optional
        // With inJustDecodeBounds set, this fills only outWidth and outHeight. It uses up the
        // stream, which is why it is reopened below.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        input!!.close()
        val originalWidth = onlyBoundsOptions.outWidth
        val originalHeight = onlyBoundsOptions.outHeight
        if (originalWidth == -1 || originalHeight == -1) {
            return null
        }
        //图片分辨率以480x800为标准
        val hh = 800f//这里设置高度为800f
        val ww = 480f//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        var be = 1//be=1表示不缩放
        // Example: 3000x2000 gives 3000 / 480 = 6.25, so be = 6; the decoder may round this down
        // to a power of two. A square image is scaled by its width.
        if (originalWidth >= originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            // Worked example for portrait: 1080x1920 takes the height branch, 1920 / 800 = 2.4, so
            // be = 2.
            be = (originalWidth / ww).toInt()
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (originalHeight / hh).toInt()
        }
        if (be <= 0) be = 1
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inSampleSize = be//设置缩放比例
        bitmapOptions.inDither = true//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565//optional
        input = activity.contentResolver.openInputStream(uri)
        val bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions)
        input!!.close()
        return compressBitmap(bitmap)//再进行质量压缩
    }

    /**
     * src must be non-null. The result is decoded from the final JPEG bytes, so it carries the
     * compression loss.
     */
    fun compressBitmap(src: Bitmap?) : Bitmap? {
        val baos = ByteArrayOutputStream()
        src!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var options = 100
        // Each pass recompresses at the current quality and then drops it by 10, trying 100, 90,
        // down to 10. After the pass at 10 the loop ends whatever the size is.
        while (baos.toByteArray().size / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset() //重置baos即清空baos
            src.compress(Bitmap.CompressFormat.JPEG, options, baos)//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10 //每次都减少10
            if (options <= 0) break
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null)//把ByteArrayInputStream数据生成图片
    }
}
