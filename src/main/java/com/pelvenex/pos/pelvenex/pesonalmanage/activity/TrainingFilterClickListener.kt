/*
 * Toggles the course dropdown. It hides the empty view, then shows or hides the gray background
 * and the course list together.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import android.view.View
import app.res.ViewIds

internal class TrainingFilterClickListener(private val activity: TrainingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<View>(ViewIds.emptyView).visibility = View.GONE
        // Only llGrayBg is checked, and flCourseList follows it. A background that is INVISIBLE
        // rather than GONE counts as open, so a click closes it.
        if (activity.findViewById<View>(ViewIds.llGrayBg).visibility == View.GONE) {
            activity.findViewById<View>(ViewIds.llGrayBg).visibility = View.VISIBLE
            activity.findViewById<View>(ViewIds.flCourseList).visibility = View.VISIBLE
        } else {
            activity.findViewById<View>(ViewIds.llGrayBg).visibility = View.GONE
            activity.findViewById<View>(ViewIds.flCourseList).visibility = View.GONE
        }
    }
}
