/*
 * Renders the IBAN management screen in Compose by connecting the view model held by IbanActivity
 * to dialogs, navigation and the list content. Content collects the view model's UI state and
 * paged IBAN list, then reacts to one-shot events. Some events launch other screens through the
 * activity's result launchers, one sets the activity result and finishes, and others toggle two
 * confirmation dialogs. Choices made in the dialogs and the options bottom sheet go back to the
 * view model as IbanAction values, so the view model decides which event comes next. The
 * activity's view model, junction and launchers must already exist when Content first composes.
 */
package com.ralvivel.consumer.settings.iban

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.enums.VerificationStatus
import com.ralvivel.consumer.settings.iban.models.IbanAction
import com.ralvivel.consumer.settings.iban.models.IbanEvent
import com.ralvivel.consumer.settings.iban.models.IbanState
import com.ralvivel.consumer.settings.iban.options.IbanOptionsDialogFragment
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError

/**
 * Uses the activity for its view model, navigation and launchers. isFromRegistration is sent as
 * the "IS_REGISTRATION" extra on most outgoing screens; the only exception is the verify-to-sign
 * route, which takes the flag carried by its event.
 */
class IbanActivityContent(
    private val activity: IbanActivity,
    private val isFromRegistration: Boolean,
) {
    @Composable
    fun Content() {
        // The State holder is kept rather than unwrapped, so the remembered dialog callbacks below
        // read state.value when they are clicked and see the newest selection instead of the value
        // from an earlier composition.
        val state = activity.viewModel.uiState.collectAsStateWithLifecycle()
        // NewIbanContent receives this same paged list, and RefreshIban events call refresh on
        // this instance to reload it.
        val ibans = activity.viewModel.iban.collectAsLazyPagingItems()
        val context = LocalContext.current

        // rememberSaveable keeps both flags across configuration changes, so an open dialog is
        // shown again after rotation. The flags change only through Show and Hide events from the
        // view model, not from the dialogs directly.
        var changeDialogShown: Boolean by rememberSaveable { mutableStateOf(value = false) }
        var removeDialogShown: Boolean by rememberSaveable { mutableStateOf(value = false) }

        // Back finishes the activity directly, without setting a result.
        BackHandler(onBack = activity::finish)
        activity.viewModel.events.CollectEventsWithLifecycle(
            onEvent = { event ->
                when (event) {
                    is IbanEvent.NavigateToSignDocumentsFromVerify -> {
                        // Unlike the other sign-documents routes, this one takes the registration
                        // flag from the event rather than from isFromRegistration.
                        val intent = activity.junction.settings.signDocuments
                            .putExtra("IBAN", event.signIban)
                            .putExtra("IS_REGISTRATION", event.isRegistration)

                        activity.signIbanLauncher.launch(intent)
                    }
                    is IbanEvent.FinishWithResentAmounts -> {
                        // Setting RESULT_OK with the resent amounts under "ARG_RESENT_AMOUNTS"
                        // before finish lets the screen that launched this one read them.
                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("ARG_RESENT_AMOUNTS", event.resentAmounts)
                        )
                        activity.finish()
                    }

                    is IbanEvent.HideDialogChangeIban -> changeDialogShown = false
                    IbanEvent.HideDialogRemoveIban -> removeDialogShown = false

                    is IbanEvent.NavigateToFaqIbanFailed -> {
                        // Builds a new Junction from the composition context instead of using the
                        // activity's junction, and opens one FAQ detail selected by a fixed UID
                        // extra.
                        val intent = Junction(context)
                            .faqRouter
                            .detail
                            .putExtra("UID", 18372235228957L)

                        activity.startActivity(intent)
                    }
                    is IbanEvent.NavigateToMandates -> {
                        val intent = activity.junction.settings.sepaMandates
                            .putExtra("IBAN", event.iban)

                        activity.startActivity(intent)
                    }
                    is IbanEvent.OpenMandateUrl -> {
                        activity.openUrlInCustomTab(event.url)
                    }

                    is IbanEvent.ShowDialogChangeIban -> changeDialogShown = true
                    is IbanEvent.ShowDialogRemoveIban -> removeDialogShown = true
                    is IbanEvent.ShowIbanBottomSheet -> {
                        // Each sheet callback only reports back to the view model. Delete passes
                        // the negation of the IBAN's active flag as its second argument, so an
                        // inactive IBAN sends true and an active one sends false.
                        IbanOptionsDialogFragment.show(
                            fragmentManager = activity.supportFragmentManager,
                            iban = event.iban.toMultiIbanResponse(),
                            onDelete = {
                                activity.viewModel.onUser(IbanAction.RemoveIbanClicked(event.iban, !event.iban.active))
                            },
                            onViewMandates = {
                                activity.viewModel.onUser(IbanAction.OnViewMandatesClicked(event.iban))
                            },
                            onMakePrimary = {
                                activity.viewModel.onUser(IbanAction.ChangeIbanClicked(event.iban))
                            }
                        )
                    }

                    is IbanEvent.ShowError -> {
                        when (event.error) {
                            is ApiError -> {
                                // A missing SEPA mandate is not shown as an error. Instead, the
                                // view model is asked to request mandates for the event's IBAN,
                                // which may be null. Every other error, whether it is an ApiError
                                // or not, goes to activity.showError.
                                if (event.error.wallyError == WallyError.IBAN_SEPA_MANDATE_NOT_SIGNED) {
                                    activity.viewModel.onUser(
                                        IbanAction.RequestMandates(
                                            event.iban?.toMultiIbanResponse()
                                        )
                                    )
                                } else {
                                    activity.showError(event.error)
                                }
                            }
                            else -> activity.showError(event.error)
                        }
                    }

                    is IbanEvent.NavigateToSignMandatesOld -> {
                        // The Old routes pass event.iban unchanged and use their own launchers,
                        // while the newer routes convert the IBAN with toMultiIbanResponse and use
                        // signIbanLauncher or verifyIbanLauncher.
                        val intent = activity.junction.settings.signDocuments
                            .putExtra("IBAN", event.iban)
                            .putExtra("IS_REGISTRATION", isFromRegistration)
                        activity.signIbanLauncherOld.launch(intent)
                    }
                    is IbanEvent.NavigateToVerifyIbanOld -> {
                        val intent = activity.junction.settings.verifyIban
                            .putExtra("IBAN", event.iban)
                            .putExtra("IS_REGISTRATION", isFromRegistration)
                        activity.verifyIbanLauncherOld.launch(intent)
                    }
                    is IbanEvent.NavigateToSignMandates -> {
                        // SELECT is always true here. The mandate request id extra is null when
                        // the event carries no request.
                        val intent = activity.junction.settings.signDocuments
                            .putExtra("IBAN", event.iban)
                            .putExtra("SELECT", true)
                            .putExtra("request_mandate_id", event.request?.id)
                            .putExtra("IS_REGISTRATION", isFromRegistration)

                        activity.signIbanLauncher.launch(intent)
                    }
                    is IbanEvent.NavigateToVerifyIban -> {
                        // Only SIGN_MANDATES and INSERT_IBAN_TRANSFER navigate; any other status
                        // is ignored and nothing is launched.
                        when (event.type) {
                            VerificationStatus.SIGN_MANDATES -> {
                                val intent = activity.junction.settings.signDocuments
                                    .putExtra("IBAN", event.iban.toMultiIbanResponse())
                                    .putExtra("IS_REGISTRATION", isFromRegistration)

                                activity.signIbanLauncher.launch(intent)
                            }

                            VerificationStatus.INSERT_IBAN_TRANSFER -> {
                                val intent = activity.junction.settings.verifyIban
                                    .putExtra("IBAN", event.iban.toMultiIbanResponse())
                                    .putExtra("IS_REGISTRATION", isFromRegistration)

                                activity.verifyIbanLauncher.launch(intent)
                            }

                            else -> Unit
                        }
                    }

                    is IbanEvent.RefreshIban -> {
                        ibans.refresh()
                    }
                }
            }
        )

        if (changeDialogShown) {
            // The description comes from state.alertDescription. On confirm, the selectedIban read
            // at click time is sent, and it may be null. Both callbacks are remembered, so they
            // keep their identity across recompositions unless their keys change.
            SatisDialog(
                modifier = Modifier.maestroTag("error_generic_title"),
                title = stringResource(id = R.string.error_generic_title),
                description = state.value.alertDescription,
                confirmationText = stringResource(id = R.string.generic_confirm),
                dismissText = stringResource(id = R.string.generic_cancel),
                onDismiss = remember(activity) {
                    { activity.viewModel.onUser(IbanAction.DismissDialogChangeIban) }
                },
                onConfirmation = remember(activity, state) {
                    { activity.viewModel.onUser(IbanAction.ConfirmChangeIban(state.value.selectedIban)) }
                },
            )
        }

        // When the selected IBAN is active, the dialog uses the active-IBAN warning for both its
        // text and its tag. When the selection is inactive or null, it uses the generic remove
        // warning. Either text is formatted with the IBAN string, or with an empty string when
        // nothing is selected.
        if (removeDialogShown) {
            SatisDialog(
                modifier = Modifier.maestroTag(
                    if (state.value.selectedIban?.active == true) {
                        "multi_iban_remove_active_iban_warning_alert_message"
                    } else {
                        "remove_iban_dialog_title_warning"
                    }
                ),
                title = stringResource(id = R.string.error_generic_title),
                description = stringResource(
                    id = if (state.value.selectedIban?.active == true) {
                        R.string.multi_iban_remove_active_iban_warning_alert_message
                    } else {
                        R.string.remove_iban_dialog_title_warning
                    },
                    state.value.selectedIban?.iban.orEmpty()
                ),
                confirmationText = stringResource(id = android.R.string.ok),
                dismissText = stringResource(id = android.R.string.cancel),
                onDismiss = remember(activity) {
                    { activity.viewModel.onUser(IbanAction.DismissDialogRemoveIban) }
                },
                onConfirmation = remember(state, activity) {
                    { onRemoveIbanConfirmed(state) }
                }
            )
        }

        // Dismissing an IBAN forwards the action straight to the view model's onUser. Adding one
        // launches the add-IBAN screen through addIbanLauncher, so the result is handled by that
        // launcher's callback in the activity.
        activity.NewIbanContent(
            newIbanState = state.value,
            ibans = ibans,
            onDismissIban = activity.viewModel::onUser,
            onFinish = activity::finish,
            onAddIban = {
                activity.addIbanLauncher.launch(activity.junction.settings.addIban)
            },
        )
    }

    /**
     * A delete is sent only when a selection exists and is inactive; every other case just closes
     * the dialog. For example, with an active IBAN selected the dialog showed the active warning,
     * and confirming sends DismissDialogRemoveIban. With an inactive IBAN selected, confirming
     * sends ConfirmDeleteIban for it. With no selection, confirming again only dismisses.
     */
    private fun onRemoveIbanConfirmed(state: State<IbanState>) {
        val selectedIban = state.value.selectedIban
        if (selectedIban != null && !selectedIban.active) {
            activity.viewModel.onUser(
                IbanAction.ConfirmDeleteIban(selectedIban)
            )
        } else {
            activity.viewModel.onUser(
                IbanAction.DismissDialogRemoveIban
            )
        }
    }
}
