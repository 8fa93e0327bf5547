/*
 * Keeps the login token in memory, loading it lazily from AccountSharedPreferences and writing
 * every change through to it.
 */
package com.pelreren.funcar.component.net

import com.pelreren.funcar.model.local.sp.AccountSharedPreferences

object TokenManager {

    const val TOKEN = "token"
    private var sToken = ""

    private fun initToken(): String {
        sToken = AccountSharedPreferences.getInstance().token
        return sToken
    }

    fun getToken(): String {
        // An empty string means not loaded, so an empty stored token is read again on every call.
        if (sToken.isEmpty()) {
            sToken = initToken()
        }
        return sToken
    }

    fun updateToken(token: String) {
        sToken = token
        AccountSharedPreferences.getInstance().updateToken(sToken)
    }

    fun clearToken() {
        sToken = ""
        AccountSharedPreferences.getInstance().clearToken()
    }

}
