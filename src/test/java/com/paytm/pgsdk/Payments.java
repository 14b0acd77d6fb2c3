package com.paytm.pgsdk;

/** For tests only: makes the Paytm stand-in answer as a paid payment, or unpaid again. */
public final class Payments {

    private Payments() {
    }

    public static void paid(boolean paid) {
        TransactionManager.paid = paid;
    }
}
