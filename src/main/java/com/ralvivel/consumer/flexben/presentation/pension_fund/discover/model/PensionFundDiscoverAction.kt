/*
 * User inputs of the pension fund discover screen, each a parameterless object so a when over them
 * can be exhaustive.
 */
package com.ralvivel.consumer.flexben.presentation.pension_fund.discover.model

internal sealed interface PensionFundDiscoverAction {
    data object ButtonClicked : PensionFundDiscoverAction
    data object BackButtonPressed : PensionFundDiscoverAction
    data object FaqClicked : PensionFundDiscoverAction
    data object NoPensionFundClicked : PensionFundDiscoverAction
}
