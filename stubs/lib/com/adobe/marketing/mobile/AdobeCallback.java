// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which is not
// served: the callback type of Identity.getUrlVariables.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
