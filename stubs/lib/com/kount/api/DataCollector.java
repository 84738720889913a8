// Stand-in for the Kount data collector SDK (com.kount.api), which is not served: the app only
// checks that the class is present before Braintree starts a Kount collection.
package com.kount.api;

public class DataCollector {
}
