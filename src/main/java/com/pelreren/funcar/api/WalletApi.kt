/*
 * Wraps the wallet endpoints for invite lists, asset and withdrawal records, recharge setup,
 * withdrawal requests and feedback. Every public method collects its arguments into a map or
 * passes null, wraps them with the endpoint path in a BaseRequestBody, converts that to an OkHttp
 * RequestBody and posts it through the private Retrofit interface Api built once per instance.
 * Feedback goes through handleResult so its subscriber sees the whole BaseResp, while every other
 * call goes through convert so the subscriber is typed with the data inside. execute attaches the
 * subscriber helper and ties the request to the given lifecycle provider, and results arrive only
 * through that subscriber. The path appears both in each annotation and in the matching
 * BaseRequestBody, so the two must be kept equal.
 */
package com.pelreren.funcar.api

import com.trello.rxlifecycle3.LifecycleProvider
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.convert
import com.pelreren.core.ext.execute
import com.pelreren.core.ext.handleResult
import com.pelreren.funcar.component.data.BaseRequestBody
import com.pelreren.funcar.component.net.PelrerenRequestManager
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.AssetRecordBean
import com.pelreren.funcar.model.vo.bean.PreOrderBean
import com.pelreren.funcar.model.vo.bean.RechargeBean
import com.pelreren.funcar.model.vo.bean.WithDrawBean
import com.pelreren.funcar.model.vo.data.FriendBalanceData
import com.pelreren.funcar.model.vo.data.UserInfoData
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class WalletApi {
    /**
     * A single proxy obtained when the WalletApi is constructed and reused for every call.
     */
    private val api = PelrerenRequestManager.getRequest(Api::class.java)

    fun getFriendBalanceLogs(
        page: Int,
        pageSize: Int,
        orderByField: String,
        orderBy: String,
        pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<FriendBalanceData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The paging keys here are page and pageSize, unlike getBalanceRecord and
        // getWithDrawRecord, which use paging and limit.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["page"] = page
        map["pageSize"] = pageSize
        map["orderByField"] = orderByField
        map["orderBy"] = orderBy
        return api.getFriendBalanceLogs(
                BaseRequestBody(
                        params = map,
                        url = "api/wallet/user/inviteList"
                ).toRequestBody()
        ).convert().execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    /**
     * The caller's page argument is sent under the key paging, so the server never sees a field
     * called page from this method.
     */
    fun getBalanceRecord(
        page: Int,
        limit: Int,
        type: Int,
        token: String,
        pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<ArrayList<AssetRecordBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["paging"] = page
        map["limit"] = limit
        map["type"] = type
        map["token"] = token
        return api.getAssetRecord(
            BaseRequestBody(
                params = map,
                url = "api/wallet/base/asset"
            ).toRequestBody()
        ).convert().execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    fun getRechargeConfig(pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<ArrayList<RechargeBean>>,
                          lifecycleProvider: LifecycleProvider<*>) {
        // params is set to null explicitly, so the type argument Any must be given because nothing
        // supplies it to inference.
        return api.rechargeConfig(
                BaseRequestBody<Any>(
                        params = null,
                        url = "api/wallet/recharge/rechargeConfig"
                ).toRequestBody()
        ).convert().execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    fun createOrder(patType: String, rechargeId: Int,
                            pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<PreOrderBean>,
                            lifecycleProvider: LifecycleProvider<*>) {
        
        val map: MutableMap<String, Any> = mutableMapOf()
        // The parameter named patType is sent under the key payType, and rechargeId is expected to
        // be one of the configurations from getRechargeConfig.
        map["payType"] = patType
        map["rechargeId"] = rechargeId
        return api.createOrder(
                BaseRequestBody(
                        params = map,
                        url = "api/wallet/recharge/createOrder"
                ).toRequestBody()
        ).convert().execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    /**
     * Builds a withdrawal request whose price is a Double and goes into the map as a number. Note
     * that the subscriber is typed UserInfoData, matching the Api declaration.
     */
    fun createProposeOrder(type: Int, realName: String, price: Double, bankCode: String,
                           bankCity: String, pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<UserInfoData>,
                           lifecycleProvider: LifecycleProvider<*>) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["type"] = type
        map["realName"] = realName
        map["price"] = price
        map["bankCode"] = bankCode
        // bankCity is only sent for type 1
        if (type == 1) {
            // For any other type, for example 2, the map holds only type, realName, price and
            // bankCode, and the bankCity argument is ignored.
            map["bankCity"] = bankCity
        }

        return api.createProposeOrder(
                BaseRequestBody(
                        params = map,
                        url = "api/wallet/propose/create"
                ).toRequestBody()
        ).convert().execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    fun feedBack(
        mobile: String,
        content: String,
        img: ArrayList<String>?,
        pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["mobile"] = mobile
        map["content"] = content
        // A null img leaves the key out entirely instead of sending a null, whereas an empty list
        // is still sent as img.
        if (img != null) {
            map["img"] = img
        }
        return api.feedBack(
            BaseRequestBody(
                params = map,
                url = "api/wallet/base/opinion"
            ).toRequestBody()
        ).handleResult().execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    fun getWithDrawRecord(
        page: Int,
        limit: Int,
        pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<ArrayList<WithDrawBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map: MutableMap<String, Any> = mutableMapOf()
        // The page number goes out as paging, the same convention as getBalanceRecord.
        map["paging"] = page
        map["limit"] = limit
        return api.getWithDrawRecord(
        BaseRequestBody(
            params = map,
            url = "api/wallet/propose/log"
        ).toRequestBody()
        ).convert().execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    /**
     * The Retrofit declarations backing the wrappers above. Each one POSTs the prebuilt body and
     * emits a BaseResp whose data type is what convert or handleResult passes on to the
     * subscriber.
     */
    private interface Api {

        @POST("api/wallet/user/inviteList")
        fun getFriendBalanceLogs(@Body requestBody: RequestBody): Observable<BaseResp<FriendBalanceData>>

        @POST("api/wallet/base/asset")
        fun getAssetRecord(@Body requestBody: RequestBody): Observable<BaseResp<ArrayList<AssetRecordBean>>>

        @POST("api/wallet/recharge/rechargeConfig")
        fun rechargeConfig(@Body requestBody: RequestBody): Observable<BaseResp<ArrayList<RechargeBean>>>

        @POST("api/wallet/recharge/createOrder")
        fun createOrder(@Body requestBody: RequestBody): Observable<BaseResp<PreOrderBean>>

        @POST("api/wallet/base/opinion")
        fun feedBack(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        @POST("api/wallet/propose/create")
        fun createProposeOrder(@Body requestBody: RequestBody): Observable<BaseResp<UserInfoData>>

        @POST("api/wallet/propose/log")
        fun getWithDrawRecord(@Body requestBody: RequestBody): Observable<BaseResp<ArrayList<WithDrawBean>>>
    }
}
