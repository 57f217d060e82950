/*
 * Searches service orders as the user types, pages through the results, and keeps a keyword
 * history. Each text change posts searchRunnable on searchHandler one second later. The runnable
 * resets currentPage to 1 and calls searchOrders, which records the keyword in
 * SessionStore.searchTag and requests one page for witchPage. Page 1 replaces the list and later
 * pages are appended through the adapter's load-more, while a failed later page rolls currentPage
 * back. Clearing the text shows the history tags, which are rebuilt from SessionStore.searchTag.
 * The cancel button and onDestroy remove pending runnables.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.net.ErrorObserver
import app.util.SessionStore
import app.util.StatusBarHelper
import app.util.getColorRes
import app.util.request
import app.util.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderRefreshRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import kotlinx.android.synthetic.main.activity_order_search.*

class ServiceOrderSearchActivity : BaseTitleActivity() {

    private val orderList = ArrayList<OrderIndexBean.DataBean>()
    private lateinit var adapter: OrderRefreshRvAdapter
    // Set in afterTextChanged; searchOrders does nothing while it is empty.
    internal var keyword: String = ""
    // Read from the "witch_page" extra with a default of 1, and sent as a string as the first
    // search argument.
    private var witchPage: Int = 1
    private val searchHandler = SearchHandler()
    // The last page asked for: load-more raises it, the runnable and the close button reset it to
    // 1, and a failed later page lowers it again.
    private var currentPage: Int = 1
    // Keeps keywords in first-seen order without duplicates; it is only ever added to, never
    // cleared.
    private val historyKeywords = LinkedHashSet<String>()
    private val searchRunnable: Runnable = Runnable {
        currentPage = 1
        searchOrders()
    }

    override fun getLayoutId(): Int = R.layout.activity_order_search

    override fun initData() {}

    override fun initView() {
        StatusBarHelper.fullScreen(this)
        witchPage = intent.getIntExtra("witch_page", 1)
        rvSearch.layoutManager = LinearLayoutManager(this)
        adapter = OrderRefreshRvAdapter(orderList, 11, 2)
        rvSearch.adapter = adapter
        showSearchHistory()
    }

    override fun initListener() {
        tvCancel.setOnClickListener {
            searchHandler.removeCallbacks(searchRunnable)
            finish()
        }
        // Returns the screen to its history view, dropping the results and the page count.
        ivClose.setOnClickListener {
            etSearch.setText("")
            currentPage = 1
            orderList.clear()
            adapter.setNewData(orderList)
            rvSearch.visibility = View.GONE
            llSearchHistory.visibility = View.VISIBLE
            showSearchHistory()
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (s != null && s.isNotEmpty()) {
                    updateCancelColor(s.length)
                } else {
                    updateCancelColor(if (s != null) s.length else 0)
                    llSearchHistory.visibility = View.VISIBLE
                    rvSearch.visibility = View.GONE
                    showSearchHistory()
                }
                // The runnable fires a second after the change, so afterTextChanged has already
                // stored the new keyword by the time searchOrders reads it.
                searchHandler.postDelayed(searchRunnable, 1000L)
            }

            override fun afterTextChanged(s: Editable?) {
                keyword = s?.toString() ?: ""
            }
        })
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is raised before the request, and searchOrders lowers it again if that
                // page fails.
                currentPage++
                searchOrders(currentPage)
            }
        }, rvServiceOrderSub)
    }

    private fun updateCancelColor(len: Int) {
        tvCancel.setTextColor(getColorRes(if (len > 0) R.color.colorPurple else R.color.colorGray9))
    }

    private fun searchOrders(page: Int = 1) {
        if (keyword.isEmpty()) return

        // Appends the keyword after a comma, so a stored "a" plus keyword "b" gives "a,b".
        // Load-more pages append the same keyword again; the set in showSearchHistory drops the
        // repeats.
        val searchTag = SessionStore.searchTag + ","
        SessionStore.searchTag = searchTag + keyword

        val call = ApiClient.apiService.orderIndexSearch(witchPage.toString(), keyword, page)
        request(call, object : ErrorObserver<OrderIndexBean>() {
            override fun onResult(bean: OrderIndexBean) {
                val status = bean.code == "0"
                if (status) {
                    val data = bean?.data
                    // A first page replaces the whole list, so a new keyword never mixes with the
                    // old results.
                    if (page == 1) {
                        adapter.setNewData(data)
                    } else if (data.isNullOrEmpty()) {
                        // past the last page: end loading instead of asking for the next page again
                        adapter.loadMoreEnd(false)
                    } else {
                        adapter.addData(data ?: ArrayList())
                        adapter?.loadMoreComplete()
                    }
                    // Any successful page hides the history and shows the results.
                    llSearchHistory.visibility = View.GONE
                    rvSearch.visibility = View.VISIBLE
                } else {
                    val msg = bean.msg
                    showToast(msg)
                    if (page > 1) {
                        // The equality check keeps a newer reset to 1 from being overwritten. For
                        // example, a failed page 3 moves the count to 2, so the next load-more
                        // asks for 3 again.
                        if (currentPage == page) currentPage = page - 1
                        adapter.loadMoreFail()
                    }
                }
            }

            override fun showError(errorString: String) {
                showToast("搜索请求异常")
                // Uses the same rollback as a failed code; this path also signals a load-more
                // failure on page 1.
                if (page > 1 && currentPage == page) currentPage = page - 1
                adapter?.loadMoreFail()
            }
        })
    }

    private fun showSearchHistory() {
        flowLayout.clearTags()
        // Empty pieces, such as the one a leading comma leaves, are skipped.
        val parts = SessionStore.searchTag.split(",")
        for (s in parts) {
            if (s.isNotEmpty()) historyKeywords.add(s)
        }
        flowLayout.addTagSet(
            historyKeywords,
            R.drawable.orect_gray_bg_15_shape,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending search from running after the screen is gone.
        searchHandler.removeCallbacks(searchRunnable)
    }

    companion object {
        fun launch(witchPage: Int) {
            val intent = Intent(HFApplication.instance, ServiceOrderSearchActivity::class.java)
            intent.putExtra("witch_page", witchPage)
            HFApplication.instance.startActivity(intent)
        }

        /**
         * These helpers reach the private state of a given activity instance from outside the
         * class.
         */
        fun getCurrentPage(activity: ServiceOrderSearchActivity) = activity.currentPage

        fun setCurrentPage(activity: ServiceOrderSearchActivity, page: Int) { activity.currentPage = page }

        fun getOrderList(activity: ServiceOrderSearchActivity) = activity.orderList

        fun getAdapter(activity: ServiceOrderSearchActivity) = activity.adapter

        fun searchOrders(activity: ServiceOrderSearchActivity) = activity.searchOrders()
    }
}
