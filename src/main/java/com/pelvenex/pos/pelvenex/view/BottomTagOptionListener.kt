/*
 * On any click, asks the tag view to show its sheet.
 */
package com.pelvenex.pos.pelvenex.view

import android.view.View

class BottomTagOptionListener(val tagView: BottomTagView) : View.OnClickListener {
    override fun onClick(v: View?) {

        tagView.showSheet()
    }
}
