/*
 * Dialog base that, after the standard create step, resizes its window to the display's width and
 * height in pixels.
 */
package com.pelvenex.pos.pelvenex.base

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog

open class BaseDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // stretch the dialog window to the full display size
        val windowManager = this.getWindow()?.windowManager
        val display = windowManager?.defaultDisplay
        val point = Point()
        display?.getSize(point)
        val params = this.getWindow()?.attributes
        params?.width = point.x
        params?.height = point.y
        // Reassigning the attributes pushes the new size to the window; changing the object alone
        // does not apply it.
        this.getWindow()?.attributes = params
    }
}
