/*
 * Defines three plan name values as a closed set of choices.
 */
package com.symetia.android.myt.services.model

enum class TbUsagePlanName { GENERIC, POM, NON_POM }
