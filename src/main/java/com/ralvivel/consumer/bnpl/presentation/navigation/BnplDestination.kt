/*
 * Defines a sealed, serializable set of navigation destinations; Home and AllPurchases take no
 * arguments, while Detail requires an id.
 */
package com.ralvivel.consumer.bnpl.presentation.navigation

import kotlinx.serialization.Serializable

sealed interface BnplDestination {
    @Serializable data object Home : BnplDestination
    @Serializable data object AllPurchases : BnplDestination
    @Serializable data class Detail(val id: String, val origin: String? = null) : BnplDestination
}
