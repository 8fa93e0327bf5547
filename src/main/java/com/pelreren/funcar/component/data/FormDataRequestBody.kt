package com.pelreren.funcar.component.data

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * A file upload as multipart form parts: the time, equip and sign of a BaseRequestBody for the same
 * url, the module the file belongs to, and the file itself.
 */
class FormDataRequestBody(private val url: String, private val file: File, private val moduleName: String) {

    fun toPartList(): ArrayList<MultipartBody.Part> {
        val common = Gson().toJsonTree(BaseRequestBody<Any>(url = url)).asJsonObject
        return arrayListOf(
            MultipartBody.Part.createFormData("time", common["time"].asString),
            MultipartBody.Part.createFormData("equip", common["equip"].toString()),
            MultipartBody.Part.createFormData("sign", common["sign"].asString),
            MultipartBody.Part.createFormData("module", moduleName),
            MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        )
    }
}
