/*
 * Handles the reply to a hobby save: only code "0" shows a success toast, reloads favourites and
 * flips the fragment from edit mode back to its show view and edit button.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import app.net.BaseObserver
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean

class SaveHobbyCallback(private val fragment: VipUserHobbyFragment) :
    BaseObserver<BaseBean>() {


    override fun onPreHandle(bean: BaseBean) {
        when (bean.code) {
            "0" -> {
                showToast("修改成功")
                fragment.loadBuyRecords()
                fragment.toggleHobbyView()
                fragment.toggleEditButtons()
            }
        }
    }

}
