/*
 * A shared Gson instance. Registered type adapters take precedence over setDateFormat, so Dates go
 * through DateTypeAdapter, and parsing is lenient.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.symetia.android.myt.services.util.DateFormat
import java.util.Date

object GsonHolder {
    val gson: Gson = GsonBuilder()
        .setDateFormat(DateFormat.ZULU.it)
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .setLenient().create()
}
