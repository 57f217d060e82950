/*
 * Binds ticket-check records to a single-type RecyclerView row, showing each record's time and a
 * success or failure state. The base adapter inflates the layout from getLayoutId and calls
 * convert for every bound row.
 */
package app.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.homepage.bean.FestivalUseBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class InspectTicketAdapter(mDataList: List<FestivalUseBean.DataBean.RecordsBean>) : BaseRecyclerAdapter<FestivalUseBean.DataBean.RecordsBean>(mDataList) {
    /**
     * 布局文件
     */
    override fun getLayoutId(): Int {
        return R.layout.item_rv_inspect_ticket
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
    override fun convert(holder: BaseViewHolder2, bean: FestivalUseBean.DataBean.RecordsBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvDate,bean.user_card_log_ctime)
        val ivState=holder.getView(R.id.ivState) as ImageView
        val tvFailReason = holder.getView(R.id.tvFailReason) as TextView
        // Only status 1 counts as success. Any other value, such as 0 or 2, shows the failure icon
        // and use_msg. Both branches set the reason's visibility because a recycled row keeps
        // whatever the previous record left.
        if(bean.use_status==1){
            ivState.setImageResource(R.drawable.pay_success_icon)
            holder.setText(R.id.tvState,"验票成功")
            tvFailReason.visibility=View.GONE
        }else{
            ivState.setImageResource(R.drawable.pay_fail_icon)
            holder.setText(R.id.tvState,"验票失败")
            tvFailReason.visibility=View.VISIBLE
            tvFailReason.text=bean.use_msg
        }

    }
}
