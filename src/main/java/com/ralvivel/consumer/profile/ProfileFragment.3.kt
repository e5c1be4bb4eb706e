package com.ralvivel.consumer.profile

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.getBalance
import com.ralvivel.commons.getBalanceText
import com.ralvivel.consumer.extensions.LinearLayoutManagerExtension
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.bnpl.BnplStatus
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileCard
import com.ralvivel.consumer.profile.models.ProfileCardType
import com.ralvivel.consumer.views.tooltip.showTextTooltipV2

class ProfileFragment : BaseFragment() {

    private var profileCardAdapter: ProfileCardAdapter? = null
    private var loading: Boolean = false
    private var showingProtection: Boolean = false
    private var profileCards: List<ProfileCard> = listOf()
    private val isScrolled: MutableState<Boolean> = mutableStateOf(false)
    private val transactionSearchActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun setupUi() {
        // The cached profile fills the screen before any refresh arrives.
        sessionVariables.profile.current?.let { profile ->
            setProfileUi(profile, null, false, true)
        }
        binding.profileSwipe.setOnRefreshListener {
            // Clearing the list first means refreshed pages replace the old rows instead of being
            // appended to them.
            transactionsAdapter.submitList(listOf())

            viewModel.onUser(ProfileAction.Refresh(true))
        }
        binding.searchTransactionPlaceholder.setOnClickListenerThrottle {
            analytics.trackExportTransactionsSearchClicked()
            transactionSearchActivityResult.launch(
                junction.transactions.search.apply {
                    // The cast to String? selects the String overload of putExtra, which a bare
                    // null would leave ambiguous.
                    putExtra("arg_last_transaction", null as String?)
                    putExtra(
                        "user_activated",
                        sessionVariables.profile.currentProfileActivationState != ProfileActivationState.VERIFICATION_IN_PROGRESS
                    )
                }
            )
        }

        binding.btnExportTransaction.setOnClickListenerThrottle {
            viewModel.onUser(ProfileAction.ExportTransactionsTapped)
        }

        // Observe scroll to load more transactions
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                isScrolled.value = scrollY > 0
                // Zero means the view is scrolled exactly to the bottom: child height 2000,
                // scrollY 1200, height 900, paddingBottom 100 gives 2000 - (1200 + 900 - 100) = 0.
                val contentBottomPoint: Int =
                    v.getChildAt(0).measuredHeight - (v.scrollY + v.height - v.paddingBottom)
                // The loading and protection flags keep repeated scroll events at the bottom from
                // sending a second LoadMore while one is pending or blocked.
                if (contentBottomPoint == 0 && !loading && !showingProtection) viewModel.onUser(
                    ProfileAction.LoadMore
                )
            }
        )

        binding.rvProfileTransactions.apply {
            adapter = transactionsAdapter
            layoutManager = LinearLayoutManagerExtension(context)
            addOnScrollListener(
                object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!loading && !showingProtection) {
                            // Only real vertical movement counts, so callbacks with dy of 0, such
                            // as after a layout pass, never trigger paging.
                            if (dy != 0) {
                                // Load more once the third-to-last item is fully visible
                                if ((layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() ==
                                    transactionsAdapter.itemCount - 3
                                ) {
                                    // This is an exact equality check, so it fires only when the
                                    // last fully visible position is precisely itemCount - 3, not
                                    // when it lands beyond that.
                                    viewModel.onUser(ProfileAction.LoadMore)
                                }
                            }
                        }
                    }
                }
            )
            isNestedScrollingEnabled = true
        }
    }

    private fun checkExportTooltip() {
        if (isAdded && view != null && !viewModel.profileTooltipExportTransactionShown &&
            binding.btnExportTransaction.isEnabled &&
            viewModel.profileTutorialShown
        ) {
            binding.btnExportTransaction.showTextTooltipV2(
                requireActivity(),
                getString(com.ralvivel.consumer.resources.R.string.export_transaction_tooltip),
                { viewModel.onUser(ProfileAction.ExportTransactionsTapped) }
            )
            // Marking the tooltip as shown right after displaying it limits it to a single
            // appearance.
            viewModel.profileTooltipExportTransactionShown = true
        }
    }

    private fun setUpSortedProfileCards(profile: ProfileMeResponse? = null) {
        val balanceText = getBalanceText(profile)
        if (balanceProfileCard.amount != balanceText) {
            balanceProfileCard.amount = balanceText
        }

        balanceProfileCard.updateBlurPreferences = { newValue: Boolean ->
        }
        balanceProfileCard.apply {
            amount = getBalanceText(profile)
            // Without a profile or account the numeric balance defaults to 0.
            amountValue = profile?.account?.let { account -> getBalance(account) } ?: 0
            currency = profile?.account?.currency
            actionText = null
        }
        savingsProfileCard.updateBlurPreferences = { newValue: Boolean ->
        }
        savingsProfileCard.canTopUP = profile?.account?.canChangeTopUp == true
        savingsProfileCard.underage = sessionVariables.profile.current?.isEnabledUnderage() == true

        if (profile != null) {
            savingsProfileCard.apply {
                updateBlurPreferences = { newValue: Boolean ->
                    updateBlurredPreferences(BlurredType.SAVINGS.key, newValue)
                    savingsProfileCard.blur = newValue
                    val movementsCardIndex = profileCards.run {
                        // An index of 0 and a missing SAVINGS card (-1) both resolve to position
                        // 0.
                        indexOfFirst { it.type == ProfileCardType.SAVINGS }.takeIf { it > 0 }
                    } ?: 0
                    profileCardAdapter?.notifyItemChanged(
                        movementsCardIndex,
                        ItemChangedPayload.BlurAmount(newValue)
                    )
                }
                blur = getBlurredPreferences(BlurredType.SAVINGS.key)
            }
            if (profile.account?.status == "ENABLE") {
                balanceProfileCard.actionText =
                    getString(com.ralvivel.consumer.resources.R.string.activation_step_budget_set_action_title)
            }
            balanceProfileCard.apply {
                canTopUP = profile.account?.canChangeTopUp == true
                // Budget editing requires both that underage is absent and that the underage
                // service is not enabled; with no current profile both checks pass.
                canEditBudget = sessionVariables.profile.current?.underage == null &&
                    sessionVariables.profile.current?.isEnabledUnderage() != true
                updateBlurPreferences = { newValue: Boolean ->
                    updateBlurredPreferences(BlurredType.BALANCE.key, newValue)
                }
                blur = getBlurredPreferences(BlurredType.BALANCE.key)
            }

            // The meal voucher card is left untouched unless the voucher, its amount and its
            // currency are all present.
            if (sessionVariables.profile.hasMealVoucherServiceActive()) {
                profile.mealVoucher?.let { it ->
                    it.voucherTotalAvailableAmountUnit?.let { voucherTotalAvailableAmountUnit ->
                        it.currency?.let { currency ->
                            mealVoucherProfileCard.amount = Money(
                                voucherTotalAvailableAmountUnit,
                                currency
                            ).toStringWithDecimalsIfAny()
                            mealVoucherProfileCard.apply {
                                amountValue = voucherTotalAvailableAmountUnit
                                this.currency = currency
                            }
                        }
                    }
                }
            }
            if (sessionVariables.profile.hasWelfareFringeServiceActive()) {
                // The text falls back to 0 EUR, but amountValue and currency below stay null when
                // welfareFringe is missing.
                fringeProfileCard.amount =
                    Money(
                        profile.welfareFringe?.creditTotalAvailableAmountUnit ?: 0,
                        profile.welfareFringe?.currency ?: "EUR"
                    ).toStringWithDecimalsIfAny()
                fringeProfileCard.apply {
                    amountValue = profile.welfareFringe?.creditTotalAvailableAmountUnit
                    currency = profile.welfareFringe?.currency
                }
            }
            if (sessionVariables.profile.hasBnplServiceActive()) {
                // Only the first BNPL product is shown; with none, the card reads zero in EUR.
                val product = profile.bnpl?.products?.data?.firstOrNull()
                // No fraction digits are shown, so the amount displays as a whole value with its
                // currency.
                bnplCard.amount = Money(
                    product?.maxSpendAmount ?: 0,
                    product?.currency ?: "EUR"
                ).toStringWithDecimals(
                    minimumFractionDigits = 0,
                    maximumFractionDigits = 0,
                    withCurrency = true
                )
                val bnplStatus = profile.bnpl?.status ?: ""
                // A missing or unrecognised status yields a null status rather than an error.
                bnplCard.status = BnplStatus.values()
                    .firstOrNull { it.name == bnplStatus }
            }
        }
        // Cards are repopulated even when profile is null, so they show default values.
        populateProfileCards()
    }
}
