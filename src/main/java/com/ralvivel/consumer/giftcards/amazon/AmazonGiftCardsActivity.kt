/*
 * Shows a screen of gift cards for one or more countries by rebuilding a vertical container of
 * views each time the view model emits a state. onCreate injects dependencies, reads the starting
 * country, sets up the toolbar and country button, then collects viewModel.state, while onResume
 * asks the view model to load the cards again. Each items state clears the container, adds the top
 * buttons and then the card views; a discount state finds existing card views by their shop-id tag
 * and adds cashback text. currentCountry is shared by the title, menu, history and footer, and a
 * country change replaces it. A buy tap starts a payment screen for a result, and a cancelled
 * result marked as a failed transaction opens the purchase history.
 */
package com.ralvivel.consumer.giftcards.amazon

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.giftcards.R
import com.ralvivel.consumer.giftcards.databinding.ActivityGiftCardsBinding
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.payment.HistoryChooseCountryFragment
import com.ralvivel.consumer.giftcards.views.amazon.AmazonTopButtons
import com.ralvivel.consumer.giftcards.views.amazon.MultipleAmazonItem
import com.ralvivel.consumer.giftcards.views.amazon.MultipleAmazonSingleItem
import com.ralvivel.consumer.giftcards.views.amazon.SingleAmazonItem
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.store.StorePromotionDto
import com.ralvivel.consumer.models.faq.FaqArticle
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R as ResR
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.newpayment.AmazonExtraCashbackInfoBottomSheet
import com.ralvivel.customer.newpayment.giftchooser.CountryChangeListener
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListFragment
import com.ralvivel.customer.newpayment.giftchooser.ServicesCountryListViewModel.CountryOptions
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.geo.ui.getFlagDrawableForIso
import com.ralvivel.shared.giftcards.api.models.GiftCardBrand
import com.ralvivel.shared.giftcards.ui.mappers.toFeature
import com.ralvivel.shared.giftcards.ui.mappers.toStorePromotionResponse
import com.ralvivel.shared.giftcards.ui.tracking.GiftCardsTracker
import javax.inject.Inject

/**
 * Implements CountryChangeListener so the country list fragment opened from the change-country
 * button can report the choice through onCountryConfirm.
 */
class AmazonGiftCardsActivity : BaseActivity(), CountryChangeListener {

    /**
     * Set by the component's inject call in onCreate, so it must not be read before that call has
     * run.
     */
    @Inject
    internal lateinit var tracker: GiftCardsTracker

    /**
     * Created without synchronization on first access, which is the setContentView call in
     * onCreate; all later uses happen in activity callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGiftCardsBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<AmazonGiftCardsViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, AmazonGiftCardsViewModel::class.java)
    }

    /**
     * False when the extra is absent. When true, the info menu and balance button are left out and
     * the change-country button is passed true.
     */
    private val fromGiftSelector by lazy { intent.getBooleanExtra("FROM_GIFT_SELECTOR", false) }

