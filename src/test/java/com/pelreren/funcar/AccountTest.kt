/*
 * Drives the login, code-login, registration and password-reset screens under Robolectric against
 * AppTest's backend replacement. Views are found by their shown texts and hints, and the tests
 * check toasts, started activities, the stored token and the account. Each flow first meets a
 * refusal from the server and then succeeds, ending in assertLoggedInAs. The input-check tests
 * show that bad input stops on the device: no screen starts, no code is recorded and no member is
 * created. Holding a lock inside the backend lets one test tap a link before the server has
 * answered.
 */
package com.pelreren.funcar

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.bean.Event
import com.pelreren.funcar.module.common.agreement.CommonRichTextActivity
import com.pelreren.funcar.module.main.MainActivity
import com.pelreren.funcar.module.user.login.LoginActivity
import com.pelreren.funcar.module.user.pwd.ForgetPwdActivity
import com.pelreren.funcar.module.user.reg.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

class AccountTest : AppTest() {

    /** Receives what the login posts for the screens that show the user. */
    class UserInfoListener {
        var updates = 0

        /**
         * Only posts tagged "update_user_info" arrive, and only while the listener is registered
         * with RxBus.
         */
        @Subscribe(tags = [Tag("update_user_info")])
        fun onUpdate(event: Event.MessageEvent) {
            updates++
        }
    }

    /**
     * launch records the controller, so AppTest closes the screen after the test; get() returns
     * the resumed activity.
     */
    private fun openLogin(): LoginActivity = launch<LoginActivity>(Intent(app, LoginActivity::class.java)).get()

    /** Taps the link over the given part of a text view's text. */
    private fun tapLink(activity: Activity, id: Int, part: String) {
        val view = activity.findViewById<TextView>(id)
        val text = view.text as Spanned
        val at = text.indexOf(part)
        // single() fails the test unless exactly one clickable span lies over the part's range, so
        // a missing part or two overlapping links both fail here.
        text.getSpans(at, at + part.length, ClickableSpan::class.java).single().onClick(view)
        // Lets the work the click posted run, such as starting the next activity.
        idle()
    }

    /** The agreement tick box, the view before the agreement text. */
    private fun agreeBox(activity: Activity) = (activity.findViewById<View>(R.id.tv_agree_text).parent as ViewGroup).getChildAt(0)

