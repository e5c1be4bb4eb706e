/*
 * Turns the fringe amounts of a flexben credit and of its constraints into display strings by
 * pairing each amount with the currency and letting Money format it; each function stands alone,
 * so call order does not matter.
 */
package com.ralvivel.shared.flexben.ui.extensions

import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.flexben.api.models.FlexbenCredit

internal fun FlexbenCredit.getFormattedFringeLimitAmountUnit(): String =
    Money(fringeLimitAmountUnit, currency).toStringWithDecimalsIfAny()

internal fun FlexbenCredit.getFormattedFringeAvailableAmountUnit(): String =
    Money(fringeAvailableAmountUnit, currency).toStringWithDecimalsIfAny()

internal fun FlexbenCredit.Constraints.getFormattedFringeLimitDefaultAmountUnit(): String =
    Money(fringeLimitDefaultAmountUnit, currency).toStringWithDecimalsIfAny()

internal fun FlexbenCredit.Constraints.getFormattedFringeLimitChildrenAmountUnit(): String =
    Money(fringeLimitChildrenAmountUnit, currency).toStringWithDecimalsIfAny()

/**
 * The amount used is taken from fringeBurnedAmountUnit.
 */
internal fun FlexbenCredit.getFormattedAmountUsed(): String =
    Money(fringeBurnedAmountUnit, currency).toStringWithDecimalsIfAny()
