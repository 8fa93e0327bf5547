/*
 * Uploads one local image file as a multipart request and hands the typed result to a
 * caller-supplied subscriber. uploadImage wraps the file and module name in a FormDataRequestBody,
 * turns it into a part list for the private Retrofit interface, then runs convert() and execute()
 * so the subscriber, typed on UploadFileData, gets the payload.
 */
package com.pelreren.funcar.api

import com.trello.rxlifecycle3.LifecycleProvider
import com.pelreren.core.data.protocol.BaseResp
import com.pelreren.core.ext.convert
import com.pelreren.core.ext.execute
import com.pelreren.core.ext.showAtCenter
import com.pelreren.core.helper.AppManager
import com.pelreren.core.rx.BaseSubscriber
import com.pelreren.funcar.R
import com.pelreren.funcar.component.data.FormDataRequestBody
import com.pelreren.funcar.component.net.PelrerenRequestManager
import com.pelreren.funcar.model.vo.data.UploadFileData
import io.reactivex.Observable
import java.io.File
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

class FileApi {
    /**
     * Proxy for the private Api interface, obtained from PelrerenRequestManager when each FileApi
     * is constructed.
     */
    private val api = PelrerenRequestManager.getRequest(Api::class.java)
    /**
     * 上传图片
     */
    fun uploadImage(
        filePath: String,
        type: String,
        moduleName: String,
        subscriber: BaseSubscriber<UploadFileData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {
        val file = File(filePath)
        // The message text is read from the current activity's resources through AppManager.
        if (!file.exists()) showAtCenter(AppManager.instance.currentActivty().getString(R.string.file_not_found))

        // The path string given to FormDataRequestBody is the same one declared on
        // Api.uploadImage.
        api.uploadImage(
            FormDataRequestBody(
                "api/service/upload/image",
                file,
                moduleName
            ).toPartList()
        ).convert()
            .execute(subscriber, lifecycleProvider)
    }

    private interface Api {
        /**
         * 上传图片
         */
        @Multipart
        @POST("api/service/upload/image")
        fun uploadImage(@Part params: ArrayList<MultipartBody.Part>): Observable<BaseResp<UploadFileData>>
    }
}
