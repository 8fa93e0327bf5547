/*
 * Wraps the account endpoints of the wallet service behind callback-style methods. Each public
 * method builds a parameter map or takes a ready request object, wraps it with the endpoint path
 * in a BaseRequestBody, turns that into an OkHttp RequestBody and posts it through the private
 * Retrofit interface Api. The resulting Observable goes through handleResult when the subscriber
 * is typed with the raw BaseResp, or through convert when it is typed with the inner data type,
 * and execute then subscribes it with the given subscriber helper and lifecycle provider. Results
 * reach the caller only through that subscriber, since every method returns Unit. Each path string
 * appears twice, once in the annotation and once in the BaseRequestBody, so a changed endpoint
 * needs both edits.
 */
package com.pelreren.funcar.api

import com.trello.rxlifecycle3.LifecycleProvider
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.convert
import com.pelreren.core.ext.execute
import com.pelreren.core.ext.handleResult
import com.pelreren.core.utils.EncryptUtils
import com.pelreren.funcar.component.data.BaseRequestBody
import com.pelreren.funcar.component.net.PelrerenRequestManager
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.constans.UserInfoType
import com.pelreren.funcar.model.vo.data.ChangeUserData
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.model.vo.requestbody.LoginRequestbody
import com.pelreren.funcar.model.vo.requestbody.RegisterRequestBody
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class UserApi {

    /**
     * Created once per UserApi instance from the private Api interface, and shared by every public
     * method below.
     */
    private val api = PelrerenRequestManager.getRequest(Api::class.java)

    /**
     * The phone number is sent under the key account, not phone.
     */
    fun userIsUsable(phone: String, subscriberHelper: PelrerenRxSubscriberHelper<BaseResp<*>>, lifecycleProvider: LifecycleProvider<*>) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["account"] = phone
        return api.userIsUsable(
            BaseRequestBody(
                params = map,
                url = "api/wallet/user/register/isUsable"
            ).toRequestBody()
        ).handleResult().execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * No params are given, so the type argument Any has to be written out because there is nothing
     * to infer it from.
     */
    fun logout(subscriberHelper: PelrerenRxSubscriberHelper<BaseResp<*>>, lifecycleProvider: LifecycleProvider<*>) {
        return api.logout(
            BaseRequestBody<Any>(
                url = "api/wallet/auth/logout/commit"
            ).toRequestBody()
        ).handleResult().execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * The RegisterRequestBody becomes the params object unchanged, and no hashing happens here,
     * unlike resetCommit and changePwd, which hash the password themselves.
     */
    fun registerCommit(
        requestBody: RegisterRequestBody,
        subscriber: PelrerenRxSubscriberHelper<UserInfoData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        return api.registerCommit(
            BaseRequestBody(
                params = requestBody,
                url = "api/wallet/user/register/commit"
            ).toRequestBody()
        ).convert().execute(subscriber, lifecycleProvider)
    }

    fun loginCommit(
        body: LoginRequestbody,
        subscriber: PelrerenRxSubscriberHelper<UserInfoData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        return api.loginCommit(
            BaseRequestBody(
                params = body,
                url = "api/wallet/user/login/commit"
            ).toRequestBody()
        ).convert().execute(subscriber, lifecycleProvider)
    }

    fun resetCommit(
        account: String,
        password: String,
        code: String,
        subscriber: PelrerenRxSubscriberHelper<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["account"] = account
        // Only the MD5 string from EncryptUtils goes into the map, so the plain password never
        // leaves this method.
        map["password"] = EncryptUtils.encryptMD5ToString(password)
        map["code"] = code
        return api.resetCommit(
            BaseRequestBody(
                params = map,
                url = "api/wallet/user/reset/commit"
            ).toRequestBody()
        ).handleResult().execute(subscriber, lifecycleProvider)
    }

    fun changePwd(
        password: String,
        code: String,
        subscriber: PelrerenRxSubscriberHelper<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Unlike resetCommit, no account key is sent, so the request body does not name the user.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["password"] = EncryptUtils.encryptMD5ToString(password)
        map["code"] = code
        return api.changePwd(
            BaseRequestBody(
                params = map,
                url = "api/wallet/info/userChange/password"
            ).toRequestBody()
        ).handleResult().execute(subscriber, lifecycleProvider)
    }

    fun getUserInfo(subscriber: PelrerenRxSubscriberHelper<UserInfoData>, lifecycleProvider: LifecycleProvider<*>) {
        return api.getUserInfo(
            BaseRequestBody<Any>(url = "api/wallet/user/userInfo").toRequestBody()
        ).convert().execute(subscriber, lifecycleProvider)
    }

    /**
     * The data is sent as-is under values, with no check that its shape fits the chosen type.
     */
    fun changeUserInfo(type: UserInfoType, data: Any, subscriber: PelrerenRxSubscriberHelper<ChangeUserData>, lifecycleProvider: LifecycleProvider<*>) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["values"] = data
        // The type is sent as its string form lowercased, so a value printing as NICK_NAME goes
        // out as nick_name.
        map["type"] = type.toString().toLowerCase()
        return api.changeUserInfo(
            BaseRequestBody(
                params = map,
                url = "api/wallet/info/userChange/common"
            ).toRequestBody()
        ).convert().execute(subscriber, lifecycleProvider)
    }

    /**
     * The Retrofit service declaration. Each method POSTs the prebuilt body to the path in its
     * annotation, and its BaseResp data type matches the subscriber type used by the wrapper
     * above.
     */
    private interface Api {

        @POST("api/wallet/user/register/isUsable")
        fun userIsUsable(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        @POST("api/wallet/auth/logout/commit")
        fun logout(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        @POST("api/wallet/user/register/commit")
        fun registerCommit(@Body requestBody: RequestBody): Observable<BaseResp<UserInfoData>>

        @POST("api/wallet/user/login/commit")
        fun loginCommit(@Body requestBody: RequestBody): Observable<BaseResp<UserInfoData>>

        @POST("api/wallet/user/reset/commit")
        fun resetCommit(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        @POST("api/wallet/info/userChange/password")
        fun changePwd(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        @POST("api/wallet/user/userInfo")
        fun getUserInfo(@Body requestBody: RequestBody): Observable<BaseResp<UserInfoData>>

        @POST("api/wallet/info/userChange/common")
        fun changeUserInfo(@Body requestBody: RequestBody): Observable<BaseResp<ChangeUserData>>
    }
}