    /**
     * Assigned in onCreate before setupUi reads it. A SetSelectedCountry state replaces it, so
     * later titles, FAQ lookups and history fallbacks use the new country.
     */
    private lateinit var currentCountry: String

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. Only
     * a cancelled result whose extras hold failed_transaction = true reacts, by opening history
     * for currentCountry; other results are ignored.
     */
    private val amazonPaymentActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        when (res.resultCode) {
            RESULT_CANCELED -> res.data?.extras?.let { if (it.getBoolean("failed_transaction")) goToPaymentHistory(null) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before setupUi or any state handling can touch
        // tracker.
        DaggerGiftCardsComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContentView(binding.root)

        // Falls back to "IT" when the caller passes no country.
        currentCountry = intent.getStringExtra("CURRENT_COUNTRY") ?: "IT"
        setupUi()
        applySystemBarInsets()
        // Collection starts only after the views are configured, because every onState branch
        // writes into them.
        collectFlowWithLifecycle(viewModel.state, ::onState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the payment screen, so the card list is
        // reloaded and rebuilt each time.
        viewModel.onUser(AmazonGiftCardsAction.LoadGiftCardsAction)
    }

    private fun applySystemBarInsets() {
        // The top system-bar inset becomes app bar padding and the bottom inset becomes content
        // padding; returning CONSUMED stops child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appbar.updatePadding(top = bars.top)
            binding.content.updatePadding(bottom = bars.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun setupUi() {
        // The country code is lowercased for the title format, so "IT" is shown as "it".
        binding.toolbar.title = getString(ResR.string.amazon_gift_cards_title, currentCountry.lowercase())
        binding.toolbar.setNavigationOnClickListener {
            // Leaving through the navigation icon always reports a cancelled result to the caller.
            setResult(RESULT_CANCELED)
            finish()
        }

        if (!fromGiftSelector) {
            binding.toolbar.inflateMenu(R.menu.menu_gift_cards)
            binding.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_info -> {
                        analytics.fireEvent("amazon_cards_info_button_tap")
                        val intent = junction.faqRouter.detail
                        // The FAQ article id is chosen from the current country, so the info
                        // screen follows country changes.
                        intent.putExtra("UID", FaqArticle.getAmazonRedeemId(currentCountry))
                        startActivity(intent)
                        true
                    }
                    else -> false
                }
            }
        }

        // Built from the ISO code to supply both the display name and the code used to look up the
        // flag.
        val counties = CountryOptions(currentCountry)
        binding.changeCountry.text = counties.name
        binding.changeCountry.icon = getFlagDrawableForIso(this, counties.iso)
        // fromGiftSelector is passed here, so this button's display depends on how the screen was
        // opened.
        binding.changeCountry.show(fromGiftSelector)
        binding.changeCountry.setOnClickListenerThrottle {
            // Registering this activity as the listener is what routes the user's choice back to
            // onCountryConfirm.
            ServicesCountryListFragment.show(supportFragmentManager, currentCountry)
                .addEventListener(this)
        }
    }

    private fun onState(state: AmazonGiftCardsState) = when (state) {
        is AmazonGiftCardsState.GiftCardsItemsState -> {
            // initialItems clears the container before addAmazon appends to it, so every items
            // state is a full rebuild rather than an update.
            initialItems(state.data, state.selectedCountry)
            addAmazon(state.data, state.selectedCountry)
        }
        // With a null list, the history button falls back to the single-country path using
        // currentCountry.
        AmazonGiftCardsState.InitialAmazonState -> initialItems(null, currentCountry)
        is AmazonGiftCardsState.GiftCardsDiscountState -> {
            // Discounts whose promotion mapping returns null are skipped. Each remaining one is
            // matched to card views whose tag equals its shop id: single cards at the top level,
            // and multi-country cards one level down inside R.id.amazon_items.
            state.discounts.forEach { shopAmount ->
                shopAmount.toStorePromotionResponse()?.let { storePromotion ->
                    val cashBackAmount = getCashbackString(storePromotion)
                    val children: Sequence<View> = binding.itemContainer.children
                    children.forEach { view ->
                        if (view is SingleAmazonItem && view.tag as String == shopAmount.shopId) {
                            // The label is the generic cashback string, a space, then the amount
                            // from getCashbackString, for example a label followed by "5%".
                            view.showCashback(getString(ResR.string.generic_cashback) + " " + cashBackAmount)
                        }
                        if (view is MultipleAmazonItem) {
                            view.findViewById<ViewGroup>(R.id.amazon_items)
                                .children.forEach { v ->
                                if (v is MultipleAmazonSingleItem && v.tag as String == shopAmount.shopId) {
                                    v.showCashback(getString(ResR.string.generic_cashback) + " " + cashBackAmount)
                                }
                            }
                        }
                    }
                }
            }
        }
        is AmazonGiftCardsState.SetSelectedCountry -> {
            // Updating currentCountry here is what makes later history, FAQ and footer actions use
            // the newly chosen country.
            currentCountry = state.countryOptions.iso
            binding.changeCountry.text = state.countryOptions.name
            binding.changeCountry.icon = getFlagDrawableForIso(this, currentCountry)
            binding.toolbar.title = getString(ResR.string.amazon_gift_cards_title, state.countryOptions.iso.lowercase())
        }
    }

    /**
     * Keeps only a positive percentage and a positive amount. Percentage 5 with amount 0 gives
     * "5%"; both present give "5% max " plus the formatted amount; neither present gives an empty
     * string.
     */
    private fun getCashbackString(storePromotionDto: StorePromotionDto) = listOfNotNull(
        storePromotionDto.discountPercentage?.takeIf { it > 0 }?.let { "$it%" },
        storePromotionDto.discountAmount?.takeIf { it > 0 }?.let { Money(it) }?.toStringWithDecimalsIfAny(),
    ).takeIf { it.isNotEmpty() }
        ?.joinToString(" max ")
        .orEmpty()

    private fun goToPaymentHistory(giftCards: List<Pair<String, GiftCardBrand>>?) {
        // Only a list with more than one card shows the country picker. A null, empty or
        // single-item list goes straight to history for currentCountry.
        if (giftCards != null && giftCards.size > 1) {
            HistoryChooseCountryFragment.show(
                supportFragmentManager,
                giftCards.map { getString(ResR.string.amazon_gift_card_title, it.first) }
            )?.setOptionListener {
                tracker.trackAmazonAllPurchases()
                startActivity(
                    junction.giftCards.home.apply {
                        putExtra("CURRENT_COUNTRY", giftCards[it].first)
                        putExtra("ARG_DESTINATION", "DESTINATION_YOUR_PURCHASES")
                        putExtra("SERVICE_TYPE_FILTER", "AMAZON_GIFT_CARD")
                    }
                )
            }
        } else {
            tracker.trackAmazonAllPurchases()
            startActivity(
                junction.giftCards.home.apply {
                    putExtra("CURRENT_COUNTRY", currentCountry)
                    putExtra("ARG_DESTINATION", "DESTINATION_YOUR_PURCHASES")
                    putExtra("SERVICE_TYPE_FILTER", "AMAZON_GIFT_CARD")
                }
            )
        }
    }

    /**
     * Always empties the container first, so the top buttons are the first child and addAmazon
     * appends after them.
     */
    private fun initialItems(giftCards: List<Pair<String, GiftCardBrand>>?, country: String) {
        binding.itemContainer.removeAllViews()
        val viewBinding = AmazonTopButtons.AmazonTopUpButtonsViewBinding(
            showAmazonBalance = !fromGiftSelector,
            country = country,
            onPaymentHistoryClick = {
                goToPaymentHistory(giftCards)
            },
            onAmazonBalanceClick = {
                tracker.trackAmazonCheckBalance(OriginFlow.AMAZON_SECTION)
                try {
                    // Opens the balance page on a store domain ending in the lowercased country
                    // code. Any exception from startActivity, such as no app to handle the link,
                    // is swallowed and the screen stays as it is.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.amazon.${country.lowercase()}/gc/balance/")
                        )
                    )
                } catch (e: Exception) {
                    // do nothing
                }
            }
        )
        binding.itemContainer.addView(AmazonTopButtons(this).apply { bind(viewBinding) })
    }

