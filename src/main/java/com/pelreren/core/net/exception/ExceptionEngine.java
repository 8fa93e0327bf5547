/*
 * Maps any throwable from a request to an ApiException, testing the most specific kinds first. An
 * ApiException passes through unchanged, so server result codes survive, and every other kind
 * keeps the original throwable as its cause.
 */
package com.pelreren.core.net.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into an ApiException. Server result codes (401, 426...) keep their
 * code; HTTP errors keep the HTTP status; local failures get the codes below.
 */
public class ExceptionEngine {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT = 1003;

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ApiException(httpException.code(), "网络错误(" + httpException.code() + ")", e);
        }
        if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "数据解析错误", e);
        }
        // Tested before the IOException branch because SocketTimeoutException is itself an
        // IOException and would otherwise be reported as a network failure.
        if (e instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT, "网络连接超时", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        // Any other throwable keeps its own message, or the generic one when it has none.
        return new ApiException(UNKNOWN, e.getMessage() == null ? "未知错误" : e.getMessage(), e);
    }
}
