/*
 * Adds app-specific status codes on top of the shared BaseResultCode set.
 */
package com.pelreren.funcar.component.data

import com.pelreren.core.data.BaseResultCode

class ResultCode : BaseResultCode() {
    companion object {
        //自定义状态码
        const val SUCCESS_CODE_ERROR_TOKEN = 401
        const val SUCCESS_CODE_UPGRADE_FOUCE = 426

    }
}
