/*
 * Shows one gift card purchase and turns user input into view-model actions. onCreate wires
 * injection, layout and insets, subscribes to the view model's events and state, installs the
 * fixed listeners, then dispatches RefreshPurchase. Each DetailCardState emission goes through
 * onState, which picks a PDF, link or standard layout from redeemMode and re-binds the buttons,
 * while each DetailCardEvent goes through onEvent and opens a receipt, web page, PDF screen or
 * FAQ. hasBeenRedeemed and the activity result are shared by onEvent and the toolbar and checkbox
 * listeners, so the caller gets RESULT_OK once anything has been redeemed.
 */
package com.ralvivel.consumer.giftcards.purchases.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.setGorgeousAmountXL
import com.ralvivel.consumer.composables.chooseBestTextColor
import com.ralvivel.consumer.extensions.applyLightStatusBar
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.copyToClipBoard
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.shouldUseLightStatusBar
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.giftcards.databinding.ActivityDetailPurchaseBinding
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.purchases.detail.link.WebDetailActivity
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardAction
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardEvent
import com.ralvivel.consumer.giftcards.purchases.detail.model.DetailCardState
import com.ralvivel.consumer.giftcards.utils.GiftCardCountryHelper
import com.ralvivel.consumer.giftcards.views.RoundedBottomShapeDrawable
import com.ralvivel.consumer.pdfreader.presentation.ui.PdfReaderWithButtonsActivity
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.daysBetweenDates
import com.ralvivel.customer.utils.format
import com.ralvivel.shared.giftcards.api.models.GiftCardPin
import com.ralvivel.shared.giftcards.api.models.RedeemMode
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker
import com.ralvivel.consumer.resources.R
import java.util.Date
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@SuppressLint("SetTextI18n")
class DetailPurchaseActivity : BaseActivity() {

