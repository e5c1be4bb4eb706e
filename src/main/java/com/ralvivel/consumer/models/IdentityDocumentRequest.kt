/*
 * Carries an identity document's type, optional number, release and expiry details, NFC-scan flag
 * and required images in one request.
 */
package com.ralvivel.consumer.models

data class IdentityDocumentRequest(
    val type: String,
    val code: String? = null,
    val release_place: String? = null,
    val release_issuer: String? = null,
    val release_country: String? = null,
    val release_date: String? = null,
    val expiration_date: String? = null,
    val nfc_scan: Boolean = false,
    val images: List<IdentityDocumentImage>
)
