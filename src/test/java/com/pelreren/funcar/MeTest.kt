/*
 * Drives the me tab and the screens it opens: account display and its reload triggers, the
 * row-to-screen routing, logout, customer service, avatar and nickname changes in settings, and
 * the password change with its code countdown. Each test logs in first and reads results from the
 * UI, the AccountManager, the TokenManager and the backend. renameOnServer changes the nickname
 * only on the server, so a new name appearing on screen shows that the screen itself reloaded. The
 * password test swaps in a TestScheduler for the computation scheduler and resets it in finally,
 * so later tests do not run on a clock nobody advances.
 */
package com.pelreren.funcar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hwangjr.rxbus.RxBus
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.constans.UserInfoType
import com.pelreren.funcar.model.vo.bean.CommonWebBean
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.model.vo.data.ChangeUserData
import com.pelreren.funcar.module.common.web.CommonWebActivity
import com.pelreren.funcar.module.main.MainActivity
import com.pelreren.funcar.module.me.MeFragment
import com.pelreren.funcar.module.me.balance.BalanceActivity
import com.pelreren.funcar.module.me.balance.withdraw.WithDrawActivity
import com.pelreren.funcar.module.me.discount.DiscountActivity
import com.pelreren.funcar.module.me.feedback.FeedBackActivity
import com.pelreren.funcar.module.me.friend.FriendActivity
import com.pelreren.funcar.module.me.invitefriend.InviteFriendActivity
import com.pelreren.funcar.module.me.oilorder.OilOrderActivity
import com.pelreren.funcar.module.me.service.CustomerServiceActivity
import com.pelreren.funcar.module.me.setting.SettingActivity
import com.pelreren.funcar.module.me.setting.nick.ChangeNickNameActivity
import com.pelreren.funcar.module.me.setting.pwd.ChangePwdActivity
import com.pelreren.funcar.module.user.login.LoginActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.hypot

class MeTest : AppTest() {

    // ---- helpers --------------------------------------------------------------------------

    /** The user renames themself elsewhere (another device): only the server knows. */
    private fun renameOnServer(name: String) {
        var done = false
        // Goes through UserApi rather than the UI and waits for _onNext, so the server holds the
        // name before the test continues.
        UserApi().changeUserInfo(UserInfoType.NICKNAME, name, object : PelrerenRxSubscriberHelper<ChangeUserData>() {
            override fun _onNext(t: ChangeUserData) {
                done = true
            }
        }, lifecycle)
        idleUntil { done }
    }

