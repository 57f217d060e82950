/*
 * Runs the first page of a new case form, using StoreFormState as a shared object that initView
 * reads and the upload callbacks write. initView fills the store name, customer fields and before
 * and after images from it. It also attaches a watcher or listener to each input, hides the add
 * icon of each image already uploaded, and builds both tag adapters. A picked photo returns
 * through ResultHandler, which uploads it under selectedPhotoSlot and hides that slot's icon.
 * ImageUploadCallback then stores the returned URL.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.os.Handler
import android.os.Message
import android.widget.EditText
import android.widget.TextView
import android.view.View
import app.net.ApiClient
import app.res.ViewIds
import app.util.DatePicker
import app.util.ImageLoader
import app.util.ImagePicker
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.ArrayList

/**
 * 新增案例Fragment
 */
class CaseAddFragment : BaseLayoutFragment() {

    /**
     * Assigned only in setupIndustryTags and setupTitleTags from initView; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var tagAdapterTitle: TagAdapter<TagBean>
    internal lateinit var tagAdapterIndustry: TagAdapter<TagBean>

    /**
     * Slot of the pending photo pick: 0 is before, 1 is after and 2 is avatar, matching
     * hideAddIcon and ImageUploadCallback. It must be set before the picker returns.
     */
    internal var selectedPhotoSlot = 0
    internal val handler = ResultHandler(this)
    private val titleTags = ArrayList<TagBean>()
    /**
     * Handed to CategoryTagAdapter in setupIndustryTags; because this is a var, assigning a new
     * list later does not change the list object that adapter was given.
     */
    internal var industryTags = ArrayList<TagBean>()
    internal var categoryId = ""

    override fun initView() {
        // 设置店铺名称
        requireView().findViewById<TextView>(ViewIds.etStoreName).text = StoreFormState.shopAccountName

        // 填充顾客信息
        fillCustomerInfo()

        // 绑定点击事件
        bindClickListeners()

        // 隐藏已上传图片的添加图标
        if (StoreFormState.beforePhotoUrl.isNotEmpty()) {
            // A non-empty stored URL means that image was uploaded already, so its add icon is
            // hidden again whenever the view is built.
            hideAddIcon(0)
        }
        if (StoreFormState.afterPhotoUrl.isNotEmpty()) {
            hideAddIcon(1)
        }
        if (StoreFormState.avatarUrl.isNotEmpty()) {
            hideAddIcon(2)
        }

        // 设置标签流布局
        setupIndustryTags()
        setupTitleTags()
    }

    /**
     * 填充顾客信息到表单
     */
    private fun fillCustomerInfo() {
        requireView().findViewById<EditText>(ViewIds.etCustomerName).setText(StoreFormState.customerName)
        requireView().findViewById<EditText>(ViewIds.etCustomerPhone).setText(StoreFormState.customerPhone)
        // Birthday is a TextView, not an EditText, so it is changed by tapping through
        // PickerClickListener rather than by typing.
        requireView().findViewById<TextView>(ViewIds.etCustomerBirthday).text = StoreFormState.birthday
        requireView().findViewById<EditText>(ViewIds.etCustomerHeight).setText(StoreFormState.height)
        requireView().findViewById<EditText>(ViewIds.etCustomerWeight).setText(StoreFormState.weight)
        requireView().findViewById<EditText>(ViewIds.etCustomerCareer).setText(StoreFormState.career)
        requireView().findViewById<EditText>(ViewIds.etCustomerSkin).setText(StoreFormState.skin)
        requireView().findViewById<EditText>(ViewIds.etCustomerJudge).setText(StoreFormState.diagnosis)

        var iv = requireView().findViewById<SimpleDraweeView>(ViewIds.sdvBefore)
        ImageLoader.loadFileImage(iv, StoreFormState.beforePhotoUrl)
        iv = requireView().findViewById(ViewIds.sdvAfter)
        ImageLoader.loadFileImage(iv, StoreFormState.afterPhotoUrl)
    }

