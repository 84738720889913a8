// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served: identifiers are accepted and dropped, and no visitor variables are known.
package com.adobe.marketing.mobile;

public final class Identity {
    private Identity() {
    }

    public static void syncIdentifier(String identifierType, String identifier,
                                      VisitorID.AuthenticationState authenticationState) {
    }

    /** Answers at once with no visitor variables (an empty string). */
    public static void getUrlVariables(AdobeCallback<? super String> callback) {
        callback.call("");
    }
}
