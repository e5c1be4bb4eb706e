/*
 * Names the inputs this fringe conversion screen can report: one start signal and four taps, none
 * carrying any data.
 */
package com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models

interface FringeConversionAction {
    data object Init : FringeConversionAction
    data object InfoClicked : FringeConversionAction
    data object FaqButtonPressed : FringeConversionAction
    data object BackButtonPressed : FringeConversionAction
    data object NextButtonPressed : FringeConversionAction
}
