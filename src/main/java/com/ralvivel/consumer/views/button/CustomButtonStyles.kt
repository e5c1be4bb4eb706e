package com.ralvivel.consumer.views.button

import com.ralvivel.consumer.resources.R

/**
 * Defines a set of static [CustomButtonStyle] objects.
 */
object CustomButtonStyles {

    /**
     * Primary button style.
     */
    val primaryButtonStyle: CustomButtonStyle = CustomButtonStyle(
        textColorRes = R.color.txt_action_primary_selector,
        backgroundColorRes = R.color.bg_action_primary_selector,
        iconColorRes = R.color.icn_button_primary_selector
    )

    /**
     * Secondary button style.
     */
    val secondaryButtonStyle: CustomButtonStyle = CustomButtonStyle(
        textColorRes = R.color.txt_secondary_button_selector,
        backgroundColorRes = R.color.bg_secondary_button_selector,
        iconColorRes = R.color.icn_secondary_button_selector
    )

    /**
     * Tertiary button style.
     */
    val tertiaryButtonStyle: CustomButtonStyle = CustomButtonStyle(
        textColorRes = R.color.txt_action_tertiary_selector,
        backgroundColorRes = R.color.bg_action_tertiary_selector,
        iconColorRes = R.color.icn_over_background_selector
    )

    /**
     * Special button style.
     */
     val specialButtonStyle: CustomButtonStyle = CustomButtonStyle(
         textColorRes = R.color.txt_action_primary_selector,
         backgroundColorRes = R.color.bg_action_special_selector,
         iconColorRes = R.color.icn_button_primary_selector
    )

    /**
     * Camera button style.
     */
    val cameraButtonStyle: CustomButtonStyle = CustomButtonStyle(
        textColorRes = R.color.txt_action_primary_selector,
        backgroundColorRes = R.color.bg_action_camera,
        iconColorRes = R.color.icn_button_primary_selector
    )

    /**
     * Pin button style.
     */
    val pinButtonStyle: CustomButtonStyle = CustomButtonStyle(
        textColorRes = R.color.pin_button_text_color_selector,
        backgroundColorRes = R.color.pin_button_background_selector,
        iconColorRes = R.color.icn_button_primary_selector
    )

    /**
     * Pin button style with inverted colors.
     */
    val pinButtonInvertedStyle: CustomButtonStyle = CustomButtonStyle(
        textColorRes = R.color.pin_button_text_color_inverted_selector,
        backgroundColorRes = R.color.pin_button_background_inverted_selector,
        iconColorRes = R.color.icn_button_primary_selector
    )
}
