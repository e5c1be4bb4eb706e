/*
 * Runs the screen for sending money to, requesting money from, or scheduling a recurring payment
 * for one contact, on top of the shared payment base activity and its view model. onCreate injects
 * dependencies and wires the view model. onPostCreate loads the contact from the launching intent
 * and builds the header, the extra buttons and the satistag banner. Sheets for comments, GIFs,
 * gifts and frequency report back through the listener callbacks, which store the comment, media
 * and frequency in fields. performAction and performRequest read those fields and turn them into
 * view-model actions, and the base class's result hooks track analytics, set the activity result
 * and close the screen.
 */
package com.ralvivel.consumer.contacts.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.PaymentAnalyticsUtils
import com.ralvivel.consumer.contacts.details.ContactBottomSheetDialogFragment
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.extensions.TooltipView
import com.ralvivel.consumer.extensions.capitalize
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setInvisible
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.RecurringPaymentFrequency
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.PaymentViewModel
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.recurring.create.DescriptionBottomSheetFragment
import com.ralvivel.consumer.recurring.create.FrequencyBottomSheetFragment
import com.ralvivel.consumer.recurring.create.OnDescriptionListener
import com.ralvivel.consumer.recurring.create.OnFrequencyListener
import com.ralvivel.consumer.recurring.create.OnRecurringOptionsListener
import com.ralvivel.consumer.recurring.create.RecurringOptionsBottomSheetFragment
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.tooltip.showTooltipWithSpotlightV2
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.databinding.FragmentContactPaymentNotEnoughBalanceBinding
import com.ralvivel.customer.newpayment.base.PaymentInfoType
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.giftchooser.GiftChooserActivity
import com.ralvivel.customer.underage.UnderageAnalytics
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.Frequency
import java.math.BigDecimal
import java.text.DateFormatSymbols
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OldUserPaymentActivity : BasePaymentActivity(), OnDescriptionListener, OnFrequencyListener,
    OnRecurringOptionsListener {

    /**
     * Created lazily on first access. The factory receives archExceptionHandler, so errors raised
     * inside the view model are routed back to this activity.
     */
    private val viewModel: OldUserPaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            this::archExceptionHandler,
            OldUserPaymentViewModel::class.java
        )
    }

    /**
     * This and the next two injected fields stay uninitialised until the Dagger inject call in
     * onCreate, so nothing may read them before that call.
     */
    @Inject
    lateinit var underageAnalytics: UnderageAnalytics

    @Inject
    lateinit var activeLocalDataSource: ActiveLocalDataSource

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Comment text and GIF last saved from the description sheet. They are reused when the sheet
     * reopens, when a recurring payment is saved and when the gift chooser starts.
     */
    private var currentComments: String? = null
    private var giphy: Media? = null

    override val showBtnRequestIcon = true

    override val showBtnSendIcon = true

    /**
     * True for every payment type except Request. paymentType is reassigned by performAction and
     * performRequest, so the answer follows whichever button was pressed last.
     */
    override fun needCheckPin(): Boolean = paymentType != PaymentType.Request

    override fun checkForBalance(): Boolean = paymentType != PaymentType.Request

    /**
     * Null means a one-off payment. Once onFrequencySelected sets it, the send button schedules a
     * recurring payment instead. currentAmount is the latest amount reported to onAmount and is
     * the value saved with that schedule.
     */
    private var frequency: RecurringPaymentFrequency? = null
    private var currentAmount: Money? = null

    /**
     * Shows a confirmation toast only when the recurring-creation screen, opened from the contact
     * sheet, returns RESULT_OK. A cancelled flow shows nothing.
     */
    private val createRecurringResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                showToast(
                    getString(R.string.mobile_topups_recurring_create_topup_notification_title),
                    getString(R.string.mobile_topups_recurring_create_topup_notification_message)
                )
            }
        }

    /**
     * After a successful instant top-up, the balance has changed. The current amount is re-sent as
     * CheckForStoreDiscounts, with the balance check taken from checkForBalance(), so the screen
     * can re-evaluate it.
     */
    private val instantTopUpActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                lifecycleScope.launch {
                    viewModel.uiAction.emit(
                        PaymentAction.CheckForStoreDiscounts(
                            amount = amount,
                            merchantId = paymentInfoFromIntent.data.merchantIdForDiscount,
                            location = lastRealLocation,
                            checkForBalance = checkForBalance()
                        )
                    )
                }
            }
        }

    /**
     * A gift sent from the gift chooser completes the payment, so this screen closes when that
     * screen returns RESULT_OK.
     */
    private val giftChooserActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    private val contactUsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showToast(
                    getString(R.string.generic_request_sent_reply_title),
                    getString(R.string.p2n_request_sent_reply)
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before setPaymentViewModel and the event subscription, because the
        // base class may react to events that need the injected fields.
        DaggerContactsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        // The base class must hold the view model before subscribeToViewModelEvents runs, or there
        // would be nothing to subscribe to.
        setPaymentViewModel(viewModel)
        super.subscribeToViewModelEvents()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onViewCreated parses the launching PaymentInfo. paymentType and contact are read only
        // after this call, so it must stay first.
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = viewModel.paymentType
        setSimplifyWalletInfo()
        binding.overpaymentLayout.setInvisible()
        val contact = viewModel.contact
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Falls back to the unknown-user label when the contact has no local name. This text is
        // overwritten later if a satistag is present and that feature is active.
        binding.title.text =
            contact.localName ?: getString(R.string.pay_unknown_user)

        binding.description.text = contact.phone
        // Hides the phone line when the contact has no phone, so no empty row is shown.
        binding.description.show(binding.description.text.isNotEmpty())
        binding.image.loadImage(
            contact.image,
            contact.imagePlaceHolder,
            roundedImage = true
        )

        binding.clPay.setGone()

        // Recurring, comment and gift buttons appear only for Ralvivel users, or when a guardian
        // is paying an underage.
        binding.userExtraButtons.show(
            contact.hasRalvivel || isGuardianForUnderage
        )

        binding.disclaimerNoRalvivelUser.let {
            // The refund window in days comes from the session config and is passed as the string
            // argument. The result is rendered as HTML so its link markup shows.
            val disclaimer =
                getString(
                    R.string.disclaimer_no_ralvivel_user,
                    sessionVariables.config.daysBeforeRefund.toString()
                )

            it.text = disclaimer.fromHtml()
            it.setOnClickListener {
                // Opens the support form with the reason "P2N" and a prefilled message. A
                // RESULT_OK reply shows the request-sent toast from contactUsLauncher.
                contactUsLauncher.launch(
                    ContactUsActivity.newIntent(
                        context = this,
                        reason = "P2N",
                        defaultMessage = getString(R.string.preactivation_payment_contact_support_default_text)
                    )
                )
            }

            // The refund disclaimer, with its support link, is shown only for contacts who are not
            // Ralvivel users.
            it.show(!contact.hasRalvivel)
        }

        setHeaderOnClickListener {
            analytics.trackPaymentInfoTapped(PaymentInfoType.CONSUMER)
            // The satistag may be null. The sheet receives it so it can show the tag.
            showContactBottomSheet(contact, viewModel.satistag)
        }
        // Clears the base layout's button container so the send and request buttons defined for
        // this screen are the only ones shown.
        binding.buttonContainer.removeAllViews()
        // A preset amount is applied only when the intent carries more than zero cents. For
        // example, amountCent 1500 becomes Money(1500, currency), while 0 leaves the amount field
        // empty for the user to fill in.
        if (paymentInfoFromIntent.options.amountCent > 0L) {
            (basePaymentViewModel as PaymentViewModel).setInitialAmount(
                Money(
                    paymentInfoFromIntent.options.amountCent,
                    paymentInfoFromIntent.options.currency
                )
            )
        }
        // The button label mentions GIFs only when GIFs are enabled for the session.
        // onDescriptionSaved applies the same rule when the comment is cleared.
        binding.userPaymentCommentGifButtonTitle1.text =
            if (sessionVariables.isGifsEnabled(this)) {
                getString(R.string.user_payment_comment_gif_button_title)
            } else {
                getString(R.string.generic_comment)
            }
        showTutorialForUnderage(isGuardianForUnderage)
        setupBehaviourForThisPaymentType()

        // Satistag Information
        viewModel.satistag?.let { satistag ->
            if (configRepository.satistagConfig.isFeatureActive) {
                // Steps view
                with(binding.satistagInfoComposeContainer) {
                    // Disposes the Compose content when the view leaves the window, so the banner
                    // does not outlive the activity's view hierarchy.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                    setContent {
                        SatistagPaymentInfoBanner()
                    }
                    setVisible()
                }

                // Title
                binding.title.text = "@$satistag"

                // Description
                binding.description.setGone()

                // Request button
                with(binding.paymentButtonRequest) {
                    setVisible()
                    // The request button stays visible but is tinted as disabled. Tapping it opens
                    // the unavailable sheet in place of its usual action.
                    button.backgroundTintList =
                        getColorStateList(R.color.bg_action_disabled)
                    setOnClickListener { showSatistagRequestUnavailableBottomSheet() }
                }
            } else {
                // The feature is off or no satistag exists, so the banner is hidden and the
                // request button is left as normal.
                binding.satistagInfoComposeContainer.setGone()
                binding.paymentButtonRequest.setVisible()
            }
        } ?: run {
            binding.satistagInfoComposeContainer.setGone()
            binding.paymentButtonRequest.setVisible()
        }
    }

    private fun showContactBottomSheet(contact: Contact, satistag: String? = null) {
        val bottomSheet =
            ContactBottomSheetDialogFragment.show(
                supportFragmentManager,
                contact,
                false,
                satistag
            )
        // show can return null, in which case no listeners are attached.
        bottomSheet?.apply {
            setRecurringListener {
                // A true flag opens the list of recurring payments. A false flag starts creation
                // with this contact preselected, and the result is handled by
                // createRecurringResult.
                if (it) {
                    startActivity(junction.contacts.recurringHome)
                } else {
                    val intent = junction.contacts.recurringCreate
                    intent.putExtra("PRE_SELECTED_CONTACT", contact)
                    createRecurringResult.launch(intent)
                }
            }
            setRequestsListener {
                startActivity(junction.contacts.requests)
            }
            setGiftsListener {
                startActivity(junction.contacts.giftSelector)
            }
        }
    }

    private fun showSatistagRequestUnavailableBottomSheet() {
        SatistagRequestUnavailableBottomSheetFragment.newInstance()
            .show(
                supportFragmentManager,
                SatistagRequestUnavailableBottomSheetFragment::class.simpleName
            )
    }

    private fun showTutorialForUnderage(isGuardianForUnderage: Boolean) {
        // The quick tour runs at most once. The tooltipHasShown flag is set in showTooltipOnAmount
        // as soon as step one is displayed.
        if (isGuardianForUnderage && !preferences.tooltipHasShown) {
            showTooltipOnAmount()
        }
    }

    private fun showTooltipOnAmount() {
        // Step 1 of 2, spotlighting the amount card. The next action records analytics and moves
        // to the recurring-icon tooltip.
        binding.amountCard.showTooltipWithSpotlightV2(
            this,
            TooltipView(
                steps = getString(
                    R.string.tooltip_user_p2p_underage_set_recurring_step_of_steps,
                    1,
                    2
                ),
                title = getString(R.string.tooltip_user_p2p_underage_set_recurring_title),
                showCloseIcon = true,
                description = getString(
                    R.string.tooltip_user_p2p_underage_set_recurring_amount,
                    viewModel.contact.getFirstName()
                ),
                showBack = false,
                isNext = true,
                backCallback = {
                    underageAnalytics.quickTourBack()
                },
                actionCallBack = {
                    underageAnalytics.quickTourDone()
                    showTooltipOnRecurringIcon()
                },
                closeCallback = { underageAnalytics.quickTourEsc() }
            ),
            showSpotlight = true,
            showArrow = true
        )
        // Set after the tooltip is shown, so closing the tour early still counts as seen. Going
        // back from step 2 calls this method again, which only rewrites true.
        preferences.tooltipHasShown = true
    }

    private fun showTooltipOnRecurringIcon() {
        // Step 2 of 2 on the recurring button. Back records analytics and shows step 1 again, and
        // done ends the tour.
        binding.recurring.showTooltipWithSpotlightV2(
            this,
            TooltipView(
                steps = getString(
                    R.string.tooltip_user_p2p_underage_set_recurring_step_of_steps,
                    2,
                    2
                ),
                title = getString(R.string.tooltip_user_p2p_underage_set_recurring_title),
                showCloseIcon = true,
                description = getString(R.string.tooltip_user_p2p_underage_set_recurring_icon),
                showBack = true,
                isNext = false,
                backCallback = {
                    underageAnalytics.quickTourBack()
                    showTooltipOnAmount()
                },
                actionCallBack = {
                    underageAnalytics.quickTourDone()
                },
                closeCallback = { underageAnalytics.quickTourEsc() }
            ),
            showSpotlight = true,
            showArrow = false
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from another screen, but only when an
        // amount has been entered. A zero amount sends nothing.
        if (amount > 0L) {
            lifecycleScope.launch {
                viewModel.uiAction.emit(
                    PaymentAction.CheckForStoreDiscounts(
                        amount = amount,
                        merchantId = paymentInfoFromIntent.data.merchantIdForDiscount,
                        location = lastRealLocation,
                        checkForBalance = checkForBalance()
                    )
                )
            }
        }
    }

    override fun performAction() {
        // Sets the type to Contact so that needCheckPin and checkForBalance return true for this
        // send.
        paymentType = PaymentType.Contact
        // With no frequency, the one-off payment goes through the action flow. Otherwise the
        // recurring plan is saved with the stored comment, GIF id and the last amount from
        // onAmount.
        if (frequency == null) {
            lifecycleScope.launch {
                viewModel.uiAction.emit(PaymentAction.SendPayment(amount, lastRealLocation))
            }
        } else {
            viewModel.saveRecurringPayment(
                frequency!!,
                currentComments,
                giphy?.id,
                currentAmount!!
            )
        }
    }

    override fun performRequest() {

        // Sets the type to Request so that needCheckPin and checkForBalance return false for this
        // request.
        paymentType = PaymentType.Request

        // If a recurring schedule is selected, the user must confirm before the request goes out.
        // The selected frequency is left as it is.
        if (frequency != null) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.error_generic_title)
                .setMessage(R.string.users_payment_request_recurring_exists_alert_message)
                .setNegativeButton(R.string.generic_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.generic_send_requests) { dialog, _ ->
                    lifecycleScope.launch {
                        // The dialog is dismissed only after the emit returns, because emit
                        // suspends until the action is accepted.
                        viewModel.uiAction.emit(PaymentAction.RequestPayment(amount, lastRealLocation))
                        dialog.dismiss()
                    }
                }
                .show()
        } else {
            lifecycleScope.launch {
                viewModel.uiAction.emit(PaymentAction.RequestPayment(amount, lastRealLocation))
            }
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)

        // The payment is tracked as P2P or PAP according to the view model's classification. Both
        // enum cases are handled.
        when (viewModel.userPaymentType) {
            OldUserPaymentViewModel.UserPaymentType.P2P ->
                analytics.trackPayment(paymentResponse, PaymentCategory.P2P)

            OldUserPaymentViewModel.UserPaymentType.PAP ->
                analytics.trackPayment(paymentResponse, PaymentCategory.PAP)
        }

        // Tracking must run before the shared analytics object is cleared, or the completion event
        // would be sent with empty data.
        analytics.trackPaymentCompleted(PaymentAnalyticsUtils.paymentAnalytics)
        PaymentAnalyticsUtils.clearPaymentAnalyticsData()

        notifySentPayment(paymentResponse.id)

        // Returns the transaction id and a requestsSent flag to the caller, then closes the
        // screen.
        val result = Intent()
        result.putExtra("transactionId", viewModel.transactionId)
        result.putExtra("requestsSent", true)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun recurringScheduled() {
        super.recurringScheduled()
        this.showToast(
            getString(R.string.consumer_recurring_payment_detail_title),
            getString(R.string.p2p_recurring_payment_successfully_created_message)
        )

        if (isGuardianForUnderage) {
            val underageUtils = UnderageUtils(context = this)
            // The recurring top-up prompt is enabled only for guardians with more than one
            // underage. Two underages give true, and one underage or a missing profile gives
            // false.
            underageUtils.shouldShowRecurringTopUp =
                (sessionVariables.profile.current?.guardian?.underages?.size ?: 0) > 1
            // Saves the id only if one of the guardian's underages matches
            // currentUnderageIdWithRecurring. With no match, nothing is stored.
            sessionVariables.profile.current?.guardian?.underages?.firstOrNull {
                it.consumerUnderageId == currentUnderageIdWithRecurring
            }
                ?.consumerUnderageId?.let {
                    activeLocalDataSource.saveUnderageWithRecurringTopUp(it)
                }
        }
        // Waits one second before setting the result and closing. The coroutine belongs to
        // lifecycleScope, so if the activity is destroyed first, no result is set.
        lifecycleScope.launch {
            delay(1000L)
            val result = Intent()
            result.putExtra("IS_FOR_UNDERAGE", isGuardianForUnderage)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    override suspend fun onAmount(amountBigDecimal: BigDecimal, amount: Long) {
        // Both buttons are enabled only for a positive amount, so an amount of 0 disables send and
        // request.
        binding.paymentButtonRequest.isEnabled = amount > 0.0
        binding.paymentButtonSend.isEnabled = amount > 0.0
        // Stores the BigDecimal form that the frequency sheet and performAction's recurring branch
        // read. UpdateAmount then carries the Long value to the view model.
        currentAmount = Money(
            amountBigDecimal
        )
        viewModel.uiAction.emit(
            PaymentAction.UpdateAmount(amount)
        )
    }

    override fun onCommentGifClick() {
        super.onCommentGifClick()
        analytics.trackP2PCommentAdded()
        // Opens the sheet prefilled with the current comment and GIF id. The result arrives in
        // onDescriptionSaved.
        DescriptionBottomSheetFragment.show(
            supportFragmentManager,
            currentComments,
            giphy?.id,
            false
        )
    }

    override fun onGiftsClick() {
        super.onGiftsClick()
        // Passes the current amount, comment, GIF id and contact to the gift chooser. A RESULT_OK
        // reply closes this screen.
        giftChooserActivity.launch(
            Intent(this, GiftChooserActivity::class.java).apply {
                putExtra("AMOUNT", amount)
                putExtra("COMMENT", currentComments)
                putExtra("MEDIA_ID", giphy?.id)
                putExtra("CONTACT", viewModel.contact)
            }
        )
    }

    override fun onRecurringClick() {
        super.onRecurringClick()
        // With no schedule yet, the frequency picker opens. Once one exists, the options sheet
        // opens with a readable summary, which lets the user edit or delete the schedule.
        if (frequency == null) {
            FrequencyBottomSheetFragment.show(supportFragmentManager, currentAmount, frequency)
        } else {
            RecurringOptionsBottomSheetFragment.show(supportFragmentManager, getFrequencyString())
        }
    }

    override fun onDescriptionSaved(description: String, media: Media?) {
        // A blank description restores the default label, using the same GIF-enabled rule as
        // onPostCreate. The stored comment is still replaced, even with blank text.
        if (description.isNotNullOrBlank()) {
            binding.userPaymentCommentGifButtonTitle1.text = description
        } else {
            binding.userPaymentCommentGifButtonTitle1.text =
                if (sessionVariables.isGifsEnabled(this)) {
                    getString(R.string.user_payment_comment_gif_button_title)
                } else {
                    getString(R.string.generic_comment)
                }
        }
        currentComments = description
        lifecycleScope.launch {
            viewModel.uiAction.emit(PaymentAction.SetPaymentComment(description))
        }

        // A picked GIF is previewed and sent as a reaction. Saving with no GIF hides the preview
        // and removes any earlier reaction, so the view model and the screen stay in step.
        if (media != null) {
            binding.giphy.setVisible()

            binding.giphyView.setMedia(
                media,
                RenditionType.original
            )
            lifecycleScope.launch {
                viewModel.uiAction.emit(
                    PaymentAction.AddGiphyReaction(media)
                )
            }
        } else {
            binding.giphy.setGone()
            lifecycleScope.launch {
                viewModel.uiAction.emit(
                    PaymentAction.RemoveGiphyReaction
                )
            }
        }

        this.giphy = media
    }

    override fun onFrequencySelected(frequencyType: RecurringPaymentFrequency) {
        // Switches the screen into schedule mode: requests are hidden, the remove button and the
        // selected style appear, and send becomes schedule.
        frequency = frequencyType

        binding.paymentButtonRequest.setGone()
        binding.removeRecurring.setVisible()
        binding.recurring.setBackgroundResource(R.drawable.bg_user_payment_extra_btn_right_selected)

        binding.paymentButtonSend.text = getString(R.string.generic_schedule)
    }

    override fun onDeleteRecurring() {
        // Undoes every change made in onFrequencySelected, so the next send is a one-off payment
        // again.
        frequency = null

        binding.paymentButtonRequest.setVisible()

        binding.removeRecurring.setGone()
        binding.recurring.setBackgroundResource(R.drawable.bg_user_payment_extra_btn_right)

        binding.paymentButtonSend.text =
            getString(R.string.payment_amount_send_button_title)
    }

    override fun onEditRecurring() {
        // Reopens the picker with the current frequency preselected. The new choice comes back
        // through onFrequencySelected.
        FrequencyBottomSheetFragment.show(supportFragmentManager, currentAmount, frequency)
    }

    private fun getFrequencyString(): String {
        // The summary uses the entered amount and the frequency's type and value. This method is
        // reached only from onRecurringClick when a frequency is set.
        val money = Money(amount).toStringWithDecimalsIfAny()
        return when (frequency!!.frequencyType) {
            Frequency.DAILY -> {
                getString(
                    R.string.saving_scheduled_plan_daily_description_format,
                    money
                )
            }

            // The weekdays array from DateFormatSymbols has an empty entry at index 0, and 1 is
            // Sunday through 7 Saturday. So a value of 2 reads Monday in an English locale.
            Frequency.WEEKLY -> {
                getString(
                    R.string.saving_scheduled_plan_weekly_description_format,
                    money,
                    DateFormatSymbols(Locale.getDefault()).weekdays[frequency!!.frequency!!]
                )
            }

            Frequency.MONTHLY -> {
                // The last-day flag takes precedence over the day number. Otherwise the day is
                // printed as given, so 15 becomes "15".
                if (frequency!!.lastDayOfTheMonth == true) {
                    getString(
                        R.string.saving_scheduled_plan_monthly_last_day_format,
                        money
                    )
                } else {
                    getString(
                        R.string.saving_scheduled_plan_monthly_description_format,
                        money,
                        frequency!!.frequency!!.toString()
                    )
                }
            }

            else -> {
                getString(
                    R.string.p2p_recurring_payment_frequency_yearly_desc,
                    money,
                    DateFormatSymbols(Locale.getDefault())
                        .months[frequency!!.frequency!!]
                        .capitalize(Locale.getDefault())
                )
            }
        }
    }

    override fun showAutoTopUpWithBalance(currentUserBalance: Long, currency: String) {
        val view = FragmentContactPaymentNotEnoughBalanceBinding.inflate(LayoutInflater.from(this))
        // This local currentAmount is the wallet balance and shadows the field of the same name.
        // The local amount shadows the property too, which is why this.amount is used.
        val currentAmount = Money(currentUserBalance, currency).toStringWithDecimalsIfAny()
        val amount = Money(this.amount, currency).toStringWithDecimalsIfAny()
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(view.root)
        view.subtitle.text =
            getString(
                R.string.contact_payment_bottomsheet_not_enought_wallet_message,
                amount,
                currentAmount
            )
        // Instant top-up closes the sheet and opens add-money with an InstantTopUp PaymentInfo for
        // the current user. The id falls back to an empty string when no profile is loaded, and
        // the result returns through instantTopUpActivityResult.
        view.instantTopUp.setOnClickListener {
            bottomSheetDialog.dismiss()
            val intent = junction.budget.addMoney.apply {
                putExtra(
                    "PAYMENT_INFO",
                    PaymentInfo(
                        PaymentType.InstantTopUp,
                        PaymentOptions(),
                        PaymentData(
                            id = sessionVariables.profile.current?.id.orEmpty(),
                            title = getString(R.string.generic_instant_topup),
                            description = getString(R.string.instant_top_up_text),
                            dataObject = sessionVariables.profile.currentUserAsContact
                        )
                    )
                )
            }
            instantTopUpActivityResult.launch(intent)
        }
        bottomSheetDialog.show()
    }
}
