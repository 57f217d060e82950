/*
 * Runs the second page of a new case, which has two photo slots: slot 0 is shown in sdv0 and slot
 * 1 in sdv1, backed by StoreFormState.reportImage0 and reportImage1. A tap sets selectedSlot and
 * starts ImagePicker. UploadHandler then uploads the picked file under that slot and hides its add
 * icon, and PhotoUploadCallback stores the returned URL.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import android.widget.ImageView
import app.net.ApiClient
import app.res.ViewIds
import app.util.ImageLoader
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 新建案例 - 第2页：添加前后照片
 */
class CasePhotoFragment : BaseLayoutFragment() {

    internal var selectedSlot = 0
    internal val uploadHandler = UploadHandler(this)

    override fun initView() {
        // 显示已有图片
        var sdv: SimpleDraweeView = requireView().findViewById(ViewIds.sdv0)
        ImageLoader.loadFileImage(sdv, StoreFormState.reportImage0)
        sdv = requireView().findViewById(ViewIds.sdv1)
        ImageLoader.loadFileImage(sdv, StoreFormState.reportImage1)

        // 有图片时隐藏添加图标
        if (StoreFormState.reportImage0.isNotEmpty()) {
            hideAddIcon(0)
        }
        if (StoreFormState.reportImage1.isNotEmpty()) {
            hideAddIcon(1)
        }
    }

    override fun initListener() {
        requireView().findViewById<SimpleDraweeView>(ViewIds.sdv0)
            .setOnClickListener(BeforePhotoClickListener(this))
        requireView().findViewById<SimpleDraweeView>(ViewIds.sdv1)
            .setOnClickListener(AfterPhotoClickListener(this))
    }

    internal fun hideAddIcon(i: Int) {
        // Only 0 maps to iv0; any other value, such as 1 or 2, hides iv1. INVISIBLE keeps the
        // icon's layout space.
        if (i == 0) {
            val view: ImageView = requireView().findViewById(ViewIds.iv0)
            view.visibility = View.INVISIBLE
        } else {
            val view: ImageView = requireView().findViewById(ViewIds.iv1)
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Sends the file at path result as multipart part "file", named by its last path segment;
     * PhotoUploadCallback writes the URL for index only on success.
     */
    internal fun uploadPhoto(result: String, index: Int) {
        val file = File(result)
        val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        subscribe(
            ApiClient.apiService.uploadImage(part),
            PhotoUploadCallback(index)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_case_1
    }
}
