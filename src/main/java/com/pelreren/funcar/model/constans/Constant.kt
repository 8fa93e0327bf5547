/*
 * Collects shared constants: page and tab identifiers, intent extra keys, scan bus actions,
 * preference and rich-text keys, payment channels and discount markers.
 */
package com.pelreren.funcar.model.constans

object Constant {
    const val POSTER = "poster"
    const val RECHARGE = "recharge"
    const val INVITETEAM = "inviteTeam"
    const val BALANCE = "balance"
    const val CREDIT = "credit"

    const val HOME = "home"
    const val MYBALANCE = "myBalance"
    const val GASORDER = "gasOrder"
    const val LOCK = "thisLog"
    const val MYCREDIT = "myCredit"

    const val DOCUMENT = "document"

    const val PAGE = "page"
    /**
     * An Int value that sits beside the PAGE key, unlike the string keys around it.
     */
    const val LIMIT = 10

    const val EXTRAS_TYPE = "type"
    const val EXTRAS_PHONE = "phone"
    const val EXTRAS_CODE = "code"
    const val EXTRAS_DATA = "data"

    /**
     * Has the same value as BusAction.ACTION_SCAN_SUCCESS, so either constant matches the same
     * event.
     */
    const val BUS_ACTION_SCAN_SUCCESS = "scan_success"
    const val BUS_ACTION_SCAN_ERROR = "scan_error"

    const val TABLE_PREFS = "funcar"
    const val EXT = "ext"

    const val MD5_SALT = "C193ECDB7B759128"

    const val RICHTEXT_AGREEMENT = "agreement"
    const val RICHTEXT_AGREEMENT_PRIVACY = "agreement_privacy"

    /**
     * These are channel names, not the request paths that share these names in UrlConstants.
     */
    const val PAYMENT_WECHAT = "wechat"
    const val PAYMENT_ALIPAY = "alipay"

    /**
     * A three-way value: zero for all, and one and minus one for the two directions.
     */
    const val DISCOUNT_ALL = 0
    const val DISCOUNT_ADD = 1
    const val DISCOUNT_DOWN = -1
}
