/*
 * Models one PagoPA receipt as Gson reads it; it is an ActorPayload in its own right and also an
 * element of PagoPaPayload.receipts.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.pagopa.PagopaCausale
import java.io.Serializable
import java.util.Date

data class PagopaReceipt(
    val state: String?,
    @SerializedName("data_operazione") val dataOperazione: Date,
    @SerializedName("cf_ente_creditore") val cfEnteCreditore: String?,
    @SerializedName("identificativo_univoco_versamento") val identificativoUnivocoVersamento: String?,
    @SerializedName("codice_identificativo_psp") val codiceIdentificativoPsp: String?,
    @SerializedName("identificativo_univoco_riscossione") val identificativoUnivocoRiscossione: String?,
    @SerializedName("causale_versamento") val causaleVersamento: List<PagopaCausale>,
    @SerializedName("amount_unit") val amountUnit: Long,
    @SerializedName("fee_amount_unit") val feeAmountUnit: Long,
    val currency: String
) : ActorPayload(), Serializable
