// Stand-in for the Alipay client (com.alipay.sdk.app.PayTask), which no registry here serves.
// Alipay is a billing service that can't be had here: every payment ends as cancelled by the
// user, so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order described by orderInfo and returns the outcome: "resultStatus" ("9000" paid,
     * "6001" cancelled by the user, ...), "result" and "memo". It blocks: call it off the main
     * thread. Here it always answers "6001".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
