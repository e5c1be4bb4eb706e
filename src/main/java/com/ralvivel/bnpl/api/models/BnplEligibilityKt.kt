/*
 * Reports pay-in-3 eligibility: true only for status ELIGIBLE plus an AVAILABLE three-installment
 * entry in data.
 */
@file:JvmName("BnplEligibilityKt")

package com.ralvivel.bnpl.api.models

val BnplEligibility.payIn3Status: Boolean get() =
    status.name == "ELIGIBLE" && installmentsAmounts.data.any { it.availabilityStatus == InstallmentAmount.AvailabilityStatus.AVAILABLE && it.installmentsNumber == 3 }
