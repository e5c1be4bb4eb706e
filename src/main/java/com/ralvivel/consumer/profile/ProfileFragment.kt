package com.ralvivel.consumer.profile

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.canhub.cropper.CropImageContract
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.cropSquareImage
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.models.stores.Store
import com.ralvivel.consumer.profile.databinding.FragmentProfileBinding
import com.ralvivel.consumer.profile.models.BigCard
import com.ralvivel.consumer.profile.models.BnplCard
import com.ralvivel.consumer.profile.models.ProfileAction
import com.ralvivel.consumer.profile.models.ProfileCard
import com.ralvivel.consumer.profile.models.ProfileCardType
import com.ralvivel.consumer.profile.models.SmallCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.presentation.search.TransactionsAdapter
import com.ralvivel.customer.receipts.ReceiptDialogs
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.shared.core.api.models.RootDestination
import timber.log.Timber
import javax.inject.Inject

/**
 * Every result launcher here is a property initializer, so all of them are registered when the
 * fragment is constructed. AndroidX requires registration before the fragment is created; moving
 * one into a later callback would throw.
 */
class ProfileFragment : BaseFragment() {

    @Inject
    lateinit var junction: Junction

    @Inject
    lateinit var analytics: ProfileAnalytics

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activePreferences: SharedPreferences

    private var contactsDbUpdatedForceRefresh = false

    // Switches the main destination to the stores once the BNPL flow succeeds
    private var bnplLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                mainViewModel.onUser(MainAction.ChangeDestination(RootDestination.STORES))
            }
        }

    /**
     * No synchronization. The binding is inflated on first access and then reused for the lifetime
     * of this fragment instance.
     */
    internal val binding: FragmentProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentProfileBinding.inflate(layoutInflater)
    }

    internal val viewModel: ProfileViewModel by viewModels {
        DefaultViewModelFactory({ viewModelComponent.profileViewModel(it) }, ProfileViewModel::class.java)
    }
    /**
     * Scoped to the activity, so a destination change sent here reaches the shared main screen
     * state.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        DefaultViewModelFactory({ viewModelComponent.mainViewModel(it) }, MainViewModel::class.java)
    }

    private val transactionsAdapter: TransactionsAdapter by lazy {
        // A null loader is passed as an empty string.
        TransactionsAdapter(
            itemClick = { viewModel.onUser(ProfileAction.TransactionClicked(it)) },
            onPreviousPageClick = { previousPage() },
            sessionVariables.config.currentLoader ?: ""
        )
    }
    private val recipeDialogs: ReceiptDialogs by lazy { ReceiptDialogs(parentFragmentManager) }

    private var loading = false
    private var showingProtection = false

    /**
     * Starts true, so the first resume pulls data.
     */
    private var pullOnResume = true

    private val balanceProfileCard: BigCard by lazy { BigCard(ProfileCardType.BALANCE) }
    private val savingsProfileCard: BigCard by lazy { BigCard(ProfileCardType.SAVINGS) }
    private val mealVoucherProfileCard: SmallCard by lazy { SmallCard(ProfileCardType.MEAL_VOUCHERS) }
    private val extraCashbackProfileCard: SmallCard by lazy { SmallCard(ProfileCardType.EXTRA_CASHBACK) }
    private val fringeProfileCard: SmallCard by lazy { SmallCard(ProfileCardType.WELFARE_FRINGE) }
    private val flexbenCard: SmallCard by lazy { SmallCard(ProfileCardType.FLEXBEN) }
    private val bnplCard: BnplCard by lazy { BnplCard(ProfileCardType.BNPL) }

    private var profileCardAdapter: ProfileCardAdapter? = null
    /**
     * Starts empty until cards are built.
     */
    private var profileCards: List<ProfileCard> = ArrayList()

    internal val isScrolled = mutableStateOf(false)

    private val checkPinActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.onUser(ProfileAction.PinSuccessful)
    }

    private val topUpActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // The swipe indicator is turned on before the refresh is requested, so it shows while
            // the balance reloads.
            binding.profileSwipe.isRefreshing = true
            viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
        }
    }

    private val periodicReviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
        }

    @Suppress("MaxLineLength")
    private val transactionSearchActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.getBooleanExtra("showScanner", false) == true) {
                    // The scanner flag is checked first, so if both flags are true only the
                    // scanner opens. Without a serializable "store" extra, nothing happens.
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

    private var verifyIbanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The balance is not reloaded here, unlike the top-up and settings paths.
                binding.profileSwipe.isRefreshing = true
                viewModel.onUser(ProfileAction.Refresh(reloadBalance = false))
            }
        }

    private var refreshProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onUser(ProfileAction.RefreshProfile)
            }
        }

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
                // Only a result flagged as registration triggers anything. The refresh is sent
                // before the budget-setup notification.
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
                // An OK result without the IBAN verification flag leaves the profile as it is.
                if (result.data?.getBooleanExtra("IBAN_VERIFICATION_IN_PROGRESS", false) == true) {
                    binding.profileSwipe.isRefreshing = true
                    viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
                }
            }
        }

    private var underageSignDocLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                binding.profileSwipe.isRefreshing = true
                viewModel.onUser(ProfileAction.Refresh(reloadBalance = true))
                val underageUtils = UnderageUtils(requireContext())
                if (underageUtils.shouldShowRecurringTopUp) {
                    // Uses only the first underage entry. A null or empty list shows no sheet.
                    val signedUnderage = underageUtils.getUnderageListForRecurring()?.firstOrNull()
                    signedUnderage?.let {
                        showRecurringPaymentSheet(it)
                    }
                }
            }
        }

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

                // Only OK and CANCELED are handled. Any other result code leaves the button
                // loading.
                RESULT_CANCELED -> {
                    binding.homeStateVcodeButton.setLoading(false)
                }
            }
        }

    /**
     * This launcher is declared after faceCameraActivityResult but is used inside its lambda. That
     * works because the lambda runs only when a result arrives, after construction.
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
}
