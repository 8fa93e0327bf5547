/*
 * Request body that wraps the given params with a timestamp, device details and a signature, then
 * serializes the whole object to JSON for OkHttp. The timestamp, token and device data are read
 * once at construction, so the signature reflects that moment.
 */
package com.pelreren.funcar.component.data

import com.google.gson.Gson
import com.pelreren.core.PelrerenCore
import com.pelreren.core.data.protocol.BaseReq
import com.pelreren.core.utils.DeviceUtil
import com.pelreren.core.utils.EncryptUtils
import com.pelreren.core.utils.NetWorkUtils
import com.pelreren.funcar.component.net.TokenManager

import okhttp3.MediaType
import okhttp3.RequestBody

class BaseRequestBody<T>(params: T? = null, url: String) : BaseReq<T>(params) {
    private val time: Long
    private val equip: EquipData
    private val sign: String

    override fun toRequestBody(): RequestBody {
        // Gson writes every field, so the private time, equip and sign go out alongside whatever
        // BaseReq holds.
        val content = Gson().toJson(this)
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)
    }

    init {
        time = System.currentTimeMillis()
        equip = EquipData()
        // MD5 of the url, device uuid, current token and timestamp joined in that order, with a
        // fixed key string.
        sign = EncryptUtils.encryptMD5ToString(url + equip.uuid + TokenManager.getToken() + time, "YOUR_SIGN_KEY")
    }


    /**
     * Device snapshot read from the core context on each creation; uuid stays public because the
     * signature reads it.
     */
    class EquipData {
        val uuid: String
        private val appver: String
        private val type: String
        private val os: String
        private val version: String
        private val name: String
        private val alias: String
        private val network: String

        init {
            uuid = DeviceUtil.getIMEI(PelrerenCore.getContext())
            appver = DeviceUtil.getVersionName(PelrerenCore.getContext())
            type = "mobile"
            os = "android"
            version = DeviceUtil.getBuildVersion()
            name = DeviceUtil.getPhoneBrand()
            alias = DeviceUtil.getPhoneModel()
            network = NetWorkUtils.getAPNStr(PelrerenCore.getContext())
        }
    }
}
