/*
 * Wraps the gas station and gas order endpoints behind methods that each build a request body,
 * call the matching method of a private Retrofit interface and pass the converted result to a
 * PelrerenRxSubscriberHelper. Every public method takes the same path: gather arguments into a
 * string map (or, for the station list, a GasListRequestbody), wrap it in BaseRequestBody with the
 * endpoint path, convert the BaseResp response to its payload and execute it with the caller's
 * lifecycle provider. The class keeps no state besides the interface instance.
 */
package com.pelreren.funcar.api

import com.trello.rxlifecycle3.LifecycleProvider
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.convert
import com.pelreren.core.ext.execute
import com.pelreren.funcar.component.data.BaseRequestBody
import com.pelreren.funcar.component.net.PelrerenRequestManager
import com.pelreren.funcar.component.net.PelrerenRxSubscriberHelper
import com.pelreren.funcar.model.vo.bean.GasBean
import com.pelreren.funcar.model.vo.bean.GasOrderBean
import com.pelreren.funcar.model.vo.bean.OrderDetailsBean
import com.pelreren.funcar.model.vo.data.GasData
import com.pelreren.funcar.model.vo.data.GasStationData
import com.pelreren.funcar.model.vo.requestbody.GasListRequestbody
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

class GasApi {
    /**
     * Proxy for the private Api interface, obtained from PelrerenRequestManager when each GasApi
     * is constructed.
     */
    private val api = PelrerenRequestManager.getRequest(Api::class.java)

    /**
     * 获取加油站列表
     */
    fun gasList(
        body: GasListRequestbody,
        subscriberHelper: PelrerenRxSubscriberHelper<ArrayList<GasBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // The caller's GasListRequestbody goes straight to BaseRequestBody instead of being copied
        // into a string map like the other calls.
        api.gasList(BaseRequestBody(body, "api/gas/list/lst").toRequestBody())
            .convert()
            .execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * 获取加油站配置
     */
    fun gasConfig(
        gasId: String,
        subscriberHelper: PelrerenRxSubscriberHelper<GasData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // gasConfig and gasStationDetails send the same single gasId field and differ only in
        // endpoint path and payload type (GasData versus GasStationData).
        val map = HashMap<String, String>()
        map["gasId"] = gasId
        api.gasConfig(BaseRequestBody(map, "api/gas/list/lstConfig").toRequestBody())
            .convert()
            .execute(subscriberHelper, lifecycleProvider)
    }

    /**
     * 获取加油站详情
     */
    fun gasStationDetails(
        gasId: String,
        subscriberHelper: PelrerenRxSubscriberHelper<GasStationData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, String>()
        map["gasId"] = gasId
        api.gasStationDetails(BaseRequestBody(map, "api/gas/list/lstDetails").toRequestBody())
            .convert()
            .execute(subscriberHelper, lifecycleProvider)
    }


    /**
     * 创建加油订单
     */
    fun createGasOrder(
        type: String,
        gasId: String,
        gunNos: String,
        oilName: String,
        pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<GasOrderBean>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        // Each argument goes in under a key of the same name; none is checked for being empty
        // before the request is sent.
        val map = HashMap<String, String>()
        map["gasId"] = gasId
        map["type"] = type
        map["gunNos"] = gunNos
        map["oilName"] = oilName
        api.createGasOrder(BaseRequestBody(map, "api/gas/create/createOrder").toRequestBody())
            .convert()
            .execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }


    /**
     * Requests one page of gas orders; page and limit arrive as strings and are sent without any
     * conversion.
     */
    fun getGasOrders(
        page: String,
        limit: String,
        pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<ArrayList<GasOrderBean>>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, String>()
        // The page number travels under the key paging, not page.
        map["paging"] = page
        map["limit"] = limit
        api.gasOrders(BaseRequestBody(map, "api/gas/create/orders").toRequestBody())
            .convert()
            .execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }


    /**
     * Fetches one order's details by its id, delivered to the helper as an OrderDetailsBean.
     */
    fun getGasOrderDetails(
        id: String,
        pelrerenRxSubscriberHelper: PelrerenRxSubscriberHelper<OrderDetailsBean>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val map = HashMap<String, String>()
        map["id"] = id
        api.gasOrderDetails(BaseRequestBody(map, "api/gas/create/orderDetail").toRequestBody())
            .convert()
            .execute(pelrerenRxSubscriberHelper, lifecycleProvider)
    }

    private interface Api {
        @POST("api/gas/list/lst")
        fun gasList(@Body requestBody: RequestBody): Observable<BaseResp<ArrayList<GasBean>>>

        @POST("api/gas/list/lstConfig")
        fun gasConfig(@Body requestBody: RequestBody): Observable<BaseResp<GasData>>

        @POST("api/gas/list/lstDetails")
        fun gasStationDetails(@Body requestBody: RequestBody): Observable<BaseResp<GasStationData>>

        @POST("api/gas/create/createOrder")
        fun createGasOrder(@Body requestBody: RequestBody): Observable<BaseResp<GasOrderBean>>

        /**
         * Same list-in-BaseResp shape as gasList, but holding GasOrderBean items for the paged
         * orders call.
         */
        @POST("api/gas/create/orders")
        fun gasOrders(@Body requestBody: RequestBody): Observable<BaseResp<ArrayList<GasOrderBean>>>

        @POST("api/gas/create/orderDetail")
        fun gasOrderDetails(@Body requestBody: RequestBody): Observable<BaseResp<OrderDetailsBean>>
    }
}
