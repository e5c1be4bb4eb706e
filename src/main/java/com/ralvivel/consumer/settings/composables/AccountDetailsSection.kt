package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.chip.ChipColors
import com.ralvivel.consumer.composables.chip.SquaredChip
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.AccountDetailsSectionUiState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Renders the account-details block of the settings screen as a titled column of rows. Each row
 * reports a tap by passing a SettingsKey to onSettingsItemClicked. The one exception is the IBAN
 * activation button while a request is pending, which calls onShowIbanPendingSnackBar instead.
 * Every visibility choice is read from uiState, so the function keeps no state of its own and
 * redraws from whatever uiState it is given.
 */
@Composable
fun AccountDetailsSection(
    uiState: AccountDetailsSectionUiState,
    onSettingsItemClicked: (settingsKey: SettingsKey) -> Unit,
    onShowIbanPendingSnackBar: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.settings_account_details),
            modifier = Modifier.maestroTag("settings_account_details"),
            style = SatisTheme.typography.mosaicoTitleXs
        )

        // The IBAN entry exists only when showItemPersonalIban is true. showActivationButton then
        // chooses between a row with an activation button and a plain tappable row, and both
        // variants lead to SettingsKey.PERSONAL_IBAN.
        if (uiState.showItemPersonalIban) {
            if (uiState.showActivationButton) {
                // Only the button variant gets this extra gap below the section title; the plain
                // IBAN row and the later rows sit directly under the previous element.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_1)))
                // buttonDisabled is fed the same personalIbanPendingStatus flag that onButtonClick
                // branches on. A tap that reaches the handler while pending therefore shows the
                // snackbar rather than navigating. Changing one of the two uses without the other
                // makes the button's look and its behaviour disagree.
                SettingsRowWithButton(
                    modifier = Modifier.maestroTag("pi_your_iban"),
                    title = stringResource(R.string.pi_your_iban),
                    description = stringResource(R.string.pi_your_iban_description),
                    buttonDisabled = uiState.personalIbanPendingStatus,
                    icon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_personal_iban),
                            contentDescription = stringResource(id = R.string.pi_your_iban),
                            tint = colorResource(id = R.color.icon_color_primary),
                        )
                    },
                    buttonText = stringResource(R.string.pi_settings_activate_iban),
                    onButtonClick = {
                        // While the IBAN request is pending only a snackbar is shown
                        if (uiState.personalIbanPendingStatus) {
                            onShowIbanPendingSnackBar()
                        } else {
                            onSettingsItemClicked(SettingsKey.PERSONAL_IBAN)
                        }
                    }
                )
            } else {
                SettingsRow(
                    modifier = Modifier.maestroTag("pi_your_iban"),
                    title = stringResource(R.string.pi_your_iban),
                    description = stringResource(R.string.pi_your_iban_description),
                    icon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_personal_iban),
                            contentDescription = stringResource(id = R.string.pi_your_iban),
                            tint = colorResource(id = R.color.icon_color_primary),
                        )
                    },
                    onClick = {
                        onSettingsItemClicked(SettingsKey.PERSONAL_IBAN)
                    }
                )
            }
        }
        // This divider is drawn under the same flag as the IBAN entry, so when the IBAN entry is
        // hidden the welfare row follows the title with no divider above it.
        if (uiState.showItemPersonalIban) SatisDivider()
        SettingsRow(
            modifier = Modifier.maestroTag("store_detail_widget_welfare_title"),
            title = stringResource(R.string.store_detail_widget_welfare_title),
            description = stringResource(
                if (uiState.employers.isNotNullOrEmpty()) {
                    // isNotNullOrEmpty treats a null list and an empty list alike as no employers.
                    // For example, the preview's employers = emptyList() falls through to the link
                    // variant of the description below.
                    R.string.settings_welfare_desc
                } else {
                    R.string.settings_welfare_desc_link
                }
            ),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_reaction_love_16),
                    contentDescription = stringResource(id = R.string.store_detail_widget_welfare_title),
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = R.color.icon_color_primary),
                )
            },
            onClick = {
                onSettingsItemClicked(SettingsKey.WELFARE)
            }
        )
        // This divider is also tied to showItemPersonalIban rather than to anything about the
        // welfare or documents rows. With the IBAN entry hidden, welfare and documents render with
        // no divider between them. Only the divider before the promo row is drawn unconditionally.
        if (uiState.showItemPersonalIban) SatisDivider()
        SettingsRow(
            modifier = Modifier.maestroTag("plans_documents_title"),
            title = stringResource(R.string.plans_documents_title),
            description = stringResource(R.string.settings_documents_desc),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_document_24),
                    contentDescription = stringResource(id = R.string.plans_documents_title),
                    tint = colorResource(id = R.color.icon_color_primary),
                )
            },
            trailingContent = {
                if (uiState.showNewDocumentsSection) {
                    // The "new" chip fills the trailing slot only when showNewDocumentsSection is
                    // true; otherwise the lambda emits nothing and the documents row has no
                    // trailing content.
                    SquaredChip(
                        label = stringResource(R.string.generic_new),
                        colors = ChipColors(
                            backgroundColor = colorResource(R.color.feedback_color_brand_bg),
                            textColor = colorResource(R.color.text_color_brand)
                        )
                    )
                }
            },
            onClick = {
                onSettingsItemClicked(SettingsKey.DOCUMENTS)
            }
        )
        SatisDivider()
        // The promo row reports SettingsKey.REFERRAL_CODE, so the receiver of
        // onSettingsItemClicked handles this row under that key.
        SettingsRow(
            modifier = Modifier.maestroTag("settings_promo_title"),
            title = stringResource(R.string.settings_promo_title),
            description = stringResource(R.string.settings_promo_desc),
            icon = {
                Icon(
                    painter = painterResource(R.drawable.ic_promo_30),
                    contentDescription = stringResource(id = R.string.settings_promo_title),
                    tint = colorResource(id = R.color.icon_color_primary),
                )
            },
            onClick = {
                onSettingsItemClicked(SettingsKey.REFERRAL_CODE)
            }
        )
    }
}

/**
 * Preview with every boolean flag set to true and an empty employer list. It shows the IBAN button
 * variant in its pending, disabled state, the "new" chip on documents and the link text for
 * welfare. Both callbacks are no-ops, so taps in the preview do nothing.
 */
@Preview
@Composable
private fun AccountDetailsSectionPreview() {
    SatisTheme {
        AccountDetailsSection(
            uiState = AccountDetailsSectionUiState(
                showNewDocumentsSection = true,
                showItemPersonalIban = true,
                showActivationButton = true,
                personalIbanPendingStatus = true,
                employers = emptyList()
            ),
            onSettingsItemClicked = {},
            onShowIbanPendingSnackBar = {}
        )
    }
}
