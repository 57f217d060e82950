/*
 * Stateless click listener that does nothing; one object instance serves every caller.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.view.View

object EmptyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {

    }
}
