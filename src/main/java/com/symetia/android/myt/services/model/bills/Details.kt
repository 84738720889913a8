/*
 * Pairs an action name with its list of Fields as immutable data.
 */
package com.symetia.android.myt.services.model.bills

data class Details(
	val actionName: String,
	val fields: List<Fields>,
)
