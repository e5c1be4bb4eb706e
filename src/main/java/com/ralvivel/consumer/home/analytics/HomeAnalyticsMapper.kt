/*
 * Maps each wallet type to the origin and target flow values used in analytics events. Both when
 * expressions have no else branch. A new WalletType case therefore fails compilation until it is
 * mapped in both.
 */
package com.ralvivel.consumer.home.analytics

import com.ralvivel.consumer.models.WalletType
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.TargetFlow

val WalletType.toOriginFlow: OriginFlow
    get() = when (this) {
        WalletType.MAX_SPEND -> OriginFlow.MAX_SPEND
        WalletType.BALANCE -> OriginFlow.BALANCE
        WalletType.BNPL -> OriginFlow.BNPL
        // The singular MEAL_VOUCHER maps to the plural MEAL_VOUCHERS flow.
        WalletType.MEAL_VOUCHER -> OriginFlow.MEAL_VOUCHERS
        WalletType.BENEFITS -> OriginFlow.BENEFITS
        WalletType.FLEXBEN -> OriginFlow.FLEXBEN
        // DISCOVER_WELFARE maps to CGE, the only case whose names differ more than by plural.
        WalletType.DISCOVER_WELFARE -> OriginFlow.CGE
    }

val WalletType.toTargetFlow: TargetFlow
    get() = when (this) {
        WalletType.MAX_SPEND -> TargetFlow.MAX_SPEND
        WalletType.BALANCE -> TargetFlow.BALANCE
        WalletType.BNPL -> TargetFlow.BNPL
        WalletType.MEAL_VOUCHER -> TargetFlow.MEAL_VOUCHERS
        WalletType.BENEFITS -> TargetFlow.BENEFITS
        WalletType.FLEXBEN -> TargetFlow.FLEXBEN
        WalletType.DISCOVER_WELFARE -> TargetFlow.CGE
    }
