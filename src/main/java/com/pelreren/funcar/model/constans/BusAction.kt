/*
 * Holds the string keys that name event-bus actions, one per event: user or config updates,
 * fragment switches, withdrawals, payments, scans and price changes.
 */
package com.pelreren.funcar.model.constans

object BusAction {

    /**
     * 更新用户信息
     */
    const val ACTION_UPDATE_USER_INFO = "update_user_info"

    /**
     * 更新配置信息
     */
    const val ACTION_UPDATE_CONFIG_INFO = "update_config_info"

    /**
     * 跳转fragment
     */
    const val ACTION_CHANGE_FRAGMENT = "action_change_fragment"

    /**
     * 提现成功
     */
    const val ACTION_WITHDRAW_SUCCESS = "withdraw_success"

    /**
     * 支付成功
     */
    const val ACTION_PAYMENT_SUCCESS = "payment_success"

    /**
     * 扫码成功
     */
    const val ACTION_SCAN_SUCCESS = "scan_success"

    /**
     * 价格更新
     */
    const val ACTION_PRICE_UPDATA = "action_price_updata"
}
