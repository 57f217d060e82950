/*
 * Edits an existing shop account. start() puts the account bean into the intent, and initView
 * reads it back, fills the form and attaches the two tag adapters. initListener connects each
 * control to a small listener that writes into this activity's fields, and initData loads the
 * industry categories. submitAccount sends those fields as a single map. Avatar changes go from
 * the dialog, through the picker helpers and ModifyAvatarHandler, to uploadFile. Because the
 * adapters are lateinit and set in initView, initView must run before any callback or tag click
 * refreshes them.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.res.ViewIds
import app.dialog.ChangeAvatarDialog
import app.net.ApiClient
import app.order.events.UserStore
import app.util.CameraHelper
import app.util.DatePicker
import app.util.ImageLoader
import app.util.ImagePicker
import app.util.ShopViewHelper
import app.util.StatusBarHelper
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.db.LoginDataManager
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.ShopAccountDetailBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ModifyAccountActivity : BaseTitleActivity() {
    /**
     * Both adapters are set in initView; every notifyDataChanged call from a listener or callback
     * needs initView to have run first.
     */
    internal lateinit var tagAdapterIndustry: TagAdapter<TagBean>
    internal lateinit var tagAdapterTitle: TagAdapter<TagBean>
    /**
     * Created in initListener and shared: AvatarClickListener shows it and AvatarSourceListener
     * dismisses it.
     */
    internal lateinit var dialog: ChangeAvatarDialog
    /**
     * PlateCategoryCallback fills this list, and IndustryTagClickListener indexes it by tapped
     * position, so the list has to match the tags the adapter shows.
     */
    internal val industryTags = arrayListOf<TagBean>()
    /**
     * The activity never adds to this list itself; other classes reach it through titleTagList().
     */
    private val titleTags = arrayListOf<TagBean>()
    /**
     * Starts as the existing image URL from bindAccountDetail and is sent as shop_account_img.
     * updateLoginInfo copies it into the stored login data.
     */
    internal var avatarUrl = ""
    internal val imagePicker = ModifyAvatarHandler(this)
    /**
     * Null when the intent carried no bean; in that case every form field stays an empty string.
     */
    private var accountDetail: ShopAccountDetailBean? = null
    /**
     * These are the values submitAccount sends. All start empty and are seeded by
     * bindAccountDetail, and the internal ones are also rewritten by listeners and watchers as the
     * user edits.
     */
    private var accountId = ""
    internal var categoryId = ""
    private var phone = ""
    private var accountName = ""
    internal var password = ""
    internal var birthday = ""
    internal var sex = ""
    internal var mechanic = ""
    internal var melevel = ""
    internal var workNumber = ""
    internal var power = ""

    /**
     * Requests the industry category list; PlateCategoryCallback rebuilds industryTags from the
     * reply.
     */
    override fun initData() {
        val call = ApiClient.apiService.fetchShopAccountPlateCategory()
        subscribe(call, PlateCategoryCallback(this))
    }

    /**
     * Hands every result to both ImagePicker and CameraHelper after the base handling. Avatar
     * picking only finishes through this forwarding.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePicker.onActivityResult(requestCode, resultCode, data)
        CameraHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Permission answers are forwarded the same way, so both helpers see each one.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CameraHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Creates the dialog before anything else because AvatarSourceListener and AvatarClickListener
     * both use it. Every listener receives this activity and writes back into its fields.
     */
    override fun initListener() {
        dialog = ChangeAvatarDialog(this)
        val textView = findViewById<TextView>(ViewIds.tvGender)

        textView.setOnClickListener(GenderClickListener(this))
        val editText = findViewById<EditText>(ViewIds.etWorkNum)

        editText.addTextChangedListener(WorkNumberWatcher(this))
        val flowLayout = findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry)

        flowLayout.setOnTagClickListener(IndustryTagClickListener(this))
        val flowLayoutTitle = findViewById<TagFlowLayout>(ViewIds.flowLayoutTitle)

        flowLayoutTitle.setOnTagClickListener(TitleTagClickListener(this))
        val tvBirthday = findViewById<TextView>(ViewIds.tvBirthday)

        tvBirthday.setOnClickListener(BirthdayClickListener(this))
        val etPassword = findViewById<EditText>(ViewIds.etPassword)

        etPassword.addTextChangedListener(PasswordWatcher(this))
        val switchCompat = findViewById<SwitchCompat>(ViewIds.btnTechnical)

        switchCompat.setOnCheckedChangeListener(ModifyTeacherCheckListener(this))
        val compat = findViewById<SwitchCompat>(ViewIds.btnFinance)

        compat.setOnCheckedChangeListener(ModifyRoleCheckListener(this))
        // The DatePicker is a shared singleton, so onDestroy clears this listener again.
        DatePicker.getInstance().setListener(ModifyBirthdayPickListener(this))

        val tvModifyAccount = findViewById<TextView>(ViewIds.tvModifyAccount)

        tvModifyAccount.setOnClickListener(SubmitClickListener(this))
        val linearLayout = findViewById<LinearLayout>(ViewIds.llChangeAvatar)

        linearLayout.setOnClickListener(AvatarClickListener(this))
        dialog.setListener(AvatarSourceListener(this))
    }

    override fun initView() {
        val statusBarHolder = findViewById<View>(ViewIds.viewTitle)
        StatusBarHelper.applyTopMargin(statusBarHolder)
        setTitle("修改账号")
        // The key must match the one start() writes. The nullable cast yields null when the extra
        // is missing.
        accountDetail = intent.getSerializableExtra("shop_account_detail_bean") as ShopAccountDetailBean?
        if (accountDetail != null) {
            bindAccountDetail(accountDetail!!)
        }
        // Both adapters are built here, after the form is bound.
        setupIndustryTags()

        setupTitleTags()
    }

    override fun getLayoutId(): Int = R.layout.activity_modify_account

    override fun onDestroy() {
        // Clears the singleton's listener so it no longer keeps this activity's listener after
        // destruction.
        DatePicker.getInstance().setListener(null)
        super.onDestroy()
    }

    /**
     * Gives TitleTagClickListener access to the private title list.
     */
    fun titleTagList(): ArrayList<TagBean> {
        return titleTags
    }

    private fun setupIndustryTags() {
        tagAdapterIndustry = ModifyTagFlowAdapter(this, industryTags)
        val layout = findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry)

        layout.adapter = tagAdapterIndustry
    }

    private fun setupTitleTags() {
        tagAdapterTitle = ModifyTagFlowAdapterCopy(this, titleTags)
        val layout = findViewById<TagFlowLayout>(ViewIds.flowLayoutTitle)

        layout.adapter = tagAdapterTitle
    }

    /**
     * Builds the form map from the current field values and sends it through modifyShopAccount,
     * with ModifyAccountCallback handling the reply. Values are sent as they stand, including
     * empty strings for fields that were never set.
     */
    internal fun submitAccount() {
        val params = HashMap<String, String>()
        params["id"] = accountId
        params["shop_account_phone"] = phone
        params["shop_account_name"] = accountName
        params["shop_account_password"] = password
        params["shop_account_birth"] = birthday
        params["shop_account_sex"] = sex
        params["shop_account_img"] = avatarUrl
        params["shop_account_mechanic"] = mechanic
        params["category_id"] = categoryId
        params["shop_account_melevel"] = melevel

        // the work number is shown with a "NO." prefix that is not sent back
        if (workNumber.startsWith("NO.")) {
            // For example, "NO.1024" splits into "" and "1024", so 1024 is sent. "NO.5NO.6" splits
            // into three parts and is sent unchanged. The field itself is rewritten, so a second
            // submit sees the stripped value.
            val split = workNumber.split("NO.")

            if (split.size == 2) {
                workNumber = split[1]
            }
        }
        params["shop_account_number"] = workNumber
        params["shop_account_power"] = power

        val call = ApiClient.apiService.modifyShopAccount(params)
        subscribe(call, ModifyAccountCallback(this))
    }

    companion object {
        /**
         * Passes the bean under the key that initView reads back and starts the screen from the
         * application instance.
         */
        fun start(accountDetail: ShopAccountDetailBean) {
            val intent = android.content.Intent(HFApplication.instance, ModifyAccountActivity::class.java)
            intent.putExtra("shop_account_detail_bean", accountDetail)
            HFApplication.instance.startActivity(intent)
        }
    }

    // keeps the stored login data in step when the edited account is the logged-in one
    internal fun updateLoginInfo() {
        // The elvis operator binds tighter than ==, so a missing detail is compared as a fallback
        // empty id.
        if (accountDetail?.data?.shop_account_id ?: "" == UserStore.loginInfo.shop_account_id) {
            UserStore.loginInfo.shop_account_img = avatarUrl
            // Every saved login entry with the same account id gets the new avatar too, and then
            // the whole login data set is written back.
            for (data in UserStore.loginData.login_info_arr) {
                if (data.shop_account_id == UserStore.loginInfo.shop_account_id) {
                    data.shop_account_img = avatarUrl
                }
            }

            LoginDataManager.updateLoginData(UserStore.loginData)
        }
    }

    /**
     * Fetches the mechanic list for the given category id; MechanicListCallback handles the reply.
     */
    internal fun requestAccountDetail(categoryId: String) {
        val call = ApiClient.apiService.fetchShopAccountMechanic(categoryId)
        subscribe(call, MechanicListCallback(this))
    }

    @SuppressLint("SetTextI18n")
    private fun bindAccountDetail(accountDetail: ShopAccountDetailBean) {
        if (accountDetail.code == "0") {
            accountId = accountDetail.data.shop_account_id.toString()
            ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv), accountDetail.data.shop_account_img)
            this.avatarUrl = accountDetail.data.shop_account_img

            findViewById<TextView>(ViewIds.tvName).text = accountDetail.data.shop_account_name
            this.accountName = accountDetail.data.shop_account_name

            findViewById<TextView>(ViewIds.tvPhoneNum).text = accountDetail.data.shop_account_phone
            this.phone = accountDetail.data.shop_account_phone

            val tvTag0 = findViewById<TextView>(ViewIds.tvTag0)
            tvTag0.text = ShopViewHelper.getRoleName(accountDetail.data.shop_account_level)
            val tvTag1 = findViewById<TextView>(ViewIds.tvTag1)
            // Mechanic 2 shows this tag. Any other value makes it INVISIBLE, which keeps its space
            // in the layout.
            tvTag1.visibility = if (accountDetail.data.shop_account_mechanic == 2) View.VISIBLE else View.INVISIBLE

            // Any sex value other than 1 displays as 女, but the raw number is still stored. For
            // example, 0 shows 女 while "0" is sent.
            findViewById<TextView>(ViewIds.tvGender).text = if (accountDetail.data.shop_account_sex == 1) "男" else "女"
            this.sex = accountDetail.data.shop_account_sex.toString()

            findViewById<TextView>(ViewIds.tvBirthday).text = accountDetail.data.shop_account_birth
            this.birthday = accountDetail.data.shop_account_birth

            // The box shows "NO.1024" while workNumber holds "1024". If the box text comes back
            // through WorkNumberWatcher, submitAccount strips the prefix again.
            findViewById<EditText>(ViewIds.etWorkNum).setText("NO." + accountDetail.data.shop_account_number)
            this.workNumber = accountDetail.data.shop_account_number.toString()

            val compat = findViewById<SwitchCompat>(ViewIds.btnFinance)
            // Power 2 checks the finance switch, and the raw power number is kept for submitting.
            compat.isChecked = accountDetail.data.shop_account_power == 2
            this.power = accountDetail.data.shop_account_power.toString()

            val switchCompat = findViewById<SwitchCompat>(ViewIds.btnTechnical)
            switchCompat.isChecked = accountDetail.data.shop_account_mechanic == 2
            this.mechanic = accountDetail.data.shop_account_mechanic.toString()
            // Only mechanic 1 hides the teacher row; any other value, including 2, shows it.
            if (accountDetail.data.shop_account_mechanic == 1) {
                findViewById<LinearLayout>(ViewIds.llIsTeacher).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(ViewIds.llIsTeacher).visibility = View.VISIBLE
            }
            this.categoryId = accountDetail.data.category_id.toString()
        }
    }

    /**
     * Uploads the file at the given path as a multipart part named "file" with a generic binary
     * type. ModifyAccountUploadCallback handles the reply.
     */
    internal fun uploadFile(fileDir: String) {
        val file = File(fileDir)
        val requestFile = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val apiService = ApiClient.apiService
        val call = apiService.uploadImage(body)
        subscribe(call, ModifyAccountUploadCallback(this))
    }
}
