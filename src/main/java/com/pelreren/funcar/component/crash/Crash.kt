/*
 * Forwards a caught throwable to the Bugly crash report service.
 */
package com.pelreren.funcar.component.crash

import com.tencent.bugly.crashreport.CrashReport

object Crash {
    fun postCatchedException(catchedThrowable: Throwable) {
        CrashReport.postCatchedException(catchedThrowable)
    }

}
