/*
 * Receipt of a completed payment, linking the session and request ids with the operation date, the
 * amount in amount_unit and its currency.
 */
package com.ralvivel.consumer.models.pagopa

import java.util.Date

data class PagopaReceiptResponse(
    val id: String,
    val state: String,
    val session_id: String,
    val request_id: String,
    val data_operazione: Date,
    val cf_ente_creditore: String,
    val identificativo_univoco_versamento: String?,
    val codice_identificativo_psp: String,
    val identificativo_univoco_riscossione: String,
    val amount_unit: Long,
    val currency: String
)
