/*
 * Shows the app's modal dialogs in three forms. The plain-text and styled-text overloads both pass
 * their arguments to the private SatisDialogImpl, which builds a Material3 AlertDialog with a
 * title, a description, a confirm button and an optional dismiss button. The third overload takes
 * free-form content and wraps it in a BasicAlertDialog and Surface that use the same shape,
 * elevation and modal background colour. The two previews show the text form and the content form.
 */
package com.ralvivel.consumer.composables.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Wraps plain strings in AnnotatedString so that this overload and the styled one share a single
 * rendering path. The title defaults to the generic error title and the confirm text defaults to
 * the platform OK string. With the default empty description, the text slot is still composed but
 * shows nothing.
 */
@Composable
fun SatisDialog(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.error_generic_title),
    description: String = "",
    confirmationText: String = stringResource(id = android.R.string.ok),
    dismissText: String? = null,
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit
) {
    SatisDialogImpl(
        title = AnnotatedString(title),
        description = AnnotatedString(description),
        confirmationText = confirmationText,
        modifier = modifier,
        dismissText = dismissText,
        onDismiss = onDismiss,
        onConfirmation = onConfirmation
    )
}

/**
 * Use this overload for styled text. It gives no default for title or description, so callers must
 * pass both.
 */
@Composable
fun SatisDialog(
    title: AnnotatedString,
    description: AnnotatedString,
    modifier: Modifier = Modifier,
    confirmationText: String = stringResource(id = android.R.string.ok),
    dismissText: String? = null,
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit
) {
    SatisDialogImpl(
        title = title,
        description = description,
        confirmationText = confirmationText,
        modifier = modifier,
        dismissText = dismissText,
        onDismiss = onDismiss,
        onConfirmation = onConfirmation
    )
}

/**
 * Has no title, buttons or confirm callback. Unless the content adds its own controls, the only
 * way to close it is onDismissRequest, from a back press or an outside tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SatisDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    BasicAlertDialog(onDismissRequest = onDismiss) {
        // The modifier is applied to this Surface, not to the dialog window, so size and padding
        // here follow the content.
        Surface(
            modifier = modifier,
            shape = AlertDialogDefaults.shape,
            color = colorResource(R.color.bg_app_modals),
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            content()
        }
    }
}

@Composable
private fun SatisDialogImpl(
    title: AnnotatedString,
    description: AnnotatedString,
    confirmationText: String,
    modifier: Modifier,
    dismissText: String?,
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(
                modifier = Modifier.maestroTag("alert_dialog_confirm_button"),
                onClick = onConfirmation,
            ) {
                Text(
                    color = colorResource(R.color.txt_action_secondary),
                    text = confirmationText
                )
            }
        },
        modifier = modifier,
        // The dismiss button is shown only when a dismiss text is given
        dismissButton = if (dismissText.isNullOrEmpty()) {
            null
        } else {
            {
                TextButton(
                    modifier = Modifier.maestroTag("alert_dialog_dismiss_button"),
                    onClick = onDismiss,
                ) {
                    Text(
                        color = colorResource(R.color.txt_action_secondary),
                        text = dismissText ?: ""
                    )
                }
            }
        },
        title = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("alert_dialog_title"),
                color = colorResource(R.color.txt_copy_title),
                text = title
            )
        },
        text = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("alert_dialog_description"),
                color = colorResource(R.color.txt_copy_paragraph),
                text = description
            )
        },
        containerColor = colorResource(R.color.bg_app_modals)
    )
}

@Preview
@Composable
private fun SatisDialogPreview() {
    SatisTheme {
        // dismissText is left out here, so this preview shows only the confirm button.
        SatisDialog(
            title = "Title",
            description = "Description",
            confirmationText = "Ok",
            onDismiss = { },
            onConfirmation = { }
        )
    }
}

@Preview
@Composable
private fun SatisDialogWithContentPreview() {
    SatisTheme {
        SatisDialog(
            onDismiss = { },
            content = {
                Box(
                    modifier = Modifier.size(100.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Content")
                }
            }
        )
    }
}