    /**
     * Field-injected in onCreate by the Dagger component; reading it before that line would throw
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var analytics: GiftCardsTracker

    /**
     * NONE lazy mode skips synchronisation; the binding is first touched from onCreate on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDetailPurchaseBinding.inflate(layoutInflater)
    }
    /**
     * Built by ArchViewModelFactory with archExceptionHandler as its error handler; viewModels
     * keeps the same instance across configuration changes.
     */
    private val viewModel: DetailPurchaseViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, DetailPurchaseViewModel::class.java)
    }
    /**
     * Becomes true after a receipt or link is generated or the redeem checkbox is tapped; the
     * toolbar back action then leaves RESULT_OK in place instead of setting RESULT_CANCELED.
     */
    private var hasBeenRedeemed = false
    /**
     * Read once from the launching intent; null when the extra is absent, which setupUi replaces
     * with "IT".
     */
    private val currentCountry: String? by lazy {
        intent.getStringExtra(KEY_CURRENT_COUNTRY)
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; whatever the PDF screen returns, the purchase is reloaded.
     */
    private val openPdfResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.onUser(DetailCardAction.RefreshPurchase)
    }

    /**
     * Unlike the PDF launcher, this one reloads the purchase only when the web screen comes back
     * with RESULT_CANCELED.
     */
    private val openLinkResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_CANCELED) {
            viewModel.onUser(DetailCardAction.RefreshPurchase)
        }
    }

    /**
     * Injects dependencies, sets up the layout and subscriptions, then requests the first load;
     * events and state are collected before RefreshPurchase is sent, so anything that load emits
     * already has a collector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede any use of analytics, which is lateinit.
        DaggerGiftCardsComponent.factory().create((applicationContext as App).appComponent)
            .inject(this)

        // Must precede applyScreenInsets, which installs its listener on binding.root.
        setContentView(binding.root)
        applyScreenInsets()

        collectFlowImmediate(viewModel.events, ::onEvent)
        collectFlowWithLifecycle(viewModel.state, ::onState)
        setupUi()
        viewModel.onUser(DetailCardAction.RefreshPurchase)
    }

    /**
     * Handles one-off events; the two generation events also mark the purchase redeemed and set
     * RESULT_OK before navigating, so the result already holds when the opened screen returns or
     * the user leaves from there.
     */
    private fun onEvent(event: DetailCardEvent) {
        when (event) {
            is DetailCardEvent.DownloadReceiptSuccess -> startActivity(
                ReceiptPdfReaderActivity.newIntent(
                    context = this,
                    receipt = event.receipt
                )
            )

            is DetailCardEvent.ReceiptGenerated -> {
                hasBeenRedeemed = true
                setResult(RESULT_OK)
                openPdfResultLauncher.launch(
                    PdfReaderWithButtonsActivity.newIntent(
                        context = this,
                        giftCardTransactionId = event.giftCardTransactionId,
                        receipt = event.receipt
                    )
                )
            }

            is DetailCardEvent.NavigateToFaqDetails -> {
                // junction.faqRouter.detail gives an Intent that gets the FAQ key added; here the
                // key holds event.url as received, whereas the how-to button passes a Long parsed
                // from the URL.
                startActivity(
                    junction.faqRouter.detail.apply { putExtra(FAQ_UID, event.url) }
                )
            }

            is DetailCardEvent.LinkGenerated -> {
                hasBeenRedeemed = true
                setResult(RESULT_OK)
                val intent = WebDetailActivity.newIntent(
                    context = this,
                    giftCardTransactionId = event.giftCardTransactionId,
                    url = event.url
                )
                openLinkResultLauncher.launch(intent)
            }
        }
    }

    /**
     * Runs on every state emission, so everything it sets, click listeners included, is rebuilt
     * from the latest state each time. While loading, the progress view replaces the content view.
     */
    private fun onState(state: DetailCardState) {
        binding.progress.isVisible = state.loading
        binding.content.isVisible = state.loading.not()
        binding.redeemCheckBox.isChecked = state.redeemChecked
        val redeemCheckboxVisible = state.isRedeemCheckboxVisible
        // isInvisible keeps the checkbox's space in the layout when hidden, so the row does not
        // shift; redeemProgress is shown in its place only when there is also no expiration date.
        binding.redeemCheckBox.isInvisible = redeemCheckboxVisible.not()
        binding.redeemProgress.isVisible = redeemCheckboxVisible.not()
                && state.expirationDate == null
        // The header is built once: after a logo drawable is set this block is skipped, and while
        // state.image is null it never runs, so the card colour alone is not applied.
        if (binding.logo.drawable == null && state.image != null) {
            setupBackgroundImage(
                image = state.image,
                integer = state.color
            )
        }
        binding.giftCardViewDetails.setLoading(state.isGiftCardDetailsLoading)
        binding.giftCardPdfDetailsBtnGenerate.setLoading(state.isGenerateGiftCardLoading)
        binding.downloadReceipt.setLoading(state.isReceiptButtonLoading)
        binding.genericReceipt.setLoading(state.isReceiptButtonLoading)
        // Assigning only on change avoids re-setting the toolbar title on every emission.
        if (binding.toolbar.title != state.cardLabel)
            binding.toolbar.title = state.cardLabel
        // With a null amount the previous amount text is left as it was.
        state.amount?.let { amount ->
            binding.amount.setGorgeousAmountXL(
                amount = amount,
                currency = state.currency,
                amountColor = getColor(R.color.txt_action_tertiary)
            )
        }

        // A null or any other redeemMode falls through to the standard card layout with serial and
        // PIN.
        when (state.redeemMode) {
            RedeemMode.PDF -> setupUiPdfGiftCard(
                expirationDate = state.expirationDate,
                brandLabel = state.brandLabel,
                faqHowToRedeemUrl = state.faqHowToRedeemUrl,
                isExpired = state.isExpired == true,
                isActivated = state.isActivated == true
            )

            RedeemMode.LINK -> setupUiLinkGiftCard(
                expirationDate = state.expirationDate,
                brandLabel = state.brandLabel,
                faqHowToRedeemUrl = state.faqHowToRedeemUrl,
                isExpired = state.isExpired == true,
                isActivated = state.isActivated == true
            )

            else -> setupUiStandardGiftCard(
                expirationDate = state.expirationDate,
                cardLabel = state.cardLabel,
                pin = state.pin
            )
        }
    }

    /**
     * Colours the header from the card colour and shows the logo with rounded corners. With a card
     * colour, the title colour is whichever of the two candidate text colours chooseBestTextColor
     * returns for it; with none, the primary colour is the background and the disabled-copy colour
     * is the title colour.
     */
    private fun setupBackgroundImage(image: Bitmap?, integer: Int?) {
        val txtColor: Int
        val color = if (integer != null) {
            txtColor = chooseBestTextColor(
                backgroundColor = integer,
                color1 = ContextCompat.getColor(this, R.color.txt_copy_disabled_full),
                color2 = ContextCompat.getColor(this, R.color.txt_copy_title),
            )
            integer
        } else {
            txtColor = getColor(R.color.txt_copy_disabled_full)
            getColor(R.color.primary)
        }
        binding.toolbar.setTitleTextColor(txtColor)
        binding.statusBarBackground.setBackgroundColor(color)
        binding.roundedBg.setImageDrawable(
            RoundedBottomShapeDrawable(
                cornerRadius = 60f,
                fillColor = color
            )
        )
        // cornerRadius on a RoundedBitmapDrawable is in pixels, so 16f gives the same pixel radius
        // on every screen density.
        image?.let { bitmap ->
            val circularBitmap = RoundedBitmapDrawableFactory.create(resources, bitmap)
            circularBitmap.cornerRadius = 16f
            binding.logo.setImageDrawable(circularBitmap)
        }
        // Dark status-bar icons are requested only when the header colour calls for a light status
        // bar; otherwise the window's existing setting is kept.
        if (color.shouldUseLightStatusBar()) {
            applyLightStatusBar()
        }
    }

    /**
     * Lays out a PDF card: receipt buttons, validity line and tags, hidden serial and PIN rows,
     * the redeem divider, label and checkbox only once activated, then the buttons via
     * setupButtonsPdfOrLinkGiftCard.
     */
    private fun setupUiPdfGiftCard(
        expirationDate: Date?,
        brandLabel: String?,
        faqHowToRedeemUrl: String?,
        isExpired: Boolean,
        isActivated: Boolean,
    ) {
        binding.genericReceipt.setVisible()
        binding.genericReceipt.setOnClickListenerThrottle {
            viewModel.onUser(DetailCardAction.DownloadReceipt)
        }

        // With a date the line reads as an activation deadline plus a days-left tag; without one
        // the user is told to check the PDF.
        if (expirationDate != null) {
            val expirationDateText =
                getString(R.string.gift_card_expiration_title_format, expirationDate.format(FORMAT))
            binding.validity.text =
                "${getString(R.string.date_activate_within)}: $expirationDateText"

            // daysBetweenDates returns a nullable count from now to the expiration; null hides the
            // tag rather than showing an empty one.
            val daysLeft = Date().daysBetweenDates(expirationDate)
            if (daysLeft != null) {
                binding.daysLeftTag.setVisible()
                binding.daysLeftTag.setDaysLeftText(daysLeft)
            } else {
                binding.daysLeftTag.setGone()
            }
        } else {
            val checkOnPdf = getString(R.string.gift_card_check_on_pdf)
            binding.validity.text = "${getString(R.string.generic_validity)}: $checkOnPdf"
            binding.daysLeftTag.setGone()
        }
        // The expired tag follows isExpired whether or not an expiration date exists.
        binding.expiredTag.show(isExpired)

        binding.downloadReceipt.setVisible()
        binding.downloadReceipt.setOnClickListenerThrottle {
            viewModel.onUser(DetailCardAction.DownloadReceipt)
        }

        // Serial and PIN rows, their copy buttons and the first two dividers are only filled by
        // the standard layout, so they are hidden here.
        binding.serialNumberValue.setGone()
        binding.serialCodeClip.setGone()
        binding.pinValue.setGone()
        binding.pinCodeClip.setGone()
        binding.divider1.setGone()
        binding.divider2.setGone()
        binding.divider3.show(isActivated)
        binding.giftCardMarkAsRedeemed.show(isActivated)
        binding.redeemCheckBox.show(isActivated)

        // This call hides downloadReceipt again, so for PDF cards only genericReceipt remains as
        // the receipt button.
        setupButtonsPdfOrLinkGiftCard(
            isActivated = isActivated,
            isExpired = isExpired,
            faqHowToRedeemUrl = faqHowToRedeemUrl,
            brandLabel = brandLabel
        )
    }

    /**
     * Same structure as the PDF layout except the validity text, which depends on activation and
     * expiry; with a null expiration date the validity text and days-left tag are left untouched.
     */
    private fun setupUiLinkGiftCard(
        expirationDate: Date?,
        brandLabel: String?,
        faqHowToRedeemUrl: String?,
        isExpired: Boolean,
        isActivated: Boolean,
    ) {
        binding.genericReceipt.setVisible()
        binding.genericReceipt.setOnClickListenerThrottle {
            viewModel.onUser(DetailCardAction.DownloadReceipt)
        }

        if (expirationDate != null) {
            // Activated: the date is shown as plain validity with no countdown. Expired but not
            // activated: shown as the missed activation deadline, also without countdown.
            // Otherwise: activation deadline with a days-left tag.
            if (isActivated) {
                val activatedDate = getString(
                    R.string.gift_card_expiration_title_format,
                    expirationDate.format(FORMAT)
                )
                binding.validity.text = "${getString(R.string.generic_validity)}: $activatedDate"
                binding.daysLeftTag.setGone()
            } else if (isExpired) {
                val activationExpiredDate = getString(
                    R.string.gift_card_expiration_title_format,
                    expirationDate.format(FORMAT)
                )
                binding.validity.text =
                    "${getString(R.string.date_activate_within)}: $activationExpiredDate"
                binding.daysLeftTag.setGone()
            } else {
                val activateYetDate = getString(
                    R.string.gift_card_expiration_title_format,
                    expirationDate.format(FORMAT)
                )
                binding.validity.text =
                    "${getString(R.string.date_activate_within)}: $activateYetDate"
                val daysLeft = Date().daysBetweenDates(expirationDate)
                if (daysLeft != null) {
                    binding.daysLeftTag.setVisible()
                    binding.daysLeftTag.setDaysLeftText(daysLeft)
                } else {
                    binding.daysLeftTag.setGone()
                }
            }
        }

        binding.expiredTag.show(isExpired)

        binding.downloadReceipt.setVisible()
        binding.downloadReceipt.setOnClickListenerThrottle {
            viewModel.onUser(DetailCardAction.DownloadReceipt)
        }

        binding.serialNumberValue.setGone()
        binding.serialCodeClip.setGone()
        binding.pinValue.setGone()
        binding.pinCodeClip.setGone()
        binding.divider1.setGone()
        binding.divider2.setGone()
        binding.divider3.show(isActivated)
        binding.giftCardMarkAsRedeemed.show(isActivated)
        binding.redeemCheckBox.show(isActivated)

        setupButtonsPdfOrLinkGiftCard(
            isActivated = isActivated,
            isExpired = isExpired,
            faqHowToRedeemUrl = faqHowToRedeemUrl,
            brandLabel = brandLabel
        )
    }

    /**
     * Lays out a card redeemed with serial and PIN: validity or a no-expiration text, copyable
     * serial and PIN values, no days-left or expired tag, then the standard buttons.
     */
    private fun setupUiStandardGiftCard(
        expirationDate: Date?,
        cardLabel: String?,
        pin: GiftCardPin?
    ) {
        // A null label becomes an empty string for the analytics calls and the redeem-now
        // tracking.
        val brandLabelSafe = cardLabel ?: ""

        val expirationDateText = if (expirationDate == null) {
            getString(R.string.gift_card_no_expiration_title)
        } else {
            getString(R.string.gift_card_expiration_title_format, expirationDate.format(FORMAT))
        }
        binding.validity.text = "${getString(R.string.generic_validity)}: $expirationDateText"

        // Each copy button is wired only when its value exists; when the value is null the row
        // keeps its previous text and listener, if any.
        pin?.serialNumber?.let { serialCode ->
            binding.serialNumberValue.text = serialCode
            binding.serialCodeClip.setOnClickListenerThrottle {
                analytics.clickedOnCopyPinButton(label = brandLabelSafe)
                serialCode.copyToClipBoard(this)
            }
        }

        pin?.code?.let { code ->
            binding.pinValue.text = code
            binding.pinCodeClip.setOnClickListenerThrottle {
                analytics.clickedOnCopySerialNumberButton(label = brandLabelSafe)
                code.copyToClipBoard(this)
            }
        }

        // Both tags only apply to PDF and link cards.
        binding.daysLeftTag.setGone()
        binding.expiredTag.setGone()

        setupButtonsStandardGiftCard(
            cardLabel = brandLabelSafe,
            pin = pin
        )
    }

    /**
     * First resets the buttons to a baseline (redeem-now hidden, generate shown and enabled,
     * view-details hidden, how-to enabled), then the when adjusts for state. Activation wins over
     * expiry: an activated card shows view-details, disabled when also expired.
     */
    private fun setupButtonsPdfOrLinkGiftCard(
        isActivated: Boolean,
        isExpired: Boolean,
        faqHowToRedeemUrl: String?,
        brandLabel: String?
    ) {
        binding.giftCardRedeemNowButtonTitle.setGone()
        binding.giftCardPdfDetailsBtnGenerate.setVisible()
        binding.giftCardPdfDetailsBtnGenerate.isEnabled = true
        binding.giftCardViewDetails.setGone()
        binding.giftCardHowToRedeemButtonTitle1.isEnabled = true
        when {
            isActivated -> {
                binding.giftCardPdfDetailsBtnGenerate.setGone()
                binding.giftCardViewDetails.setVisible()
                if (isExpired) {
                    binding.giftCardViewDetails.isEnabled = false
                }
            }

            // Expired but not activated: the generate button keeps isEnabled true and only gets
            // disabled colours, so a tap still reaches its listener, which shows the expired toast
            // instead of generating.
            isExpired -> {
                binding.giftCardPdfDetailsBtnGenerate.setVisible()
                binding.giftCardPdfDetailsBtnGenerate.button.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.txt_action_primary)
                )
                binding.giftCardPdfDetailsBtnGenerate.button.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.bg_action_disabled)
                )

                binding.giftCardViewDetails.setGone()
                binding.giftCardHowToRedeemButtonTitle1.button.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.txt_action_primary)
                )
                binding.giftCardHowToRedeemButtonTitle2.button.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.bg_action_disabled)
                )
            }

            else -> {
                // Neither activated nor expired: generation is offered.
                binding.giftCardPdfDetailsBtnGenerate.setVisible()
                binding.giftCardViewDetails.setGone()
            }
        }
        // Whatever the branch, how-to variant 1 is shown, variant 2 hidden, and downloadReceipt
        // ends hidden.
        binding.giftCardHowToRedeemButtonTitle1.setVisible()
        binding.giftCardHowToRedeemButtonTitle2.setGone()
        binding.downloadReceipt.setGone()

        // isExpired is captured from the state that built these listeners; since onState rebinds
        // them on each emission, they follow the latest state.
        binding.giftCardPdfDetailsBtnGenerate.setOnClickListenerThrottle {
            if (isExpired) {
                showToast(
                    getString(R.string.gift_card_expired_title),
                    getString(R.string.gift_card_expired_message)
                )
                return@setOnClickListenerThrottle
            }
            viewModel.onUser(DetailCardAction.GenerateReceipt)
        }
        // View-details sends the same GenerateReceipt action as the generate button, with no
        // expiry check of its own.
        binding.giftCardViewDetails.setOnClickListenerThrottle {
            viewModel.onUser(DetailCardAction.GenerateReceipt)
        }
        // Without a FAQ URL this button keeps whatever click listener it already had.
        if (faqHowToRedeemUrl != null) {
            binding.giftCardHowToRedeemButtonTitle1.setOnClickListenerThrottle {
                if (isExpired) {
                    showToast(
                        getString(R.string.gift_card_expired_title),
                        getString(R.string.gift_card_expired_message)
                    )
                    return@setOnClickListenerThrottle
                }
                analytics.clickedHowToRedeem(label = brandLabel ?: "")
                // The FAQ id is the last path segment, parsed as a Long: for example "a/b/123"
                // gives "123" and then 123L.
                val faqId = faqHowToRedeemUrl.substringAfterLast("/")
                startActivity(
                    junction.faqRouter.detail.apply {
                        putExtra(FAQ_UID, faqId.toLong())
                    }
                )
            }
        }
    }

    /**
     * With a redeem URL, redeem-now and how-to variant 1 are offered; without one, only how-to
     * variant 2 is shown. The download listener is attached only when a PIN exists.
     */
    private fun setupButtonsStandardGiftCard(
        cardLabel: String,
        pin: GiftCardPin?,
    ) {
        if (pin?.redeemUrl != null) {
            binding.giftCardRedeemNowButtonTitle.setVisible()
            binding.giftCardPdfDetailsBtnGenerate.setGone()
            binding.giftCardViewDetails.setGone()
            binding.giftCardHowToRedeemButtonTitle1.setVisible()
            binding.giftCardHowToRedeemButtonTitle2.setGone()

            binding.giftCardRedeemNowButtonTitle.setOnClickListenerThrottle {
                analytics.clickedRedeemNow(cardLabel)
                // The URL is parsed only when the button is tapped and opened with an ACTION_VIEW
                // intent, letting the system pick a handler such as a browser.
                startActivity(
                    Intent(Intent.ACTION_VIEW, pin.redeemUrl?.let { Uri.parse(it) })
                )
            }
        } else {
            binding.giftCardRedeemNowButtonTitle.setGone()
            binding.giftCardHowToRedeemButtonTitle1.setGone()
            binding.giftCardHowToRedeemButtonTitle2.setVisible()
        }

        if (pin != null) {
            binding.downloadReceipt.setOnClickListenerThrottle {
                viewModel.onUser(DetailCardAction.DownloadReceipt)
            }
        }
    }

    /**
     * Lets the layout draw under the system bars: the status-bar background takes the height of
     * the top inset and the content is padded by the top and bottom insets, e.g. a 63 px status
     * bar gives a 63 px tall background and 63 px of top padding.
     */
    private fun applyScreenInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            val layoutParams = binding.statusBarBackground.layoutParams
            layoutParams.height = insets.top
            binding.statusBarBackground.layoutParams = layoutParams
            binding.content.updatePadding(
                top = insets.top,
                bottom = insets.bottom
            )
            // CONSUMED stops the insets from being passed on to child views, so they are not
            // padded a second time.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Installs the listeners that don't depend on state and fills the country label; called once
     * from onCreate after the subscriptions.
     */
    private fun setupUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                // Back in the toolbar marks the result cancelled only when nothing was redeemed,
                // keeping an earlier RESULT_OK.
                if (hasBeenRedeemed.not()) {
                    setResult(RESULT_CANCELED)
                }
                finish()
            }

            // Without a country extra, "IT" is passed.
            country.text = GiftCardCountryHelper
                .getAvailableCountryAndFlagForGiftCard(
                    this@DetailPurchaseActivity,
                    currentCountry ?: "IT"
                )

            // The result is set to RESULT_OK before UpdateCheckBox is dispatched, so a tap counts
            // as a redeem for the caller even while the view model is still updating.
            redeemCheckBox.setOnClickListenerThrottle {
                hasBeenRedeemed = true
                setResult(RESULT_OK)
                viewModel.onUser(DetailCardAction.UpdateCheckBox)
            }
            giftCardTermsConditionsButtonTitle.setOnClickListenerThrottle {
                viewModel.onUser(DetailCardAction.FaqDetails)
            }
            // Plain setOnClickListener here, unlike the throttled listeners above.
            giftCardHowToRedeemButtonTitle1.setOnClickListener {
                viewModel.onUser(DetailCardAction.HowToClicked)
            }
            giftCardHowToRedeemButtonTitle2.setOnClickListener {
                viewModel.onUser(DetailCardAction.HowToClicked)
            }
        }
    }

    companion object {
        /**
         * Public so launching screens can put the country under the same key that currentCountry
         * reads.
         */
        const val KEY_CURRENT_COUNTRY = "CURRENT_COUNTRY"
        private const val FAQ_UID = "UID"
        /**
         * Day/month/four-digit-year pattern passed to format for every date shown on this screen.
         */
        private const val FORMAT = "dd/MM/yyyy"
    }
}
