/*
 * Converts shared profile IBAN models into the consumer MultiIbanResponse DTO field by field,
 * including the nested pending verifications, mandates and inbound top-up code with its
 * beneficiary. The list form applies the single conversion to each element and keeps their order.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import com.ralvivel.consumer.models.InboundTopUpBeneficiaryResponse
import com.ralvivel.consumer.models.InboundTopUpResponse
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.models.dto.profile.PendingVerificationPayload
import com.ralvivel.shared.profile.api.models.ProfileIban

/**
 * Enum statuses are turned into their names, but nulls are handled differently: a null IBAN status
 * stays null, while a null mandate status becomes an empty string. Every mandate gets a null
 * preSignedUrl. The hasMore flags are copied as they are, so the paging state passes through
 * unchanged. The pending verification type is written with its full package name because it is not
 * imported.
 */
fun ProfileIban.toMultiIbanResponse() =
    MultiIbanResponse(
        id = id,
        iban = iban,
        status = status?.name,
        active = active,
        bank = bank,
        branch = branch,
        pendingVerifications = GenericListResponse(
            hasMore = pendingVerifications.hasMore,
            data = pendingVerifications.data.map { pendingVerification ->
                com.ralvivel.consumer.models.dto.profile.PendingVerification(
                    id = pendingVerification.id,
                    type = pendingVerification.type,
                    payload = PendingVerificationPayload(
                        resendAvailable = pendingVerification.payload.resendAvailable,
                        settlementDate = pendingVerification.payload.settlementDate
                    )
                )
            }
        ),
        mandates = GenericListResponse(
            hasMore = mandates.hasMore,
            data = mandates.data.map { mandate ->
                MandatesObject(
                    id = mandate.id,
                    type = mandate.type,
                    umr = mandate.umr,
                    status = mandate.status?.name ?: "",
                    signatureDate = mandate.signatureDate,
                    format = mandate.format,
                    language = mandate.language,
                    preSignedUrl = null
                )
            }
        ),
        inboundTopUpCode = InboundTopUpResponse(
            id = inboundTopUpCode.id,
            availability = inboundTopUpCode.availability,
            remittanceCode = inboundTopUpCode.remittanceCode,
            beneficiary = InboundTopUpBeneficiaryResponse(
                name = inboundTopUpCode.beneficiary.name,
                iban = inboundTopUpCode.beneficiary.iban,
                bic = inboundTopUpCode.beneficiary.bic
            )
        )
    )

/**
 * An empty list maps to an empty list.
 */
fun List<ProfileIban>.toMultiIbanResponseList() =
    map { it.toMultiIbanResponse() }
