/*
 * Serializable payment data whose causaleFormatted turns the causale list into HTML lines and then
 * into a Spanned.
 */
package com.ralvivel.consumer.models.pagopa

import android.text.Spanned
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.formatAmount
import java.io.Serializable

data class PagopaNewResponse(
    val id: String,
    val session_id: String,
    val state: String?,
    val amount_unit: Long,
    val currency: String,
    val id_dominio: String,
    val identificativo_univoco_versamento: String?,
    val codice_contesto_pagamento: String,
    val causale_versamento: List<PagopaCausale>,
    val fee_amount_unit: Long?
) : Serializable {
    /**
     * Returns null for an empty list. Otherwise each entry becomes its causale text, plus a bold
     * amount only when amount_unit is above zero, formatted in its currency or EUR. Entries are
     * joined with <br> before fromHtml.
     */
    fun causaleFormatted(): Spanned? = causale_versamento.takeIf { it.isNotEmpty() }?.joinToString(
        separator = "<br>"
    ) { causale ->
        val amountFormatted = causale.amount_unit?.takeIf { it > 0L }?.let {
            " - <b>${it.formatAmount(causale.currency ?: "EUR")}</b>"
        } ?: ""
        "${causale.causale}$amountFormatted"
    }?.fromHtml()
}
