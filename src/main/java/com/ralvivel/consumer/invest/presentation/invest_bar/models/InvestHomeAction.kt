/*
 * Names the user actions InvestHomeViewModel handles, of which OnResume is the only one.
 */
package com.ralvivel.consumer.invest.presentation.invest_bar.models

internal sealed interface InvestHomeAction {
    data object OnResume : InvestHomeAction
}
