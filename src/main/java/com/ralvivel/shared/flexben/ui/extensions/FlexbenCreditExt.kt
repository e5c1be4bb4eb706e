package com.ralvivel.shared.flexben.ui.extensions

import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.flexben.api.models.FlexbenCredit

/**
 * The amount is paired with the credit's own currency, and decimals are shown only when the value
 * has any.
 */
internal val FlexbenCredit.formattedFringeLimitAmountUnit: String
    get() = Money(fringeLimitAmountUnit, currency).toStringWithDecimalsIfAny()

internal val FlexbenCredit.formattedFringeAvailableAmountUnit: String
    get() = Money(fringeAvailableAmountUnit, currency).toStringWithDecimalsIfAny()

internal val FlexbenCredit.Constraints.formattedFringeLimitDefaultAmountUnit: String
    get() = Money(fringeLimitDefaultAmountUnit, currency).toStringWithDecimalsIfAny()

internal val FlexbenCredit.Constraints.formattedFringeLimitChildrenAmountUnit: String
    get() = Money(fringeLimitChildrenAmountUnit, currency).toStringWithDecimalsIfAny()

/**
 * Amount used comes from the burned amount, not from limit minus available.
 */
internal val FlexbenCredit.formattedAmountUsed: String
    get() = Money(fringeBurnedAmountUnit, currency).toStringWithDecimalsIfAny()
