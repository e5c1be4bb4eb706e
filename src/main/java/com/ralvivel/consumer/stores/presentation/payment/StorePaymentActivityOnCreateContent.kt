/*
 * Builds the store payment screen's Compose content from the activity's payment view model plus
 * loyalty, BNPL and Plus view models obtained inside the composition. Their state flows are
 * collected with lifecycle awareness. Keyed effects pass changes between the view models: amount
 * changes trigger a BNPL eligibility check, and Plus status and loyalty progress are pushed into
 * the activity's view model. Event handlers and the screen then receive the collected states, with
 * method references as callbacks that route user input back to the view models.
 */
package com.ralvivel.consumer.stores.presentation.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.models.payment.LoyaltyRedeem
import com.ralvivel.consumer.payment.bnpl.BnplPaymentAction
import com.ralvivel.consumer.payment.bnpl.BnplPaymentViewModel
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.payment.satispayplus.PlusViewModel
import com.ralvivel.consumer.stores.presentation.payment.models.StorePaymentAction
import kotlinx.coroutines.flow.collectLatest

internal class StorePaymentActivityOnCreateContent(
    private val activity: StorePaymentActivity
) {

    @Composable
    fun Content() {
        // viewModel() looks up the nearest ViewModelStoreOwner, so the factory built from the
        // activity reference is used only when no instance exists yet, and recompositions reuse
        // the same view model.
        val loyaltyViewModel: LoyaltyPaymentViewModel =
            viewModel(factory = DefaultViewModelFactory(
                activity::loyaltyViewModelReference, LoyaltyPaymentViewModel::class.java)
            )

        val bnplPaymentViewModel: BnplPaymentViewModel =
            viewModel(factory = DefaultViewModelFactory(
                activity::bnplViewModelReference, BnplPaymentViewModel::class.java)
            )

        val plusViewModel: PlusViewModel =
            viewModel(factory = DefaultViewModelFactory(
                activity::plusViewModelReference, PlusViewModel::class.java)
            )

        // Collection pauses while the lifecycle is below STARTED, and each new emission triggers
        // recomposition.
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        val paymentUiState by activity.viewModel.paymentUiState.collectAsStateWithLifecycle()
        val loyaltyState by loyaltyViewModel.state.collectAsStateWithLifecycle()
        val paymentState by bnplPaymentViewModel.state.collectAsStateWithLifecycle()
        val isPlusActivated by plusViewModel.isPlusPlanActivated.collectAsStateWithLifecycle()

        // Keyed on Unit, so it starts once when entering composition. collectLatest forwards each
        // CTA-enabled value to the BNPL view model as an Input action until the effect leaves
        // composition. If ctaEnabled() returns null, nothing is collected.
        LaunchedEffect(Unit, block = {

            val ctaEnabled = bnplPaymentViewModel.ctaEnabled()

            if (ctaEnabled != null) {
                ctaEnabled.collectLatest {
                    val bnplAction = BnplPaymentAction.Input(it)
                    bnplPaymentViewModel.onUser(bnplAction)
                }
            }
        })

        // Keyed on the amount in cents, so a change from 1000 to 1250 cents restarts the effect
        // and requests eligibility again for 1250.
        LaunchedEffect(
            key1 = paymentUiState.amount.toCents(),
            block = {
                bnplPaymentViewModel.getBnplEligibility(paymentUiState.amount.toCents())
            }
        )

        // Runs for the initial Plus status and again on each change, keeping the payment view
        // model in sync.
        LaunchedEffect(
            key1 = isPlusActivated, block = {
                activity.viewModel.onUser(StorePaymentAction.OnPlusStatusUpdated(isPlusActivated))
            }
        )

        // These values are read during composition rather than collected, so the effect below
        // restarts only when a recomposition sees a new value in either one.
        val loyaltyNextLevel = loyaltyViewModel.loyaltyNextLevelEnum
        val nextUpperValue = loyaltyViewModel.nextUpperValue()

        LaunchedEffect(
            key1 = loyaltyNextLevel,
            key2 = nextUpperValue,
            block = {
                activity.viewModel.onUser(StorePaymentAction.LoyaltyStateUpdated(loyaltyNextLevel, nextUpperValue))
            }
        )

        activity.StorePaymentEventHandler(
            viewModel = activity.viewModel,
            loyaltyViewModel = loyaltyViewModel,
            bnplPaymentViewModel = bnplPaymentViewModel
        )

        activity.BnplEventHandler(
            bnplPaymentViewModel = bnplPaymentViewModel,
            loyaltyViewModel = loyaltyViewModel,
            bnplPaymentState = paymentState,
            state = uiState,
            uiStateAmount = paymentUiState.amount.toCents(),
            onSendPayment = {
                bnplPaymentViewModel.onUser(BnplPaymentAction.DualButtonsLoading(true))
                activity.viewModel.onUser(
                    StorePaymentAction.SendPayment(
                        amountInCents = paymentUiState.amount.toCents(),
                        location = activity.viewModel.lastRealLocation,
                        redeem = if (loyaltyState.redeem.checked) {
                            // A checked redeem toggle sends LoyaltyRedeem(true); an unchecked
                            // toggle sends null rather than a false value.
                            LoyaltyRedeem(value = true)
                        } else {
                            null
                        }
                    )
                )
            },
        )

        // Method references passed as callbacks let the screen report input, progress, CTA changes
        // and focus directly to the owning view models.
        StorePaymentScreen(
            state = uiState,
            newPaymentState = paymentUiState,
            paymentData = activity.viewModel.paymentData,
            lastKnownLocation = activity.viewModel.lastRealLocation,
            loyaltyState = loyaltyState,
            bnplPaymentState = paymentState,
            isAuthorized = loyaltyViewModel.useLoyaltyPointsWithButton(),
            amountFiltersValidator = activity.viewModel::onPaymentValidateInput,
            progressListener = activity.viewModel::onPaymentProgress,
            isCtaEnabled = bnplPaymentViewModel::onCtaChanged,
            onLatestLoyaltyState = loyaltyViewModel::onScreenFocus
        )
    }
}
