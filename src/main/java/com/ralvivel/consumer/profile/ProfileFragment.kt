/*
 * Shows the profile screen: a grid of balance and service cards, a required-action card that
 * reflects the account's activation state, and a paged list of transactions, all driven by
 * ProfileViewModel. User input goes to the view model as ProfileAction values through
 * viewModel.onUser. The view model answers with ProfileState values, drawn by onState, and
 * one-shot ProfileEvent values, handled by onEvent, which mostly open other screens. Many of those
 * screens report back through activity-result launchers that request a refresh on RESULT_OK. The
 * fields loading, showingProtection and profileCards are shared by the state handler, both scroll
 * listeners and the card adapter, so paging starts only while no load is pending and no PIN block
 * is shown.
 */
package com.ralvivel.consumer.profile

import android.animation.ObjectAnimator
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.google.android.material.snackbar.Snackbar
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.commons.getBalance
import com.ralvivel.commons.getBalanceExtraCashback
import com.ralvivel.commons.getBalanceText
import com.ralvivel.commons.openEmailApp
import com.ralvivel.commons.openMarket
import com.ralvivel.commons.smoothScrollToPositionCompat
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockBottomSheetFragment
import com.ralvivel.consumer.composables.bottomsheet.FlexbenBlockPairingBottomSheetFragment
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.LinearLayoutManagerExtension
import com.ralvivel.consumer.extensions.applySystemBarInsetsMargin
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.linking.common_arguments.RecurringPaymentArgs
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieActivity
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.models.MessageResponse
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.models.bnpl.BnplStatus
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.models.payment.CommentType
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.profile.ProfileActivationState
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.models.underage.UnderageConsumer
import com.ralvivel.consumer.profile.databinding.FragmentProfileBinding
import com.ralvivel.consumer.profile.di.DaggerProfileComponent
import com.ralvivel.consumer.profile.models.BigCard
import com.ralvivel.consumer.profile.models.BnplCard
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileCard
import com.ralvivel.consumer.profile.models.ProfileCardType
import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.consumer.profile.models.ProfileState
import com.ralvivel.consumer.profile.models.ProfileUiState
import com.ralvivel.consumer.profile.models.SmallCard
import com.ralvivel.consumer.profile.presentation.help.HelpBottomSheet
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment
import com.ralvivel.consumer.transactions.presentation.search.ProfileNoTransactions
import com.ralvivel.consumer.transactions.presentation.search.ProfileTransactionItem
import com.ralvivel.consumer.transactions.presentation.search.ProfileTransactionsLoading
import com.ralvivel.consumer.transactions.presentation.search.ProfileTransactionsProtected
import com.ralvivel.consumer.transactions.presentation.search.TransactionsAdapter
import com.ralvivel.consumer.views.tooltip.showTextTooltipV2
import com.ralvivel.customer.analytics.getAnalytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.auth.checkpin.PinType
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.receipts.ReceiptDialogs
import com.ralvivel.customer.selfie.SelfieAndDocumentActivity
import com.ralvivel.customer.underage.SetRecurringPaymentBottomSheetFragment
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.utils.greaterThan90days
import com.ralvivel.shared.bnpl.ui.bottomsheet.PaymentOptionsInfoBottomSheet
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.settings.api.models.WelfareEmployer
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Every activity-result launcher is registered as a field initializer, because
 * registerForActivityResult must run before the fragment is created. The injected lateinit fields
 * are only filled in onAttach, so no initializer here may read them eagerly; the lazy fields that
 * depend on them wait for first use.
 */
class ProfileFragment : BaseFragment() {

    /**
     * Supplies the Intents for the other screens opened here; callers put extras on the returned
     * Intent before starting or launching it.
     */
    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var analytics: ProfileAnalytics

    /**
     * Holds the cached profile, the remote config and the service flags read throughout this
     * class. setupUi draws from its cached profile before any fresh result arrives.
     */
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Stores the per-card blur flags, read by getBlurredPreferences and written by
     * updateBlurredPreferences.
     */
    @Inject
    lateinit var activePreferences: SharedPreferences

    /**
     * Set when ProfileState.ContactsUpdated arrives. The next updateContent calls
     * notifyDataSetChanged after submitting the list and then clears it, so every row rebinds even
     * where the submitted list compares equal to the old one.
     */
    private var contactsDbUpdatedForceRefresh = false

