// Stand-in for Google Pay's PaymentData (play-services-wallet), which is not served: no Google Pay
// result ever carries payment data here.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** Returns null: without Google Pay no intent carries payment data. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
