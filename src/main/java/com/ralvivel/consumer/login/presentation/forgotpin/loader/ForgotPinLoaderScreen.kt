/*
 * Renders the forgot-PIN loader step as a full-screen scaffold that shows either a loading
 * indicator or an error page, chosen by the loader state collected from the view model. User
 * intents go back out as ForgotPinAction values: the system back press and the app bar back button
 * both send Finish, and the error page's contact button sends ContactUsButtonPressed with a reason
 * string. The error page chooses its title, message, test tags and reason from the runtime type of
 * the throwable, so the same three-way type check appears in several places and must be changed
 * together.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.loader

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinViewModel
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.ui.errors.ApiError

@Composable
fun ForgotPinLoaderScreen(
    forgotPinViewModel: ForgotPinViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new state value
    // recomposes the content below.
    val state = forgotPinViewModel.loaderState.collectAsStateWithLifecycle()
    ForgotPinLoaderScreenContent(uiState = state.value, onForgotPinAction = {
        forgotPinViewModel.onUser(it)
    })
}

@Composable
fun ForgotPinLoaderScreenContent(
    uiState: ForgotPinLoaderState,
    onForgotPinAction: (ForgotPinAction) -> Unit,
) {
    // Intercepts the system back gesture so it sends the same Finish action as the app bar button
    // instead of the default back handling.
    BackHandler {
        onForgotPinAction(ForgotPinAction.Finish)
    }
    // The inner padding supplied by the Scaffold is passed to both branches so their content
    // starts below the app bar and divider.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                SatisAppBar(
                    navigationIcon = {
                        BackNavIconButton(onClick = {
                            onForgotPinAction(ForgotPinAction.Finish)
                        })
                    },
                )
                SatisDivider()
            }
        },
        containerColor = colorResource(R.color.bg_app_default),
    ) { innerPadding ->
        when (uiState) {
            is ForgotPinLoaderState.Loading -> LoadingContent(innerPadding)
            is ForgotPinLoaderState.Error -> ErrorContent(
                innerPadding,
                uiState.throwable,
                onForgotPinAction
            )
        }
    }
}

@Composable
private fun LoadingContent(
    values: PaddingValues,
) {
    // The extra bottom spacing matches the error page's bottom padding, so both states share the
    // same vertical centre.
    LoadingBox(
        Modifier
            .fillMaxSize()
            .padding(values)
            .padding(bottom = dimensionResource(R.dimen.spacing_12)))
}

@Composable
private fun ErrorContent(
    values: PaddingValues,
    e: Throwable,
    function: (ForgotPinAction) -> Unit,
) {

    val isSurveyDenied = e is ForgotPinDeniedException
    // Destructures the list by position, so each branch must list title, message and reason in
    // that order. For example, a ForgotPinWrongAnswerException yields the wrong-answer title and
    // message resources and the reason "Reason: Survey wrong answer".
    val (title, message, reason) = when {
        // The denied check comes first, so it wins if a throwable matches more than one case; the
        // tag selections below use the same order.
        isSurveyDenied -> {
            listOf(
                stringResource(R.string.survey_not_available),
                stringResource(R.string.survey_denied_msg),
                "Reason: Survey denied"
            )
        }
        e is ForgotPinWrongAnswerException -> {
            listOf(
                stringResource(R.string.survey_wrong_answer_title),
                stringResource(R.string.survey_wrong_answer_msg),
                "Reason: Survey wrong answer"
            )
        }
        else -> {
            listOf(
                stringResource(R.string.error_unknow),
                if (e is ApiError) {
                    // An ApiError is localized with the current Context. Any other throwable falls
                    // back to its localizedMessage, or an empty string when that is null, which
                    // hides the message Text further down.
                    e.getLocalizedMessage(LocalContext.current)
                } else e.localizedMessage ?: "",
                "Reason: Unknown error"
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .padding(horizontal = dimensionResource(R.dimen.spacing_4))
            .padding(bottom = dimensionResource(R.dimen.spacing_12)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_error_account),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
        Text(
            text = title,
            style = SatisTheme.typography.bodyMedium.copy(
                color = colorResource(id = R.color.txt_copy_title),
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier.maestroTag(
                when {
                    // Test tags repeat the resource names of the strings shown, so UI tests can
                    // find each variant.
                    isSurveyDenied -> "survey_not_available"
                    e is ForgotPinWrongAnswerException -> "survey_wrong_answer_title"
                    else -> "error_unknow"
                }
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
        // Skips the message Text when the message is empty, as happens for a throwable with no
        // message; the spacer above it is still shown.
        if (message.isNotEmpty()) {
            Text(
                text = message,
                style = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontWeight = FontWeight.SemiBold
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.maestroTag(
                    when {
                        // In the unknown case the message reuses the "error_unknow" tag, so the
                        // title and the message carry the same tag.
                        isSurveyDenied -> "survey_denied_msg"
                        e is ForgotPinWrongAnswerException -> "survey_wrong_answer_msg"
                        else -> "error_unknow"
                    }
                )
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))

        StandardPrimaryButton(
            text = stringResource(id = R.string.generic_contact_us),
            modifier = Modifier.maestroTag("generic_contact_us"),
        ) {
            // Passes the reason string chosen in the destructuring above, so the handler can tell
            // which error case led to the contact request.
            function(
                ForgotPinAction.ContactUsButtonPressed(reason)
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ForgotPinLoaderPreview() {
    SatisTheme {
        // A bare Throwable falls through to the unknown branch; its localizedMessage is null, so
        // the preview shows the unknown-error title with no message text.
        val state: ForgotPinLoaderState = ForgotPinLoaderState.Error(throwable = Throwable())
        ForgotPinLoaderScreenContent(
            uiState = state,
            onForgotPinAction = { }
        )
    }
}
