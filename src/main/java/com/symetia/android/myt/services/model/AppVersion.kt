/*
 * Holds an app version and derives the major and minor numbers from the dotted full version
 * string.
 */
package com.symetia.android.myt.services.model

class AppVersion {
    var majorVersion: Int = 0
    var minorVersion: Int = 0
    var fullVersion: String = ""

    constructor(majorVersion: Int = 0, minorVersion: Int = 0, fullVersion: String) {
        this.majorVersion = majorVersion
        this.minorVersion = minorVersion
        this.fullVersion = fullVersion
        // For "4.12.3" major becomes 4 and minor 12, overriding the numbers passed in. A
        // non-numeric part makes parseInt throw NumberFormatException.
        val versionList = fullVersion.split(".")
        if (versionList.size > 1) {
            this.majorVersion = Integer.parseInt(versionList[0])
            this.minorVersion = Integer.parseInt(versionList[1])
        } else if (versionList.size == 1) {
            this.majorVersion = Integer.parseInt(versionList[0])
        }
    }

}
