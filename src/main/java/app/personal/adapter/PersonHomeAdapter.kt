/*
 * Binds the personal menu entries to icon-and-label grid cells and switches divider lines on or
 * off by position. The fragment supplies six items in a three-column grid, so positions 0 to 2
 * form the top row and 3 to 5 the bottom row.
 */
package app.personal.adapter

import android.view.View
import android.widget.ImageView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.homepage.bean.PersonHomeItem
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class PersonHomeAdapter(dataList: List<PersonHomeItem>) : BaseRecyclerAdapter<PersonHomeItem>(dataList) {
    /**
     * 布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.item_rv_home_personal
    }

    /**
     * 子布局ViewType
     */
    override fun getViewType(position: Int): Int {
        return 0
    }

    /**
     * 转换数据到ViewHolder
     */
    override fun convert(holder: BaseViewHolder2, bean: PersonHomeItem, viewType: Int, position: Int) {
        holder.setText(R.id.tvItemPerson, bean.content)
        (holder.getView(R.id.ivItemPerson) as ImageView).setImageResource(bean.imgResId)
        val viewLineVer = holder.getView<View>(R.id.viewLineVer)
        val viewLineHor = holder.getView<View>(R.id.viewLineHor)
        // The vertical divider is hidden only at positions 2 and 5, the right-hand cells. Every
        // branch sets visibility because recycled holders keep their old state.
        when {
            position % 2 == 0 && position == 2 -> viewLineVer.visibility = View.GONE
            position % 2 == 1 && position == 5 -> viewLineVer.visibility = View.GONE
            else -> viewLineVer.visibility=View.VISIBLE
        }
        // Only the top row, positions 0 to 2, shows the horizontal divider.
        when (position) {
            0, 1, 2 -> viewLineHor.visibility = View.VISIBLE
            else -> viewLineHor.visibility = View.GONE
        }
    }
}
