/*
 * Sealed set of screen states: loading, a failed list load, loaded rows, or a failed favourites
 * update.
 */
package com.ralvivel.consumer.services.presentation.home.models

import com.ralvivel.consumer.services.domain.models.ServicesListItem

sealed interface ServicesState {
    data object LoadingServices : ServicesState

    /**
     * error defaults to null, so this state needs no cause.
     */
    data class ErrorSetServices(val error: Throwable? = null) : ServicesState

    data class SuccessServices(val data: List<ServicesListItem>) : ServicesState

    data class ErrorAddOrRemoveFavourites(val error: Throwable) : ServicesState
}
