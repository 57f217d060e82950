package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.res.ViewIds
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.TeacherSelectAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

/**
 * 账号管理: the shop's staff accounts. A row opens its detail; tvAddAccount opens the add screen.
 */
class AccountManageActivity : BaseTitleActivity() {
    /**
     * Filled in place by AccountIndexCallback; the adapter holds this same list.
     */
    internal val dataList = ArrayList<MyMechanicListBean.DataBean>()
    internal lateinit var adapter: TeacherSelectAdapter

    override fun getLayoutId(): Int = R.layout.activity_account_manage

    override fun initView() {
        setTitle("账号管理", true)
        val rv = findViewById<RecyclerView>(ViewIds.rvAccountMan)
        rv.layoutManager = LinearLayoutManager(this)
        adapter = TeacherSelectAdapter(dataList)
        rv.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener(AccountItemClickListener(this))
        findViewById<TextView>(ViewIds.tvAddAccount).setOnClickListener(OpenAddAccountListener(this))
    }

    /**
     * Reloads on every return, so an account added or modified meanwhile shows up.
     */
    override fun onResume() {
        super.onResume()
        subscribe(ApiClient.apiService.shopAccountIndex("1", "20"), AccountIndexCallback(this))
    }
}
