/*
 * Watches GoodsOrderSearchActivity's search field. Each change passes the text length to
 * updateCancelColor and switches between the history panel and the result list. It also restarts a
 * one-second delay before the activity's search runnable runs. afterTextChanged then stores the
 * full text as the search keyword.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

/**
 * 搜索输入内容
 */
class SearchTextWatcher internal constructor(
    private val activity: GoodsOrderSearchActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Non-empty text hides the history panel and shows results; empty text does the reverse.
        if ((s?.length ?: 0) > 0) {
            GoodsOrderSearchActivity.updateCancelColor(activity, s?.length ?: 0)
            activity.findViewById<LinearLayout>(ViewIds.llSearchHistory).visibility = View.GONE
            activity.findViewById<RecyclerView>(ViewIds.rvSearch).visibility = View.VISIBLE
        } else {
            GoodsOrderSearchActivity.updateCancelColor(activity, s?.length ?: 0)
            activity.findViewById<LinearLayout>(ViewIds.llSearchHistory).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(ViewIds.rvSearch).visibility = View.GONE
        }

        // Schedules the search one second after the change, in place of one still waiting.
        GoodsOrderSearchActivity.getSearchHandler(activity).removeCallbacks(
            GoodsOrderSearchActivity.getSearchRunnable(activity)
        )
        // Example: keystrokes at 0, 300 and 600 ms leave a single pending post, which runs at 1600
        // ms.
        GoodsOrderSearchActivity.getSearchHandler(activity).postDelayed(
            GoodsOrderSearchActivity.getSearchRunnable(activity),
            1000
        )
    }

    /**
     * The keyword is stored right after each change, long before the delayed search fires. Null
     * text is stored as an empty string.
     */
    override fun afterTextChanged(s: Editable?) {
        GoodsOrderSearchActivity.setSearchKeyword(activity, s?.toString() ?: "")
    }

}
