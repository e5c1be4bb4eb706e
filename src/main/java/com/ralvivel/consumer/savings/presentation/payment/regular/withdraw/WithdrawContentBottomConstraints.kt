package com.ralvivel.consumer.savings.presentation.payment.regular.withdraw

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins only the bottom edge. Height keeps its default sizing.
 */
internal val WithdrawContentBottomConstraints: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
}
