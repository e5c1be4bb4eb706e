/*
 * Lists the fixed set of identity reason values, with NO_REASON for when none applies.
 */
package com.ralvivel.consumer.models.dto.profile

enum class AutoRecoveryIdentityReasons {
    NO_DOCUMENT_IN_IMAGE,
    COVERED_PHOTO,
    CUT_OFF_DOCUMENT,
    DAMAGED_DOCUMENT,
    INCORRECT_SIDE,
    MISSING_BACK,
    CORNER_REMOVED,
    PUNCTURED_DOCUMENT,
    DOCUMENT_EXPIRED,
    NOT_ORIGINAL,
    NO_REASON;
}
