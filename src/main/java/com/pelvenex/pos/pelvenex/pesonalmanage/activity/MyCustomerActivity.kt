/*
 * Shows the user's customers in a two-column grid and opens a VIP detail screen when one is
 * tapped. The customers list is handed to the adapter and also read by the click handler, so a
 * tapped position indexes the same data the grid draws. mAdapter is lateinit, so initListener
 * depends on initView having created it first.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import androidx.recyclerview.widget.GridLayoutManager
import app.net.ApiClient
import app.net.BaseObserver
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.adapter.MyCustomerAdapter
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.MyCustomerBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipInfoDetailActivity
import kotlinx.android.synthetic.main.activity_my_customer.*

class MyCustomerActivity : BaseTitleActivity() {
    private lateinit var mAdapter: MyCustomerAdapter
    // The adapter keeps this same list instance, so it is only ever changed in place and never
    // reassigned.
    private val customers = ArrayList<MyCustomerBean.DataBean>()

    override fun getLayoutId(): Int = R.layout.activity_my_customer

    override fun initView() {
        setBlackTitle("我的顾客", true)
        rvGuestHobby.layoutManager = GridLayoutManager(this, 2)
        mAdapter = MyCustomerAdapter(customers)
        rvGuestHobby.adapter = mAdapter
    }

    override fun initData() {
        subscribe(ApiClient.apiService.myCustomers(),
            object : BaseObserver<MyCustomerBean>() {
                override fun onPreHandle(t: MyCustomerBean) {
                    when (t.code) {
                        "0" -> {
                            // Clearing before adding replaces the old rows instead of appending
                            // duplicates; a response code other than "0" keeps the current rows.
                            customers.clear()
                            customers.addAll(t.data)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(holder: BaseViewHolder2, position: Int) {
                // The tapped row's user_id is passed as a string.
                VipInfoDetailActivity.start(customers[position].user_id.toString(), false)
            }
        })
    }
}
