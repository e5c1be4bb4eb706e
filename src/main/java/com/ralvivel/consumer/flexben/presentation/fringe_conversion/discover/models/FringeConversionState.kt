/*
 * Immutable screen state holding a loading flag and two limit amounts kept as strings, one default
 * and one for children.
 */
package com.ralvivel.consumer.flexben.presentation.fringe_conversion.discover.models

data class FringeConversionState(
    val isLoading: Boolean = false,
    val fringeLimitDefaultAmountUnit: String = "",
    val fringeLimitChildrenAmountUnit: String = ""
)
