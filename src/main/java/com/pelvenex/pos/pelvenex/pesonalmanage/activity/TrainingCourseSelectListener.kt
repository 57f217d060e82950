/*
 * Handles a pick in the course dropdown. It loads trainings for a type id derived from the
 * position, closes the gray overlay and the course list, and shows the chosen title.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import android.view.View
import android.widget.TextView
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

internal class TrainingCourseSelectListener constructor(private val activity: TrainingActivity) :
    BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // Type ids skip 2: position 0 loads "1", position 1 loads "3", and position 2 loads "4".
        if (position == 0) {
            activity.loadTrainByType((position + 1).toString())
        } else {
            activity.loadTrainByType((position + 2).toString())
        }
        activity.findViewById<View>(ViewIds.llGrayBg).visibility = View.GONE
        activity.findViewById<View>(ViewIds.flCourseList).visibility = View.GONE
        // courseTitles needs an entry for every clickable position.
        activity.findViewById<TextView>(ViewIds.tvTrainCourse).text =
            activity.courseTitles[position]
    }
}
