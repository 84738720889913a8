/*
 * Mutable holder of nullable Wi-Fi fields: SSID, BSSID, RSSI and status.
 */
package com.symetia.android.myt.services.model.speedcheck

data class SpeedTestWifiInformation(
    var wifiSsid: String?,
    var wifiBssid: String?,
    var wifiRssi: Int?,
    var wifiStatus: String?
)
