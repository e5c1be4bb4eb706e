/*
 * Lists the three vertical progress line styles, NONE being one of them.
 */
package com.ralvivel.shared.bnpl.ui.models

enum class VerticalProgressLine {
    FULL,
    FRAGMENTED,
    NONE,
}
