package com.pelreren.funcar

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout

import com.pelreren.core.utils.EncryptUtils
import com.pelreren.funcar.api.SystemApi
import com.pelreren.funcar.api.UserApi
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.helper.AccountManager
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.model.vo.data.AppConfigData
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.model.vo.requestbody.LoginRequestbody
import com.pelreren.funcar.module.main.MainActivity
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.RxLifecycle
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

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
        idle()
    }

    /** Runs what is due, with the clock a frame on: data binding writes its views on the next frame. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper, a frame at a time, until the condition holds; requests answer on other threads. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs}ms" }
            Thread.sleep(20)
        }
    }

    /**
     * An image file in the app's cache, in the format its name ends with, with the colour rgb gives
     * each pixel: made with ImageIO, as a Canvas draws nothing into a bitmap on this host.
     */
    fun imageFile(name: String, width: Int, height: Int, rgb: (x: Int, y: Int) -> Int): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, rgb(x, y))
        return File(app.cacheDir, name).also { ImageIO.write(image, name.substringAfterLast('.'), it) }
    }

    /**
     * Runs block and fails if an error reached the main thread's handler of uncaught errors, where
     * on a device it would end the app (RxJava sends an error that no one handles there).
     */
    fun noCrash(block: () -> Unit) {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /**
     * Runs block with the device offline, as the app sees it: its requests are then answered from
     * the cache alone, and fail.
     */
    fun <T> offline(block: () -> T): T {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        try {
            return block()
        } finally {
            shadowOf(manager).setActiveNetworkInfo(network)
        }
    }

    /**
     * Scrolls the list to its end while offline: the next page fails, and the list stays as it was.
     * Then the list is moved back up a little, so that a scroll to its end can load more again.
     */
    fun failedLoadMore(list: RecyclerView) {
        offline {
            val count = list.adapter!!.itemCount
            scrollToEnd(list)
            awaitToast("网络错误(504)")
            assertEquals(count, list.adapter!!.itemCount)
        }
        list.scrollBy(0, -200)
        idle()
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

    /** What the splash screen does: stores the server's config, which other screens read. */
    fun storeConfig() {
        var done = false
        SystemApi().appConfig(object : PelrerenRxSubscriberHelper<AppConfigData>() {
            override fun _onNext(t: AppConfigData) {
                CommonSharedPreferences.getInstance().updateConfigData(t)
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

    /** Every view under root, root first, in layout order. */
    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) root.children.toList().flatMap { allViews(it) } else emptyList()

    /** The first view under root, in layout order, that passes the test. */
    fun find(root: View, test: (View) -> Boolean): View? = allViews(root).firstOrNull(test)

    /** The one shown text view under root that shows the text. */
    fun shownText(root: View, text: String): TextView =
        allViews(root).filterIsInstance<TextView>().singleOrNull { it.isShown && it.text.toString() == text }
            ?: error("'$text' is not shown, or more than once; shown: ${visibleTexts(root)}")

    /** The one shown field under root with the hint. */
    fun field(root: View, hint: String): EditText =
        allViews(root).filterIsInstance<EditText>().singleOrNull { it.isShown && it.hint?.toString() == hint }
            ?: error("no field '$hint', or more than one")

    /** Types the value into the screen's field with the hint, in place of what it held. */
    fun type(activity: Activity, hint: String, value: String) = field(activity.window.decorView, hint).setText(value)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Taps what shows the text, as a finger would: the clickable view around it takes the tap. */
    fun tap(root: View, text: String) {
        var view: View = shownText(root, text)
        while (!view.isClickable) view = view.parent as? View ?: error("'$text' takes no tap")
        view.performClick()
        idle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The main screen's tabs, beside the frame their fragments show in. */
    fun tabs(main: MainActivity): TabLayout =
        (main.findViewById<View>(R.id.flContent).parent as ViewGroup).children.filterIsInstance<TabLayout>().single()

    /** A finger flings the list to its end. */
    fun scrollToEnd(list: RecyclerView) {
        list.scrollBy(0, 100_000)
        idle()
    }

    /**
     * A drag straight down from the top of the layout, as a finger pulls to refresh. Past the
     * trigger the spinner animates into place and tells the layout's listener when its animation
     * ends; view animations advance only as frames are drawn, and the host draws none, so the
     * animation's end is delivered here as the last frame would deliver it.
     */
    fun pullDown(layout: SwipeRefreshLayout) {
        val x = layout.width / 2f
        val start = SystemClock.uptimeMillis()
        var y = 20f
        fun send(action: Int) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN)
        repeat(20) {
            y += 20f
            send(MotionEvent.ACTION_MOVE)
        }
        send(MotionEvent.ACTION_UP)
        assertTrue(layout.isRefreshing)
        val spinner = layout.children.single { it.animation != null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        idle()
    }

    /** The text of the last toast shown, if any. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Waits for a toast with the text, then forgets the toasts shown: the next wait needs a new one. */
    fun awaitToast(text: String) {
        idleUntil { lastToast() == text }
        ShadowToast.reset()
    }
}
