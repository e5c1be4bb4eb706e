/*
 * Lets the user pick a gift, either a themed red envelope from session config or an Amazon gift
 * card brand for a chosen country, and hands off to the flow for that choice. onCreate builds the
 * theme tiles once from config, while registerStateCollector redraws the country button and card
 * list from view model states. A country picked in the list sheet comes back through
 * onCountryConfirm, which shows the loading view and forwards the pick to the view model; the next
 * AmazonGiftCards state hides it again. Both launched flows pass their result straight back to
 * this screen's caller and close it.
 */
package com.ralvivel.customer.newpayment.giftchooser

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.giftcards.GiftCardBrand
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.AmazonGiftCardsView
import com.ralvivel.consumer.views.GiftThemeItemView
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ActivityGiftsChooserBinding
import com.ralvivel.customer.newpayment.AmazonExtraCashbackInfoBottomSheet
import com.ralvivel.customer.newpayment.InfoBottomSheet
import com.ralvivel.shared.geo.ui.getFlagDrawableForIso

class GiftChooserActivity : BaseActivity(true), CountryChangeListener {

    /**
     * Intent extra keys this screen reads from its own launching intent and forwards unchanged to
     * the gift creation flow.
     */
    companion object {
        const val CONTACT = "CONTACT"
        const val AMOUNT = "AMOUNT"
        const val COMMENT = "COMMENT"
        const val MEDIA_ID = "MEDIA_ID"
    }

