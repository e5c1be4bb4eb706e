/*
 * Shows a modal dialog that lists every AutoLockDialogType constant as a full-width text option
 * and reports the tapped one through onSelected. The confirm and dismiss slots are empty, so there
 * are no action buttons. The dialog closes only through an option tap or a dismiss request (back
 * press or outside tap), which goes to onDismiss.
 */
package com.ralvivel.consumer.settings.app_settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun AutoLockDialog(
    onDismiss: () -> Unit,
    onSelected: (AutoLockDialogType) -> Unit,
) {

    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = colorResource(R.color.bg_card_neutral),
        title = {
            Text(
                stringResource(R.string.auto_lock_in),
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // Options appear in enum declaration order, so reordering the constants reorders
                // the list.
                AutoLockDialogType.entries.forEach { item ->
                    // UI test tag for each option
                    val tag = when (item) {
                        // The when is exhaustive, so a new enum constant will not compile until it
                        // gets a tag here.
                        AutoLockDialogType.ALWAYS -> "pref_autolock_in_few"
                        AutoLockDialogType.MINUTE -> "pref_autolock_in_1min"
                        AutoLockDialogType.HALF_DAY -> "pref_autolock_in_1day"
                    }
                    TextButton(
                        onClick = { onSelected(item) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .maestroTag(tag),
                    ) {
                        Text(
                            stringResource(item.labelResId),
                            modifier = Modifier.weight(1f),
                            style = SatisTheme.typography.mosaicoBodyBaseRegular
                        )
                    }
                }
            }
        },
        confirmButton = { },
        dismissButton = { }
    )
}
