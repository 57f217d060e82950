/*
 * Shows the shop name, account name and avatar of the logged-in shop account, all read from
 * UserStore.loginInfo. It also requests myQrcode, and ExtGuestQrcodeCallback loads the returned
 * image once the response arrives.
 */
package com.pelvenex.pos.pelvenex.storemanage.extguest

import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import app.net.ApiClient
import app.order.events.UserStore
import app.res.ViewIds
import app.util.ImageLoader
import app.util.request

class ExtGuestActivity : BaseTitleActivity() {
    override fun initData() {
        request(ApiClient.apiService.myQrcode(), ExtGuestQrcodeCallback(this))
    }

    override fun initView() {
        setTitle("VIP专属服务", true)
        // The logo is a fixed drawable and is not taken from the login data.
        findViewById<ImageView>(ViewIds.ivExtGuestLogo).setImageResource(R.drawable.ext_guest_icon_leilei)
        findViewById<TextView>(ViewIds.tvShopName).text = UserStore.loginInfo.shopInfo.shop_name
        findViewById<TextView>(ViewIds.tvName).text = UserStore.loginInfo.shop_account_name
        ImageLoader.loadImage(findViewById<SimpleDraweeView>(ViewIds.sdvAvatar), UserStore.loginInfo.shop_account_img)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ext_guest
    }
}
