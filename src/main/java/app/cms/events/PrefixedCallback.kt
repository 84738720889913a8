/*
 * Adobe callback that formats a URL from formatPattern, the value in firstValueRef and the event
 * payload. It appends the value in fragmentRef after a '#' when that value is not empty, then
 * passes the URL to onResult.
 */
package app.cms.events

import com.adobe.marketing.mobile.AdobeCallback
import kotlin.jvm.internal.Ref

class PrefixedCallback<T : Any?>(
    private val formatPattern: String,
    private val firstValueRef: Ref.ObjectRef<String>,
    private val fragmentRef: Ref.ObjectRef<String>,
    private val onResult: (String) -> Unit
) : AdobeCallback<Any?> {
    override fun call(event: Any?) {
        // The cast throws when the event is null or is not a String.
        val payload = event as String
        val endpointUrl =
            String.format(formatPattern, firstValueRef.element, payload)
        val fullUrl = if (fragmentRef.element.isNotEmpty()) {
            endpointUrl + "#" + fragmentRef.element
        } else {
            endpointUrl
        }
        onResult(fullUrl)
    }
}
