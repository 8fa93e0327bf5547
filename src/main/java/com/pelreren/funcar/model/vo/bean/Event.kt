/*
 * Groups the event payload classes passed around the app; only PaymentResult extends the open
 * MessageEvent base.
 */
package com.pelreren.funcar.model.vo.bean

object Event {

    open class MessageEvent

    class PaymentResult(val isPaySuccess:Boolean,val code:Int,val message:String):MessageEvent()

    class OilEvent(val oilBean: OilBean)

    //车况页面跳转
    class SwichPageEvent(val postion:Int)

    class ScanResultEvent(val qrcode: String)
}
