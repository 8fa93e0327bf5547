package com.pelreren.core.data.protocol;

import okhttp3.RequestBody;

/**
 * A request whose payload is sent as "params"; subclasses add the common fields and build the body.
 */
public abstract class BaseReq<T> {
    private T params;

    public BaseReq(T params) {
        this.params = params;
    }

    public abstract RequestBody toRequestBody();
}
