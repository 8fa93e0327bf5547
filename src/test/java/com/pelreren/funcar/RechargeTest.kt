/*
 * Drives the recharge tab of the main screen under Robolectric against the test backend. Each test
 * logs in, opens the main screen, switches to the second tab and waits until the grid holds its
 * six options. The tests then check the shown credit, the option texts, the single selection and
 * the pay-method radios. They also check that tapping recharge records an order on the backend
 * that comes back unpaid, and that the WeChat entry screens toast their result and finish. Credit
 * only rises when test code marks an order paid, and the already open page must then show the new
 * total.
 */
package com.pelreren.funcar

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.funcar.module.main.MainActivity
import com.pelreren.funcar.wxapi.WXEntryActivity
import com.pelreren.funcar.wxapi.WXPayEntryActivity
import com.tencent.mm.sdk.constants.ConstantsAPI
import com.tencent.mm.sdk.modelbase.BaseResp
import com.tencent.mm.sdk.modelmsg.SendAuth
import com.tencent.mm.sdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.backend.PaymentNotices

/** A phone tall enough for the six options at once. */
@Config(qualifiers = "w411dp-h891dp")
class RechargeTest : AppTest() {

    /** The main screen on the recharge tab, its options loaded. */
    private fun openRecharge(): View {
        loginAs()
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java)).get()
        tabs(main).getTabAt(1)!!.view.performClick()
        // The main screen hosts its four tab fragments in flContent; index 1 is the recharge page,
        // matching the tab tapped above.
        val page = main.supportFragmentManager.fragments.filter { it.id == R.id.flContent }[1].requireView()
        val grid = page.findViewById<RecyclerView>(R.id.recyclerview)
        // Six laid-out children means the options have loaded and all fit on screen; asserting
        // earlier could see an empty grid.
        idleUntil { page.isShown && grid.childCount == 6 }
        return page
    }

    private fun options(page: View) = page.findViewById<RecyclerView>(R.id.recyclerview).children.toList()

    /**
     * An option counts as selected when its amount text is drawn in white; the list follows grid
     * order.
     */
    private fun selected(page: View) = options(page).map {
        it.findViewById<TextView>(R.id.rechargeMoney).currentTextColor == ContextCompat.getColor(app, R.color.white)
    }

    private fun rechargeNow(page: View) = tap(page, app.getString(R.string.recharge_now))

    @Test
    fun showsTheCreditAndTheOptionsAndSelectsOneAtATime() {
        val page = openRecharge()
        assertTrue(visibleTexts(page).contains("300.00"))
        assertEquals(3, (page.findViewById<RecyclerView>(R.id.recyclerview).layoutManager as GridLayoutManager).spanCount)
        // Index 2 is the 200 option, priced at 190 with a 9.5 discount label, while index 0 shows
        // no discount line.
        assertEquals(listOf("50.00", "趣米", "50元"), visibleTexts(options(page)[0]))
        assertEquals(listOf("200.00", "趣米", "190元", "9.5折"), visibleTexts(options(page)[2]))
        // Before any tap the first option is the selected one.
        assertEquals(listOf(true, false, false, false, false, false), selected(page))

        options(page)[4].performClick()
        // Selection is exclusive: tapping index 4 clears index 0.
        idleUntil { selected(page) == listOf(false, false, false, false, true, false) }

        val alipay = page.findViewById<RadioButton>(R.id.alipayRadio)
        val wechat = page.findViewById<RadioButton>(R.id.wechatRadio)
        // Alipay is the default method, and the two radios exclude each other.
        assertTrue(alipay.isChecked)
        wechat.performClick()
        assertTrue(wechat.isChecked)
        assertFalse(alipay.isChecked)
    }

    @Test
    fun rechargeWithEitherMethodEndsUnpaidAndTheCreditStays() {
        val page = openRecharge()
        options(page)[2].performClick()
        rechargeNow(page)
        // Nothing has paid the order here, so the failure toast is expected for both methods.
        awaitToast("支付失败")
        val alipayOrder = backend.rechargeOrders(PHONE).single()
        // Option index 2 is sent as rechargeId 3, with the default pay type.
        assertEquals(3, alipayOrder.get("rechargeId").asInt)
        assertEquals("alipay", alipayOrder.get("payType").asString)

        page.findViewById<RadioButton>(R.id.wechatRadio).performClick()
        rechargeNow(page)
        awaitToast("支付失败")
        val orders = backend.rechargeOrders(PHONE)
        // Sorting keeps the check independent of the order in which the backend lists the orders.
        assertEquals(listOf("alipay", "wechat"), orders.map { it.get("payType").asString }.sorted())
        assertTrue(orders.none { it.get("paid").asBoolean })
        // Unpaid orders leave the credit at 300, both on the backend and on the page.
        assertEquals(300.0, backend.credit(PHONE), 0.0)
        assertTrue(visibleTexts(page).contains("300.00"))
    }

    @Test
    fun rechargeBeforeTheOptionsLoadOrdersNothing() {
        loginAs()
        // Inside offline the grid is asserted empty once the page shows, and a recharge tap must
        // leave the backend without orders.
        offline {
            val main = launch<MainActivity>(Intent(app, MainActivity::class.java)).get()
            tabs(main).getTabAt(1)!!.view.performClick()
            val page = main.supportFragmentManager.fragments.filter { it.id == R.id.flContent }[1].requireView()
            idleUntil { page.isShown }
            assertTrue(options(page).isEmpty())
            rechargeNow(page)
            assertTrue(backend.rechargeOrders(PHONE).isEmpty())
        }
    }

    @Test
    fun paidWeChatAnswerShowsSuccessAndRefreshesTheCredit() {
        val page = openRecharge()
        options(page)[2].performClick()
        page.findViewById<RadioButton>(R.id.wechatRadio).performClick()
        rechargeNow(page)
        // The WeChat order is recorded even though the toast reports failure; the next step pays
        // it.
        awaitToast("支付失败")

        // What WeChat and the server's pay callback would do: only test code pays.
        PaymentNotices.markPaid(backend, backend.rechargeOrders(PHONE).single().get("orderId").asString)
        // PayResp writes its fields into the bundle, which reaches the entry activity as intent
        // extras.
        val answer = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }.toBundle(it) }
        val entry = launch<WXPayEntryActivity>(Intent(app, WXPayEntryActivity::class.java).putExtras(answer)).get()
        assertTrue(entry.isFinishing)
        awaitToast("支付成功")
        // 300 plus the 200 option gives 500.00, shown on the same page without reopening it.
        idleUntil { visibleTexts(page).contains("500.00") }
    }

    @Test
    fun weChatEntryScreensShowTheirResultAndClose() {
        // Each response is written into a bundle with toBundle and passed as extras to a freshly
        // launched entry screen.
        fun entry(resp: BaseResp) = launch<WXEntryActivity>(
            Intent(app, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })).get()

        // A denied login authorisation toasts 授权失败 and finishes.
        assertTrue(entry(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED }).isFinishing)
        assertEquals("授权失败", lastToast())
        // An anonymous response reporting the send-message command type is treated as a share, and
        // the toast is 分享成功.
        val share = object : BaseResp() {
            override fun getType() = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX
        }
        assertTrue(entry(share).isFinishing)
        assertEquals("分享成功", lastToast())

        // With no extras at all, the pay entry still finishes instead of staying open.
        val payEntry = launch<WXPayEntryActivity>(Intent(app, WXPayEntryActivity::class.java)).get()
        assertTrue(payEntry.isFinishing)
    }
}
