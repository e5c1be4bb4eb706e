package com.ralvivel.consumer.home.presentation

import com.ralvivel.consumer.models.bnpl.BnplStatus
import com.ralvivel.shared.profile.api.models.Profile

/**
 * Returns true if the BNPL status requires fetching the left-to-pay amount.
 * Onboarding, completed and failed statuses do not.
 */
internal val BnplStatus.needsLeftToPayFetch: Boolean
    get() = this != BnplStatus.ONBOARDING && this != BnplStatus.COMPLETED && this != BnplStatus.FAILED

/**
 * The when has no else branch, so a new Profile.BnplStatus fails to compile until it is mapped
 * here. Each value maps to its same-named legacy status.
 */
internal fun Profile.BnplStatus.toLegacyBnplStatus(): BnplStatus =
    when (this) {
        Profile.BnplStatus.HIDDEN -> BnplStatus.HIDDEN
        Profile.BnplStatus.ONBOARDING -> BnplStatus.ONBOARDING
        Profile.BnplStatus.COMPLETED -> BnplStatus.COMPLETED
        Profile.BnplStatus.IN_PROGRESS -> BnplStatus.IN_PROGRESS
        Profile.BnplStatus.FAILED -> BnplStatus.FAILED
    }
