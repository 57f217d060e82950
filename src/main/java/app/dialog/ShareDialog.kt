/*
 * Bottom-anchored share sheet with a close button and three share choices, each of which dismisses
 * the dialog. onCreate stretches the window to the display width, and onStart routes all four
 * views to one click handler.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseDialog
import com.pelvenex.pos.pelvenex.wxapi.ShareImageActivity
import app.util.WxShareHelper
import kotlinx.android.synthetic.main.dialog_share.*

class ShareDialog(private val activity: BaseActivity) : BaseDialog(activity, R.style.dialog_common_style),
        View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        val dm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = dm.defaultDisplay
        // The attributes are read, changed and written back after setContentView. This pins the
        // dialog to the bottom, spanning the full display width.
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = display.width
        window?.attributes = params
    }

    override fun onStart() {
        super.onStart()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        tvClose.setOnClickListener(this)
        llWeChat.setOnClickListener(this)
        llWeChatFriends.setOnClickListener(this)
        llGenPicture.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id does nothing.
        when (v?.id) {
            R.id.tvClose -> dismiss()
            R.id.llWeChat -> {
                WxShareHelper.shareGoodsMiniProgram(activity)
                WxShareHelper.unregisterReceiver()
                dismiss()
            }
            R.id.llWeChatFriends -> {
                // The integer picks the ShareImageActivity mode: 1 for this row and 2 for the
                // picture row.
                ShareImageActivity.start(1)
                dismiss()
            }
            R.id.llGenPicture -> {
                ShareImageActivity.start(2)
                dismiss()
            }
        }
    }

}
