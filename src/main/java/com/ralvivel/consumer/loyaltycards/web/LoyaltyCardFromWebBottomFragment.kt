/*
 * Bottom sheet that asks whether to add a lottery ticket or a green pass, with its text and
 * analytics chosen by the CardType given to show(). show() stores the type in the arguments
 * bundle, and the view reads it back lazily when first used. Both buttons log a "yes" or "no"
 * event. "Yes" hands off to the hosting activity's scanner. "No" starts
 * LoyaltyCardFromWebActivity, and the sheet is dismissed after either hand-off.
 */
package com.ralvivel.consumer.loyaltycards.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.loyaltycards.databinding.FragmentLotteryCardBottomBinding
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsActivity
import com.ralvivel.consumer.loyaltycards.models.CardType
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.getAnalytics

internal class LoyaltyCardFromWebBottomFragment : BottomSheetDialogFragment() {

    companion object {
        const val ARG = "WEB_CARD"
        private fun newInstance(
            webCard: CardType
        ): LoyaltyCardFromWebBottomFragment {
            return LoyaltyCardFromWebBottomFragment().apply {
                arguments = bundleOf(
                    ARG to webCard
                )
            }
        }

        fun show(fragmentManager: FragmentManager, webCard: CardType) {
            // If a fragment with this tag is already attached, nothing new is shown, so repeated
            // taps cannot stack several sheets.
            fragmentManager.findFragmentByTag("DETAIL_LOTTERY_CARD_BOTTOM") ?: newInstance(webCard).show(
                fragmentManager,
                "DETAIL_LOTTERY_CARD_BOTTOM"
            )
        }
    }

    /**
     * Inflated on first access in onCreateView, so onViewCreated and the click listeners all work
     * on that same binding.
     */
    private val binding: FragmentLotteryCardBottomBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentLotteryCardBottomBinding.inflate(layoutInflater)
    }

    /**
     * Nullable result, read once from the bundle that newInstance always fills; the later code
     * handles null by falling back to Loyalty or by skipping the action.
     */
    private val webType by lazy { requireArguments().getSerializableSafe(ARG, CardType::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Lottery gets the lottery texts; every other value, null included, shows the green
        // pass title and message.
        binding.title.setText(
            if (webType == CardType.Lottery) R.string.loyalty_cards_add_ticket_lottery else R.string.loyalty_cards_add_green_pass
        )
        binding.description.setText(
            if (webType == CardType.Lottery) R.string.ticket_lottery_alert_message else R.string.green_pass_alert_message
        )
        binding.apply {
            ticketLotteryAlertYes.setOnClickListener {
                // Any type other than Lottery is logged as a green pass event.
                if (webType == CardType.Lottery) requireContext().getAnalytics()
                    .fireEventWithSuggestion("loyalty_cards_create_ticketlottery", "yes")
                else
                    requireContext().getAnalytics()
                        .fireEventWithSuggestion("loyalty_cards_create_greenpass", "yes")
                (requireActivity() as LoyaltyCardsActivity).goToScanner(webType ?: CardType.Loyalty)
                dismiss()
            }
            alertButtonNoCreateIt.setOnClickListener {
                if (webType == CardType.Lottery) requireContext().getAnalytics()
                    .fireEventWithSuggestion("loyalty_cards_create_ticketlottery", "no")
                else
                    requireContext().getAnalytics()
                        .fireEventWithSuggestion("loyalty_cards_create_greenpass", "no")
                // With a null type this button logs its event but neither opens a screen nor
                // closes the sheet.
                webType?.let {
                    startActivity(LoyaltyCardFromWebActivity.newIntent(requireContext(), it))
                    dismiss()
                }

            }
        }
    }
}
