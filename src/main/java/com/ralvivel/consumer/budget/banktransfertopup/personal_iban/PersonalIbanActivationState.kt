/*
 * Holds a single loading flag for personal IBAN activation, false until set otherwise.
 */
package com.ralvivel.consumer.budget.banktransfertopup.personal_iban

data class PersonalIbanActivationState(
    val isLoading: Boolean = false
)
