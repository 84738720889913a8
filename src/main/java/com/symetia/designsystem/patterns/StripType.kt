package com.symetia.designsystem.patterns

/**
 * Declaration order fixes ordinals: STRIP_WARNING is 0, STRIP_ATTENTION is 1.
 */
enum class StripType{
    /*Types of Message Strip*/
    STRIP_WARNING,
    STRIP_ATTENTION
}
