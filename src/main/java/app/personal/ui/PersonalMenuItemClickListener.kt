/*
 * Routes taps on the personal menu grid to screens by adapter position, starting each activity
 * through the held PersonalManageFragment. Positions follow the order of the fragment's menuTitles
 * and menuIcons, so reordering those arrays changes which screen each cell opens.
 */
package app.personal.ui

import android.content.Intent
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyAchievementActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyOrderActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.TrainingActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity.PersonalCenterActivity
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.activity.CouponActivitiesActivity
import app.util.showToast

internal class PersonalMenuItemClickListener(private val fragment: PersonalManageFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // Position 0 shows a toast instead of opening a screen. Positions 1 to 5 open achievement,
        // orders, training, coupon activities and personal center, and any other position does
        // nothing.
        when (position) {
            0 -> showToast("此功能暂未开发")
            1 -> fragment.startActivity(Intent(fragment.context, MyAchievementActivity::class.java))
            2 -> fragment.startActivity(Intent(fragment.context, MyOrderActivity::class.java))
            3 -> fragment.startActivity(Intent(fragment.context, TrainingActivity::class.java))
            4 -> fragment.startActivity(Intent(fragment.context, CouponActivitiesActivity::class.java))
            5 -> fragment.startActivity(Intent(fragment.context, PersonalCenterActivity::class.java))
            else -> {}
        }
    }
}
