// Stand-in for the Cardinal Mobile SDK's CardinalActionCode (3-D Secure), which is not served: the
// outcomes of a 3-D Secure challenge.
package com.cardinalcommerce.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS,
    NOACTION,
    FAILURE,
    ERROR,
    CANCEL,
    TIMEOUT
}
