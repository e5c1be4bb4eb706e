package com.bribetra.dot.facecapture

/**
 * Receives each UI state that a capture process posts.
 */
fun interface UiStateConsumer<UI_STATE> {

    fun postState(state: UI_STATE)
}
