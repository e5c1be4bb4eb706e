/*
 * Turns loyalty point amounts and movement directions into display choices: a color resource id,
 * or a plus, minus or empty operation symbol.
 */
package com.ralvivel.shared.loyalty.ui.config

import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.api.models.LoyaltyMovement

/**
 * Only points above zero get sage; zero and negative points both get the title text color.
 */
fun getLoyaltyIconColor(points: Long): Int {
    return if (points > 0) {
        R.color.sage_600
    } else {
        R.color.txt_copy_title
    }
}

/**
 * Any direction other than IN or OUT falls back to None.
 */
fun getOperationDirectionInLoyaltyTransaction(direction: LoyaltyMovement.OperationDirection): OperationSymbol {
    return when (direction) {
        LoyaltyMovement.OperationDirection.IN -> OperationSymbol.Plus()
        LoyaltyMovement.OperationDirection.OUT -> OperationSymbol.Minus()
        else -> OperationSymbol.None
    }
}

fun getOperationSymbolByAmount(amount: Long): OperationSymbol {
    return when {
        amount > 0 -> OperationSymbol.Plus()
        amount < 0 -> OperationSymbol.Minus()
        else -> OperationSymbol.None
    }
}
