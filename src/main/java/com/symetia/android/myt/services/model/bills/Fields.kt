/*
 * Pairs a field name with the text displayed for it, and neither may be null.
 */
package com.symetia.android.myt.services.model.bills

public data class Fields(val name: String, val displayValue: String) {
}
