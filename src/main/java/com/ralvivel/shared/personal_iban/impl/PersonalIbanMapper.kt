/*
 * Converts nullable network DTOs into domain models. Missing strings become empty strings and
 * status strings become enum constants. The repository applies these after each data source call,
 * so domain code sees no null text fields, though the status may still be null.
 */
package com.ralvivel.shared.personal_iban.impl

import com.ralvivel.shared.personal_iban.api.models.PersonalIban
import com.ralvivel.shared.personal_iban.api.models.PersonalIbanEligibility
import com.ralvivel.shared.personal_iban.api.models.PersonalIbanTerms
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanEligibilityDto
import com.ralvivel.shared.personal_iban.impl.models.PersonalIbanTermsDto

/**
 * The id is passed through unchanged, so only the other string fields get an empty default.
 */
internal fun PersonalIbanDto.toPersonalIban(): PersonalIban {
    return PersonalIban(
        id = id,
        consumerId = consumerId.orEmpty(),
        accountId = accountId.orEmpty(),
        beneficiaryName = beneficiaryName.orEmpty(),
        ibanCode = ibanCode.orEmpty(),
        bic = bic.orEmpty(),
        bankName = bankName.orEmpty(),
        bankAddress = bankAddress.orEmpty(),
        status = PersonalIban.Status.values().firstOrNull {
            // Matches constant names exactly and is case-sensitive. A null status becomes an empty
            // string, which matches no constant, so the result is null. A lowercase spelling of a
            // constant's name also gives null.
            it.name == status.orEmpty()
        }
    )
}

/**
 * Both fields default to empty strings, so a missing terms id reaches callers as an empty string
 * rather than null.
 */
internal fun PersonalIbanTermsDto.toPersonalIbanTerms(): PersonalIbanTerms {
    return PersonalIbanTerms(
        id = id.orEmpty(),
        termsUrl = termsUrl.orEmpty()
    )
}

internal fun PersonalIbanEligibilityDto.toPersonalIbanEligibility(): PersonalIbanEligibility {
    return PersonalIbanEligibility(
        consumerId = consumerId.orEmpty(),
        status = PersonalIbanEligibility.Status.values().firstOrNull {
            // Uses the same exact-name rule as the IBAN status, so unknown or missing values map
            // to null.
            it.name == status.orEmpty()
        }
    )
}
