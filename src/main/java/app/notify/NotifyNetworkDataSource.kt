/*
 * Holds the notification API client for calls through BaseApiRepository.
 */
package app.notify

import app.cache.BaseApiRepository
import com.symetia.android.myt.services.api.NotifyApi

class NotifyNetworkDataSource(val notifyApi: NotifyApi) : BaseApiRepository() {
}
