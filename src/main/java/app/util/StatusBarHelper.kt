/*
 * Adjusts the activity window's status bar colour, transparency, fullscreen flag and icon
 * contrast. It also gathers small view and system helpers: a status-bar-high top margin, compound
 * drawables, a title bar that fades in as content scrolls, screen width and a dialer launcher.
 * Every method acts on the views or window passed in, or on HFApplication.instance, and keeps no
 * state. Both setStatusBarColor and setStatusBarTextMode assign systemUiVisibility outright, so
 * whichever runs last decides those flags.
 */
package app.util

import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.KITKAT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import kotlin.math.abs

/**
 * 改变状态栏文字颜色
 */
object StatusBarHelper {
    /**
     * 设置rootView 的上边距
     */
    @JvmStatic
    fun applyTopMargin(rootView: View){
        // The cast throws if the view's params are not MarginLayoutParams; assigning them back
        // makes the view lay out again with the new margin.
        val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = HFApplication.getStatusBarHeight()
        rootView.layoutParams = layoutParams
    }

    val statusBarHeight:Int get(){
        val resources = HFApplication.instance.resources
        // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent, which
        // gives a height of 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    /**
     * 设置状态栏颜色
     * @param act
     * @param color
     */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarColor(act: BaseActivity, color: Int = Color.WHITE) {
        // Below API 23 nothing changes, since the light status bar flag needs that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = act.window
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //设置状态栏颜色
            window.statusBarColor = color

            // Light backgrounds get dark icons: Color.WHITE has luminance 1.0 and sets the flag,
            // while black has 0 and clears all system UI flags.
            if (isLightColor(color)) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = 0
            }
        }
    }

    /**
     * 全屏：隐藏状态栏
     * @param act
     */
    @JvmStatic
    fun fullScreen(act: BaseActivity) {
        act.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * 判断颜色是不是亮色
     *
     * @param color
     * @return
     */
    private fun isLightColor(color: Int): Boolean {
        return ColorUtils.calculateLuminance(color) >= 0.5
    }

    /**
     * 设置指定的Drawable图片到textview
     * @param drawableId 图片资源id
     * @param textView
     * @param location 图片位置 0:左 1:上 2:右 3:下
     */
    @JvmStatic
    @JvmOverloads
    fun setCompoundDrawable(drawableId: Int,textView: TextView,location:Int = 0) {
        val drawable = getDrawableRes(drawableId)
        // setCompoundDrawables draws within the drawable's bounds, so they are set to its minimum
        // size first; a location outside 0..3 leaves the TextView unchanged.
        drawable.setBounds(0, 0, drawable.minimumWidth,drawable.minimumHeight)
        when(location){
            0 -> textView.setCompoundDrawables(drawable, null, null, null)
            1 -> textView.setCompoundDrawables(null, drawable, null, null)
            2 -> textView.setCompoundDrawables(null, null, drawable, null)
            3 -> textView.setCompoundDrawables(null, null, null, drawable)
            else ->{}
        }
    }

    /**
     * 设置透明状态栏，内容延伸到状态栏下方
     *
     * @param activity    当前Activity
     * @param toTextMode 仅在 API 19~20 生效：true 开启半透明状态栏；false 关闭
     */
    @JvmStatic
    fun setStatusBarTextMode(activity: BaseActivity, toTextMode: Boolean) {
        val window = activity.window
        // From API 21 toTextMode is ignored: translucent flags are cleared, content is laid out
        // under the status bar, and the bar is painted transparent.
        if (SDK_INT >= LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= KITKAT && SDK_INT < LOLLIPOP) {
            val attributes = window.attributes
            if (toTextMode) {
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            } else {
                // Clears only the translucent status bit and keeps every other window flag.
                attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
            window.attributes = attributes
        }
    }

    /**
     *
     * 根据 llTitleInfo 在窗口中的位置动态调整标题栏背景透明度
     */
    @JvmStatic
    fun updateTitleAlpha(llTitleRoot:View,llTitleInfo:View) {
        // With rootHeight 100 and infoHeight 300 (a span of 200): infoY 0 gives alpha 0; -50 gives
        // 50/200*255 = 63; 50 also gives 63 because abs is taken; 150 only hits the first branch
        // and gives 0; -250 gives 255.
        val rootHeight = llTitleRoot.measuredHeight
        val infoHeight = llTitleInfo.measuredHeight

        val result = IntArray(2)
        llTitleInfo.getLocationInWindow(result)
        val infoY = result[1]

        if(infoY>=0){
            // mutate 后再改透明度，避免影响共享同一状态的其他 Drawable
            llTitleRoot.background
                .mutate()
                .alpha = 0
        }

        if (infoY < rootHeight && infoY >= -(infoHeight - rootHeight)) {
            llTitleRoot.background
                .mutate()
                .alpha = (abs(infoY).toDouble() * 1.0 / ((infoHeight - rootHeight) * 1.0) * 255).toInt()
        }

        if(infoY < -(infoHeight - rootHeight)){
            llTitleRoot.background
                .mutate()
                .alpha = 255
        }
    }

    /**
     * 获取当前屏幕的宽度
     */
    @JvmStatic
    val screenWidth:Int get() = HFApplication.instance.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dialPhone(phoneNum:String){
        // Empty numbers are ignored; NEW_TASK is needed because the application context, not an
        // activity, starts the dialer.
        if(phoneNum.isNotEmpty()){
            Uri.parse("tel:$phoneNum").let { Intent(ACTION_DIAL, it) }.apply { flags = FLAG_ACTIVITY_NEW_TASK }.let {
                HFApplication.instance.startActivity(it)
            }
        }
    }

}
