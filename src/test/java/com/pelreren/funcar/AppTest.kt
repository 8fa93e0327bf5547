package com.pelreren.funcar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pelreren.core.utils.EncryptUtils
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.model.vo.requestbody.LoginRequestbody
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.RxLifecycle
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Base of the app's tests: one backend replacement for the whole run, the app pointed at it, and the
 * app's static state (token, account) cleared before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        const val PHONE = "13800138000"
        const val PASSWORD = "funcar123"

        val backend: BackendServer by lazy {
            BackendServer.start(0).also { System.setProperty("funcar.base.url", it.url()) }
        }
    }

    val app: PelrerenApplication get() = RuntimeEnvironment.getApplication() as PelrerenApplication

    /** A lifecycle that never ends, for calling the app's api classes outside a screen. */
    val lifecycle: LifecycleProvider<Int> = object : LifecycleProvider<Int> {
        private val events = BehaviorSubject.create<Int>()
        override fun lifecycle() = events.hide()
        override fun <T> bindUntilEvent(event: Int) = RxLifecycle.bindUntilEvent<T, Int>(events, event)
        override fun <T> bindToLifecycle() = RxLifecycle.bind<T, Int>(events)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun resetApp() {
        backend.reset()
        TokenManager.clearToken()
        AccountManager.getInstance().setLogoutFlag(false)
        AccountManager::class.java.getDeclaredField("mUserBean").apply { isAccessible = true }
            .set(AccountManager.getInstance(), null)
    }

    /**
     * Closes the screens a test opened, so their view models leave the RxBus (a static singleton)
     * and their requests stop before the next test.
     */
    @After
    fun closeScreens() {
        screens.asReversed().forEach { screen ->
            runCatching { screen.pause() }
            runCatching { screen.stop() }
            runCatching { screen.destroy() }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs}ms" }
            Thread.sleep(20)
        }
    }

    fun grantPermissions(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    fun grantStartPermissions() = grantPermissions(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Logs in through the app's own api, storing what the login screen stores. */
    fun loginAs(phone: String = PHONE, password: String = PASSWORD) {
        var done = false
        val body = LoginRequestbody.Builder().type(1).account(phone).code(null)
            .password(EncryptUtils.encryptMD5ToString(password)).build()
        UserApi().loginCommit(body, object : PelrerenRxSubscriberHelper<UserInfoData>() {
            override fun _onNext(t: UserInfoData) {
                TokenManager.updateToken(t.token)
                AccountManager.getInstance().updateAccount(t.member)
                done = true
            }
        }, lifecycle)
        idleUntil { done }
    }

    /** Starts the activity an intent names, as the system would, and runs it to resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launch(intent: Intent): ActivityController<A> {
        val clazz = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(clazz, intent).setup().also { screens += it }
    }

    /** The activity the given one started last, started in turn. */
    fun <A : Activity> follow(from: Activity): A {
        val next = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        return launch<A>(next).get()
    }

    /** The texts the user can see under a view, in layout order. */
    fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        return emptyList()
    }

    fun visibleTexts(activity: Activity) = visibleTexts(activity.window.decorView)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
