/*
 * Defines four screen types, one combining shared and non-shared tabs.
 */
package com.symetia.android.myt.services.model

enum class TbUsageScreenType { SERVICES, NON_SHARED, SHARED, SHARED_NON_SHARED_TABS }
