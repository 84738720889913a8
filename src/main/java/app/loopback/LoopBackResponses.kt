/*
 * Holds canned JSON bodies keyed by URL, loaded from classpath resources once, when the object is
 * first accessed. One map is filled from four files and postResponsesByUrl from loopbackpost.json.
 * findResponse tries an exact URL match first and falls back to a wildcard key for URLs that carry
 * a query string.
 */
package app.loopback

import app.util.GsonHolder
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.symetia.android.myt.services.helper.ResultData
import com.symetia.android.myt.services.repository.LoopBackInterceptor

@Instrumented
object LoopBackResponses {
    private val responsesByUrl = hashMapOf<String, String>()

    val postResponsesByUrl = hashMapOf<String, String>()

    init {
        val gson = GsonHolder.gson
        loadJsonResource(gson, "loopback.json", responsesByUrl)
        loadJsonResource(gson, "loopback_serviceplan.json", responsesByUrl)
        loadJsonResource(gson, "loopback_instore_appointment.json", responsesByUrl)
        loadJsonResource(gson, "loopback_legacy_billing.json", responsesByUrl)
        loadJsonResource(gson, "loopbackpost.json", postResponsesByUrl)
    }

    /**
     * For "a/b?id=7", an exact miss moves on to keys that start with "a/b" and contain "=*", such
     * as "a/b?id=*". The first of these in HashMap iteration order wins.
     */
    fun findResponse(url: String): String? {
        if (responsesByUrl.containsKey(url)) {
            return responsesByUrl[url]
        } else {
            val urlParts = url.split("?")
            // After an exact miss, a URL with no "?" or with more than one returns null.
            if (urlParts.size == 2) {
                val urlWithoutParams = urlParts[0]
                val partialUrlMatches =
                    responsesByUrl.filterKeys {
                        it.startsWith(
                            urlWithoutParams
                        )
                    }
                val partialUrlMatchesWithRegex =
                    partialUrlMatches.filterKeys { it.contains("=*") }
                if (!partialUrlMatchesWithRegex.isEmpty()) {
                    return partialUrlMatchesWithRegex.entries.iterator().next().value
                }
            }
            return null
        }
    }

    private fun loadJsonResource(gson: Gson, fileName: String, map: HashMap<String, String>) {
        val fileContents: String? =
            LoopBackInterceptor::class.java.classLoader?.getResource(fileName)?.readBytes()?.toString(Charsets.UTF_8)
        // Each resource must be a JSON array of ResultData. Each entry's data is re-serialized to
        // a string under its url, and a later entry or file with the same url overwrites an
        // earlier one.
        val resultData: Array<ResultData> = gson.fromJson(fileContents, Array<ResultData>::class.java)
        for (data: ResultData in resultData.toList()) {
            map[data.url] = gson.toJson(data.data)
        }
    }
}