    /**
     * Peeking leaves the intent queued, so follow can still take it later; the result is null when
     * nothing was started.
     */
    private fun startedClass(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    /** Taps "get code" and waits for the countdown; returns the code the server sent. */
    private fun getCode(activity: Activity, phone: String): String {
        tap(activity, "获取验证码")
        val button = activity.findViewById<TextView>(R.id.tv_get_code)
        // The button's text turning into a seconds count marks the countdown as started, which
        // happens only after the server accepted the request.
        idleUntil { button.text.matches(Regex("\\d+s后重新获取")) }
        assertFalse(button.isEnabled)
        assertEquals("验证码发送成功", lastToast())
        // The !! fails the test if the backend recorded no code for this phone.
        return backend.lastCode(phone)!!
    }

    private fun assertLoggedInAs(phone: String, screen: Activity) {
        // The next screen starts only after the network answer, so this waits before asserting
        // which class it is.
        idleUntil { startedClass(screen) != null }
        assertEquals(MainActivity::class.java.name, startedClass(screen))
        assertTrue(screen.isFinishing)
        assertTrue(TokenManager.getToken().isNotEmpty())
        assertEquals(phone, AccountManager.getInstance().account?.mobile)
    }

    @Test
    fun passwordLoginStoresTheAccountAndOpensMain() {
        val listener = UserInfoListener()
        // Registered before the login so that its post is caught; the finally block unregisters it
        // because RxBus is a static singleton that outlives the test.
        RxBus.get().register(listener)
        try {
            val login = openLogin()
            type(login, "请输入手机号", PHONE)
            type(login, "请输入密码", "wrong-pass")
            tap(login, "登录")
            awaitToast("账号或密码错误")
            // The refused login left no token and no account behind.
            assertEquals("", TokenManager.getToken())
            assertNull(AccountManager.getInstance().account)
            assertNull(startedClass(login))

            type(login, "请输入密码", PASSWORD)
            tap(login, "登录")
            assertLoggedInAs(PHONE, login)
            idleUntil { listener.updates == 1 }
        } finally {
            RxBus.get().unregister(listener)
        }
    }

    @Test
    fun smsLoginSendsACodeAndLogsInWithIt() {
        val login = openLogin()
        tap(login, "验证码登录")
        type(login, "请输入手机号", PHONE)
        val code = getCode(login, PHONE)

        // Chooses a wrong code that cannot equal the real one: 111111 when the server sent 000000,
        // otherwise 000000.
        type(login, "请输入验证码", if (code == "000000") "111111" else "000000")
        tap(login, "登录")
        awaitToast("验证码错误")
        assertNull(startedClass(login))

        type(login, "请输入验证码", code)
        tap(login, "登录")
        assertLoggedInAs(PHONE, login)
    }

    @Test
    fun registerWithRequiredInviteCodeLogsIn() {
        // The backend now asks for an invite code, and storeConfig stores the server config that
        // the register screen reads.
        backend.setCodeMust(true)
        storeConfig()
        val login = openLogin()
        tapLink(login, R.id.tv_no_account, "立即注册")
        val reg = follow<RegisterActivity>(login)

        type(reg, "请输入手机号", PHONE)
        tap(reg, "获取验证码")
        // PHONE is already a member, so the server refuses to send a code and none is recorded.
        awaitToast("该手机号已注册")
        assertNull(backend.lastCode(PHONE))

        val phone = "13700000001"
        type(reg, "请输入手机号", phone)
        type(reg, "请输入验证码", getCode(reg, phone))
        type(reg, "请设置7-30位密码", "newpass1")
        // The register screen's box starts unticked (registerChecksItsInputBeforeSending reaches
        // the agreement toast without a click), so this click ticks it.
        agreeBox(reg).performClick()
        tap(reg, "注册")
        assertEquals("请输入邀请码", lastToast())

        // A code the backend replacement accepts; with it the registration goes through and logs
        // the new member in.
        type(reg, "请输入邀请码", "FC8888")
        tap(reg, "注册")
        assertLoggedInAs(phone, reg)
        assertNotNull(backend.member(phone))
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneLogsIn() {
        val login = openLogin()
        tap(login, "忘记密码？")
        val reset = follow<ForgetPwdActivity>(login)
        assertEquals("忘记密码", reset.findViewById<TextView>(R.id.toolbar_title).text.toString())

        type(reset, "请输入手机号", PHONE)
        type(reset, "请输入验证码", getCode(reset, PHONE))
        type(reset, "请输入7-30位新密码", "brandnew9")
        tap(reset, "确认修改")
        awaitToast("密码修改成功")
        // The reset screen finishes and hands back to the login screen, which is still open, so
        // the next steps type into it.
        assertTrue(reset.isFinishing)

        type(login, "请输入手机号", PHONE)
        type(login, "请输入密码", PASSWORD)
        tap(login, "登录")
        // The old password is now refused.
        awaitToast("账号或密码错误")
        type(login, "请输入密码", "brandnew9")
        tap(login, "登录")
        assertLoggedInAs(PHONE, login)
    }

    /** Runs block while the backend answers nothing, as on a slow network. */
    private fun <T> whileServerBusy(block: () -> T): T {
        // Reflection reaches the backend's private state field; block then runs while this thread
        // holds that object's lock, and its result is returned.
        val state = BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(backend)
        return synchronized(state) { block() }
    }

    /** Taps a screen's agreement link, which opens nothing until the list of documents has arrived. */
    private fun openAgreement(screen: Activity): CommonRichTextActivity {
        idleUntil {
            // Each pass taps again, because a tap made before the list of documents has arrived
            // opens nothing; the loop stops once a screen has started.
            tapLink(screen, R.id.tv_agree_text, "《用户协议与隐私政策》")
            startedClass(screen) != null
        }
        return follow(screen)
    }

    @Test
    fun agreementLinksShowTheDocument() {
        storeConfig()
        val login = openLogin()
        tapLink(login, R.id.tv_no_account, "立即注册")
        // A tap while the server has not answered yet opens nothing.
        val reg = whileServerBusy {
            // The register screen is created while the lock is held, so its request for the
            // documents has no answer yet when the link is tapped.
            follow<RegisterActivity>(login).also {
                tapLink(it, R.id.tv_agree_text, "《用户协议与隐私政策》")
                assertNull(startedClass(it))
            }
        }

        for (page in listOf(openAgreement(reg), openAgreement(login))) {
            val title = page.findViewById<TextView>(R.id.toolbar_title)
            idleUntil { title.text.toString() == "用户服务协议与隐私政策" }
            // The shadow records the HTML last passed to loadDataWithBaseURL, which is where the
            // page's document text ends up.
            val html = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
            assertTrue(html.contains("<p>欢迎使用趣车。注册即表示您同意本协议的全部内容。</p>"))
        }
    }

    @Test
    fun loginChecksItsInputBeforeSending() {
        val login = openLogin()
        tap(login, "登录")
        // The checks run in a fixed order: an empty phone, the phone's format, an empty password,
        // the password's length, then the agreement.
        assertEquals("请输入手机号", lastToast())
        // Ten digits, one short of PHONE, fail the format check.
        type(login, "请输入手机号", "1380013800")
        tap(login, "登录")
        assertEquals("手机号格式不正确", lastToast())

        type(login, "请输入手机号", PHONE)
        tap(login, "登录")
        assertEquals("请输入密码", lastToast())
        type(login, "请输入密码", "short1")
        tap(login, "登录")
        assertEquals("密码须为7-30位，清空后重新输入", lastToast())
        // A password that is too short is also cleared from the field.
        assertEquals("", login.findViewById<EditText>(R.id.et_password).text.toString())
        type(login, "请输入密码", PASSWORD)
        // On the login screen the box starts ticked, so this click unticks it and the login stops
        // at the agreement check.
        agreeBox(login).performClick()
        tap(login, "登录")
        assertEquals("请同意用户协议", lastToast())

        // Switching to code login keeps the typed phone, so the next tap stops at the code check.
        tap(login, "验证码登录")
        tap(login, "登录")
        assertEquals("请输入验证码", lastToast())
        // Five digits are refused; six (123456 in the other tests) pass the format check.
        type(login, "请输入验证码", "12345")
        tap(login, "登录")
        assertEquals("验证码格式不正确", lastToast())
        type(login, "请输入手机号", "")
        tap(login, "获取验证码")
        assertEquals("请输入手机号", lastToast())

        idle()
        assertNull(startedClass(login))
        // Nothing reached the server: no screen started, no code was sent and no token was stored.
        assertNull(backend.lastCode(PHONE))
        assertEquals("", TokenManager.getToken())
    }

    @Test
    fun registerChecksItsInputBeforeSending() {
        storeConfig()
        val reg = launch<RegisterActivity>(Intent(app, RegisterActivity::class.java)).get()
        // With the backend's default settings, the invite field is shown as optional.
        assertNotNull(field(reg.window.decorView, "请输入邀请码（选填）"))
        tap(reg, "获取验证码")
        assertEquals("请输入手机号", lastToast())
        type(reg, "请输入手机号", "1370000")
        tap(reg, "获取验证码")
        assertEquals("手机号格式不正确", lastToast())
        // Registering checks the phone's format first too, before the code and password.
        tap(reg, "注册")
        assertEquals("手机号格式不正确", lastToast())

        val phone = "13700000001"
        type(reg, "请输入手机号", phone)
        tap(reg, "注册")
        assertEquals("请输入验证码", lastToast())
        type(reg, "请输入验证码", "12345")
        tap(reg, "注册")
        assertEquals("验证码格式不正确", lastToast())
        type(reg, "请输入验证码", "123456")
        tap(reg, "注册")
        assertEquals("请输入密码", lastToast())
        // Six characters are refused; the seven-character password below passes, matching the 7-30
        // range in the hint.
        type(reg, "请设置7-30位密码", "abcdef")
        tap(reg, "注册")
        assertEquals("密码须为7-30位", lastToast())
        type(reg, "请设置7-30位密码", "abcdefg")
        tap(reg, "注册")
        assertEquals("请同意用户协议", lastToast())

        idle()
        assertNull(startedClass(reg))
        assertNull(backend.lastCode("1370000"))
        assertNull(backend.member(phone))
    }

    @Test
    fun resetChecksItsInputBeforeSending() {
        val reset = launch<ForgetPwdActivity>(Intent(app, ForgetPwdActivity::class.java)).get()
        tap(reset, "获取验证码")
        assertEquals("请输入手机号", lastToast())
        // Nine digits fail the format check.
        type(reset, "请输入手机号", "138001380")
        tap(reset, "确认修改")
        assertEquals("手机号格式不正确", lastToast())
        type(reset, "请输入手机号", PHONE)
        tap(reset, "确认修改")
        assertEquals("请输入验证码", lastToast())
        type(reset, "请输入验证码", "12345")
        tap(reset, "确认修改")
        assertEquals("验证码格式不正确", lastToast())
        type(reset, "请输入验证码", "123456")
        tap(reset, "确认修改")
        assertEquals("请输入密码", lastToast())
        type(reset, "请输入7-30位新密码", "abcdef")
        tap(reset, "确认修改")
        assertEquals("密码须为7-30位", lastToast())

        idle()
        // The screen stays open because the reset was never sent.
        assertFalse(reset.isFinishing)
        assertNull(backend.lastCode(PHONE))
    }
}
