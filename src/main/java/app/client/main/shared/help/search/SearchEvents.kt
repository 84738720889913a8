package app.client.main.shared.help.search

import app.util.SingleEventLiveData

/**
 * App-wide help search events. A value set on resetSearch asks the support screen to leave search
 * mode.
 */
object SearchEvents {
    val resetSearch = SingleEventLiveData<Any>()
}
