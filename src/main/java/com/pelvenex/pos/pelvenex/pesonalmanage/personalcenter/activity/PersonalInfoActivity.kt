/*
 * Lets the user replace the account avatar. Tapping the avatar row shows ChangeAvatarDialog, and
 * PhotoSourceChooser handles the camera-or-gallery choice. Activity and permission results are
 * forwarded to both ImagePicker and CameraHelper, so each helper sees every request code. With a
 * path in imagePath, uploadAvatar posts the file and ImageUploadCallback gets the answer.
 * submitInfo then saves the returned address, and ShopImageChangeCallback is given that same url.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.content.Intent
import android.widget.LinearLayout
import app.dialog.ChangeAvatarDialog
import app.net.ApiClient
import app.order.events.UserStore
import app.res.ViewIds
import app.util.CameraHelper
import app.util.ImageLoader
import app.util.ImagePicker
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Shows the account's avatar. A new avatar (camera or gallery) is uploaded, and its
 * address is then saved as the shop account image.
 */
class PersonalInfoActivity : BaseTitleActivity() {
    /**
     * Created in initListener, so it must not be touched before that has run.
     */
    internal lateinit var dialog: ChangeAvatarDialog
    internal val pickerHelper = PhotoResultHandler(this)
    internal var imagePath = ""

    override fun getLayoutId() = R.layout.activity_personal_info

    override fun initView() {
        setBlackTitle("个人信息", true)
        // Shows the image cached in UserStore when the screen opens; nothing in this class reloads
        // it after an upload.
        ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv), UserStore.loginInfo.shop_account_img)
    }

    override fun initListener() {
        dialog = ChangeAvatarDialog(this)
        dialog.setListener(PhotoSourceChooser(this))
        findViewById<LinearLayout>(ViewIds.llChangeAvatar).setOnClickListener(ShowPersonalInfoDialogClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.onActivityResult(requestCode, resultCode, data)
        CameraHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CameraHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Uploads imagePath; an empty path (nothing picked) sends nothing.
     */
    internal fun uploadAvatar() {
        if (imagePath.isEmpty()) return
        val file = File(imagePath)
        // The file is sent as generic binary under the form field "file", keeping its own file
        // name.
        val body = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        subscribe(ApiClient.apiService.uploadImage(body), ImageUploadCallback(this))
    }

    internal fun submitInfo(url: String) {
        subscribe(ApiClient.apiService.saveShopAccountPic(url), ShopImageChangeCallback(url))
    }
}
