/*
 * Shows a modal bottom sheet that lists the wallets a top-up can be funded from, lets the user
 * pick one through radio rows, and reports the choice when confirm is pressed. WalletBottomSheet
 * keeps the pending selection in local state, seeded from the caller's id, and passes it to
 * WalletBottomSheetContent. That content builds the sheet from a header, one WalletItem per wallet
 * and a footer with the confirm button. Row taps change only that local state; the caller sees the
 * choice only on confirm, with an empty id turned into null. A preview lays out the same pieces
 * without the sheet.
 */
package com.ralvivel.consumer.invest.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.RegularBalanceFeatureIcon
import com.ralvivel.consumer.composables.icon.RegularBankIcon
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.savings.api.model.WalletConfiguration

/**
 * Rows appear in walletList order. When businessDaysForInvestTopUp is not empty, it replaces every
 * wallet's description text. onConfirmAction receives the chosen id, or null when the pick is null
 * or empty, which is also the case where the balance row is shown selected.
 */
@Composable
fun WalletBottomSheet(
    onDismiss: () -> Unit,
    walletList: List<WalletConfiguration>,
    tempSelectedWalletId: String?,
    showDisclaimer: Boolean = false,
    onConfirmAction: (String?) -> Unit,
    businessDaysForInvestTopUp: String = ""
) {
    // Keyed on tempSelectedWalletId, so a new id from the caller discards any local pick and
    // reseeds the state, while recompositions with the same id keep the user's tap.
    var selectedWalletId by remember(tempSelectedWalletId) { mutableStateOf(tempSelectedWalletId) }

    WalletBottomSheetContent(
        walletList = walletList,
        tempSelectedWalletId = selectedWalletId,
        showDisclaimer = showDisclaimer,
        businessDaysForInvestTopUp = businessDaysForInvestTopUp,
        onDismiss = onDismiss,
        onWalletSelected = { selectedWalletId = it },
        onConfirmAction = { onConfirmAction(selectedWalletId?.ifEmpty { null }) }
    )
}

/**
 * Stateless: it draws whatever id it is given and reports taps through onWalletSelected, leaving
 * the state to WalletBottomSheet.
 */
@Composable
private fun WalletBottomSheetContent(
    walletList: List<WalletConfiguration>,
    tempSelectedWalletId: String?,
    showDisclaimer: Boolean,
    businessDaysForInvestTopUp: String,
    onDismiss: () -> Unit,
    onWalletSelected: (String?) -> Unit,
    onConfirmAction: () -> Unit
) {
    StandardModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismiss,
        maxHeightFraction = 0.8f,
        header = {
            WalletBottomSheetHeader()
        },
        footer = {
            WalletBottomSheetFooter(
                showDisclaimer = showDisclaimer,
                onConfirmAction = onConfirmAction
            )
        },
        content = {
            walletList.forEach { wallet ->
                // With no selection, the balance wallet is shown as selected
                val isBalanceSelected = wallet.isBalance && tempSelectedWalletId.isNullOrEmpty()
                // A non-empty override wins for every row; for example, a value of "3 days" is
                // shown on all bank rows instead of each wallet's own description. Balance rows
                // never display it.
                val description = businessDaysForInvestTopUp.ifEmpty { wallet.description }

                // Selection is either an exact id match or the balance fallback. With a null
                // selection and rows balance (id b) and bank (id k), balance is selected and bank
                // is not; after tapping bank the selection becomes k and only bank matches. A
                // wallet whose id is null also equals a null selection.
                WalletItem(
                    wallet = wallet,
                    description = description,
                    isSelected = tempSelectedWalletId == wallet.id || isBalanceSelected,
                    onClick = { onWalletSelected(wallet.id) }
                )

                // This spacer follows the divider that WalletItem emits, so the gap sits below
                // each row's line, including the last one.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))
            }
        }
    )
}

/**
 * Emits two siblings into the caller's layout, the row and then a divider, not one wrapped node.
 */
