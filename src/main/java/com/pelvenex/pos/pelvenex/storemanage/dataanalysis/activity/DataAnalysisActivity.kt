/*
 * Fills a shop statistics screen with two kinds of data: yesterday's figures for four metrics,
 * each with day, week and month comparisons, and four 7-day trend line charts. initData starts two
 * requests through subscribe. The stats response goes to updateStatsViews, which hands the same
 * data item to one update method per metric. The trend response is stored in mBean and then drawn
 * by showTrendCharts. Every view lookup goes through findViewCached, which builds its id-to-view
 * map lazily, so repeated lookups of the same id reuse the first result.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.net.ApiClient
import app.util.ChartDataBinder
import app.util.DateTimePicker
import app.util.DateUtil
import app.util.ShopViewHelper
import app.util.StatusBarHelper
import app.util.getDrawableRes
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopStatsBean
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean.StatsShopTrendBean
import com.pelvenex.pos.pelvenex.view.LineChartView
import java.util.HashMap

/**
 * Screen activity built on BaseTitleActivity, which supplies the layout through getLayoutId and
 * calls the initView, initData and initListener hooks overridden here.
 */
class DataAnalysisActivity : BaseTitleActivity() {

    /**
     * Maps a view id to the View found for it; stays null until the first findViewCached call
     * creates it, and is only touched by that method.
     */
    private var mViewCache: HashMap<Int,View>? = null

    override fun getLayoutId(): Int = R.layout.activity_data_analysis

    /**
     * Sets the title and store name and shows yesterday's date, using formatDay on getYesterday's
     * result; if getYesterday returns null, the safe call yields null and the date text is
     * cleared. It then preselects the 7-day option and gives both range buttons their starting
     * backgrounds, so the screen opens in the 7-day state before any data arrives.
     */
    override fun initView() {
        // 标题
        setBackgroundTitle("数据分析")

        // 商店名称
        ShopViewHelper.setStoreName(findViewCached(R.id.tvStoreName) as TextView)

        // 日期
        (findViewCached(R.id.tvDate) as TextView).text = DateUtil.getYesterday()?.let { DateUtil.formatDay(it) }

        // “最近7天”按钮将会被选中
        (findViewCached(R.id.rgChangeDay) as RadioGroup).check(R.id.rbDay7)

        // “最近7天”的背景配置
        (findViewCached(R.id.rbDay7) as RadioButton).background = getDrawableRes(R.drawable.day_change_left_purple_bg_4_shape)

        // “最近30天”的背景配置
        (findViewCached(R.id.rbDay30) as RadioButton).background = getDrawableRes(R.drawable.day_change_right_white_bg_4_shape)
    }

    /**
     * Internal, so other code in the module can call it as well as the stats callback in initData.
     * Each of the four calls writes only its own group of views, so the order among them does not
     * change the result.
     */
    internal fun updateStatsViews(statsItem: StatsShopStatsBean.DataBean?) {
        // A response with no data item leaves every stats view showing whatever it showed before.
        if (statsItem == null) {
            return
        }

        // 订单总数
        updateOrderViews(statsItem)

        // 总交易额
        updateMoneyViews(statsItem)

        // 总分销报表
        updateDistributeViews(statsItem)

        // 拉新
        updatePullViews(statsItem)
    }

