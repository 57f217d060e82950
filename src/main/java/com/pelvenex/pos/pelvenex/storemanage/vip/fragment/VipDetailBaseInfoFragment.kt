/*
 * Shows a member's base profile as label and value rows, and lets the user switch to an edit
 * layout of tag pickers. initView reads the user id and VIP flag from the arguments, builds the
 * adapter over userInfoList and labels the pickers. initData starts the base-info and tag-list
 * requests, and UserInfoCallback feeds the base-info result back into buildUserInfoList. The edit,
 * cancel and save buttons all flip between the read-only list and the edit include, together with
 * the button row.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.logWarn
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.VipBaseInfoAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyBaseInfoBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.VipDetailUserBaseInfoBean
import com.pelvenex.pos.pelvenex.view.TagViewMultChoice
import com.pelvenex.pos.pelvenex.view.TagViewSingleChoice
import kotlinx.android.synthetic.main.fragment_vip_detail_base_info.*

class VipDetailBaseInfoFragment : BaseLayoutFragment(),
    TagViewSingleChoice.OnTagSingleCheckedListener, TagViewMultChoice.OnTagMultCheckedListener,
    View.OnClickListener {

    // The property is lateinit, so touching it before initView assigns it throws
    // UninitializedPropertyAccessException; buildUserInfoList depends on that assignment having
    // happened.
    private lateinit var  mAdapter: VipBaseInfoAdapter
    // This same list instance is handed to the adapter in initView and later filled by
    // buildUserInfoList.
    private var userInfoList: ArrayList<VipDetailUserBaseInfoBean> = ArrayList()
    private var userId: String = ""
    // Decides in initView whether the edit button starts visible.
    private var isVip: Boolean = false

    override fun initData() {
        // 接口1  基础信息数据
        request(ApiClient.apiService.fetchBaseInfo(userId), UserInfoCallback(this))

        // 接口2  标签信息数据
        val map = HashMap<String, String>()
        map["a"] = "1"
        // TagListCallback gets no fragment reference, so this response does not reach any view of
        // this fragment.
        request(ApiClient.apiService.fetchUserTagList(map), TagListCallback())
    }

    // Appends one row per profile field and then notifies the adapter; rows are added, not
    // replaced, so each call grows the list. A gender of "1" gives 男 and any other value gives 女;
    // a wed of "1" gives 未婚 and anything else gives 已婚.
    internal fun buildUserInfoList(bean: MyBaseInfoBean.DataBean) {
        userInfoList.add(VipDetailUserBaseInfoBean("真实姓名:", bean.real_name))
        userInfoList.add(VipDetailUserBaseInfoBean("性        别:", if (bean.gender == "1") "男" else "女"))
        userInfoList.add(VipDetailUserBaseInfoBean("生        日:", bean.birthday))
        userInfoList.add(VipDetailUserBaseInfoBean("现住地址:", bean.home_addr))
        userInfoList.add(VipDetailUserBaseInfoBean("婚        姻:", if (bean.wed == "1") "未婚" else "已婚"))
        userInfoList.add(VipDetailUserBaseInfoBean("职        业:", bean.career))
        userInfoList.add(VipDetailUserBaseInfoBean("身        高:", bean.height))
        userInfoList.add(VipDetailUserBaseInfoBean("体        重:", bean.weight))
        // Only blood codes "0" to "4" add a row: blood "3" adds O型, while any other value adds
        // nothing, leaving 12 rows instead of 13.
        when (bean.blood) {
            "0" -> userInfoList.add(VipDetailUserBaseInfoBean("血        型:", "未知"))
            "1" -> userInfoList.add(VipDetailUserBaseInfoBean("血        型:", "A型"))
            "2" -> userInfoList.add(VipDetailUserBaseInfoBean("血        型:", "B型"))
            "3" -> userInfoList.add(VipDetailUserBaseInfoBean("血        型:", "O型"))
            "4" -> userInfoList.add(VipDetailUserBaseInfoBean("血        型:", "AB型"))
        }
        userInfoList.add(VipDetailUserBaseInfoBean("月经情况:", bean.menstruation))
        // These three rows always get empty content, whatever the bean holds.
        userInfoList.add(VipDetailUserBaseInfoBean("睡眠情况:", ""))
        userInfoList.add(VipDetailUserBaseInfoBean("吸烟情况:", ""))
        userInfoList.add(VipDetailUserBaseInfoBean("性格类型:", ""))
        mAdapter.notifyDataSetChanged()
    }

    // Wires the seven pickers to this fragment's single-choice and multi-choice callbacks, and the
    // three buttons to onClick.
    override fun initListener() {
        tvMarriage.setOnTagSingleCheckedListener(this)
        tvBloodType.setOnTagSingleCheckedListener(this)
        tvMenstruation.setOnTagSingleCheckedListener(this)
        tvSleepStatus.setOnTagSingleCheckedListener(this)
        tvSmokeStatus.setOnTagSingleCheckedListener(this)
        tvCharacterType0.setOnTagMultCheckedListener(this)
        tvCharacterType1.setOnTagMultCheckedListener(this)
        tvVipDetailEdit.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
        tvSave.setOnClickListener(this)

    }

    // Matches the sender by equality against the view fields; only the marriage and blood type
    // pickers log the chosen label, and other single-choice pickers do nothing here.
    override fun onSelected(any: Any, content: String) {
        when(any) {
            tvMarriage -> logWarn("onSingleChecked(any: Any, content: String)  " + content)
            tvBloodType -> logWarn("onSingleChecked(any: Any, content: String)  " + content)
        }
    }


    override fun onSelectionChanged(any: Any, content: HashSet<String>) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_vip_detail_base_info

    override fun initView() {
        // A missing argument leaves userId empty, and a null arguments bundle leaves isVip false.
        userId = arguments?.getString("user_info_user_id").orEmpty()
        isVip = arguments?.getBoolean("user_info_is_vip") ?: false
        // Only VIP members see the edit button at start.
        if (isVip) {
            tvVipDetailEdit.visibility = View.VISIBLE
        } else {
            tvVipDetailEdit.visibility = View.GONE
        }


        rvUserBaseInfo.layoutManager = LinearLayoutManager(context)
        mAdapter = VipBaseInfoAdapter(userInfoList)
        rvUserBaseInfo.adapter = mAdapter

        initTagViews()
    }

    // Sets the fixed choices each picker offers; blood type offers four labels and not the 未知
    // value that the list rows can show.
    private fun initTagViews() {
        tvMarriage.setTagLabels("已婚", "未婚")
        tvBloodType.setTagLabels("A型", "B型", "O型", "AB型")
        tvMenstruation.setTagLabels("规律", "不规律", "量多", "量少")
        tvSleepStatus.setTagLabels("好", "一般", "失眠", "多梦")
        tvSmokeStatus.setTagLabels("有", "无", "偶尔", "经常")
        tvCharacterType0.setTagLabels("性急型", "含蓄型", "健谈型", "疑虑型")
        tvCharacterType1.setTagLabels("包容型", "挑剔型", "资深型", "钟情型")
    }

    // Edit, cancel and save all run the same pair of toggles, so one click on edit enters edit
    // mode and a click on either cancel or save leaves it.
    override fun onClick(view : View?) {
        when(view?.id) {
            // 先改为编辑状态的线性布局
            R.id.tvVipDetailEdit -> {
                toggleEditMode()
                toggleSaveOrCancelButtons()
            }

            // 再进行取消或者保存的状态切换
            R.id.tvCancel, // 取消 转回查看信息
            R.id.tvSave -> { // 保存
                toggleEditMode()
                toggleSaveOrCancelButtons()
            }
        }
    }

    // Decides from the list's current visibility which of rvUserBaseInfo and includeInfoBaseEdit
    // to show: if the list is visible, the edit include is shown and the list hidden, otherwise
    // the reverse. The parameter defaults to true and the false branch changes nothing; each call
    // shown here uses the default.
    private fun toggleEditMode(visible: Boolean = true) {
        when (visible) {
            true -> {
                if (rvUserBaseInfo.visibility == View.VISIBLE) {
                    includeInfoBaseEdit.visibility = View.VISIBLE
                    rvUserBaseInfo.visibility = View.GONE
                } else {
                    includeInfoBaseEdit.visibility = View.GONE
                    rvUserBaseInfo.visibility = View.VISIBLE
                 }
            }
            false -> {
                // 无变化
            }
        }
    }

    // Flips the edit button against the save/cancel row, keyed on the edit button's visibility, so
    // it has to be called in step with toggleEditMode to keep the buttons matched to the layout.
    // For example, a visible edit button becomes gone and the row becomes visible.
    private fun toggleSaveOrCancelButtons() {
        if(tvVipDetailEdit.visibility == View.VISIBLE) {
            tvVipDetailEdit.visibility = View.GONE
            llVipDetailSaveOrCancel.visibility = View.VISIBLE
        } else {
            tvVipDetailEdit.visibility = View.VISIBLE
            llVipDetailSaveOrCancel.visibility = View.GONE
        }

    }

}
