// Stand-in for the Paytm SDK's TransactionManager: only what this app calls.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * A payment service that cannot be reached here: no payment is ever taken, so every transaction
 * ends unpaid, reported a moment later on the main thread through onTransactionCancel with the
 * order's fields and STATUS TXN_FAILURE. Only tests may set {@link #paid} (package-private, from
 * a helper of their own in this package) to have it answer TXN_SUCCESS through
 * onTransactionResponse, the fields a paid order's response carries.
 */
public class TransactionManager {
    static boolean paid;
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /** EMI offers are shown on the payment page, which this stand-in has none of. */
    public void setEmiSubventionEnabled(boolean enabled) {
    }

    /** Whether the wallet app may take over the payment; there is none here. */
    public void setAppInvokeEnabled(boolean enabled) {
    }

    public void startTransactionAfterCheckingLoginStatus(Activity activity, String mobile, int requestCode) {
        boolean success = paid;
        Bundle r = new Bundle();
        r.putString("ORDERID", order.orderId);
        r.putString("TXNAMOUNT", order.amount);
        r.putString("STATUS", success ? "TXN_SUCCESS" : "TXN_FAILURE");
        r.putString("RESPCODE", success ? "01" : "141");
        r.putString("RESPMSG", success ? "Txn Success" : "Payment not completed");
        if (success) {
            r.putString("TXNID", "TXN" + order.orderId);
            r.putString("BANKTXNID", "BANK" + order.orderId);
            r.putString("GATEWAYNAME", "WALLET");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) callback.onTransactionResponse(r);
            else callback.onTransactionCancel(r.getString("RESPMSG"), r);
        });
    }
}
