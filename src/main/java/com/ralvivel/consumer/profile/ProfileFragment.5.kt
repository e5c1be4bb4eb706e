package com.ralvivel.consumer.profile

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.openMarket
import com.ralvivel.commons.openEmailApp
import com.ralvivel.commons.smoothScrollToPositionCompat
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockBottomSheetFragment
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockPairingBottomSheetFragment
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieActivity
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileCard
import com.ralvivel.consumer.profile.models.ProfileCardType
import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.consumer.profile.presentation.help.HelpBottomSheet
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity
import com.ralvivel.customer.utils.greaterThan90days

import java.io.Serializable

// Handles the profile screen's one-off events (navigation and sheets) and its state updates
// (loaders, transaction list, profile card values).
class ProfileFragment : BaseFragment() {

    private var loading = false

    private lateinit var profileCards: List<ProfileCard>


    private var pullOnResume = false
    private var contactsDbUpdatedForceRefresh = false

    private lateinit var topUpActivityResult: ActivityResultLauncher<Intent>
    private lateinit var periodicReviewLauncher: ActivityResultLauncher<Intent>
    private lateinit var verifyIbanLauncher: ActivityResultLauncher<Intent>
    private lateinit var refreshProfileLauncher: ActivityResultLauncher<Intent>
    private lateinit var updateDocumentsLauncher: ActivityResultLauncher<Intent>
    private lateinit var signDocumentsLauncher: ActivityResultLauncher<Intent>
    private lateinit var underageSignDocLauncher: ActivityResultLauncher<Intent>
    private lateinit var faceCameraActivityResult: ActivityResultLauncher<Intent>
    private lateinit var bnplLauncher: ActivityResultLauncher<Intent>

    private var profileCardAdapter: ProfileCardAdapter? = null


