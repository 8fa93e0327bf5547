/*
 * Wraps the server's newest VersionBean under the key version. Its getter returns null when the
 * response has no such key.
 */
package com.pelreren.funcar.model.vo.data;

import com.pelreren.funcar.model.vo.bean.VersionBean;

public class VersionNewData {

    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }
}
