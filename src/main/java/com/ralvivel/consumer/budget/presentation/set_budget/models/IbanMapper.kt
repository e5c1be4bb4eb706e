/*
 * Maps a MultiIbanResponse to a ProfileIban, turning a null id, iban, bank or branch into an empty
 * string.
 */
package com.ralvivel.consumer.budget.presentation.set_budget.models

import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.shared.profile.api.models.ProfileIban

internal fun MultiIbanResponse.toProfileIban() = ProfileIban(
    id = id ?: "",
    iban = iban ?: "",
    active = active,
    bank = bank ?: "",
    branch = branch ?: "",
)
