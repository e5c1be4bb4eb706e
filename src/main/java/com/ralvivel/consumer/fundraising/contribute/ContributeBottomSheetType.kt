/*
 * Distinguishes the two bottom sheet variants, PRIVACY and SHARE, as plain enum constants.
 */
package com.ralvivel.consumer.fundraising.contribute

enum class ContributeBottomSheetType {
    PRIVACY, SHARE
}
