/*
 * Logs each HTTP call that goes through the client as a set of lines. intercept times the call and
 * passes the request, the response and the elapsed milliseconds to buildLog, which picks lines by
 * level. DLog then writes each line as its own log entry.
 */
package com.pelreren.core.net;

import com.pelreren.core.log.DLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its response at the chosen level. Open, so apps can filter what it logs.
 */
public class JHttpLoggingInterceptor implements Interceptor {
    public enum Level {NONE, BASIC, HEADERS, BODY}

    private static final long MAX_BODY = 64 * 1024;
    /**
     * Volatile, so a level set on one thread is seen by calls running on OkHttp's threads. NONE
     * means no timing and no log at all.
     */
    private volatile Level level = Level.NONE;

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE || !isLog(request)) return chain.proceed(request);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // The elapsed time covers the rest of the chain, including the network and any later
        // interceptors.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        DLog.e(buildLog(request, response, tookMs, level));
        return response;
    }

    /**
     * Whether this request is logged; all are by default.
     */
    protected boolean isLog(Request request) {
        return true;
    }

    public static String[] buildLog(Request request, Response response, long tookMs, Level level) throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add("--> " + request.method() + " " + request.url());
        if (level == Level.HEADERS || level == Level.BODY) lines.add(request.headers().toString());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // The request body is copied into a buffer and logged as text up to 64 KiB; a
            // 70000-byte body is logged as "(70000-byte body)".
            lines.add(buffer.size() > MAX_BODY ? "(" + buffer.size() + "-byte body)" : buffer.readUtf8());
        }
        lines.add("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level == Level.HEADERS || level == Level.BODY) lines.add(response.headers().toString());
        // peekBody copies at most MAX_BODY bytes without consuming the body, so the caller can
        // still read the whole response.
        if (level == Level.BODY) lines.add(response.peekBody(MAX_BODY).string());
        return lines.toArray(new String[0]);
    }
}
