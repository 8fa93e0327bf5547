// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry here serves: a request
// sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /** The command type (ConstantsAPI.COMMAND_*). */
    public abstract int getType();
}
