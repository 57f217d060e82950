/*
 * Drives the new-case wizard through Robolectric from the case list: it taps an industry tag,
 * types the customer, answers the photo picker, chooses goods and services on a separate choice
 * screen, steps through the pages and reads the result screen. The tests share StoreFormState, a
 * singleton the wizard's screens write into, so freshForm clears it before each test and the
 * assertions read it to see what was stored. Helpers must follow the app's order: pick only after
 * a tap that asked for storage permission, and page only for a fragment the pager will create.
 */
package com.pelvenex.pos.pelvenex.cases

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.res.ViewIds
import com.pelvenex.pos.pelvenex.AppTestBase
import com.pelvenex.pos.pelvenex.storemanage.analysis.CaseAddFragment
import com.pelvenex.pos.pelvenex.storemanage.analysis.GoodsChoiceFragment
import com.pelvenex.pos.pelvenex.storemanage.analysis.ServiceChoiceFragment
import com.pelvenex.pos.pelvenex.storemanage.analysis.ServiceSelectFragment
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseChoiceGoodsServiceActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseResultActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CreateCaseActivity
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The four-step new case with a picked photo, the goods and services it names, and the page that confirms it. */
class CreateCaseTest : AppTestBase() {

    /**
     * Waits until the wizard's fragment manager holds an F whose view exists, then returns that
     * view. ViewPager pages are created lazily, so calling requireView before then would throw.
     * The first F found wins, so a second fragment of the same type would be ignored.
     */
    private inline fun <reified F : Fragment> page(screen: CreateCaseActivity): View {
        idleUntil { screen.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return screen.supportFragmentManager.fragments.first { it is F }.requireView()
    }

    /** The picture the tester hands to the system picker: a file on the device. */
    private fun pictureFile(): File {
        // Writes a 40×40 ARGB bitmap as a PNG at quality 100 under a fixed name in the app's files
        // directory, so each call overwrites the same file.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "skin-before.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The device's part of a pick: grants storage, then answers the picker with [file]. */
    private fun pick(screen: Activity, file: File) {
        // The photo tap must already have requested exactly these two permissions in this order,
        // since the lists are compared element by element.
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        assertEquals(perms.toList(), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // Calls the permission callback directly with request code 0x1000 and both permissions
        // granted. The next step then expects a picker to have been started for a result.
        screen.onRequestPermissionsResult(0x1000, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // Robolectric keeps the activity started for a result. Its intent must be
        // ACTION_OPEN_DOCUMENT, and receiveResult hands back RESULT_OK with the file's URI as the
        // picked document.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** StoreFormState is an object that outlives one test's application: start each test with a fresh form. */
    @Before
    fun freshForm() {
        // Resets the fields these tests read and empties the selection lists. Without this, a
        // category or skus left by an earlier test would leak in, and size checks such as
        // listOf(3, 2) would fail.
        StoreFormState.run { categoryId = ""; beforePhotoUrl = ""; pickedCount = 0; skuList.clear(); serviceList.clear(); goodsList.clear(); selectedGoods.clear() }
    }

    /**
     * Happy path. Tapping the tag at index 1 stores category id "2", and the uploaded photo gets a
     * URL on the server's host. Two goods are chosen from page four. The three tvNext presses then
     * move step to 2, then 3, and finally submit.
     */
    @Test
    fun newCaseWithCategoryPhotoAndGoodsIsSubmittedAndListed() {
        val list = openCaseList()
        click(list, ViewIds.tvCreateCase)
        val screen = opened(list) as CreateCaseActivity
        val step0 = page<CaseAddFragment>(screen)
        val industry = step0.findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry)!!
        // The industry tags load asynchronously, so the test polls until all three exist before
        // tapping one.
        idleUntil { industry.childCount == 3 }
        industry.getChildAt(1).performClick()
        assertEquals("2", StoreFormState.categoryId)
        step0.findViewById<EditText>(ViewIds.etCustomerName)!!.setText("李女士")

        step0.findViewById<View>(ViewIds.sdvBefore)!!.performClick()
        pick(screen, pictureFile())
        // beforePhotoUrl is filled once the upload answers. The prefix is everything in
        // server.baseUrl() before "/api", so this checks that the URL points at the same host and
        // not at the API path.
        idleUntil { StoreFormState.beforePhotoUrl.startsWith(server.baseUrl().substringBefore("/api")) }
        // Once a photo is shown, the add-photo icon becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, step0.findViewById<View>(ViewIds.ivAddBefore)!!.visibility)

        // from the fourth page: pick two goods
        screen.findViewById<ViewPager>(ViewIds.viewPage)!!.currentItem = 3
        // The fourth page's service row opens CaseChoiceGoodsServiceActivity as its own screen,
        // and its goods fragment loads its list asynchronously.
        page<ServiceSelectFragment>(screen).findViewById<View>(ViewIds.llChoiceService)!!.performClick()
        val choice = opened(screen) as CaseChoiceGoodsServiceActivity
        idleUntil { choice.supportFragmentManager.fragments.any { it is GoodsChoiceFragment && it.dataList.isNotEmpty() } }
        val goods = choice.supportFragmentManager.fragments.first { it is GoodsChoiceFragment } as GoodsChoiceFragment
        val rv = goods.requireView().findViewById<RecyclerView>(ViewIds.rvCaseChoice)!!
        // Laying the list out by hand at a tall 1080×20000 creates view holders for its first
        // rows. Without that, findViewHolderForAdapterPosition returns null and the !! throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        for (i in 0..1) rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // The right title button confirms and finishes the choice screen. skuList then holds the
        // first two goods' good_id values, as strings, in tap order.
        click(choice, ViewIds.tvTitleTabLayoutRight)
        assertTrue(choice.isFinishing)
        assertEquals(goods.dataList.take(2).map { it.good_id.toString() }, StoreFormState.skuList)

        // Going back to page index 1 before stepping makes tvNext advance step from there: 2, then
        // 3, and the third press submits and finishes the wizard.
        screen.findViewById<ViewPager>(ViewIds.viewPage)!!.currentItem = 1
        click(screen, ViewIds.tvNext)
        assertEquals(2, screen.step)
        click(screen, ViewIds.tvNext)
        assertEquals(3, screen.step)
        click(screen, ViewIds.tvNext)
        idleUntil { screen.isFinishing }
        // The wizard starts CaseResultActivity as it finishes, and its two texts are compared in
        // one list.
        val result = opened(screen) as CaseResultActivity
        assertEquals(listOf("提交成功", "您的案例已提交，请等待后台审核"),
            listOf(ViewIds.tvPayStatus, ViewIds.tvContent).map { result.findViewById<TextView>(it)!!.text.toString() })
        // Advancing the main looper's clock by 31 seconds lets the result screen's timer fire, so
        // the screen is finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(result.isFinishing)

        // Reopening the list checks that the case count has reached four and checks the first
        // case's category name.
        val again = openCaseList()
        assertEquals(4, again.caseList.size)
        assertEquals("美甲美睫", again.caseList[0].category_name)
    }

    /**
     * Tapping the third industry tag (index 2) loads that category's titles asynchronously.
     * Exactly one title tag is expected, and its tvTagContent text is checked.
     */
    @Test
    fun aPickedCategoryShowsItsTitles() {
        val list = openCaseList()
        click(list, ViewIds.tvCreateCase)
        val step0 = page<CaseAddFragment>(opened(list) as CreateCaseActivity)
        val industry = step0.findViewById<TagFlowLayout>(ViewIds.flowLayoutIndustry)!!
        idleUntil { industry.childCount == 3 }
        industry.getChildAt(2).performClick()
        val titles = step0.findViewById<TagFlowLayout>(ViewIds.flowLayoutTitle)!!
        idleUntil { titles.childCount == 1 }
        assertEquals("发型师", titles.getChildAt(0).findViewById<TextView>(ViewIds.tvTagContent)!!.text.toString())
    }

    /**
     * Lays rv out at 1080×20000 and clicks the first count rows in order. Each of those rows must
     * be bound within that height, or the !! throws.
     */
    private fun tapRows(rv: RecyclerView, count: Int) {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        for (i in 0 until count) rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /**
     * Three goods plus three services go past the limit of five. The last service tap shows the
     * limit toast and leaves that service unchecked, so confirming stores 3 skus and 2 services.
     * Pressing tvNext on page four with no category then shows the industry toast.
     */
    @Test
    fun goodsAndServicesTogetherStopAtFiveAndANewCaseNeedsACategory() {
        val list = openCaseList()
        click(list, ViewIds.tvCreateCase)
        val screen = opened(list) as CreateCaseActivity
        screen.findViewById<ViewPager>(ViewIds.viewPage)!!.currentItem = 3
        page<ServiceSelectFragment>(screen).findViewById<View>(ViewIds.llChoiceService)!!.performClick()
        val choice = opened(screen) as CaseChoiceGoodsServiceActivity
        // Waits for exactly three goods so that tapRows can click all of them.
        idleUntil { choice.supportFragmentManager.fragments.any { it is GoodsChoiceFragment && it.dataList.size == 3 } }
        tapRows((choice.supportFragmentManager.fragments.first { it is GoodsChoiceFragment } as GoodsChoiceFragment).requireView()
            .findViewById(ViewIds.rvCaseChoice)!!, 3)
        // Switching the choice pager to index 1 creates the services fragment. The poll waits
        // until its view exists and its list holds three rows.
        choice.findViewById<ViewPager>(ViewIds.vpCaseChoice)!!.currentItem = 1
        idleUntil { choice.supportFragmentManager.fragments.any { it is ServiceChoiceFragment && it.view != null && it.dataList.size == 3 } }
        val services = choice.supportFragmentManager.fragments.first { it is ServiceChoiceFragment } as ServiceChoiceFragment
        tapRows(services.requireView().findViewById(ViewIds.rvCaseChoice)!!, 3)
        // The latest toast is the limit message. The third service tap raised it, because 3 goods
        // + 2 services already make five.
        assertEquals("商品或服务最多不能超过5个", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true, true, false), services.dataList.map { it.isChecked })
        click(choice, ViewIds.tvTitleTabLayoutRight)
        assertEquals(listOf(3, 2), listOf(StoreFormState.skuList.size, StoreFormState.serviceList.size))

        // no category tag tapped: the stand-in refuses and the wizard stays open
        screen.findViewById<ViewPager>(ViewIds.viewPage)!!.currentItem = 3
        click(screen, ViewIds.tvNext)
        // The industry toast appears only after background work, so the check polls for it rather
        // than reading it once.
        idleUntil { ShadowToast.getTextOfLatestToast() == "请选择案例所属行业" }
        assertTrue(!screen.isFinishing)
    }
}
