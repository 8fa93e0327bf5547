/*
 * Caches one API service object per interface class, created through RetrofitClient on first
 * request.
 */
package com.pelreren.core.net

import java.util.HashMap

/**
 * 功能描述：简化 API Service 创建
 */
open class RequestManager {
    protected var sRequestManager: HashMap<Class<*>, Any?> = HashMap()

    open fun <T> getRequest(clazz: Class<T>, baseUrl: String): T {
        // The key is the class alone, so a later call with another baseUrl returns the first
        // cached instance.
        var request = sRequestManager.get(clazz)
        if (request == null) {
            request = RetrofitClient.createApi(clazz, baseUrl)
            sRequestManager.put(clazz, request)
        }
        return request as T
    }
}
