/*
 * Drives a personal dashboard that shows the logged-in shop account's avatar and name, a six-entry
 * menu grid, monthly stats and a line chart of up to seven points, and it routes taps to other
 * screens. initView builds the menu adapter that initListener then uses. initData loads news
 * titles and requests the stats index, and StatsIndexCallback passes a successful response back
 * into drawChart and showStats. onResume refreshes the avatar and, once per fragment instance,
 * attaches ShopInfoObserver to store-change events. UserStore.loginInfo is the state shared with
 * that observer: this fragment reads it and the observer replaces it.
 */
package app.personal.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ChangeStoreDialog
import app.net.ApiClient
import app.order.events.UserStore
import app.personal.adapter.PersonHomeAdapter
import app.res.ViewIds
import app.util.DateUtil
import app.util.ImageLoader
import app.util.ShopViewHelper
import app.util.StatusBarHelper
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.homepage.bean.PersonHomeItem
import com.pelvenex.pos.pelvenex.homepage.bean.StatsIndexBean
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.HomeExplorerActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.MyCustomerActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.activity.PersonalShopRankActivity
import com.pelvenex.pos.pelvenex.storemanage.extguest.ExtGuestActivity
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.MessageNotifyActivity
import com.pelvenex.pos.pelvenex.view.LineChartView
import com.github.mikephil.charting.data.Entry
import java.util.Date

class PersonalManageFragment : BaseLayoutFragment(), View.OnClickListener {
    /**
     * Menu entries built in initView and passed to the adapter. Their index order is the position
     * order that PersonalMenuItemClickListener receives.
     */
    private val personItems = ArrayList<PersonHomeItem>()
    private lateinit var homePageAdapter: PersonHomeAdapter
    /**
     * Set on the first resume, so observe is called only once for this fragment instance rather
     * than on every onResume.
     */
    private var shopInfoObserved = false

    /**
     * initView pairs titles and icons by index, so both arrays must have the same length and
     * order. Index N also picks branch N in PersonalMenuItemClickListener; for example, index 2
     * (my orders) opens MyOrderActivity.
     */
    private val menuTitles = arrayOf("分销收入", "我的业绩", "我的订单", "干货培训", "门店活动",  "个人中心")
    private val menuIcons= intArrayOf(R.drawable.home_personal_0, R.drawable.home_personal_1, R.drawable.home_personal_2, R.drawable.home_personal_3, R.drawable.home_personal_4,  R.drawable.home_personal_5)
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the avatar follows whatever UserStore.loginInfo holds at that
        // moment.
        val avatar = requireView().findViewById<SimpleDraweeView>(ViewIds.sdvAvatar)
        ImageLoader.setImageUri(avatar, UserStore.loginInfo.shop_account_img)

