/*
 * Dials a fixed hotline number through StatusBarHelper each time the attached view is clicked.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.view.View
import app.util.StatusBarHelper

internal object HotlineClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        StatusBarHelper.dialPhone("4000000000")
    }
}