    // Switches the main destination to the stores once the BNPL flow succeeds
    private var bnplLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                mainViewModel.onUser(MainAction.ChangeDestination(RootDestination.STORES))
            }
        }

    /**
     * The lazy value is never reset, so the binding lives as long as the fragment, not the view.
     * When the view is created again, onCreateView returns the same root. NONE mode skips locking
     * and is only valid because the binding is touched solely from the main thread.
     */
    internal val binding: FragmentProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentProfileBinding.inflate(layoutInflater)
    }

    internal val viewModel: ProfileViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, ProfileViewModel::class.java)
    }
    /**
     * Activity-scoped, so this fragment and its host share one MainViewModel; bnplLauncher uses it
     * to change the root destination.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        DefaultViewModelFactory(::archExceptionHandler, MainViewModel::class.java)
    }

    /**
     * Lazy because it reads sessionVariables, which is injected only in onAttach. Row taps are
     * forwarded to the view model as TransactionClicked.
     */
    private val transactionsAdapter: TransactionsAdapter by lazy {
        TransactionsAdapter(
            onTransactionClicked = { viewModel.onUser(ProfileAction.TransactionClicked(it)) },
            loadMore = ProfileFragmentLoadMoreTransactions(this),
            loaderType = sessionVariables.config.currentLoader ?: ""
        )
    }
    /**
     * Built on parentFragmentManager, so receipt dialogs belong to the host's manager rather than
     * to this fragment's child manager.
     */
    private val recipeDialogs: ReceiptDialogs by lazy { ReceiptDialogs(parentFragmentManager) }

    /**
     * True from Loading or ContactsUpdated until SetTransactions or Error arrives. Both scroll
     * listeners check it, so no further page is requested while one is in flight.
     */
    private var loading = false
    /**
     * Mirrors the showRequirePin flag of the last updateContent call. While it is true the list
     * ends with the PIN-protected row, and scroll-driven LoadMore is suppressed.
     */
    private var showingProtection = false

    private var pullOnResume = true

    /**
     * Each card model is created once and then changed in place on every profile update.
     * populateProfileCards places the same instances in each new list, so a change made to a field
     * later is seen by the adapter at rebind time.
     */
    private val balanceProfileCard: BigCard by lazy { BigCard(ProfileCardType.BALANCE) }
    private val savingsProfileCard: BigCard by lazy { BigCard(ProfileCardType.SAVINGS) }
    private val mealVoucherProfileCard: SmallCard by lazy { SmallCard(ProfileCardType.MEAL_VOUCHERS) }
    private val extraCashbackProfileCard: SmallCard by lazy { SmallCard(ProfileCardType.EXTRA_CASHBACK) }
    private val fringeProfileCard: SmallCard by lazy { SmallCard(ProfileCardType.WELFARE_FRINGE) }
    private val flexbenCard: SmallCard by lazy { SmallCard(ProfileCardType.FLEXBEN) }
    private val bnplCard: BnplCard by lazy { BnplCard(ProfileCardType.BNPL) }

    /**
     * Replaced on every populateProfileCards run and null until the first of those coroutines
     * runs, so every caller goes through ?. or returns early.
     */
    private var profileCardAdapter: ProfileCardAdapter? = null
    /**
     * The list the adapter shows. The positions passed to notifyItemChanged are looked up here, so
     * it must hold the same items, in the same order, as the adapter.
     */
    private var profileCards: MutableList<ProfileCard> = ArrayList()

    /**
     * Compose state, internal so that composables handed this fragment can observe it. The nested
     * scroll listener sets it to true whenever scrollY > 0.
     */
    internal val isScrolled = mutableStateOf(false)

    /**
     * Result of the PIN check started by loadMoreTransactions. Only a successful PIN sends
     * PinSuccessful; otherwise the list stays protected.
     */
    private val checkPinActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.onUser(ProfileAction.PinSuccessful)
    }

    /**
     * Shared by NavToBudget and setupBudget. On success it shows the swipe spinner and refreshes
     * with the balance reloaded.
     */
    private val topUpActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            binding.profileSwipe.isRefreshing = true
            viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
        }
    }

    /**
     * Launched both by the NavToPeriodicReview event and by the periodic-review button set up in
     * setProfileUi. Success reloads with the balance but does not show the swipe spinner.
     */
    private val periodicReviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
        }

    /**
     * The search screen may ask for the scanner or the offline view for a chosen store.
     * showScanner is checked first, so it wins when both flags are set. A missing store sends
     * nothing. The action is posted 150 ms later on the main looper instead of being sent at once.
     */
    @Suppress("MaxLineLength")
    private val transactionSearchActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.getBooleanExtra("showScanner", false) == true) {
                    result.data?.getSerializableSafe("store", Store::class.java)
                        ?.let { store ->
                            Handler(Looper.getMainLooper()).postDelayed(150) {
                                viewModel.onUser(ProfileAction.ShowScanner(store))
                            }
                        }
                } else if (result.data?.getBooleanExtra("showOffline", false) == true) {
                    result.data?.getSerializableSafe("store", Store::class.java)
                        ?.let { store ->
                            Handler(Looper.getMainLooper()).postDelayed(150) {
                                viewModel.onUser(ProfileAction.ShowOffline(store))
                            }
                        }
                }
            }
        }

    /**
     * A verified IBAN refreshes the screen without reloading the balance.
     */
    private var verifyIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                binding.profileSwipe.isRefreshing = true
                viewModel.onUser(ProfileAction.Refresh(reloadBalance = false))
            }
        }

    /**
     * Shared by the selfie-and-document, edit-tax and add-IBAN flows. Success sends RefreshProfile
     * rather than a Refresh, so the swipe spinner is not shown.
     */
    private var refreshProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(ProfileAction.RefreshProfile)
            }
        }

    /**
     * After the documents are updated, the screen refreshes without reloading the balance and
     * shows a success toast with a title and a message.
     */
    private var updateDocumentsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                binding.profileSwipe.isRefreshing = true
                viewModel.onUser(ProfileAction.Refresh(reloadBalance = false))
                showToast(
                    getString(R.string.profile_activation_docid_notification_success_title),
                    getString(
                        R.string.profile_activation_docid_notification_success_message
                    )
                )
            }
        }

    /**
     * Launcher used to detect the result of the budget sign contract.
     */
    private var signDocumentsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a RESULT_OK that carries IS_REGISTRATION = true counts. Any other
                // successful result leaves the screen untouched. The refresh is sent before
                // NotifyBudgetSetupCompleted.
                if (result.data?.getBooleanExtra("IS_REGISTRATION", false) == true) {
                    binding.profileSwipe.isRefreshing = true

                    viewModel.onUser(
                        ProfileAction.Refresh(reloadBalance = true)
                    )

                    viewModel.onUser(ProfileAction.NotifyBudgetSetupCompleted)
                }
            }
        }

    /**
     * Launcher used to refresh the profile when the settings report an IBAN verification in progress.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.getBooleanExtra("IBAN_VERIFICATION_IN_PROGRESS", false) == true) {
                    binding.profileSwipe.isRefreshing = true
                    viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
                }
            }
        }

    /**
     * After the guardian signs, the screen reloads with the balance. If UnderageUtils reports a
     * pending recurring top-up, the recurring sheet opens for the first consumer in its list; a
     * null or empty list shows no sheet.
     */
    private var underageSignDocLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                binding.profileSwipe.isRefreshing = true
                viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
                val underageUtils = UnderageUtils(requireContext())
                if (underageUtils.shouldShowRecurringTopUp) {
                    val signedUnderage = underageUtils.underageListForRecurring?.firstOrNull()
                    signedUnderage?.let {
                        showRecurringPaymentSheet(it)
                    }
                }
            }
        }

    /**
     * The selfie camera returns a file Uri under "result", which goes to the square cropper; the
     * crop result then uploads the picture. Cancelling clears the loading state that
     * NavToLiveSelfie put on the verify button.
     */
    private val faceCameraActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_OK -> {
                    val fileUri: Uri? = it.data?.getParcelableSafe(
                        "result",
                        Uri::class.java
                    )
                    cropSquareImage(cropImageLauncher, fileUri)
                }

                RESULT_CANCELED -> {
                    binding.homeStateVcodeButton.setLoading(false)
                }
            }
        }

    /**
     * The upload is sent only when cropping succeeded and produced a content Uri. Otherwise the
     * error is logged and the button's loading state is cleared so it can be tapped again. After
     * an upload, the spinner stops on SetProfileData with profilePictureSucceeded or on
     * ProfilePictureUploadFailed.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful && result.uriContent != null) {
            viewModel.onUser(
                ProfileAction.UpdateProfilePicture(result.uriContent!!)
            )
        } else {
            Timber.e("Cannot crop image: ${result.error}")
            binding.homeStateVcodeButton.setLoading(false)
        }
    }

    /**
     * Injection has to happen here, before onCreate and before any lazy field reads the injected
     * members. The cast assumes the application object is App; any other application class, or a
     * missing activity, makes it throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerProfileComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Wires the verify and contact buttons and fills four Compose hosts in the XML layout.
     * DisposeOnViewTreeLifecycleDestroyed ties each composition to the view's lifecycle, so
     * compositions are released when the view is destroyed even though the binding itself is kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.homeStateVcodeButton.setOnClickListenerThrottle { viewModel.onUser(ProfileAction.VerifyButtonClicked) }
        binding.supportEmailButtonTitle.setOnClickListenerThrottle { viewModel.onUser(ProfileAction.ContactButtonClicked) }

        binding.topbar.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    // ProfileTopBarContent, MaxSpendContent and CampaignBannerContent are called
                    // as functions after construction, while ProfileContentCardContent exposes a
                    // Content() member instead.
                    ProfileTopBarContent(this@ProfileFragment)()
                }
            }
        }
        binding.maxSpend.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    MaxSpendContent(this@ProfileFragment)()
                }
            }
        }

        binding.campaignBanner.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    CampaignBannerContent(this@ProfileFragment)()
                }
            }
        }
        binding.contentCard.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SatisTheme {
                    ProfileContentCardContent(this@ProfileFragment).Content()
                }
            }
        }
        return binding.root
    }

    /**
     * Internal so that Compose content given this fragment can open settings. It uses
     * startActivity rather than settingsLauncher, so no refresh follows, unlike the settings card
     * tap.
     */
    internal fun navigateToSettings() {
        analytics.trackOpenSettings()
        startActivity(junction.settings.home)
    }

    /**
     * Order matters here. setupUi attaches the adapter and listeners first, then the fragment
     * result listeners are registered, then both flows are collected, and only then is Init sent,
     * so the responses to Init reach collectors that are already running.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()

        // Registered on the activity's fragment manager, so it receives results set on that
        // manager. It only rebinds the row whose id matches the transaction; the row's data is not
        // changed here.
        requireActivity().supportFragmentManager.setFragmentResultListener("payment_reaction_added", this) { _, bundle ->
            val transaction = bundle.getSerializableSafe("TRANSACTION", Transaction::class.java)

            if (transaction != null) {
                transactionsAdapter.currentList.find {
                    it.id == transaction.id
                }?.let {
                    val index = transactionsAdapter.currentList.indexOf(it)
                    transactionsAdapter.notifyItemChanged(index)
                }
            }
        }

        // The same key on this fragment's own manager. Reaction, comments and, as description, the
        // first TEXT comment are copied into the Transaction held by the row. Because that object
        // is changed in place instead of replaced, a resubmitted list would diff as unchanged, so
        // notifyItemChanged forces the redraw.
        setFragmentResultListener("payment_reaction_added") { _, bundle ->

            val transaction = bundle.getSerializableSafe("TRANSACTION", Transaction::class.java)

            val responseIndex = transactionsAdapter.currentList.find { recyclerViewItem ->
                (recyclerViewItem is ProfileTransactionItem) && (recyclerViewItem.transaction.id == transaction?.id)
            }
            if (responseIndex is ProfileTransactionItem) {
                val newTransaction = responseIndex.transaction
                newTransaction.reactionSmall = transaction?.reactionSmall
                newTransaction.transactionComments = transaction?.transactionComments
                newTransaction.description = transaction?.transactionComments?.data?.find { it.type == CommentType.TEXT }?.data
                transactionsAdapter.notifyItemChanged(transactionsAdapter.currentList.indexOf(responseIndex))
            }
            // The comment toast does not depend on finding a matching row; it shows whenever the
            // flag is set.
            if (bundle.getBoolean("is_payment_comment_added", false)) {
                showToast(getString(R.string.pay_leave_comment_ok), null)
            }
        }

        // Copies only the new state of the cancelled payment into its row, again in place. An
        // index of −1, meaning the payment is not among the loaded pages, is ignored.
        setFragmentResultListener("PAYMENT_CANCELLED") { _, bundle ->
            val transaction = bundle.getSerializableSafe("TRANSACTION", Transaction::class.java)

            val index = transactionsAdapter.currentList.indexOfFirst {
                (it is ProfileTransactionItem) && (it.transaction.id == transaction?.id)
            }
            if (index > -1) {
                val responseItem = (transactionsAdapter.currentList[index] as ProfileTransactionItem)
                responseItem.transaction.state = transaction?.state
                transactionsAdapter.notifyItemChanged(index)
            }
        }

        // Routes a new or edited recurring payment to its list. Both P2P kinds open the contacts
        // recurring home and mobile top-ups open their recurring link; each passes the whole
        // result bundle under NEW_RECURRING.
        setFragmentResultListener("NEW_RECURRING") { _, bundle ->
            val recurringPaymentArgs =
                bundle.getSerializableSafe("NEW_RECURRING", RecurringPaymentArgs::class.java)
            recurringPaymentArgs?.let {
                when (it.type) {
                    RecurringPaymentArgs.Type.EDIT_P2P_PAYMENT, RecurringPaymentArgs.Type.NEW_P2P_PAYMENT -> {
                        // Navigate to P2P recurring list
                        val intent = junction.contacts.recurringHome.apply { putExtra("NEW_RECURRING", bundle) }
                        startActivity(intent)
                    }

                    RecurringPaymentArgs.Type.MOBILE_TOP_UP -> {
                        // Navigate to mobile topup recurring link
                        val intent =
                            junction.mobileTopUps.recurringLink.apply { putExtra("NEW_RECURRING", bundle) }
                        startActivity(intent)
                    }
                }
            }
        }

        setFragmentResultListener("") { _, _ ->
            binding.profileSwipe.isRefreshing = true
            viewModel.onUser(ProfileAction.Refresh(true))
        }

        // When the pairing sheet reports an unlink, welfare settings opens with the currently
        // paired employers encoded as a JSON array. The cast requires uiState.value to be a
        // ProfileUiState at that moment, or it throws.
        setFragmentResultListener("flexben_block_pairing_unlink") { _, result ->
            val hasBeenUnlinked = result.getBoolean("result_unlink", false)
            if (hasBeenUnlinked) {
                val pairedCompany = (viewModel.uiState.value as ProfileUiState).flexbenPairingEmployers
                val intent = junction.settings.welfareSettings.apply {
                    putExtra(
                        "extra_employers",
                        Json.encodeToString(ListSerializer(WelfareEmployer.serializer()), pairedCompany)
                    )
                }
                startActivity(intent)
            }
        }

        collectFlowImmediate(viewModel.events, ProfileFragmentOnEvent(this))
        collectFlowWithLifecycle(viewModel.state, ProfileFragmentOnState(this))

        viewModel.onUser(ProfileAction.Init)

        // The content-cards observer follows the fragment's lifecycle, not the view's, even though
        // it is added here.
        lifecycle.addObserver(viewModel.contentCardsObserver)
    }

    /**
     * Draws the cached profile right away with fromCreate = true, which applies only the baseline
     * and skips every required-action branch until fresh data arrives.
     */
    private fun setupUi() {
        sessionVariables.profile.current?.let { profile ->
            setProfileUi(profile, null, false, true)
        }
        // Pull-to-refresh empties the transaction list before asking for a reload with the
        // balance.
        binding.profileSwipe.setOnRefreshListener {
            transactionsAdapter.submitList(listOf())

            viewModel.onUser(ProfileAction.Refresh(true))
        }
        binding.searchTransactionPlaceholder.setOnClickListenerThrottle {
            analytics.trackExportTransactionsSearchClicked()
            // Opens search with no last transaction. user_activated is false only while
            // verification is in progress.
            transactionSearchActivityResult.launch(
                junction.transactions.search.apply {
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
                // Distance left between the bottom of the visible area and the end of the content;
                // 0 means the very bottom is reached. Example: child 2400 px tall, scrollY 1600,
                // view 800 px, no padding → 2400 − (1600 + 800 − 0) = 0, so LoadMore is sent
                // unless a load is running or the PIN block is shown.
                val contentBottomPoint: Int =
                    v.getChildAt(0).measuredHeight - (v.scrollY + v.height - v.paddingBottom)
                if (contentBottomPoint == 0 && !loading && !showingProtection) viewModel.onUser(
                    ProfileAction.LoadMore
                )
            }
        )

        // The transaction RecyclerView sits inside the NestedScrollView. The listener added below
        // starts paging from the list's own scrolling as well.
        binding.rvProfileTransactions.apply {
            adapter = transactionsAdapter
            layoutManager = LinearLayoutManagerExtension(context)
            addOnScrollListener(
                object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!loading && !showingProtection) {
                            // Callbacks with dy == 0, which RecyclerView sends after layout
                            // passes, are ignored so that a layout change alone never asks for a
                            // page.
                            if (dy != 0) {
                                // Load more once the third-to-last item is fully visible
                                if ((layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() ==
                                    transactionsAdapter.itemCount - 3
                                ) {
                                    // The check is exact equality: with 20 items it fires only
                                    // when position 17 is the last fully visible one.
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

    /**
     * Shows the export tooltip once, guarded by the view model's flag, and only after the profile
     * tutorial has been shown, while export is enabled and the view exists. Tapping the tooltip
     * acts like tapping export. updateContent calls this after each list change.
     */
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
            viewModel.profileTooltipExportTransactionShown = true
        }
    }

    /**
     * Updates the card models in place from the profile, then rebuilds the grid through
     * populateProfileCards. With a null profile only the balance defaults (amountValue 0, null
     * currency) and the savings flags are touched before the rebuild.
     */
    private fun setUpSortedProfileCards(profile: ProfileMeResponse? = null) {
        val balanceText = profile.getBalanceText()
        if (balanceProfileCard.amount != balanceText) {
            balanceProfileCard.amount = balanceText
        }

        balanceProfileCard.updateBlurPreferences = { newValue: Boolean ->
        }
        balanceProfileCard.apply {
            amount = profile.getBalanceText()
            // amountValue falls back to 0 when the profile has no account.
            amountValue = profile?.account?.let { account -> getBalance(account) } ?: 0
            currency = profile?.account?.currency
            actionText = null
        }
        savingsProfileCard.updateBlurPreferences = { newValue: Boolean ->
        }
        savingsProfileCard.canTopUP = profile?.account?.canChangeTopUp == true
        savingsProfileCard.isUnderage = sessionVariables.profile.current?.isEnabledUnderage() == true

        if (profile != null) {
            savingsProfileCard.apply {
                // The savings blur toggle saves the flag, updates the card and rebinds just that
                // grid cell with a BlurAmount payload instead of a full rebind. Savings is second
                // in the list, so indexOfFirst gives 1; a result of 0 or −1 falls back to position
                // 0.
                updateBlurPreferences = { newValue: Boolean ->
                    updateBlurredPreferences(BlurredType.SAVINGS.key, newValue)
                    savingsProfileCard.blur = newValue
                    val movementsCardIndex = profileCards.run {
                        indexOfFirst { it.type == ProfileCardType.SAVINGS }.takeIf { it > 0 }
                    } ?: 0
                    profileCardAdapter?.notifyItemChanged(
                        movementsCardIndex,
                        ItemChangedPayload.BlurAmount(newValue)
                    )
                }
                // Blur defaults to false when no value is stored for the key.
                blur = getBlurredPreferences(BlurredType.SAVINGS.key)
            }
            // Only an account status of "ENABLE" sets the budget action text; for any other status
            // it stays null, as set just above.
            if (profile.account?.status == "ENABLE") {
                balanceProfileCard.actionText =
                    getString(com.ralvivel.consumer.resources.R.string.activation_step_budget_set_action_title)
            }
            balanceProfileCard.apply {
                canTopUP = profile.account?.canChangeTopUp == true
                // Budget editing is allowed only when the cached profile has no underage data and
                // is not underage-enabled.
                canEditBudget = sessionVariables.profile.current?.underage == null &&
                    sessionVariables.profile.current?.isEnabledUnderage() != true
                updateBlurPreferences = { newValue: Boolean ->
                    updateBlurredPreferences(BlurredType.BALANCE.key, newValue)
                }
                blur = getBlurredPreferences(BlurredType.BALANCE.key)
            }

            // The meal-voucher card is filled only when the service is active and both amount and
            // currency are present; otherwise it keeps its earlier values.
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
            // The text falls back to 0 EUR, while amountValue and currency are left null when
            // welfareFringe is missing.
            if (sessionVariables.profile.hasWelfareFringeServiceActive()) {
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
            // BNPL shows the first product's maximum spend with no decimals, so no product gives a
            // 0 EUR text. The status string is matched against BnplStatus names; an unknown or
            // missing status yields null.
            if (sessionVariables.profile.hasBnplServiceActive()) {
                val product = profile.bnpl?.products?.data?.firstOrNull()
                bnplCard.amount = Money(
                    product?.maxSpendAmount ?: 0,
                    product?.currency ?: "EUR"
                ).toStringWithDecimals(
                    minDecimals = 0,
                    maxDecimals = 0
                )
                val bnplStatus = profile.bnpl?.status ?: ""
                bnplCard.status = BnplStatus.values()
                    .firstOrNull { it.name == bnplStatus }
            }
        }
        // Reached for null and non-null profiles alike, so the grid is rebuilt on every profile
        // update.
        populateProfileCards()
    }

    /**
     * Runs in a lifecycleScope coroutine and stops when the fragment has no context. The base
     * order is balance, then savings, then meal vouchers, fringe, flexben and extra cashback, each
     * only when its condition holds; a new adapter replaces the old one on every run.
     */
    private fun populateProfileCards() {
        lifecycleScope.launch {
            val context = context ?: return@launch

            profileCards = mutableListOf<ProfileCard>(balanceProfileCard, savingsProfileCard).apply {
                // A service card appears when either its service is active or the view model
                // enables a suggestion for it; cardClickListener uses the same split to open
                // either the home or the learn-more screen.
                if (sessionVariables.profile.hasMealVoucherServiceActive() || viewModel.isMVSuggestionEnabled) {
                    add(mealVoucherProfileCard)
                }
                if (sessionVariables.profile.hasWelfareFringeServiceActive() || viewModel.isFringeSuggestionEnabled) {
                    add(fringeProfileCard)
                }
                if (viewModel.shouldShowFlexbenCard()) {
                    add(flexbenCard)
                }
                // Extra cashback stays hidden for users in the loyalty program, even when the
                // feature itself is enabled.
                if (sessionVariables.isExtraCashBackEnabled(context) && !sessionVariables.profile.isUserInvolvedInLoyaltyProgram()) {
                    add(extraCashbackProfileCard)
                }
            }
            profileCardAdapter = ProfileCardAdapter(
                context,
                profileCards,
                ::cardClickListener
            )
            if (sessionVariables.profile.hasBnplServiceActive()) {
                // The BNPL card is added after the adapter is built, on the same list the adapter
                // shows, so it is always the last position.
                profileCards.add(bnplCard)
            }
            // 6 columns in the grid, shared out by ProfileCardsSpanSizeLookup
            val columns = 6
            val gridLayoutManager = GridLayoutManager(context, columns)
            gridLayoutManager.spanSizeLookup = ProfileCardsSpanSizeLookup(this@ProfileFragment)
            binding.profileGridRv.layoutManager = gridLayoutManager
            // The layout manager is set before the adapter; each rebuild replaces both.
            binding.profileGridRv.adapter = profileCardAdapter
        }
    }

    /**
     * Handles taps from the card grid. A balance tap opens the budget only when the profile has no
     * underage data. Settings goes through settingsLauncher so that an IBAN-verification result
     * refreshes the screen. Savings, flexben and BNPL taps are passed to the view model, while
     * meal vouchers, extra cashback and welfare fringe navigate directly.
     */
    internal fun cardClickListener(type: ProfileCardType) {
        when (type) {
            ProfileCardType.BALANCE -> {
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
                if (sessionVariables.profile.hasMealVoucherServiceActive()) {
                    // An active service opens its home. Otherwise, if the suggestion is enabled,
                    // learn-more opens, with the suggestion button only when a suggest-company URL
                    // is configured. If neither holds, the tap only fires the analytics event.
                    startActivity(junction.mealVouchers.home)
                } else if (viewModel.isMVSuggestionEnabled) {
                    val intent = junction.mealVouchers.learnMore
                    val showSuggestionButton = sessionVariables.config.mealVouchers?.suggestCompanyUrl?.isNotNullOrEmpty() == true
                    intent.putExtra("SHOW_SUGGESTION_BUTTON", showSuggestionButton)
                    startActivity(intent)
                }
            }
            ProfileCardType.EXTRA_CASHBACK -> {
                getAnalytics(requireContext()).fireEventWithIdentifier("profile_box_tapped", "Liquidity")
                val intent = junction.extraCashback.home
                // Without an account, the amount sent is 0L and the currency is null.
                val balanceExtraCashback = sessionVariables.profile.current?.account?.getBalanceExtraCashback() ?: 0L
                intent.putExtra("EXTRA_CASHBACK_AMOUNT", balanceExtraCashback)
                val extraCashbackCurrency = sessionVariables.profile.current?.account?.currency
                intent.putExtra("EXTRA_CASHBACK_CURRENCY", extraCashbackCurrency)
                startActivity(intent)
            }
            ProfileCardType.WELFARE_FRINGE -> {
                if (sessionVariables.profile.hasWelfareFringeServiceActive()) {
                    startActivity(junction.benefits.home)
                } else if (viewModel.isFringeSuggestionEnabled) {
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

    /**
     * Every resume notifies the view model; what gets reloaded is decided there.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onUser(ProfileAction.Resume)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an immediate getBlurredPreferences already sees the new value.
     */
    private fun updateBlurredPreferences(key: String, @Suppress("SameParameterValue") value: Boolean) {
        val sharedPrefsEditor = activePreferences.edit()
        sharedPrefsEditor.putBoolean(key, value)
        sharedPrefsEditor.apply()
    }

    private fun getBlurredPreferences(key: String): Boolean {
        return activePreferences.getBoolean(key, false)
    }

    /**
     * Handles one-shot events. Navigations that need a follow-up refresh go through the matching
     * launcher; the others use startActivity or show a dialog fragment. The registration-style
     * flows (IBAN, documents, selfie, budget) all pass IS_REGISTRATION = true.
     */
    fun onEvent(event: ProfileEvent) {
        when (event) {

            ProfileEvent.NavToLiveSelfie -> {
                // The verify button keeps loading until the camera is cancelled, cropping fails,
                // or the upload outcome arrives as a state.
                binding.homeStateVcodeButton.setLoading(true)
                faceCameraActivityResult.launch(
                    LiveSelfieActivity.newIntent(
                        context = requireContext(),
                        fileName = "profile_photo.jpg",
                        cameraMode = LiveSelfieCameraMode.LIVE_SELFIE
                    )
                )
            }

            is ProfileEvent.NavToSignUnderageTC -> {
                val intent = junction.underage.signTcForUnderage
                // The request list is cast to Serializable for the intent extra, so the runtime
                // list type must implement it or the cast throws.
                intent.putExtra("REQUEST_LIST", event.requests as Serializable)
                underageSignDocLauncher.launch(intent)
            }

            ProfileEvent.NavToMarket -> {
                val appPackageName = requireActivity().packageName
                startActivity(openMarket(appPackageName))
            }

            ProfileEvent.NavToVerifyIban -> {
                val intent = junction.settings.iban
                intent.putExtra("IS_REGISTRATION", true)
                verifyIbanLauncher.launch(intent)
            }

            // Opens the same IBAN screen as NavToVerifyIban, but through signDocumentsLauncher,
            // whose result handling also sends the budget-setup notification.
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
                // Falls back to a short snackbar when no intent is built or no app can handle it.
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
                // Runs only while a view exists. It scrolls both the inner list and the outer
                // scroll view to the top.
                view?.let {
                    binding.rvProfileTransactions.smoothScrollToPositionCompat(0)
                    binding.nestedScrollView.smoothScrollTo(0, 0)
                }
            }

            ProfileEvent.NavigateToBnplHome -> {
                val intent = junction.bnpl.home
                intent.putExtra("home_origin", "home_card")
                // Goes through bnplLauncher, so a successful BNPL flow switches the root
                // destination to stores.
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

    /**
     * Draws lasting view-model states. Loading and ContactsUpdated add the loader row and set
     * loading; SetTransactions and Error clear loading and stop the swipe spinner. The card states
     * change models in place and rebind single grid cells.
     */
    internal fun onState(state: ProfileState) {
        when (state) {
            ProfileState.ContactsUpdated -> {
                showLoader()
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
                    state.data.forEach { transaction ->
                        if (transaction.transactionDate?.greaterThan90days(true) != true) {
                            list.add(transaction)
                        }
                    }
                    // A transaction with no date is kept, because null != true. Example: 30
                    // transactions, 5 of them older than 90 days → 25 rows plus the protected row
                    // at the end.
                    updateContent(
                        transactions = list,
                        showRequirePin = state.requirePin || list.size != state.data.size
                    )
                } else {
                    pullOnResume = true
                    updateContent(state.data)
                }
                loading = false
                binding.profileSwipe.isRefreshing = false
            }

            is ProfileState.SetProfileData -> {
                // A profile result hides the banner loader and enables the verify button again.
                // The button's spinner stops only when the picture upload succeeded.
                binding.clpLoader.show(false)
                if (state.profilePictureSucceeded) {
                    binding.homeStateVcodeButton.setLoading(false)
                }
                binding.homeStateVcodeButton.isEnabled = true
                setProfileUi(
                    state.profile,
                    state.message,
                    state.hasUnknownRequiredAction
                )
            }

            // The verify button stays disabled while required-action data loads; SetProfileData
            // enables it again.
            ProfileState.RequiredBannerLoading -> {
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
                viewModel.onUser(ProfileAction.SetNotificationCount(state.notificationsCount))
            }

            is ProfileState.InvestmentProfile -> {
                // Savings is always second in profileCards, so once the grid is built its index is
                // 1 and the > 0 guard passes. Before the first populateProfileCards run the list
                // is empty, the index is −1, and nothing is notified.
                savingsProfileCard.annualPercentageYield = state.annualPercentageYield
                savingsProfileCard.amountValue = state.totalAmount
                var index = profileCards.indexOfFirst { it.type == ProfileCardType.SAVINGS }
                if (index.takeIf { it > 0 } != null) {
                    profileCardAdapter?.notifyItemChanged(index)
                }
            }

            is ProfileState.Flexben -> {
                if (state.showAmount) {
                    flexbenCard.amount = state.amount
                    flexbenCard.amountValue = state.amountValue
                    flexbenCard.currency = state.currency
                    // With no adapter yet, onState returns here. The values are already stored on
                    // the card model, so the next grid rebuild shows them.
                    val adapter = profileCardAdapter ?: return
                    val index = profileCards.indexOfFirst { it.type == ProfileCardType.FLEXBEN }
                    adapter.notifyItemChanged(index.takeIf { it > 0 } ?: 0)
                }
            }
        }
    }

    // Fills the max spend amount, the profile cards and the required actions / activation state card.
    private fun setProfileUi(
        profileResponse: ProfileMeResponse,
        message: MessageResponse?,
        hasUnknownRequiredAction: Boolean,
        fromCreate: Boolean = false,
    ) {
        // Business-up users get the overload exposure, the others the plain availability, clamped
        // to at least 0. For example −500 becomes 0 and is still shown, while a null source sends
        // SetMaxSpendAmount(null).
        val maxLimit = when (profileResponse.isBusinessUpEnabledForUser()) {
            true -> profileResponse.availability?.overload?.maxExposure
            else -> profileResponse.availability?.maxAvailability
        }?.coerceAtLeast(0)?.let { amount ->
            Money(
                amount,
                profileResponse.account?.currency ?: "EUR",
            )
        }
        viewModel.onUser(ProfileAction.SetMaxSpendAmount(maxLimit?.toStringWithDecimals()))
        setUpSortedProfileCards(profileResponse)
        // Baseline visibility: shown when any required action other than multi_iban exists. Later
        // branches may show or hide the card again.
        binding.requiredActions.show(profileResponse.requiredActions.any { it != "multi_iban" })
        // The promo reminder is set before the fromCreate check, so it applies on the cached first
        // pass too. Most branches below hide it again.
        profileResponse.entitledPromo?.promoCode?.let {
            if (it.isNotEmpty() && profileResponse.account?.status.equals("ACTIVATION")) {
                binding.tvActivationTitle.text =
                    getString(R.string.profile_notifications_activation_title)
                binding.tvPromoReminder.setVisible()
                binding.tvPromoReminder.text =
                    getString(R.string.notifications_matched_promo_message, it).fromHtml()
            }
        }
        // On the cached first pass only the baseline above applies. Otherwise the checks run in
        // priority order, each returning early: periodic review, guardian signature, profile
        // picture, unknown action. After them comes the activation state, and then
        // identity-document recovery, which can overwrite the card.
        if (!fromCreate) {
            if (profileResponse.requiredActions.contains("periodic_review")) {
                binding.apply {
                    requiredActions.setVisible()
                    chevronRight.setGone()
                    tvActivationTitle.text = getString(R.string.periodic_review_intro_item_title)
                    tvActivationSubTitle.text =
                        getString(R.string.notifications_profile_periodic_review_description)
                    activationStepPendingActivationActionTitle.setGone()
                    pbProgress.setGone()
                    tvPromoReminder.setGone()

                    requiredActionsButtons.setVisible()
                    supportEmailButtonTitle.setGone()
                    homeStateVcodeButton.setVisible()
                    homeStateVcodeButton.text =
                        getString(R.string.periodic_review_profile_notification_button_title)
                    // Points the verify button at the periodic-review launcher; every later path
                    // puts back the default VerifyButtonClicked listener first.
                    homeStateVcodeButton.setOnClickListenerThrottle {
                        periodicReviewLauncher.launch(junction.periodicReview.home)
                    }
                    clpLoader.setGone()
                }
                return
            }
            // Restores the default listener in case an earlier call pointed the button at periodic
            // review.
            binding.homeStateVcodeButton.setOnClickListenerThrottle { viewModel.onUser(ProfileAction.VerifyButtonClicked) }

            // Taken only when the view model has underage names to insert into the message.
            if (profileResponse.requiredActions.contains("guardian_document_sign") && viewModel.underageNames != "") {
                binding.apply {
                    requiredActions.setVisible()
                    tvActivationTitle.text =
                        getString(R.string.notifications_pending_underage_terms_conditions_title)
                    tvActivationSubTitle.text = getString(R.string.notifications_pending_underage_terms_conditions_message, viewModel.underageNames)

                    homeStateVcodeButton.text = getString(R.string.guardian_sign_document_bottom_sheet_accept_button)
                    homeStateVcodeButton.setVisible()

                    tvPromoReminder.setGone()
                }
                return
            }

            // Either of the two profile-picture actions leads here; the button keeps the default
            // VerifyButtonClicked listener.
            if (profileResponse.requiredActions.any { it == "profile_picture" || it == "profile_picture_bribetra" }) {
                binding.apply {
                    requiredActions.setVisible()

                    tvActivationTitle.text = getString(R.string.profile_required_action_profile_picture_title)
                    tvActivationSubTitle.text = getString(R.string.profile_required_action_profile_picture_message)
                    homeStateVcodeButton.text = getString(R.string.profile_required_action_profile_picture_button)
                    homeStateVcodeButton.setVisible()

                    tvPromoReminder.setGone()
                }
                return
            }

            // Used when a required action was not recognised. The card asks for an update and
            // offers support contact with the reason SUPPORT_REQUEST.
            if (hasUnknownRequiredAction) {
                binding.apply {
                    requiredActions.setVisible()

                    tvActivationTitle.text = getString(R.string.profile_notifications_completed_title)
                    tvActivationSubTitle.text = getString(R.string.profile_unknown_req_action)
                    homeStateVcodeButton.text = getString(R.string.generic_update_needed)
                    homeStateVcodeButton.setVisible()

                    tvPromoReminder.setGone()

                    supportEmailButtonTitle.setVisible()
                    supportEmailButtonTitle.setOnClickListenerThrottle {
                        analytics.trackProfileNotification("contactSupport")
                        startActivity(ContactUsActivity.newIntent(requireActivity(), "SUPPORT_REQUEST"))
                    }
                }
                return
            }

            // With no activation state, the account state decides: ERROR_FREEZE and
            // ERROR_REARM/ERROR_FRST show an error card with support contact (reason
            // ACTION_REQUEST), and any other state hides the card.
            when (sessionVariables.profile.currentProfileActivationState) {
                null -> {
                    when (profileResponse.account?.state) {
                        "ERROR_FREEZE" -> {
                            binding.apply {
                                requiredActions.setVisible()
                                activationStepPendingActivationActionTitle.setGone()
                                tvPromoReminder.setGone()
                                pbProgress.setGone()
                                // The title is replaced only outside activation; during activation
                                // it keeps whatever title was set earlier, such as the promo
                                // activation title.
                                if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                                    tvActivationTitle.text =
                                        getString(R.string.profile_notifications_completed_title)
                                }
                                // The server message takes precedence over the default rejection
                                // text.
                                tvActivationSubTitle.text = message?.message
                                    ?: getString(R.string.error_request_rejected)
                                homeStateVcodeButton.text =
                                    getString(R.string.signup_email_open_app)

                                supportEmailButtonTitle.setVisible()
                                supportEmailButtonTitle.setOnClickListenerThrottle {
                                    analytics.trackProfileNotification("contactSupport")
                                    startActivity(
                                        ContactUsActivity.newIntent(
                                            requireActivity(),
                                            "ACTION_REQUEST",
                                        ),
                                    )
                                }
                            }
                        }

                        "ERROR_REARM", "ERROR_FRST" -> {
                            binding.apply {
                                requiredActions.setVisible()
                                activationStepPendingActivationActionTitle.setGone()
                                tvPromoReminder.setGone()
                                pbProgress.setGone()

                                tvActivationTitle.text =
                                    getString(R.string.profile_notifications_completed_title)
                                tvActivationSubTitle.text = message?.message
                                    ?: getString(R.string.error_request_rejected)
                                homeStateVcodeButton.text = getString(R.string.home_state_rearm)

                                supportEmailButtonTitle.setVisible()
                                supportEmailButtonTitle.setOnClickListenerThrottle {
                                    analytics.trackProfileNotification("contactSupport")
                                    startActivity(
                                        ContactUsActivity.newIntent(
                                            requireActivity(),
                                            "ACTION_REQUEST",
                                        ),
                                    )
                                }
                            }
                        }

                        else -> {
                            binding.requiredActions.setGone()
                        }
                    }
                }

                // Shows an add-IBAN button with no support link and forces the card visible.
                ProfileActivationState.IBAN_VERIFICATION_FAILED -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.notifications_profile_iban_failed_title)
                        tvActivationSubTitle.text =
                            getString(R.string.notifications_profile_iban_failed_description)
                        homeStateVcodeButton.text =
                            getString(R.string.multi_iban_add_new)
                        homeStateVcodeButton.setVisible()
                        supportEmailButtonTitle.setGone()
                        activationStepPendingActivationActionTitle.setGone()
                        tvPromoReminder.setGone()
                        requiredActions.setVisible()
                    }
                }

                // No action button here. The reminder shows the IBAN text centred, and the card is
                // forced visible.
                ProfileActivationState.IBAN_VERIFICATION_IN_PROGRESS -> {
                    binding.apply {
                        homeStateVcodeButton.setGone()
                        pbProgress.setGone()
                        tvActivationTitle.text =
                            getString(R.string.notifications_pending_iban_verification_title)
                        tvActivationSubTitle.text =
                            getString(R.string.notifications_pending_iban_verification_description)
                        tvPromoReminder.text =
                            getString(
                                R.string.notifications_pending_iban_verification_message,
                                profileResponse.iban?.iban,
                            ).fromHtml()
                        tvPromoReminder.gravity = Gravity.CENTER
                        tvPromoReminder.setVisible()
                        activationStepPendingActivationActionTitle.setGone()
                        requiredActions.setVisible()
                    }
                }

                // This state and the ones after it, except VERIFICATION_IN_PROGRESS, never change
                // the card's visibility; they rely on the baseline visibility set from
                // requiredActions.
                ProfileActivationState.TAX_CODE -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.notifications_pending_tax_code_title)
                        tvActivationSubTitle.text =
                            getString(R.string.notifications_pending_tax_code_description)
                        activationStepPendingActivationActionTitle.setGone()
                        pbProgress.setGone()
                        tvPromoReminder.setGone()

                        homeStateVcodeButton.setVisible()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text = getString(R.string.notifications_pending_tax_code_button)
                    }
                }

                // The first budget step (the balance card handles it) leaves the card exactly as the baseline visibility and promo
                // block set it.
                ProfileActivationState.FIRST_BUDGET -> Unit

                ProfileActivationState.ID_PHOTO -> {
                    binding.apply {
                        // Outside activation the completed title is used and the promo reminder is
                        // hidden; during activation the activation title stays and the progress
                        // bar animates to step 2.
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_completed_title)

                            tvPromoReminder.setGone()
                        } else {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_activation_title)
                        }
                        tvActivationSubTitle.text = message?.message
                            ?: getString(R.string.activation_step_identity_document_message)

                        activationStepPendingActivationActionTitle.setGone()

                        homeStateVcodeButton.setVisible()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text =
                            getString(R.string.selfie_request_take_photo_button_title)

                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            pbProgress.setGone()
                        } else {
                            // Step 2 animates the bar to 200; the share of the bar this fills
                            // depends on the maximum set in the layout.
                            setProgressWithAnimation(binding.pbProgress, 2)
                        }
                    }
                }

                ProfileActivationState.SELFIE_ID_PHOTO -> {
                    binding.apply {
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvPromoReminder.setGone()
                        }
                        tvActivationTitle.text =
                            getString(R.string.profile_notifications_completed_title)
                        tvActivationSubTitle.text = message?.message
                            ?: getString(R.string.activation_step_selfie_with_id_message)

                        homeStateVcodeButton.setVisible()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text =
                            getString(R.string.activation_step_selfie_with_id_action_title)
                    }
                }

                // During activation the pending-activation title shows with progress step 2;
                // otherwise the completed title shows and the progress bar is left as it was.
                ProfileActivationState.BANK_TRANSFER -> {
                    binding.apply {
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_completed_title)
                        } else {
                            tvActivationTitle.text =
                                getString(R.string.activation_step_pending_activation_title)
                            setProgressWithAnimation(binding.pbProgress, 2)
                        }
                        tvActivationSubTitle.text =
                            message?.message ?: getString(R.string.activation_step_verify_account_message)

                        activationStepPendingActivationActionTitle.setGone()
                        tvPromoReminder.setGone()

                        homeStateVcodeButton.setVisible()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text = getString(R.string.home_state_vcode_button)
                    }
                }

                ProfileActivationState.SIGN_SEPA -> {
                    binding.apply {
                        if (profileResponse.account?.status.equals("ACTIVATION").not()) {
                            tvActivationTitle.text =
                                getString(R.string.profile_notifications_completed_title)
                        }
                        tvActivationSubTitle.text =
                            message?.message ?: getString(R.string.activation_step_sign_mandate_message)

                        homeStateVcodeButton.setVisible()
                        tvPromoReminder.setGone()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text = getString(R.string.profile_sign_button)
                    }
                }

                ProfileActivationState.SIGN_DOCUMENTS -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.profile_notifications_activation_title)
                        tvActivationSubTitle.text = message?.message ?: getString(
                            R.string.activation_step_sign_mandate_activation_message,
                        )

                        homeStateVcodeButton.setVisible()
                        tvPromoReminder.setGone()
                        homeStateVcodeButton.isEnabled = true
                        homeStateVcodeButton.text =
                            getString(R.string.activation_step_sign_mandate_action_title)

                        // Step 3 animates the bar to 300.
                        setProgressWithAnimation(binding.pbProgress, 3)
                    }
                }

                ProfileActivationState.VERIFICATION_IN_PROGRESS -> {
                    binding.apply {
                        tvActivationTitle.text =
                            getString(R.string.profile_notifications_activation_title)
                        requiredActions.setVisible()
                        tvActivationSubTitle.text = message?.message
                            ?: getString(R.string.activation_step_pending_activation_message)

                        profileResponse.entitledPromo?.promoCode?.let {
                            if (it.isNotEmpty() && profileResponse.account?.status.equals("ACTIVATION")) {
                                tvPromoReminder.text = getString(R.string.notifications_matched_promo_message, it).fromHtml()
                                tvPromoReminder.setVisible()
                            }
                        }

                        homeStateVcodeButton.setGone()

                        // The mandate is read from the cached session profile, not from
                        // profileResponse. Progress step 1 appears only when no mandate is SIGNED.
                        val signedMandate = sessionVariables.profile
                            .current
                            ?.iban
                            ?.mandates
                            ?.data
                            ?.firstOrNull {
                                it.status == "SIGNED"
                            }

                        if (signedMandate == null) {
                            setProgressWithAnimation(binding.pbProgress, 1)
                        }

                        // The FAQ link is hidden once an identity document has been requested;
                        // otherwise it opens a fixed FAQ detail entry.
                        if (sessionVariables.profile.current?.requiredActions?.contains("identity_document_requested") == true) {
                            activationStepPendingActivationActionTitle.setGone()
                        } else {
                            activationStepPendingActivationActionTitle.setVisible()
                        }
                        activationStepPendingActivationActionTitle.setOnClickListenerThrottle {
                            startActivity(
                                junction.faqRouter.detail.apply {
                                    putExtra(
                                        "UID",
                                        13849337070237L,
                                    )
                                },
                            )
                        }
                    }
                }
            }

            // Runs after the activation switch, so identity recovery overwrites the texts that
            // switch produced while keeping the button's default listener.
            if (sessionVariables.profile.isIdentityDocumentRecoveryRequired()) {
                binding.apply {
                    requiredActions.setVisible()

                    tvActivationTitle.text =
                        getString(R.string.profile_required_action_identity_verification_title)
                    tvActivationSubTitle.text =
                        getString(R.string.profile_required_action_identity_verification_message)
                    homeStateVcodeButton.text =
                        getString(R.string.profile_required_action_identity_verification_button)
                    homeStateVcodeButton.setVisible()

                    tvPromoReminder.setGone()
                    pbProgress.setGone()
                }
            }
        }
    }


    /**
     *
     * ANIMATION HELPERS
     *
     */

    private fun setProgressWithAnimation(progressBar: ProgressBar, value: Int = 0) {
        // Always restarts from 0 and makes the bar visible, then animates "progress" up to value ×
        // 100 over 500 ms with deceleration; for example step 4 ends at 400.
        progressBar.setVisible()
        val animation = ObjectAnimator.ofInt(progressBar, "progress", 0, value * 100)
        animation.duration = 500
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    /**
     * The analytics label depends on whether the first budget is still pending. The budget home
     * then opens through topUpActivityResult, so a finished top-up refreshes with the balance.
     */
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
        home.putExtra("IS_REGISTRATION", true)
        topUpActivityResult?.launch(home)
    }

    /**
     * Adds at most one loading row: a copy with the loader appended is submitted only when no
     * loader is present yet.
     */
    private fun showLoader() {
        val currentItems = transactionsAdapter.currentList.toMutableList()
        if (transactionsAdapter.currentList.firstOrNull { it is ProfileTransactionsLoading } == null) {
            currentItems.add(ProfileTransactionsLoading())
            transactionsAdapter.submitList(currentItems)
        }
    }

    /**
     * Removes the loading row if there is one; an empty list returns early.
     */
    private fun hideLoader() {
        val currentItems = transactionsAdapter.currentList.toMutableList()
        if (currentItems.isEmpty()) return
        transactionsAdapter.currentList.firstOrNull { it is ProfileTransactionsLoading }?.let {
            currentItems.remove(it)
            transactionsAdapter.submitList(currentItems)
        }
    }

    /**
     * Replaces the whole list with rows built from transactions, which also drops any loader row.
     * A non-empty page gets a protected row at the end when the PIN is required. An empty page
     * shows either the no-transactions row with export disabled, or only the protected row with
     * export enabled.
     */
    private fun updateContent(transactions: List<Transaction>, showRequirePin: Boolean = false) {

        showingProtection = showRequirePin

        val stuffToAdd = arrayListOf<RecyclerViewItemSearch>()
        var shouldScrollToTop = true

        if (transactions.isNotEmpty()) {
            transactions.forEach {
                stuffToAdd.add(ProfileTransactionItem(it))
            }

            if (showRequirePin) {
                stuffToAdd.add(ProfileTransactionsProtected())
            }

            binding.searchTransactionPlaceholder.setVisible()
            binding.btnExportTransaction.isEnabled = true
        } else {
            if (!showRequirePin) {
                stuffToAdd.add(ProfileNoTransactions())
                binding.btnExportTransaction.isEnabled = false
            } else {
                stuffToAdd.add(ProfileTransactionsProtected())
                binding.searchTransactionPlaceholder.setVisible()
                binding.btnExportTransaction.isEnabled = true
            }
        }

        // Scrolls to the top only when both lists are non-empty and their first ids differ, for
        // example when a new payment arrived at the head. An appended page with the same first
        // item, or a first load into an empty list, keeps the position.
        if (transactionsAdapter.currentList.isNotEmpty() && stuffToAdd.isNotEmpty()) {
            if (transactionsAdapter.currentList.firstOrNull()?.id
                == stuffToAdd.firstOrNull()?.id) shouldScrollToTop = false
        } else {
            shouldScrollToTop = false
        }

        transactionsAdapter.submitList(stuffToAdd)
        if (contactsDbUpdatedForceRefresh){
            transactionsAdapter.notifyDataSetChanged()
            contactsDbUpdatedForceRefresh = false
        }
        if (shouldScrollToTop) binding.rvProfileTransactions.smoothScrollToPositionCompat(0)

        checkExportTooltip()
    }


    /**
     * Launches the PIN check with fingerprint unlock and forgot-PIN allowed and the
     * TransactionPinLocked type. A success comes back through checkPinActivityResult as
     * PinSuccessful.
     */
    internal fun loadMoreTransactions(){
        pullOnResume = false
        checkPinActivityResult.launch(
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

    /**
     * Shows the sheet for one consumer. Its callback reads UnderageUtils again and shows the sheet
     * for the first consumer in that new list, so sheets chain one after another until the list is
     * null or empty.
     */
    private fun showRecurringPaymentSheet(underageConsumer: UnderageConsumer){
        SetRecurringPaymentBottomSheetFragment.
            Companion.
            show(childFragmentManager, underageConsumer){
                UnderageUtils(requireContext()).underageListForRecurring?.let {
                        list-> showRecurringPaymentSheet(list.firstOrNull()?:return@show)
                }
            }
    }

    /**
     * Picks the FAQ entry by whether a fee above zero exists; the fee text is empty when there is
     * none. The sheet sits on the activity's manager, so the FAQ callback checks isAdded, since it
     * may run after this fragment is gone.
     */
    internal fun showBusinessUpHowItWorksBottomSheet() {
        val fee = sessionVariables.profile.fee
        val uid = if (fee != null &&
            fee.amount.toDouble() > 0) {
            HOW_IT_WORKS_FAQ_UID_FEE
        } else {
            HOW_IT_WORKS_FAQ_UID_NO_FEE
        }

        PaymentOptionsInfoBottomSheet.show(
            fragmentManager = requireActivity().supportFragmentManager,
            showBnpl = false,
            onFaqCallback = {
                               if(isAdded) startActivity(
                                   junction
                                       .faqRouter
                                       .detail
                                       .putExtra("UID",
                                           uid)
                               )
            },
            fee = sessionVariables.profile.fee?.let {
                it.toStringWithDecimals()
            }.orEmpty(),
            isBuActive = sessionVariables.profile.current?.isBusinessUpEnabledForUser() == true
        )
    }

    /**
     * Closes the activation flow: completed texts, the button hidden, and progress step 4 (bar
     * animates to 400). Then the balance card gets addFairy on the next main-loop turn, the
     * required-action card is hidden after 3000 ms, and a top toast confirms the signed mandate.
     */
    private fun showBudgetSetupCompletedAnimation() {
        val progressStep = 4
        binding.tvActivationTitle.text = getString(com.ralvivel.consumer.resources.R.string.profile_notifications_completed_title)
        binding.tvActivationSubTitle.text = getString(com.ralvivel.consumer.resources.R.string.activation_step_budget_set_title)
        binding.homeStateVcodeButton.setGone()
        setProgressWithAnimation(binding.pbProgress, progressStep)
        // A delay of 0 runs the card update after the current main-thread message finishes. The
        // check skips it if the fragment was detached or its view destroyed in the meantime.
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
        // Hides the required-action card three seconds later, unless the view is gone by then.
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
        // Builds a top-anchored, multi-line snackbar on the activity's content view, with a bold
        // title above the body, margins for the system bars and the toast background colour. The
        // cast requires the snackbar's parent to use FrameLayout.LayoutParams. Nothing is shown
        // when there is no activity.
        activity?.let {
            val theView = it.findViewById<View>(android.R.id.content)
            val htmlText =  "<b>$title</b><br>$body"
            val btnSnackbar = Snackbar.make(
                theView,
                htmlText.fromHtml(),
                Snackbar.LENGTH_LONG)
            btnSnackbar.view.applySystemBarInsetsMargin()

            val layoutParams = (btnSnackbar.view.layoutParams as FrameLayout.LayoutParams)
            layoutParams.gravity =  Gravity.TOP
            btnSnackbar.view.layoutParams = layoutParams
            context?.let { contextSnack ->
                btnSnackbar.setBackgroundTint(ContextCompat
                    .getColor(contextSnack, com.ralvivel.consumer.resources.R.color.toast_background))
            }

            btnSnackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).isSingleLine =
                false

            btnSnackbar.show()
        }
    }

    // ================================================================
    // Constants
    // ================================================================
    companion object {
        /**
         * FAQ entry ids chosen by showBusinessUpHowItWorksBottomSheet depending on whether a fee
         * applies.
         */
        private const val HOW_IT_WORKS_FAQ_UID_FEE = 18396096511645L
        private const val HOW_IT_WORKS_FAQ_UID_NO_FEE = 29750749950749L
    }

}
