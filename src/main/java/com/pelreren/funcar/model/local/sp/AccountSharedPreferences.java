/*
 * Keeps the login token as a plain string and the logged-in UserBean as Gson JSON, in the shared
 * preferences file named by Constant.TABLE_PREFS. CommonSharedPreferences uses the same file, so
 * keys must stay distinct. Every call looks the file up again through PelrerenCore.getContext(),
 * so that context must be set before first use. Writes use apply(): memory updates at once and the
 * disk write follows later.
 */
package com.pelreren.funcar.model.local.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelreren.core.PelrerenCore;
import com.pelreren.funcar.model.constans.Constant;
import com.pelreren.funcar.model.vo.bean.UserBean;

/**
 * Stores the login token and the logged-in account (as JSON).
 */
public class AccountSharedPreferences {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ACCOUNT = "account";

    /**
     * Created eagerly when the class loads. getInstance returns this same object.
     */
    public static final AccountSharedPreferences instance = new AccountSharedPreferences();

    public static AccountSharedPreferences getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return PelrerenCore.getContext().getSharedPreferences(Constant.TABLE_PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns "" rather than null when no token is stored or after clearToken.
        return prefs().getString(KEY_TOKEN, "");
    }

    public void updateToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public void clearToken() {
        prefs().edit().remove(KEY_TOKEN).apply();
    }

    public UserBean getAccountData() {
        String json = prefs().getString(KEY_ACCOUNT, null);
        // Returns null when no account was saved or after clearAccountData. Otherwise it builds a
        // new UserBean from the JSON on every call.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public void updateAccountData(UserBean userBean) {
        prefs().edit().putString(KEY_ACCOUNT, new Gson().toJson(userBean)).apply();
    }

    public void clearAccountData() {
        prefs().edit().remove(KEY_ACCOUNT).apply();
    }
}
