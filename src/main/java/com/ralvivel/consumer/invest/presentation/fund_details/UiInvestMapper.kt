package com.ralvivel.consumer.invest.presentation.fund_details

import com.ralvivel.consumer.invest.domain.models.UiDocument
import com.ralvivel.consumer.shared.invest.api.model.InvestDocument
import com.ralvivel.consumer.shared.invest.api.model.InvestTransaction
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.shared.savings.api.model.SavingFinancialStatement

fun InvestDocument.toUiDocument() =
    UiDocument(
        id = id,
        url = url,
    )

fun SavingFinancialStatement.toUiDocument() =
    UiDocument(
        id = id,
        url = url,
    )

/**
 * The order confirmation is named after its date. A missing insertDate gives an empty name, not
 * null. Dates use day, abbreviated month and four-digit year, as "dd-MMM-yyyy".
 */
fun InvestTransaction.toUiDocument() =
    UiDocument(
        id = id,
        fileName = insertDate?.toFormattedString("dd-MMM-yyyy") ?: "",
        transactionPaymentId = transactionPaymentId,
    )
