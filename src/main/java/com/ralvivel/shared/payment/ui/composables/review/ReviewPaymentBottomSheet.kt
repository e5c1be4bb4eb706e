/*
 * Builds the review step of a withdraw or payment as a bottom sheet, along with the card pieces
 * and texts that step uses. The public sheet function only wraps ReviewPaymentBottomSheetContent
 * in StandardBottomSheetContent and passes its flags on under new names. OrderItem draws one order
 * line as a card holding an icon, a direction word, a title and an amount. ReviewInfoBox draws a
 * tappable info card. Two text pickers turn the withdraw, tax and money market fund flags into an
 * HTML string resource parsed into an AnnotatedString. Nothing here holds state; every value comes
 * from parameters on each recomposition.
 */
package com.ralvivel.shared.payment.ui.composables.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Passes every argument straight through but renames them: canWithdraw becomes isStandardPlan,
 * hasTax becomes isTaxPayer, withdrawIsFromMMF becomes isMoneyMarketFund, text becomes nameFund
 * and onTransferAutoFunding becomes onInfoBoxTapped. A caller giving only the required arguments
 * gets no tax, a non-MMF withdraw, no fund name or image and an info tap that does nothing.
 */
@Composable
fun ReviewPaymentBottomSheet(
    canWithdraw: Boolean,
    amount: Money,
    hasTax: Boolean = false,
    withdrawIsFromMMF: Boolean = false,
    isLoading: Boolean,
    text: String? = null,
    imageUrl: String? = null,
    processingTimeBusinessDays: String,
    onTransferAutoFunding: () -> Unit = {},
    onProceed: () -> Unit
) {
    StandardBottomSheetContent {
        ReviewPaymentBottomSheetContent(
            processingTimeBusinessDays = processingTimeBusinessDays,
            isLoading = isLoading,
            onProceed = onProceed,
            isStandardPlan = canWithdraw,
            isTaxPayer = hasTax,
            isMoneyMarketFund = withdrawIsFromMMF,
            nameFund = text,
            imageUrl = imageUrl,
            amount = amount,
            onInfoBoxTapped = onTransferAutoFunding
        )
    }
}

/**
 * Only INVESTED_MONEY_BOX reads as a "from" item; every other type takes the "to" label. The label
 * and its tag are chosen by the same condition, so change both together.
 */
@Composable
internal fun OrderItem(
    modifier: Modifier = Modifier,
    item: OrderItem,
    imageUrl: String? = null
) {
    val transferDirection =
        if (item.type == OrderItemType.INVESTED_MONEY_BOX) stringResource(id = R.string.generic_key_from)
        else stringResource(id = R.string.generic_key_to)
    // The tag is the resource key name rather than the translated text, so it is the same in every
    // locale.
    val transferDirectionTag = if (item.type == OrderItemType.INVESTED_MONEY_BOX) "generic_key_from" else "generic_key_to"

    val borderRadius = dimensionResource(id = R.dimen.border_radius_2)

    SatisCard(
        modifier = modifier,
        borderRadius = borderRadius,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    all = dimensionResource(id = R.dimen.spacing_4)
                )
        ) {
            // The icon is pinned to the start, the amount to the end, and the text row is
            // stretched between them, all centred vertically against the parent.
            val (icon, operation, amount) = createRefs()
            item.type.Icon(
                Modifier.constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                imageUrl,
            )
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_2))
                    .constrainAs(operation) {
                        start.linkTo(icon.end)
                        end.linkTo(amount.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints gives the row exactly the width between the icon's end
                        // and the amount's start. A long title then wraps inside the FlowRow
                        // instead of running under the amount.
                        width = Dimension.fillToConstraints
                    },
            ) {
                Text(
                    text = transferDirection,
                    modifier = Modifier.maestroTag(transferDirectionTag),
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(id = R.color.text_color_title)),
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.spacing_0_5)))
                Text(
                    text = item.title(),
                    style = SatisTheme.typography.mosaicoBodyBaseSemibold.copy(color = colorResource(id = R.color.text_color_title)),
                    modifier = Modifier.maestroTag(
                        when (item.type) {
                            OrderItemType.YOUR_BALANCE -> "plans_invest_review_operation_your_balance_title"
                            OrderItemType.INVESTED_MONEY_BOX -> "plans_invest_review_operation_interest_title"
                        },
                    ),
                )
            }
            // The amount is drawn with the item's operationSymbol next to it. The symbol comes
            // from the item, not from this layout.
            MediumAmountText(
                item.amount,
                Modifier.constrainAs(amount) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                item.operationSymbol,
            )
        }
    }
}

