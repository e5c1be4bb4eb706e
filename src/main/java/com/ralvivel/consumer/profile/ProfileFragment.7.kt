package com.ralvivel.consumer.profile

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.smoothScrollToPositionCompat
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.applySystemBarInsetsMargin
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.consumer.profile.models.ProfileCardType
import com.ralvivel.consumer.transactions.presentation.search.ProfileNoTransactions
import com.ralvivel.consumer.transactions.presentation.search.ProfileTransactionItem
import com.ralvivel.consumer.transactions.presentation.search.ProfileTransactionsLoading
import com.ralvivel.consumer.transactions.presentation.search.ProfileTransactionsProtected
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.underage.SetRecurringPaymentBottomSheetFragment
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet

class ProfileFragment : BaseFragment() {

    private var contactsDbUpdatedForceRefresh = false

    /**
     * Adapters
     */
    private var profileCardAdapter : ProfileCardAdapter? = null
    private var showingProtection = false

    private var pullOnResume: Boolean = false
    private var requirePinActivityResult:
        ActivityResultLauncher<Intent>? = null
    private var topUpActivityResult:
        ActivityResultLauncher<Intent>? = null
    /**
     *
     * ANIMATION HELPERS
     *
     */

    private fun setProgressWithAnimation(progressBar: ProgressBar, value: Int = 0) {
        progressBar.setVisible()
        // The progress value is scaled by 100, so step 4 animates from 0 to 400 over 500 ms,
        // slowing toward the end.
        val animation = ObjectAnimator.ofInt(progressBar, "progress", 0, value * 100)
        animation.duration = 500
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    private fun setupBudget() {
        when(sessionVariables.profile.currentProfileActivationState) {
            ProfileActivationState.FIRST_BUDGET -> {
                sendProfileBoxTappedEvent("setTopUpAmount")
            }
            else -> {
                sendProfileBoxTappedEvent("Wallet")
            }
        }
        val home = junction.budget.home
        // The flag is true in every activation state. Only the analytics place differs.
        home.putExtra("IS_REGISTRATION", true)
        topUpActivityResult?.launch(home)
    }

    private fun showLoader() {
        val currentItems = transactionsAdapter.currentList.toMutableList()
        // Adds a loader only if none is in the list, so repeated calls never stack spinners. The
        // loader always goes at the end.
        if (transactionsAdapter.currentList.firstOrNull { it is ProfileTransactionsLoading } == null) {
            currentItems.add(ProfileTransactionsLoading())
            transactionsAdapter.submitList(currentItems)
        }
    }

    private fun hideLoader() {
        val currentItems = transactionsAdapter.currentList.toMutableList()
        if (currentItems.isEmpty()) return
        // Removes only the first loader. When there is none, nothing is submitted.
        transactionsAdapter.currentList.firstOrNull { it is ProfileTransactionsLoading }?.let {
            currentItems.remove(it)
            transactionsAdapter.submitList(currentItems)
        }
    }

    private fun updateContent(transactions: List<Transaction>, showRequirePin: Boolean = false) {

        showingProtection = showRequirePin

        val stuffToAdd = arrayListOf<RecyclerViewItemSearch>()
        var shouldScrollToTop = true

        if (transactions.isNotEmpty()) {
            transactions.forEach {
                stuffToAdd.add(ProfileTransactionItem(it))
            }

            // The protected row follows the unlocked transactions.
            if (showRequirePin) {
                stuffToAdd.add(ProfileTransactionsProtected())
            }

            binding.searchTransactionPlaceholder.setVisible()
            binding.btnExportTransaction.isEnabled = true
        } else {
            // An empty list without a PIN lock shows the no-transactions row and disables export.
            // With a lock, export stays enabled.
            if (!showRequirePin) {
                stuffToAdd.add(ProfileNoTransactions())
                binding.btnExportTransaction.isEnabled = false
            } else {
                stuffToAdd.add(ProfileTransactionsProtected())
                binding.searchTransactionPlaceholder.setVisible()
                binding.btnExportTransaction.isEnabled = true
            }
        }

        // Scroll to top only when both the old and new lists have items and their first ids
        // differ. The first load never scrolls, and a refresh that keeps the same head item leaves
        // the position alone.
        if (transactionsAdapter.currentList.isNotEmpty() && stuffToAdd.isNotEmpty()) {
            if (transactionsAdapter.currentList.firstOrNull()?.id
                == stuffToAdd.firstOrNull()?.id) shouldScrollToTop = false
        } else {
            shouldScrollToTop = false
        }

        transactionsAdapter.submitList(stuffToAdd)
        // Forces a rebind even when the diff finds no changes. The flag is cleared so this happens
        // once per contacts update.
        if (contactsDbUpdatedForceRefresh){
            transactionsAdapter.notifyDataSetChanged()
            contactsDbUpdatedForceRefresh = false
        }
        if (shouldScrollToTop) binding.rvProfileTransactions.smoothScrollToPositionCompat(0)

        checkExportTooltip()
    }


    internal fun loadMoreTransactions(){
        // Cleared before the PIN screen opens.
        pullOnResume = false
        requirePinActivityResult?.launch(
            junction.auth.checkPin
                .putExtra("UNLOCK_WITH_FINGERPRINT", true)
                .putExtra("SHOW_FORGOT_PIN", true)
                .putExtra(
                    "ARG_PIN_TYPE",
                    PinType.TransactionPinLocked
                )
        )
    }


    internal fun sendProfileBoxTappedEvent(place: String) {
        requireContext().getAnalytics().fireEventWithIdentifier(
            "profile_box_tapped",
                    place
        )
    }

    private fun showRecurringPaymentSheet(underageConsumer: UnderageConsumer){
        SetRecurringPaymentBottomSheetFragment.
            Companion.
            show(childFragmentManager, underageConsumer){
                // On completion, shows the sheet again for the first underage consumer in a fresh
                // list. The chain stops when the list is null or empty.
                UnderageUtils(requireContext()).getUnderageListForRecurring()?.let {
                        list-> showRecurringPaymentSheet(list.firstOrNull()?:return@show)
                }
            }
    }

    internal fun showBusinessUpHowItWorksBottomSheet() {
        val fee = sessionVariables.profile.fee
        // A null or zero fee selects the no-fee FAQ entry. Only a positive amount selects the fee
        // entry.
        val uid = if (fee != null &&
            fee.amount.toDouble() > 0) {
            HOW_IT_WORKS_FAQ_UID_FEE
        } else {
            HOW_IT_WORKS_FAQ_UID_NO_FEE
        }

        PaymentOptionsInfoBottomSheet.show(
            supportFragmentManager = requireActivity().supportFragmentManager,
            isFromTransaction = false,
            termsAccepted = false,
            isFromFreeModePayment = false,
            openFaqClick = {
                               if(isAdded) startActivity(
                                   junction
                                       .faqRouter
                                       .detail
                                       .putExtra("UID",
                                           uid)
                               )
            },
            serviceFee = sessionVariables.profile.fee?.let {
                // A null fee is passed as an empty string.
                it.toStringWithDecimals()
            }.orEmpty(),
            isComingFromProfile = sessionVariables.profile.current?.isBusinessUpEnabledForUser == true
        )
    }

    private fun showBudgetSetupCompletedAnimation() {
        val progressStep = 4
        binding.tvActivationTitle.text = getString(com.ralvivel.consumer.resources.R.string.profile_notifications_completed_title)
        binding.tvActivationSubTitle.text = getString(com.ralvivel.consumer.resources.R.string.activation_step_budget_set_title)
        binding.homeStateVcodeButton.setGone()
        setProgressWithAnimation(binding.pbProgress, progressStep)
        // A zero delay still runs after the current main-thread work. The view check skips the
        // card update once the view is destroyed.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDetached && view != null) {
                val bigCardInfo = balanceProfileCard
                bigCardInfo.addFairy = true
                profileCardAdapter?.updateItemType(
                    ProfileCardType.BALANCE,
                    bigCardInfo
                )

            }
        }, 0)
        // Hides the required-actions block 3 s later, but only while the view still exists.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null) binding.requiredActions.setGone()
        }, 3000)

        val title = getString(
            com.ralvivel.consumer.resources.R.string.profile_activation_signed_mandate_notification_success_title
        )
        val message = getString(
            com.ralvivel.consumer.resources.R.string.profile_activation_signed_mandate_notification_success_message
        )

        showToaster(
            title,
            message
        )
    }

    /**
     * Custom toaster.
     */
    private fun showToaster(title : String, body : String,
    ){
        activity?.let {
            val theView = it.findViewById<View>(android.R.id.content)
            // The title is bold and the body starts on the next line. Both are inserted into HTML
            // as given.
            val htmlText =  "<b>$title</b><br>$body"
            val btnSnackbar = Snackbar.make(
                theView,
                htmlText.fromHtml(),
                Snackbar.LENGTH_LONG)
            btnSnackbar.view.applySystemBarInsetsMargin()

            // The cast requires FrameLayout params. TOP gravity shows the snackbar at the top
            // instead of the bottom.
            val layoutParams = (btnSnackbar.view.layoutParams as FrameLayout.LayoutParams)
            layoutParams.gravity =  Gravity.TOP
            btnSnackbar.view.layoutParams = layoutParams
            context?.let { contextSnack ->
                btnSnackbar.setBackgroundTint(ContextCompat
                    .getColor(contextSnack, com.ralvivel.consumer.resources.R.color.toast_background))
            }

            // Lets the bold title and the body wrap over several lines instead of being cut to
            // one.
            btnSnackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).isSingleLine =
                false

            btnSnackbar.show()
        }
    }

    // ================================================================
    // Constants
    // ================================================================
    companion object {
        private const val HOW_IT_WORKS_FAQ_UID_FEE = 18396096511645L
        private const val HOW_IT_WORKS_FAQ_UID_NO_FEE = 29750749950749L
    }

}
