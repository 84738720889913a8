package com.symetia.designsystem.patterns

/**
 * Declaration order fixes each constant's ordinal, so reordering changes stored ordinals.
 */
enum class ActionRowType {
    /* Denotes the "Action" interactions types. */

    Default,
    Destructive,
    OpenApp,
    Share
}
