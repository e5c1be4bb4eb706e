package com.ralvivel.consumer.profile

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.getBalanceExtraCashback
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileCard
import com.ralvivel.consumer.profile.models.ProfileCardType
import com.ralvivel.customer.analytics.getAnalytics
import kotlinx.coroutines.launch

class ProfileFragment : BaseFragment(){

    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var profileCardAdapter: ProfileCardAdapter
    private lateinit var profileCards: MutableList<ProfileCard>

    private fun populateProfileCards() {
        lifecycleScope.launch {
            // If the fragment is no longer attached, the coroutine returns without building any
            // cards.
            val context = context ?: return@launch

            // Balance and savings are always the first two cards; the optional cards follow in
            // this fixed order.
            profileCards = mutableListOf(balanceProfileCard, savingsProfileCard).apply {
                if (sessionVariables.profile.hasMealVoucherServiceActive() || viewModel.isMVSuggestionEnabled()) {
                    add(mealVoucherProfileCard)
                }
                if (sessionVariables.profile.hasWelfareFringeServiceActive() || viewModel.isFringeSuggestionEnabled()) {
                    add(fringeProfileCard)
                }
                if (viewModel.shouldShowFlexbenCard()) {
                    add(flexbenCard)
                }
                // Extra cashback shows only when it is enabled and the user is not in the loyalty
                // program.
                if (sessionVariables.isExtraCashBackEnabled(context) && !sessionVariables.profile.isUserInvolvedInLoyaltyProgram()) {
                    add(extraCashbackProfileCard)
                }
            }
            profileCardAdapter = ProfileCardAdapter(
                context,
                profileCards,
                ::cardClickListener
            )
            // Without BNPL, this method leaves the grid's layout manager unchanged.
            if (sessionVariables.profile.hasBnplServiceActive()) {
                // The BNPL card is added after the adapter is built, on the same list the span
                // lookup reads, so it is always the last position.
                profileCards.add(bnplCard)
                // 6 columns in the grid
                val columns = 6
                val gridLayoutManager = GridLayoutManager(context, columns)
                // Big cards share a row, small cards take a third of it, the BNPL card spans the full width
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Positions here must match the adapter's positions, because the lookup
                    // indexes profileCards directly. With 6 columns, balance and savings fill one
                    // row (3 + 3), small cards fit three to a row (2 + 2 + 2), and BNPL takes a
                    // whole row.
                    override fun getSpanSize(position: Int): Int = when (profileCards[position].type) {
                        ProfileCardType.BALANCE, ProfileCardType.SAVINGS -> 3
                        ProfileCardType.BNPL -> 6
                        else -> 2
                    }
                }
                binding.profileGridRv.layoutManager = gridLayoutManager
            }
            binding.profileGridRv.adapter = profileCardAdapter
        }
    }

    internal fun cardClickListener(type: ProfileCardType) {
        when (type) {
            ProfileCardType.BALANCE -> {
                // underage is also null when there is no current profile, so setupBudget runs in
                // that case too.
                if (sessionVariables.profile.current?.underage == null) {
                    setupBudget()
                }
            }
            ProfileCardType.SETTINGS -> {
                sendProfileBoxTappedEvent("Settings")
                settingsLauncher.launch(junction.settings.home)
            }
            ProfileCardType.SAVINGS -> {
                viewModel.onUser(ProfileAction.SavingsCardPressed)
            }
            ProfileCardType.MEAL_VOUCHERS -> {
                getAnalytics(requireContext()).fireEventWithIdentifier("profile_box_tapped", "MealVouchers")
                // An active service takes priority over the suggestion. If neither applies, the
                // tap only fires the analytics event.
                if (sessionVariables.profile.hasMealVoucherServiceActive()) {
                    startActivity(junction.mealVouchers.home)
                } else if (viewModel.isMVSuggestionEnabled()) {
                    val intent = junction.mealVouchers.learnMore
                    // A null config or an empty URL hides the suggestion button.
                    val showSuggestionButton = sessionVariables.config.mealVouchers?.suggestCompanyUrl?.isNotNullOrEmpty() == true
                    intent.putExtra("SHOW_SUGGESTION_BUTTON", showSuggestionButton)
                    startActivity(intent)
                }
            }
            ProfileCardType.EXTRA_CASHBACK -> {
                getAnalytics(requireContext()).fireEventWithIdentifier("profile_box_tapped", "Liquidity")
                val intent = junction.extraCashback.home
                // With no account the amount is 0, and the currency extra below may be null.
                val balanceExtraCashback = sessionVariables.profile.current?.account?.getBalanceExtraCashback() ?: 0L
                intent.putExtra("EXTRA_CASHBACK_AMOUNT", balanceExtraCashback)
                val extraCashbackCurrency = sessionVariables.profile.current?.account?.currency
                intent.putExtra("EXTRA_CASHBACK_CURRENCY", extraCashbackCurrency)
                startActivity(intent)
            }
            ProfileCardType.WELFARE_FRINGE -> {
                if (sessionVariables.profile.hasWelfareFringeServiceActive()) {
                    startActivity(junction.benefits.home)
                } else if (viewModel.isFringeSuggestionEnabled()) {
                    val intent = junction.benefits.learnMore
                    val showSuggestionButton = sessionVariables.config.fringeBenefit?.suggestCompanyUrl.isNullOrEmpty().not()
                    intent.putExtra("SHOW_SUGGESTION_BUTTON", showSuggestionButton)
                    startActivity(intent)

                }
            }
            ProfileCardType.FLEXBEN -> {
                viewModel.onUser(ProfileAction.FlexbenCardPressed)
            }
            ProfileCardType.BNPL -> {
                viewModel.onUser(ProfileAction.BnplCardPressed)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onUser(ProfileAction.Resume)
    }

    private fun updateBlurredPreferences(key: String, @Suppress("SameParameterValue") value: Boolean) {
        val sharedPrefsEditor = activePreferences.edit()
        sharedPrefsEditor.putBoolean(key, value)
        sharedPrefsEditor.apply()
    }

    /**
     * A key that was never written reads as false.
     */
    private fun getBlurredPreferences(key: String): Boolean {
        return activePreferences.getBoolean(key, false)
    }
}
