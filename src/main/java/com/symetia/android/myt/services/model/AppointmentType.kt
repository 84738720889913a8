/*
 * Defines one shared constant naming the field appointment type.
 */
package com.symetia.android.myt.services.model

object AppointmentType {
    const val FIELD_TYPE = "FIELD"
}
