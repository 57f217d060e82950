/*
 * Shows two collapsible complaint lists in one layout: one for status "1" and one for status "2",
 * each with its own ArrayList and adapter. initData sends one complaintIndex request per status.
 * The matching callback in this package clears that list, refills it from the response and
 * notifies its adapter. Tapping a header TextView runs a toggle listener, which reads the list's
 * current visibility and calls a companion helper to flip the arrow icon and the RecyclerView's
 * visibility. Both callbacks write to the lateinit adapters, so initView must have run before
 * either response is handled.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.util.StatusBarHelper
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter.HandledComplaintAdapter
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter.UnhandledComplaintAdapter
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

class ComplaintFragment : BaseLayoutFragment() {

    /**
     * Set in initView and used by the response callbacks; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var unHandleRvAdapter: UnhandledComplaintAdapter
    internal lateinit var handledRvAdapter: HandledComplaintAdapter

    /**
     * Each adapter is built over one of these lists, so the callbacks change the contents in place
     * instead of replacing the list objects.
     */
    internal val unHandleList = ArrayList<ComplaintIndexBean.DataBean>()
    internal val handledList = ArrayList<ComplaintIndexBean.DataBean>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_msg_complaint

    /**
     * The two requests are independent and may finish in either order; each callback touches only
     * its own list and adapter.
     */
    override fun initData() {
        subscribe(ApiClient.apiService.complaintIndex("1"), ComplaintUnHandleCallback(this))

        subscribe(ApiClient.apiService.complaintIndex("2"), ComplaintHandledCallback(this))
    }

    override fun initListener() {
        requireView().findViewById<TextView>(ViewIds.tvUnHandle).setOnClickListener(
            com.pelvenex.pos.pelvenex.storemanage.messagefragment.UnHandleToggleListener(this)
        )

        requireView().findViewById<TextView>(ViewIds.tvHandled).setOnClickListener(
            com.pelvenex.pos.pelvenex.storemanage.messagefragment.HandledToggleListener(this)
        )
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvUnHandle)
            .layoutManager = LinearLayoutManager(context)

        unHandleRvAdapter = UnhandledComplaintAdapter(unHandleList)

        requireView().findViewById<RecyclerView>(ViewIds.rvUnHandle)
            .adapter = unHandleRvAdapter

        requireView().findViewById<RecyclerView>(ViewIds.rvHandled)
            .layoutManager = LinearLayoutManager(context)

        handledRvAdapter = HandledComplaintAdapter(handledList)

        requireView().findViewById<RecyclerView>(ViewIds.rvHandled)
            .adapter = handledRvAdapter
    }

    private fun updateUnHandleVisibility(hide: Boolean) {
        // hide=true picks the down arrow and false picks the up arrow.
        val icon = when (hide) {
            true -> {
                R.drawable.arrow_down_gray
            }
            else -> {
                R.drawable.arrow_up_gray
            }
        }

        val unHandleTv =requireView().findViewById<TextView>(ViewIds.tvUnHandle)
        StatusBarHelper.setCompoundDrawable(
            icon, unHandleTv, 2
        )

        requireView().findViewById<RecyclerView>(ViewIds.rvUnHandle)
            .visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun updateHandledVisibility(hide: Boolean) {
        val icon = when (hide) {
            true -> R.drawable.arrow_down_gray
            else -> R.drawable.arrow_up_gray
        }

        val handledTv =requireView().findViewById<TextView>(ViewIds.tvHandled)
        StatusBarHelper.setCompoundDrawable(
            icon, handledTv, 2
        )

        requireView().findViewById<RecyclerView>(ViewIds.rvHandled)
            .visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * These companion entry points let the toggle listeners reach the private visibility methods;
     * the listeners pass the list's current visibility as hide, so each tap flips it.
     */
    companion object {
        fun toggleUnHandle(fragment: ComplaintFragment, hide: Boolean) {
            fragment.updateUnHandleVisibility(hide)
        }

        fun toggleHandled(fragment: ComplaintFragment, hide: Boolean) {
            fragment.updateHandledVisibility(hide)
        }
    }
}
