/*
 * Two-button confirmation dialog whose title and button labels are set through showContent. Cancel
 * runs the optional cancel listener and then dismisses; confirm only runs the confirm listener, so
 * closing after a confirmation is left to that listener or the caller.
 */
package app.dialog

import android.os.Bundle
import android.widget.TextView
import app.res.ViewIds
import app.util.getColorRes
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseDialog

class CommonDialog(activity: BaseActivity) : BaseDialog(activity, R.style.vip_info_edit_hint_dialog) {

    interface ConfirmListener {
        fun onConfirm()
    }

    interface CancelListener {
        fun onCancel()
    }

    private var confirmListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_style)
    }

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(ViewIds.tvCancelDialog)!!.setOnClickListener {
            cancelListener?.onCancel()
            dismiss()
        }
        findViewById<TextView>(ViewIds.tvConfirmDialog)!!.setOnClickListener {
            confirmListener?.onConfirm()
        }
    }

    /**
     * The view is looked up at call time, so call this after show(); before the content view
     * exists findViewById returns null and the !! throws. The default color is resolved on each
     * call.
     */
    fun setCancelTextColor(color: Int = getColorRes(R.color.colorPurple)) {
        findViewById<TextView>(ViewIds.tvCancelDialog)!!.setTextColor(color)
    }

    fun showContent(title: String, confirm: String="确定", cancel: String="取消") {
        // show() comes first because it triggers onCreate, which installs the layout these lookups
        // need.
        show()
        findViewById<TextView>(ViewIds.tvTitleDialog)!!.apply { text = title }
        findViewById<TextView>(ViewIds.tvConfirmDialog)!!.apply { text = confirm }
        findViewById<TextView>(ViewIds.tvCancelDialog)!!.apply { text = cancel }
    }

    fun setConfirmListener(listener: ConfirmListener){
        this.confirmListener = listener
    }

    fun setCancelListener(listener: CancelListener){
        this.cancelListener = listener
    }
}
