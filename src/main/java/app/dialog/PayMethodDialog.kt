/*
 * Bottom sheet for choosing one of three payment methods, reported to the listener as 1, 2 or 3.
 * Each row's click goes through onClick, which marks that row's icon as selected, clears the other
 * two and dismisses the dialog. Because the icons are only reset on a new choice, a reused
 * instance still shows the previous selection the next time it opens.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import app.res.ViewIds
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseDialog

class PayMethodDialog(activity: BaseActivity) :
    BaseDialog(activity, R.style.vip_info_edit_hint_dialog), View.OnClickListener {
    private var listener: PayMethodListener? = null

    interface PayMethodListener {
        fun onPaymentSelected(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_method)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay // 获取屏幕宽、高度
        val attributes = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        // The window spans the default display's full width so the sheet fills the bottom edge.
        attributes?.width = display.width
        window?.setAttributes(attributes)
    }

    override fun onStart() {
        super.onStart()
        bindClickListeners()
    }

    fun setListener(listener: PayMethodListener) {
        this.listener = listener
    }

    /**
     * The listener is told before the icons change and before dismissal, so it runs while the
     * dialog is still showing.
     */
    private fun onPayMethodSelected(view: ImageView, position: Int) {
        listener?.onPaymentSelected(position)
        resetIcons()
        view.setImageResource(R.drawable.item_selected_icon)
        dismiss()
    }

    private fun resetIcons() {
        findViewById<ImageView>(ViewIds.ivWeChatIcon)!!.setImageResource(R.drawable.item_unselected_icon)
        findViewById<ImageView>(ViewIds.ivAliPayIcon)!!.setImageResource(R.drawable.item_unselected_icon)
        findViewById<ImageView>(ViewIds.ivCashMoneyIcon)!!.setImageResource(R.drawable.item_unselected_icon)
    }

    private fun bindClickListeners() {
        findViewById<LinearLayout>(ViewIds.llWeChat)!!.setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.llAliPay)!!.setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.llCashMoney)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatch compares against R.id constants while the listeners were bound through ViewIds;
        // a click whose id matches none of the three branches does nothing.
        when (v?.id) {
            R.id.llWeChat -> {
                val ivWeChat: ImageView = findViewById(ViewIds.ivWeChatIcon)!!
                onPayMethodSelected(ivWeChat, 1)
            }
            R.id.llAliPay -> {
                val ivAliPay: ImageView = findViewById(ViewIds.ivAliPayIcon)!!
                onPayMethodSelected(ivAliPay, 2)
            }
            R.id.llCashMoney -> {
                val ivCashMoney: ImageView = findViewById(ViewIds.ivCashMoneyIcon)!!
                onPayMethodSelected(ivCashMoney, 3)
            }
        }
    }
}
