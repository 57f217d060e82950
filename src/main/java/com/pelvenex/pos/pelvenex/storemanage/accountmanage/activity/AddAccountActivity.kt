/*
 * Collects a new staff account. The watchers and the switch, tag, gender and date listeners set up
 * in initListener write into the string fields below. Two requests on start fill the industry and
 * technician-title tag lists, and submitAccount posts the fields as one string map. The avatar
 * comes through ImagePicker, whose results are forwarded here. startUpload then swaps avatarPath
 * from the local file to the uploaded address. DatePicker is a shared instance, so its listener is
 * set in initListener and cleared in onDestroy.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.net.ApiClient
import app.net.BaseObserver
import app.net.ErrorObserver
import app.res.ViewIds
import app.util.DatePicker
import app.util.ImagePicker
import app.util.showToast
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.FileUploadImageBean
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean.RresultBean
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.TagBean
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 添加账号: the fields are filled by the watchers and listeners beside this class and sent as
 * strings by submitAccount; mechanic and power use "2" for on and "1" for off.
 */
class AddAccountActivity : BaseTitleActivity() {
    /**
     * Each list backs one flow layout through its adapter: industryTags through industryAdapter
     * and mechanicTags through titleAdapter. Both are filled in place, so the adapters keep seeing
     * the same list but must be notified after each change.
     */
    internal val industryTags = arrayListOf<TagBean>()
    internal val mechanicTags = arrayListOf<TagBean>()
    internal lateinit var industryAdapter: TagAdapter<TagBean>
    internal lateinit var titleAdapter: TagAdapter<TagBean>
    internal val helper = AddAccountHandler(this)

    /**
     * The picked image's local path, replaced by its uploaded address once the upload succeeds.
     */
    internal var avatarPath = ""
    internal var name = ""
    internal var phone = ""
    internal var password = ""
    internal var number = ""
    internal var birth = ""
    /**
     * Stays empty until a gender is chosen; an empty value is sent as is.
     */
    internal var sex = ""
    /**
     * Both switches start off, so a switch left untouched sends "1".
     */
    internal var mechanic = "1"
    internal var power = "1"
    internal var industryId = ""
    internal var categoryId = ""
    internal var melevel = ""

    override fun getLayoutId(): Int = R.layout.activity_add_account

    override fun onDestroy() {
        // Clears the shared picker's listener first, so the singleton keeps no reference to this
        // finished screen and a later pick cannot write into it.
        DatePicker.getInstance().setListener(null)
        super.onDestroy()
    }

    override fun initView() {
        setTitle("添加账号", true)
        industryAdapter = TagFlowLayoutAdapter(this, industryTags)
        findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry).adapter = industryAdapter
        titleAdapter = TagFlowLayoutAltAdapter(this, mechanicTags)
        findViewById<TagFlowLayout>(ViewIds.flowLayoutTitle).adapter = titleAdapter
    }

    override fun initData() {
        subscribe(ApiClient.apiService.fetchShopAccountPlateCategory(), PlateCategoryCallback2(this))
        // Called at start with an empty argument, before any industry tag has been chosen.
        subscribe(ApiClient.apiService.fetchShopAccountMechanic(""), MechanicListCallback2(this))
    }

    override fun initListener() {
        findViewById<EditText>(ViewIds.etName).addTextChangedListener(AccountNameWatcher(this))
        findViewById<EditText>(ViewIds.etPhoneNum).addTextChangedListener(AccountPhoneWatcher(this))
        findViewById<EditText>(ViewIds.etPassword).addTextChangedListener(AccountRemarkWatcher(this))
        findViewById<EditText>(ViewIds.etWorkNum).addTextChangedListener(AccountBalanceWatcher(this))
        findViewById<TextView>(ViewIds.tvGender).setOnClickListener(GenderClickListener2(this))
        findViewById<TextView>(ViewIds.tvChoiceBirthday).setOnClickListener(DatePickClickListener(this))
        // Registered on the shared singleton; the matching clear is in onDestroy.
        DatePicker.getInstance().setListener(AddBirthdayPickListener(this))
        findViewById<SwitchCompat>(ViewIds.btnTechnical).setOnCheckedChangeListener(AddAccountTeacherListener(this))
        findViewById<SwitchCompat>(ViewIds.btnFinance).setOnCheckedChangeListener(AddAccountCheckedListener(this))
        findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry).setOnTagClickListener(CategoryTagClickListener(this))
        findViewById<TagFlowLayout>(ViewIds.flowLayoutTitle).setOnTagClickListener(MechanicTagClickListener(this))
        findViewById<View>(ViewIds.llChangeAvatar).setOnClickListener(AddAccountSubmitListener(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(AddAccountRoleClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only ImagePicker is forwarded here, unlike the personal info screen, which also forwards
        // camera results.
        ImagePicker.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Uploads the picked image; a "0" answer with an address replaces avatarPath by it.
     */
    internal fun startUpload() {
        if (avatarPath.isEmpty()) return
        val file = File(avatarPath)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
        subscribe(ApiClient.apiService.uploadImage(part), object : ErrorObserver<FileUploadImageBean>() {
            override fun onResult(result: FileUploadImageBean) {
                // Both checks must pass: a non-"0" answer or an empty address leaves avatarPath as
                // the local file path.
                if (result.code == "0" && result.data.url.isNotEmpty()) avatarPath = result.data.url
            }
        })
    }

    /**
     * Sends the account; on "0" the server's message is shown and this screen closes.
     */
    internal fun submitAccount(avatar: String) {
        // Every value goes as a string under the server's field name, or empty if it was never
        // set. For example, with the technician switch on and finance off, shop_account_mechanic
        // is "2" and shop_account_power is "1".
        val params = HashMap<String, String>()
        params["shop_account_name"] = name
        params["shop_account_phone"] = phone
        params["shop_account_password"] = password
        params["shop_account_birth"] = birth
        params["shop_account_sex"] = sex
        // Taken from the argument rather than from avatarPath, so the caller decides which
        // address, if any, is sent.
        params["shop_account_img"] = avatar
        params["shop_account_mechanic"] = mechanic
        params["category_id"] = categoryId
        params["shop_account_melevel"] = melevel
        params["shop_account_number"] = number
        params["shop_account_power"] = power
        subscribe(ApiClient.apiService.createShopAccount(params), object : BaseObserver<RresultBean>() {
            // The toast runs for every answer that reaches onPreHandle, failures included; only
            // code "0" closes the screen.
            override fun onPreHandle(t: RresultBean) {
                showToast(t.msg)
                if (t.code == "0") finish()
            }
        })
    }
}
