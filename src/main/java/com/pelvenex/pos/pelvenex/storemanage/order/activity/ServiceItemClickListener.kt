/*
 * Makes the service list single-select and returns on tap. It unchecks the previously checked
 * service and checks the tapped one. It then stores the choice in ServiceStateHolder and finishes
 * SelectServiceActivity with RESULT_OK and the chosen bean in the result intent.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.app.Activity
import android.content.Intent
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.cache.ServiceStateHolder

class ServiceItemClickListener(
    private val activity: SelectServiceActivity
) : BaseRecyclerAdapter.OnItemClickListener {

    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // Only one service can be checked: clear the previous selection first
        val checkedPosition = activity.getServices().indexOfFirst { it.isChecked }
        // indexOfFirst returns -1 when nothing is checked yet, so this check skips the clearing
        // step on the first pick.
        if (checkedPosition >= 0) {
            activity.getServices()[checkedPosition].isChecked = false
            activity.getServiceAdapter().notifyItemChanged(checkedPosition)
        }

        activity.getServices()[position].run selectedBean@ {
            isChecked = true
            activity.getServiceAdapter().notifyItemChanged(position)
            ServiceStateHolder.isFromServiceDetail = false
            ServiceStateHolder.setShopGoods(this)

            activity.setResult(Activity.RESULT_OK, Intent().apply {
                // this@selectedBean refers to the service bean, not to the Intent that apply made
                // the receiver.
                putExtra(SelectServiceActivity.getBeanKey(), this@selectedBean)
            })
            activity.finish()
        }
    }
}
