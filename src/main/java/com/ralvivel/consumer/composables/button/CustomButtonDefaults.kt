/*
 * Supplies the Material 3 color sets for the custom buttons, each built from app color resources.
 * Every property has a composable getter, so it can only be read during composition, and each read
 * builds a new ButtonColors from the current resources. CheckableButton uses the secondary set for
 * its checked state and the tertiary set for its unchecked state.
 */
package com.ralvivel.consumer.composables.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R

object CustomButtonDefaults {
    /**
     * Every set except loyaltyColors shares the same disabled pair: a bg_action_disabled container
     * with txt_action_primary text.
     */
    val primaryColors: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.bg_action_primary),
            contentColor = colorResource(R.color.txt_action_primary),
            disabledContainerColor = colorResource(R.color.bg_action_disabled),
            disabledContentColor = colorResource(R.color.txt_action_primary))

    /**
     * CheckableButton uses this set for its checked state. Its enabled text color matches what
     * checkableButtonContentColor returns for an enabled, checked button.
     */
    val secondaryColors: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.bg_action_secondary),
            contentColor = colorResource(R.color.txt_action_secondary),
            disabledContainerColor = colorResource(R.color.bg_action_disabled),
            disabledContentColor = colorResource(R.color.txt_action_primary))

    /**
     * CheckableButton uses this set for its unchecked state. Its enabled text color matches the
     * fallback branch of checkableButtonContentColor.
     */
    val tertiaryColors: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.bg_action_tertiary),
            contentColor = colorResource(R.color.txt_action_tertiary),
            disabledContainerColor = colorResource(R.color.bg_action_disabled),
            disabledContentColor = colorResource(R.color.txt_action_primary))

    /**
     * The special and camera sets differ from the primary set only in container color; their text
     * stays txt_action_primary.
     */
    val specialColors: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.bg_action_special),
            contentColor = colorResource(R.color.txt_action_primary),
            disabledContainerColor = colorResource(R.color.bg_action_disabled),
            disabledContentColor = colorResource(R.color.txt_action_primary))

    val cameraColors: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.bg_action_camera),
            contentColor = colorResource(R.color.txt_action_primary),
            disabledContainerColor = colorResource(R.color.bg_action_disabled),
            disabledContentColor = colorResource(R.color.txt_action_primary))

    /**
     * Enabled and disabled colors are identical here, so a disabled loyalty button looks the same
     * as an enabled one.
     */
    val loyaltyColors: ButtonColors
        @Composable get() = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.points_pill),
            contentColor = colorResource(R.color.points_action_text),
            disabledContainerColor = colorResource(R.color.points_pill),
            disabledContentColor = colorResource(R.color.points_action_text))
}
