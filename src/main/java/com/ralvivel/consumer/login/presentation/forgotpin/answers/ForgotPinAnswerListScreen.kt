/*
 * Shows one step of the forgot-PIN survey, where the user picks a single answer to a question from
 * a scrolling radio list and confirms it with a Next button. The stateful entry point builds its
 * own list view model through ArchViewModelFactory, sends it an Init action carrying the survey
 * question, and collects its state in a lifecycle-aware way. The stateless content composable
 * splits user input between two receivers. Answer taps go to the list view model, while back, Next
 * and help go to the ForgotPinViewModel passed in by the caller. The previews feed the content
 * composable hand-built states.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.answers

import android.app.Application
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.radiobutton.PrimaryRadioButton
import com.ralvivel.consumer.composables.text.ContactUsText
import com.ralvivel.consumer.login.domain.models.SurveyAnswer
import com.ralvivel.consumer.login.domain.models.SurveyQuestion
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinViewModel
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Stateful wrapper: the caller owns forgotPinViewModel, while owner and archExceptionHandler are
 * handed only to the factory that creates the list view model.
 */
@Composable
fun ForgotPinBankListScreen(
    owner: SavedStateRegistryOwner,
    archExceptionHandler: (BaseViewModel.ExceptionData) -> Unit,
    forgotPinViewModel: ForgotPinViewModel,
    surveyQuestion: SurveyQuestion,
) {
    // viewModel() returns the instance already stored for this class in the current
    // ViewModelStoreOwner, so recomposition and configuration changes reuse the same model and do
    // not run the factory again.
    val model: ForgotPinAnswerListViewModel =
        viewModel(
            factory = ArchViewModelFactory(
                LocalContext.current.applicationContext as Application,
                owner,
                archExceptionHandler,
                ForgotPinAnswerListViewModel::class.java
            )
        )
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // Because the effect is keyed on Unit, it runs only when the screen first enters composition.
    // A later recomposition with a different surveyQuestion does not send Init again.
    LaunchedEffect(Unit) { model.onUser(ForgotPinAnswerListAction.Init(surveyQuestion)) }

    ForgotPinBankListScreenContent(
        uiState = uiState,
        onAction = model::onUser,
        onForgotPinAction = forgotPinViewModel::onUser
    )
}

