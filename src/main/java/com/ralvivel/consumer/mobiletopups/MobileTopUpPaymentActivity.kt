/*
 * Runs the mobile top-up payment screen on top of BasePaymentActivity, using one view model for
 * the payment and one for loyalty. It reads payment info from the intent. When the payment data is
 * a MobileBrandItem, it swaps the amount field for a two-column grid of denominations. User
 * choices leave as PaymentAction events, either emitted into viewModel.uiAction from a coroutine
 * or passed to onUser, and outcomes return through base-class callbacks such as
 * onDenominationsDownloaded and handlePerformedPayment. The steps in onCreate must run in order:
 * the payment view model is registered and fed the intent data before paymentType and the layout
 * setup read from it.
 */
package com.ralvivel.consumer.mobiletopups

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.formatPhone
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.hasMaxFont
import com.ralvivel.consumer.extensions.isSmallDevice
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.mobiletopups.bottomsheet.MobileRecurringTopUpFrequencyBottomSheet
import com.ralvivel.consumer.mobiletopups.di.DaggerMobileTopUpComponent
import com.ralvivel.consumer.models.MobileBrandItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.contacts.ContactSelectionConfig
import com.ralvivel.consumer.models.contacts.ListType
import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.payment.ExtraButtonType
import com.ralvivel.consumer.payment.base.BasePaymentActivity
import com.ralvivel.consumer.payment.base.model.PaymentAction
import com.ralvivel.consumer.payment.base.model.PaymentState
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentAction
import com.ralvivel.consumer.payment.loyalty.LoyaltyPaymentViewModel
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.models.PaymentCategory
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyButtonEvent
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyPaymentContent
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.launch