/**
 * The whole card, not only the text, calls onTransferAutoFunding on tap, and it shows no ripple.
 * The text arrives already styled, for example from getInfoBoxText, and the tag goes on the Text.
 */
@Composable
internal fun ReviewInfoBox(modifier: Modifier = Modifier, text: AnnotatedString, tag: String, onTransferAutoFunding: () -> Unit) {
    val borderRadius = dimensionResource(id = R.dimen.border_radius_2)
    SatisCard(
        modifier = modifier
            .clickableWithoutRipple (onClick = { onTransferAutoFunding() })
            ,
        borderRadius = borderRadius,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RegularInfoCircleIcon(
                color = colorResource(id = R.color.icon_color_info)
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_2)))

            Text(
                modifier = Modifier.maestroTag(tag),
                text = text,
                style = SatisTheme.typography.mosaicoBodyXs.copy(
                    color = colorResource(id = R.color.text_color_body)
                )
            )
        }
    }
}

// Picks the withdraw description for the combination of withdraw availability, tax and money market fund.
@Composable
internal fun getWithdrawDescriptionText(
    canWithdraw: Boolean,
    hasTax: Boolean,
    withdrawDate: String,
    withdrawIsFromMMF: Boolean
): AnnotatedString {
    // Order matters because the first true branch wins. canWithdraw = true gives the standard text
    // whatever the other flags are. The delayed MMF-with-tax text takes no date, so withdrawDate
    // is ignored there, while every other delayed branch formats the date into its string. The
    // else branch is reached only for a non-MMF withdraw with no tax.
    val withdrawDescription =
        when {
            canWithdraw -> stringResource(id = R.string.invest_withdraw_verify_description_standard)
            withdrawIsFromMMF && hasTax -> stringResource(id = R.string.invest_withdraw_verify_description_delayed_mmf)
            withdrawIsFromMMF && !hasTax -> stringResource(id = R.string.invest_withdraw_verify_description_delayed_no_tax_mmf, withdrawDate)
            !withdrawIsFromMMF && hasTax -> stringResource(id = R.string.invest_withdraw_verify_description_delayed, withdrawDate)
            else -> stringResource(id = R.string.invest_withdraw_verify_description_delayed_no_tax, withdrawDate)
        }
    // Markup inside the resource becomes styled spans, so the resource strings may contain HTML
    // tags.
    return AnnotatedString.fromHtml(withdrawDescription)
}

// Picks the info box text for the combination of withdraw availability, tax and money market fund.
@Composable
internal fun getInfoBoxText(canWithdraw: Boolean, hasTax: Boolean, withdrawIsFromMMF: Boolean, withdrawDate: String): AnnotatedString {
    // The first two branches cover every canWithdraw = true case, so withdrawIsFromMMF matters
    // only when canWithdraw is false. For example, canWithdraw = false, withdrawIsFromMMF = true,
    // hasTax = true reaches the third branch and shows the same standard-tax text as a standard
    // plan with tax.
    val infoBoxText = when {
        canWithdraw && hasTax -> stringResource(id = R.string.invest_withdraw_verify_box_description_standard_tax)
        canWithdraw && !hasTax -> stringResource(id = R.string.invest_withdraw_verify_box_description_no_tax_mmf)
        withdrawIsFromMMF && hasTax -> stringResource(id = R.string.invest_withdraw_verify_box_description_standard_tax)
        !withdrawIsFromMMF && hasTax -> stringResource(id = R.string.invest_withdraw_verify_box_description_delayed_tax, withdrawDate)
        withdrawIsFromMMF && !hasTax -> stringResource(id = R.string.invest_withdraw_verify_box_description_no_tax_mmf, withdrawDate)
        else -> stringResource(id = R.string.invest_withdraw_verify_box_description_no_tax, withdrawDate)
    }

    return AnnotatedString.fromHtml(infoBoxText)
}

@Preview
@Composable
private fun ReviewPaymentBottomSheetPreview() {
    // Starting Expanded with skipHalfExpanded = true opens the preview sheet fully, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    SatisTheme {
        // The sheet and the screen behind it are empty, so this preview shows only the sheet frame.
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {},
            screenContent = {}
        )
    }
}
