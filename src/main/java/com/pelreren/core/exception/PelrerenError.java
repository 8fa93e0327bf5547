package com.pelreren.core.exception;

/**
 * An error with a numeric code, as the payment classes report it (e.g. -2 "无法初始化支付平台").
 */
public class PelrerenError extends Exception {
    private final int code;

    public PelrerenError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
