/*
 * Groups system endpoints (banners, app config and version, verification codes, push binding,
 * rich-text documents, payments and image upload) behind methods that build a request and forward
 * the result to a caller's subscriber. Each method except the upload packs its arguments into a
 * string map, or passes a null body, wraps that in BaseRequestBody with the endpoint path and
 * calls the matching method on the private Retrofit interface. For calls with a typed payload the
 * subscriber is typed on that payload; for the rest it is typed on BaseResp<*> itself. The image
 * upload instead sends multipart parts built by FormDataRequestBody.
 */
package com.pelreren.funcar.api

import com.trello.rxlifecycle3.LifecycleProvider
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.convert
import com.pelreren.core.ext.execute
import com.pelreren.core.ext.handleResult
import com.pelreren.core.ext.showAtCenter
import com.pelreren.core.helper.AppManager
import com.pelreren.core.pay.PayData
import com.pelreren.core.rx.BaseSubscriber
import com.pelreren.funcar.R
import com.pelreren.funcar.component.data.BaseRequestBody
import com.pelreren.funcar.component.data.FormDataRequestBody
import com.pelreren.funcar.component.net.PelrerenRequestManager
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.BannerBean
import com.pelreren.funcar.model.vo.bean.CommonRichBean
import com.pelreren.funcar.model.vo.bean.RichTextBean
import com.pelreren.funcar.model.vo.data.AppConfigData
import com.pelreren.funcar.model.vo.data.UploadFileData
import com.pelreren.funcar.model.vo.data.UserInfoData
import com.pelreren.funcar.model.vo.data.VersionNewData
import io.reactivex.Observable
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 系统api
 */
class SystemApi {
    /**
     * Retrofit proxy for the private Api interface, built once per SystemApi instance from
     * PelrerenRequestManager.
     */
    private val api = PelrerenRequestManager.getRequest(Api::class.java)

    /**
     * Private, so the public methods below are the only way in. Each method here pairs with one of
     * those, which passes the same path string to BaseRequestBody. Calls typed BaseResp<Any> have no
     * typed payload and are consumed with handleResult() rather than convert().
     */
    private interface Api {

        /**
         * banner 接口
         */
        @POST("api/service/config/banner")
        fun banner(@Body requestBody: RequestBody): Observable<BaseResp<ArrayList<BannerBean>>>

        /**
         * 支付宝
         */
        @POST("api/service/payment/ali/commit")
        fun aliPay(@Body requestBody: RequestBody): Observable<BaseResp<PayData>>

        /**
         * 微信支付
         */
        @POST("api/service/payment/wechat/commit")
        fun wechatPay(@Body requestBody: RequestBody): Observable<BaseResp<PayData>>

