/*
 * Renders the review step of a withdrawal as one padded full-width column: a title, then a
 * description, two order rows, an info box, a confirm button and a disclaimer. The plan, tax and
 * money-market flags pick both the description and info-box wording and the maestroTag test
 * identifiers attached to them. All state comes from the caller: the amount, fund name and image
 * feed the order rows, isLoading drives the button, and taps are sent back through onInfoBoxTapped
 * and onProceed.
 */
package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The flags go unchanged to getWithdrawDescriptionText and getInfoBoxText, but the matching tags
 * are chosen here by separate when blocks, so text and tag only stay paired while both follow the
 * same branches.
 */
@Composable
internal fun ReviewPaymentBottomSheetContent(
    isStandardPlan: Boolean,
    isTaxPayer: Boolean,
    processingTimeBusinessDays: String,
    isMoneyMarketFund: Boolean,
    amount: Money,
    nameFund: String?,
    imageUrl: String?,
    onInfoBoxTapped: () -> Unit,
    isLoading: Boolean,
    onProceed: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_4)),
    ) {
        Text(
            text = stringResource(R.string.plans_invest_review_operation_title),
            modifier = Modifier.maestroTag("plans_invest_review_operation_title"),
            style = SatisTheme.typography.mosaicoTitleXs.copy(color = colorResource(R.color.text_color_title)),
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

        Text(
            text = getWithdrawDescriptionText(
                canWithdraw = isStandardPlan,
                hasTax = isTaxPayer,
                withdrawDate = processingTimeBusinessDays,
                withdrawIsFromMMF = isMoneyMarketFund,
            ),
            modifier = Modifier.maestroTag(
                when {
                    // Branches are checked in order, so a standard plan always gets this tag
                    // whatever the tax and money-market flags; for example, standard, money-market
                    // and tax payer all true still yields the standard tag.
                    isStandardPlan -> "invest_withdraw_verify_description_standard"
                    isMoneyMarketFund && isTaxPayer -> "invest_withdraw_verify_description_delayed_mmf"
                    // Reached only for non-standard plans; a non-standard, non-money-market,
                    // non-tax-payer case matches none of these lines and falls to the else tag.
                    isMoneyMarketFund && !isTaxPayer -> "invest_withdraw_verify_description_delayed_no_tax_mmf"
                    !isMoneyMarketFund && isTaxPayer -> "invest_withdraw_verify_description_delayed"
                    else -> "invest_withdraw_verify_description_delayed_no_tax"
                }
            ),
            style = SatisTheme.typography.bodySmall.copy(color = colorResource(R.color.text_color_body))
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // Both rows show the same amount: this one with a minus sign, the fund name and image, and
        // never the after-taxes label.
        OrderItem(
            modifier = Modifier.fillMaxWidth(),
            item = OrderItem(
                type = OrderItemType.INVESTED_MONEY_BOX,
                amount = amount,
                fundName = nameFund,
                operationSymbol = OperationSymbol.Minus(),
                isAfterTaxes = false,
            ),
            imageUrl = imageUrl,
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))

        // The balance row adds the amount with a plus sign and shows the after-taxes label only
        // for tax payers.
        OrderItem(
            modifier = Modifier.fillMaxWidth(),
            item = OrderItem(
                type = OrderItemType.YOUR_BALANCE,
                amount = amount,
                operationSymbol = OperationSymbol.Plus(),
                isAfterTaxes = isTaxPayer,
            ),
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // Tapping the info box calls onInfoBoxTapped through the onTransferAutoFunding parameter.
        ReviewInfoBox(
            text = getInfoBoxText(
                canWithdraw = isStandardPlan,
                hasTax = isTaxPayer,
                withdrawIsFromMMF = isMoneyMarketFund,
                withdrawDate = processingTimeBusinessDays
            ),
            tag = when {
                // Tags are shared across cases: a non-standard money-market tax payer (the
                // isMoneyMarketFund && isTaxPayer line) gets the same tag as a standard tax payer,
                // and a standard non-tax payer gets the same tag as a non-standard money-market
                // non-tax payer.
                isStandardPlan && isTaxPayer -> "invest_withdraw_verify_box_description_standard_tax"
                isStandardPlan && !isTaxPayer -> "invest_withdraw_verify_box_description_no_tax_mmf"
                isMoneyMarketFund && isTaxPayer -> "invest_withdraw_verify_box_description_standard_tax"
                !isMoneyMarketFund && isTaxPayer -> "invest_withdraw_verify_box_description_delayed_tax"
                isMoneyMarketFund && !isTaxPayer -> "invest_withdraw_verify_box_description_no_tax_mmf"
                else -> "invest_withdraw_verify_box_description_no_tax"
            },
            onTransferAutoFunding = onInfoBoxTapped
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The button is disabled whenever isLoading is true, so repeated taps cannot call
        // onProceed again until the caller sets isLoading back to false.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_confirm),
            modifier = Modifier.fillMaxWidth().maestroTag("generic_confirm"),
            loading = isLoading,
            enabled = !isLoading,
            onClick = onProceed,
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // Horizontal padding narrows the centered disclaimer relative to the button above it.
        Text(
            text = stringResource(R.string.invest_sell_order_disclaimer),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_6))
                .maestroTag("invest_sell_order_disclaimer"),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.labelSmall
        )
    }
}
