/*
 * Profile card with an optional Bnpl status and amount, both mutable.
 */
package com.ralvivel.consumer.profile.models

import com.ralvivel.consumer.models.bnpl.BnplStatus

data class BnplCard(
    override val type: ProfileCardType,
    var status: BnplStatus? = null,
    var amount: String? = null,
) : ProfileCard()
