package com.ralvivel.commons

import androidx.annotation.DrawableRes

import com.ralvivel.consumer.models.payment.Actor
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.resources.R

/**
 * The image shown for a transaction while its counterpart's picture loads, or when it has none,
 * chosen by the kind of counterpart.
 */
@DrawableRes
fun Transaction.getPlaceholderRes(): Int = when (actor?.type) {
    Actor.ACTOR_SHOP, Actor.ACTOR_SHOP_ONLINE, Actor.ACTOR_PRE_AUTHORIZED -> R.drawable.ic_placeholder_store
    Actor.ACTOR_CUSTOMER, Actor.ACTOR_REQUEST, Actor.ACTOR_RED_ENVELOPE, Actor.ACTOR_PRE_ACTIVATION_PAYMENT -> R.drawable.ic_user_48
    Actor.ACTOR_SAVING_PLAN -> R.drawable.ic_placeholder_savings
    Actor.ACTOR_POSTAL_SLIP -> R.drawable.ic_placeholder_postal_slip
    else -> R.drawable.ic_placeholder_transaction
}

@JvmName("placeholderResOf")
@DrawableRes
fun getPlaceholderRes(transaction: Transaction): Int = transaction.getPlaceholderRes()
