/*
 * Builds display text for an InvestTransactionDetail: title, subtitle, grouped timeline title,
 * order header and signed amount. Private getters map type, sourceDetail and sourceType to string
 * resources and return an empty string for any unmapped value. The public getters chain these with
 * ifEmpty fallbacks. Every getter is @Composable because stringResource needs a composition, so
 * they can only be read from composable code.
 */
package com.ralvivel.shared.invest.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.customer.utils.toFormattedString

/**
 * Prefers the detail's own name and falls back to the deposit or withdrawal label, so the result
 * can still be empty for other types.
 */
val InvestTransactionDetail.title: String
    @Composable get() = name.ifEmpty {
        titleType
    }

/**
 * Only DEPOSIT and WITHDRAW have labels; groupedTransactionTitle treats an empty result here as
 * having no title.
 */
private val InvestTransactionDetail.titleType: String
    @Composable get() = when (type) {
        InvestTransaction.Type.DEPOSIT -> stringResource(R.string.saving_transaction_operation_deposit)
        InvestTransaction.Type.WITHDRAW -> stringResource(R.string.saving_transaction_operation_withdrawal)
        else -> ""
    }

private val InvestTransactionDetail.subtitleSourceDetail: String
    @Composable get() = when (sourceDetail) {
        InvestTransaction.SourceDetail.CASHBACK -> stringResource(R.string.generic_cashback)
        InvestTransaction.SourceDetail.SPARE_CHANGE -> stringResource(R.string.investment_details_savings_spare_change)
        InvestTransaction.SourceDetail.RECURRING_DEPOSIT -> stringResource(R.string.saving_scheduled_plan_name)
        InvestTransaction.SourceDetail.STOCKS_IN_KIND -> stringResource(R.string.investment_details_stocks)
        else -> ""
    }

private val InvestTransactionDetail.subtitleSourceType: String
    @Composable get() = when (sourceType) {
        InvestTransaction.SourceType.MANUAL -> stringResource(R.string.invest_type_manual_source)
        InvestTransaction.SourceType.CONFIGURATION -> stringResource(R.string.invest_type_configuration_source)
        InvestTransaction.SourceType.PROMO -> stringResource(R.string.investment_details_stocks)
        else -> ""
    }

/**
 * Restitusce la stringa da mostrare sul 'time line item' nella 'grouped transaction detail'
 * Example:
 *      1. subtitleSourceDetail - formattedTime
 *      2. titleType - formattedTime (se subtitleSourceDetail e' vuoto)
 */
val InvestTransactionDetail.groupedTransactionTitle: String
    @Composable get() {
        val transactionSource = subtitleSourceDetail.ifEmpty { titleType }
        // An empty titleType hides the whole line even when a source detail label exists; for
        // example, a CASHBACK deposit at 14:05 gives the cashback label followed by " - 14:05".
        if (titleType.isEmpty()) {
            return ""
        }
        return if (formattedTime.isEmpty()) {
            transactionSource
        } else {
            "$transactionSource - $formattedTime"
        }
    }

// Per i trasferimenti 'external': tipo di operazione e nome della controparte (o numero sconosciuto)
// Altrimenti: descrizione, dettaglio della sorgente, tipo della sorgente, oppure la stringa vuota
val InvestTransactionDetail.subtitle: String
    @Composable get() = if (isExternal) {
        // A blank externalName becomes the unknown-number label before it is inserted, with the
        // operation type, into the format string.
        val destinationName = externalName.ifEmpty { stringResource(R.string.generic_unknown_number) }
        stringResource(R.string.saving_transaction_deposit_in_description_format, titleType, destinationName)
    } else {
        // Tries the description first, then the source detail label, then the source type label;
        // the result is empty when all three are empty.
        description.ifEmpty {
            subtitleSourceDetail.ifEmpty { subtitleSourceType }
        }
    }

val InvestTransactionDetail.orderDetailTitle: String
    @Composable get() {
        val orderString  = stringResource(R.string.investment_details_order_detail)
        val formattedInsertDate = insertDate?.toFormattedString("dd MMM")
        // isNullOrEmpty covers both a null insertDate and an empty formatted date, leaving only
        // the order label.
        return if (formattedInsertDate.isNullOrEmpty()) {
            orderString
        } else {
            "$orderString - $formattedInsertDate"
        }
    }

val InvestTransactionDetail.formattedAmount: String
    @Composable get() {
        val sign = when {
            direction == InvestTransactionDetail.Direction.IN -> "+"
            // IN is checked first, so it wins over the capital gain tax flag; any other direction
            // without that flag gets no sign.
            direction == InvestTransactionDetail.Direction.OUT || isCapitalGainTax -> "-"
            else -> ""
        }
        val amount = Money(amountUnit, currency).toStringWithDecimals()
        return sign + amount
    }
