/*
 * Drives the sheet shown after a store payment. At construction it injects its dependencies
 * through DaggerPaymentComponent, reads the store, amount, transaction id and other arguments from
 * the SavedStateHandle, builds the first PaymentSentState, then runs the enablement check in the
 * background. onUser maps each user action to analytics calls, state updates for stars, comment
 * and the bad-review input, and one-off PaymentSentEvents sent through a channel exposed as
 * events. amountInCents ties the formatted amount string both to whether splitting is offered and
 * to the split event's value.
 */
package com.ralvivel.consumer.payment.postpurchase

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.payment.di.DaggerPaymentComponent
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusPaymentEnabledUseCase
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the sheet shown after a store payment: the store and amount from the sheet's arguments,
 * the rating the user gives, and the way on to a review, a split, tips or Invest.
 */
class PaymentSentViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * These lateinit fields are set only by the inject call at the start of init; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var analytics: PostPurchaseAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var isRalvivelPlusPaymentEnabledUseCase: IsRalvivelPlusPaymentEnabledUseCase

    @Inject
    lateinit var investRepository: InvestRepository

    /**
     * Arguments are read once, at construction. Any of them may be null, and the state below then
     * falls back to empty strings, false, null or -1.
     */
    private val store: Store? = savedStateHandle.get<Store>(PaymentSentDialogFragment.ARG_STORE)
    private val amount: String? = savedStateHandle.get<String>(PaymentSentDialogFragment.ARG_AMOUNT)
    private val transactionId: String? = savedStateHandle.get<String>(PaymentSentDialogFragment.ARG_TRANSACTION)

    private val _uiState = MutableStateFlow(PaymentSentState())
    val uiState: StateFlow<PaymentSentState> = _uiState.asStateFlow()

    /**
     * Channel() has no buffer, so each send suspends until a collector takes the event. send()
     * launches on viewModelScope so that callers never suspend, and receiveAsFlow hands each event
     * to only one collector.
     */
    private val _events = Channel<PaymentSentEvents>()
    val events: Flow<PaymentSentEvents> = _events.receiveAsFlow()

    init {
        // Injection comes first: the state below reads the session.
        DaggerPaymentComponent.factory().create(applicationComponent).inject(this)
        // A missing store gives an empty storeId, which is still passed to the analytics calls
        // below.
        val storeId = store?.id.orEmpty()
        // storeGoogleUrl is built only when the store enables external review links; otherwise it
        // stays null and the Google review action does nothing. For splitPaymentEnable, an amount
        // read as 12.50 gives 1250 cents, so it is true; a missing or unreadable amount gives 0,
        // so it is false.
        _uiState.value = PaymentSentState(
            storeId = storeId,
            storeImageUrl = store?.imageUrl.orEmpty(),
            bnplInstallmentNumber = savedStateHandle.get<Int>(PaymentSentDialogFragment.ARG_INSTALLMENT_NUMBER) ?: -1,
            loyaltyPoints = savedStateHandle.get<String>(PaymentSentDialogFragment.ARG_LOYALTY_POINTS),
            storeName = store?.name.orEmpty(),
            isReviewForStoreAvailable = store?.reviewEnabled == true,
            isBusinessPremiumShop = store?.reviewExternalLinkEnabled == true,
            storeGoogleUrl = store?.takeIf { it.reviewExternalLinkEnabled }?.let { googleMapsUrl(it) },
            amount = amount,
            splitPaymentEnable = amountInCents() > 0,
        )
        // Tracked here at construction, so once per view model instance.
        if (store?.reviewEnabled == true) analytics.trackStoreReviewAppears(storeId)
        // The check runs after the first state is set, so ralvivelPlusEnabled keeps
        // PaymentSentState's default until the use case returns.
        viewModelScope.launch {
            // A failing check leaves Plus off.
            val plusEnabled = try {
                isRalvivelPlusPaymentEnabledUseCase.invoke()
            } catch (e: Exception) {
                false
            }
            // update applies the copy atomically, so a change made by onUser at the same moment is
            // not lost.
            _uiState.update { it.copy(ralvivelPlusEnabled = plusEnabled) }
        }
    }

    /**
     * state is a snapshot taken on entry and is used for analytics and the review. The updates
     * inside the branches work on the latest value instead.
     */
    fun onUser(action: PaymentSentAction) {
        val state = uiState.value
        when (action) {
            // Both dismiss actions close the sheet. The close counts as a review close in
            // analytics only when a review was offered.
            PaymentSentAction.DismissTapped, PaymentSentAction.DismissClick -> {
                if (state.isReviewForStoreAvailable) analytics.trackStoreReviewClose(state.storeId)
                send(PaymentSentEvents.CloseBottomSheet)
            }
            is PaymentSentAction.SetStarsReview -> {
                analytics.trackStoreReviewUserVote(state.storeId, action.stars)
                // Only the stars change; a comment already typed in feedbackBox is kept.
                _uiState.update { it.copy(feedbackBox = it.feedbackBox.copy(stars = action.stars)) }
            }
            is PaymentSentAction.SetCommentReview ->
                _uiState.update { it.copy(feedbackBox = it.feedbackBox.copy(badReviewText = action.comment)) }
            is PaymentSentAction.DoneButtonClick -> {
                // No review is sent when no stars were set, but the sheet still closes. A missing
                // transaction id is sent as an empty string.
                analytics.trackStoreReviewDone(state.storeId, action.ratingVisible)
                // the stars given, with a low rating's comment, go to the store as the payment's review
                state.feedbackBox.stars?.let { stars ->
                    run(viewModelScope) { repository.sendReview(transactionId.orEmpty(), state.storeId, stars, state.feedbackBox.badReviewText) }
                }
                send(PaymentSentEvents.CloseBottomSheet)
            }
            // Without a Google URL this branch does nothing: no tracking and no event.
            PaymentSentAction.ReviewGoogleButtonClick -> state.storeGoogleUrl?.let {
                analytics.trackStoreReviewOnGoogle(state.storeId)
                send(PaymentSentEvents.OpenGoogleReview(Uri.parse(it)))
            }
            PaymentSentAction.LeaveBadReviewButtonClick -> {
                analytics.trackStoreReviewLeaveReview(state.storeId)
                // Nothing in this view model sets showBadReviewInput back to false.
                _uiState.update { it.copy(showBadReviewInput = true) }
            }
            is PaymentSentAction.LeaveTipsClicked -> {
                analytics.trackLeaveATips(state.feedbackBox.isReviewSet)
                send(PaymentSentEvents.NavigateToStoreTips(action.id))
            }
            PaymentSentAction.SpareChangeBannerClicked -> {
                analytics.trackInvestRedirect(state.storeId)
                send(PaymentSentEvents.NavigateToInvestSection)
            }
            PaymentSentAction.SplitPaymentClick -> {
                analytics.trackSplitPaymentClicked()
                // The event carries the same cents value that enabled the split. For example, an
                // amount read as 12.5 sends 1250.
                send(PaymentSentEvents.OnSplitPaymentClicked(amountInCents()))
            }
        }
    }

    private fun send(event: PaymentSentEvents) {
        // Each event gets its own coroutine, so several sends in a row wait on the collector
        // independently.
        viewModelScope.launch { _events.send(event) }
    }

    /**
     * The amount comes formatted in the device's locale and the account's currency, as the payment
     * screens write it; it is read back the same way. An amount that can't be read counts as 0.
     */
    private fun amountInCents(): Long {
        // A null or blank amount returns 0 before any format is built.
        val text = amount?.takeIf { it.isNotBlank() } ?: return 0
        val format = DecimalFormat.getCurrencyInstance().apply {
            // Falls back to EUR when the session has no account currency. Currency.getInstance
            // throws IllegalArgumentException for a code it doesn't know, and that happens outside
            // the parse try.
            currency = Currency.getInstance(sessionVariables.profile.current?.account?.currency ?: "EUR")
        }
        val value = try {
            // parse reads from the start of the text and stops at the first character it can't
            // use. Text it can't begin to read throws ParseException, which ends here as 0.
            format.parse(text)
        } catch (e: Exception) {
            null
        } ?: return 0
        // Going through the Number's string into BigDecimal keeps the decimal digits exact when
        // scaling: 12.5 becomes "12.5" and then 1250. toLong drops digits beyond the second
        // decimal, so 1.999 gives 199.
        return BigDecimal(value.toString()).movePointRight(2).toLong()
    }

    /**
     * The search query is the store name and formatted address joined by a space, skipping
     * whichever is null. A store named "Bar" with no address gives the query "Bar".
     * appendQueryParameter encodes the text.
     */
    private fun googleMapsUrl(store: Store): String =
        Uri.Builder().scheme("https").authority("www.google.com").path("maps/search/")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("query", listOfNotNull(store.name, store.formattedAddress).joinToString(" "))
            .build().toString()
}