    /**
     * 绑定所有点击监听器
     */
    private fun bindClickListeners() {
        // Watchers are attached after fillCustomerInfo in initView, so the initial setText calls
        // do not reach them.
        requireView().findViewById<EditText>(ViewIds.etName).addTextChangedListener(ShopAddressWatcher())

        // 顾客信息
        requireView().findViewById<EditText>(ViewIds.etCustomerName).addTextChangedListener(BrandNameWatcher())
        requireView().findViewById<EditText>(ViewIds.etCustomerPhone).addTextChangedListener(StoreTypeWatcher())
        requireView().findViewById<TextView>(ViewIds.etCustomerBirthday).setOnClickListener(PickerClickListener(this))
        // Paired with setListener(null) in onDestroyView, which takes this fragment's callback off
        // the instance from getInstance.
        DatePicker.getInstance().setListener(BirthdayPickCallback(this))
        requireView().findViewById<EditText>(ViewIds.etCustomerHeight).addTextChangedListener(CityWatcher())
        requireView().findViewById<EditText>(ViewIds.etCustomerWeight).addTextChangedListener(DistrictWatcher())
        requireView().findViewById<EditText>(ViewIds.etCustomerCareer).addTextChangedListener(StreetWatcher())
        requireView().findViewById<EditText>(ViewIds.etCustomerSkin).addTextChangedListener(DetailAddressWatcher())
        requireView().findViewById<EditText>(ViewIds.etCustomerJudge).addTextChangedListener(SearchTextWatcher())
        requireView().findViewById<SimpleDraweeView>(ViewIds.sdvBefore).setOnClickListener(BeforePhotoClickListener2(this))
        requireView().findViewById<SimpleDraweeView>(ViewIds.sdvAfter).setOnClickListener(AfterPhotoClickListener2(this))
        requireView().findViewById<SimpleDraweeView>(ViewIds.sdvAvatar).setOnClickListener(AvatarClickListener(this))
    }

    override fun initListener() {

        // Industry taps go to CategoryTagClickListener and title taps go to
        // MechanicTagClickListener; both listeners hold this fragment.
        requireView().findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry).setOnTagClickListener(CategoryTagClickListener(this))
        requireView().findViewById<TagFlowLayout>(ViewIds.flowLayoutTitle).setOnTagClickListener(MechanicTagClickListener(this))
    }

    /**
     * 隐藏添加图标
     */
    internal fun hideAddIcon(i: Int) {
        // Maps 0 to ivAddBefore, 1 to ivAddAfter and 2 to ivAvatarAdd, and any other value hides
        // nothing. INVISIBLE keeps the icon's layout space.
        when (i) {
            0 -> {
                val view: View = requireView().findViewById(ViewIds.ivAddBefore)
                view.visibility = View.INVISIBLE
            }
            1 -> {
                val view: View = requireView().findViewById(ViewIds.ivAddAfter)
                view.visibility = View.INVISIBLE
            }
            2 -> {
                val view: View = requireView().findViewById(ViewIds.ivAvatarAdd)
                view.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Requests fetchMyMechanic for id; MechanicCallback, bound to this fragment, handles the
     * response.
     */
    internal fun loadCaseDetail(id: String) {
        subscribe(
            ApiClient.apiService.fetchMyMechanic(id),
            MechanicCallback(this)
        )
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Requests the category list through fetchMyPlateCategory; PlateCategoryCallback handles
        // the response for this fragment.
        subscribe(
            ApiClient.apiService.fetchMyPlateCategory(),
            PlateCategoryCallback(this)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_case_0
    }

    /**
     * Sends the file at path result as multipart part "file" of type application/octet-stream,
     * named by its last path segment, so /sdcard/a.jpg is sent as a.jpg. ImageUploadCallback
     * stores the URL for index in onSuccessData.
     */
    internal fun uploadPhoto(result: String, index: Int) {
        val file = File(result)
        val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)

        subscribe(
            ApiClient.apiService.uploadImage(part),
            ImageUploadCallback(index)
        )
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so the shared picker keeps no callback into this
        // fragment once its view is gone.
        DatePicker.getInstance().setListener(null)
        super.onDestroyView()
    }

    /**
     * 设置行业标签流布局
     */
    private fun setupIndustryTags() {
        tagAdapterIndustry = CategoryTagAdapter(this, industryTags)
        val flowLayout = requireView().findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry)
        flowLayout.adapter = tagAdapterIndustry
    }

    /**
     * 设置职称标签流布局
     */
    private fun setupTitleTags() {
        tagAdapterTitle = MechanicTagAdapter(this, titleTags)
        val flowLayout = requireView().findViewById<TagFlowLayout>(ViewIds.flowLayoutTitle)
        flowLayout.adapter = tagAdapterTitle
    }

    /**
     * Handler 结果处理器
     */
    internal class ResultHandler(private val fragment: CaseAddFragment) : Handler() {
        /**
         * Reads selectedPhotoSlot when the message arrives, starts the upload, and hides the icon
         * at once without waiting for the upload. For example, slot 2 uploads as the avatar and
         * hides ivAvatarAdd.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val result = ImagePicker.handlePreviewMessage(msg, fragment.selectedPhotoSlot)
            fragment.uploadPhoto(result, fragment.selectedPhotoSlot)
            fragment.hideAddIcon(fragment.selectedPhotoSlot)
        }
    }

    /**
     * Returns the list itself, not a copy: the same object setupTitleTags handed to
     * MechanicTagAdapter.
     */
    fun getTitleTags(): ArrayList<TagBean> {
        return titleTags
    }
}
