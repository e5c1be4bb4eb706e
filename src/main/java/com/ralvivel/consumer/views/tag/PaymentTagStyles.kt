/*
 * Holds preset PaymentTagStyle values as singletons, so callers pick a look by name instead of
 * building one. Several presets carry identical values; because PaymentTagStyle is a data class,
 * those instances compare equal.
 */
package com.ralvivel.consumer.views.tag

import com.ralvivel.consumer.resources.R

object PaymentTagStyles {
    /**
     * The fee preset below differs from this one only in its icon color.
     */
    val balanceTagStyle = PaymentTagStyle(
        textColorRes = R.color.txt_copy_title,
        backgroundColorRes = R.color.bg_action_tertiary_selector,
        iconColorRes = R.color.icn_button_primary_selector,
    )
    val feeTagStyle = PaymentTagStyle(
        textColorRes = R.color.txt_copy_title,
        backgroundColorRes = R.color.bg_action_tertiary_selector,
        iconColorRes = R.color.icn_secondary_button_selector,
    )
    val maxAmountTagStyle = PaymentTagStyle(
        textColorRes = R.color.text_color_warning_bold,
        backgroundColorRes = R.color.feedback_color_warning_bg,
        iconColorRes = R.color.icn_over_background_selector
    )
    /**
     * Same values as maxAmountTagStyle.
     */
    val minAmountTagStyle = PaymentTagStyle(
        textColorRes = R.color.text_color_warning_bold,
        backgroundColorRes = R.color.feedback_color_warning_bg,
        iconColorRes = R.color.icn_over_background_selector
    )
    /**
     * One of two presets that set iconRes. Its text and icon share one color resource.
     */
    val feeOverpaymentTagStyle = PaymentTagStyle(
        textColorRes = R.color.bg_action_camera,
        backgroundColorRes = R.color.bg_action_disabled,
        iconColorRes = R.color.bg_action_camera,
        iconRes = R.drawable.ic_info_circle_12
    )
    /**
     * gifTagStyle and openingDateTagStyle repeat these exact values.
     */
    val cashbackTagStyle = PaymentTagStyle(
        textColorRes = R.color.txt_secondary_button_selector,
        backgroundColorRes = R.color.bg_action_secondary,
        iconColorRes = R.color.icn_button_primary_selector
    )
    /**
     * This shares everything with cashbackTagStyle except the text color.
     */
    val minAmountCashbackTagStyle = PaymentTagStyle(
        textColorRes = R.color.txt_copy_title,
        backgroundColorRes = R.color.bg_action_secondary,
        iconColorRes = R.color.icn_button_primary_selector
    )
    val gifTagStyle = PaymentTagStyle(
        textColorRes = R.color.txt_secondary_button_selector,
        backgroundColorRes = R.color.bg_action_secondary,
        iconColorRes = R.color.icn_button_primary_selector
    )
    val openingDateTagStyle = PaymentTagStyle(
        textColorRes = R.color.txt_secondary_button_selector,
        backgroundColorRes = R.color.bg_action_secondary,
        iconColorRes = R.color.icn_button_primary_selector
    )
    /**
     * Uses loyalty selectors for all three colors and is the other preset that supplies its own
     * icon.
     */
    val loyaltyTagStyle = PaymentTagStyle(
        textColorRes = R.color.txt_loyalty_multiplier_selector,
        backgroundColorRes = R.color.bg_loyalty_multiplier_selector,
        iconColorRes = R.color.icn_loyalty_multiplier_selector,
        iconRes = R.drawable.ic_loyalty_thunder_12
    )
}
