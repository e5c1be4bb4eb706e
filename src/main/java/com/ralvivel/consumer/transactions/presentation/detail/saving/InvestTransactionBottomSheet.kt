/*
 * Builds the Compose UI for the detail sheet of an investment transaction.
 * InvestmentTransactionBottomSheet keeps only the grouped orders of type deposit or withdraw,
 * opens a modal sheet, and hands the transaction, the filtered list and all callbacks to
 * InvestmentTransactionBottomSheetContent, whose Content() draws the body. The internal
 * composables are building blocks for a header, an amount with a status tag, a scheduled notice, a
 * grouped-orders section and an order confirmation button. GroupedTransactionSection is built from
 * the private OrderDetailsSection, CapitalGainTaxRow and GroupedTransactionsTotalRow. No state is
 * shared: data comes in through parameters and user actions go out through the callbacks, and a
 * preview renders a sample grouped withdrawal.
 */
package com.ralvivel.consumer.transactions.presentation.detail.saving

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.TransactionDetails
import com.ralvivel.consumer.composables.button.ButtonSize
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularInfoCircleIcon
import com.ralvivel.consumer.composables.surface.ClickableSurface
import com.ralvivel.consumer.composables.tag.ConfirmedTransactionTag
import com.ralvivel.consumer.composables.tag.FailedTransactionTag
import com.ralvivel.consumer.composables.tag.ScheduledTransactionTag
import com.ralvivel.consumer.composables.text.LargeAmountText
import com.ralvivel.consumer.composables.text.MediumAmountText
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.invest.ui.extensions.formattedAmount
import com.ralvivel.shared.invest.ui.extensions.groupedTransactionTitle
import com.ralvivel.shared.invest.ui.extensions.orderDetailTitle
import java.time.LocalDateTime
import java.util.Locale

/**
 * Shows the detail sheet for an investment transaction. Grouped orders are filtered down to
 * deposits and withdrawals before the content is built. The capital gain tax row defaults to a
 * no-op, and onTaxFaqClick may be null.
 */
@Composable
fun InvestmentTransactionBottomSheet(
    sheetState: SheetState,
    transaction: InvestTransactionDetail,
    onDismiss: () -> Unit,
    onSeeAllMultipleTransactionsClick: () -> Unit,
    onViewOrderConfirmationClick: (InvestTransactionDetail) -> Unit,
    onLearnMoreClick: () -> Unit,
    onOrderFailed: () -> Unit,
    onCapitalGainTaxClick: () -> Unit = {},
    onTaxFaqClick: (() -> Unit)? = null,
    isLoading: Boolean = false,
    isRegularPlan: Boolean = false,
    showLoadingButtonReceipt: Boolean = false,
) {
    // Only deposits and withdrawals are listed among the grouped orders
    val depositTransactions = transaction.groupedTransactions.filter { transaction ->
        transaction.type == InvestTransaction.Type.DEPOSIT || transaction.type == InvestTransaction.Type.WITHDRAW
    }

    // onDismiss reaches only the sheet's dismiss request and is not handed to the content object.
    // The padding is part of the modifier given to the sheet, and 0.8f is passed as the sheet's
    // maximum height fraction.
    StandardModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3),
            ),
        maxHeightFraction = 0.8f,
    ) {
        // The content object is built again on each recomposition and used as the receiver, so
        // Content() is resolved against it. The content gets both the full transaction and the
        // filtered list, so the parent's own fields and its unfiltered groupedTransactions are
        // still available there. showLoadingButtonReceipt is passed on under the name
        // isLoadingOrderConfirmation.
        with(
            InvestmentTransactionBottomSheetContent(
                isLoading = isLoading,
                transaction = transaction,
                filteredGroupedTransactions = depositTransactions,
                onSeeAllMultipleTransactionsClick = onSeeAllMultipleTransactionsClick,
                onCapitalGainTaxClick = onCapitalGainTaxClick,
                onTaxFaqClick = onTaxFaqClick,
                isRegularPlan = isRegularPlan,
                onViewOrderConfirmationClick = onViewOrderConfirmationClick,
                isLoadingOrderConfirmation = showLoadingButtonReceipt,
                onLearnMoreClick = onLearnMoreClick,
                onOrderFailed = onOrderFailed,
            ),
        ) { Content() }
    }
}

/**
 * Draws a round image loaded from imageUrl, then the counterparty name with an optional
 * description below it. placeholderResId must be a drawable resource, because Coil uses it for
 * every case in which no remote image is shown.
 */