    /**
     * Writes yesterday's order count twice, once as a bare number and once after a label, then
     * fills a number, a rate and an arrow for each of day, week and month. The rate is shown as
     * its string form plus a percent sign, so a rate of 12.5 displays as "12.5%". SetTextI18n is
     * suppressed because the texts are built by concatenation rather than from string resources.
     */
    @SuppressLint("SetTextI18n")
    private fun updateOrderViews(statsItem: StatsShopStatsBean.DataBean) {
        // 订单笔数
        (findViewCached(R.id.tvOrderNum) as TextView).text = statsItem.online_order_count.yesterday.toString()
        (findViewCached(R.id.tvOrderNum2) as TextView).text = "订单笔数(笔) : " + statsItem.online_order_count.yesterday

        // 日同比
        (findViewCached(R.id.tvOrderNumDay) as TextView).text = statsItem.online_order_count.day.num.toString()
        (findViewCached(R.id.tvOrderNumDayRate) as TextView).text = "${statsItem.online_order_count.day.rate}%"
        // rate_icon is compared as a string; only "0", "1" and "2" pick an arrow. Any other value,
        // including null, matches no branch and sets nothing, so the arrow drawn by an earlier
        // update stays on the reused view.
        when (statsItem.online_order_count.day.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvOrderNumDayRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvOrderNumDayRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvOrderNumDayRate) as TextView)        // +, 红色箭头向上
        }

        // 周同比
        (findViewCached(R.id.tvOrderNumWeek) as TextView).text = statsItem.online_order_count.week.num.toString()
        (findViewCached(R.id.tvOrderNumWeekRate) as TextView).text = "${statsItem.online_order_count.week.rate}%"
        // Same three-way mapping for the week comparison; the rate view is looked up again inside
        // the branch, and the cache returns the instance used just above.
        when (statsItem.online_order_count.week.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvOrderNumWeekRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvOrderNumWeekRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvOrderNumWeekRate) as TextView)        // +, 红色箭头向上
        }

        // 月同比
        (findViewCached(R.id.tvOrderNumMonth) as TextView).text = statsItem.online_order_count.month.num.toString()
        (findViewCached(R.id.tvOrderNumMonthRate) as TextView).text = "${statsItem.online_order_count.month.rate}%"
        // Month comparison, with the same mapping and the same fallthrough for unknown codes.
        when (statsItem.online_order_count.month.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvOrderNumMonthRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvOrderNumMonthRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvOrderNumMonthRate) as TextView)        // +, 红色箭头向上
        }
    }

    /**
     * Same layout as the order group, fed from online_sales_price; the numbers go through toString
     * unchanged, so the decimals shown are whatever that value's type prints.
     */
    @SuppressLint("SetTextI18n")
    private fun updateMoneyViews(statsItem: StatsShopStatsBean.DataBean) {
        // 交易总额
        (findViewCached(R.id.tvMoneyNum) as TextView).text = statsItem.online_sales_price.yesterday.toString()
        (findViewCached(R.id.tvMoneyNum2) as TextView).text = "交易额(元) : " + statsItem.online_sales_price.yesterday

        // 日同比
        (findViewCached(R.id.tvMoneyNumDay) as TextView).text = statsItem.online_sales_price.day.num.toString()
        (findViewCached(R.id.tvMoneyNumDayRate) as TextView).text = "${statsItem.online_sales_price.day.rate}%"
        // Day comparison arrow for the money group; an unrecognised code leaves the previous arrow
        // in place.
        when (statsItem.online_sales_price.day.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvMoneyNumDayRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvMoneyNumDayRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvMoneyNumDayRate) as TextView)        // +, 红色箭头向上
        }

        // 周同比
        (findViewCached(R.id.tvMoneyNumWeek) as TextView).text = statsItem.online_sales_price.week.num.toString()
        (findViewCached(R.id.tvMoneyNumWeekRate) as TextView).text = "${statsItem.online_sales_price.week.rate}%"
        when (statsItem.online_sales_price.week.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvMoneyNumWeekRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvMoneyNumWeekRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvMoneyNumWeekRate) as TextView)        // +, 红色箭头向上
        }

        // 月同比
        (findViewCached(R.id.tvMoneyNumMonth) as TextView).text = statsItem.online_sales_price.month.num.toString()
        (findViewCached(R.id.tvMoneyNumMonthRate) as TextView).text = "${statsItem.online_sales_price.month.rate}%"
        when (statsItem.online_sales_price.month.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvMoneyNumMonthRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvMoneyNumMonthRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvMoneyNumMonthRate) as TextView)        // +, 红色箭头向上
        }
    }

    /**
     * Same pattern for seller_profit, filling the distribution group's yesterday value and its
     * day, week and month comparisons.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDistributeViews(statsItem: StatsShopStatsBean.DataBean) {
        // 微商收益
        (findViewCached(R.id.tvDistributeNum) as TextView).text = statsItem.seller_profit.yesterday.toString()
        (findViewCached(R.id.tvDistributeNum2) as TextView).text = "微商收益(元) : " + statsItem.seller_profit.yesterday

        // 日同比
        (findViewCached(R.id.tvDistributeNumDay) as TextView).text = statsItem.seller_profit.day.num.toString()
        (findViewCached(R.id.tvDistributeNumDayRate) as TextView).text = "${statsItem.seller_profit.day.rate}%"
        // Arrow mapping for the day comparison of the seller_profit group.
        when (statsItem.seller_profit.day.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvDistributeNumDayRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvDistributeNumDayRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvDistributeNumDayRate) as TextView)        // +, 红色箭头向上
        }

        // 周同比
        (findViewCached(R.id.tvDistributeNumWeek) as TextView).text = statsItem.seller_profit.week.num.toString()
        (findViewCached(R.id.tvDistributeNumWeekRate) as TextView).text = "${statsItem.seller_profit.week.rate}%"
        when (statsItem.seller_profit.week.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvDistributeNumWeekRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvDistributeNumWeekRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvDistributeNumWeekRate) as TextView)        // +, 红色箭头向上
        }

        // 月同比
        (findViewCached(R.id.tvDistributeNumMonth) as TextView).text = statsItem.seller_profit.month.num.toString()
        (findViewCached(R.id.tvDistributeNumMonthRate) as TextView).text = "${statsItem.seller_profit.month.rate}%"
        when (statsItem.seller_profit.month.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvDistributeNumMonthRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvDistributeNumMonthRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvDistributeNumMonthRate) as TextView)        // +, 红色箭头向上
        }
    }

    /**
     * Same pattern for pull_num, filling the new-user count and its three comparisons.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePullViews(statsItem: StatsShopStatsBean.DataBean) {
        // 拉新人数
        (findViewCached(R.id.tvPullNum) as TextView).text = statsItem.pull_num.yesterday.toString()
        (findViewCached(R.id.tvPullNum2) as TextView).text = "拉新人数 (人） : " + statsItem.pull_num.yesterday

        // 日同比
        (findViewCached(R.id.tvPullNumDay) as TextView).text = statsItem.pull_num.day.num.toString()
        (findViewCached(R.id.tvPullNumDayRate) as TextView).text = "${statsItem.pull_num.day.rate}%"
        // Arrow mapping for the day comparison of the pull_num group.
        when (statsItem.pull_num.day.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvPullNumDayRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvPullNumDayRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvPullNumDayRate) as TextView)        // +, 红色箭头向上
        }

        // 周同比
        (findViewCached(R.id.tvPullNumWeek) as TextView).text = statsItem.pull_num.week.num.toString()
        (findViewCached(R.id.tvPullNumWeekRate) as TextView).text = "${statsItem.pull_num.week.rate}%"
        when (statsItem.pull_num.week.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvPullNumWeekRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvPullNumWeekRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvPullNumWeekRate) as TextView)        // +, 红色箭头向上
        }

        // 月同比
        (findViewCached(R.id.tvPullNumMonth) as TextView).text = statsItem.pull_num.month.num.toString()
        (findViewCached(R.id.tvPullNumMonthRate) as TextView).text = "${statsItem.pull_num.month.rate}%"
        when (statsItem.pull_num.month.rate_icon) {
            "0" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_green_down, findViewCached(R.id.tvPullNumMonthRate) as TextView)     // -, 绿色箭头向下
            "1" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_gary_hor, findViewCached(R.id.tvPullNumMonthRate) as TextView)     // 灰色横向箭头
            "2" -> StatusBarHelper.setCompoundDrawable(R.drawable.arrow_red_up, findViewCached(R.id.tvPullNumMonthRate) as TextView)        // +, 红色箭头向上
        }
    }

    /**
     * Binds the four charts, lineChartView0 to lineChartView3, each to one day7 series with a
     * label. Only the day7 part of the response is read here, whatever range button is checked.
     */
    internal fun showTrendCharts(trendBean: StatsShopTrendBean) {
        // 在线订单
        ChartDataBinder.showDay7OnlineOrders(findViewCached(R.id.lineChartView0) as LineChartView, trendBean.data.day7.online_order_count, "在线订单数 (笔）")

        // 在线交易
        ChartDataBinder.showDay7OnlineSales(findViewCached(R.id.lineChartView1) as LineChartView, trendBean.data.day7.online_sales_price, "在线交易额 (元）")

        // 分销收益
        ChartDataBinder.showDay7SellerProfit(findViewCached(R.id.lineChartView2) as LineChartView, trendBean.data.day7.seller_profit, "分销收益 (元）")

        // 拉新人数
        ChartDataBinder.showDay7PullNum(findViewCached(R.id.lineChartView3) as LineChartView, trendBean.data.day7.pull_num, "拉新人数 (人）")
    }

    /**
     * Holds the latest trend response for code outside the initData callback. It is set only in
     * the fetchShopTrend callback, so reading it before that response arrives throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mBean: StatsShopTrendBean

    /**
     * Starts both requests one after the other. The two callbacks are independent and write
     * separate views, so either response may arrive first.
     */
    override fun initData() {
        // it.data is passed through unchecked; updateStatsViews is what handles a null data item.
        subscribe(ApiClient.apiService.statsShopStats()) { updateStatsViews(it.data) }             // 数据分析
        subscribe(ApiClient.apiService.fetchShopTrend()) {
            // Stored before drawing, so mBean already holds the response the charts show when
            // anything reads it afterwards.
            mBean = it
            showTrendCharts(it)
        }
    }

    /**
     * Attaches click, check-change and chart listeners. Several of them receive this activity, so
     * they can reach its internal members such as mBean and showTrendCharts.
     */
    override fun initListener() {
        // 日期点击
        (findViewCached(R.id.tvDate) as TextView).setOnClickListener(ExportClickListener(this))

        // DateTimePicker的Listener
        DateTimePicker.getInstance().setListener(DateSelectLogListener())

        // 最近7天/最近30天切换
        (findViewCached(R.id.rgChangeDay) as RadioGroup).setOnCheckedChangeListener(TrendRangeChangeListener(this))

        // 在线订单笔数
        (findViewCached(R.id.lineChartView0) as LineChartView).setOnCheckLineChartListener(ChartEntryClickListener)

        // 再次设置日期点击，覆盖上面的监听
        (findViewCached(R.id.tvDate) as TextView).setOnClickListener(ExportButtonClickListener(this))
    }

    /**
     * Returns the view for an id, calling findViewById at most once per id while the cached value
     * is non-null. Example: the first call for tvDate creates the map, looks the view up and
     * stores it; a second call for tvDate returns the stored view; a first call for rgChangeDay
     * finds the map but no entry, so it looks the view up and stores it.
     */
    override fun findViewCached(id: Int): View? {
        // Only the very first call takes this branch; it creates the map and then falls through to
        // the lookup at the end of the method.
        if (mViewCache == null) {
            mViewCache = HashMap()
        } else {
            // A missing entry reads as null, which sends the call to a fresh lookup.
            val cachedView = mViewCache!![id]
            return if (cachedView != null) {
                cachedView
            } else {
                // Cache miss: look the view up once and remember it for later calls with this id.
                val createdView = findViewById<View>(id)
                mViewCache!![id] = createdView
                createdView
            }
        }

        // Reached only on the call that created the map; it is the same lookup-and-store as the
        // miss branch above.
        val createdView = findViewById<View>(id)
        mViewCache!![id] = createdView
        return createdView
    }
}
