/*
 * Builds editable tag rows and routes their selection events to one shared listener. renderTags
 * inflates one row per tag group, titled with the group name and a colon, holding a TagFlowLayout
 * with a TagNameAdapter, a TagSelectForwarder and a TagClickHandler. The row's index becomes the
 * group number in every callback. Selection and unselection both reach whichever SelectListener is
 * set at that moment, or nobody if none is set. Paddings are read from dimension resources once,
 * when the object is first used.
 */
package app.util

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyGetTagListBean
import com.zhy.view.flowlayout.TagFlowLayout

object TagPanel {
    /**
     * Only setSelectListener and clearSelectListener change it, but the adapter and forwarder in
     * this package read it.
     */
    internal var listener: SelectListener? = null
        private set
    internal val paddingH = getDimensionPx(R.dimen.dp_18).toInt()
    private val itemMarginH = getDimensionPx(R.dimen.dp_10).toInt()
    private val itemMarginV = getDimensionPx(R.dimen.dp_10).toInt()
    internal val paddingV = getDimensionPx(R.dimen.dp_6).toInt()
    private val itemNames = ArrayList<String>()
    private val tagNames = ArrayList<String>()
    private val layoutInflater by lazy { LayoutInflater.from(HFApplication.instance) }

    init {
        for (i in 0..5) itemNames.add("item-$i")
        for (i in 0..5) tagNames.add("tag-$i")
    }

    private val stringBuilder = StringBuilder()

    interface SelectListener { fun onTagsSelected(group: Int, ids: Set<Int>); fun onTagClicked(group: Int, tag: Int) }

    @SuppressLint("SetTextI18n")
    fun renderTags(beans: List<MyGetTagListBean.DataBean>, llContainer: ViewGroup) {
        for (index in beans.indices) {
            val bean = beans[index]
            // Rows are appended and the container is not cleared, so a second call adds a second
            // set of rows.
            val item = LayoutInflater.from(HFApplication.instance).inflate(R.layout.user_tags_item_edit, llContainer, false)
            val tvTagTitle = item.findViewById<TextView>(ViewIds.tvTagTitleEdit)
            tvTagTitle.text = bean.tag_group_name + ":"
            val tagNameList = ArrayList<String>()
            for (bean2 in bean.tag_list) tagNameList.add(bean2.tag_name)
            val tagFlowLayout = item.findViewById<TagFlowLayout>(ViewIds.tagFlowLayoutEdit)
            // The same tag-name list is given as both the adapter's tags and its data.
            tagFlowLayout.adapter = TagNameAdapter(index, tagNameList, tagNameList)
            item.findViewById<TagFlowLayout>(ViewIds.tagFlowLayoutEdit).setOnSelectListener(TagSelectForwarder(index))
            item.findViewById<TagFlowLayout>(ViewIds.tagFlowLayoutEdit).setOnTagClickListener(TagClickHandler())
            llContainer.addView(item)
        }
    }

    fun setSelectListener(listener: SelectListener) {
        this.listener = listener
    }

    /**
     * Drops the listener if it is still the given one, so a closed screen is not kept.
     */
    fun clearSelectListener(listener: SelectListener) {
        // Compares by identity, so a later listener that has replaced this one stays in place.
        if (this.listener === listener) this.listener = null
    }
}
