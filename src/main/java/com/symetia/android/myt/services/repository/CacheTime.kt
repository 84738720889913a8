/*
 * Two cache duration levels, holding no actual time values.
 */
package com.symetia.android.myt.services.repository

enum class CacheTime {
    SHORT, LONG
}