@Composable
internal fun TransactionHeader(
    counterParty: String,
    description: String?,
    imageUrl: String?,
    placeholderResId: Int,
    modifier: Modifier = Modifier,
) {
    // ImageRequest.Builder needs an Android Context, so the context is read from the composition
    // here.
    val context = LocalContext.current
    // The same placeholder is set as the loading, error and fallback drawable. A null imageUrl
    // (Coil's fallback case) and a failed download both show it, and a successful load fades in
    // over it. rememberAsyncImagePainter keeps the painter across recompositions.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .placeholder(placeholderResId)
            .error(placeholderResId)
            .fallback(placeholderResId)
            .build(),
    )
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is decorative, so it has no content description. Crop fills the bounds without
        // stretching, and the circle clip cuts away the corners.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = counterParty,
                style = SatisTheme.typography.titleSmall,
            )
            // A null or empty description skips both the spacer and the text, so the name then
            // stands alone and is centred against the image by the row.
            if (!description.isNullOrEmpty()) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                Text(
                    text = description,
                    style = SatisTheme.typography.labelLarge,
                )
            }
        }
    }
}

/**
 * Draws an optional title, then the signed amount with a status tag at the end. The remaining
 * balance is added below unless it is missing or the transaction was refunded.
 */
@Composable
internal fun TransactionAmount(
    modifier: Modifier = Modifier,
    title: String?,
    amount: Long,
    currency: String,
    balance: Long?,
    isRefunded: Boolean,
    status: InvestTransaction.Status?,
    direction: TransactionDetails.Direction?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no title, its trailing spacer is skipped as well, so the amount row starts at the
        // top of the column.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                style = SatisTheme.typography.labelLarge,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the amount take all the width the status tag leaves free, which
            // pushes the tag to the end of the row. Only Direction.IN gets a plus sign. OUT and a
            // null direction both get the minus sign in the error colour.
            LargeAmountText(
                modifier = Modifier.weight(1f),
                symbol =
                    if (direction == TransactionDetails.Direction.IN) {
                        OperationSymbol.Plus(color = colorResource(R.color.g_sys_1))
                    } else {
                        OperationSymbol.Minus(color = colorResource(R.color.txt_states_error))
                    },
                amount = amount,
                currency = currency,
            )
            // Each status draws its own tag. The null branch only evaluates a value and emits no
            // composable, so a transaction with no status shows no tag.
            when (status) {
                InvestTransaction.Status.COMPLETED -> {
                    ConfirmedTransactionTag()
                }

                InvestTransaction.Status.SCHEDULED -> {
                    ScheduledTransactionTag()
                }

                InvestTransaction.Status.FAILED -> {
                    FailedTransactionTag()
                }

                null -> {
                    TransactionDetails.Status.NONE
                }
            }
        }
        // A balance of 0 is still shown. Only null, or isRefunded being true, hides the balance
        // block.
        if (balance != null && !isRefunded) {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The resource text is lowercased and then its first letter is uppercased, so
                // "CURRENT BALANCE" would become "Current balance". Locale.ROOT keeps that result
                // the same on every device language.
                Text(
                    text = stringResource(id = R.string.profile_transaction_single_balance)
                        .lowercase()
                        .capitalize(Locale.ROOT),
                    modifier = Modifier.maestroTag("profile_transaction_single_balance"),
                    style = SatisTheme.typography.labelLarge,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_0_25)))
                MediumAmountText(
                    amount = balance,
                    currency = currency,
                )
            }
        }
    }
}

/**
 * Draws a fixed notice with a lock icon, a "scheduled" label and a disclaimer. It takes no data.
 * The leading spacer and the column are emitted as siblings, so the caller's layout decides how
 * they are stacked.
 */
@Composable
internal fun ScheduledTransactionInfo() {
    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The padding is applied after the background, so it sits inside the rounded fill and the
        // text keeps its distance from the edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.bg_app_fields),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_4)),
                )
                .padding(dimensionResource(R.dimen.spacing_3)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_lock_closed_16),
                        contentDescription = null,
                        tint = colorResource(R.color.txt_copy_title),
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))
                    Text(
                        text = stringResource(id = R.string.generic_scheduled),
                        modifier = Modifier.maestroTag("generic_scheduled"),
                        style = SatisTheme.typography.bodyMedium.copy(
                            color = colorResource(R.color.txt_copy_title),
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                Text(
                    text = stringResource(id = R.string.plans_invest_scheduled_disclaimer_message),
                    modifier = Modifier.maestroTag("plans_invest_scheduled_disclaimer_message"),
                    style = SatisTheme.typography.bodySmall.copy(
                        color = colorResource(R.color.txt_copy_title),
                    ),
                )
            }
        }
    }
}

/**
 * transaction is the parent order and supplies the title, the capital gain tax and the total. list
 * holds the orders to show one by one. onDismiss is passed to the "see all" button, and onClick is
 * passed to the tax row.
 */