class MobileTopUpPaymentActivity :
    BasePaymentActivity(),
    MobileRecurringTopUpFrequencyBottomSheet.OnDismissListener {

    /**
     * Created lazily by the viewModels delegate on first access and kept for the activity's
     * lifetime across configuration changes; the factory gets the application, this activity and
     * archExceptionHandler as a function reference.
     */
    private val viewModel: MobileTopUpPaymentViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            viewModelClass = MobileTopUpPaymentViewModel::class.java
        )
    }

    /**
     * Built by a separate factory that, unlike the payment one, receives neither the application
     * nor the activity, only archExceptionHandler.
     */
    val loyaltyViewModel: LoyaltyPaymentViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            viewModelClass = LoyaltyPaymentViewModel::class.java
        )
    }

    @Deprecated("onBackPressed deprecated")
    override fun onBackPressed() {
        // Only a free-amount gift card that already has a payee turns back into a return to the
        // contact picker; every other case leaves through onFallbackBackPressed.
        if (viewModel.isGiftCardAmountFree()) {
            if (viewModel.hasPaymentData) {
                // The reset is emitted from a launched coroutine, so the picker on the next line
                // is started without waiting for the emission to finish.
                lifecycleScope.launch {
                    viewModel.uiAction.emit(PaymentAction.ResetPaymentData())
                }
                launchContactPickerActivity()
            } else {
                onFallbackBackPressed()
            }
        } else {
            onFallbackBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection from the app-wide component must come before any other step; the cast means
        // the activity only works when the Application is an App, otherwise it throws
        // ClassCastException.
        DaggerMobileTopUpComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setupAppearanceForThisPaymentType()
        setPaymentViewModel(viewModel)
        subscribeToViewModelEvents()
        // Must follow setPaymentViewModel, and paymentType on the next line is read only after the
        // view model has seen the intent data.
        viewModel.onViewCreated(paymentInfoFromIntent)
        paymentType = viewModel.paymentType
        setupBehaviourForPaymentType()
        // Each new loyalty state is delivered to onLoyaltyPaymentState while the lifecycle is
        // active.
        collectFlowWithLifecycle(loyaltyViewModel.state, ::onLoyaltyPaymentState)
        setPageData()
        setupOverpayment()
        setWalletInfo()
    }

    private fun setupAppearanceForThisPaymentType() {
        // The toolbar's navigation icon finishes directly, bypassing the contact-picker logic in
        // onBackPressed; the menu home item goes through onBackPressed instead.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The recurring switch starts disabled; setupBehaviourForPaymentType shows it only for
        // "PHONE" brand items.
        binding.mobileTopupsRecurringTopupPaymentControlTitle.isEnabled = false
        binding.calculatorContainer.removeAllViews()
    }

    @SuppressLint("SetTextI18n")
    private fun setupBehaviourForPaymentType() {
        super.setupBehaviourForThisPaymentType()
        // Clears the base layout's buttons; only the single send button below is configured here.
        binding.buttonContainer.removeAllViews()

        binding.title.text = viewModel.paymentData.title
        binding.description.text = viewModel.paymentData.description
        // Hides the description row when the payment data has no description, so no empty line
        // remains.
        binding.description.show(binding.description.text.isNotEmpty())

        binding.image.loadImage(
            viewModel.paymentData.image,
            R.drawable.ic_store_front_48,
            roundedImage = true
        )

        binding.paymentButtonSend.text = getString(R.string.generic_buy)
        // Starts disabled; performAction does nothing anyway until a denomination index other than
        // -1 is selected.
        binding.paymentButtonSend.isEnabled = false

        with(binding.legal) {
            setVisible()
            binding.legalText.text = getString(R.string.mobile_top_up_payment_disclaimer_footer).fromHtml()
            // On small screens or at the largest font size the footer shrinks to one line with a
            // middle ellipsis so it cannot push the layout.
            if (this@MobileTopUpPaymentActivity.isSmallDevice() || hasMaxFont()) {
                binding.legalText.ellipsize = TextUtils.TruncateAt.MIDDLE
                binding.legalText.maxLines = 1
            }
            binding.legalText.setOnClickListenerThrottle {
                // Terms URLs are looked up by the default locale's language code, falling back to
                // "en"; for example, a French locale tries "fr" first. If both lookups give null,
                // the tap does nothing.
                val languageCode = Locale.getDefault().language
                val url = sessionVariables.config.termsConditionsUrl?.get(languageCode)
                    ?: sessionVariables.config.termsConditionsUrl?.get("en")
                url?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }

        // Only MobileBrandItem data replaces the amount field with the denomination grid and can
        // enable the recurring controls; other data types keep the calculator container as it was.
        val dataObject = viewModel.paymentData.dataObject
        (dataObject as? MobileBrandItem)?.let { mobileBrandItem ->
            binding.calculatorContainer.removeView(binding.amountView)

            val recyclerViewDenominations = RecyclerView(this)
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // A view built at runtime has no id, so one is generated to give the grid a unique id
            // in the hierarchy.
            recyclerViewDenominations.id = View.generateViewId()
            params.topMargin = 12.dp
            params.marginStart = 8.dp
            params.marginEnd = 8.dp
            recyclerViewDenominations.layoutParams = params
            // Denominations show two per row, fed by the shared denominationAdapter that
            // performAction later indexes into.
            recyclerViewDenominations.layoutManager = GridLayoutManager(recyclerViewDenominations.context, 2)
            recyclerViewDenominations.adapter = denominationAdapter

            binding.calculatorContainer.addView(recyclerViewDenominations)

            // The brand's denominations are sent to the view model asynchronously, after the grid
            // is already attached.
            lifecycleScope.launch {
                viewModel.uiAction.emit(
                    PaymentAction.SetDenominations(mobileBrandItem.denominations)
                )
            }

            // Only the exact type string "PHONE" shows the recurring switch and arrow and makes
            // the header open the FAQ page; for other types a header tap does nothing.
            val isPhoneType = mobileBrandItem.type == "PHONE"
            binding.mobileTopupsRecurringTopupPaymentControlTitle.show(isPhoneType)
            binding.icArrowTitle.show(isPhoneType)
            setHeaderOnClickListener {
                if (isPhoneType) {
                    onInfoTapped()
                }
            }
        }

        binding.mobileTopupsRecurringTopupPaymentControlTitle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onUser(PaymentAction.SetTopUpRecurring(isChecked, amount))
            if (isChecked) {
                // When no rate is chosen yet, the switch is set back to off. That re-fires this
                // listener with false, which reports SetTopUpRecurring(false, amount). The
                // frequency sheet still opens, and the dismiss listener this activity implements
                // handles its outcome.
                binding.mobileTopupsRecurringTopupPaymentControlTitle.isChecked = viewModel.selectedRate.isNotEmpty()
                MobileRecurringTopUpFrequencyBottomSheet.show(supportFragmentManager, viewModel)
            }
        }
    }

    override fun handleLoyaltyDiscount(discountData: PaymentState.StoreDiscount, isFundLock: Boolean) {
        // Passes the store discount to the loyalty view model with the fund-lock flag, so the
        // Compose loyalty block can redraw from its state.
        loyaltyViewModel.onUser(
            LoyaltyPaymentAction.LoyaltyDiscountFetched(
                amount = discountData.amount,
                discount = discountData.loyalty,
                discountAmount = discountData.amount,
                isFundLock = isFundLock
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item goes through onBackPressed so the gift-card contact logic applies. The
        // method returns true for every item, which consumes all menu selections here.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Registered in a property initializer, which runs before the activity starts, as androidx
     * requires. The callback launches a coroutine because the handler suspends while emitting.
     */
    private val selectContactResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch { handleContactSelectionResult(result) }
        }

    private fun launchContactPickerActivity() {
        // The picker is limited to USERS_WITH_RALVIVEL contacts, with a title and icon for
        // entering a new number; the extra keys must match what the picker reads.
        val selection = junction.contacts.selection
        selection.putExtra(
            "CONTACT_SELECTION_CONFIG",
            ContactSelectionConfig(
                listType = ListType.USERS_WITH_RALVIVEL
            ) as Serializable
        )
        selection.putExtra("CONTACT_NEW_NUMBER_TITLE", getString(R.string.pay_mobile_insert_number))
        selection.putExtra("CONTACT_NEW_NUMBER_IMAGE", R.drawable.ic_phone_top_ups)
        selectContactResult.launch(selection)
    }

    suspend fun handleContactSelectionResult(result: ActivityResult) {
        // RESULT_OK with a contact updates the header and the payee; RESULT_OK without a contact
        // changes nothing; cancelling closes this whole screen; any other result code is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val contact = result.data?.getSerializableSafe("CONTACT", Contact::class.java)
            contact?.let {
                binding.title.text = contact.localName
                binding.description.text = contact.phone.formatPhone()
                binding.description.show(binding.description.text.isNotEmpty())
                binding.image.loadImage(
                    contact.image,
                    contact.imagePlaceHolder,
                    roundedImage = true
                )
            }
            // Suspends until the view model accepts the new payee.
            contact?.let { viewModel.uiAction.emit(PaymentAction.SetPaymentData(contact)) }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }

    override fun isSetAsRecurring() {
        // Called by the base class; the view model decides the checkbox state and answers through
        // onUpdateRecurringCheckedChange.
        viewModel.onUser(PaymentAction.UpdateRecurringCheckbox)
    }

    override fun onUpdateRecurringCheckedChange(checked: Boolean) {
        super.onUpdateRecurringCheckedChange(checked)
        // The send button reads "schedule" while recurring is on and "buy" otherwise.
        binding.paymentButtonSend.text = if (checked) {
            getString(R.string.generic_schedule)
        } else {
            getString(R.string.generic_buy)
        }
    }

    override fun performAction() {
        // -1 means no denomination is selected, so nothing is sent.
        if (currentDenominationSelection != -1) {
            lifecycleScope.launch {
                // The index is read inside the coroutine, so it refers to the adapter's list as it
                // stands when the coroutine runs.
                val denomination = denominationAdapter.currentList[currentDenominationSelection]
                viewModel.uiAction.emit(
                    PaymentAction.SendMobileTopUpPayment(
                        denomination
                    )
                )
            }
        }
    }

    override fun handlePerformedPayment(paymentResponse: PaymentResponseUiModel) {
        super.handlePerformedPayment(paymentResponse)
        analytics.trackPayment(payment = paymentResponse, category = PaymentCategory.MOBILE_TOP_UP)
        // After base handling and analytics, the view model is asked whether this payment should
        // become recurring.
        viewModel.onUser(PaymentAction.CheckIfTopUpRecurring(paymentResponse))

        // The result intent carries the switch state so the caller can tell a scheduled top-up
        // from a one-off.
        val isChecked = binding.mobileTopupsRecurringTopupPaymentControlTitle.isChecked

        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("IS_RECURRING_PAYMENT", isChecked)
            }
        )

        if (!isChecked) {
            // Prefers the loyalty extra button's text and falls back to the plus button's tag.
            // Either is used only when it is non-empty and loyalty is not being redeemed;
            // otherwise the notification gets null.
            val loyaltyButton = extraButtons[ExtraButtonType.Loyalty] as TextView?
            val loyaltyProgramName = loyaltyButton?.text?.toString()?.takeIf { !redeemLoyalty && it.isNotEmpty() }
            val loyaltyPlusProgramName = ralvivelPlusButton?.binding?.loyaltyTag?.text?.toString()
                ?.takeIf { !redeemLoyalty && it.isNotEmpty() }

            notifySentPayment(
                paymentResponse.id,
                loyaltyProgramName ?: loyaltyPlusProgramName
            )
        }

        // The screen closes after every completed payment, recurring or not.
        finish()
    }

    override fun onDenominationsDownloaded(
        genericListResponse: List<DenominationItem>,
        isFirst: Boolean
    ) {
        super.onDenominationsDownloaded(genericListResponse, isFirst)

        // Preselects the denomination whose amount equals the intent's amountCent; for example,
        // 1000 selects the item with amount 1000. Zero or less, or no match, leaves the selection
        // unchanged.
        if (paymentInfoFromIntent.options.amountCent > 0) {
            val selected = genericListResponse.firstOrNull { it.amount == paymentInfoFromIntent.options.amountCent }
            selected?.let {
                val index = genericListResponse.indexOf(it)
                // The item is flagged before onDenominationClick so the grid shows it as selected.
                it.selected = true
                onDenominationClick(index, it)
            }
        }
    }

    private fun setPageData() {
        // Starts the loyalty view model with an empty string, the intent's loyalty discount and
        // false. It is called again after the discover sheet closes so the block reloads.
        this.loyaltyViewModel.onUser(
            LoyaltyPaymentAction.Init(
                "",
                paymentInfoFromIntent.data.loyaltyDiscount,
                false
            )
        )
    }

    @Composable
    override fun LoyaltyComposeContentContainer() {
        // Recomposes only while the lifecycle is at least started.
        val loyaltyState = this@MobileTopUpPaymentActivity.loyaltyViewModel.state.collectAsStateWithLifecycle()

        LoyaltyPaymentContent(
            state = loyaltyState.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_4),
                    top = dimensionResource(R.dimen.spacing_2),
                    end = dimensionResource(R.dimen.spacing_4)
                ),
            useButtonVariant = this@MobileTopUpPaymentActivity.loyaltyViewModel.useLoyaltyPointsWithButton(),
            onClick = remember {
                {
                    // setPageData runs again in the sheet's callback, so the loyalty block
                    // refreshes afterwards.
                    this@MobileTopUpPaymentActivity.showDiscoverLoyaltyBottomSheet {
                        setPageData()
                    }
                }
            },
            onRedeemChanged = remember {
                { _: Boolean -> }
            },
            onInfoButtonClicked = remember(loyaltyState) {
                {
                    // Keyed on the state holder; the lambda reads loyaltyState.value when tapped,
                    // so it sends the latest point total.
                    this@MobileTopUpPaymentActivity.onLoyaltyInfoButtonClicked(
                        multiplier = null,
                        totalPoints = loyaltyState.value.progressBar.pointsTotal
                    )
                }
            },
            onProgressBarClicked = remember {
                {
                    // The tap does nothing until the loyalty view model knows a next level.
                    this@MobileTopUpPaymentActivity.loyaltyViewModel.loyaltyNextLevelEnum?.let { nextLevel ->
                        this@MobileTopUpPaymentActivity.onLoyaltyProgressBarClicked(
                            levelEnum = nextLevel,
                            points = this@MobileTopUpPaymentActivity.loyaltyViewModel.nextUpperValue()
                        )
                    }
                }
            },
            onTooltipShown = remember {
                {
                    // Delegates to the base activity's tooltip handling.
                    this@MobileTopUpPaymentActivity.onLoyaltyTooltipShown()
                }
            },
            onButtonEvent = remember {
                { loyaltyButtonClickEvent: LoyaltyButtonEvent ->
                    this@MobileTopUpPaymentActivity.loyaltyViewModel.onUser(
                        LoyaltyPaymentAction.TrackButtonClicked(
                            loyaltyButtonEvent = loyaltyButtonClickEvent
                        )
                    )
                }
            }
        )
    }

    private fun onInfoTapped() {
        // Opens the FAQ detail screen with a fixed UID extra.
        startActivity(
            junction.faqRouter.detail.putExtra(
                "UID",
                14270653446557L,
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows an options menu, but no items are added to it.
        return true
    }
}