    /**
     * Not synchronized, so it must only be touched on the main thread; the first access is the
     * setContentView call in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGiftsChooserBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<GiftChooserViewModel> {
        ArchViewModelFactory(application, this, ::archExceptionHandler, GiftChooserViewModel::class.java)
    }

    /**
     * The purchase outcome is relayed with its result code and data, then this screen finishes, so
     * the caller gets the purchase result directly rather than returning here.
     */
    private val buyAmazonGiftCard =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(it.resultCode, it.data)
            finish()
        }

    /**
     * Same relay as the purchase launcher, for the gift creation flow started from a theme tile.
     */
    private val sendGiftActivityResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(it.resultCode, it.data)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        (applicationContext as App).appComponent.inject(this)

        // Leaving through the toolbar always reports RESULT_CANCELED to the caller.
        binding.toolbar.setNavigationOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        // Throttled so quick repeat taps do not stack sheets; the view model answers with a
        // ShowChangeCountry state carrying the current country.
        binding.changeCountry.setOnClickListenerThrottle {
            viewModel.onUser(GiftChooserAction.ShowChangeCountry)
        }

        // Cleared before adding, so tiles are not duplicated; if redEnvelopeV3 or its layouts is
        // null the section simply stays empty.
        binding.giftThemes.removeAllViews()
        sessionVariables.config.redEnvelopeV3?.layouts?.let { layouts ->
            layouts.forEach { layout ->
                val child = GiftThemeItemView(this)
                child.setup(layout)
                child.setOnClickListenerThrottle { onGiftLayoutClick(layout) }
                binding.giftThemes.addView(child)
            }
        }
    }

    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is GiftChooserState.ShowChangeCountry -> {
                    // Registering this activity as listener is what routes the picked country back
                    // into onCountryConfirm.
                    ServicesCountryListFragment
                        .show(supportFragmentManager, state.country)
                        .addEventListener(this@GiftChooserActivity)
                }

                is GiftChooserState.AmazonGiftCards -> {
                    // Hides the loading view that onCountryConfirm made visible.
                    binding.loading.setGone()
                    binding.amazonGiftCardsList.run {
                        // The list is rebuilt from scratch on each emission, so stale cards from a
                        // previous country are dropped.
                        removeAllViews()

                        if (state.cards.isNotEmpty()) {
                            // Extra cashback is offered only while the scheduled top-up stays below the threshold
                            val cashbackEnabled = sessionVariables.config.amazonGiftCardsCashback?.isEnabled == true &&
                                    (sessionVariables.topUpDetails?.iban_to_wallet_scheduled?.configuration?.current_amount_unit ?: 0L) < 10000L

                            // For example, with cashback enabled in config and a scheduled amount
                            // of 5000 the flag is true; with no top-up details the amount counts
                            // as 0 and it is true; at 10000 it is false.
                            state.cards.forEach {
                                val giftCardsView = AmazonGiftCardsView(this@GiftChooserActivity)
                                // The cashback message also needs the profile not to be
                                // loyalty-involved; a null profile counts as not involved.
                                giftCardsView.setup(
                                    it.first,
                                    it.second,
                                    showAmazonGiftCardsCashbackMessage = cashbackEnabled && profileRepository.profileState.value?.isLoyaltyInvolved != true,
                                    amazonGiftCardsCashback = sessionVariables.config.amazonGiftCardsCashback,
                                    { country -> onLearnMoreClick(country) },
                                    { country, brand -> onAmazonGiftCardClick(country, brand) },
                                    { brand -> onAmazonGiftCardRestrictionClick(brand) },
                                )
                                addView(giftCardsView)
                            }
                        } else {
                            // Fallback when the country has no cards: a centered message formatted
                            // with the country from the state.
                            addView(
                                TextView(this@GiftChooserActivity).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        setMargins(
                                            16.dp,
                                            8.dp,
                                            16.dp,
                                            16.dp
                                        )
                                    }
                                    gravity = Gravity.CENTER
                                    text = getString(
                                        R.string.amazon_gift_cards_payment_intro_empty_message,
                                        state.country
                                    )
                                }
                            )
                        }
                    }
                }

                is GiftChooserState.SetSelectedCountry -> {
                    // Same label and flag treatment as onCountryConfirm, so both paths leave the
                    // button looking identical.
                    binding.changeCountry.run {
                        text = state.countryOptions.name
                        setCompoundDrawablesWithIntrinsicBounds(
                            getFlagDrawableForIso(this@GiftChooserActivity, state.countryOptions.iso),
                            null,
                            ContextCompat.getDrawable(this@GiftChooserActivity, R.drawable.ic_chevron_down_grey),
                            null
                        )
                    }
                }

                is GiftChooserState.DiscountsFinallyReceivedInASeparateCallWhichCouldHaveBeenJustOne -> {
                    // Each discount is matched to a card view whose tag equals its shopId;
                    // discounts with no matching view are skipped by the safe call.
                    state.discounts.forEach {
                        binding.amazonGiftCardsList
                            .findViewWithTag<AmazonGiftCardsView>(it.shopId)
                            ?.setCashback(it.discount)
                    }
                }
            }
        }
    }

    /**
     * The button is updated at once, before the view model confirms, and loading stays visible
     * until the next card list arrives.
     */
    override fun onCountryConfirm(countryOptions: ServicesCountryListViewModel.CountryOptions) {
        binding.loading.setVisible()
        binding.changeCountry.run {
            text = countryOptions.name
            setCompoundDrawablesWithIntrinsicBounds(
                getFlagDrawableForIso(this@GiftChooserActivity, countryOptions.iso),
                null,
                ContextCompat.getDrawable(this@GiftChooserActivity, R.drawable.ic_chevron_down_grey),
                null
            )
        }
        viewModel.onUser(GiftChooserAction.SetCountry(countryOptions))
    }

    /**
     * Builds an Amazon PaymentInfo where the shop id serves as both payment id and discount
     * merchant, and the title is formatted with the lowercased country. The amount comes from this
     * screen's AMOUNT extra and defaults to 0 when absent.
     */
    fun onAmazonGiftCardClick(currentCountry: String, giftCardBrand: GiftCardBrand) {
        buyAmazonGiftCard.launch(
            junction.giftCards.payment.apply {
                putExtra(
                    "PAYMENT_INFO",
                    PaymentInfo(
                        PaymentType.Amazon,
                        PaymentOptions(intent.getLongExtra(AMOUNT, 0)),
                        PaymentData(
                            giftCardBrand.shopId,
                            getString(
                                R.string.amazon_gift_cards_title,
                                currentCountry.lowercase()
                            ),
                            "",
                            giftCardBrand.imageUrl,
                            giftCardBrand,
                            merchantIdForDiscount = giftCardBrand.shopId
                        )
                    )
                )
                // Redeem is switched off for this entry point; the country is passed alongside the
                // payment info.
                putExtra("CURRENT_COUNTRY", currentCountry)
                putExtra("SHOW_REDEEM", false)
            }
        )
    }

    /**
     * Shows the brand's FAQ page in an info sheet under the fragment tag payment_help.
     */
    fun onAmazonGiftCardRestrictionClick(giftCardBrand: GiftCardBrand) {
        InfoBottomSheet().apply {
            arguments = Bundle().apply {
                putString("url", giftCardBrand.faqUrl)
            }
        }.show(supportFragmentManager, "payment_help")
    }

    /**
     * Passes the chosen theme value plus the caller's amount, comment, media id and contact, so
     * the creation flow starts from what was already entered. A missing amount becomes 0 and
     * missing strings or contact are passed on as null.
     */
    private fun onGiftLayoutClick(configRedEnvelopeLayout: ConfigRedEnvelopeLayout) {
        sendGiftActivityResultContract.launch(
            junction.gifts.createOrEdit.apply {
                putExtra("THEME", configRedEnvelopeLayout.value)
                putExtra(AMOUNT, intent.getLongExtra(AMOUNT, 0))
                putExtra(COMMENT, intent.getStringExtra(COMMENT))
                putExtra(MEDIA_ID, intent.getStringExtra(MEDIA_ID))
                putExtra(CONTACT, intent.getSerializableSafe(CONTACT, Contact::class.java))
            }
        )
    }

    /**
     * Opens the extra cashback explanation sheet for the country name supplied by the card view.
     */
    fun onLearnMoreClick(name: String) {
        AmazonExtraCashbackInfoBottomSheet
            .show(supportFragmentManager, name)
    }
}
