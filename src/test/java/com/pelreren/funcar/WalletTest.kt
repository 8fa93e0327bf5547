/*
 * Tests the balance and credit record screens, the withdrawal form and the withdrawal records
 * against the test backend. Records and paid recharges are created through the app's own WalletApi
 * with the test's lifecycle; each helper waits until its _onNext has run, and PaymentNotices books
 * the payment. Lists are read as the visible texts of their laid-out rows, so tests scroll to the
 * end before reading the last rows. The balance and credit screens each hold three tab pages,
 * reached through their fragments list. Pages load ten rows at first, and further rows come by
 * load-more.
 */
package com.pelreren.funcar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelreren.funcar.api.WalletApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.PreOrderBean
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.module.common.statues.SimpleStatusActivity
import com.pelreren.funcar.module.me.balance.BalanceActivity
import com.pelreren.funcar.module.me.balance.withdraw.WithDrawActivity
import com.pelreren.funcar.module.me.balance.withdraw.record.WithDrawRecordActivity
import com.pelreren.funcar.module.me.discount.DiscountActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.PaymentNotices

class WalletTest : AppTest() {

    /**
     * Matches a timestamp written as year-month-day hour:minute:second in digits; rows are checked
     * against this pattern, not a fixed value.
     */
    private val time = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")

