/*
 * Makes a tapped teacher row the only checked one and asks for confirmation in the shared
 * comStyleDialog, whose confirm listener carries this row's bean.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

/**
 * activity is public because SelectedTeacherConfirmListener reaches the activity through this
 * listener.
 */
class SelectedTeacherItemClickListener(val activity: SelectedTeacherActivity)
    : BaseRecyclerAdapter.OnItemClickListener {

    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // Stops at the first checked row and redraws only that row, so each tap clears at most one
        // earlier check.
        for (index in 0 until activity.teacherList.size) {
            if (activity.teacherList[index].isChecked) {
                activity.teacherList[index].isChecked = false
                activity.selectedTeacherRvAdapter.notifyItemChanged(index)
                break
            }
        }

        val bean = activity.teacherList[position]
        bean.isChecked = true
        activity.selectedTeacherRvAdapter.notifyItemChanged(position)

        activity.comStyleDialog.apply {
            show()
            setCanceledOnTouchOutside(false)
            showContent("请确定您选择的服务技师无误，\n选择后不可以修改噢？")
            setConfirmListener(SelectedTeacherConfirmListener(this@SelectedTeacherItemClickListener, bean))
        }
    }

}
