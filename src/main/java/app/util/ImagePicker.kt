/*
 * Takes the user from a storage permission request to the system document picker and passes the
 * chosen image's path to BitmapUtil.loadScaledImage along with a caller's Handler. Either request
 * method stores the activity and handler in singleton fields before asking for permissions with
 * request code 0x1000; requestImage also stores the preview view. The activity must forward
 * onRequestPermissionsResult and onActivityResult here: full grants open the picker under code
 * 0x2000, and its result is resolved through UriPathResolver. Handler messages whose what is 0x101
 * are read as holding a path string in obj. A new request replaces the fields of any pending one.
 */
package app.util

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.Intent.ACTION_OPEN_DOCUMENT
import android.content.Intent.CATEGORY_OPENABLE
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.app.ActivityCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.base.BaseActivity

// 申请存储权限后打开系统图片选择器，并处理选择结果
object ImagePicker {
    /**
     * Order matters: onRequestPermissionsResult reads grant index 0 as write and index 1 as read.
     */
    private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    private lateinit var activity:BaseActivity
    private lateinit var handler: Handler
    private lateinit var previewView:SimpleDraweeView

    @JvmStatic
    fun requestImage(activity:BaseActivity,handler: Handler,sdv:SimpleDraweeView) {
        this.activity = activity
        this.handler = handler
        this.previewView = sdv
        ActivityCompat.requestPermissions(activity, storagePermissions, 0x1000)
    }

    @JvmStatic
    fun requestImageWithoutPreview(activity:BaseActivity,h:Handler) {
        activity.let { this.activity = it }
        h.let { this.handler = it }
        ActivityCompat.requestPermissions(activity, storagePermissions, 0x1000)
    }


    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions:Array<String>, grantResults: IntArray) {
        if (requestCode == 0x1000) {
            // getOrNull turns a missing entry, such as in the empty array of a cancelled request,
            // into not granted.
            val write = grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED
            val read = grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED
            if (grantResults.isNotEmpty() && write && read) {
                openImagePicker()
            } else {
                showToast("请授予权限")
            }
        }
    }
    private fun openImagePicker() {
        Intent(ACTION_OPEN_DOCUMENT).apply {
            addCategory(CATEGORY_OPENABLE)
            type = "image/*"
        }.also {
            // 选择结果在 onActivityResult() 中处理
            activity.startActivityForResult(it, 0x2000)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != RESULT_OK || requestCode != 0x2000) {
            return
        }
        // A null Intent counts as a broken pick and only shows a toast.
        if(data!=null){
            var imagePath = UriPathResolver.resolvePath(activity, data.data)
            logWarn("imagePath = $imagePath")
            BitmapUtil.loadScaledImage(imagePath,handler)
        } else {
            showToast("图片损坏请重新选择")
        }
    }

    @JvmStatic
    fun handlePreviewMessage(msg:Message?,type:Int):String {
        if (msg == null) {
            return ""
        }
        if (msg.what == 0x101) {
            val result:String = msg.obj as String
            ImageLoader.loadFileImage(previewView, result)
            return result
        }
        return ""
    }
    @JvmStatic
    fun extractImagePath(msg:Message?):String {
        if(msg!= null && msg.what == 0x101){
            return msg.obj as String
        }
        return ""
    }

    @JvmStatic
    fun showImageMessage(msg: Message?, sdv: SimpleDraweeView):String {
        if(msg!= null && msg.what == 0x101){
            val result = msg.obj as String
            sdv.visibility = View.VISIBLE
            ImageLoader.loadFileImage(sdv, result)
            return result
        }
        return ""
    }
}
