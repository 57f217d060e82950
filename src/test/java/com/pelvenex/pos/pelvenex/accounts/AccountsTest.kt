/*
 * Exercises staff account management as the MANAGER user against the test server. accounts()
 * reaches the list through the store home grid, and names() waits for an exact row count before
 * reading names. Adding or modifying an account starts a child activity; when that child finishes,
 * the parent under test must be paused and resumed by backTo before it reloads. The tests then
 * check that saved values, including a newly uploaded avatar, are read back by the list, the
 * detail screen and the stored login.
 */
package com.pelvenex.pos.pelvenex.accounts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.order.events.UserStore
import app.personal.ui.HomeStoreFragment
import app.personal.ui.PersonalManageFragment
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity.AccountDetailActivity
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity.AccountManageActivity
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity.AddAccountActivity
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity.ModifyAccountActivity
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The staff account list, an account's detail, adding an account and modifying one. */
class AccountsTest : AppTestBase() {

    /** Logs in, switches to the store home and taps 账号管理, the sixth grid item. */
    private fun accounts(): AccountManageActivity {
        // Logs in as MANAGER, whose account 李娜 the modify test edits.
        val home = loginAndOpenHome(MANAGER)
        fragmentOf<PersonalManageFragment>(home).requireView().findViewById<View>(ViewIds.ivHomePersonalChangeBtn).performClick()
        val grid = fragmentOf<HomeStoreFragment>(home).requireView().findViewById<RecyclerView>(ViewIds.rvHomeStore)
        // The holder stays null until the grid has bound that position, so the test waits before
        // clicking it.
        idleUntil { grid.findViewHolderForAdapterPosition(5) != null }
        grid.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        return opened(home) as AccountManageActivity
    }

    private fun names(list: AccountManageActivity, size: Int): List<String> {
        val rv = list.findViewById<RecyclerView>(ViewIds.rvAccountMan)
        // The wait ends only when the row count equals size exactly, so a list that never reaches
        // that count never returns.
        idleUntil { rowViews(rv).size == size }
        return rowTexts(rv, ViewIds.tvName)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Taps the row named [name] and builds the detail it opens, once loaded. */
    private fun detail(list: AccountManageActivity, name: String): AccountDetailActivity {
        val rv = list.findViewById<RecyclerView>(ViewIds.rvAccountMan)
        // first throws if no row carries this name.
        rowViews(rv).first { it.findViewById<TextView>(ViewIds.tvName).text == name }.performClick()
        val detail = appStarted() as AccountDetailActivity
        idleUntil { text(detail, ViewIds.tvName) == name }
        return detail
    }

    private fun tag(a: Activity, flow: Int, position: Int) {
        val layout = a.findViewById<TagFlowLayout>(flow)
        // Tags are added to the layout later, so the test waits until the child at position
        // exists.
        idleUntil { layout.childCount > position }
        layout.getChildAt(position).performClick()
    }

    /** The screen [a] shows again once the one above it finishes. */
    private fun backTo(a: Activity) = InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(a); callActivityOnResume(a) }

    @Test
    fun accountListOpensAnAccountsDetail() {
        val list = accounts()
        // Account order as the list shows it after loading.
        assertEquals(listOf("张丽", "李娜", "王芳", "赵敏", "孙强"), names(list, 5))
        val detail = detail(list, "王芳")
        assertEquals(listOf("13800000003", "否"), listOf(text(detail, ViewIds.tvPhoneNum), text(detail, ViewIds.tvFinance)))
    }

