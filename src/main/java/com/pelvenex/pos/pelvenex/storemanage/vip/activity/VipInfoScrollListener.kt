/*
 * On every scroll change, ignoring the offsets it receives, looks up the title root and title info
 * layouts by id and has StatusBarHelper update the title's alpha from them.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.res.ViewIds
import app.util.StatusBarHelper

class VipInfoScrollListener(private val activity: VipInfoActivity)
    : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val llTitleRoot = activity.findViewById<LinearLayout>(ViewIds.llTitleRoot)
        val llTitleInfo = activity.findViewById<LinearLayout>(ViewIds.llTitleInfo)
        StatusBarHelper.updateTitleAlpha(llTitleRoot, llTitleInfo)
    }
}