    private fun openMeTab(): Pair<MainActivity, View> {
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java)).get()
        // Selecting tab 3 shows the me page; its root view is returned, which the pull test uses
        // as a SwipeRefreshLayout.
        tabs(main).getTabAt(3)!!.select()
        idle()
        // single() fails if the manager holds no MeFragment or more than one.
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        return main to me.requireView()
    }

    // ---- the me tab ----------------------------------------------------------------------

    @Test
    fun meTabShowsTheAccountAndReloadsOnPullEventsAndShowingAgain() {
        loginAs()
        val (main, me) = openMeTab()
        // Waits for the nickname, the sign that the account has loaded.
        idleUntil { visibleTexts(me).contains("趣车老司机") }
        val texts = visibleTexts(me)
        // level, 趣米, balance, and the income totals of the seeded records (today: 12.40 + 3.60)
        assertTrue(texts.toString(), texts.containsAll(listOf("黄金会员", "300.00", "1234.50", "1106.80", "16.00")))

        // Each trigger gets its own new name, so each wait below proves that trigger alone
        // reloaded.
        renameOnServer("下拉刷新")
        pullDown(me as SwipeRefreshLayout)
        idleUntil { visibleTexts(me).contains("下拉刷新") }
        // The pull must also end the refreshing state.
        assertFalse(me.isRefreshing)

        renameOnServer("资料更新")
        RxBus.get().post("update_user_info", Event.MessageEvent())
        idleUntil { visibleTexts(me).contains("资料更新") }

        renameOnServer("提现成功")
        RxBus.get().post("withdraw_success", Event.MessageEvent())
        idleUntil { visibleTexts(me).contains("提现成功") }

        renameOnServer("再次打开")
        // Leaving for tab 0 and coming back is a reload trigger of its own.
        tabs(main).getTabAt(0)!!.select()
        idle()
        tabs(main).getTabAt(3)!!.select()
        idleUntil { visibleTexts(me).contains("再次打开") }
    }

    @Test
    fun everyMeRowOpensItsScreenAndRechargeSwitchesTab() {
        loginAs()
        storeConfig()
        val (main, me) = openMeTab()
        val rows = listOf(
            "设置" to SettingActivity::class.java, "我的趣米" to DiscountActivity::class.java,
            "我的余额" to BalanceActivity::class.java, "提现" to WithDrawActivity::class.java,
            "加油订单" to OilOrderActivity::class.java, "我的好友" to FriendActivity::class.java,
            "邀请好友" to InviteFriendActivity::class.java, "联系客服" to CustomerServiceActivity::class.java,
            "意见反馈" to FeedBackActivity::class.java, "趣车老司机" to SettingActivity::class.java
        )
        idleUntil { visibleTexts(me).contains("趣车老司机") }
        // nextStartedActivity takes each start off the queue, so each check sees only the start
        // from its own tap; the message names the failing row.
        for ((text, screen) in rows) {
            tap(me, text)
            assertEquals(text, screen.name, shadowOf(main).nextStartedActivity?.component?.className)
        }

        // The guide opens the web screen with the help link rather than a screen of its own.
        tap(me, "新手指南")
        val web = shadowOf(main).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://h5.service.example/#/help", (web.getSerializableExtra("COMMONBEAN") as CommonWebBean).url)

        // Recharge leaves only page 1 of flContent visible.
        tap(me, "充值")
        val fragments = main.supportFragmentManager.fragments.filter { it.id == R.id.flContent }
        assertEquals(listOf(true, false, true, true), fragments.map { it.isHidden })
    }

    @Test
    fun logoutAsksThenClearsTheAccountAndOpensLogin() {
        loginAs()
        val (main, me) = openMeTab()
        tap(me, "退出登录")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(visibleTexts(dialog.window!!.decorView).containsAll(listOf("提示", "确定要退出登录吗？")))
        // Cancelling closes the dialog and keeps the account logged in.
        tap(dialog.window!!.decorView, "取消")
        assertFalse(dialog.isShowing)
        assertTrue(AccountManager.getInstance().isLogin)

        tap(me, "退出登录")
        val again = ShadowDialog.getLatestDialog()
        tap(again.window!!.decorView, "确定")
        // Confirming empties the token, drops the account, finishes the main screen and starts
        // login.
        assertEquals("", TokenManager.getToken())
        assertNull(AccountManager.getInstance().account)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    // ---- customer service ----------------------------------------------------------------

    @Test
    fun customerServiceShowsTheConfigAndDialsTheHotline() {
        loginAs()
        storeConfig()
        val service = launch<CustomerServiceActivity>(Intent(app, CustomerServiceActivity::class.java)).get()
        assertTrue(visibleTexts(service).containsAll(listOf("联系客服", "4008001234", "funcar_kf", "周一至周日 9:00-21:00")))
        // Tapping the number starts a dial intent for it.
        tap(service, "4008001234")
        val dial = shadowOf(service).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:4008001234"), dial.data)
    }

    // ---- settings ------------------------------------------------------------------------

    @Test
    fun settingsAvatarIsPickedCompressedUploadedAndStored() {
        loginAs()
        grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val setting = launch<SettingActivity>(Intent(app, SettingActivity::class.java)).get()
        assertTrue(visibleTexts(setting).containsAll(listOf("设置", "趣车老司机", "138****8000")))

        tap(setting, "头像")
        // The avatar row opens a GET_CONTENT picker for a result.
        val pick = shadowOf(setting).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // a picked file that can't be read is dropped
        noCrash {
            // gone.jpg is never created, so reading it fails and nothing is uploaded.
            shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "gone.jpg"))))
            Thread.sleep(100)
            idle()
        }
        assertTrue(backend.uploads().isEmpty())
        // A 2400 by 1800 image with a disc of radius 700 at its centre on a plain background, far
        // larger than 1280.
        val photo = imageFile("camera_photo.jpg", 2400, 1800) { x, y ->
            if (hypot(x - 1200.0, y - 900.0) <= 700) 0xFFFF00 else 0x1E78C8
        }
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // Waits until the stored account's avatar is an upload path.
        idleUntil { AccountManager.getInstance().account!!.avatar.startsWith("upload/avatar/") }
        val url = AccountManager.getInstance().account!!.avatar
        // The member record on the backend holds the same path.
        assertEquals(url, backend.member(PHONE).get("avatar").asString)
        val sent = backend.upload(url)!!
        assertTrue(sent.size < photo.length())
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(sent, 0, sent.size, bounds)
        // Scaled so the longest side is 1280: 2400 by 1800 becomes 1280 by 960.
        assertEquals(1280, maxOf(bounds.outWidth, bounds.outHeight))
        assertEquals("修改成功", lastToast())
    }

    @Test
    fun changeNicknameCommitsANewNameAndJustClosesOnTheSameName() {
        loginAs()
        val setting = launch<SettingActivity>(Intent(app, SettingActivity::class.java)).get()
        tap(setting, "昵称")
        val nick = follow<ChangeNickNameActivity>(setting)
        val edit = nick.findViewById<EditText>(R.id.nickNameEdit)
        // The current nickname is shown as the hint, and 完成 stays hidden until a name is typed.
        assertEquals("趣车老司机", edit.hint.toString())
        assertFalse(visibleTexts(nick).contains("完成"))

        edit.setText("老司机二号")
        idle()
        // The counter shows 5 of 10 for the five-character name.
        assertTrue(visibleTexts(nick).containsAll(listOf("5/10", "完成")))
        tap(nick, "完成")
        idleUntil { nick.isFinishing }
        assertEquals("老司机二号", backend.member(PHONE).get("nickname").asString)
        assertEquals("老司机二号", AccountManager.getInstance().account!!.nickname)
        // The settings screen shows the new name once the nickname screen has closed.
        assertTrue(visibleTexts(setting).contains("老司机二号"))

        tap(setting, "昵称")
        val same = follow<ChangeNickNameActivity>(setting)
        // Spaces around the current name are ignored, so this counts as the same name.
        same.findViewById<EditText>(R.id.nickNameEdit).setText(" 老司机二号 ")
        idle()
        tap(same, "完成")
        // The screen is finishing right after the tap, with no idle in between.
        assertTrue(same.isFinishing)
    }

    // ---- change password -----------------------------------------------------------------

    @Test
    fun changePasswordSendsACodeCountsDownChangesAndLogsOut() {
        loginAs()
        val scheduler = TestScheduler()
        // Routes computation-scheduler work to the TestScheduler, so the countdown moves only when
        // the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        try {
            val pwd = launch<ChangePwdActivity>(Intent(app, ChangePwdActivity::class.java)).get()
            assertTrue(visibleTexts(pwd).containsAll(listOf("修改密码", "138****8000")))
            tap(pwd, "获取验证码")
            // triggerActions runs the work already due, letting the countdown start at 60s.
            idleUntil { scheduler.triggerActions(); visibleTexts(pwd).contains("60s后重新获取") }
            assertEquals("验证码发送成功", lastToast())
            assertFalse(shownText(pwd.window.decorView, "60s后重新获取").isEnabled)
            scheduler.advanceTimeBy(30, TimeUnit.SECONDS)
            idle()
            assertTrue(visibleTexts(pwd).contains("30s后重新获取"))
            // 30 plus 31 seconds passes the 60-second countdown, so the button is enabled again.
            scheduler.advanceTimeBy(31, TimeUnit.SECONDS)
            idle()
            assertTrue(shownText(pwd.window.decorView, "重新获取").isEnabled)

            // The code is read from the backend, where the code request stored it.
            type(pwd, "请输入验证码", backend.lastCode(PHONE))
            type(pwd, "请输入新密码（7-30位）", "newpass123")
            tap(pwd, "确认修改")
            idleUntil { shadowOf(pwd).peekNextStartedActivity() != null }
            assertEquals("密码修改成功", lastToast())
            assertEquals(LoginActivity::class.java.name, shadowOf(pwd).nextStartedActivity.component!!.className)
            assertTrue(pwd.isFinishing)
            assertEquals("", TokenManager.getToken())
        } finally {
            // Restored in finally so a failing assertion does not leave later tests on the test
            // clock.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        // Logging in with the new password shows the change reached the server.
        loginAs(PHONE, "newpass123")
        assertEquals(PHONE, AccountManager.getInstance().account!!.mobile)
    }

    @Test
    fun changePasswordChecksItsInputAndRefusesAWrongCode() {
        loginAs()
        val pwd = launch<ChangePwdActivity>(Intent(app, ChangePwdActivity::class.java)).get()
        tap(pwd, "确认修改")
        // With no code typed, the code check comes first.
        assertEquals("请输入验证码", lastToast())

        type(pwd, "请输入验证码", "123456")
        // An empty password and the six-character abc123 are both refused.
        for (bad in listOf("", "abc123")) {
            type(pwd, "请输入新密码（7-30位）", bad)
            tap(pwd, "确认修改")
            assertEquals("密码须为7-30位", lastToast())
        }

        tap(pwd, "获取验证码")
        idleUntil { backend.lastCode(PHONE) != null }
        // Picks whichever of two codes differs from the one sent, so the code is wrong.
        type(pwd, "请输入验证码", if (backend.lastCode(PHONE) == "123456") "654321" else "123456")
        type(pwd, "请输入新密码（7-30位）", "newpass123")
        tap(pwd, "确认修改")
        awaitToast("验证码错误")
        assertFalse(pwd.isFinishing)
        assertTrue(AccountManager.getInstance().isLogin)
        // Logging in with the old PASSWORD shows it was left unchanged.
        loginAs(PHONE, PASSWORD)
    }
}
