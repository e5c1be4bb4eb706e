/*
 * Shows a purchased gift card in a bottom sheet that opens fully expanded, with its amount, PIN,
 * country logo, disclaimer and buttons to copy or share the PIN, open the redeem site, the FAQ and
 * the legal terms. The purchase and country come in through the arguments bundle written by show
 * and newInstance, and are read lazily. Tapping mark-as-redeemed disables the button, shows a
 * loading icon and sends a Redeem action to the view model. The state collector then re-enables
 * the button, sets the check icon, updates the in-memory purchase and publishes it as a fragment
 * result. Dagger injection in onAttach must happen before view setup, because the click listeners
 * use tracker and junction.
 */
package com.ralvivel.consumer.giftcards.confirmation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.ShareUtils
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.copyToClipBoard
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.parcelable
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.extensions.string
import com.ralvivel.consumer.giftcards.R
import com.ralvivel.consumer.giftcards.databinding.FragmentGiftCardConfirmationBinding
import com.ralvivel.consumer.giftcards.databinding.GiftCardConfirmationBinding
import com.ralvivel.consumer.giftcards.di.DaggerGiftCardsComponent
import com.ralvivel.consumer.giftcards.utils.GiftCardCountryHelper
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.faq.FaqArticle
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.CustomExceptionsHandler
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.ui.models.GiftCardPurchaseUI
import com.ralvivel.shared.giftcards.ui.models.toConsumer
import com.ralvivel.shared.giftcards.ui.models.toUI
import javax.inject.Inject
import kotlinx.coroutines.launch

class GiftCardConfirmationFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Result key for callers: the bundle sent under it holds the updated purchase under
         * GIFT_CARD_PURCHASE_EXTRA.
         */
        const val GIFt_CARD_PURCHASE_UPDATED = "GIFt_CARD_PURCHASE_UPDATED"
        private const val GIFT_CARD_PURCHASE_EXTRA = "GIFT_CARD_PURCHASE"
        private const val CURRENT_COUNTRY_EXTRA = "CURRENT_COUNTRY"

        /**
         * The purchase is stored as its parcelable UI model. A null country is stored as null and
         * replaced by the default when it is read back.
         */
        private fun newInstance(
            giftCardPurchase: GiftCardPurchase,
            country: String?,
        ) =
            GiftCardConfirmationFragment().apply {
                arguments =
                    Bundle().string(CURRENT_COUNTRY_EXTRA to country).parcelable(
                        GIFT_CARD_PURCHASE_EXTRA to giftCardPurchase.toUI(),
                    )
            }

        fun show(
            fragmentManager: FragmentManager,
            giftCardPurchase: GiftCardPurchase,
            country: String?,
        ) {
            // Checking the tag keeps a second sheet from being added while one with this tag is
            // already in the manager, for example after a repeated tap.
            if (fragmentManager.findFragmentByTag("GIFT_CARD_CONFIRMATION") ==
                null
            ) {
                newInstance(giftCardPurchase, country).show(
                    fragmentManager,
                    "GIFT_CARD_CONFIRMATION",
                )
            }
        }
    }

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var junction: Junction

    private lateinit var binding: FragmentGiftCardConfirmationBinding
    private lateinit var innerBinding: GiftCardConfirmationBinding

    private var customExceptionsHandler: CustomExceptionsHandler? = null

    /**
     * The factory takes the host activity's archExceptionHandler, so the activity must be a
     * BaseActivity or the first access throws a ClassCastException.
     */
    private val viewModel: GiftCardConfirmationViewModel by viewModels {
        ArchViewModelFactory(
            requireActivity().application,
            this,
            (requireActivity() as BaseActivity)::archExceptionHandler,
            GiftCardConfirmationViewModel::class.java,
        )
    }

    /**
     * This is null when arguments are missing. The purchase-dependent views then stay empty, and
     * the copy and share taps do nothing.
     */
    private val purchase: GiftCardPurchaseUI? by lazy {
        arguments?.getParcelable(GIFT_CARD_PURCHASE_EXTRA)
    }

    private val currentCountry: String by lazy {
        arguments?.getString(CURRENT_COUNTRY_EXTRA) ?: "it"
    }

    private val shareUtils by lazy {
        ShareUtils(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must be an App to supply appComponent. The lateinit tracker and junction
        // are only safe to use after this call.
        DaggerGiftCardsComponent.factory().create((activity?.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // The sheet opens fully expanded instead of stopping at its peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGiftCardConfirmationBinding.inflate(layoutInflater, container, false)
        // Both bindings wrap the same view tree. innerBinding looks up its views inside
        // binding.root and does not inflate anything.
        innerBinding = GiftCardConfirmationBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in its own coroutine because collect suspends until the scope ends.
        lifecycleScope.launch {
            registerStateListener()
        }
        innerBinding.disclaimer.text =
            GiftCardCountryHelper.getAvailableCountryAndFlag(
                requireContext(),
                currentCountry,
            )
        innerBinding.amount.text =
            purchase?.amount?.formatAmount(
                iso4217code = purchase?.currency,
                alwaysDigit = true,
            )

        innerBinding.pin.text = purchase?.pin?.code

        innerBinding.pin.setOnClickListener {
            tracker.fireEvent("amazon_cards_copy_pin_tap")
            purchase?.pin?.code?.copyToClipBoard(requireContext())
        }

        GiftCardCountryHelper.getCountryAmazonLogo(currentCountry)?.let {
            innerBinding.logo.setImageResource(it)
        }

        innerBinding.pin.setOnClickListener {
            tracker.fireEvent("amazon_cards_copy_pin_tap")
            purchase?.pin?.code?.copyToClipBoard(requireContext())
        }

        // The starting icon mirrors the stored flag. Both false and null show the empty check.
        innerBinding.giftCardMarkAsRedeemed.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    if (purchase?.pin?.redeemed == true) {
                        R.drawable.ic_check_ok
                    } else {
                        R.drawable.ic_check_empty
                    },
                ),
                null,
            )
        }

        innerBinding.giftCardMarkAsRedeemed.setOnClickListener {
            // The button stays disabled until the view model emits a Redeemed state, which blocks
            // repeated requests while one is in flight.
            it.isEnabled = false
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_loading_redeem)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to a 24dp
            // square here. The icons set elsewhere use intrinsic bounds instead.
            drawable?.setBounds(
                0,
                0,
                24.dp,
                24.dp,
            )

            innerBinding.giftCardMarkAsRedeemed.setCompoundDrawables(null, null, drawable, null)

            (drawable as? Animatable)?.takeIf { !it.isRunning }?.let { animatable ->
                animatable.start()
            }
            // Toggles the current state; an unknown state is marked as redeemed
            val isRedeemed = if (purchase?.pin?.redeemed != null) !purchase?.pin!!.redeemed!! else true
            // The new value only reaches the UI and the stored purchase through the Redeemed state
            // in registerStateListener.
            viewModel.onUser(GiftCardConfirmationAction.Redeem(isRedeemed))
            tracker.fireEvent("amazon_cards_mark_redeemed_tap") {
                it.putBoolean("redeemed", isRedeemed)
            }
        }

        GiftCardCountryHelper.getCountryAmazonLogo(currentCountry)?.let {
            innerBinding.logo.setImageResource(it)
        }

        innerBinding.giftCardsHowToUse.setOnClickListener {
            requireContext().analytics.fireEvent("amazon_cards_how_to_use_tap")
            startActivity(
                junction.faqRouter.detail.apply {
                    putExtra(
                        "UID",
                        FaqArticle.getAmazonRedeemId(currentCountry),
                    )
                },
            )
        }

        innerBinding.shareGiftCardButton1.setOnClickListener {
            tracker.fireEvent("amazon_cards_send_pin_tap")
            purchase?.let {
                shareUtils.shareGiftCard(
                    context = requireContext(),
                    giftCardPurchase = it.toConsumer(),
                    country = currentCountry,
                )
            }
        }

        innerBinding.giftCardsRedeemButton.apply {
            text =
                getString(
                    com.ralvivel.consumer.resources.R.string.amazon_gift_cards_redeem_button,
                    currentCountry,
                )
            // The button is hidden when there is no redeem URL, so its click handler only runs
            // with a non-null URL to parse.
            show(purchase?.pin?.redeemUrl != null)
            setOnClickListener {
                tracker.fireEvent("amazon_cards_website_redeem_tap")
                val uri = Uri.parse(purchase?.pin?.redeemUrl)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }

        binding.amazonGiftCardsRestrictionsFooter.apply {
            val footer =
                getString(
                    com.ralvivel.consumer.resources.R.string.amazon_gift_cards_restrictions_footer,
                    currentCountry,
                )
            // The country is first put into the resource string, and the result is then parsed as
            // HTML for display.
            text = footer.fromHtml()
            typeface = ResourcesCompat.getFont(context, com.ralvivel.consumer.resources.R.font.roboto_regular)
            setOnClickListener {
                // A tap anywhere on the footer opens the country's legal page, whatever links the
                // HTML contains.
                val uri = Uri.parse("https://amazon.$currentCountry/gc-legal")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    private suspend fun registerStateListener() {
        // flowWithLifecycle uses the view lifecycle, so updates are collected only while the view
        // is at least STARTED and never touch a destroyed binding.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
            when (state) {
                // Nothing has happened yet, so the initial state leaves the view as set up in
                // onViewCreated.
                GiftCardConfirmationState.Initial -> {}
                is GiftCardConfirmationState.Redeemed -> {
                    // The button is re-enabled, and the intrinsic-bounds icon below replaces the
                    // loading drawable set in the click handler.
                    innerBinding.giftCardMarkAsRedeemed.isEnabled = true
                    innerBinding.giftCardMarkAsRedeemed.apply {
                        setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(
                                requireContext(),
                                if (state.redeemed) {
                                    R.drawable.ic_check_ok
                                } else {
                                    R.drawable.ic_check_empty
                                },
                            ),
                            null,
                        )
                    }

                    // Updating the held model means the next tap toggles from the value just
                    // confirmed, not the value passed in the arguments.
                    purchase?.pin?.redeemed = state.redeemed

                    val bundle = Bundle()
                    bundle.putParcelable(GIFT_CARD_PURCHASE_EXTRA, purchase)
                    // Each Redeemed state sends the whole updated purchase to the parent under the
                    // result key.
                    setFragmentResult(GIFt_CARD_PURCHASE_UPDATED, bundle)
                }

                is GiftCardConfirmationState.Error -> {
                    // The listener is tied to this fragment's lifecycle. Registering it again for
                    // the same key on a later Error replaces the earlier listener rather than
                    // adding another.
                    parentFragmentManager.setFragmentResultListener(
                        "error_dismissed",
                        this,
                    ) { _, _ -> customExceptionsHandler?.onErrorDialogDismissed() }
                }
            }
        }
    }
}
