/*
 * Checks app start through the launcher intent, which must name SplashActivity. Logged out, the
 * splash loads the config and moves on to login. Logged in, it opens the main screen with four
 * tabs and only the first fragment visible. A refused start permission closes the splash without
 * starting another screen.
 */
package com.pelreren.funcar

import android.Manifest
import android.content.pm.PackageManager
import com.pelreren.funcar.model.local.sp.CommonSharedPreferences
import com.pelreren.funcar.module.main.MainActivity
import com.pelreren.funcar.module.splash.SplashActivity
import com.pelreren.funcar.module.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    private fun launchApp(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher entry must be the splash; every test here starts through it.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return launch<SplashActivity>(intent).get()
    }

    @Test
    fun loggedOutStartLoadsConfigAndOpensLogin() {
        grantStartPermissions()
        val splash = launchApp()
        idleUntil { splash.isFinishing }

        // proposeRadio 0.006 is read from the stored config and compared with a small tolerance,
        // since it is a double.
        assertEquals(0.006, CommonSharedPreferences.getInstance().configData.setting.core.proposeRadio, 1e-9)
        val login = follow<LoginActivity>(splash)
        assertTrue(visibleTexts(login).isNotEmpty())
    }

    @Test
    fun loggedInStartOpensMainWithFourTabs() {
        loginAs()
        grantStartPermissions()
        val splash = launchApp()
        idleUntil { splash.isFinishing }

        val main = follow<MainActivity>(splash)
        val tabs = tabs(main)
        assertEquals(4, tabs.tabCount)
        assertEquals(listOf("加油", "充值", "趣世界", "我的"), (0 until 4).map { visibleTexts(tabs.getTabAt(it)!!.customView!!).first() })
        val fragments = main.supportFragmentManager.fragments.filter { it.id == R.id.flContent }
        assertEquals(4, fragments.size)
        // Only the first tab's fragment is shown; the other three are added but hidden.
        assertEquals(listOf(false, true, true, true), fragments.map { it.isHidden })
    }

    @Test
    fun refusedPermissionClosesTheApp() {
        val splash = launchApp()
        val request = shadowOf(splash).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idleUntil { splash.isFinishing }
        // The permission request is recorded as a started activity with this action, so it is
        // taken off first.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).nextStartedActivity.action)
        // Nothing else was started, so the refusal opened neither login nor main.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
