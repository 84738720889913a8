/*
 * Keys that isFlagEnabled always reports as off, whatever their toggle holds.
 */
package app.cache.cms

object PrepaidServiceKeys {
    val serviceKeys = arrayOf(
            "services_strategic_prepaid_ir_travel_pass",
            "services_strategic_prepaid_ir_manage_notifications"
    )
}
