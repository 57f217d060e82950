/*
 * Shows reply templates with title and content; tapping a row's add icon sends that content onward
 * and closes the screen through TemplateCopyClickListener.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.MyReplyModelBean.DataBean.ModelListBean

/**
 * activity is public so TemplateCopyClickListener can finish it after posting the text.
 */
class TemplateRightAdapter(val activity: AppCompatActivity, mDataList: List<ModelListBean>) : BaseRecyclerAdapter<ModelListBean>(mDataList) {
    override fun getLayoutId(): Int = R.layout.item_rv_template_right

    override fun getViewType(position: Int): Int = 0

    override fun convert(holder: BaseViewHolder2, bean: ModelListBean, viewType: Int, position: Int) {
        holder.setText(R.id.tvTitle, bean.title)
        holder.setText(R.id.tvContent, bean.content)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        // The listener reads the text from the view when clicked, not from the bean, so it sends
        // whatever the view shows then.
        holder.getView<View>(R.id.ivAdd).setOnClickListener(TemplateCopyClickListener(this, tvContent))
    }
}
