/*
 * Shows a member's hobby tags and favourites list and, for VIP members, lets staff edit the tags
 * and a note and save them. initView reads the user id and VIP flag from the arguments and sets up
 * the records list. initListener wires the buttons, the shared TagPanel selection listener and the
 * note watcher. initData then starts the requests, which need userId to be set already. Tag
 * selections and the note collect in selectedTagIds and remark until saveHobbies sends them.
 * toggleHobbyView and toggleEditButtons each flip the current state, so they are called as a pair
 * to keep the views and buttons in step.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.util.TagPanel
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.BuyRecordAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyBuyRecordBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyGetTagListBean

class VipUserHobbyFragment : BaseLayoutFragment(), View.OnClickListener {
    internal lateinit var adapter: BuyRecordAdapter
    /**
     * Read only in initView, where it decides whether the edit button is shown or GONE.
     */
    private var isVip: Boolean = false
    internal val buyRecords = ArrayList<MyBuyRecordBean.DataBean>()
    private var userId: String = ""
    internal val tagList = ArrayList<MyGetTagListBean.DataBean>()
    /**
     * A set, so a tag picked twice is sent once; populateEditTags empties it when the edit panel
     * is redrawn.
     */
    internal val selectedTagIds = HashSet<Int>()
    internal val tagIdsByGroup = HashMap<Int, HashSet<Int>>() // 按组法记录选中
    /**
     * Kept current by NoteTextWatcher and sent unchanged by saveHobbies.
     */
    internal var remark: String = ""
    /**
     * Held in a field so that onDestroy can unregister the very instance that initListener
     * registered.
     */
    private val tagSelectionListener = TagSelectionListener(this)

    /**
     * With isLoad true nothing happens; otherwise the show and edit includes swap, decided by the
     * show include's current visibility. INVISIBLE keeps their space in the layout.
     */
    internal fun toggleHobbyView(isLoad: Boolean = false) {
        if (!isLoad) {
            val includeShow = requireView().findViewById<View>(ViewIds.includeVipUserHobbyShow)
            if (includeShow.visibility == View.VISIBLE) {
                includeShow.visibility = View.INVISIBLE
                requireView().findViewById<View>(ViewIds.includeVipUserHobbyEdit).visibility =
                    View.VISIBLE
            } else {
                includeShow.visibility = View.VISIBLE
                requireView().findViewById<View>(ViewIds.includeVipUserHobbyEdit).visibility =
                    View.INVISIBLE
            }
        }
    }

    /**
     * 加载数据
     */
    internal fun loadBuyRecords() {
        // Requests the user's favourites through fetchMyFav, not purchase records; FavCallback
        // gets the reply.
        subscribe(
            ApiClient.apiService.fetchMyFav(userId),
            FavCallback(this)
        )
    }

    private fun saveHobbies() {
        val hobby = StringBuilder()
        // Joins ids with a trailing comma in HashSet order, e.g. {3, 7} gives "3,7,".
        for (i in selectedTagIds) {
            hobby.append("$i,")
        }
        subscribe(
            ApiClient.apiService.setFav(
                userId,
                hobby.toString(),
                remark
            ), SaveHobbyCallback(this)
        )
    }

    internal fun toggleEditButtons() {
        // 切换查看/编辑按钮
        if (requireView().findViewById<TextView>(ViewIds.tvVipDetailEdit).visibility == View.VISIBLE) {
            // 当前是查看模型
            requireView().findViewById<TextView>(ViewIds.tvVipDetailEdit).visibility = View.INVISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.llVipDetailSaveOrCancel).visibility =
                View.VISIBLE
        } else {
            // 当前是编辑模式
            requireView().findViewById<TextView>(ViewIds.tvVipDetailEdit).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ViewIds.llVipDetailSaveOrCancel).visibility =
                View.INVISIBLE
        }
    }

    override fun initData() {
        // Two separate requests, both keyed by userId.
        loadBuyRecords()
        subscribe(
            ApiClient.apiService.fetchBuyRecord(userId),
            BuyRecordCallback(this)
        )
    }

    override fun initListener() {
        requireView().findViewById<TextView>(ViewIds.tvVipDetailEdit).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.tvSave).setOnClickListener(this)
        // 标签id
        TagPanel.setSelectListener(tagSelectionListener)
        requireView().findViewById<EditText>(ViewIds.tvNoteContentEdit)
            .addTextChangedListener(NoteTextWatcher(this))

    }

    override fun initView() {
        userId = arguments?.getString("user_info_user_id") ?: ""
        isVip = arguments?.getBoolean("user_info_is_vip") ?: false
        if (isVip) {
            requireView().findViewById<TextView>(ViewIds.tvVipDetailEdit).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.tvVipDetailEdit).visibility = View.GONE
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvPerHobbyBuyGoods).layoutManager =
            object : LinearLayoutManager(context) {
                // The list never scrolls itself, since vertical scrolling is turned off.
                override fun canScrollVertically() = false
            }
        adapter = BuyRecordAdapter(buyRecords)
        requireView().findViewById<RecyclerView>(ViewIds.rvPerHobbyBuyGoods).adapter = adapter
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel only flips the views back; it does not undo changes to selectedTagIds or
            // remark.
            R.id.tvVipDetailEdit, R.id.tvCancel -> {
                toggleHobbyView() // 切换展示/编辑视图
                toggleEditButtons()
            }

            R.id.tvSave -> {
                // Views switch back only in SaveHobbyCallback on code "0", so a failed save leaves
                // edit mode open.
                saveHobbies()
            }

        }
    }


    @SuppressLint("SetTextI18n")
    internal fun fetchTagOptions(hobby: List<Int>) {
        // Asks for tags of type "1"; hobby is handed to TagListLoadCallback unchanged.
        subscribe(ApiClient.apiService.fetchUserTagList(mutableMapOf<String, String>().apply {
            put("type", "1")
        }), TagListLoadCallback(this, hobby))
    }

    internal fun populateEditTags(data: MyGetTagListBean) {
        // rendered again after each save: the panel starts empty and so does the selection
        requireView().findViewById<LinearLayout>(ViewIds.llContainerEdit).removeAllViews()
        selectedTagIds.clear()
        TagPanel.renderTags(data.data, requireView().findViewById(ViewIds.llContainerEdit))
    }


    // 显示标签
    internal fun showTags(data: MyGetTagListBean, hobby: List<Int>) {
        requireView().findViewById<LinearLayout>(ViewIds.llContainer).removeAllViews()
        // Nested loops make one row per tag whose id is in hobby, ordered by group and then by
        // hobby order. For example, hobby [5] and group "Sport" with tag 5 "Run" gives one row,
        // "Sport:" "Run". A repeated id in hobby yields repeated rows.
        data.data.forEach { group ->
            hobby.forEach { tagId ->
                group.tag_list.forEach { tag ->
                    if (tagId == tag.tag_id) {
                        // Inflated with attachToRoot false, so the container's layout params apply
                        // but addView below does the attaching.
                        val tagView = LayoutInflater.from(context)
                            .inflate(
                                R.layout.user_tags_item,
                                requireView().findViewById(ViewIds.llContainer),
                                false
                            )
                        tagView.findViewById<TextView>(ViewIds.tvTagTitle).text =
                            "${group.tag_group_name}:"
                        tagView.findViewById<TextView>(ViewIds.tvTagContent).text = tag.tag_name
                        requireView().findViewById<LinearLayout>(ViewIds.llContainer)
                            .addView(tagView)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip_detail_user_hobby
    }

    override fun onDestroy() {
        TagPanel.clearSelectListener(tagSelectionListener)
        super.onDestroy()
    }
}