@Composable
internal fun ForgotPinBankListScreenContent(
    uiState: ForgotPinAnswerListState,
    onAction: (ForgotPinAnswerListAction) -> Unit,
    onForgotPinAction: (ForgotPinAction) -> Unit
) {
    // System back sends the same Finish action as the toolbar back icon, so both ways out go
    // through ForgotPinViewModel.
    BackHandler(onBack = { onForgotPinAction(ForgotPinAction.Finish) })

    Scaffold(
        containerColor = colorResource(id = R.color.bg_app_default),
        topBar = {
            Column {
                SatisAppBar(navigationIcon = {
                    BackNavIconButton(onClick = { onForgotPinAction(ForgotPinAction.Finish) })
                })
                SatisDivider()
            }
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            Text(
                text = uiState.title,
                modifier = Modifier.padding(
                    dimensionResource(id = R.dimen.spacing_4)
                ),
                style = SatisTheme.typography.headlineSmall
            )

            // weight(1f) gives the list all the height left over in the column, so the list
            // scrolls while the Next button and contact text stay pinned at the bottom.
            AnswerList(
                answers = uiState.answers,
                selectedAnswer = uiState.selectedAnswer,
                onAnswerClick = { onAction(ForgotPinAnswerListAction.AnswerClicked(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))

            // The selected answer is passed up to ForgotPinViewModel rather than to the list
            // model, which means the next survey step is decided outside this screen.
            StandardPrimaryButton(
                text = stringResource(id = R.string.generic_next),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                    .maestroTag("generic_next"),
                enabled = uiState.nextButtonEnabled,
                onClick = {
                    uiState.selectedAnswer?.let {
                        // The null check means a state with nextButtonEnabled true but no
                        // selection does nothing on click. In the first preview, the click would
                        // send Answer(SurveyAnswer("2", "Bank 2")).
                        onForgotPinAction(ForgotPinAction.Answer(it))
                    }
                }
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))

            // Help is handled by ForgotPinViewModel, so the list state does not change.
            ContactUsText(
                onClick = { onForgotPinAction(ForgotPinAction.HelpButtonPressed) },
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        }
    }
}

@Composable
private fun AnswerList(
    answers: List<SurveyAnswer>,
    selectedAnswer: SurveyAnswer?,
    onAnswerClick: (SurveyAnswer) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Each item is keyed by answer id, so rows keep their identity when the list changes.
        // LazyColumn requires keys to be unique, so two answers with the same id in one list would
        // fail at runtime. A null contentType puts every row in a single reuse pool.
        items(
            count = answers.size,
            key = { answers[it].id },
            contentType = { null }
        ) {
            val answer = answers[it]
            // Selection is matched by id rather than by object equality, so a selected answer with
            // the same id but a different name still marks the row. When selectedAnswer is null,
            // the right-hand side is null.
            AnswerListItem(
                name = answer.name,
                selected = answer.id == selectedAnswer?.id,
                onClick = { onAnswerClick(answer) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
internal fun AnswerListItem(
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Both the whole row and the radio button call the same onClick, so tapping the label or
        // the circle selects the answer.
        Row(
            modifier = Modifier
                .clickableWithRipple { onClick() }
                .padding(
                    vertical = dimensionResource(R.dimen.spacing_3),
                    horizontal = dimensionResource(R.dimen.spacing_4)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrimaryRadioButton(
                selected = selected,
                onClick = onClick
            )
            Spacer(
                modifier = Modifier.width(dimensionResource(R.dimen.spacing_3))
            )
            // weight(1f) lets a long name wrap inside the remaining width instead of pushing the
            // row past the screen. The preview's "Bank 5 Lorem Ipsum…" entry exercises this.
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                style = SatisTheme.typography.bodySmall.copy(
                    color = colorResource(id = R.color.txt_copy_title),
                    fontWeight = FontWeight.Medium
                ),
            )
        }
        // Every row, including the last, ends with a divider inset to match the row's horizontal
        // padding.
        SatisDivider(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4))
        )
    }
}

@Preview
@Composable
private fun ForgotPinBankListScreenContentPreview() {
    SatisTheme {
        // The state shows eight answers with id "2" selected and Next enabled, so this preview
        // renders the checked radio button and the active button together.
        ForgotPinBankListScreenContent(
            uiState = ForgotPinAnswerListState(
                answers = listOf(
                    SurveyAnswer("1", "Bank 1 Lorem Ipsum"), SurveyAnswer("2", "Bank 2"),
                    SurveyAnswer("3", "Bank 3"),
                    SurveyAnswer("4", "Bank 4"),
                    SurveyAnswer("5", "Bank 5 Lorem Ipsum Bank 5 Lorem Ipsum"),
                    SurveyAnswer("6", "Bank 6"),
                    SurveyAnswer("7", "Bank 7"),
                    SurveyAnswer("8", "Bank 8"),
                ),
                selectedAnswer = SurveyAnswer("2", "Bank 2"),
                nextButtonEnabled = true,
                title = "Which bank are you using?"
            ),
            onAction = {},
            onForgotPinAction = {}
        )
    }
}

/**
 * Nothing is selected, so next stays disabled.
 */
@Preview
@Composable
private fun ForgotPinBankListScreenContentNothingSelectedPreview() {
    // The arguments are positional: the first is the title and the second is the answer list.
    // Unlike the other preview, this one is not wrapped in SatisTheme.
    ForgotPinBankListScreenContent(
        ForgotPinAnswerListState(
            "What bank account is associated with your Ralvivel account?",
            listOf(
                SurveyAnswer("1", "Fineco - Online Banking"),
                SurveyAnswer("2", "Banca Intesa San Paolo"),
                SurveyAnswer("3", "Banca Monte Dei Paschi Di Siena"),
                SurveyAnswer("4", "Altro")
            ),
            nextButtonEnabled = false
        ),
        {},
        {}
    )
}
