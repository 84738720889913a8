/*
 * String keys naming the view states status, error, loading and loaded.
 */
package com.symetia.android.myt.services.model.bills

object ViewType {
    const val STATUS : String = "status"
    const val ERROR : String = "error"
    const val LOADING : String = "loading"
    const val LOADED : String = "loaded"
}
