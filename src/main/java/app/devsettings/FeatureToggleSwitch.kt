/*
 * Key, optional description, and mutable on/off and enabled state for one toggle.
 */
package app.devsettings

data class FeatureToggleSwitch(
    val key: String,
    val description: String?,
    var value: Boolean,
    var enabled: Boolean
)
