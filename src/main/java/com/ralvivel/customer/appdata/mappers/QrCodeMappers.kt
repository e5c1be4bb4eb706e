/*
 * Converts a QR code reference response into the domain QrCodeReference, passing id and entity
 * through and resolving the type with QrCodeReference.Type.getType.
 */
package com.ralvivel.customer.appdata.mappers

import com.ralvivel.consumer.models.dto.qrcode.QrCodeReferenceResponse
import com.ralvivel.consumer.models.qrcode.QrCodeReference

internal fun QrCodeReferenceResponse.toQrCodeReference() =
    QrCodeReference(id, QrCodeReference.Type.getType(type), entity)
