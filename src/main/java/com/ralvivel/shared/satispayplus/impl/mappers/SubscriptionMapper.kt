/*
 * Maps subscriptions both ways between the domain model and its serializable object, with UNKNOWN
 * standing in for a missing or unrecognised status.
 */
package com.ralvivel.shared.satispayplus.impl.mappers

import com.ralvivel.shared.satispayplus.api.model.Subscription
import com.ralvivel.shared.satispayplus.impl.dto.SubscriptionDto

/**
 * UNKNOWN is written out as a null status, not as its name.
 */
internal fun Subscription.toSerializable(): SubscriptionDto =
    SubscriptionDto(id, consumerId, planId, status.takeIf { it != Subscription.Status.UNKNOWN }?.name, validFrom, validTo)

/**
 * Null ids become empty strings, and a null status or one that matches no enum name exactly falls
 * back to UNKNOWN.
 */
internal fun SubscriptionDto.toDomain(): Subscription =
    Subscription(
        id = id.orEmpty(),
        consumerId = consumerId.orEmpty(),
        planId = planId.orEmpty(),
        status = Subscription.Status.values().firstOrNull { it.name == status.orEmpty() } ?: Subscription.Status.UNKNOWN,
        validFrom = validFrom,
        validTo = validTo,
    )
