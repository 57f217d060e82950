/*
 * On click, hides the keyboard through the hosting BaseActivity, then shows the shared DatePicker
 * instance in the fragment's context.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import android.view.View
import app.util.DatePicker
import com.pelvenex.pos.pelvenex.base.BaseActivity

internal class PickerClickListener(private val context: CaseAddFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (context.activity as BaseActivity).hideKeyboard()
        DatePicker.getInstance().show(context.requireContext())
    }
}
