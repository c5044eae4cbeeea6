// Stand-in for the billing library's Purchase (written from the app's calls): what a purchase record offers.
// The billing stand-in has no store, so no purchase is ever made.
package com.android.billingclient.api;

public interface Purchase {
    String getOriginalJson();

    String getSignature();

    String getSku();

    int getPurchaseState();

    String getPurchaseToken();

    boolean isAcknowledged();
}
