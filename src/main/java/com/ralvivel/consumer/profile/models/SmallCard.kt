/*
 * A ProfileCard variant whose amount, currency and notification fields are mutable and start as
 * null.
 */
package com.ralvivel.consumer.profile.models

internal data class SmallCard(
    override val type: ProfileCardType,
    var amount: String? = null,
    var amountValue: Long? = null,
    var currency: String? = null,
    var notificationNumber: String? = null
) : ProfileCard()
