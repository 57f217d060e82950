/*
 * Confirmation dialog like CommonDialog but with a CharSequence title, so styled text keeps its
 * spans. Cancel only dismisses and offers no callback; confirm calls the listener without
 * dismissing.
 */
package app.dialog

import android.os.Bundle
import android.widget.TextView
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseDialog

class TitleDialog(activity: BaseActivity) : BaseDialog(activity, R.style.vip_info_edit_hint_dialog) {

    interface TitleConfirmListener {
        fun onConfirm()
    }

    private var listener: TitleConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_style_title)
    }

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(ViewIds.tvCancelDialog)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(ViewIds.tvConfirmDialog)!!.setOnClickListener {
            listener?.onConfirm()
        }
    }

    fun showContent(
        title: CharSequence,
        confirm: String = "确定",
        cancel: String = "取消"
    ) {
        // show() must precede the lookups: it runs onCreate, which sets the layout, and without it
        // findViewById returns null and the !! throws. The labels default to the confirm and
        // cancel words.
        show()
        findViewById<TextView>(ViewIds.tvTitleDialog)!!.apply { text = title }
        findViewById<TextView>(ViewIds.tvConfirmDialog)!!.apply { text = confirm }
        findViewById<TextView>(ViewIds.tvCancelDialog)!!.apply { text = cancel }
    }

    fun setConfirmListener(listener: TitleConfirmListener) {
        this.listener = listener
    }
}
