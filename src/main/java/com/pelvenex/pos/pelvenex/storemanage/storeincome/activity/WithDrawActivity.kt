/*
 * Screen for withdrawing shop wallet money to a bound bank card. initView creates the hint dialog
 * and requests the wallet balance, initData requests the bound card, and initListener wires the
 * all-amount, amount-input and confirm controls. Those callbacks and listeners share state through
 * the internal fields. submitWithdraw sends the typed amount in fen with cardId, and showHint
 * displays the dialog for one second before DismissHintRunnable closes the screen.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.os.Handler
import android.widget.EditText
import android.widget.TextView
import app.dialog.HintDialog
import app.net.ApiClient
import app.res.ViewIds
import app.util.MoneyUtils
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity

class WithDrawActivity : BaseTitleActivity() {

    /**
     * Created in initView, so showHint and DismissHintRunnable can only run after initView.
     */
    internal lateinit var hintDialog: HintDialog

    /**
     * 银行名称
     */
    internal var bankName = ""

    /**
     * 金额
     */
    internal var money: String = ""

    /**
     * 银行卡id
     */
    internal var cardId: String = ""

    /**
     * 可提现金额(分), from FinanceIndexCallback
     */
    internal var shopWalletAmount: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_with_draw
    }

    override fun initView() {
        setBlackTitle("提现")
        hintDialog = HintDialog(this)
        loadFinanceIndex()
    }

    override fun initData() {
        loadBindCard()
    }

    override fun initListener() {
        findViewById<TextView>(ViewIds.tvAllWithDraw).setOnClickListener(AmountFormatClickListener(this))
        findViewById<EditText>(ViewIds.etMoney).addTextChangedListener(MoneyTextWatcher(this))
        findViewById<TextView>(ViewIds.tvConfirm).setOnClickListener(WithdrawClickListener(this))
    }

    /**
     * 查看银行卡信息
     */
    internal fun loadBindCard() {
        subscribe(ApiClient.apiService.fetchBindCardInfo(), BindCardCallback(this))
    }

    /**
     * 获取钱包接口
     */
    internal fun loadFinanceIndex() {
        subscribe(ApiClient.apiService.fetchFinanceIndex(), FinanceIndexCallback(this))
    }

    /**
     * 提现
     */
    internal fun submitWithdraw() {
        // money keeps the yuan typed; the request sends its fen value.
        subscribe(ApiClient.apiService.withdrawApply(MoneyUtils.yuanToFen(money), cardId), WithdrawCallback(this))
    }

    internal fun showHint() {
        hintDialog.show()
        // Handler() binds to the calling thread's looper, so this must be called on the main
        // thread.
        Handler().postDelayed(DismissHintRunnable(this), 1000)
    }
}
