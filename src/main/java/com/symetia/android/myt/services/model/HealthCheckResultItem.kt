/*
 * Value holder for one result entry's title, style and text.
 */
package com.symetia.android.myt.services.model

data class HealthCheckResultItem(
    val title: String,
    val style: String,
    val text: String
)
