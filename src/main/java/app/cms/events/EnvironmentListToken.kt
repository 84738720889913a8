/*
 * Gson type token that carries the generic List<Environment> type, so environment lists can be
 * deserialized.
 */
package app.cms.events

import com.google.gson.reflect.TypeToken
import com.symetia.android.myt.services.api.Environment

class EnvironmentListToken : TypeToken<List<Environment>>()
