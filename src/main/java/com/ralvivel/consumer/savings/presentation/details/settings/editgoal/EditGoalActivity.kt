/*
 * Shows a Compose screen for editing a savings goal amount and hands the result back to the
 * activity that started it. The activity sets up a view model through DefaultViewModelFactory and
 * injects itself through the savings Dagger component. It then renders the view model's uiState
 * with EditGoalContent, which turns every user interaction into an EditGoalAction passed to
 * viewModel.onUser. One-off events from viewModel.events are handled in the activity:
 * NavigateToContactUs opens a support screen, and Success returns the amount and closes the
 * screen.
 */
package com.ralvivel.consumer.savings.presentation.details.settings.editgoal

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.clickableWithoutRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DecimalTextField
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.di.DaggerSavingsComponent
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalAction
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalEvent
import com.ralvivel.consumer.savings.presentation.details.settings.editgoal.models.EditGoalState
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

/**
 * Returns the edited goal amount in the "SAVING_GOAL" result extra.
 */
class EditGoalActivity : BaseActivity(true) {

    /**
     * The viewModels delegate is lazy, so the view model is created on first access inside
     * setContent, after injection. The factory also receives archExceptionHandler.
     */
    private val viewModel by viewModels<EditGoalViewModel> {
        DefaultViewModelFactory(::archExceptionHandler, EditGoalViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before setContent, so whatever this component sets on the activity is
        // ready before composition or event handling uses it.
        DaggerSavingsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // The state is collected only while the lifecycle is active, and each new
                // EditGoalState recomposes the whole content.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                EditGoalContent(state, viewModel::onUser)

                // These events are handled here rather than in EditGoalContent because they need
                // the activity itself for startActivity, setResult and finish.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    when (event) {
                        is EditGoalEvent.NavigateToContactUs -> {
                            // chatBotSupport picks the target. True opens the chatbot tagged with
                            // the SAVINGS origin value, and false opens the FAQ home. This screen
                            // stays open underneath either one.
                            startActivity(
                                if (event.chatBotSupport)
                                    junction.faqRouter.chatBot(ChatBotOrigin.SAVINGS.value)
                                else
                                    junction.faqRouter.home
                            )
                        }

                        is EditGoalEvent.Success -> {
                            // The caller must read the amount under the same "SAVING_GOAL" key.
                            // setResult is called before finish so the RESULT_OK code and this
                            // intent are delivered when the activity closes.
                            val resultIntent = Intent()
                            resultIntent.putExtra("SAVING_GOAL", event.amount)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }

                    }
                }
            }
        }
    }

    /**
     * This composable keeps no state of its own apart from focus objects. It draws from uiState
     * and reports everything through onUser, so all decisions about the goal belong to the view
     * model.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun EditGoalContent(
        uiState: EditGoalState,
        onUser: (EditGoalAction) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        // The FocusRequester is remembered so the same instance stays attached to the amount field
        // across recompositions.
        val focusRequester = remember { FocusRequester() }

        // The confirm button in the top bar is enabled only when actionButtonEnabled is true and
        // isLoading is false. For example, if actionButtonEnabled is true and isLoading is true,
        // the button is disabled and shows its loading indicator instead.
        Scaffold(
            containerColor = colorResource(id = R.color.surface_color_base),
            topBar = {
                StandardTopAppBar(
                    containerColor = Color.Transparent,
                    actions = {
                        StandardPrimaryButton(
                            stringResource(R.string.generic_confirm),
                            Modifier
                                .padding(end = dimensionResource(id = R.dimen.spacing_3))
                                .maestroTag("generic_confirm"),
                            enabled = uiState.actionButtonEnabled && !uiState.isLoading,
                            loading = uiState.isLoading,
                            onClick = remember(focusManager, onUser) {
                                {
                                    // Clearing focus first makes the field report GoalFocusChanged
                                    // before ActionButtonPressed is sent. This means the view
                                    // model handles the field losing focus before it handles the
                                    // confirm press.
                                    focusManager.clearFocus()
                                    onUser(EditGoalAction.ActionButtonPressed)
                                }
                            }
                        )
                    }
                )
            }, content = { innerPadding ->
                Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                    // This column takes the height left over inside the scaffold padding and
                    // scrolls vertically, so the content stays reachable on short screens or when
                    // the keyboard is open.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                        Text(
                            stringResource(id = R.string.saving_plan_detail_target),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                                .maestroTag("saving_plan_detail_target"),
                            style = SatisTheme.typography.mosaicoTitleSm.copy(
                                color = colorResource(id = R.color.text_color_title)
                            ),
                        )
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                        Text(
                            stringResource(id = R.string.saving_plan_edit_target_description),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                                .maestroTag("saving_plan_edit_target_description"),
                            style = SatisTheme.typography.bodySmall,
                        )
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_5)))

                        // The field is fully driven by state. Each edit is sent as
                        // GoalAmountEntered, and the field shows whatever goalAmount the view
                        // model publishes back. Its label is the amount title followed by
                        // uiState.currency in parentheses.
                        DecimalTextField(
                            value = uiState.goalAmount,
                            onValueChange = remember(onUser) {
                                {
                                    // Wrapping these lambdas in remember, keyed on onUser, keeps
                                    // the same instance across recompositions.
                                    onUser(EditGoalAction.GoalAmountEntered(it))
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                                .focusRequester(focusRequester)
                                .onFocusChanged(
                                    remember(onUser) {
                                        { focusState ->
                                            onUser(EditGoalAction.GoalFocusChanged(focusState))
                                        }
                                    }
                                ),
                            label = "${stringResource(R.string.saving_scheduled_plan_amount_title)} (${uiState.currency})",
                            singleLine = true,
                            onDone = remember(focusManager) { { focusManager.clearFocus() } }
                        )

                        Spacer(Modifier.weight(1f))
                        // The help text comes from an HTML-formatted string resource that is
                        // parsed into an AnnotatedString. The whole full-width row is clickable
                        // and sends ContactUsClicked, leaving the choice between chatbot and FAQ
                        // to the view model's event.
                        Text(
                            text = AnnotatedString.fromHtml(
                                stringResource(R.string.signup_generic_help_button_title_format)
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .maestroTag("signup_generic_help_button_title_format")
                                .clickableWithoutRipple(onClick = remember(onUser) {
                                    {
                                        onUser(EditGoalAction.ContactUsClicked)
                                    }
                                })
                                .padding(vertical = dimensionResource(R.dimen.spacing_2)),
                            textAlign = TextAlign.Center,
                            style = SatisTheme.typography.labelMedium
                        )
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                    }

                }
            }
        )
    }

    @Preview(showBackground = true)
    @Composable
    private fun EditGoalContentPreview() {
        SatisTheme {
            // The preview uses a default EditGoalState and a no-op action handler, so it renders
            // without a view model or injection.
            EditGoalContent(EditGoalState(), {})
        }
    }
}
