/*
 * Shows the benefit-linking flow, animating between the code-entry form and a success view as
 * uiState.isSuccess changes. Form events become LinkBenefitAction values sent to onAction, while
 * back and close both call onNavigateBack.
 */
package com.ralvivel.consumer.settings.benefits

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.text.HtmlCompat
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun LinkBenefitScreen(
    uiState: LinkBenefitUiState,
    onAction: (LinkBenefitAction) -> Unit,
    onNavigateBack: () -> Unit
) {
    SatisTheme {
        AnimatedContent(
            targetState = uiState.isSuccess,
            label = "LinkBenefitContent"
        ) { isSuccess ->
            if (isSuccess) {
                // A null successTitleResId gives the success view an empty title; otherwise the
                // resource text is loaded with its HTML markup stripped.
                val successTitle = uiState.successTitleResId?.let { parseHtmlResource(it) } ?: ""
                LinkedBenefitSuccessContent(
                    successTitle = successTitle,
                    onClose = onNavigateBack
                )
            } else {
                LinkBenefitContent(
                    uiState = uiState,
                    onNavigateBack = onNavigateBack,
                    onCodeChange = remember(onAction) { { code -> onAction(LinkBenefitAction.OnCodeChanged(code)) } },
                    onVerify = remember(onAction, uiState) { { onAction(LinkBenefitAction.Verify(uiState.code, false)) } },
                    onResetShakeError = remember(onAction) { { onAction(LinkBenefitAction.ResetShakeError) } },
                    onHelpClick = remember(onAction) { { onAction(LinkBenefitAction.HelpClicked) } },
                )
            }
        }
    }
}

// Loads a string resource and converts its HTML markup to plain text.
@Composable
private fun parseHtmlResource(@StringRes resId: Int): String {
    val html = stringResource(resId)
    // The conversion is cached per loaded string and reruns only when the resource text changes.
    return remember(html) { HtmlCompat.fromHtml(html, 0).toString() }
}
