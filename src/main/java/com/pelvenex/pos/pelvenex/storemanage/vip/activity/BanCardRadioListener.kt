/*
 * Maps each of five radio buttons to a card-list request: rbCard0 asks for "1", rbCard1 for "2",
 * and so on up to rbCard4 for "5"; any other checked id requests nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.widget.RadioGroup
import com.pelvenex.pos.leilei.R

class BanCardRadioListener(private val activity: BanCardActivity)
    : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbCard0 -> activity.requestCardsFor("1")
            R.id.rbCard1 -> activity.requestCardsFor("2")
            R.id.rbCard2 -> activity.requestCardsFor("3")
            R.id.rbCard3 -> activity.requestCardsFor("4")
            R.id.rbCard4 -> activity.requestCardsFor("5")
            else -> { }
        }
    }
}
