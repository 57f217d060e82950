/*
 * Shows the goods title and the shop account's avatar, name and number from ServiceStateHolder,
 * then requests the comment QR code for ServiceStateHolder.orderCode. All binding runs in onCreate
 * after setContentView, because the synthetic view properties need the layout to exist.
 * MyQrcodeCallback handles the request result, and onStart attaches the confirm listener.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseDialog
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder
import app.net.ApiClient
import app.util.ImageLoader
import app.util.subscribe
import app.util.subscribeIoMain
import kotlinx.android.synthetic.main.doalog_scan_comment.*

class ScanCommentDialog(context: Context) :
        BaseDialog(context, R.style.dialog_common_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.doalog_scan_comment)
        bindGoodsTitle()
        bindShopInfo()
        fetchShopData()
    }

    private fun fetchShopData() {
        ApiClient.apiService.myCommentQrcode(ServiceStateHolder.orderCode)
                .subscribeIoMain(MyQrcodeCallback(this))
    }

    private fun bindGoodsTitle() {
        // The title comes from serviceDetailData or shopGoodsData, depending on the flag. If the
        // chosen source is null, the title is null.
        if (ServiceStateHolder.isFromServiceDetail) {
            tvTitle.text = ServiceStateHolder.serviceDetailData?.good_name
        } else {
            tvTitle.text = ServiceStateHolder.shopGoodsData?.good_name
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindShopInfo() {
        ImageLoader.setImageUri(sdvAvatar, ServiceStateHolder.mechanicData?.shop_account_img?:"")
        tvName.text = ServiceStateHolder.mechanicData?.shop_account_name
        // If mechanicData is null, string concatenation puts the text null after the prefix.
        tvNum.text = "工号：NO." + ServiceStateHolder.mechanicData?.shop_account_number
    }

    override fun onStart() {
        super.onStart()
        tvConfirm.setOnClickListener(QrcodeCloseClickListener(this))
    }

}
