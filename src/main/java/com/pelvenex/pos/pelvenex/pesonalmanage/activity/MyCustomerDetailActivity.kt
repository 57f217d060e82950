/*
 * Supplies only its layout resource; every other behavior is inherited from BaseTitleActivity.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

class MyCustomerDetailActivity : BaseTitleActivity() {
    override fun getLayoutId(): Int = R.layout.activity_my_customer_detail
}
