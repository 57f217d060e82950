/*
 * Mirrors the work number box into the activity's workNumber on every change, so the value may
 * still carry the "NO." prefix that submitAccount strips.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher

class WorkNumberWatcher internal constructor(
    private val activity: ModifyAccountActivity
) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.workNumber = s?.toString() ?: ""
    }
}
