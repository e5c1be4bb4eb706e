/*
 * Shows a one-line validation status for a tag: an icon followed by text, chosen from the error
 * flag, the error type and availability. SatistagValidationMessage picks the icon, message and
 * colors, then hands them to ValidationMessageContent, which lays them out in a row. When neither
 * branch matches, nothing is drawn.
 */
package com.ralvivel.shared.satistag.ui.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.satistag.api.models.SatistagErrorType

@Composable
fun SatistagValidationMessage(
    remainingUpdates: Int? = null,
    isAvailable: Boolean,
    isError: Boolean,
    errorType: SatistagErrorType?,
    modifier: Modifier = Modifier
) {
    when {
        // An error flag without an error type matches neither this branch nor the next, so nothing
        // is shown even if isAvailable is true.
        isError && errorType != null -> {
            // Used as an expression over the enum, this when must cover every SatistagErrorType,
            // so adding a value to the enum needs a matching branch here.
            val (icon, message) = when (errorType) {
                SatistagErrorType.TAKEN -> R.drawable.ic_close_16 to stringResource(R.string.satistag_registration_taken_error)
                SatistagErrorType.MODERATED -> R.drawable.ic_close_16 to stringResource(R.string.satistag_registration_moderated_error)
                SatistagErrorType.INVALID_CHARACTERS -> R.drawable.ic_close_16 to stringResource(R.string.satistag_registration_character_error)
                SatistagErrorType.TOO_SHORT -> R.drawable.ic_close_16 to stringResource(R.string.satistag_registration_too_short_error)
                SatistagErrorType.TOO_LONG -> R.drawable.ic_close_16 to stringResource(R.string.satistag_registration_too_long_error)
                // The count is formatted into the resource string, parsed as HTML, and reduced to
                // plain text, dropping any markup styling. With a null count the generic error
                // title is shown instead.
                SatistagErrorType.NO_UPDATES_REMAINING -> remainingUpdates?.let {
                    val html = AnnotatedString.fromHtml(stringResource(R.string.satistag_max_edit_title, remainingUpdates))
                    R.drawable.ic_close_16 to html.text
                } ?: (R.drawable.ic_close_16 to stringResource(R.string.generic_ops_error_title))
            }
            // Every error case shares the negative icon tint and the body text color.
            ValidationMessageContent(icon, message, R.color.icon_color_negative, R.color.text_color_body, modifier)
        }
        // Because the branches are checked in order, an error always takes precedence over
        // availability.
        !isError && isAvailable -> {
            ValidationMessageContent(
                R.drawable.ic_check_done_16,
                stringResource(R.string.satistag_registration_tag_available),
                R.color.icon_color_positive,
                R.color.text_color_body,
                modifier
            )
        }
        else -> Unit
    }
}

/**
 * Draws the icon, a fixed gap and the text in one row, resolving the color and dimension resources
 * at composition time.
 */
@Composable
private fun ValidationMessageContent(
    iconRes: Int,
    text: String,
    @ColorRes iconColor: Int,
    @ColorRes textColor: Int,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // With a null contentDescription, accessibility services skip the icon, so the message
        // itself rests on the Text.
        Icon(painter = painterResource(iconRes), contentDescription = null, tint = colorResource(iconColor))
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_1)))
        Text(
            text = text,
            color = colorResource(textColor),
            style = SatisTheme.typography.mosaicoBodyLabelRegular
        )
    }
}
