/*
 * Runs the forgot-PIN recovery flow as a single Compose tree backed by one activity-scoped
 * ForgotPinViewModel. The view model emits one-shot events. The activity maps each one either to
 * an in-app route in the NavHost, which starts at the loader, or to another activity such as live
 * selfie, contact support or chat bot, or to the help sheet. Every in-app screen receives the same
 * view model instance, so user actions and state flow back through it. A live selfie result
 * re-enters the flow as an action, while a cancelled selfie ends the activity.
 */
package com.ralvivel.consumer.login.presentation.forgotpin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.login.domain.models.SurveyQuestion
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.consumer.login.presentation.forgotpin.answers.ForgotPinBankListScreen
import com.ralvivel.consumer.login.presentation.forgotpin.finish.ForgotPinFinishScreen
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinLoaderScreen
import com.ralvivel.consumer.login.presentation.forgotpin.loader.ForgotPinLoaderState
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinAction
import com.ralvivel.consumer.login.presentation.forgotpin.models.ForgotPinEvent
import com.ralvivel.consumer.login.presentation.forgotpin.navigation.ForgotPinDestination
import com.ralvivel.consumer.login.presentation.forgotpin.navigation.ForgotPinNavTypes
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.liveselfie.LiveSelfieConfig
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.contactus.models.ContactUsReason
import com.ralvivel.customer.help.HelpBottomSheetFragment
import kotlin.reflect.typeOf

class ForgotPinActivity : BaseActivity(false) {

    /**
     * The view model is scoped to the activity through viewModels, so every NavHost destination
     * shares this one instance. The factory also routes its errors to this activity's
     * archExceptionHandler.
     */
    private val viewModel: ForgotPinViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, ForgotPinViewModel::class.java)
    }

    companion object {
        /**
         * The intent carries no extras, so the flow starts from the view model's own initial
         * state.
         */
        fun newIntent(context: Context): Intent = Intent(context, ForgotPinActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before setContent, so anything the composition reads from the injected
        // graph is set first. The cast throws if the application object is not an App.
        DaggerStartUpComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContent {
            SatisTheme {
                val navController = rememberNavController()

                // An answer's failure (a wrong bank among them) is told on the loader, under the
                // answers: back to it, or the message is never seen.
                val loaderState by viewModel.loaderState.collectAsStateWithLifecycle()
                LaunchedEffect(loaderState) {
                    // LaunchedEffect restarts on each new loaderState, but only Error acts.
                    // popBackStack with inclusive false removes everything above Loader and keeps
                    // Loader itself. For example, a stack of Loader and AnswerList becomes just
                    // Loader. If Loader is absent from the stack, nothing is popped.
                    if (loaderState is ForgotPinLoaderState.Error) navController.popBackStack(ForgotPinDestination.Loader, false)
                }

                // The launcher is registered during composition and remembered across
                // recompositions, so its callback survives while the selfie activity is in front.
                val startForResult = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult(),
                ) { activityResult ->
                    if (activityResult.resultCode == RESULT_OK) {
                        // Only RESULT_OK moves the flow on, by telling the view model the selfie
                        // upload is done.
                        viewModel.onUser(ForgotPinAction.LiveSelfieUploaded)
                    } else {
                        // Any other result code, including a cancel, closes the whole recovery
                        // flow rather than returning to a screen.
                        finish()
                    }
                }

                viewModel.events.CollectEventsWithLifecycle { event ->
                    when (event) {
                        ForgotPinEvent.ShowHelpBottomSheet ->
                            HelpBottomSheetFragment.show(
                                supportFragmentManager,
                                ContactUsReason.PIN,
                            )

                        is ForgotPinEvent.Finish -> {
                            // The result is set before finish so the calling activity receives it.
                            setResult(event.result)
                            finish()
                        }

                        is ForgotPinEvent.NavigateToLiveSelfie -> {
                            // The event's isPassive flag chooses between the passive and active
                            // selfie intents provided by junction.
                            val intent = if (event.isPassive) {
                                junction.liveSelfie.passiveLiveSelfie
                            } else {
                                junction.liveSelfie.activeLiveSelfie
                            }

                            // The selfie screen gets its config under the LIVE_SELFIE_CONFIG key,
                            // including the file name selfie.jpg and the questionUrl from the
                            // event.
                            intent.putExtra(
                                "LIVE_SELFIE_CONFIG",
                                LiveSelfieConfig(
                                    true,
                                    true,
                                    "selfie.jpg",
                                    event.questionUrl,
                                    LiveSelfieCameraMode.LIVE_SELFIE,
                                ),
                            )
                            // The outcome comes back through the startForResult callback above,
                            // not through the event stream.
                            startForResult.launch(intent)
                        }

                        is ForgotPinEvent.NavigateToBankList ->
                            navController.navigate(
                                ForgotPinDestination.AnswerList(event.surveyQuestion),
                            )

                        is ForgotPinEvent.NavigateToGeneralSupport -> {
                            // Support opens as a separate activity on top, and this flow stays
                            // underneath it.
                            startActivity(
                                ContactUsActivity.newIntent(
                                    this,
                                    "SUPPORT_REQUEST",
                                ),
                            )
                        }

                        ForgotPinEvent.NavigateToChatBot -> {
                            // The chat bot is opened with the SIGN_UP origin value.
                            startActivity(junction.faqRouter.chatBot(ChatBotOrigin.SIGN_UP.value))
                        }

                        ForgotPinEvent.NavigateToRecoveryCompleted ->
                            navController.navigate(
                                ForgotPinDestination.RecoveryCompleted,
                            )

                        ForgotPinEvent.NavigateToSelfieCompleted ->
                            navController.navigate(
                                ForgotPinDestination.RequestReceived,
                            )
                    }
                }

                NavHost(
                    navController = navController,
                    startDestination = ForgotPinDestination.Loader,
                ) {
                    composable<ForgotPinDestination.Loader> {
                        ForgotPinLoaderScreen(viewModel)
                    }
                    // SurveyQuestion is a custom type, so the route needs this typeMap. Without
                    // it, Navigation cannot serialize or parse that argument.
                    composable<ForgotPinDestination.AnswerList>(
                        typeMap = mapOf(typeOf<SurveyQuestion>() to ForgotPinNavTypes.surveyQuestion),
                    ) {
                        // toRoute decodes the survey question back from the back-stack entry's
                        // arguments using the same registered NavType.
                        ForgotPinBankListScreen(
                            owner = this@ForgotPinActivity,
                            archExceptionHandler = ::archExceptionHandler,
                            forgotPinViewModel = viewModel,
                            surveyQuestion = it.toRoute<ForgotPinDestination.AnswerList>().surveyQuestion,
                        )
                    }

                    composable<ForgotPinDestination.RequestReceived> {
                        // Both finish routes render the same screen. The flag is true for the
                        // selfie request-received route.
                        ForgotPinFinishScreen(viewModel, true)
                    }

                    composable<ForgotPinDestination.RecoveryCompleted> {
                        // For the recovery-completed route, the same screen gets the flag as
                        // false.
                        ForgotPinFinishScreen(viewModel, false)
                    }
                }
            }
        }
    }
}
