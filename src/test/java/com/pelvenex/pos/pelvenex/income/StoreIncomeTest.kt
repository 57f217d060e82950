/*
 * Drives the store income screens end to end under Robolectric. Each test logs in, switches the
 * home page to the store view and opens the income screen from the grid's first item, then follows
 * one link from it and asserts what that screen shows. Helpers read TextViews by id and force a
 * layout pass on RecyclerViews so that their rows exist as children, and tests wait on idleUntil
 * conditions before asserting. The withdraw tests change the balance, so each expected hint text
 * follows from 12680 minus the amounts sent before it.
 */
package com.pelvenex.pos.pelvenex.income

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.homepage.activity.HomePageActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.BankCardActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.CollectionRecordActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.DistributeIncomeActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.OnlineIncomeRankActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.StoreIncomeActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.WithDrawActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.WithDrawRecordActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Store income, its rankings, withdrawals, the collection and withdraw records and the bank card. */
class StoreIncomeTest : AppTestBase() {

    /**
     * findViewById returns a platform type here, so a missing id fails with a NullPointerException
     * rather than yielding an empty string.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Logs in, switches to the store home and taps 店铺收入, its first grid item. */
    private fun storeIncome(phone: String = MANAGER): StoreIncomeActivity {
        val home = loginAndOpenHome(phone)
        // Clicking the change button swaps the personal home for the store home, so
        // HomeStoreFragment is only looked up after the click.
        shown<PersonalManageFragment>(home).findViewById<View>(ViewIds.ivHomePersonalChangeBtn).performClick()
        val grid = shown<HomeStoreFragment>(home).findViewById<RecyclerView>(ViewIds.rvHomeStore)
        // Grid rows are bound after the fragment appears, so position 0 has no view holder until
        // this wait passes; the !! on the next line relies on it.
        idleUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val income = opened(home) as StoreIncomeActivity
        // Waiting for the first shop name means callers get a screen whose ranking is already
        // filled in.
        idleUntil { text(income, ViewIds.tvStore0).isNotEmpty() }
        return income
    }

    /** Opens the screen behind [id] of the store income screen. */
    private fun from(income: StoreIncomeActivity, id: Int): Activity {
        // The click must come first, because opened() returns the screen that the click started.
        click(income, id)
        return opened(income)
    }

    /** The texts of [id] in the rows the list [rv] shows, nested lists included. */
    private fun rows(rv: RecyclerView, id: Int): List<String> {
        // Measuring at 1080 px wide and at most 20000 px high, then laying out, makes the list
        // create child views for every row that fits in that height; rows beyond it would not be
        // returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Every child must contain a TextView with the given id, and the texts come back in child
        // order, which is list order from the top.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun list(a: Activity, rv: Int, id: Int, size: Int): List<String> {
        // A size of 0 waits for an empty list; the rows are read once more after the wait so that
        // the returned texts match the count that ended the wait.
        idleUntil { rows(a.findViewById(rv), id).size == size }
        return rows(a.findViewById(rv), id)
    }

    @Test
    fun storeIncomeShowsTheWalletAndTheTopThreeShopsAndOpensDistributionIncome() {
        val income = storeIncome()
        // storeIncome only waited for the shop names, so the wallet figure gets its own wait
        // before the three amounts are compared.
        idleUntil { text(income, ViewIds.tvRemainMoney) == "12680" }
        assertEquals(listOf("12680", "28900", "3560"),
            listOf(ViewIds.tvRemainMoney, ViewIds.tvStoreMoney, ViewIds.tvDistributeMoney).map { text(income, it) })
        assertEquals(listOf("悦颜美容·朝阳店", "悦颜美容·海淀店", "悦颜美容·西城店"),
            listOf(ViewIds.tvStore0, ViewIds.tvStore1, ViewIds.tvStore2).map { text(income, it) })
        // the distribution income screen lists what stats/onlinesalerank answers, as its code asks
        val distribute = from(income, ViewIds.llDistributeIncome) as DistributeIncomeActivity
        // Four rows are expected: two with amounts and two with +0, each shown with a leading plus
        // sign.
        assertEquals(listOf("+381600", "+66200", "+0", "+0"), list(distribute, ViewIds.rvDistributeIncome, ViewIds.tvMoney, 4))
    }

