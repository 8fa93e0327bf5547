package com.pelreren.funcar.component.data

import com.google.gson.Gson
import com.pelreren.core.utils.EncryptUtils
import com.pelreren.funcar.component.net.TokenManager
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * A file upload as multipart form parts: the same time, equip and sign as BaseRequestBody, the
 * module the file belongs to, and the file itself.
 */
class FormDataRequestBody(private val url: String, private val file: File, private val moduleName: String) {

    fun toPartList(): ArrayList<MultipartBody.Part> {
        val time = System.currentTimeMillis()
        val equip = BaseRequestBody.EquipData()
        val sign = EncryptUtils.encryptMD5ToString(url + equip.uuid + TokenManager.getToken() + time, "YOUR_SIGN_KEY")
        return arrayListOf(
            MultipartBody.Part.createFormData("time", time.toString()),
            MultipartBody.Part.createFormData("equip", Gson().toJson(equip)),
            MultipartBody.Part.createFormData("sign", sign),
            MultipartBody.Part.createFormData("module", moduleName),
            MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        )
    }
}
