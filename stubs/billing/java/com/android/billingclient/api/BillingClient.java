// Stand-in for the Play Billing 4.x client (com.android.billingclient): Play's billing service can't
// be had here. It connects at once, answers the product ids it is asked for, and answers unpaid: no
// purchases, and a billing flow that ends in USER_CANCELED. Only a test's own call to
// holdPurchaseForTest makes it report a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    private static final List<Purchase> heldPurchases = new ArrayList<>();

    /** For tests only: the store then holds a paid purchase of sku, reported by the next billing flow for it and by queryPurchases. */
    public static void holdPurchaseForTest(String sku, String orderId) {
        heldPurchases.add(new Purchase(orderId, sku));
    }

    /** For tests only: back to the default, nothing paid. */
    public static void clearPurchasesForTest() {
        heldPurchases.clear();
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        List<Purchase> paid = new ArrayList<>();
        for (Purchase p : heldPurchases) {
            if (p.getSkus().contains(sku)) paid.add(p);
        }
        main.post(() -> {
            if (paid.isEmpty()) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), paid);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(heldPurchases));
    }

    SkuDetailsResult skuDetailsFor(SkuDetailsParams params) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) list.add(new SkuDetails(sku));
        return new SkuDetailsResult(new BillingResult(BillingResponseCode.OK, ""), list);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
