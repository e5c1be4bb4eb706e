/*
 * Draws a scrollable wallet-priority settings screen from one state snapshot and sends user
 * actions back through a callback. A weighted inner column holds three header texts and then
 * either a loading box or the wallet rows. A centred footer text and a bottom spacer follow it.
 * Rows whose source is IBAN are clickable. A click on one sends `IbanClicked`, which is the only
 * action this code sends.
 */
package com.ralvivel.consumer.settings.bnpl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import com.ralvivel.bnpl.api.models.WalletPriority
import com.ralvivel.consumer.composables.WalletBox
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsAction
import com.ralvivel.consumer.settings.bnpl.models.BnplSettingsOptionsState
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Holds the state and callback given at construction. The screen is drawn by calling the instance
 * with the scaffold's inner padding, so a new state needs a new instance.
 */
internal class BnplSettingsOptionContentBody(
    private val uiState: BnplSettingsOptionsState,
    private val onUser: (action: BnplSettingsAction) -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // `innerPadding` is applied before scrolling, so the scaffold bars stay outside the
        // scrolling area. The navigation-bar padding comes after `verticalScroll`, so it is part
        // of the scrolled content and the last element can still scroll clear of the bar.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weighted column wraps the main content and sits above the footer, which is laid
            // out after it in the outer column.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BnplContent(uiState, onUser)
            }

            // The footer is emitted after the wallet list, so it is never placed between rows. The
            // tag string lets UI tests find it.
            InfoText(
                text = stringResource(R.string.bnpl_wallet_footer_info),
                modifier =
                    Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("bnpl_wallet_footer_info"),
            )

            // The bottom spacer keeps the footer off the lower edge once scrolled to the end.
            Spacer(Modifier.height(height = dimensionResource(R.dimen.spacing_4)))
        }
    }

    @Composable
    private fun InfoText(
        text: String,
        modifier: Modifier,
    ) {
        // Text is centred within the width the caller's modifier gives it. The style is fixed
        // here, and only the modifier varies per call.
        Text(
            text = text,
            modifier = modifier,
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.mosaicoBodySm,
        )
    }

    /**
     * Its children go straight into the caller's Column scope, so the texts, spacers and rows
     * stack vertically without a wrapper of their own.
     */
    @Composable
    private fun BnplContent(
        uiState: BnplSettingsOptionsState,
        onUser: (action: BnplSettingsAction) -> Unit,
    ) {
        Spacer(Modifier.height(height = dimensionResource(R.dimen.spacing_4)))

        Text(
            modifier = Modifier.maestroTag("settings_bnpl_wallet_title"),
            text = stringResource(R.string.settings_bnpl_wallet_title),
            style =
                SatisTheme.typography.mosaicoTitleSm.copy(
                    color = colorResource(R.color.text_color_title),
                ),
        )

        Spacer(Modifier.height(height = dimensionResource(R.dimen.spacing_4)))

        Text(
            modifier = Modifier.maestroTag("bnpl_wallet_settings_message_description"),
            text = stringResource(R.string.bnpl_wallet_settings_message_description),
            style =
                SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(R.color.text_color_body),
                ),
        )

        Spacer(Modifier.height(height = dimensionResource(R.dimen.spacing_4)))

        Text(
            modifier = Modifier.maestroTag("bnpl_wallet_settings_message_body"),
            text = stringResource(R.string.bnpl_wallet_settings_message_body),
            style =
                SatisTheme.typography.mosaicoBodySm.copy(
                    color = colorResource(R.color.text_color_body),
                ),
            fontStyle = FontStyle.Italic,
        )

        // Loading wins over the list: while `isLoading` is true, no rows are drawn even if
        // `walletList` has entries. When the list is empty and loading has finished, nothing
        // follows the header texts.
        if (uiState.isLoading) {
            LoadingBox(Modifier.fillMaxSize())
        } else if (uiState.walletList.isNotEmpty()) {
            Spacer(Modifier.height(height = dimensionResource(R.dimen.spacing_4)))

            uiState.walletList.forEachIndexed { index, walletPriority ->
                val clickable = walletPriority.source == WalletPriority.SourceType.IBAN
                // For order 1 with a BALANCE source, this gives "1. " followed by the localised
                // balance title. For order 2 with any other source, it gives "2. " followed by
                // `walletPriority.name`.
                val name = "${walletPriority.order}. ${if (walletPriority.source == WalletPriority.SourceType.BALANCE) {
                    stringResource(R.string.balance_title)
                } else {
                    walletPriority.name
                }}"
                val ibanHolder = walletPriority.iban.mask(4, 2)

                // The lambda is remembered per wallet and callback, so recomposition reuses the
                // same instance until either changes. Its own source check means that a non-IBAN
                // row sends nothing, even if `WalletBox` calls it.
                val onClick: () -> Unit =
                    remember(walletPriority, onUser) {
                        {
                            if (walletPriority.source == WalletPriority.SourceType.IBAN) {
                                onUser(BnplSettingsAction.IbanClicked)
                            }
                        }
                    }

                WalletBox(
                    name = name,
                    iban = ibanHolder,
                    clickable = clickable,
                    label = { BnplSettingsOptionContentWalletIcon(walletPriority)() },
                    onClick = onClick,
                )

                // Spacers go only between rows. With three wallets, indices 0 and 1 get one and
                // index 2, which is `lastIndex`, does not.
                if (index < uiState.walletList.lastIndex) {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
                }
            }
        }
    }
}
