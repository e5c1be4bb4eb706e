package com.ralvivel.consumer.settings.welfare_settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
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
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.settings.api.models.WelfareEmployer

@Composable
fun SelectEmployerBottomSheet(
    sheetState: SheetState,
    employers: List<WelfareEmployer>,
    isLoading: Boolean,
    onConfirmUnlink: (WelfareEmployer) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts as null, so the confirm button stays disabled until a row is tapped; remember has no
    // keys, so the choice survives recomposition with a new employers list.
    var selectedEmployer by remember { mutableStateOf<WelfareEmployer?>(null) }

    StandardModalBottomSheet(
        sheetState = sheetState,
        shouldDismissOnBackPress = !isLoading,
        onDismissRequest = remember(isLoading, onDismissRequest) {
            {
                // Guarding here as well as through shouldDismissOnBackPress means no dismissal
                // path reaches the caller while a request is in flight.
                if (!isLoading) onDismissRequest()
            }
        },
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            ) {
                // weight(1f, fill = false) lets this scrolling list shrink when content is tall so
                // the button below stays on screen, without stretching it when the list is short.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false)
                ) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                    Text(
                        text = stringResource(R.string.settings_welfare_unlink_select_title),
                        color = colorResource(R.color.text_color_primary),
                        style = SatisTheme.typography.mosaicoTitleXs
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

                    Text(
                        text = stringResource(R.string.settings_welfare_unlink_select_message),
                        color = colorResource(R.color.text_color_body),
                        style = SatisTheme.typography.mosaicoBodySmRegular
                    )

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))

                    SatisDivider()

                    // Selection is matched by id rather than object equality, so a refreshed list
                    // with new instances keeps the same row checked.
                    employers.forEachIndexed { index, employer ->
                        val isSelected = employer.id == selectedEmployer?.id

                        // Keyed on isLoading so the lambda sees the current loading flag; it
                        // rechecks unpairingEnabled even though EmployerItem also gates clicks.
                        val onClickItem = remember(isLoading, employer) {
                            {
                                if (!isLoading && employer.unpairingEnabled) {
                                    selectedEmployer = employer
                                }
                            }
                        }

                        EmployerItem(
                            employer = employer,
                            isSelected = isSelected,
                            onClick = onClickItem
                        )

                        // Draws dividers only between rows; the divider above the first row comes
                        // from the header, so an empty list shows just that one.
                        if (index != employers.lastIndex) {
                            SatisDivider()
                        }
                    }

                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                }

                StandardPrimaryButton(
                    text = stringResource(R.string.settings_welfare_unlink_company),
                    modifier = Modifier.fillMaxWidth(),
                    loading = isLoading,
                    enabled = selectedEmployer != null && !isLoading,
                    onClick = remember(onConfirmUnlink) {
                        {
                            // let skips the callback if nothing is selected.
                            selectedEmployer?.let(onConfirmUnlink)
                        }
                    }
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
            }
        }
    )
}

@Composable
private fun EmployerItem(
    employer: WelfareEmployer,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // This flag drives the text colours, row clickability, the warning line and whether the radio
    // button is enabled.
    val unpairingEnabled = employer.unpairingEnabled

    val nameColor = if (unpairingEnabled) {
        colorResource(R.color.text_color_primary)
    } else {
        colorResource(R.color.text_color_disabled)
    }

    // Non-unlinkable rows get no clickable modifier at all, so they neither react to taps nor show
    // click feedback.
    val clickableModifier = if (unpairingEnabled) {
        Modifier.clickable(onClick = remember(onClick) { { onClick() } })
    } else {
        Modifier
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(clickableModifier)
            .padding(vertical = dimensionResource(R.dimen.spacing_3)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = employer.employer.name,
                color = nameColor,
                style = SatisTheme.typography.mosaicoBodyBaseSemibold
            )

            Text(
                text = obfuscateEmail(employer.businessEmail),
                color = if (unpairingEnabled) {
                    colorResource(R.color.text_color_body)
                } else {
                    colorResource(R.color.text_color_disabled)
                },
                style = SatisTheme.typography.mosaicoBodyXsRegular
            )

            // Only non-unlinkable rows get the extra spacing and warning text, so those rows are
            // taller.
            if (!unpairingEnabled) {
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_1)))
                Text(
                    text = stringResource(R.string.settings_welfare_unlink_not_available),
                    color = colorResource(R.color.text_color_warning),
                    style = SatisTheme.typography.mosaicoBodyXs
                )
            }
        }

        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_2)))

        PrimaryRadioButton(
            selected = isSelected,
            onClick = remember(unpairingEnabled, onClick) {
                {
                    // Repeats the enabled check so the click is dropped even if the radio button
                    // still delivers it.
                    if (unpairingEnabled) onClick()
                }
            },
            enabled = unpairingEnabled
        )
    }
}

// Masks the local part of the address, keeping only its first and last characters.
private fun obfuscateEmail(email: String): String {
    if (email.isEmpty()) return ""

    // indexOf returns -1 when there is no '@', which the next check catches.
    val atIndex = email.indexOf('@')
    // Returns the address unchanged when there is no '@' (-1), when it is the first character (0),
    // or when the local part is one character (1), since there is nothing to hide between first
    // and last.
    if (atIndex <= 1) return email

    val firstChar = email.first()
    val charBeforeAt = email[atIndex - 1]
    val domain = email.substring(atIndex)
    val numberOfAsterisks = atIndex - 2

    return "$firstChar${"*".repeat(numberOfAsterisks)}$charBeforeAt$domain"
}
