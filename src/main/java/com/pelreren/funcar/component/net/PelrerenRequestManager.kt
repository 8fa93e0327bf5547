/*
 * Hands out Retrofit service instances cached per service class in the inherited sRequestManager
 * map, building each on first request through PelrerenRetrofitClient.
 */
package com.pelreren.funcar.component.net

import com.pelreren.core.net.RequestManager

object PelrerenRequestManager : RequestManager() {

    /**
     * 项目的baseUrl地址
     *
     * @param clazz
     * @param <T>
     * @return
    </T> */
    fun <T> getRequest(clazz: Class<T>): T {
        var mRequest: T? = sRequestManager[clazz] as? T
        if (mRequest == null) {
            // The base URL comes from the funcar.base.url system property, falling back to the
            // built-in default when it is unset.
            mRequest = PelrerenRetrofitClient.createApi(clazz, System.getProperty("funcar.base.url", "https://api.service.example/"))
            sRequestManager[clazz] = mRequest as Any
        }
        return mRequest
    }

    /**
     * 传入其他的baseUrl地址
     *
     * @param clazz
     * @param baseUrl
     * @param <T>
     * @return
    </T> */
    override fun <T> getRequest(clazz: Class<T>, baseUrl: String): T {
        // The cache key is the class alone, so a baseUrl only takes effect on the first request
        // for that class.
        var mRequest: T? = sRequestManager[clazz] as? T
        if (mRequest == null) {
            mRequest = PelrerenRetrofitClient.createApi(clazz, baseUrl)
            sRequestManager[clazz] = mRequest as Any
        }
        return mRequest
    }

}