    fun onEvent(event: ProfileEvent) {
        when (event) {

            ProfileEvent.NavToLiveSelfie -> {
                // Put the button into loading before the camera opens. Only SetProfileData with a
                // successful picture or ProfilePictureUploadFailed turns it off again.
                binding.homeStateVcodeButton.setLoading(true)
                faceCameraActivityResult.launch(
                    LiveSelfieActivity.newIntent(
                        context = requireContext(),
                        isFinalStep = false,
                        filename = "profile_photo.jpg",
                        cameraMode = LiveSelfieCameraMode.LIVE_SELFIE
                    )
                )
            }

            is ProfileEvent.NavToSignUnderageTC -> {
                val intent = junction.underage.signTcForUnderage
                // The cast is needed because putExtra takes a Serializable. It throws
                // ClassCastException if the runtime list type is not Serializable.
                intent.putExtra("REQUEST_LIST", event.requests as Serializable)
                underageSignDocLauncher.launch(intent)
            }

            ProfileEvent.NavToMarket -> {
                // Opens the store page for this app's own package.
                val appPackageName = requireActivity().packageName
                startActivity(openMarket(appPackageName))
            }

            ProfileEvent.NavToVerifyIban -> {
                val intent = junction.settings.iban
                intent.putExtra("IS_REGISTRATION", true)
                verifyIbanLauncher.launch(intent)
            }

            ProfileEvent.NavToSignDocuments -> {
                val intent = junction.settings.iban
                intent.putExtra("IS_REGISTRATION", true)
                signDocumentsLauncher.launch(intent)
            }

            ProfileEvent.NavToEditDocuments -> {
                val intent = junction.settings.editDocuments
                intent.putExtra("IS_REGISTRATION", true)
                updateDocumentsLauncher.launch(intent)
            }

            ProfileEvent.NavToSelfieAndDocument -> {
                val intent = SelfieAndDocumentActivity.newIntent(requireActivity())
                intent.putExtra("IS_REGISTRATION", true)
                refreshProfileLauncher.launch(intent)
            }


            ProfileEvent.NavToEditTax -> {
                val intent = junction.settings.editTax
                refreshProfileLauncher.launch(intent)
            }

            ProfileEvent.NavToAddIban -> {
                val intent = junction.settings.addIban
                refreshProfileLauncher.launch(intent)
            }

            ProfileEvent.NavToPeriodicReview -> periodicReviewLauncher.launch(
                junction.periodicReview.home
            )

            is ProfileEvent.NavToContactSupport -> {
                val intent = ContactUsActivity.newIntent(requireActivity(), event.reason)
                startActivity(intent)
            }

            ProfileEvent.NavToBudget -> {
                val intent = junction.budget.home
                intent.putExtra("IS_REGISTRATION", true)
                topUpActivityResult.launch(intent)
            }

            ProfileEvent.NavToEmailApp -> {
                val intent = openEmailApp(requireContext())
                // openEmailApp can return null. resolveActivity also rules out the case where no
                // installed app handles the intent, which would otherwise make startActivity throw
                // ActivityNotFoundException. Either case falls back to a Snackbar.
                if (intent != null && intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    Snackbar.make(
                        binding.root,
                        com.ralvivel.consumer.resources.R.string.signup_email_confirm_title,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            is ProfileEvent.NavToSavings -> {
                val intent = junction.savings.home
                intent.putExtra("SHOW_PRODUCTS", event.showProducts)
                intent.putExtra("CREATE_REGULAR_SAVING", event.createRegularSaving)
                startActivity(intent)
            }


            is ProfileEvent.ShowReceiptDialog -> {
                recipeDialogs.openMain(requireContext(), event.transaction)
            }

            is ProfileEvent.ShowP2NTransactionDialog ->
                P2NTransactionDialogFragment.show(parentFragmentManager, event.transaction)

            is ProfileEvent.ShowInvestmentTransactionDialog ->
                SavingTransactionDialogFragment.show(parentFragmentManager, event.transaction)

            is ProfileEvent.ShowHelpBottomSheet -> HelpBottomSheet.show(childFragmentManager)

            ProfileEvent.NavigateToHelp -> startActivity(junction.faqRouter.home)

            is ProfileEvent.ShowGiftCardPdfTransactionDialog -> {
                GiftCardPdfTransactionDialogFragment.show(parentFragmentManager, event.transaction)
            }

            ProfileEvent.NavigateToExportTransactions -> startActivity(junction.transactions.export)

            is ProfileEvent.ShowFlexbenTransactionDialog -> {
                FlexbenTransactionDialogFragment.show(parentFragmentManager, event.transaction)
            }

            is ProfileEvent.ShowBnplTransactionDialog -> {
                BnplTransactionDialogFragment.show(parentFragmentManager, event.transaction)
            }

            is ProfileEvent.NavToFlexben -> {
                val intent = junction.flexben.home
                intent.putExtra("SHOW_LEARN_MORE", event.showLearnMore)
                startActivity(intent)
            }

            ProfileEvent.ScrollToTop -> {
                // The binding is touched only while the view exists, since an event can arrive
                // after the view is destroyed.
                view?.let {
                    // Both the list and the outer NestedScrollView are reset, so the screen
                    // returns fully to the top.
                    binding.rvProfileTransactions.smoothScrollToPositionCompat(0)
                    binding.nestedScrollView.smoothScrollTo(0, 0)
                }
            }

            ProfileEvent.NavigateToBnplHome -> {
                val intent = junction.bnpl.home
                intent.putExtra("home_origin", "home_card")
                bnplLauncher.launch(intent)
            }

            ProfileEvent.ShowFlexbenBlockBottomSheet -> {
                FlexbenBlockBottomSheetFragment.show(parentFragmentManager)
            }

            is ProfileEvent.ShowFlexbenBlockPairingBottomSheet -> {
                FlexbenBlockPairingBottomSheetFragment.show(parentFragmentManager)
            }

            ProfileEvent.NavigateToLoyalty -> {
                val intent = junction.loyalty.home
                startActivity(intent)
            }

            ProfileEvent.BudgetSetupCompleted -> showBudgetSetupCompletedAnimation()
        }
    }

    fun onState(state: ProfileState) {
        when (state) {
            ProfileState.ContactsUpdated -> {
                showLoader()
                // Same as Loading, except that contactsDbUpdatedForceRefresh is also raised.
                loading = true
                contactsDbUpdatedForceRefresh = true
            }

            ProfileState.Loading -> {
                showLoader()
                loading = true
            }

            is ProfileState.SetTransactions -> {
                if (state.requirePin) {
                    // Without the PIN only transactions from the last 90 days are shown
                    val list = mutableListOf<Transaction>()
                    // Keeps the original order of state.data.
                    state.data.forEach { transaction ->
                        if (transaction.transactionDate?.greaterThan90days(true) != true) {
                            list.add(transaction)
                        }
                    }
                    updateContent(
                        transactions = list,
                        showRequirePin = state.requirePin || list.size != state.data.size
                    )
                } else {
                    // Set only on the unrestricted list path.
                    pullOnResume = true
                    updateContent(state.data)
                }
                // Both branches end the load and stop the pull-to-refresh spinner. Error does the
                // same.
                loading = false
                binding.profileSwipe.isRefreshing = false
            }

            is ProfileState.SetProfileData -> {
                binding.clpLoader.show(false)
                // A failed upload stops the button's loading through ProfilePictureUploadFailed
                // instead.
                if (state.profilePictureSucceeded) {
                    binding.homeStateVcodeButton.setLoading(false)
                }
                setProfileUi(
                    state.profile,
                    state.message,
                    state.hasUnknownRequiredAction
                )
            }

            ProfileState.RequiredBannerLoading -> {
                // The button stays disabled while the required banner loads. SetProfileData or
                // Error hides clpLoader.
                binding.homeStateVcodeButton.isEnabled = false
                binding.clpLoader.show(true)
            }

            is ProfileState.Error -> {
                binding.clpLoader.show(false)
                hideLoader()
                loading = false
                binding.profileSwipe.isRefreshing = false
            }

            ProfileState.ProfilePictureUploadFailed -> {
                binding.homeStateVcodeButton.setLoading(false)
            }

            is ProfileState.NotificationsCount -> {
                // Forwards the count to the view model as a user action.
                viewModel.onUser(ProfileAction.SetNotificationCount(state.notificationsCount))
            }

            is ProfileState.InvestmentProfile -> {
                savingsProfileCard.annualPercentageYield = state.annualPercentageYield
                savingsProfileCard.amountValue = state.totalAmount
                // profileCards is lateinit. Reading it before it is assigned throws
                // UninitializedPropertyAccessException.
                var index = profileCards.indexOfFirst { it.type == ProfileCardType.SAVINGS }
                // Only a position above 0 is refreshed. indexOfFirst returns -1 when there is no
                // SAVINGS card, so no refresh is sent in that case.
                if (index.takeIf { it > 0 } != null) {
                    profileCardAdapter?.notifyItemChanged(index)
                }
            }

            is ProfileState.Flexben -> {
                if (state.showAmount) {
                    flexbenCard.amount = state.amount
                    flexbenCard.amountValue = state.amountValue
                    flexbenCard.currency = state.currency
                    // Returns from onState when there is no adapter. The new values are already
                    // stored on flexbenCard.
                    val adapter = profileCardAdapter ?: return
                    val index = profileCards.indexOfFirst { it.type == ProfileCardType.FLEXBEN }
                    // Any index of 0 or below, including -1 for a missing FLEXBEN card, is sent as
                    // position 0. For example, -1 becomes 0 and 3 stays 3.
                    adapter.notifyItemChanged(index.takeIf { it > 0 } ?: 0)
                }
            }
        }
    }
}
