/*
 * Builds the store home screen: a three-column grid of six store menu entries, a store name label,
 * two text views filled through ShopViewHelper.loadNewsTitles, and a three-shop ranking row filled
 * from a sell-mini-status request. initView builds the grid and starts the request.
 * MiniStatusCallback receives the reply and passes it back through updateMiniStatus to
 * showMiniStatus. onStart registers ShopLoginObserver once, so a store change rewrites the store
 * name. Taps go to onClick for the shortcut views and to StoreMenuClickListener for grid items,
 * which maps positions to the order of storeNames.
 */
package app.personal.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.dialog.ChangeStoreDialog
import app.personal.adapter.PersonHomeAdapter
import app.system.callback.ListenerRegistry
import app.util.ImageLoader
import app.util.ShopViewHelper
import app.util.StatusBarHelper
import app.util.subscribe
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.homepage.bean.PersonHomeItem
import com.pelvenex.pos.pelvenex.storemanage.extguest.ExtGuestActivity
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity.MessageNotifyActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderActivity
import com.pelvenex.pos.pelvenex.storemanage.purchase.activity.PurchaseActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.VipActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.GetSellMiniStatusBean
import com.pelvenex.pos.pelvenex.view.MiniCardLayout

class HomeStoreFragment : BaseLayoutFragment(), View.OnClickListener {
    private lateinit var homePageAdapter: PersonHomeAdapter
    /**
     * Backing list handed to PersonHomeAdapter and filled in storeNames order, so list position i
     * is the menu index StoreMenuClickListener switches on.
     */
    private val homeItems: ArrayList<PersonHomeItem> = ArrayList()
    /**
     * Set on the first onStart, so later onStart calls (for example after onStop) do not register
     * a second ShopLoginObserver on changeStore.
     */
    private var storeObserverAdded = false
    /**
     * Parallel to storeIcons: entry i of each forms grid item i, so both arrays must keep the same
     * length (six) and the order StoreMenuClickListener expects.
     */
    private val storeNames = arrayOf("店铺收入", "数据分析", "评价", "案例", "优惠与活动", "账号管理")
    private val storeIcons = arrayOf(R.drawable.home_store_0, R.drawable.home_store_1, R.drawable.home_store_2, R.drawable.home_store_3, R.drawable.home_store_4, R.drawable.home_store_5)

    override fun getLayoutId(): Int = R.layout.fragment_store_manage

    override fun initView() {
        StatusBarHelper.setStatusBarColor(activity as BaseActivity)

        val tvStoreName = requireView().findViewById<TextView>(ViewIds.tvStoreName)
        ShopViewHelper.setStoreName(tvStoreName)

        // Walks storeNames indices and reads storeIcons at the same index, so a shorter storeIcons
        // would throw ArrayIndexOutOfBoundsException.
        for (i in storeNames.indices) {
            homeItems.add(PersonHomeItem(storeNames[i], storeIcons[i]))
        }
        // Three columns, so the six items fill two rows.
        requireView().findViewById<RecyclerView>(ViewIds.rvHomeStore).layoutManager = GridLayoutManager(context, 3)
        // homePageAdapter is lateinit and is assigned only here. initListener dereferences it, so
        // initView must run first or that access throws UninitializedPropertyAccessException.
        homePageAdapter = PersonHomeAdapter(homeItems)
        requireView().findViewById<RecyclerView>(ViewIds.rvHomeStore).adapter = homePageAdapter
        ShopViewHelper.loadNewsTitles(
            requireView().findViewById(ViewIds.tvNewGoodsStore),
            requireView().findViewById(ViewIds.tvNoticeStore)
        )
        refreshData()
    }

    private fun refreshData() {
        requestMiniStatus()
    }

    private fun requestMiniStatus() {
        val observable = ApiClient.apiService.statsGetSellMiniStatus()
        // The reply goes to MiniStatusCallback, which holds this fragment and calls back into
        // showMiniStatus through updateMiniStatus.
        subscribe(observable, MiniStatusCallback(this))
    }

    override fun onStart() {
        super.onStart()
        if (!storeObserverAdded) {
            storeObserverAdded = true
            // Observes with the fragment as lifecycle owner. Each store change runs
            // ShopLoginObserver, which picks the matching login info again and rewrites
            // tvStoreName.
            ChangeStoreDialog.ChangeStoreHolder.changeStore.observe(this, ShopLoginObserver(this))
        }
    }

