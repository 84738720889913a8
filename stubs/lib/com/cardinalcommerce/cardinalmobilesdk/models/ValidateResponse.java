// Stand-in for the Cardinal Mobile SDK's ValidateResponse (3-D Secure), which is not served: the
// result Braintree's 3-D Secure activity returns, of which the app reads the action code.
package com.cardinalcommerce.cardinalmobilesdk.models;

import java.io.Serializable;

public class ValidateResponse implements Serializable {
    private CardinalActionCode actionCode;

    public CardinalActionCode getActionCode() {
        return actionCode;
    }
}
