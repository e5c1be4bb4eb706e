/*
 * Sealed root state that holds either a loading flag or an optional error.
 */
package com.ralvivel.consumer.main.presentation.root.models

sealed interface RootState {
    data class Loading(val isLoading: Boolean) : RootState
    /**
     * The error defaults to null, so Error() can be built without a cause.
     */
    data class Error(val error: Throwable? = null) : RootState
}
