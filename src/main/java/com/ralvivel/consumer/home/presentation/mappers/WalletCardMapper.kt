/*
 * Builds the ordered list of wallet cards for the home screen from balance, welfare products and
 * BNPL input, and takes titles and labels from string resources through the injected context.
 * mapToWalletCards calls one private builder per kind of card. The BNPL builder asks
 * getBnplCardInfoData to pick the info text, icon and warning flag from the status. Cards come in
 * this order: balance, then active welfare products in input order, then BNPL, then a
 * discover-welfare suggestion when no product is active. Apart from the context the mapper keeps
 * no state, so each call stands alone.
 */
package com.ralvivel.consumer.home.presentation.mappers

import android.content.Context
import com.ralvivel.consumer.home.presentation.models.CardElementData
import com.ralvivel.consumer.home.presentation.models.CardElementIconType
import com.ralvivel.consumer.home.presentation.models.WalletCardData
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.models.WelfareItem
import com.ralvivel.consumer.models.bnpl.BnplStatus
import com.ralvivel.consumer.resources.R
import javax.inject.Inject

internal class WalletCardMapper @Inject constructor(
    private val context: Context,
) {

    /**
     * A null balance or a null BNPL input simply leaves that card out. Example: a balance, two
     * welfare products with one active, and null BNPL give two cards, the balance card and that
     * welfare card, with no discover card.
     */
    fun mapToWalletCards(
        isUserUnderage: Boolean,
        maxSpendMoney: Money?,
        balanceMoney: Money?,
        welfareProducts: List<WelfareItem>,
        bnplInput: BnplCardInput?,
    ): List<WalletCardData> = buildList {
        balanceMoney?.let {
            add(createBalanceCard(balanceMoney, maxSpendMoney, isUserUnderage))
        }

        // Inactive products get no card of their own, but they still count when deciding on the
        // discover card below.
        welfareProducts.filter { it.isActive }.forEach { product ->
            add(createWelfareCard(product))
        }

        bnplInput?.let {
            add(createBnplCard(it))
        }

        // Suggest welfare only when no welfare product is active
        if (welfareProducts.none { it.isActive }) {
            add(createDiscoverWelfareCard())
        }
    }

    private fun createBalanceCard(balanceMoney: Money, maxSpendMoney: Money?, isUserUnderage: Boolean): WalletCardData {
        // Max spend is shown in whole units with zero decimals. A null max spend gives null text,
        // which hides the info element built below.
        val maxSpendText = maxSpendMoney?.toStringWithDecimals(minDecimals = 0, maxDecimals = 0)?.let {
            context.getString(R.string.business_up_max_spend, it)
        }
        // The add-money action is still built for underage users but is marked not visible.
        val footerData = CardElementData(
            iconType = CardElementIconType.ADD_PLUS,
            label = context.getString(R.string.budget_add_money),
            isVisible = !isUserUnderage,
        )
        return WalletCardData(
            type = WalletType.BALANCE,
            title = context.getString(R.string.balance_title),
            money = balanceMoney,
            description = "",
            actionElement = footerData,
            infoElement = CardElementData(
                iconType = CardElementIconType.INFO_CIRCLE,
                label = maxSpendText.orEmpty(),
                isVisible = !maxSpendText.isNullOrBlank(),
            ),
        )
    }

    /**
     * The info element depends on the loading flag and the status, while the action is always the
     * find-a-store element.
     */
    private fun createBnplCard(bnplCardInput: BnplCardInput): WalletCardData {
        val bnplInfo = getBnplCardInfoData(
            status = bnplCardInput.status,
            leftToPay = bnplCardInput.leftToPay,
        )
        // While loading, a calendar element marked as loading replaces the status info, even
        // though that info was already worked out above.
        val actionIconData = if (bnplCardInput.isInfoLoading) {
            CardElementData(
                iconType = CardElementIconType.CALENDAR,
                label = "",
                isVisible = true,
                isLoading = true,
            )
        } else {
            // Visible only when there is text, so ONBOARDING, COMPLETED and a zero amount left to
            // pay hide it.
            CardElementData(
                iconType = bnplInfo.iconType,
                label = bnplInfo.text.orEmpty(),
                isVisible = !bnplInfo.text.isNullOrBlank(),
                isWarning = bnplInfo.isWarning,
            )
        }
        // The amount on this card is the max spend, not what is left to pay.
        return WalletCardData(
            type = WalletType.BNPL,
            title = context.getString(R.string.bnpl_pay_in_3_up_to_wayfare_card_title),
            money = bnplCardInput.maxSpendMoney,
            description = bnplCardInput.description.orEmpty(),
            actionElement = CardElementData(
                iconType = CardElementIconType.LOCATION,
                label = context.getString(R.string.meal_vouchers_find_a_store),
            ),
            infoElement = actionIconData,
        )
    }

    private fun createWelfareCard(product: WelfareItem): WalletCardData {
        // All welfare kinds share this hidden info element.
        val infoCircleCardElementData = CardElementData(
            iconType = CardElementIconType.INFO_CIRCLE,
            label = "",
            isVisible = false,
        )
        // A product with no amount shows as zero in EUR instead of being dropped.
        val balance = product.money ?: Money(0L, "EUR")
        // The when has no else, so every WelfareItem.Type must be matched here. Meal vouchers get
        // a store-finder action, while benefits and flexben get an explore action.
        return when (product.type) {
            WelfareItem.Type.MEAL_VOUCHERS -> WalletCardData(
                type = WalletType.MEAL_VOUCHER,
                title = context.getString(R.string.meal_vouchers_title),
                money = balance,
                description = "",
                actionElement = CardElementData(
                    iconType = CardElementIconType.LOCATION,
                    label = context.getString(R.string.meal_vouchers_find_a_store),
                ),
                infoElement = infoCircleCardElementData,
            )

            WelfareItem.Type.BENEFITS -> WalletCardData(
                type = WalletType.BENEFITS,
                title = context.getString(R.string.welfare_fringe_title),
                money = balance,
                description = "",
                actionElement = CardElementData(
                    iconType = CardElementIconType.EXPLORE,
                    label = context.getString(R.string.generic_explore),
                ),
                infoElement = infoCircleCardElementData,
            )

            WelfareItem.Type.FLEXBEN -> WalletCardData(
                type = WalletType.FLEXBEN,
                title = context.getString(R.string.flexben_title),
                money = balance,
                description = "",
                actionElement = CardElementData(
                    iconType = CardElementIconType.EXPLORE,
                    label = context.getString(R.string.generic_explore),
                ),
                infoElement = infoCircleCardElementData,
            )
        }
    }

    private fun createDiscoverWelfareCard(): WalletCardData {
        val infoCircleCardElementData = CardElementData(
            iconType = CardElementIconType.INFO_CIRCLE,
            label = "",
            isVisible = false,
        )
        // A null amount marks this as a suggestion card, and its description carries the explore
        // suggestion text.
        return WalletCardData(
            type = WalletType.DISCOVER_WELFARE,
            title = context.getString(R.string.generic_ralvivel_welfare),
            money = null,
            description = context.getString(R.string.wayfare_welfare_explore_suggestion),
            actionElement = CardElementData(
                iconType = CardElementIconType.EXPLORE,
                label = context.getString(R.string.generic_explore),
            ),
            infoElement = infoCircleCardElementData,
        )
    }

    /**
     * Maps the BNPL status to what the info element shows. A warning with the danger icon appears
     * only for FAILED; every other case uses the calendar icon.
     */
    private fun getBnplCardInfoData(
        status: BnplStatus?,
        leftToPay: Money?,
    ): BnplInfoData = when (status) {
        BnplStatus.ONBOARDING, BnplStatus.COMPLETED -> BnplInfoData(
            text = null,
            isWarning = false,
            iconType = CardElementIconType.CALENDAR,
        )

        BnplStatus.FAILED -> BnplInfoData(
            text = context.getString(R.string.bnpl_payment_failed),
            isWarning = true,
            iconType = CardElementIconType.DANGER,
        )

        // IN_PROGRESS always shows the left-to-pay label, and falls back to the literal "€0" text
        // when the amount is null.
        BnplStatus.IN_PROGRESS -> BnplInfoData(
            text = context.getString(
                R.string.bnpl_left_to_pay,
                leftToPay?.toStringWithDecimals() ?: "€0",
            ),
            isWarning = false,
            iconType = CardElementIconType.CALENDAR,
        )

        else -> {
            // Covers a null status and any status not matched above. The amount is shown only when
            // it is above zero: an amount of 12.50 has signum 1 and shows text, while 0, a
            // negative amount or null gives no text.
            if (leftToPay != null && leftToPay.amount.signum() > 0) {
                BnplInfoData(
                    text = context.getString(
                        R.string.bnpl_left_to_pay,
                        leftToPay.toStringWithDecimals() ?: "€0",
                    ),
                    isWarning = false,
                    iconType = CardElementIconType.CALENDAR,
                )
            } else {
                // With null text the info element ends up hidden in createBnplCard.
                BnplInfoData(
                    text = null,
                    isWarning = false,
                    iconType = CardElementIconType.CALENDAR,
                )
            }
        }
    }
}
