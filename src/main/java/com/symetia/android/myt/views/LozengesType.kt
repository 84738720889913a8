package com.symetia.android.myt.views

/**
 *  All available styles of status view
 */
enum class LozengesType {
    /**
     * [TYPE_STATUS_DEFAULT] - setting up status view with default background color & contents color
     */
    TYPE_STATUS_DEFAULT,

    /**
     * [TYPE_STATUS_NEW] - setting up status view with new background color & contents color
     */
    TYPE_STATUS_NEW,

    /**
     * [TYPE_STATUS_OPEN] - setting up status view with open background color & contents color
     */
    TYPE_STATUS_OPEN,

    /**
     * [TYPE_STATUS_SUCCESS] - setting up status view with success background color & contents color
     */
    TYPE_STATUS_SUCCESS,

    /**
     * [TYPE_STATUS_NEGATIVE] - setting up status view with negative background color & contents color
     */
    TYPE_STATUS_NEGATIVE,

    /**
     * [TYPE_STATUS_PROGRESS] - setting up status view with progress background color & contents color
     */
    TYPE_STATUS_PROGRESS,

    /**
     * [TYPE_STATUS_COMPLETE] - setting up status view with complete background color & contents color
     */
    TYPE_STATUS_COMPLETE,

    /**
     * [TYPE_STATUS_ATTENTION] - setting up status view with attention background color & contents color
     */
    TYPE_STATUS_ATTENTION,

    /**
     * [TYPE_HIERACHY_TOP] - setting up hierarchy top background color & contents color
     */
    TYPE_HIERACHY_TOP,

    /**
     * [TYPE_HIERACHY_MEDIUM] - setting up hierarchy medium background color & contents color
     */
    TYPE_HIERACHY_MEDIUM,

    /**
     * [TYPE_HIERACHY_LOW] - setting up hierarchy low background color & contents color
     */
    TYPE_HIERACHY_LOW,

    /**
     * [TYPE_CATEGORY] - setting up category text background color & contents color
     */
    TYPE_CATEGORY,

    /**
     * [TYPE_GOLD_TIER] - setting up gold tier background color & contents color
     */
    TYPE_GOLD_TIER,

    /**
     * [TYPE_SILVER_TIER] - setting up silver tier background color & contents color
     */
    TYPE_SILVER_TIER,

    /**
     * [TYPE_MEMBER_TIER] - setting up member tier background color & contents color
     */
    TYPE_MEMBER_TIER,

    /**
     * [TYPE_UN_ENROLLED] - setting up un-enrolled background color & contents color
     */
    TYPE_UN_ENROLLED
}
