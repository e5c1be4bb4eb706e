/*
 * Maps a layout key string to the BnplPaymentSetup value that picks how the payment options are
 * laid out.
 */
@file:JvmName("BnplPaymentStateKt")

package com.ralvivel.shared.bnpl.ui.models

/**
 * Any string that matches neither key falls back to TAB_LAYOUT.
 */
fun String.toBnplPaymentSetup(): BnplPaymentState.BnplPaymentSetup {
    return when (this) {
        "tabs_layout" -> BnplPaymentState.BnplPaymentSetup.TAB_LAYOUT
        "dual_buttons_layout" -> BnplPaymentState.BnplPaymentSetup.DUAL_BUTTONS_LAYOUT
        else -> BnplPaymentState.BnplPaymentSetup.TAB_LAYOUT
    }
}
