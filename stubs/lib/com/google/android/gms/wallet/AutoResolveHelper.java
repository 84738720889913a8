// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet), which is not served: the
// result code of a failed Google Pay flow and the status it carries.
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /** Returns null: without Google Pay no intent carries a status. */
    public static Status getStatusFromIntent(Intent data) {
        return null;
    }
}
