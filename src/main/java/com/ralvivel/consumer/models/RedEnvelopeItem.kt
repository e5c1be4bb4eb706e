/*
 * Serializable record of a red envelope, in which all five fields are nullable and reassignable.
 */
package com.ralvivel.consumer.models

import java.io.Serializable
import java.util.Date

data class RedEnvelopeItem(
    var redEnvelopeId: String?,
    var userRalvivelId: String?,
    var date: Date?,
    var message: String?,
    var amount: Money?
) : Serializable
