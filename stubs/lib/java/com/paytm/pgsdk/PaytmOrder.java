// Stand-in for the Paytm SDK's PaytmOrder: only what this app calls.
package com.paytm.pgsdk;

/** The order a payment is asked for. */
public class PaytmOrder {
    final String orderId, amount;

    /** The merchant id, token and callback URL address the payment service, which is not here. */
    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.amount = amount;
    }
}
