/*
 * Converts the shared profile IBAN models into the legacy consumer response types, plus a second
 * converter from ProfileMeResponse. The public ProfileIban converter builds the top-level response
 * and hands each nested piece to a private helper: pending verifications, mandates, the inbound
 * top-up code and, through mandates, pre-signed URLs. Across these helpers, empty strings, zero
 * longs and empty lists become null. A list of verifications or mandates whose data is empty
 * yields null even when hasMore is true.
 */
package com.ralvivel.consumer.settings.iban

import com.ralvivel.consumer.models.InboundTopUpBeneficiaryResponse
import com.ralvivel.consumer.models.InboundTopUpResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.models.dto.profile.PendingVerification
import com.ralvivel.consumer.models.dto.profile.PendingVerificationPayload
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.customer.utils.toDate
import com.ralvivel.shared.core.api.models.PreSignedUrl
import com.ralvivel.shared.profile.api.models.IbanMandate
import com.ralvivel.shared.profile.api.models.InboundTopUpCode
import com.ralvivel.shared.profile.api.models.ProfileIban

// Maps the shared profile models to the legacy consumer responses
fun ProfileIban.toMultiIbanResponse(): MultiIbanResponse =
    MultiIbanResponse(
        id = id,
        iban = iban,
        status = status?.name,
        active = active,
        bank = bank,
        branch = branch,
        pendingVerifications = if (pendingVerifications.data.isNotEmpty())
            GenericListResponse(
                hasMore = pendingVerifications.hasMore,
                data = pendingVerifications.data.map { it.toOldPendingVerification() },
            ) else null,
        mandates = if (mandates.data.isNotEmpty())
            GenericListResponse(
                hasMore = mandates.hasMore,
                data = mandates.data.map(IbanMandate::toOldMandatesObject),
            ) else null,
        inboundTopUpCode = inboundTopUpCode.toInboundTopUpResponse(),
    )

/**
 * The receiver is written fully qualified because the simple name PendingVerification already
 * refers to the imported legacy class. Only resendAvailable and settlementDate are copied into the
 * payload.
 */
private fun com.ralvivel.shared.profile.api.models.PendingVerification.toOldPendingVerification() =
    PendingVerification(
        id = id,
        type = type,
        payload = PendingVerificationPayload(
            resendAvailable = payload.resendAvailable,
            settlementDate = payload.settlementDate,
        ),
    )

/**
 * A null status becomes the literal "UNKNOWN", so the legacy status is never null. The nested
 * pre-signed URL goes through toOldPreSignedUrlResponse.
 */
private fun IbanMandate.toOldMandatesObject() =
    MandatesObject(
        id = id,
        type = type,
        umr = umr,
        status = status?.name ?: "UNKNOWN",
        signatureDate = signatureDate,
        format = format,
        language = language,
        preSignedUrl = preSignedUrl.toOldPreSignedUrlResponse(),
    )

/**
 * id, availability and remittanceCode turn into null when empty. The beneficiary is always built,
 * and its name, iban and bic are copied without that check.
 */
private fun InboundTopUpCode.toInboundTopUpResponse() =
    InboundTopUpResponse(
        id = id.takeIf { it.isNotEmpty() },
        availability = availability.takeIf { it.isNotEmpty() },
        remittanceCode = remittanceCode.takeIf { it.isNotEmpty() },
        beneficiary = InboundTopUpBeneficiaryResponse(
            name = beneficiary.name,
            iban = beneficiary.iban,
            bic = beneficiary.bic,
        ),
    )

/**
 * Strings go to null when empty and the two long fields when zero. For example, expireIn 300 stays
 * 300 but 0 becomes null, and a url of "" becomes null. expirationDate is passed through toDate
 * only when it is non-null.
 */
private fun PreSignedUrl.toOldPreSignedUrlResponse() =
    PreSignedUrlResponse(
        url = url.takeIf { it.isNotEmpty() },
        expiration = expiration.takeIf { it.isNotEmpty() },
        bucket = bucket.takeIf { it.isNotEmpty() },
        key = key.takeIf { it.isNotEmpty() },
        expireIn = expireIn.takeIf { it != 0L },
        expireInSec = expireInSec.takeIf { it != 0L },
        expirationDate = expirationDate?.toDate(),
        httpMethod = httpMethod.takeIf { it.isNotEmpty() },
    )

/**
 * Reads from the nested iban, so a null iban gives null id, iban, bank and lists. Status, branch
 * and inboundTopUpCode are always null here, and active is always false.
 */
fun ProfileMeResponse.toMultiIbanResponse(): MultiIbanResponse =
    MultiIbanResponse(
        id = iban?.id,
        iban = iban?.iban,
        status = null,
        active = false,
        bank = iban?.bank,
        branch = null,
        pendingVerifications = iban?.pendingVerifications,
        mandates = iban?.mandates,
        inboundTopUpCode = null,
    )
