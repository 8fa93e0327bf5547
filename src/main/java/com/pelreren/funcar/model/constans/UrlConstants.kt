/*
 * Holds the relative request paths for the backend, grouped by prefix into wallet, gas and service
 * endpoints. Each path has no leading slash, scheme or host, so it must be joined to a base
 * address before it is sent. Changing a value changes the endpoint that every caller reaches.
 */
package com.pelreren.funcar.model.constans

/**
 * Two pairs share doc text but not paths. GAS_CREAT_ORDER is under gas/create while GAS_LIST is
 * under gas/list. CREAT_ORDER is under wallet/recharge while CREAT_PROPOSE_ORDER is under
 * wallet/propose. PAYMENT_WECHAT and PAYMENT_ALIPAY here are request paths, while the same names
 * in Constant hold channel names. Logout sits under wallet/auth, not under wallet/user like the
 * other account paths.
 */
object UrlConstants {

    /**收益记录*/
    const val ASSET_RECORD = "api/wallet/base/asset"

    /**服务中心-意见反馈*/
    const val FEED_BACK = "api/wallet/base/opinion"


    /**服务中心-提现记录*/
    const val WITH_DRAW_RECORD = "api/wallet/propose/log"

    /**服务中心-好友视频和充值记录*/
    const val FRIEND_LOGS = "api/wallet/user/inviteList"

    /**服务中心-拼车订单*/
    const val GAS_CREAT_ORDER = "api/gas/create/createOrder"

    /**服务中心-油卡列表*/
    const val GAS_LST_CONFIG = "api/gas/list/lstConfig"

    /**服务中心-拼车订单详情*/
    const val GAS_LST_DETAILS = "api/gas/list/lstDetails"

    /**服务中心-拼车订单*/
    const val GAS_LIST = "api/gas/list/lst"

    /**服务中心-租车详情*/
    const val GAS_DETAILS = "api/gas/create/orderDetail"

    /**服务中心-租车映射*/
    const val GAS_ORDER_LIST = "api/gas/create/orders"

    /**服务中心-获取产品计划列表*/
    const val RECHARGE_CONFIG = "api/wallet/recharge/rechargeConfig"


    /**服务中心-提现或者充值*/
    const val CREAT_ORDER = "api/wallet/recharge/createOrder"

    /**服务中心-提现或者充值*/
    const val CREAT_PROPOSE_ORDER = "api/wallet/propose/create"

    /**上传图片*/
    const val SERVICE_UPLOAD_IMAGE = "api/service/upload/image"

    /*通用-用户协议*/
    const val COMMON_AGREENMENT_INFO = "api/service/config/document/info"

    /*通用-用户热问题*/
    const val SERVICE_HOT_PROBLEM_DETAIL = "api/service/config/document/details"

    /*通用-Banner*/
    const val SERVICE_BANNER = "api/service/config/banner"

    /**服务中心-提现信息修改*/
    const val USER_CHANGE_COMMIT = "api/wallet/info/userChange/common"

    /**服务中心-提现密码修改*/
    const val USER_CHANGE_PWD = "api/wallet/info/userChange/password"

    /**微信支付回调*/
    const val PAYMENT_WECHAT_CALLBACK = "api/service/payment/wechat/callback"

    /**微信支付*/
    const val PAYMENT_WECHAT = "api/service/payment/wechat/commit"

    /**支付宝支付回调*/
    const val PAYMENT_ALIPAY_CALLBACK = "api/service/payment/ali/callback"

    /**支付宝支付*/
    const val PAYMENT_ALIPAY = "api/service/payment/ali/commit"

    /*通用-获取最新版本*/
    const val SERVICE_VERSION_GET = "api/service/config/version/new"

    /**获取验证码*/
    const val SERVICE_VERIFY_CODE_SEND = "api/service/verify/code/send"

    /**校验验证码*/
    const val SERVICE_VERIFY_CODE_CHECK = "api/service/verify/code/check"

    /**手机号是否已经注册*/
    const val USER_IS_USABLE = "api/wallet/user/register/isUsable"

    /**登陆*/
    const val USER_LOGIN_COMMIT = "api/wallet/user/login/commit"

    /**获取用户信息*/
    const val USER_INFO = "api/wallet/user/userInfo"

    /**注册*/
    const val USER_REGISTER_COMMIT = "api/wallet/user/register/commit"

    /**重置*/
    const val USER_RESET_COMMIT = "api/wallet/user/reset/commit"

    /**登出*/
    const val USER_LOGOUT_COMMIT = "api/wallet/auth/logout/commit"

    /**产品配置信息*/
    const val SERVICE_APP_CONFIG = "api/service/app/config"


}
