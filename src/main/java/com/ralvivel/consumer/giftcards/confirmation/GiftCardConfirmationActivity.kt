/*
 * Displays a purchased gift card passed in the launching intent: its amount, PIN, country-specific
 * texts and links, and a toggle for marking it redeemed. onCreate injects dependencies, sets the
 * layout, wires every view in setupUi, and then collects the view model's state. A Redeemed state
 * re-enables the toggle, updates its icon, and writes the flag back onto the in-memory purchase.
 * The activity result becomes RESULT_OK once the user taps the toggle or opens the redeem link.
 * The navigation button sets RESULT_CANCELED only if neither of those happened.
 */
package com.ralvivel.consumer.giftcards.confirmation

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.copyToClipBoard
import com.ralvivel.consumer.giftcards.databinding.ActivityGiftCardConfirmationBinding
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.utils.GiftCardCountryHelper
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.faq.FaqArticle
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import com.ralvivel.consumer.giftcards.R as GiftCardsR

class GiftCardConfirmationActivity : BaseActivity(true) {

    /**
     * Set by the injection call in onCreate, so nothing may read it before that call.
     */
    @Inject lateinit var tracker: AnalyticsTracker

    /**
     * Unsynchronized lazy init, because the binding is only touched from the activity's callbacks
     * and click listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGiftCardConfirmationBinding.inflate(layoutInflater) }
    private val viewModel: GiftCardConfirmationViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, GiftCardConfirmationViewModel::class.java)
    }
    /**
     * In-memory flag that decides whether the navigation button overrides the result with
     * RESULT_CANCELED.
     */
    private var hasBeenRedeemed = false
    private val shareUtils by lazy { ShareUtils(this) }
    /**
     * May be null when the extra is absent, so every use is null-safe: the amount shows as 0 EUR,
     * the PIN is empty, and sharing or redeeming does nothing.
     */
    private val legacyPurchase by lazy {
        intent.getSerializableSafe("GIFT_CARD_PURCHASE", GiftCardPurchase::class.java)
    }
    /**
     * Null falls back to "it" wherever a country code is put into a string or URL.
     */
    private val currentCountry: String? by lazy { intent.getStringExtra("CURRENT_COUNTRY") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before any click can reach the tracker.
        DaggerGiftCardsComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContentView(binding.root)
        setupUi()
        // Collection starts after setupUi, so onState always finds the views already configured.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    private fun setupUi() {
        applyScreenInsets(binding)
        binding.toolbar.apply {
            // The country is lowercased, so "DE" becomes "de"; a missing country gives "it".
            title = getString(R.string.amazon_gift_cards_title, (currentCountry?.lowercase() ?: "it"))
            setTitleTextColor(ContextCompat.getColor(this@GiftCardConfirmationActivity, R.color.txt_action_primary))
        }
        binding.statusBarBackground.setBackgroundColor(getColor(R.color.amazon))
        binding.toolbar.setNavigationOnClickListener {
            // If the toggle or redeem link already set RESULT_OK, that result is kept.
            if (!hasBeenRedeemed) setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.amazonGiftCardsRestrictionsFooter.apply {
            text = getString(R.string.amazon_gift_cards_restrictions_footer,
                currentCountry?.lowercase() ?: "it").fromHtml()
            typeface = ResourcesCompat.getFont(this@GiftCardConfirmationActivity, R.font.roboto_regular)
            setOnClickListener {
                val url = "https://amazon.${currentCountry?.lowercase() ?: "it"}/gc-legal"
                startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            }
        }
        binding.innerLayout.apply {
            disclaimer.text = GiftCardCountryHelper.getAvailableCountryAndFlag(this@GiftCardConfirmationActivity, currentCountry)
            amount.text = Money(legacyPurchase?.amount ?: 0L, legacyPurchase?.currency ?: "EUR").toStringWithDecimals()
            pin.text = legacyPurchase?.pin?.code ?: ""
            pin.setOnClickListener {
                tracker.fireEvent("amazon_cards_copy_pin_tap")
                legacyPurchase?.pin?.code?.copyToClipBoard(this@GiftCardConfirmationActivity)
            }
            // The initial check icon reflects the purchase's own redeemed flag; null counts as not
            // redeemed.
            giftCardMarkAsRedeemed.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    this@GiftCardConfirmationActivity,
                    if (legacyPurchase?.pin?.redeemed == true) GiftCardsR.drawable.ic_check_ok else GiftCardsR.drawable.ic_check_empty
                ),
                null
            )
            // The tap disables the button and shows a loading animation until onState receives
            // Redeemed and re-enables it.
            giftCardMarkAsRedeemed.setOnClickListener {
                hasBeenRedeemed = true
                setResult(Activity.RESULT_OK)
                it.isEnabled = false

                val loadingIcon = ContextCompat.getDrawable(this@GiftCardConfirmationActivity, GiftCardsR.drawable.ic_loading_redeem)
                // setCompoundDrawables draws nothing without bounds, unlike the intrinsic-bounds
                // variant, so the icon is given a 24dp square.
                loadingIcon?.setBounds(0, 0, 24.dp, 24.dp)

                giftCardMarkAsRedeemed.setCompoundDrawables(
                    null,
                    null,
                    loadingIcon,
                    null
                )
                (loadingIcon as? Animatable)?.let { if (!it.isRunning) it.start() }
                (legacyPurchase?.pin?.redeemed != true).let {
                    // The requested value is the inverse of the current flag. A redeemed card asks
                    // for false (unmark); an unredeemed or unknown one asks for true.
                    viewModel.onUser(GiftCardConfirmationAction.Redeem(it))
                    tracker.fireEvent("amazon_cards_mark_redeemed_tap") { bundle -> bundle.putBoolean("redeemed", it) }
                }
            }

            GiftCardCountryHelper.getCountryAmazonLogo(currentCountry)?.let {
                logo.setImageResource(it)
            }

            giftCardsHowToUse.setOnClickListener {
                getAnalytics().fireEvent("amazon_cards_how_to_use_tap")
                startActivity(junction.faqRouter.detail.putExtra("UID", FaqArticle.getAmazonRedeemId(currentCountry)))
            }
            shareGiftCardButton1.setOnClickListener { onSendPinClick() }
            shareGiftCardButton2.setOnClickListener { onSendPinClick() }
            giftCardsRedeemButton.text = getString(R.string.amazon_gift_cards_redeem_button, currentCountry?.lowercase() ?: "it")
            // The redeem button is shown only when the PIN carries a non-empty redeem URL.
            giftCardsRedeemButton.show(legacyPurchase?.pin?.redeemUrl?.isNotEmpty() == true)
            giftCardsRedeemButton.setOnClickListener { onRedeemClick() }

            // Defaults to true. When false, all redeem and how-to controls are hidden, and the
            // second share button replaces the first.
            if (!intent.getBooleanExtra("SHOW_REDEEM", true)) {
                binding.innerLayout.apply {
                    markAsRedeemedDivider.setGone()
                    giftCardMarkAsRedeemed.setGone()
                    howToDivider1.setGone()
                    giftCardsHowToUse.setGone()
                    howToDivider2.setGone()
                    giftCardsRedeemButton.setGone()
                    shareGiftCardButton1.setGone()
                    shareGiftCardButton2.setVisible()
                }
            }
        }
    }

    private fun applyScreenInsets(binding: ActivityGiftCardConfirmationBinding) {
        // Sizes the status bar background and pads the content for the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The status bar background is sized to exactly the top system-bar inset.
            binding.statusBarBackground.updateLayoutParams {
                height = insets.top
            }
            // Only the vertical padding is replaced; the existing left and right padding is kept.
            binding.content.setPadding(
                binding.content.paddingLeft,
                insets.top,
                binding.content.paddingRight,
                insets.bottom
            )
            // Consuming the insets stops them from being dispatched further to child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun onSendPinClick() {
        // Without a purchase, nothing is shared and no event is fired.
        legacyPurchase?.let {
            tracker.fireEvent("amazon_cards_send_pin_tap")
            shareUtils.shareGiftCard(this, it, currentCountry)
        }
    }

    private fun onRedeemClick() {
        // The result is set even when the purchase is null and no browser opens.
        hasBeenRedeemed = true
        setResult(Activity.RESULT_OK)
        legacyPurchase?.let {
            tracker.fireEvent("amazon_cards_website_redeem_tap")
            // A missing redeem URL becomes an empty URI.
            startActivity(Intent(Intent.ACTION_VIEW, (it.pin?.redeemUrl ?: "").toUri()))
        }
    }

    private fun onState(state: GiftCardConfirmationState) {
        when (state) {
            is GiftCardConfirmationState.Redeemed -> {
                // Re-enables the toggle that the click handler disabled while the request ran.
                binding.innerLayout.giftCardMarkAsRedeemed.isEnabled = true
                binding.innerLayout.giftCardMarkAsRedeemed.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, if (state.redeemed) GiftCardsR.drawable.ic_check_ok else GiftCardsR.drawable.ic_check_empty),
                    null
                )
                // Updating the in-memory purchase makes the next toggle tap request the opposite
                // of this new value.
                legacyPurchase?.pin?.redeemed = state.redeemed
            }
            // Initial and Error leave the views unchanged.
            GiftCardConfirmationState.Initial -> Unit
            is GiftCardConfirmationState.Error -> Unit
        }
    }
}
