package com.ralvivel.consumer.playground.model

import androidx.annotation.IdRes

/**
 * A page of the playground: the title shown in the menu and the toolbar, and the navigation
 * destination that opens it.
 */
data class PlaygroundPage(
    val title: String,
    @IdRes val destId: Int,
)
