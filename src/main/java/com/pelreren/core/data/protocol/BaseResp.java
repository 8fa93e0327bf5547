package com.pelreren.core.data.protocol;

import com.pelreren.core.data.BaseResultCode;

/**
 * The server's answer: a result code, its message and the payload.
 */
public class BaseResp<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == BaseResultCode.SUCCESS;
    }
}
