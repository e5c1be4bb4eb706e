/*
 * Builds a bottom sheet that stacks an optional title, subheadline, HTML body, a labelled switch,
 * confirm and cancel buttons and a centred footer. Each element and the spacer under it appear
 * only when its text is non-null and non-blank. The switch state lives in this composable: it
 * starts from initialChecked, is reported through onToggleClick on each change, and is passed to
 * onConfirmPayment when confirm is pressed. A preview function renders the sheet from string
 * resources with the footer left empty.
 */
package com.ralvivel.consumer.overpayment.insufficent_funds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.text.TextWithSwitch
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun InsufficientFundsBottomSheet(
    title: String?,
    subheadline: String?,
    body: String?,
    footer: String?,
    confirmButtonText: String?,
    cancelButtonText: String?,
    toggleText: String?,
    initialChecked: Boolean = false,
    onConfirmPayment: (Boolean) -> Unit,
    onToggleClick: (Boolean) -> Unit,
    onCancelAction: () -> Unit
) {
    // remember has no key, so initialChecked is read only on first composition; a later change to
    // that argument does not reset the switch while this sheet stays composed.
    var checked by remember { mutableStateOf(initialChecked) }

    StandardBottomSheetContent {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4)
                )
        ) {
            // A null or blank title drops its spacer too, so the next element sits flush at the
            // top instead of after an empty gap.
            if (!title.isNullOrBlank()) {
                Text(
                    text = title,
                    style = SatisTheme.typography.mosaicoTitleSm
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_5)))
            }

            if (!subheadline.isNullOrBlank()) {
                Text(
                    text = subheadline,
                    style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(
                        color = colorResource(R.color.text_color_body),
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            }

            if (!body.isNullOrBlank()) {
                // The body is parsed as HTML, so tags in the string become styling rather than
                // showing as literal text; title, subheadline and footer are shown as plain text.
                Text(
                    text = AnnotatedString.fromHtml(body),
                    style = SatisTheme.typography.mosaicoBodyBaseRegular
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            }

            if (!toggleText.isNullOrBlank()) {
                // The switch is driven by the local checked value, so it only moves when
                // onCheckedChange writes that value back.
                TextWithSwitch(
                    text = toggleText,
                    checked = checked,
                    onCheckedChange = {
                        onToggleClick.invoke(it)
                        checked = it
                    },
                    textColor = colorResource(R.color.txt_copy_paragraph)
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
            }

            if (!confirmButtonText.isNullOrBlank()) {
                // The lambda reads checked when clicked, so confirm sends the latest switch value;
                // if the toggle row is hidden, that value is still initialChecked.
                StandardPrimaryButton(
                    text = confirmButtonText,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onConfirmPayment(checked) }
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
            }
            if (!cancelButtonText.isNullOrBlank()) {
                // Cancel passes no switch value, unlike confirm.
                StandardTertiaryButton(
                    text = cancelButtonText,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onCancelAction() }
                )
                Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            }
            // The footer is indented beyond the column's own horizontal padding and centred, and
            // it has no trailing spacer because it is always the last element.
            if (!footer.isNullOrBlank()) {
                Text(
                    text = footer,
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4)
                    ),
                    style = SatisTheme.typography.mosaicoBodyLabelRegular.copy(color = colorResource(R.color.text_color_body)),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The empty footer string makes this preview show every part except the footer, and the omitted
 * initialChecked makes the switch start off.
 */
@Composable
fun InsufficientFundsBottomSheetPreview() {
    SatisTheme {
        InsufficientFundsBottomSheet(
            title = stringResource(R.string.overpayment_insufficient_funds_title),
            subheadline = stringResource(R.string.overpayment_insufficient_funds_subheadline),
            body = stringResource(R.string.overpayment_insufficient_funds_body),
            footer = "",
            confirmButtonText = stringResource(R.string.overpayment_insufficient_funds_confirm_button_text),
            cancelButtonText = stringResource(R.string.overpayment_insufficient_funds_cancel_button_text),
            toggleText = stringResource(R.string.overpayment_insufficient_funds_toggle_text),
            onConfirmPayment = {},
            onToggleClick = {},
            onCancelAction = {},
        )
    }
}
