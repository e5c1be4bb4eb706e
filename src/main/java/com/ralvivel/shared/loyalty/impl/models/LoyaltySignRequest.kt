/*
 * Request body that names a document template by its id under the key document_template_id.
 */
package com.ralvivel.shared.loyalty.impl.models

import com.google.gson.annotations.SerializedName

data class LoyaltySignRequest(
    @SerializedName("document_template_id")
    val documentTemplateId: String,
)
