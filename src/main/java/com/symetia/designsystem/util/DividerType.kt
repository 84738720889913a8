/*
 * Lists five divider styles: none, inset and edge-to-edge, each plain or emphasised.
 */
package com.symetia.designsystem.util

enum class DividerType {
    None, Inset, EdgeToEdge, EmphasisInset, EmphasisEdgeToEdge
}
