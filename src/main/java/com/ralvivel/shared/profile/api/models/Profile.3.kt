package com.ralvivel.shared.profile.api.models

import com.ralvivel.shared.loyalty.api.models.Loyalty
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any section still deserializes, leaving that
 * section null.
 */
@Serializable
public class Profile(
    private val address: Address? = null,
    private val account: Account? = null,
    private val iban: Iban? = null,
    private val status: Status? = null,
    private val promo: Promo? = null,
    private val registration: Registration? = null,
    private val guardian: Guardian? = null,
    private val underage: Underage? = null,
    private val loyalty: Loyalty? = null,
    private val availability: Availability? = null,
    private val bnpl: Bnpl? = null,
) {
    /**
     * Account declares no properties, so it carries no payload data.
     */
    @Serializable
    public class Account
}
