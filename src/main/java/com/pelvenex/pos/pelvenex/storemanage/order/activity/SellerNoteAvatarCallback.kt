/*
 * Handles the mechanic list reply for the seller note screen. On code "0" it finds entries whose
 * shop_account_id equals the id it was built with, shows the avatar view, stores that id on the
 * activity and loads the entry's image. Any other code is ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.view.View
import app.net.BaseObserver
import app.util.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

class SellerNoteAvatarCallback(
    private val activity: SellerNoteActivity
    , private val shopAccountId: Int
) : BaseObserver<MyMechanicListBean>() {

    override fun onPreHandle(t: MyMechanicListBean) {
        when (t.code) {
            "0" -> {
                // With several matches each one repeats the work and the last image wins; with no
                // match the avatar is left unchanged.
                for (item in t.data) {
                    if (shopAccountId == item.shop_account_id) {
                        activity.findViewById<SimpleDraweeView>(R.id.sdvAvatar).visibility = View.VISIBLE
                        activity.setMechanicId(item.shop_account_id.toString())
                        ImageLoader.setImageUri(activity.findViewById<SimpleDraweeView>(R.id.sdvAvatar), item.shop_account_img)
                    }
                }
            }
        }
    }
}
