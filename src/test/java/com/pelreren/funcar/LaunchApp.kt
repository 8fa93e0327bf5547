package com.pelreren.funcar

import android.app.Activity
import org.junit.Test

/**
 * The start command (README): starts the backend replacement, launches the app's launcher activity
 * under Robolectric as a user who accepts the permission dialog would, and prints what each screen
 * shows until the app settles on its first screen. Left out of `mvn test`; run it with
 * `mvn -B -q test -Dtest=LaunchApp`.
 */
class LaunchApp : AppTest() {

    @Test
    fun launch() {
        println("backend replacement: ${backend.url()}")
        grantStartPermissions()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = launch<Activity>(intent).get()
        show(screen)
        idleUntil { screen.isFinishing }
        screen = follow(screen)
        show(screen)
    }

    private fun show(screen: Activity) {
        println("== ${screen.javaClass.simpleName}")
        visibleTexts(screen).forEach { println("   $it") }
    }
}
