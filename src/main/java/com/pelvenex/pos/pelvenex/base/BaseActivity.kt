/*
 * Registers each activity with HFApplication on create and unregisters it on destroy, so the
 * application can finish open screens, and sets dark status bar text.
 */
package com.pelvenex.pos.pelvenex.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.util.StatusBarHelper

open class BaseActivity : AppCompatActivity() {

    fun hideKeyboard(): Boolean {
        // With no focused view there is no window token, so nothing is hidden and false is
        // returned.
        currentFocus?.let {
            val imm: InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置黑色的文字
        StatusBarHelper.setStatusBarTextMode(this, true)
        HFApplication.instance.addActivity(this)
    }

    override fun onDestroy() {

        super.onDestroy()
        HFApplication.instance.removeActivity(this)
    }
}
