/*
 * Turns a tap on a card row into a single selection: every card is unchecked and the tapped one
 * checked, then the list is redrawn. The chosen card's id, price and name are posted on the
 * EventBus before the screen closes.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import com.pelvenex.pos.pelvenex.bean.BanCardEvent
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import org.greenrobot.eventbus.EventBus

class BanCardItemClickListener(private val activity: BanCardActivity)
    : BaseRecyclerAdapter.OnItemClickListener {

    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        activity.getCardList().forEach {
            if (it.mCheck) {
                it.mCheck = !it.mCheck
            }
        }

        activity.getCardList()[position].mCheck = true
        activity.getAdapterDelegate().notifyDataSetChanged()
        EventBus.getDefault().post(activity.getCardList()[position].run {
            BanCardEvent(pos_card_id,pos_card_price,pos_card_name)
        })

        activity.finish()
    }
}