    @Test
    fun anAddedAccountShowsInTheList() {
        val list = accounts()
        // Waits for the initial five rows, so the later count of six can only come from the
        // reload.
        names(list, 5)
        click(list, ViewIds.tvAddAccount)
        val add = opened(list) as AddAccountActivity
        add.findViewById<EditText>(ViewIds.etName).setText("陈晨")
        add.findViewById<EditText>(ViewIds.etPhoneNum).setText("13800000009")

        // the server requires a password, so the form is refused without one
        click(add, ViewIds.tvConfirm)
        // Name and phone are filled in but the password is blank, so a toast refuses the form and
        // the screen stays open.
        idleUntil { ShadowToast.getTextOfLatestToast() == "请输入密码" }

        add.findViewById<EditText>(ViewIds.etPassword).setText("654321")
        click(add, ViewIds.tvGender)
        // Confirming the gender dialog without a choice of its own gives 女.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvConfirmDialog).performClick()
        assertEquals("女", text(add, ViewIds.tvGender))
        // a technician shows the 工号 row and the industry and title tags
        add.findViewById<SwitchCompat>(ViewIds.btnTechnical).isChecked = true
        // Switching on btnTechnical makes the work number row visible.
        assertEquals(View.VISIBLE, add.findViewById<View>(ViewIds.llWorkNum).visibility)
        add.findViewById<EditText>(ViewIds.etWorkNum).setText("12")
        // Industry tag at index 1 and title tag at index 3.
        tag(add, ViewIds.flowLayoutIndustry, 1)
        tag(add, ViewIds.flowLayoutTitle, 3)
        click(add, ViewIds.tvConfirm)
        idleUntil { add.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())

        // back on the list, it reloads with the new account, which keeps its phone and title
        backTo(list)
        // The new account is the sixth and last row.
        assertEquals("陈晨", names(list, 6)[5])
        val detail = detail(list, "陈晨")
        assertEquals(listOf("13800000009", "女", "是"), listOf(ViewIds.tvPhoneNum, ViewIds.tvGender, ViewIds.tvTechnical).map { text(detail, it) })
        // The work number was typed as "12" and the list row shows it as "工号：NO.12".
        assertEquals("工号：NO.12", rowTexts(list.findViewById(ViewIds.rvAccountMan), ViewIds.tvNum)[5])
        // The title tag chosen at index 3 shows on the row as 美甲师.
        assertEquals("美甲师", rowTexts(list.findViewById(ViewIds.rvAccountMan), ViewIds.tvTag0)[5])
    }

    @Test
    fun aModifiedAccountIsReadBack() {
        // the manager edits her own account
        val detail = detail(accounts().also { names(it, 5) }, "李娜")
        assertEquals("是", text(detail, ViewIds.tvFinance))
        click(detail, ViewIds.tvModifyAccount)
        val modify = appStarted() as ModifyAccountActivity
        // The work number field holds the stored value including its NO. prefix, and the new value
        // is typed in that same form.
        assertEquals("NO.2", (modify.findViewById<EditText>(ViewIds.etWorkNum)).text.toString())
        modify.findViewById<EditText>(ViewIds.etWorkNum).setText("NO.18")
        modify.findViewById<SwitchCompat>(ViewIds.btnFinance).isChecked = false
        // a new avatar from the gallery is uploaded and its address sent with the form
        click(modify, ViewIds.llChangeAvatar)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvChoicePhoto).performClick()
        // Hands the screen a result under request code 0x1000 that grants two permissions. The
        // gallery request that follows is what the test then answers.
        modify.onRequestPermissionsResult(0x1000, arrayOf(), intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // Writes a small 4x4 PNG into the cache so there is a real file to pick and upload.
        val png = File(modify.cacheDir, "face.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Answers the activity the screen started for a result with RESULT_OK and the PNG's file
        // URI.
        shadowOf(modify).receiveResult(shadowOf(modify).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // avatarUrl changes to the uploaded address once the server replies.
        idleUntil { modify.avatarUrl.contains("/img/upload-") }
        val avatar = modify.avatarUrl
        click(modify, ViewIds.tvModifyAccount)
        idleUntil { modify.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // her own avatar is also kept in the stored login
        assertEquals(avatar, UserStore.loginInfo.shop_account_img)

        // the detail reloads when it shows again
        backTo(detail)
        // The cleared finance switch shows as 否 once the detail has reloaded.
        idleUntil { text(detail, ViewIds.tvFinance) == "否" }
        click(detail, ViewIds.tvModifyAccount)
        val again = appStarted() as ModifyAccountActivity
        // A fresh modify screen reads back both the new work number and the uploaded avatar.
        assertEquals(listOf("NO.18", avatar), listOf(again.findViewById<EditText>(ViewIds.etWorkNum).text.toString(), again.avatarUrl))
    }
}