    override fun initListener() {
        // The rank card and the banner get their own listener classes, while the remaining views
        // share onClick below.
        requireView().findViewById<View>(ViewIds.includeMiniCardRank).setOnClickListener(MiniCardRankClickListener(this))

        requireView().findViewById<ImageView>(ViewIds.ivBanner).setOnClickListener(InspectTicketNavListener(this))

        requireView().findViewById<ImageView>(ViewIds.ivHomeStoreChangeBtn).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.llStoreVIPLogin).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.llStoreExtGuest).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.llStoreOrder).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.llStoreBuy).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIds.rlMsgNotify).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.tvStoreName).setOnClickListener(NoOpClickListener)
        homePageAdapter.setOnItemClickListener(StoreMenuClickListener(this))
    }

    override fun onClick(view: View?) {
        // A null view, or an id not listed here, falls through the when with no action.
        when (view?.id) {
            // Hands the store-switch request to the listener ListenerRegistry holds. If none is
            // registered, the ?. call skips it and the tap does nothing.
            R.id.ivHomeStoreChangeBtn -> ListenerRegistry.getListener()?.onStateChanged(true)
            R.id.llStoreVIPLogin -> startActivity(Intent(context, VipActivity::class.java))
            R.id.llStoreExtGuest -> startActivity(Intent(context, ExtGuestActivity::class.java))
            R.id.llStoreOrder -> startActivity(Intent(context, OrderActivity::class.java))
            R.id.llStoreBuy -> startActivity(Intent(context, PurchaseActivity::class.java))
            R.id.rlMsgNotify -> startActivity(Intent(context, MessageNotifyActivity::class.java))
        }
    }

    private fun showMiniStatus(bean: GetSellMiniStatusBean) {
        // Both checks are needed because the body reads data[0] to data[2]. A list of two entries,
        // even with code "0", takes the else branch instead of throwing IndexOutOfBoundsException.
        if (bean.code == "0" && bean.data.size >= 3) {
            requireView().findViewById<LinearLayout>(ViewIds.llRankItem).visibility = View.VISIBLE
            // Null image URLs and shop names become empty strings before they reach ImageLoader
            // and the text views.
            ImageLoader.loadImage(requireView().findViewById<SimpleDraweeView>(ViewIds.sdv0), bean.data[0].shop_account_img ?: "")
            ImageLoader.loadImage(requireView().findViewById<SimpleDraweeView>(ViewIds.sdv1), bean.data[1].shop_account_img ?: "")
            ImageLoader.loadImage(requireView().findViewById<SimpleDraweeView>(ViewIds.sdv2), bean.data[2].shop_account_img ?: "")
            requireView().findViewById<TextView>(ViewIds.tvStore0).text = bean.data[0].shop_name ?: ""
            requireView().findViewById<TextView>(ViewIds.tvStore1).text = bean.data[1].shop_name ?: ""
            requireView().findViewById<TextView>(ViewIds.tvStore2).text = bean.data[2].shop_name ?: ""
            // Shop index i fills the cards mcl{i}0 and mcl{i}1: the first with user_pay_user_num,
            // the second with pay_num.
            requireView().findViewById<MiniCardLayout>(ViewIds.mcl00).setCardTexts("会员", bean.data[0].user_pay_user_num, "个", true)
            requireView().findViewById<MiniCardLayout>(ViewIds.mcl01).setCardTexts("已售", bean.data[0].pay_num, "张", true)
            requireView().findViewById<MiniCardLayout>(ViewIds.mcl10).setCardTexts("会员", bean.data[1].user_pay_user_num, "个", true)
            requireView().findViewById<MiniCardLayout>(ViewIds.mcl11).setCardTexts("已售", bean.data[1].pay_num, "张", true)
            requireView().findViewById<MiniCardLayout>(ViewIds.mcl20).setCardTexts("会员", bean.data[2].user_pay_user_num, "个", true)
            requireView().findViewById<MiniCardLayout>(ViewIds.mcl21).setCardTexts("已售", bean.data[2].pay_num, "张", true)
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the rest of the layout does not
            // shift when ranking data is missing.
            requireView().findViewById<LinearLayout>(ViewIds.llRankItem).visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun updateMiniStatus(fragment: HomeStoreFragment, bean: GetSellMiniStatusBean) {
            fragment.showMiniStatus(bean)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
