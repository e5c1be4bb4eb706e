package com.bribetra.dot.animation

/**
 * Decides whether an instruction is to be shown: one that is already on screen is not set again,
 * until [reset] forgets it (when the instruction is hidden or replaced).
 */
internal class ColorTintHelper {

    private var shownId: Int? = null

    fun shouldShow(instructionId: Int?): Boolean {
        if (instructionId == null || instructionId == shownId) return false
        shownId = instructionId
        return true
    }

    fun reset() {
        shownId = null
    }
}
