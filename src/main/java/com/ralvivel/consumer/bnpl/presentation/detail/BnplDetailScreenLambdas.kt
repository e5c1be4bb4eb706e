/*
 * Holds composable lambdas that emit text rows for the bnpl detail screen, plus a preview lambda
 * that renders BnplDetailScreenContent. The row lambdas are typed as extensions on LazyItemScope,
 * so each can be passed directly as item content in a lazy list. Each row reads its text, spacing
 * and style from resources and SatisTheme typography during composition, and the rows share no
 * state.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.ralvivel.consumer.bnpl.mock.genericWithSecondFailedUiState
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The string resource is parsed as HTML into an AnnotatedString, so markup inside it renders as
 * styling rather than as literal tags; spacing_2 keeps it close to the item above.
 */
internal val howToPayDescriptionItem: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        Text(
            text = AnnotatedString.fromHtml(stringResource(R.string.bnpl_detail_how_to_pay_description)),
            modifier = Modifier.maestroTag("bnpl_detail_how_to_pay_description"),
            style = SatisTheme.typography.mosaicoBodySm
        )
    }

/**
 * Plain text with no HTML parsing, preceded by the larger spacing_10 gap.
 */
internal val howToPayTitleItem: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_10)))
        Text(
            text = stringResource(R.string.bnpl_detail_how_to_pay_title),
            modifier = Modifier.maestroTag("bnpl_detail_how_to_pay_title"),
            style = SatisTheme.typography.mosaicoTitleXxs
        )
    }

/**
 * No spacer here, so any gap must come from the surrounding list; copy keeps the body typography
 * and only overrides its color with text_color_body.
 */
internal val totalLeftItem: @Composable LazyItemScope.() -> Unit =
    {
        val style = SatisTheme.typography.mosaicoBodyBaseRegular.copy(color = colorResource(R.color.text_color_body))
        Text(
            text = stringResource(R.string.bnpl_total_left),
            modifier = Modifier.maestroTag("bnpl_total_left"),
            style = style
        )
    }

// Preview content: detail screen with a mocked state whose second installment failed, all callbacks no-op.
internal val genericWithSecondFailedPreviewContent: @Composable () -> Unit =
    {
        BnplDetailScreenContent(
            null,
            genericWithSecondFailedUiState,
            {},
            "",
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
