/*
 * Classifies an earning outcome as exactly one of three values: PROFIT, LOST or DRAW.
 */
package com.ralvivel.shared.invest.ui.model

enum class EarnState {
    PROFIT,
    LOST,
    DRAW
}
