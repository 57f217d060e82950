/*
 * Shows and edits the seller note for one order, then saves it back to the server. launch passes
 * the order code as an Intent extra, which initView reads back into orderCode. loadNote fetches
 * the stored remark and puts it in the edit box. A TextWatcher copies every edit into noteContent,
 * and submitNote sends that value with the order code. The screen closes only when the save
 * succeeds.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.net.ApiClient
import app.net.ErrorObserver
import app.util.request
import app.util.showToast
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderRemarkInfoBean
import kotlinx.android.synthetic.main.activity_seller_note_simple.*

class SellerNoteSimpleActivity : BaseTitleActivity() {

    private var orderCode = ""
    // Holds the text that submitNote sends; loadNote sets it from the server and the TextWatcher
    // keeps it in step with the edit box.
    private var noteContent = ""

    override fun getLayoutId(): Int = R.layout.activity_seller_note_simple

    override fun initView() {
        setBlackTitle("商家备注")
        // A missing extra leaves the code empty, and that empty code is still sent by both
        // requests.
        orderCode = intent.getStringExtra(EXTRA_ORDER_CODE) ?: ""
    }

    override fun initData() {
        loadNote()
    }

    override fun initListener() {
        tvCancel.setOnClickListener { finish() }
        tvSave.setOnClickListener { submitNote() }
        etNoteContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                noteContent = s?.toString() ?: ""
            }
        })
    }

    private fun loadNote() {
        val call = ApiClient.apiService.fetchOrderRemarkInfo(orderCode)
        request(call, object : ErrorObserver<OrderRemarkInfoBean>() {
            override fun onResult(bean: OrderRemarkInfoBean) {
                // Only code "0" counts as success; a null data or remark shows an empty box rather
                // than failing.
                if (bean.code == "0") {
                    val data = bean.data?.reserve_remark
                    noteContent = data ?: ""
                    etNoteContent.setText(noteContent)
                } else {
                    // Falls back to a generic message when the server returns an empty msg.
                    showToast(bean.msg.ifEmpty { "加载失败" })
                }
            }
            override fun showError(errorString: String) {
                showToast("加载失败")
            }
        })
    }

    fun setNoteContent(text: String) { noteContent = text }

    internal fun submitNote() {
        // Only a truly empty note is rejected; text made of spaces alone still gets sent.
        if (noteContent.isEmpty()) {
            showToast("内容不能为空")
            return
        }
        val params = HashMap<String, String>()
        params["order_code"] = orderCode
        params["reserve_remark"] = noteContent

        val call = ApiClient.apiService.remarkOrder(params)
        request(call, object : ErrorObserver<BaseBean>() {
            override fun onResult(bean: BaseBean) {
                if (bean.code == "0") {
                    showToast("保存成功")
                    // Failures keep the screen open, so the typed note stays available for another
                    // try.
                    finish()
                } else {
                    showToast(bean.msg.ifEmpty { "保存失败" })
                }
            }
            override fun showError(errorString: String) {
                showToast("保存失败")
            }
        })
    }

    companion object {
        private var EXTRA_ORDER_CODE = "order_code"

        /**
         * Stores the order code under EXTRA_ORDER_CODE, which initView reads back.
         */
        fun launch(orderCode: String) {
            val intent = Intent(HFApplication.instance, SellerNoteSimpleActivity::class.java)
            intent.putExtra(EXTRA_ORDER_CODE, orderCode)
            HFApplication.instance.startActivity(intent)
        }
    }
}
