/*
 * Lists the ID card sides, front and back, plus an UNKNOWN value.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.id.model

internal enum class IdCardSide {
    FRONT,
    BACK,
    UNKNOWN,
}
