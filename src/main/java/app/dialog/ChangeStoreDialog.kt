/*
 * Dropdown for switching the active store: on creation it fetches the login list from the server,
 * refills the adapter's backing list and redraws, and a tap on a row asks the server to switch to
 * that row's account. On success the chosen entry is published through a shared LiveData, the
 * session and the in-memory login info are updated, push tags are refreshed, and the dialog
 * closes. onCreate must run before onStart because the click handler is attached to the lateinit
 * adapter that onCreate builds.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import app.net.BaseObserver
import app.res.ViewIds
import app.order.events.UserStore
import app.util.PushTagUtil
import app.util.SessionStore
import app.util.getDimensionPx
import app.util.getDrawableRes
import app.util.showToast
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.base.BaseDialog
import com.pelvenex.pos.pelvenex.db.LoginDataManager
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean
import com.pelvenex.pos.pelvenex.db.bean.LoginIndexBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import d.i.a.a.e.b.rank.ChangeStoreAdapter

class ChangeStoreDialog(private val activity: BaseActivity) : BaseDialog(activity, R.style.vip_info_edit_hint_dialog
) {
    private lateinit var storeAdapter: ChangeStoreAdapter
    private val storeList = ArrayList<LoginDataBean.LoginInfoArrBean>()

    /**
     * Process-wide holder, created once, so observers can subscribe without a reference to any
     * dialog instance; postValue lets the success callback publish from any thread.
     */
    object ChangeStoreHolder {
        val changeStore: MutableLiveData<LoginDataBean.LoginInfoArrBean> by lazy {
            MutableLiveData<LoginDataBean.LoginInfoArrBean>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_store)
        initRecyclerView()
        loadStoreList()
    }

    override fun onStart() {
        super.onStart()
        setItemClickListener()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(ViewIds.rvStoreList)!!.layoutManager =
            LinearLayoutManager(activity)
        // The adapter shares storeList itself, so loadStoreList only has to refill that list and
        // call notifyDataSetChanged.
        storeAdapter = ChangeStoreAdapter(storeList)
        findViewById<RecyclerView>(ViewIds.rvStoreList)!!.adapter = storeAdapter
    }

    private fun setItemClickListener() {
        storeAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(holder: BaseViewHolder2, position: Int) {
                switchStore(position)
            }
        })
    }

    private fun loadStoreList() {
        subscribe(
            ApiClient.apiService.fetchLoginList(),
            object : BaseObserver<LoginIndexBean>() {
                override fun onSuccessData(result: LoginIndexBean) {
                    // A reply with any code other than "0" leaves the list as it was; a good reply
                    // replaces the list as a whole rather than appending to it.
                    if (result.code == "0") {
                        storeList.clear()
                        storeList.addAll(result.data.login_info_arr)
                        //将登录信息保存到本地
                        LoginDataManager.updateLoginData(result.data)
                        storeAdapter.notifyDataSetChanged()
                    }
                }

            })
    }

    private fun switchStore(position: Int) {
        subscribe(
            ApiClient.apiService.switchLoginAccount(storeList[position].shop_account_id.toString()),
            object : BaseObserver<BaseBean>() {
                override fun onSuccessData(result: BaseBean) {
                    if (result.code == "0") {
                        ChangeStoreHolder.changeStore.postValue(storeList[position])
                        SessionStore.shopAccountId = storeList[position].shop_account_id
                        // Every login entry with the same shop account id becomes the current
                        // login info and has its push tags updated, so with duplicates the last
                        // one wins.
                        UserStore.loginData.login_info_arr.forEach {
                            if (it.shop_account_id == storeList[position].shop_account_id) {
                                UserStore.loginInfo = it
                                PushTagUtil.updatePushTags(it)
                            }
                        }
                        dismiss()
                    }
                }

                // A failed request shows a toast and closes the dialog, while a reply with a code
                // other than "0" leaves it open with nothing shown.
                override fun showError(message: String) {
                    super.showError(message)
                    showToast("切换失败")
                    dismiss()
                }
            })
    }

    /**
     * Places the window by its top-left corner relative to an on-screen point given as x then y.
     * For example, with location (500, 300), a 200 px icon, a 40 px dp_20 and a 24 px arrow, x is
     * 500 - 200 + 40 + 12 = 352, and y is 300 minus dp_21 in pixels.
     */
    fun showAt(location: IntArray) {
        val params = window?.attributes
        params?.gravity = Gravity.TOP or Gravity.START
        val dialogWidth = getDrawableRes(R.drawable.change_store_icon).intrinsicWidth
        val arrowDownWidth = getDrawableRes(R.drawable.arrow_down_white).intrinsicWidth
        params?.x = location[0] - dialogWidth + getDimensionPx(R.dimen.dp_20).toInt() + arrowDownWidth / 2
        params?.y = location[1] - getDimensionPx(R.dimen.dp_21).toInt()
        window?.attributes = params
        show()
    }
}
