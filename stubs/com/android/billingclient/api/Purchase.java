// Stand-in for the billing library's Purchase (written from the app's calls): a purchase record read from
// its JSON text, plus the signature of that text.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String json;
    private final String signature;
    private final JSONObject parsed;

    /** json keys: productId, purchaseState (1 = purchased), purchaseToken, acknowledged. */
    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.parsed = new JSONObject(json);
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public int getPurchaseState() {
        return parsed.optInt("purchaseState");
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return parsed.optBoolean("acknowledged");
    }
}
