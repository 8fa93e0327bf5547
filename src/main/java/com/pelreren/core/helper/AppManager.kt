/*
 * Keeps a stack of Activity instances for the process so callers can get the most recently added
 * one, finish one or all of them, and end the app. One lazily created instance holds the stack,
 * and its creation is synchronized; Activities enter it only through addActivity.
 */
package com.pelreren.core.helper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.util.Stack

/**
 * 功能描述：Activity管理类
 */
class AppManager private constructor() {
    // 堆栈管理类
    private val activityStack = Stack<Activity>()

    companion object {
        val instance: AppManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppManager()
        }
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 结束指定的Activity并将其移出堆栈
     *
     * @param activity 要结束的Activity
     */
    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    /**
     * 获取当前的Activity（堆栈中最后一个压入的）
     */
    fun currentActivty(): Activity {
        // Throws NoSuchElementException if no Activity has been added or all were cleared.
        return activityStack.lastElement()
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        for (activity: Activity in activityStack) {
            activity.finish()
        }
        // Cleared only after the loop has finished every Activity, not during iteration.
        activityStack.clear()
    }

    /**
     * 退出应用程序
     */
    fun exitApp(context: Context) {
        finishAllActivity()
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(context.packageName)
        // Kills this app's own process; System.exit(0) follows as a second way to stop it.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