        if (!shopInfoObserved) {
            shopInfoObserved = true
            // Observes with this fragment as lifecycle owner. ShopInfoObserver ignores the emitted
            // value and rereads the login data.
            ChangeStoreDialog.ChangeStoreHolder.changeStore
                .observe(this, ShopInfoObserver(this))
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_manage
    }
    /**
     * Fills the new-goods and notice titles, then requests the stats index. The result arrives in
     * StatsIndexCallback, which draws only when the response code is "0".
     */
    override fun initData() {
        val tvNewGoods = requireView().findViewById<TextView>(ViewIds.tvNewGoods)
        val tvNotice = requireView().findViewById<TextView>(ViewIds.tvNotice)
        ShopViewHelper.loadNewsTitles(tvNewGoods, tvNotice)

        subscribe(ApiClient.apiService.statsIndex(), StatsIndexCallback(this))
    }
    /**
     * Uses homePageAdapter, so initView must run first; otherwise reading the lateinit property
     * throws UninitializedPropertyAccessException.
     */
    override fun initListener() {
        requireView().findViewById<ImageView>(ViewIds.ivBanner).setOnClickListener(HomeInspectTicketClickListener(this))
        // These five views share this fragment's onClick, which dispatches on R.id values. Each
        // ViewIds entry here must equal the R.id checked there, or the tap falls through to the
        // empty else.
        requireView().findViewById<TextView>(ViewIds.tvRankNum).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.rlMsgNotify).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.llExtGuest).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.llHomeExplosions).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.llGuestHobby).setOnClickListener(this)
        // A single shared object serves as the handler, since it keeps no per-fragment state.
        requireView().findViewById<ImageView>(ViewIds.ivHomePersonalChangeBtn)
            .setOnClickListener(BannerToggleClickListener)

        homePageAdapter.setOnItemClickListener(PersonalMenuItemClickListener(this))
    }
    /**
     * Builds the status bar colour, date label, six-item menu grid and store name. It must run
     * before initListener, which attaches to the adapter created here.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatusBarHelper.setStatusBarColor(activity as BaseActivity)
        val tvDate = requireView().findViewById<TextView>(ViewIds.tvDate)
        tvDate.text = DateUtil.formatMonth(Date())


        for (i in menuTitles.indices) {
            personItems.add(PersonHomeItem(menuTitles[i], menuIcons[i]))
        }
        val rvHomePersonal = requireView().findViewById<RecyclerView>(ViewIds.rvHomePersonal)
        // Three columns lay out six items as two rows of three, which is the layout that
        // PersonHomeAdapter's divider rules assume.
        rvHomePersonal.layoutManager = GridLayoutManager(context, 3)
        homePageAdapter = PersonHomeAdapter(personItems)
        rvHomePersonal.adapter = homePageAdapter

        // With an empty level string only the name shows. Otherwise the level is appended in
        // parentheses; for example, name Alpha and level Gold give "Alpha  (Gold)".
        if (UserStore.loginInfo.shop_account_melevel_str.isEmpty()) {
            requireView().findViewById<TextView>(ViewIds.tvStoreName).text = UserStore.loginInfo.shop_account_name
        } else {
            requireView().findViewById<TextView>(ViewIds.tvStoreName).text = UserStore.loginInfo.shop_account_name + "  (" + UserStore.loginInfo.shop_account_melevel_str + ")"
        }

    }

    /**
     * Dispatches clicks for the views registered with this fragment in initListener; any other id
     * is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRankNum -> startActivity(Intent(context, PersonalShopRankActivity::class.java))
            R.id.rlMsgNotify -> startActivity(Intent(context, MessageNotifyActivity::class.java))
            R.id.llExtGuest -> startActivity(Intent(context, ExtGuestActivity::class.java))
            R.id.llHomeExplosions -> startActivity(Intent(context, HomeExplorerActivity::class.java))
            R.id.llGuestHobby -> startActivity(Intent(context, MyCustomerActivity::class.java))
            else -> {}
        }
    }

    /**
     * Plots at most the last seven entries of this month's series. Dates become x-axis labels, and
     * values become points at x = 0, 1, 2 and so on.
     */
    internal fun drawChart(data: StatsIndexBean) {
        val lastDateList: List<String>
        val lastValueList: List<Number>
        // With more than seven dates, both lists are cut to their last seven using the date count.
        // For example, 30 dates give subList(23, 30), so the data list must be at least as long as
        // the date list. Seven or fewer entries, including an empty series, are used whole.
        if (data.data.this_month_detail.date.size > 7) {
            val size: Int = data.data.this_month_detail.date.size
            lastValueList = data.data.this_month_detail.data.subList(size - 7, size)
            lastDateList = data.data.this_month_detail.date.subList(size - 7, size)
        } else {
            lastValueList = data.data.this_month_detail.data
            lastDateList = data.data.this_month_detail.date
        }
        val formatDates = ArrayList<String>()
        for (date: String in lastDateList) {
            formatDates.add(DateUtil.reformatMonthDay(date))
        }
        val lineList = ArrayList<Entry>()
        for ((i, value) in lastValueList.withIndex()) {
            // toInt drops the fraction before plotting, so 12.7 appears as 12. The x value is the
            // index within the trimmed list, not the day.
            val entry = Entry(i.toFloat(), value.toInt().toFloat())
            lineList.add(entry)
        }

        requireView().findViewById<LineChartView>(ViewIds.lineChartView).setChartData(lineList, formatDates)
    }

    /**
     * Fills the total, rank and three metric rows from the stats payload. A null payload returns
     * early and leaves the previous values on screen.
     */
    @SuppressLint("SetTextI18n")
    internal fun showStats(data: StatsIndexBean.DataBean?) {
        if (data == null) {
            return
        }
        val tvMoney = requireView().findViewById<TextView>(ViewIds.tvMoney)
        tvMoney.text = data.total_achievement.toString()
        val tvRankNum = requireView().findViewById<TextView>(ViewIds.tvRankNum)
        // Wraps the rank as 第N名; for example, rank 3 shows 第3名.
        tvRankNum.text = "第" + data.rank + "名"
        val tvPullNum = requireView().findViewById<TextView>(ViewIds.tvPullNum)
        tvPullNum.text = data.pull_count.toString()
        // Trend icon codes are 0 for the green down arrow, 1 for the grey horizontal arrow and 2
        // for the red up arrow. Any other code leaves the image as it was, and the two rows below
        // use the same mapping.
        when (data.pull_icon) {
            0 -> requireView().findViewById<ImageView>(ViewIds.ivPullArrow).setImageResource(R.drawable.arrow_green_down)
            1 -> requireView().findViewById<ImageView>(ViewIds.ivPullArrow).setImageResource(R.drawable.arrow_gary_hor)
            2 -> requireView().findViewById<ImageView>(ViewIds.ivPullArrow).setImageResource(R.drawable.arrow_red_up)
            else -> {}
        }
        val tvPullRate = requireView().findViewById<TextView>(ViewIds.tvPullRate)
        // Each rate is shown as its string form plus a percent sign; for example, 12.5 becomes
        // "12.5%".
        tvPullRate.text = data.pull_count_rate.toString() + "%"

        val tvOrderNum = requireView().findViewById<TextView>(ViewIds.tvOrderNum)
        // The order row shows service_price, and the income row below shows goods_price.
        tvOrderNum.text = data.service_price.toString()
        when (data.service_price_icon) {
            0 -> requireView().findViewById<ImageView>(ViewIds.ivOrderArrow).setImageResource(R.drawable.arrow_green_down)
            1 -> requireView().findViewById<ImageView>(ViewIds.ivOrderArrow).setImageResource(R.drawable.arrow_gary_hor)
            2 -> requireView().findViewById<ImageView>(ViewIds.ivOrderArrow).setImageResource(R.drawable.arrow_red_up)
            else -> {}
        }
        val tvOrderRate = requireView().findViewById<TextView>(ViewIds.tvOrderRate)
        tvOrderRate.text = data.service_price_rate.toString() + "%"

        val tvIncomeNum = requireView().findViewById<TextView>(ViewIds.tvIncomeNum)
        tvIncomeNum.text = data.goods_price.toString()
        when (data.goods_price_icon) {
            0 -> requireView().findViewById<ImageView>(ViewIds.ivIncomeArrow).setImageResource(R.drawable.arrow_green_down)
            1 -> requireView().findViewById<ImageView>(ViewIds.ivIncomeArrow).setImageResource(R.drawable.arrow_gary_hor)
            2 -> requireView().findViewById<ImageView>(ViewIds.ivIncomeArrow).setImageResource(R.drawable.arrow_red_up)
            else -> {}
        }
        val tvIncomeRate = requireView().findViewById<TextView>(ViewIds.tvIncomeRate)
        tvIncomeRate.text = data.goods_price_rate.toString() + "%"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