    private fun addAmazon(giftCards: List<Pair<String, GiftCardBrand>>, country: String) {
        // More than one card gets the generic title; one or zero cards get the country-specific
        // title.
        binding.toolbar.title = if (giftCards.size > 1) {
            this.getString(ResR.string.gift_cards_title)
        } else {
            this.getString(ResR.string.amazon_gift_cards_title, country.lowercase())
        }

        // With several countries, all cards are combined into one view. The names are joined with
        // "/", so ("IT", "DE") gives "Amazon.it/Amazon.de", which is also passed to the cashback
        // info sheet.
        if (giftCards.size > 1) {
            var amazonUrls = ""
            val list = ArrayList<MultipleAmazonSingleItem.AmazonMultipleSingleViewModel>()
            for (giftCard in giftCards) {
                if (amazonUrls.isNotEmpty()) amazonUrls += "/"
                amazonUrls += "Amazon.${giftCard.first.lowercase()}"
                list.add(
                    MultipleAmazonSingleItem.AmazonMultipleSingleViewModel(
                        storeId = giftCard.second.shopId,
                        title = getString(ResR.string.amazon_gift_cards_title, giftCard.first.lowercase()),
                        onBuyClick = { amazonItemClick(giftCard.first, giftCard.second) }
                    )
                )
            }
            val multipleItem =
                MultipleAmazonItem(this).apply {
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Sets a 12dp gap between the card view and the top buttons.
                        topMargin = 12.dp
                    }
                }

            multipleItem.bind(
                MultipleAmazonItem.AmazonMultipleViewModel(
                    showAmazonGiftCardCashbackMessage = sessionVariables.config.amazonGiftCardsCashback?.isEnabled == true
                            && (sessionVariables.topUpDetails?.iban_to_wallet_scheduled?.configuration?.current_amount_unit ?: 0L) < 10000
                            && !sessionVariables.profile.isUserInvolvedInLoyaltyProgram(),
                    amazonGiftCardsCashback = sessionVariables.config.amazonGiftCardsCashback,
                    amazons = list,
                    names = amazonUrls,
                    onMoreClick = { moreCashbackInfoClicked(amazonUrls) }
                )
            )
            binding.itemContainer.addView(multipleItem)
        } else {
            // Reached with exactly one card, and also with an empty list, where it adds only the
            // footer that the empty check below then removes.
            for (giftCard in giftCards) {
                val amazonURl = "Amazon.${giftCard.first.lowercase()}"
                val item = SingleAmazonItem(this).apply {
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = 12.dp
                    }
                }
                item.bind(
                    SingleAmazonItem.AmazonSingleViewModel(
                        storeId = giftCard.second.shopId,
                        title = getString(ResR.string.amazon_gift_cards_title, giftCard.first.lowercase()),
                        showAmazonGiftCardCashbackMessage = sessionVariables.config.amazonGiftCardsCashback?.isEnabled == true
                                && (sessionVariables.topUpDetails?.iban_to_wallet_scheduled?.configuration?.current_amount_unit ?: 0L) < 10000
                                && !sessionVariables.profile.isUserInvolvedInLoyaltyProgram(),
                        amazonGiftCardsCashback = sessionVariables.config.amazonGiftCardsCashback,
                        name = amazonURl,
                        onBuyClick = { amazonItemClick(giftCard.first, giftCard.second) },
                        onMoreClick = { moreCashbackInfoClicked(amazonURl) }
                    )
                )
                binding.itemContainer.addView(item)
            }
            TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.bottomMargin = 8.dp
                    it.topMargin = 8.dp
                    it.marginEnd = 16.dp
                    it.marginStart = 16.dp
                }
                gravity = Gravity.CENTER
                // The footer text comes from HTML, and tapping it opens the legal page for the
                // country.
                this.text = getString(ResR.string.amazon_gift_cards_restrictions_footer, currentCountry.lowercase()).fromHtml()
                setTextAppearance(ResR.style.TextAppearance_App_Label_Regular_SM)
                setOnClickListener { openAmazonWebPage(country) }
            }.also {
                binding.itemContainer.addView(it)
            }
        }

        // For an empty list this removes everything, including the top buttons and footer, and
        // leaves only a message naming the country.
        if (giftCards.isEmpty()) {
            binding.itemContainer.removeAllViews()
            binding.itemContainer.addView(
                TextView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                        it.setMargins(16.dp, 8.dp, 16.dp, 16.dp)
                    }
                    gravity = Gravity.CENTER
                    this.text = getString(ResR.string.amazon_gift_cards_payment_intro_empty_message, country)
                }
            )
        }
    }

    /**
     * Only ActivityNotFoundException is caught here; with no handler for the link, the tap does
     * nothing.
     */
    private fun openAmazonWebPage(country: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://amazon.${country.lowercase()}/gc-legal")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // do nothing
        }
    }

    /**
     * The payment data uses the brand's shop id as both the item id and the discount merchant id,
     * with an empty third field. Launching through the registered launcher sends the result to the
     * callback at the top of the class.
     */
    private fun amazonItemClick(country: String, giftCardBrand: GiftCardBrand) {
        junction.giftCards.payment
            .apply {
                putExtra(
                    "PAYMENT_INFO",
                    PaymentInfo(
                        PaymentType.Amazon,
                        PaymentOptions(),
                        data = PaymentData(
                            giftCardBrand.shopId,
                            getString(ResR.string.amazon_gift_cards_title, country.lowercase()),
                            "",
                            giftCardBrand.imageUrl,
                            giftCardBrand.toFeature(),
                            merchantIdForDiscount = giftCardBrand.shopId,
                        )
                    )
                )
                    .putExtra("CURRENT_COUNTRY", country)
            }
            .also {
                amazonPaymentActivityResult.launch(it)
            }
    }

    /**
     * Receives one name, or several names joined with "/", depending on which card view was
     * tapped.
     */
    private fun moreCashbackInfoClicked(amazonUrls: String) {
        AmazonExtraCashbackInfoBottomSheet.show(supportFragmentManager, amazonUrls)
    }

    /**
     * Updates the button right away, then lets the view model handle the new country. The
     * SetSelectedCountry branch of onState is where currentCountry and the title change.
     */
    override fun onCountryConfirm(countryOptions: CountryOptions) {
        binding.changeCountry.text = countryOptions.name
        binding.changeCountry.icon = getFlagDrawableForIso(this, countryOptions.iso)
        viewModel.onUser(AmazonGiftCardsAction.SetCountry(countryOptions))
    }
}
