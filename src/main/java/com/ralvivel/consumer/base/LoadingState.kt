/*
 * Marks the start (SHOW) and end (HIDE) of a load that launchDataLoad posts.
 */
package com.ralvivel.consumer.base

sealed class LoadingState {
    object SHOW : LoadingState()
    object HIDE : LoadingState()
}
