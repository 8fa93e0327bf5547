/*
 * Calls SystemApi and UserApi directly, outside any screen, with AppTest's lifecycle that never
 * ends. It runs the main looper until the PelrerenRxSubscriberHelper callbacks arrive. One test
 * checks that a success brings the backend's seeded config to _onNext, and another that a refusal
 * reaches _onError with the server's code and message. A third shows that an unknown token logs
 * the user out and opens the login screen, without calling _onError.
 */
package com.pelreren.funcar

import android.content.Intent
import com.pelreren.core.net.exception.ApiException
import com.pelreren.core.utils.EncryptUtils
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.data.AppConfigData
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.model.vo.requestbody.LoginRequestbody
import com.pelreren.funcar.module.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ApiTest : AppTest() {

    @Test
    fun appConfigDeliversTheSeededConfig() {
        var config: AppConfigData? = null
        SystemApi().appConfig(object : PelrerenRxSubscriberHelper<AppConfigData>() {
            override fun _onNext(t: AppConfigData) {
                config = t
            }
        }, lifecycle)
        idleUntil { config != null }
        // A delta of 0.0 demands the exact value.
        assertEquals(100.0, config!!.setting.core.withdrawMultiple, 0.0)
        // Only the first three gasoline grades are compared.
        assertEquals(listOf("92#", "95#", "98#"), config!!.setting.gas.gasoline.take(3))
    }

    @Test
    fun refusedRequestReachesOnErrorWithTheServersCodeAndMessage() {
        var error: ApiException? = null
        var delivered = false
        // Type 1 with an MD5 of the password builds the same body that loginAs sends.
        val body = LoginRequestbody.Builder().type(1).account(PHONE).code(null)
            .password(EncryptUtils.encryptMD5ToString("wrong-password")).build()
        UserApi().loginCommit(body, object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                delivered = true
            }

            override fun _onError(apiException: ApiException) {
                error = apiException
            }
        }, lifecycle)
        // The wait ends as soon as the error arrives; the next assert then shows that _onNext
        // never ran.
        idleUntil { error != null }
        assertFalse(delivered)
        assertEquals(400, error!!.code)
        assertEquals("账号或密码错误", error!!.message)
    }

    @Test
    fun unknownTokenLogsOutAndOpensLogin() {
        // A real login first gives the logout a stored account to clear; the token is then
        // replaced by one the server does not know.
        loginAs()
        TokenManager.updateToken("expired-token")
        var errorSeen = false
        UserApi().getUserInfo(object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {}
            override fun _onError(apiException: ApiException) {
                errorSeen = true
            }
        }, lifecycle)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        // Unlike peek, this removes the intent from the queue.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // A start from the application context needs FLAG_ACTIVITY_NEW_TASK, since there is no
        // activity task to join.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertFalse(errorSeen)
        assertEquals("", TokenManager.getToken())
        assertNull(AccountManager.getInstance().account)
    }
}
