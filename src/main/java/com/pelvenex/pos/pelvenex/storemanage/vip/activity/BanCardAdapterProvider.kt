/*
 * Supplies a PosCardAdapter built from the activity's card list each time it is invoked as a
 * function.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.PosCardAdapter

class BanCardAdapterProvider(private val activity: BanCardActivity) : () -> PosCardAdapter {

    override fun invoke(): PosCardAdapter {
        return PosCardAdapter(activity.getCardList())
    }
}