@Composable
private fun WalletItem(
    wallet: WalletConfiguration,
    description: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The row's clickable and the radio button share onClick, so tapping the icon, the text or the
    // radio selects the same wallet.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(dimensionResource(R.dimen.spacing_4)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 36dp circle centres the icon, and the icon is picked by isBalance.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = colorResource(R.color.surface_color_elevated),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            if (wallet.isBalance) {
                RegularBalanceFeatureIcon(
                    color = colorResource(R.color.icon_color_tertiary)
                )
            } else {
                RegularBankIcon(
                    color = colorResource(R.color.icon_color_tertiary)
                )
            }
        }

        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_4)))
        // weight(1f) gives the text column all the width left after the icon and spacer. This
        // keeps the radio button at the row's end and lets a long bank name ellipsize on one line.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.maestroTag("generic_key_from"),
                text = stringResource(R.string.generic_key_from) + " " + wallet.bankName,
                style = SatisTheme.typography.mosaicoBodyBaseRegular
                    .copy(color = colorResource(R.color.txt_copy_title), fontWeight = FontWeight.SemiBold),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Balance rows show available funds. Bank rows show the masked IBAN and the
            // description, so the description argument only matters for non-balance wallets.
            if (wallet.isBalance) {
                Text(
                    modifier = Modifier.maestroTag("balance_title"),
                    text = stringResource(R.string.balance_title) + ": " + wallet.availability,
                    style = SatisTheme.typography.mosaicoBodyXsRegular
                        .copy(color = colorResource(R.color.txt_copy_title))
                )
            } else {
                Text(
                    text = wallet.iban.mask(4, 2),
                    style = SatisTheme.typography.mosaicoBodyXsRegular
                        .copy(color = colorResource(R.color.txt_copy_title))
                )
                // The description is inserted as a format argument of the string resource, not
                // shown on its own.
                Text(
                    modifier = Modifier.maestroTag("standard_topup_no_fee_description"),
                    text = stringResource(R.string.standard_topup_no_fee_description, description),
                    style = SatisTheme.typography.mosaicoBodyXsRegular
                        .copy(color = colorResource(R.color.txt_copy_title))
                )
            }
        }
        PrimaryRadioButton(
            selected = isSelected,
            onClick = onClick
        )
    }
    // Placed outside the Row, so the row's padding and click area do not cover it.
    SatisDivider()
}

/**
 * Internal, so other code in the module can reuse it. The divider sits outside the padded column,
 * so that padding does not apply to it.
 */
@Composable
internal fun WalletBottomSheetHeader() {
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.maestroTag("more_ways_to_add_funds_title"),
            text = stringResource(R.string.more_ways_to_add_funds_title),
            style = SatisTheme.typography.headlineMedium
                .copy(color = colorResource(R.color.txt_copy_title))
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            modifier = Modifier.maestroTag("more_ways_to_add_funds_subtitle"),
            text = stringResource(R.string.more_ways_to_add_funds_subtitle),
            style = SatisTheme.typography.bodyMedium
                .copy(color = colorResource(R.color.txt_copy_title))
        )
    }
    SatisDivider()
}

/**
 * The confirm button is always shown. Its onConfirmAction is the wrapper from WalletBottomSheet
 * that converts the selection before calling the caller.
 */
@Composable
private fun WalletBottomSheetFooter(
    showDisclaimer: Boolean,
    onConfirmAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardPrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_confirm"),
            text = stringResource(R.string.generic_confirm),
            onClick = onConfirmAction
        )

        // The disclaimer and its spacer are added only when requested, so the footer is shorter
        // otherwise.
        if (showDisclaimer) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("invest_bank_order_disclaimer"),
                text = stringResource(R.string.invest_bank_order_disclaimer),
                textAlign = TextAlign.Center,
                style = SatisTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Draws the header, rows and footer in a plain Column rather than a modal sheet, so they render
 * without any sheet state.
 */
@Preview
@Composable
private fun PreviewWalletBottomSheetContent() {
    // Starts on the second wallet. Unlike the real sheet there is no balance fallback, so only an
    // exact id match is selected.
    var selected by remember { mutableStateOf("intesa") }
    val walletList = listOf(
        WalletConfiguration(
            id = "balance",
            isBalance = true,
            availability = "31.80 €",
            bankName = "Balance",
            description = "",
            iban = ""
        ),
        WalletConfiguration(
            id = "intesa",
            isBalance = false,
            availability = "",
            bankName = "Intesa Sanpaolo",
            description = "Free • 2–5 days",
            iban = "IT••••8315"
        ),
        WalletConfiguration(
            id = "trade",
            isBalance = false,
            availability = "",
            bankName = "Trade Republic",
            description = "Free • 2–5 days",
            iban = "DE••••4324"
        )
    )
    SatisTheme {
        Column(
            modifier = Modifier
                .background(SatisTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WalletBottomSheetHeader()

            Spacer(modifier = Modifier.height(8.dp))
            walletList.forEach { wallet ->
                val description = wallet.description

                WalletItem(
                    wallet = wallet,
                    description = description,
                    isSelected = selected == wallet.id,
                    onClick = { selected = wallet.id ?: "" }
                )

                Spacer(modifier = Modifier.height(8.dp))
            }

            Spacer(modifier = Modifier.height(16.dp))
            WalletBottomSheetFooter(
                showDisclaimer = true,
                onConfirmAction = {}
            )
        }
    }
}