    @Test
    fun onlineIncomeRankReloadsWithThePickedMonth() {
        val rank = from(storeIncome(), ViewIds.llOnlineIncome) as OnlineIncomeRankActivity
        assertEquals(4, list(rank, ViewIds.rvRank, ViewIds.tvCityStoreName, 4).size)
        // The amount is read from the activity's list field rather than from a view, so it can be
        // checked before the row is laid out.
        assertEquals(381600, firstAmount(rank))
        click(rank, ViewIds.tvDate)
        // Any day of May selects the month, and the label shows only year and month.
        pick(day(2025, 5, 10))
        assertEquals("2025/05", text(rank, ViewIds.tvDate))
        // After the pick the list reloads, so the first amount changes from 381600 to 136000.
        idleUntil { firstAmount(rank) == 136000 }
    }

    /**
     * Reads the activity's private items field by reflection and returns null for an empty list.
     * The cast is unchecked, so a wrong element type fails only when amount is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun firstAmount(rank: OnlineIncomeRankActivity) = (OnlineIncomeRankActivity::class.java.getDeclaredField("items")
        .apply { isAccessible = true }.get(rank) as List<StatsOnlineSaleRankBean.DataBean>).firstOrNull()?.amount

    @Test
    fun aWithdrawalLowersTheBalanceAndShowsInTheWithdrawRecords() {
        val income = storeIncome()
        val withdraw = from(income, ViewIds.tvItemWithDraw) as WithDrawActivity
        // The test waits for both the balance hint and the bank name of the card before it types
        // an amount.
        idleUntil { text(withdraw, ViewIds.tvHintMoney).isNotEmpty() && text(withdraw, ViewIds.tvTitle) == "招商银行" }
        assertEquals("尾号5678  储蓄卡", text(withdraw, ViewIds.tvCardNum))
        assertEquals("可提现金额12680元", text(withdraw, ViewIds.tvHintMoney))
        withdraw.findViewById<EditText>(ViewIds.etMoney).setText("180.5")
        click(withdraw, ViewIds.tvConfirm)
        // 12680 − 180.5 = 12499.5; whole balances such as 12680 are shown without a fractional
        // part.
        idleUntil { text(withdraw, ViewIds.tvHintMoney) == "可提现金额12499.5元" }
        // the records list the new withdrawal first, under today's date of the server
        val records = from(income, ViewIds.tvItemWithDrawRecord) as WithDrawRecordActivity
        // Each row is one date group with its own inner list of withdrawals.
        assertEquals(listOf("2025.06.18", "2025.06.16", "2025.06.10", "2025.05.20"), list(records, ViewIds.rvWithDrawRecord, ViewIds.tvDate, 4))
        // Row 0 was laid out by list() just above; its inner RecyclerView is measured separately
        // by rows().
        val first = records.findViewById<RecyclerView>(ViewIds.rvWithDrawRecord).getChildAt(0).findViewById<RecyclerView>(ViewIds.rvInnerItem)
        assertEquals(listOf("等待审核"), rows(first, ViewIds.tvStatus))
        assertEquals(listOf("180.5"), rows(first, ViewIds.tvMoney))
        // a picked range narrows the records
        click(records, ViewIds.ivChoiceDate)
        pick(day(2025, 6, 1), day(2025, 6, 12))
        // The range 1 to 12 June keeps only the 10 June group; 16 and 18 June fall after it and 20
        // May before it.
        assertEquals(listOf("2025.06.10"), list(records, ViewIds.rvWithDrawRecord, ViewIds.tvDate, 1))
    }

    @Test
    fun aSecondConfirmSendsTheAmountTypedAgain() {
        val withdraw = from(storeIncome(), ViewIds.tvItemWithDraw) as WithDrawActivity
        idleUntil { text(withdraw, ViewIds.tvHintMoney).isNotEmpty() && text(withdraw, ViewIds.tvTitle) == "招商银行" }
        withdraw.findViewById<EditText>(ViewIds.etMoney).setText("100.5")
        click(withdraw, ViewIds.tvConfirm)
        // 12680 − 100.5 = 12579.5.
        idleUntil { text(withdraw, ViewIds.tvHintMoney) == "可提现金额12579.5元" }
        // The field still holds 100.5, so a second confirm sends it again: 12579.5 − 100.5 =
        // 12479.
        click(withdraw, ViewIds.tvConfirm)
        idleUntil { text(withdraw, ViewIds.tvHintMoney) == "可提现金额12479元" }
    }

    @Test
    fun withdrawRefusesAWrongAmountAndFillsInTheWholeBalance() {
        val withdraw = from(storeIncome(), ViewIds.tvItemWithDraw) as WithDrawActivity
        idleUntil { text(withdraw, ViewIds.tvHintMoney).isNotEmpty() && text(withdraw, ViewIds.tvTitle) == "招商银行" }
        // The amount field is still empty here, and that is refused with the same message as zero.
        click(withdraw, ViewIds.tvConfirm)
        assertEquals("价格有误", ShadowToast.getTextOfLatestToast())
        // Both refusals use the same text, so the reset keeps the second assertion from passing on
        // the first toast.
        ShadowToast.reset()
        withdraw.findViewById<EditText>(ViewIds.etMoney).setText("0.00")
        click(withdraw, ViewIds.tvConfirm)
        assertEquals("价格有误", ShadowToast.getTextOfLatestToast())
        // This is one cent above the 12680 balance.
        withdraw.findViewById<EditText>(ViewIds.etMoney).setText("12680.01")
        click(withdraw, ViewIds.tvConfirm)
        assertEquals("提现金额超过可提现金额", ShadowToast.getTextOfLatestToast())
        // The all-withdraw button fills in the whole balance, written without decimals.
        click(withdraw, ViewIds.tvAllWithDraw)
        assertEquals("12680", text(withdraw, ViewIds.etMoney))
        click(withdraw, ViewIds.tvConfirm)
        // Withdrawing the whole balance leaves 0.
        idleUntil { text(withdraw, ViewIds.tvHintMoney) == "可提现金额0元" }
    }

    @Test
    fun withdrawRefusesAShopWithoutABankCard() {
        val withdraw = from(storeIncome("13800000007"), ViewIds.tvItemWithDraw) as WithDrawActivity
        // This phone's shop shows a balance of 0.
        idleUntil { text(withdraw, ViewIds.tvHintMoney) == "可提现金额0元" }
        withdraw.findViewById<EditText>(ViewIds.etMoney).setText("10")
        click(withdraw, ViewIds.tvConfirm)
        // Ten would also exceed the balance of 0, yet the expected toast is the bank card one.
        assertEquals("你的银行卡有误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun collectionRecordsAreGroupedByDayOverThePickedRange() {
        val records = from(storeIncome(), ViewIds.tvItemCollectionRecord) as CollectionRecordActivity
        // The test waits for the first load to show rows so that the picked range replaces an
        // already filled list.
        idleUntil { rows(records.findViewById(ViewIds.rvCollRecord), ViewIds.tvDate).isNotEmpty() }
        click(records, ViewIds.ivChoiceDate)
        pick(day(2025, 6, 15), day(2025, 6, 17))
        // Groups run newest day first, one per day in the range.
        assertEquals(listOf("2025.06.17", "2025.06.16", "2025.06.15"), list(records, ViewIds.rvCollRecord, ViewIds.tvDate, 3))
        // tvNum gives each day's count of payments: 2 on the 17th, 1 on the 16th and 2 on the
        // 15th.
        assertEquals(listOf("2", "1", "2"), rows(records.findViewById(ViewIds.rvCollRecord), ViewIds.tvNum))
        // a range without payments empties the list and shows its start date
        click(records, ViewIds.ivChoiceDate)
        pick(day(2025, 1, 1), day(2025, 1, 31))
        // This label writes dates with dashes, while the group headers use dots.
        idleUntil { text(records, ViewIds.tvCurrDate) == "2025-01-01" }
        assertEquals(0, list(records, ViewIds.rvCollRecord, ViewIds.tvDate, 0).size)
    }

    @Test
    fun bankCardShowsTheShopsBoundCard() {
        val cards = from(storeIncome(), ViewIds.tvItemBank) as BankCardActivity
        // The shop has exactly one bound card.
        assertEquals(listOf("招商银行"), list(cards, ViewIds.rvCardsList, ViewIds.tvBankMame, 1))
    }
}
