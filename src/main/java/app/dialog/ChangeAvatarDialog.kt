/*
 * Bottom sheet offering two avatar sources: tapping the first option reports 0 and the second
 * reports 1 to the registered listener, while cancel closes the sheet. Choosing an option leaves
 * the dialog open, so the listener decides when to dismiss it.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import app.res.ViewIds
import app.util.StatusBarHelper
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseDialog

class ChangeAvatarDialog(activity: BaseActivity) : BaseDialog(activity, R.style.vip_info_edit_hint_dialog) {
    private var listener: AvatarSelectListener? = null

    interface AvatarSelectListener{
        fun onAvatarSelected(position:Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_avatar)
        // The window is pinned to the bottom edge and widened to the full screen width; this runs
        // after setContentView so the window already exists.
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = StatusBarHelper.screenWidth
        window?.attributes = params
    }

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(ViewIds.tvPhoto)!!.setOnClickListener {
            listener?.onAvatarSelected(0)
        }

        findViewById<TextView>(ViewIds.tvChoicePhoto)!!.setOnClickListener {
            listener?.onAvatarSelected(1)
        }

        findViewById<TextView>(ViewIds.tvCancel)!!.setOnClickListener {
            dismiss()
        }
    }

    fun setListener(listener: AvatarSelectListener){
        this.listener = listener
    }
}