@Composable
internal fun GroupedTransactionSection(
    transaction: InvestTransactionDetail,
    list: List<InvestTransactionDetail>,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
) {
    // The tax is looked up in the parent's full grouped list, not in list, so it is found even
    // after a caller has filtered list by type. If there are several tax entries, only the first
    // is shown.
    val capitalGainTax = transaction.groupedTransactions.firstOrNull { it.isCapitalGainTax }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider is framed by equal spacing_3 gaps above and below.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
        SatisDivider()
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))

        Text(
            text = transaction.orderDetailTitle,
            style = SatisTheme.typography.bodySmall.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.Medium,
            ),
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // The arguments are positional. list fills the order rows, and onDismiss becomes
        // onSeeAllClick, so tapping "see all" runs onDismiss.
        OrderDetailsSection(
            list,
            onDismiss,
        )

        // The tax row and the total are shown only when a capital gain tax is among the grouped orders
        if (capitalGainTax != null) {
            // The row only forwards onClick and does nothing else on a tap. Its vertical padding
            // separates it from the order block above and the total below.
            CapitalGainTaxRow(
                capitalGainTax,
                onClick = onClick,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_1),
                    ),
            )
            // The total shows the parent's own amount, currency and type. It is not a sum of the
            // rows. For example, a 5000 EUR WITHDRAW parent shows a minus sign before 5000 EUR,
            // whatever the orders listed above add up to.
            GroupedTransactionsTotalRow(
                amountUnit = transaction.amountUnit,
                currency = transaction.currency,
                type = transaction.type,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Draws a tinted rounded bar with the "total" label at the start and the amount at the end.
 */
@Composable
private fun GroupedTransactionsTotalRow(
    amountUnit: Long,
    currency: String,
    type: InvestTransaction.Type?,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = colorResource(R.color.bg_action_tertiary),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_3),
                    vertical = dimensionResource(id = R.dimen.spacing_2),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.pay_total_amount),
                modifier = Modifier.maestroTag("pay_total_amount"),
                style = SatisTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // The weighted spacer takes up the free width, which pins the amount to the end of the
            // bar.
            Spacer(Modifier.weight(1f))
            // The sign comes from the type. DEPOSIT gives plus, WITHDRAW gives minus, and any
            // other type or null shows the amount with no sign.
            MediumAmountText(
                amount = amountUnit,
                currency = currency,
                symbol = when (type) {
                    InvestTransaction.Type.DEPOSIT -> OperationSymbol.Plus()
                    InvestTransaction.Type.WITHDRAW -> OperationSymbol.Minus()
                    else -> OperationSymbol.None
                },
            )
        }
    }
}

/**
 * Draws the capital gain tax as a clickable rounded bar, with the title and an info icon at the
 * start and the formatted tax amount at the end.
 */
@Composable
private fun CapitalGainTaxRow(
    transaction: InvestTransactionDetail,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClickableSurface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)),
        color = colorResource(R.color.bg_card_secondary),
    ) {
        // SpaceBetween sends the title group and the amount to opposite ends. A tap anywhere on
        // the surface triggers onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_2),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = false) lets the title group shrink when space is short without
            // forcing it to full width. The title then ellipsizes to one line, while the info icon
            // and the amount stay visible.
            Row(
                modifier = Modifier.weight(1f, fill = false),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.plans_invest_multiple_orders_capital_gains_title),
                    modifier =
                        Modifier.weight(1f, fill = false)
                            .maestroTag("plans_invest_multiple_orders_capital_gains_title"),
                    style = SatisTheme.typography.labelLarge.copy(
                        color = colorResource(R.color.txt_action_secondary),
                        fontWeight = FontWeight.SemiBold,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                RegularInfoCircleIcon(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_1_5)),
                    color = colorResource(R.color.icn_over_secondary),
                )
            }
            // The amount is never truncated. When width is short, the title shrinks instead.
            Text(
                text = transaction.formattedAmount,
                style = SatisTheme.typography.labelLarge.copy(
                    color = colorResource(R.color.txt_copy_title),
                    fontWeight = FontWeight.SemiBold,
                ),
                maxLines = 1,
            )
        }
    }
}

/**
 * Emits a divider and a full-width button as siblings in the caller's layout. When enabled, a tap
 * passes back the same transaction this composable received. When showOrderConfirmation is false,
 * the button is drawn disabled.
 */
@Composable
internal fun OrderConfirmationButton(
    transaction: InvestTransactionDetail,
    onClick: (InvestTransactionDetail) -> Unit,
    showOrderConfirmation: Boolean,
) {
    SatisDivider(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_3)))
    StandardTertiaryButton(
        text = stringResource(id = R.string.investment_details_view_order_confirmation),
        iconEnd = {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_16),
                contentDescription = null,
            )
        },
        onClick = {
            onClick(transaction)
        },
        enabled = showOrderConfirmation,
        modifier =
            Modifier
                .fillMaxWidth()
                .maestroTag("investment_details_view_order_confirmation"),
    )
}

