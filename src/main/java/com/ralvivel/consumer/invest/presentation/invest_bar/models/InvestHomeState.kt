/*
 * Holds the invest home screen state, with the destination set to LOADING and the tax flag set to
 * false until the view model updates them.
 */
package com.ralvivel.consumer.invest.presentation.invest_bar.models

internal data class InvestHomeState(
    val startDestination: Destination = Destination.LOADING,
    val showTaxBulletPoint: Boolean = false
) {

    enum class Destination {
        HOME,
        FUNDS,
        MISSING_CODE,
        EMPTY_FUNDS,
        LOADING,
    }
}