    /** A withdrawal made elsewhere (another device) through the app's api. */
    private fun withdrawElsewhere(type: Int, account: String, price: Double) {
        var done = false
        // type picks the channel: these tests assert 1 for the bank form and 3 for the Alipay
        // form, and use 2 with a WeChat id.
        WalletApi().createProposeOrder(type, "张三", price, account, "招商银行", object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                done = true
            }
        }, lifecycle)
        // Waits for the answer, so the backend holds the withdrawal before the test reads it.
        idleUntil { done }
    }

    private fun <A : Activity> open(clazz: Class<A>): A = launch<A>(Intent(app, clazz)).get()

    private inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

    /**
     * Reads only the attached children, not the adapter's full count, so rows off screen are
     * missing.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { visibleTexts(list.getChildAt(it)) }

    private fun color(id: Int) = ContextCompat.getColor(app, id)

    /** A finger pulls the one refresh layout under root down. */
    private fun pullToRefresh(root: View) = pullDown(views<SmartRefreshLayout>(root).single())

    /** A recharge order for the option, paid: its credit is booked. */
    private fun paidRecharge(payType: String, rechargeId: Int) {
        var order: String? = null
        // The order id comes back in the pre-order answer; markPaid then books it as paid.
        WalletApi().createOrder(payType, rechargeId, object : PelrerenRxSubscriberHelper<PreOrderBean>() {
            override fun _onNext(t: PreOrderBean) {
                order = t.orderId
            }
        }, lifecycle)
        idleUntil { order != null }
        PaymentNotices.markPaid(backend, order!!)
    }

    @Test
    fun balanceListsRecordsPerTabPagesAndRefreshes() {
        loginAs()
        val balance = open(BalanceActivity::class.java)
        // Balance pages by index: 0 is 全部, 1 is 收入, 2 is 支出.
        val page = { i: Int -> balance.fragments[i].requireView() }
        val list = { i: Int -> views<RecyclerView>(page(i)).single() }
        // All three pages must show rows before the checks.
        idleUntil { (0..2).all { list(it).childCount > 0 } }

        assertEquals("我的余额", balance.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("1234.5", balance.findViewById<TextView>(R.id.balanceTv).text.toString())
        val tabs = balance.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("全部", "收入", "支出"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val first = rows(list(0))[0]
        // The newest record is +12.4 income, drawn in red; its middle text is the timestamp.
        assertEquals(listOf("好友加油返佣", "+12.4"), listOf(first[0], first[2]))
        assertTrue(first[1].matches(time))
        assertEquals(color(R.color.font_red), list(0).getChildAt(0).findViewById<TextView>(R.id.tradeNum).currentTextColor)
        assertEquals(10, list(0).adapter!!.itemCount)
        failedLoadMore(list(0))
        scrollToEnd(list(0))
        // Ten rows at first; after failedLoadMore, reaching the end must still bring the count to
        // 12.
        idleUntil { list(0).adapter!!.itemCount == 12 }
        scrollToEnd(list(0))
        // The last row, read after scrolling down, is the oldest record.
        assertEquals(listOf("邀请奖励", "+20.0"), rows(list(0)).last().let { listOf(it[0], it[2]) })

        tabs.getTabAt(2)!!.view.performClick()
        idle()
        // The spending page holds the two withdrawals, drawn in black.
        assertEquals(listOf(listOf("提现到支付宝", "-200.0"), listOf("提现到银行卡", "-300.0")), rows(list(2)).map { listOf(it[0], it[2]) })
        assertEquals(color(R.color.black), list(2).getChildAt(0).findViewById<TextView>(R.id.tradeNum).currentTextColor)
        // The income page loaded its own ten rows.
        assertEquals(10, list(1).adapter!!.itemCount)

        // Type 3 withdraws 200 to Alipay; after the pull it leads three spending rows, and 1234.5
        // less 200 leaves 1034.5.
        withdrawElsewhere(3, PHONE, 200.0)
        pullToRefresh(page(2))
        idleUntil { list(2).adapter!!.itemCount == 3 }
        assertEquals(listOf("提现到支付宝", "-200.0"), rows(list(2))[0].let { listOf(it[0], it[2]) })
        // the pull also reloads the account, and the header shows its new balance
        idleUntil { balance.findViewById<TextView>(R.id.balanceTv).text.toString() == "1034.5" }
    }

    @Test
    fun creditListsCreditRecordsAndRefreshes() {
        loginAs()
        val credit = open(DiscountActivity::class.java)
        val page = { i: Int -> credit.fragments[i].requireView() }
        val list = { i: Int -> views<RecyclerView>(page(i)).single() }
        idleUntil { (0..2).all { list(it).childCount > 0 } }

        assertEquals("我的趣米", credit.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // The credit is 300; the first of three records is a -79.5 fuel deduction, the income page
        // has the 500 recharge, and the spending page has two rows.
        assertEquals("300", credit.findViewById<TextView>(R.id.discountTv).text.toString())
        assertEquals(listOf("加油抵扣 中石油延安中路加油站 95#", "-79.5"), rows(list(0))[0].let { listOf(it[0], it[2]) })
        assertEquals(3, list(0).adapter!!.itemCount)
        assertEquals(listOf(listOf("充值趣米", "+500.0")), rows(list(1)).map { listOf(it[0], it[2]) })
        assertEquals(2, list(2).adapter!!.itemCount)

        // Paying option 1 by Alipay adds a +50.0 recharge, which the pull shows first of four.
        paidRecharge("alipay", 1)
        pullToRefresh(page(0))
        idleUntil { list(0).adapter!!.itemCount == 4 }
        assertEquals(listOf("充值趣米", "+50.0"), rows(list(0))[0].let { listOf(it[0], it[2]) })

        // a page that fails is asked for again by the next load-more
        repeat(7) { paidRecharge("alipay", 1) }
        // Seven more paid recharges make 11 records, so the refreshed first page holds 10 and the
        // 11th needs load-more; the last row is then the oldest record, the 500 recharge.
        pullToRefresh(page(0))
        idleUntil { list(0).adapter!!.itemCount == 10 }
        failedLoadMore(list(0))
        scrollToEnd(list(0))
        idleUntil { list(0).adapter!!.itemCount == 11 }
        scrollToEnd(list(0))
        assertEquals(listOf("充值趣米", "+500.0"), rows(list(0)).last().let { listOf(it[0], it[2]) })
    }

    @Test
    fun emptyListsShowTheEmptyView() {
        // The second test account, with no records and no withdrawals.
        loginAs("13900139000", "funcar456")
        val balance = open(BalanceActivity::class.java)
        idleUntil { (0..2).all { "暂无数据" in visibleTexts(balance.fragments[it].requireView()) } }

        val credit = open(DiscountActivity::class.java)
        val creditPage = credit.fragments[0].requireView()
        idleUntil { "暂无数据" in visibleTexts(creditPage) }
        // A paid WeChat recharge gives the empty credit page its first row once pulled.
        paidRecharge("wechat", 2)
        pullToRefresh(creditPage)
        idleUntil { "充值趣米" in visibleTexts(creditPage) }
        assertFalse("暂无数据" in visibleTexts(creditPage))

        val records = open(WithDrawRecordActivity::class.java)
        // The withdrawal records screen shows the empty text too.
        idleUntil { "暂无数据" in visibleTexts(records) }
    }

    @Test
    fun withdrawToBankFromTheBalanceScreen() {
        loginAs()
        storeConfig()
        val balance = open(BalanceActivity::class.java)
        idle()
        // The withdraw button is the only ImageView with this content description.
        views<ImageView>(balance.window.decorView).single { it.contentDescription == "提现" }.performClick()
        val withdraw = follow<WithDrawActivity>(balance)
        assertEquals("提现", withdraw.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Alipay is the default channel, with its account fields shown.
        assertEquals("支付宝", withdraw.findViewById<TextView>(R.id.paymentInfo).text.toString())
        assertTrue(withdraw.findViewById<View>(R.id.alipayAccountLayout).isShown)

        (withdraw.findViewById<View>(R.id.paymentInfo).parent as View).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        val channels = sheet.findViewById<RecyclerView>(R.id.bankRecyclerView)
        assertEquals(listOf("银行卡", "支付宝", "微信"), rows(channels).map { it.single() })
        channels.getChildAt(0).performClick()
        idle()
        assertFalse(sheet.isShowing)
        assertEquals("银行卡", withdraw.findViewById<TextView>(R.id.paymentInfo).text.toString())
        // Choosing bank card hides the Alipay and WeChat fields and shows the bank fields.
        assertFalse(withdraw.findViewById<View>(R.id.alipayAccountLayout).isShown)
        assertFalse(withdraw.findViewById<View>(R.id.weChatAccountLayout).isShown)
        val bank = withdraw.findViewById<ViewGroup>(R.id.bankAccountLayout)
        assertTrue(bank.isShown)

        withdraw.findViewById<EditText>(R.id.moneyEdit).setText("300")
        // The bank edits are filled in tree order: card number, bank, name.
        views<EditText>(bank).zip(listOf("6222021234567890", "招商银行", "张三")).forEach { (edit, text) -> edit.setText(text) }
        idle()
        tap(withdraw, "确认提现")
        idleUntil { withdraw.isFinishing }

        val sent = backend.withdrawals(PHONE).single()
        assertEquals(listOf("1", "张三", "6222021234567890", "招商银行", "300.0"),
            listOf("type", "realName", "bankCode", "bankCity", "price").map { sent.get(it).asString })
        // 1234.5 less 300 leaves 934.5 on the backend.
        assertEquals(934.5, backend.balance(PHONE), 0.0)

        val done = follow<SimpleStatusActivity>(withdraw)
        idle()
        // The status screen shows the submitted title and message, and its 完成 button closes it.
        assertEquals(listOf("返回", "提现申请已提交", "提现申请已提交", "提现申请已提交，审核通过后将转入您的收款账户", "完成"), visibleTexts(done))
        click(done, R.id.buttonTv)
        assertTrue(done.isFinishing)

        // Back on the balance screen, the header and the first page pick up the withdrawal as the
        // newest row.
        idleUntil { balance.findViewById<TextView>(R.id.balanceTv).text.toString() == "934.5" }
        val list = views<RecyclerView>(balance.fragments[0].requireView()).single()
        idleUntil { rows(list)[0][0] == "提现到银行卡" }
        assertEquals("-300.0", rows(list)[0][2])
    }

    @Test
    fun withdrawChecksTheFormInOrder() {
        loginAs()
        storeConfig()
        val withdraw = open(WithDrawActivity::class.java)
        val money = withdraw.findViewById<EditText>(R.id.moneyEdit)
        // The Alipay layout's two edits, account then real name, in tree order.
        val (account, name) = views<EditText>(withdraw.findViewById(R.id.alipayAccountLayout))
        val submit = shownText(withdraw.window.decorView, "确认提现")
        val hint = money.hint.toString()
        // The hint states the 100 rule and doubles as the toast for amounts that break it.
        assertTrue(hint.startsWith("请输入100"))

        fun submitWith(amount: String, acc: String, realName: String): String? {
            money.setText(amount)
            account.setText(acc)
            name.setText(realName)
            idle()
            // Each submit must add exactly one toast, so lastToast is that submit's message.
            val shown = ShadowToast.shownToastCount()
            submit.performClick()
            idle()
            assertEquals(shown + 1, ShadowToast.shownToastCount())
            return lastToast()
        }
        // The checks run in order: amount present, amount rule, balance, account, name. 1250
        // exceeds 1234.5 and gets the balance message, while 250 is within the balance but gets
        // the hint.
        assertEquals("请输入提现金额", submitWith("", "", ""))
        assertEquals(hint, submitWith("0", "", ""))
        assertEquals("余额不足", submitWith("1250", "", ""))
        assertEquals(hint, submitWith("250", "", ""))
        assertEquals("请输入支付宝帐号", submitWith("300", "", ""))
        // An account such as zhangsan is refused; one in email form passes on to the name check,
        // where a Latin-letter name is refused as well.
        assertEquals("请输入支付宝帐号", submitWith("300", "zhangsan", ""))
        assertEquals("请输入真实姓名", submitWith("300", "zhang@example.com", ""))
        assertEquals("请输入真实姓名", submitWith("300", "zhang@example.com", "Tom"))
        assertTrue(backend.withdrawals(PHONE).isEmpty())

        money.setText("300")
        name.setText("张三")
        idle()
        submit.performClick()
        // A valid form submits once and the screen finishes; the default channel is sent as type
        // 3.
        idleUntil { withdraw.isFinishing }
        assertEquals("3", backend.withdrawals(PHONE).single().get("type").asString)
    }

    @Test
    fun withdrawShowsFeeAndNetForMultiples() {
        loginAs()
        storeConfig()
        val withdraw = open(WithDrawActivity::class.java)
        val money = withdraw.findViewById<EditText>(R.id.moneyEdit)
        val shown = { visibleTexts(withdraw).single { it.startsWith("实际到账") } }
        assertTrue("可用余额 ¥ 1234.50" in visibleTexts(withdraw))
        // Empty input shows zero fee and zero net at the 0.60% rate.
        assertEquals("实际到账¥ 0,手续费   ¥ 0 （0.60%）", shown())

        money.setText("300")
        idle()
        // 300 at 0.60% costs 1.80, leaving 298.2.
        assertEquals("实际到账¥ 298.2,手续费   ¥ 1.80 （0.60%）", shown())
        money.setText("250")
        idle()
        // 250 is not accepted, so the line falls back to zeros, as it does for empty input.
        assertEquals("实际到账¥ 0,手续费   ¥ 0 （0.60%）", shown())
        money.setText("")
        idle()
        assertEquals("实际到账¥ 0,手续费   ¥ 0 （0.60%）", shown())
    }

    @Test
    fun withdrawAllFillsTheLargestMultipleOfTheBalance() {
        loginAs()
        storeConfig()
        val withdraw = open(WithDrawActivity::class.java)
        tap(withdraw, "全部提现")
        // The balance 1234.5 goes down to 1200, a whole number of hundreds; 0.60% of 1200 is 7.20,
        // leaving 1192.8.
        assertEquals("1200.0", withdraw.findViewById<EditText>(R.id.moneyEdit).text.toString())
        assertTrue("实际到账¥ 1192.8,手续费   ¥ 7.20 （0.60%）" in visibleTexts(withdraw))
    }

    @Test
    fun withdrawRecordsShowChannelStatusAndPage() {
        loginAs()
        storeConfig()
        withdrawElsewhere(1, "6222021234567890", 100.0)
        withdrawElsewhere(2, "wxid1234ab", 100.0)
        repeat(9) { withdrawElsewhere(3, "13812345678", 100.0) }
        // Eleven withdrawals: one to a bank, one to WeChat and nine to Alipay.
        val ids = backend.withdrawals(PHONE).map { it.get("id").asInt }
        // The bank and WeChat rows shown last are meant here, so ids[10] is the bank withdrawal,
        // rejected with a reason, and ids[9] the WeChat one, completed.
        backend.reviewWithdrawal(ids[10], "账户信息有误")
        backend.reviewWithdrawal(ids[9], null)

        val withdraw = open(WithDrawActivity::class.java)
        click(withdraw, R.id.toolbar_right_text)
        val records = follow<WithDrawRecordActivity>(withdraw)
        val list = records.findViewById<RecyclerView>(R.id.withDrawRecyclerView)
        idleUntil { list.childCount > 0 }
        assertEquals("提现记录", records.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val first = rows(list)[0]
        // Index 3 is the timestamp, checked separately; the Alipay account keeps its first three
        // and last four digits, and the row is still under review, in yellow.
        assertEquals(listOf("支付宝", "138****5678", "100", "审核中"), first.filterIndexed { i, _ -> i != 3 })
        assertTrue(first[3].matches(time))
        assertEquals(color(R.color.font_yellow), list.getChildAt(0).findViewById<TextView>(R.id.withDrawStatus).currentTextColor)
        assertEquals(10, list.adapter!!.itemCount)

        failedLoadMore(list)
        scrollToEnd(list)
        idleUntil { list.adapter!!.itemCount == 11 }
        scrollToEnd(list)
        val (wechat, bank) = rows(list).takeLast(2)
        // The WeChat id keeps its first two and last two characters; the bank card shows only its
        // last four digits, with the rejection reason and a light red amount.
        assertEquals(listOf("微信", "wx****ab", "100", "已完成"), wechat.filterIndexed { i, _ -> i != 3 })
        assertEquals(listOf("银行卡", "(7890)", "100", "已拒绝", "拒绝原因：", "账户信息有误"), bank.filterIndexed { i, _ -> i != 3 })
        val bankRow = list.getChildAt(list.childCount - 1)
        assertEquals(color(R.color.font_red_light), bankRow.findViewById<TextView>(R.id.withAmount).currentTextColor)

        // Completing the newest withdrawal must show after a refresh from the top, with only the
        // first ten rows loaded again.
        backend.reviewWithdrawal(ids[0], null)
        // The list is put back at its top before the pull.
        list.scrollToPosition(0)
        idle()
        pullToRefresh(records.window.decorView)
        idleUntil { list.adapter!!.itemCount == 10 && rows(list).isNotEmpty() && rows(list)[0].last() == "已完成" }
    }
}
