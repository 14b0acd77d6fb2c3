// Stand-in for the Paytm SDK's PaytmPaymentTransactionCallback: only what this app calls.
package com.paytm.pgsdk;

import android.os.Bundle;

/** How a payment ends: a response with its fields, or one of the failures. */
public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void clientAuthenticationFailed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);

    void onErrorProceed(String inErrorMessage);
}
