/*
 * Fills the favorites section of VipUserHobbyFragment from a MyFavBean response with code "0": up
 * to two waiter avatars and names, then the note text, then the selected tags passed on to
 * fetchTagOptions. Each view is looked up through requireView, which throws if the fragment has no
 * view, so the response has to arrive while the view exists. With one waiter only slot 0 is
 * written, and slot 1 keeps whatever it showed before.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import android.widget.TextView
import app.net.BaseObserver
import app.util.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyFavBean

class FavCallback(private val fragment: VipUserHobbyFragment) : BaseObserver<MyFavBean>() {
    override fun onSuccessData(t: MyFavBean) {
        when (t.code) {
            "0" -> {
                if (t.data.my_waiter.isNotEmpty()){
                    fragment.requireView().findViewById<SimpleDraweeView>(R.id.sdvTeacherName0).let {
                        ImageLoader.setImageUri(it, t.data.my_waiter[0].shop_account_img)
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tvTeacherName0).text = t.data.my_waiter[0].shop_account_name
                }
                if (t.data.my_waiter.size >= 2){
                    fragment.requireView().findViewById<SimpleDraweeView>(R.id.sdvTeacherName1).let {
                        ImageLoader.setImageUri(it, t.data.my_waiter[1].shop_account_img)
                    }
                    fragment.requireView().findViewById<TextView>(R.id.tvTeacherName1).text = t.data.my_waiter[1].shop_account_name
                }
                fragment.requireView().findViewById<TextView>(R.id.tvNoteContentShow).text = t.data.comment
                fragment.fetchTagOptions(t.data.tag_selected)


            }
        }
    }
}
