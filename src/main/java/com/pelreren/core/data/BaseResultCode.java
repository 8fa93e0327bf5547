package com.pelreren.core.data;

/**
 * Result codes the server puts in BaseResp.code. App modules add their own in a subclass.
 */
public class BaseResultCode {
    public static final int SUCCESS = 200;
}