/**
 * Lists the orders as title and amount rows inside a rounded tinted block, and offers a "see all"
 * button when some are left out.
 */
@Composable
private fun OrderDetailsSection(
    list: List<InvestTransactionDetail>,
    onSeeAllClick: () -> Unit,
) {
    // At most two orders are listed; the rest is reachable through "see all"
    val visibleTransactions = list.take(2)
    // "See all" appears only when there are more than two orders. For example, three orders show
    // two rows plus the button, while two orders show both rows and no button.
    val hasMoreTransactions = list.size > visibleTransactions.size

    // The clip comes before the background so the fill gets rounded corners. The padding is only
    // horizontal, because the vertical gaps come from spacers inside.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_2)))
            .background(
                color = colorResource(R.color.bg_action_tertiary),
            )
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_3),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        // mapIndexed is used only to loop with an index, and its result is not used. With an empty
        // list, no rows are drawn and the block holds only its spacers.
        visibleTransactions.mapIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.groupedTransactionTitle,
                    style = SatisTheme.typography.bodySmall,
                )
                Text(
                    text = item.formattedAmount,
                    style = SatisTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
            // The gap is added only between rows, so no extra space follows the last row.
            if (index != visibleTransactions.lastIndex) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
        }
        // The button's own vertical padding takes the place of the closing spacer, so spacing_2
        // ends the block in both cases.
        if (hasMoreTransactions) {
            PrimaryTextButton(
                text = stringResource(R.string.investment_details_see_all_transactions),
                onClick = onSeeAllClick,
                size = ButtonSize.Small,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.spacing_2))
                    .maestroTag("investment_details_see_all_transactions"),
            )
        } else {
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        }
    }
}

/**
 * Renders the sheet with sample data and no-op callbacks, for design-time inspection only.
 */
@Preview(showBackground = true)
@Composable
private fun TransactionBottomSheetPreview() {
    // The sheet starts expanded, and skipHiddenState keeps it from being hidden, so the preview
    // always shows the sheet.
    val sheetState =
        rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded,
            skipHiddenState = true,
        )
    SatisTheme {
        // The background colour gives the sheet the same surface colour it would have in the app.
        Box(modifier = Modifier.background(colorResource(R.color.bg_app_bottomsheet)), contentAlignment = Alignment.TopStart) {
            // The entries mix deposits, a withdrawal, one with no amount and one without a type.
            // This exercises the type filter and the missing values.
            val groupedTransaction = listOf(
                InvestTransactionDetail(
                    id = "1",
                    type = InvestTransaction.Type.DEPOSIT,
                    insertDate = LocalDateTime.now().withHour(15).withMinute(30),
                    amountUnit = 2500L,
                    currency = "EUR",
                ),
                InvestTransactionDetail(
                    id = "2",
                    type = InvestTransaction.Type.WITHDRAW,
                    insertDate = LocalDateTime.now().withHour(10).withMinute(45),
                    amountUnit = 1200L,
                    currency = "EUR",
                ),
                InvestTransactionDetail(
                    id = "3",
                    type = InvestTransaction.Type.DEPOSIT,
                ),
                InvestTransactionDetail(
                    id = "4",
                    insertDate = LocalDateTime.now().withHour(15).withMinute(30),
                    amountUnit = 200L,
                    currency = "EUR",
                ),
            )
            // The parent is a completed 5000 EUR withdrawal with four grouped entries. Ids 1 to 3
            // pass the type filter. Id 4 sets no type, so it passes only if that field's default
            // is deposit or withdraw. No entry sets isCapitalGainTax.
            val mockTransaction = InvestTransactionDetail(
                id = "1",
                type = InvestTransaction.Type.WITHDRAW,
                status = InvestTransaction.Status.COMPLETED,
                insertDate = LocalDateTime.now().withMonth(2).withDayOfMonth(12),
                amountUnit = 5000L,
                currency = "EUR",
                sourceType = InvestTransaction.SourceType.CONFIGURATION,
                sourceDetail = InvestTransaction.SourceDetail.RECURRING_DEPOSIT,
                groupedTransactions = groupedTransaction,
                isGroupedTransaction = true,
            )
            // Only the required parameters are passed. The defaults leave the tax row as a no-op,
            // the FAQ callback null, and every loading flag and the regular-plan flag false.
            InvestmentTransactionBottomSheet(
                sheetState = sheetState,
                transaction = mockTransaction,
                onDismiss = {},
                onSeeAllMultipleTransactionsClick = {},
                onViewOrderConfirmationClick = {},
                onLearnMoreClick = {},
                onOrderFailed = {},
            )
        }
    }
}
