/*
 * The three states a loading operation can be in: loading, loaded or failed.
 */
package com.dalvevan.mobile.norririx.util

enum class Status {
    LOADING,
    LOADED,
    FAILED
}
