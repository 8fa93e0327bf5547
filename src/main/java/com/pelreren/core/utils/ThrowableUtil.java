/*
 * Turns a throwable into text: its message, or its class name when it has none, or its full
 * printed stack trace.
 */
package com.pelreren.core.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtil {
    public static String getMessage(Throwable throwable) {
        String message = throwable.getMessage();
        return message == null ? throwable.getClass().getName() : message;
    }

    public static String getFullStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
