// Stand-in for B4A's BillingClientWrapper (written from the app's calls): a local billing service with no
// store behind it. It connects, and every query answers that nothing was purchased.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import com.android.billingclient.api.Purchase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class BillingClientWrapper {
    private BA ba;
    private String eventName;

    /** Events are raised on ba as eventName + "_connected" / "_purchasesquerycompleted" / "_acknowledgecompleted". */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises _connected(OK result) with the returned sender. */
    public Object ConnectIfNeeded(BA ba) {
        return later(ba, "_connected", new BillingResultWrapper(BillingResultWrapper.OK));
    }

    /** Raises _purchasesquerycompleted(OK result, empty list): there is no store, so nothing was bought. */
    public Object QueryPurchases(BA ba, String type) {
        List purchases = new List();
        purchases.setObject(new ArrayList<Object>());
        return later(ba, "_purchasesquerycompleted", new BillingResultWrapper(BillingResultWrapper.OK), purchases);
    }

    /** Raises _acknowledgecompleted(OK result). */
    public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) {
        return later(ba, "_acknowledgecompleted", new BillingResultWrapper(BillingResultWrapper.OK));
    }

    /**
     * True when the purchase's signature is a valid SHA1withRSA signature of its JSON under the given
     * base64 X.509 public key; false for anything else (including a key that does not decode).
     */
    public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
        try {
            Purchase p = purchase.getObject();
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(key);
            s.update(p.getOriginalJson().getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.decode(p.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    /** Returns a fresh sender and raises the event with it on the main thread afterwards (after Wait For). */
    private Object later(BA target, String suffix, Object... params) {
        final Object sender = new Object();
        final BA b = target != null ? target : ba;
        final String event = eventName + suffix;
        new Handler(Looper.getMainLooper()).post(() -> b.raiseEvent(sender, event, params));
        return sender;
    }

    /** Result of a billing call. */
    public static class BillingResultWrapper {
        static final int OK = 0;
        private final int responseCode;

        BillingResultWrapper(int responseCode) {
            this.responseCode = responseCode;
        }

        public boolean getIsSuccess() {
            return responseCode == OK;
        }
    }

    /** Wraps a com.android.billingclient.api.Purchase. */
    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public Object getSku() {
            return getObject().getSku();
        }

        /** 1 = purchased. */
        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }

        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }
    }
}
