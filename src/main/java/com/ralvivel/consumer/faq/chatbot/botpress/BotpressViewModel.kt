/*
 * Builds the Botpress webchat page for the in-app chatbot and serves account data for the bot to
 * read. The PrepareChatBot action gathers profile, device and app details into a user-data JSON
 * and a theme config. It wraps them in an HTML page and publishes that page through uiState. The
 * public suspend fetch methods each read one repository and reshape the result into a
 * BotpressDataResponse type, with every Date written through the shared UTC dateFormat. The init
 * block must inject the dependencies before anything else runs, because every injected field is
 * lateinit and botpressVersion is read there.
 */
package com.ralvivel.consumer.faq.chatbot.botpress

import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.models.dto.benefit.fringe.WelfareFringeStatus
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.UserMealVoucherStatus
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.payment.domain.PaymentRepository
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.device.DeviceInfoProvider
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase
import com.ralvivel.shared.savings.api.SavingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * applicationComponent is used twice: to build the FAQ Dagger component in init, and later to get
 * the application Context for the camera file and the package lookup.
 */
class BotpressViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Holds the generated html and the camera file and Uri; every write goes through update/copy,
     * so fields that a call does not set keep their values.
     */
    private val _uiState = MutableStateFlow(BotpressState())
    val uiState = _uiState.asStateFlow()

    /**
     * Writes each outgoing timestamp as UTC with a literal Z suffix, whatever the device zone; for
     * example, 14:30 local time in a UTC+2 zone comes out as "...T12:30:00Z".
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Read once in init from configRepository and put into the webchat script URL in getHtml.
     */
    var botpressVersion: String?

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var repository: ActiveRepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var personalIbanRepository: PersonalIbanRepository

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var userIsPlus: IsRalvivelPlusUserUseCase

    @Inject
    lateinit var savingsRepository: SavingsRepository

    @Inject
    lateinit var deviceProvider: DeviceInfoProvider

    @Inject
    lateinit var investRepository: InvestRepository

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var botpressNotificationsObserver: BotpressNotificationsObserver

    @Inject
    lateinit var profileRepository: ProfileRepository


    /**
     * Injection has to come first, because the next lines already use
     * botpressNotificationsObserver, preferences and configRepository; opening the screen also
     * clears pending bot notification data and marks the user as being in the chat.
     */
    init {
        DaggerFaqComponent.factory()
            .create(applicationComponent)
            .inject(this)

        botpressNotificationsObserver.resetNotificationsData()
        preferences.userIsInChat = true

        botpressVersion = configRepository.botpressVersion
    }

    /**
     * Handles UI actions; only PrepareChatBot does async work, and it launches that work through
     * the base class run helper on viewModelScope.
     */
    fun onUser(action: BotpressAction) = when (action) {
        is BotpressAction.PrepareChatBot -> run(viewModelScope) {
            val profile = sessionVariables.profile.current
            val appVersionName = getAppVersionName()
            val osVersion = deviceProvider.osVersion
            val phoneModel = deviceProvider.manufacturer
            // Turns the Java locale form into a hyphenated tag, e.g. "it_IT" becomes "it-IT".
            val locale = Locale.getDefault().toString().replace("_", "-")

            // The plus check runs only when a profile is loaded; any exception it throws is
            // treated as false, so page preparation still goes on.
            val isUserPlus = if (profile != null) {
                try {
                    userIsPlus()
                } catch (_: Exception) {
                    false
                }
            } else {
                false
            }

            val userData = buildUserDataJson(
                profile = profile,
                version = appVersionName,
                os = osVersion,
                phoneModel = phoneModel,
                locale = locale,
                isUserPlus = isUserPlus,
                origin = action.origin
            )

            // For a dark theme this yields { "configuration": { "themeMode": "dark" } }, which the
            // page script passes to window.botpress.config.
            val chatbotConfig =
                "{ \"configuration\": { \"themeMode\": \"${if (action.isDarkTheme) "dark" else "light"}\" } }"
            getHtml(
                userDataJson = userData,
                chatbotConfigJson = chatbotConfig
            )
        }

        is BotpressAction.UserLeftChat -> { preferences.userIsInChat = false }
        is BotpressAction.UserBackInChat -> { preferences.userIsInChat = true }
        is BotpressAction.InitCamera -> createCameraImageFile()
    }

    /**
     * Collects transactions from the last 30 days, fetching pages of 50 with the last id of each
     * page as the cursor and passing filter through unchanged; returns null rather than an empty
     * list when nothing qualifies.
     */
    suspend fun fetchLastMonthTransactions(filter: String?): BotpressDataResponse.TransactionsData? {

        // The cutoff is 30 × 86,400,000 ms = 2,592,000,000 ms before the current time.
        val fromTimestamp = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)

        val transactions = mutableListOf<BotpressDataResponse.TransactionsData.TransactionItem>()

        var response = paymentRepository.getTransactions(null, null, 50, filter)

        // Keep paging while every transaction of the page is within the last 30 days
        while (true) {

            // An empty or null page ends the loop; this also covers a first call that returns
            // nothing.
            if (response.data.isNullOrEmpty()) break

            // takeWhile keeps only the leading run of recent items, so the first item that is
            // older than the cutoff or has no date ends the run, even if later items on the page
            // are recent.
            val filteredTransactions =
                response.data?.takeWhile { it.isWithinLastThirtyDays(fromTimestamp) }

            filteredTransactions?.let {
                // Missing values get defaults: the id and date become "", and the currency becomes
                // "EUR"; receiver and balanceAfter stay null.
                transactions.addAll(filteredTransactions.map { transaction ->
                    BotpressDataResponse.TransactionsData.TransactionItem(
                        id = transaction.id ?: "",
                        amount = transaction.amountUnit.toString(),
                        currency = transaction.currency ?: "EUR",
                        date = transaction.transactionDate?.let {
                            dateFormat.format(it)
                        }.orEmpty(),
                        type = transaction.type.orEmpty(),
                        status = transaction.state.orEmpty(),
                        receiver = transaction.actor?.name,
                        balanceAfter = transaction.balanceAmountUnit?.toString()
                    )
                })
            }

            // Fetches the next page only when the whole page was kept and the server reports more;
            // e.g. if 48 of 50 items are kept, the loop stops, because the remaining items are
            // past the cutoff.
            if (filteredTransactions?.size == response.data?.size && response.hasMore) {
                response =
                    paymentRepository.getTransactions(response.data?.lastOrNull()?.id, null, 50, filter)
            } else break
        }

        return if (transactions.isNotEmpty()) {
            BotpressDataResponse.TransactionsData(transactions)
        } else {
            null
        }
    }

    /**
     * A transaction with no date counts as outside the window, so it stops both the takeWhile run
     * and the paging.
     */
    private fun Transaction.isWithinLastThirtyDays(
        fromTimestamp: Long
    ): Boolean {
        val date = transactionDate
        return date != null && date.time >= fromTimestamp
    }

    /**
     * Reads the scheduled IBAN-to-wallet top-up; the current amount and the restore threshold are
     * null when no configuration exists, and the currency falls back to EUR when no profile is
     * loaded.
     */
    suspend fun fetchBudgetDetails(): BotpressDataResponse.BudgetData {
        val budgetMe = repository.getTopUpDetails()

        val scheduledAmount = budgetMe.iban_to_wallet_scheduled.configuration?.current_amount_unit?.toString()
        val threshold = budgetMe.iban_to_wallet_scheduled.configuration?.restore?.threshold_amount_unit?.toString()
        val isInstantTopUpAvailable = budgetMe.isInstantTopUpAvailable()

        val userProfile = sessionVariables.profile.current

        return BotpressDataResponse.BudgetData(
            currentBudget = scheduledAmount,
            minimumThreshold = threshold,
            currency = userProfile?.account?.currency ?: "EUR",
            instantTopUpEnabled = isInstantTopUpAvailable
        )
    }

    /**
     * Lists up to 50 IBANs; verificationDate comes from the settlement date of the first pending
     * verification only, and stays null if there is none.
     */
    suspend fun fetchValidIbans(): BotpressDataResponse.IbanListData {
        val ibans = profileRepository.getIbanList(50, null)?.data.orEmpty()

        return BotpressDataResponse.IbanListData(ibans.map {
            val settlementDate = it.pendingVerifications.data.firstOrNull()?.payload?.settlementDate
            BotpressDataResponse.IbanListData.IbanItem(
                ibanCode = it.iban,
                status = it.status?.name.orEmpty(),
                verificationDate = settlementDate?.let { date -> dateFormat.format(date) }
            )
        })
    }

    /**
     * The total and the status come from the profile, while the voucher list (up to 100) only
     * decides whether any result is returned at all.
     */
    suspend fun fetchMealVoucherDetails(): BotpressDataResponse.MealVoucherData? {
        val vouchersAmount = repository.getProfileMe().mealVoucher?.voucherTotalAvailableAmountUnit
        val status = repository.getProfileMe().mealVoucher?.status
        val vouchers = repository.getVouchers(
            startingAfter = null,
            limit = 100
        )
        val userProfile = sessionVariables.profile.current

        // Returns data only when the first listed voucher has an amount; an empty list, a null
        // list or a first voucher without an amount yields null.
        return if(vouchers.data?.size != null && vouchers.data?.firstOrNull()?.amountUnit != null) {
            BotpressDataResponse.MealVoucherData(
                totalAmount = vouchersAmount?.toString(),
                status = status?.name.orEmpty(),
                currency = userProfile?.account?.currency ?: "EUR"
                )
        } else{
            null
        }
    }

    /**
     * remainingBalance is null when the profile has no welfare fringe data.
     */
    suspend fun fetchFringeDetails(): BotpressDataResponse.FringeData {
        val welfareFringe = repository.getProfileMe().welfareFringe
        val availableAmount = welfareFringe?.creditTotalAvailableAmountUnit

        return BotpressDataResponse.FringeData(
            remainingBalance = availableAmount?.toString()
        )
    }

    /**
     * Requests reimbursements in the four listed statuses; dates without a zone are read in the
     * device zone and then written as UTC, so 10:00 in a UTC+1 zone becomes 09:00Z.
     */
    suspend fun fetchFlexbenReimbursements(): BotpressDataResponse.FlexbenReimbursementsData {
        val flexbenTransaction = flexbenRepository.getLastReimbursements(
            statusList = listOf(
                FlexbenTransaction.Status.PENDING,
                FlexbenTransaction.Status.REJECTED,
                FlexbenTransaction.Status.APPROVED,
                FlexbenTransaction.Status.CANCELED
            )
        )
        return BotpressDataResponse.FlexbenReimbursementsData(
            reimbursements = flexbenTransaction.map {
                BotpressDataResponse.FlexbenReimbursementsData.ReimbursementItem(
                    amount = it.amountUnit.toString(),
                    paymentDate = it.paymentDate?.let { date ->
                        dateFormat.format(Date.from(date.atZone(ZoneId.systemDefault()).toInstant()))
                    }.orEmpty(),
                    insertDate = it.insertDate?.let { date ->
                        dateFormat.format(Date.from(date.atZone(ZoneId.systemDefault()).toInstant()))
                    }.orEmpty(),
                    status = it.status?.name.orEmpty()
                )
            }
        )
    }

    /**
     * For each saving, the configuration list decides the flags: spare change and recurring
     * deposit are set when any such config exists, the boost value is the first boost multiplier
     * truncated to Int (or 0), and targetAmount is the first target amount (or 0).
     */
    suspend fun fetchSavingsAmount(): BotpressDataResponse.SavingsData {
        val savings = savingsRepository.getFirstSavings()

        return BotpressDataResponse.SavingsData(
            savings = savings.map {
                val configurations = it.configurations

                BotpressDataResponse.SavingsData.SavingItem(
                    id = it.id,
                    name = it.name,
                    currency = it.currency,
                    amount = it.amountUnit.toString(),
                    productType = it.product?.type.orEmpty(),
                    spareChargeActive = configurations.any { config -> config.type == InvestConfiguration.Type.SPARE_CHANGE },
                    boostValue = configurations
                        .find { config -> config.type == InvestConfiguration.Type.BOOST_DEPOSIT }
                        ?.settings?.amountMultiplier?.toInt() ?: 0,
                    recurringDepositActive = configurations.any { config -> config.type == InvestConfiguration.Type.RECURRING_DEPOSIT },
                    targetAmount = configurations
                        .find { config -> config.type == InvestConfiguration.Type.TARGET_AMOUNT }
                        ?.settings?.targetAmountUnit ?: 0L
                )
            }
        )
    }

    /**
     * Reads up to 50 promo matches; data stays null when the response has no list, and missing
     * reward fields map to nulls.
     */
    suspend fun fetchPromoMatchDetails(): BotpressDataResponse.PromoMatchData {
        val promoMatches = repository.getPromoMatches(null, 50)

        return BotpressDataResponse.PromoMatchData(
            data = promoMatches.data?.map {
                BotpressDataResponse.PromoMatchData.PromoMatchDataItem(
                    id = it.id,
                    currency = it.reward?.currency,
                    rewardExpirationDate = it.reward?.expirationDate?.let { date -> dateFormat.format(date) },
                    rewardStatus = it.reward?.status?.name,
                    matchDate = it.matchDate?.let { date -> dateFormat.format(date) },
                    rewardAmount = it.reward?.amountUnit?.toString()
                )
            }
        )
    }

    /**
     * List entries may be null, and a null entry becomes an item whose fields are all null rather
     * than being dropped.
     */
    suspend fun fetchPersonalIban(): BotpressDataResponse.PersonalIbanData {
        return BotpressDataResponse.PersonalIbanData(
            data = personalIbanRepository.getPersonalIbans().map {
                BotpressDataResponse.PersonalIbanData.PersonalIbanDataItem(
                    ibanCode = it?.ibanCode,
                    beneficiaryName = it?.beneficiaryName,
                    status = it?.status?.name,
                    bankName = it?.bankName
                )
            }
        )
    }

    /**
     * Builds one item for each IBAN (up to 40), pairing the user's IBAN with the remittance code
     * and the beneficiary name, BIC and IBAN of its inbound top-up code.
     */
    suspend fun fetchSctDetails(): BotpressDataResponse.InboundSctDetailsData {
        return BotpressDataResponse.InboundSctDetailsData(
            data = profileRepository.getIbanList(40, null)?.data.orEmpty().map {
                BotpressDataResponse.InboundSctDetailsData.InboundSctDetailsDataItem(
                    remittance = it.inboundTopUpCode.remittanceCode,
                    debtorName = it.inboundTopUpCode.beneficiary.name,
                    beneficiaryBic = it.inboundTopUpCode.beneficiary.bic,
                    consumerIban = it.iban,
                    beneficiaryIbanCode = it.inboundTopUpCode.beneficiary.iban
                )
            }
        )
    }

    /**
     * Creates a uniquely named img_*.jpg file in the cache directory and publishes it with its
     * content Uri. getUriForFile throws IllegalArgumentException unless a FileProvider with this
     * authority covers the cache path.
     */
    private fun createCameraImageFile() {
        val context = applicationComponent.applicationContext()

        val cameraImage = File.createTempFile(
            "img_",
            ".jpg",
            context.cacheDir
        )

        val authority = context.packageName + ".fileprovider"

        val cameraImageUri = FileProvider.getUriForFile(
            context,
            authority,
            cameraImage
        )

        _uiState.update {
            it.copy(
                cameraImageFile = cameraImage,
                cameraImageUri = cameraImageUri
            )
        }
    }

    private fun getHtml(
        userDataJson: String,
        chatbotConfigJson: String
    ) {
        // inject.js loads without defer in the head, so window.botpress already exists when the
        // body script registers its listeners; the container is fixed to the full viewport so the
        // webchat fills the screen.
        val html = """
            <!DOCTYPE html>
            <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                   
                    <script src="https://cdn.botpress.cloud/webchat/v$botpressVersion/inject.js"></script>
                    <script src="https://files.bpcontent.cloud/2025/09/03/06/20250903063814-8MPZLJKC.js" defer></script>
                    <style>
                        body {
                            margin: 0;
                            padding: 0;
                        }
                        #bp-embedded-webchat {
                            position: fixed;
                            top: 0;
                            left: 0;
                            width: 100vw;
                            height: 100dvh;
                            z-index: 9999;
                        }
                    </style>
                </head>
                <body>
                    <div id="bp-embedded-webchat"></div>
                    ${getBotpressScripts(userDataJson, chatbotConfigJson)}
                </body>
            </html>
        """.trimIndent()

        // Only html is replaced; any camera file and Uri already in the state are kept.
        _uiState.update {
            it.copy(
                html = html
            )
        }
    }

    /**
     * Flattens the profile into string values wrapped as {"data":{...}} for
     * window.botpress.updateUser. Flags such as has_meal_voucher are written as "true"/"false",
     * and they are true only for the ENROLLED status.
     */
    private fun buildUserDataJson(
        profile: ProfileMeResponse?,
        version: String?,
        os: String?,
        phoneModel: String?,
        locale: String,
        isUserPlus: Boolean,
        origin: String?
    ): String {
        val jsonMap = mutableMapOf<String, String?>(
            "email" to (profile?.email ?: ""),
            "firstName" to (profile?.name ?: ""),
            "surname" to (profile?.surname ?: ""),
            "locale" to locale,
            "source" to "app",
            "os" to os,
            "version" to version,
            "phone_model" to phoneModel,
            "cuid" to profile?.id,
            "phone_number" to profile?.phoneNumber,
            "city" to profile?.address?.city,
            "zip_code" to profile?.address?.zip,
            "promocode_promoter" to profile?.promo?.code,
            "promocode_guest" to profile?.entitledPromo?.promoCode,
            "balance" to profile?.account?.balanceWallet?.toString(),
            "max_topup" to profile?.account?.topUpMax?.toString(),
            "budget_type" to profile?.account?.topUpBalanceFrequency,
            "savings_amount" to profile?.account?.balanceSaving?.toString(),
            "loyalty_points_amount" to profile?.loyalty?.balance?.toString(),
            "has_meal_voucher" to (profile?.mealVoucher?.status == UserMealVoucherStatus.ENROLLED).toString(),
            "meal_voucher_amount" to profile?.mealVoucher?.voucherTotalAvailableAmountUnit?.toString(),
            "has_fringe" to (profile?.welfareFringe?.status == WelfareFringeStatus.ENROLLED).toString(),
            "fringe_amount" to profile?.welfareFringe?.creditTotalAvailableAmountUnit?.toString(),
            "user_is_plus" to isUserPlus.toString(),
            "origin_page" to (origin ?: "")
        )

        // Replaces null values with "", so every key is sent with a string value, including when
        // profile is null.
        val sanitizedMap = jsonMap.mapValues { it.value ?: "" }

        val jsonData = JSONObject().apply {
            put("data", JSONObject(sanitizedMap))
        }.toString()

        // Escape single quotes so the JSON can be embedded in the page script
        val escapedJsonData = jsonData.replace("'", "\\'")

        return escapedJsonData
    }

    /**
     * After the webchat is initialized, the script applies the theme config before the user data.
     * A customEvent whose action is restartConversation is handled inside the page, and every
     * other action is passed, with its type or null, to the AndroidBridge object the page expects
     * in window.
     */
    private fun getBotpressScripts(
        userData: String,
        chatbotConfig: String,
    ) =
        """
    <script>

        window.botpress.on('webchat:initialized', () => {
          console.log('Event: webchat:initialized. set config.');
            window.botpress.config($chatbotConfig);
            window.botpress.updateUser($userData);
        });

        window.botpress.on('customEvent', (event) => {
            if (event.action === "restartConversation") {
                window.botpress.restartConversation();
            } else {
              AndroidBridge.parseBotpressEvent(event.action, event.type || null)
            }
        });
</script>
    """.trimIndent()

    /**
     * Returns null when the package lookup fails; versionName can also be null on its own.
     */
    private fun getAppVersionName(): String? {
        val context = applicationComponent.applicationContext()
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d(e, "Failed to retrieve app version name: package not found")
            null
        }
    }
}