        /**
         * 绑定极光推送
         */
        @POST("api/service/jpush/bind")
        fun bindJPush(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        /**
         * app 配置
         */
        @POST("api/service/app/config")
        fun config(@Body requestBody: RequestBody): Observable<BaseResp<AppConfigData>>

        /**
         * 发送验证码
         */
        @POST("api/service/verify/code/send")
        fun sendCode(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        /**
         * 检查验证码
         */
        @POST("api/service/verify/code/check")
        fun checkVerifyCode(@Body requestBody: RequestBody): Observable<BaseResp<Any>>

        /**
         * 获取版本信息
         */
        @POST("api/service/config/version/new")
        fun versionNew(@Body requestBody: RequestBody): Observable<BaseResp<VersionNewData>>

        /**
         * 金额支付提交
         */
        @POST("api/service/payment/amount/commit")
        fun amountCommit(@Body requestBody: RequestBody): Observable<BaseResp<UserInfoData>>

        /**
         * 获取富文本
         */
        @POST("api/service/config/document/details")
        fun getRichText(@Body requestBody: RequestBody): Observable<BaseResp<RichTextBean>>

        /**
         * 阿里支付通知
         */
        @POST("api/service/payment/ali/callback")
        fun alipayCallBack(@Body requestBody: RequestBody): Observable<BaseResp<UserInfoData>>

        /**
         * 微信支付通知
         */
        @POST("api/service/payment/wechat/callback")
        fun wechatCallBack(@Body requestBody: RequestBody): Observable<BaseResp<UserInfoData>>

        /**
         * 获取热点问题
         */
        @POST("api/service/config/document/info")
        fun getHotProblem(@Body requestBody: RequestBody): Observable<BaseResp<ArrayList<CommonRichBean>>>

        /**
         * 上传图片
         */
        @Multipart
        @POST("api/service/upload/image")
        fun uploadImage(@Part params: ArrayList<MultipartBody.Part>): Observable<BaseResp<UploadFileData>>
    }

    /**
     * 获取banner
     */
    fun banner(
        key: String,
        subscriber: PelrerenRxSubscriberHelper<ArrayList<BannerBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The banner key is sent under skey, the same key name that bindJPush and
        // getCommonRichArrayList use.
        val map = HashMap<String, String>()
        map["skey"] = key
        api.banner(BaseRequestBody(map, "api/service/config/banner").toRequestBody())
            .convert()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 支付宝支付
     */
    fun aliPay(
        orderId: String,
        subscriberHelper: PelrerenRxSubscriberHelper<PayData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // aliPay and wechatPay send an identical orderId-only body and both yield PayData; only
        // the endpoint path differs, so the payment channel is chosen solely by which method is
        // called.
        val map = HashMap<String, String>()
        map["orderId"] = orderId
        api.aliPay(BaseRequestBody(map, "api/service/payment/ali/commit").toRequestBody())
            .convert()
            .execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * 微信支付
     */
    fun wechatPay(
        orderId: String,
        subscriberHelper: PelrerenRxSubscriberHelper<PayData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, String>()
        map["orderId"] = orderId
        api.wechatPay(BaseRequestBody(map, "api/service/payment/wechat/commit").toRequestBody())
            .convert()
            .execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * 绑定极光推送
     */
    fun bindJPush(
        skey: String,
        subscriber: PelrerenRxSubscriberHelper<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The value passed in as skey goes under a key of the same name.
        val map = HashMap<String, String>()
        map["skey"] = skey
        // The subscriber is typed BaseResp<*>, so it receives the whole response wrapper rather
        // than an unwrapped payload.
        api.bindJPush(BaseRequestBody(map, "api/service/jpush/bind").toRequestBody())
            .handleResult()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 获取app 配置
     */
    fun appConfig(
        subscriber: PelrerenRxSubscriberHelper<AppConfigData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The explicit <Any> type argument is required because a null body gives Kotlin nothing to
        // infer BaseRequestBody's type parameter from; the request carries no fields of its own
        // beyond what BaseRequestBody adds.
        api.config(BaseRequestBody<Any>(null, "api/service/app/config").toRequestBody())
            .convert()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 发送验证码
     */
    fun senCode(
        mobile: String,
        subscriber: PelrerenRxSubscriberHelper<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The mobile number is sent under the generic key target, the same key checkVertifyCode
        // uses.
        val map = HashMap<String, String>()
        map["target"] = mobile
        api.sendCode(BaseRequestBody(map, "api/service/verify/code/send").toRequestBody())
            .handleResult()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 检查验证码
     */
    fun checkVertifyCode(
        mobile: String,
        code: String,
        subscriber: PelrerenRxSubscriberHelper<BaseResp<*>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Sends the mobile number and the entered code together, using the same target key as
        // senCode.
        val map = HashMap<String, String>()
        map["target"] = mobile
        map["code"] = code
        api.checkVerifyCode(BaseRequestBody(map, "api/service/verify/code/check").toRequestBody())
            .handleResult()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 获取版本信息
     */
    fun versionNew(
        subscriberHelper: PelrerenRxSubscriberHelper<VersionNewData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Like appConfig, this sends a null body and so needs the explicit <Any> type argument.
        api.versionNew(BaseRequestBody<Any>(null, "api/service/config/version/new").toRequestBody())
            .convert()
            .execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * 金额支付提交
     */
    fun amountCommit(
        orderId: String,
        subscriberHelper: PelrerenRxSubscriberHelper<UserInfoData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Commits an order's payment by amount; unlike aliPay and wechatPay the response is
        // UserInfoData rather than PayData.
        val map = HashMap<String, String>()
        map["orderId"] = orderId
        api.amountCommit(BaseRequestBody(map, "api/service/payment/amount/commit").toRequestBody())
            .convert()
            .execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * 获取富文本
     */
    fun getRichText(
        id: String,
        subscriber: PelrerenRxSubscriberHelper<RichTextBean>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The document id goes under id, and the result is a single RichTextBean.
        val map = HashMap<String, String>()
        map["id"] = id
        api.getRichText(BaseRequestBody(map, "api/service/config/document/details").toRequestBody())
            .convert()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 阿里支付通知
     */
    fun alipayCallBack(
        id: String,
        subscriber: PelrerenRxSubscriberHelper<UserInfoData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The parameter is named id but is sent under orderId, the same key the payment commit
        // calls use.
        val map = HashMap<String, String>()
        map["orderId"] = id
        api.alipayCallBack(BaseRequestBody(map, "api/service/payment/ali/callback").toRequestBody())
            .convert()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 微信支付通知
     */
    fun weChatCallBack(
        id: String,
        subscriber: PelrerenRxSubscriberHelper<UserInfoData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Same orderId body as alipayCallBack, posted to the WeChat callback path; both return
        // UserInfoData.
        val map = HashMap<String, String>()
        map["orderId"] = id
        api.wechatCallBack(BaseRequestBody(map, "api/service/payment/wechat/callback").toRequestBody())
            .convert()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 获取热点问题
     */
    fun getCommonRichArrayList(
        key: String,
        subscriber: PelrerenRxSubscriberHelper<ArrayList<CommonRichBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Hot problems are fetched as a list by skey from the document info endpoint, while
        // getRichText fetches one document by id from document details.
        val map = HashMap<String, String>()
        map["skey"] = key
        api.getHotProblem(BaseRequestBody(map, "api/service/config/document/info").toRequestBody())
            .convert()
            .execute(subscriber, lifecycleProvider)
    }

    /**
     * 上传图片
     */
    fun uploadImage(
        filePath: String,
        moduleName: String,
        subscriber: BaseSubscriber<UploadFileData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Unlike FileApi.uploadImage this variant takes no type argument; the rest of the flow
        // matches it.
        val file = File(filePath)
        // The message text comes from the current activity's resources through AppManager.
        if (!file.exists()) showAtCenter(AppManager.instance.currentActivty().getString(R.string.file_not_found))

        // Multipart parts built from the file and module name take the place of the
        // BaseRequestBody used by every other call in this class.
        api.uploadImage(
            FormDataRequestBody(
                "api/service/upload/image",
                file,
                moduleName
            ).toPartList()
        ).convert()
            .execute(subscriber, lifecycleProvider)
    }
}
