/*
 * Keeps the signed-in user in memory. The first time a getter finds nothing cached, it loads the
 * user from AccountSharedPreferences. Public updates are merged into the cached user and written
 * back to storage. Login state depends on both the TokenManager token and the cached nickname.
 * Logout clears the token, the stored data and the cache together.
 */
package com.pelreren.funcar.helper

import com.pelreren.funcar.component.net.TokenManager
import com.pelreren.funcar.model.local.sp.AccountSharedPreferences
import com.pelreren.funcar.model.vo.bean.UserBean

/**
 * 账号管理类
 */
class AccountManager private constructor() {
    private var mUserBean: UserBean? = null

    private var logoutFlag = false

    private fun initAccount(): Boolean {
        // Passes isUpdateLocal false, so data just read from preferences is not written back.
        return updateAccount(AccountSharedPreferences.instance.accountData, false)
    }

    fun updateAccount(userInfo: UserBean?) {
        updateAccount(userInfo, true)
    }

    private fun updateAccount(
        userInfo: UserBean?,
        isUpdateLocal: Boolean
    ): Boolean {
        userInfo ?: return false
        // The first update is kept as given. Later updates go through updateSelf on the current
        // bean, and its result replaces the cache.
        mUserBean = if (mUserBean == null) userInfo else mUserBean!!.updateSelf(userInfo)
        if (isUpdateLocal && mUserBean != null) {
            AccountSharedPreferences.instance.updateAccountData(mUserBean!!)
        }
        return true
    }

    val account: UserBean?
        get() {
            if (mUserBean == null) initAccount()
            // Returns a clone rather than the cached instance, so changes must come back through
            // updateAccount.
            return mUserBean?.clone()
        }

    private val accountName: String?
        get() {
            if (mUserBean == null) initAccount()
            return mUserBean?.nickname
        }

    val isLogin: Boolean
        get() {
            // Both checks must pass: a non-empty token, and a non-null, non-empty nickname from
            // the cached or stored account.
            if (TokenManager.getToken().isEmpty()) {
                return false
            }
            val name = accountName
            return name != null && name.isNotEmpty()
        }

    @JvmName("isLoginNow")
    fun isLogin() = isLogin

    @JvmName("getAccountCopy")
    fun getAccount() = account

    fun setLogoutFlag(logoutFlag: Boolean) {
        this.logoutFlag = logoutFlag
    }

    fun logout() {
        // logoutFlag makes this run at most once until setLogoutFlag(false) resets it. When not
        // logged in, nothing is cleared and the flag stays as it was.
        if (!logoutFlag && isLogin) {
            logoutFlag = true
            clear()
        }
    }

    private fun clear() {
        TokenManager.clearToken()
        AccountSharedPreferences.instance.clearAccountData()
        mUserBean = null
    }

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AccountManager() }

        @JvmName("getManager")
        fun getInstance() = instance
    }
}
