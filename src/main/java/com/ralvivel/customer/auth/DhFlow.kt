/*
 * Drives the phone, email and PIN steps of a device handshake for signup and login. It keeps their
 * state in data-binding observables, saves most of it to the repository's local data, and calls
 * the handshake repository. A single instance built from the application context owns one
 * CompositeDisposable. Every UI-model subscription and every request chain goes into it, and
 * destroyInstance disposes it together with the SMS and lock timers. A valid PIN entered into
 * pinCode triggers either dhSignupSendPin or dhLoginPinAndCerts. Each encrypts the PIN, derives
 * kSafe, recovers once from a sequence mismatch, hands the response to AuthManager and then
 * unlocks ActiveRepository. Setting pinSent on success moves the auth status on.
 */
package com.ralvivel.customer.auth

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.animation.LinearInterpolator
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.animateInt
import com.ralvivel.commons.retryWhenIoExceptionLimit
import com.ralvivel.commons.startDelay
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.models.AntiHammeringDataError
import com.ralvivel.consumer.models.DhEncryptedResponse
import com.ralvivel.consumer.models.DhLoginPinAndCertsRequestData
import com.ralvivel.consumer.models.DhSequenceMismatchErrorData
import com.ralvivel.consumer.models.DhSignupSendPinRequestData
import com.ralvivel.consumer.models.DocumentFormat
import com.ralvivel.consumer.models.ProfilePoliciesResponseData
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.DhRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.customer.utils.Crypto
import com.ralvivel.customer.utils.RalvivelSecurity
import com.ralvivel.customer.utils.base64ToByteArray
import com.ralvivel.customer.utils.decryptPKCS5
import com.ralvivel.customer.utils.encryptRSA_ECB_PKCS1
import com.ralvivel.customer.utils.fromJson
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.customer.utils.toBase64
import com.ralvivel.shared.auth.api.AuthManager
import com.ralvivel.shared.auth.api.AuthRepository
import com.ralvivel.shared.auth.api.models.AuthStatus
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import timber.log.Timber

/**
 * The constructor is private so instances come only from getInstance, which passes the application
 * context; holding it for the life of the process does not pin an Activity.
 */
class DhFlow private constructor(internal val context: Context) {

    companion object {
        /**
         * Number of login failures at which the forgot-PIN hint is made prominent; see the error
         * branch of dhLoginPinAndCerts.
         */
        private const val MAX_WRONG_PIN = 2
        private var instance: DhFlow? = null

        /**
         * Lazily creates the single instance on the first call; later calls return the same object
         * and ignore their context argument.
         */
        fun getInstance(context: Context): DhFlow {
            if (instance == null) {
                instance = DhFlow(context.applicationContext)
            }
            return instance!!
        }

        /**
         * After this, the next getInstance builds a fresh flow, which injects again and fetches
         * the profile policies again.
         */
        fun destroyInstance() {
            instance?.countSmsDownTimer?.cancel()
            instance?.countAntiHammeringDownTimer?.cancel()
            instance?.rxSubscription?.dispose()
            instance = null
        }
    }

    /**
     * Filled by appComponent.inject in init; any access before injection throws
     * UninitializedPropertyAccessException, so the UI model must not be built earlier.
     */
    @Inject
    lateinit var activeRepository: ActiveRepository
    @Inject
    lateinit var oldAuthRepository: OldAuthRepository
    @Inject
    lateinit var profileRepository: ProfileRepository
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var authRepository: AuthRepository
    @Inject
    lateinit var dhRepository: DhRepository
    @Inject
    lateinit var preferences: PreferencesDataSource

    /**
     * Lazy so that the UI model is created after injection: its initializers read dhRepository,
     * authRepository and oldAuthRepository. Its first access happens inside getProfilePolicies,
     * called from init.
     */
    val uiModel by lazy { UiModel() }
    /**
     * Collects the subscriptions of the UI model and of every request. Disposing it in
     * destroyInstance stops persistence to local data as well as any pending network chain.
     */
    private val rxSubscription = CompositeDisposable()
    private var countSmsDownTimer: CountDownTimer? = null
    private var countAntiHammeringDownTimer: CountDownTimer? = null
    /**
     * Counts failed dhLoginPinAndCerts attempts on this instance; each error path increments it
     * before comparing with MAX_WRONG_PIN.
     */
    private var wrongPinCount = 0

    init {
        (context.applicationContext as App).appComponent.inject(this)
        // Runs after inject on purpose, because it touches uiModel and dhRepository; its returned
        // subject is not observed here.
        getProfilePolicies()
    }

    /* methods */
    suspend fun updateUserData(): UserData = supervisorScope {
        // The three updates run concurrently. Awaiting them in order rethrows the first failure
        // met, which ends the supervisor scope and cancels any child still running.
        val deviceInfo = async { updateUserDataDeviceInfo() }
        val profileMe = async { updateUserDataProfileMe() }
        val categories = async { updateUserDataCategories() }
        UserData(
            deviceInfo.await(),
            profileMe.await(),
            categories.await(),
        )
    }

    /**
     * Erases the PIN one character at a time instead of clearing it at once. For pin "1234" the
     * animation runs 3 to 0 over 100 ms after a 200 ms delay, setting "123", "12", "1" and then
     * "". It truncates the value captured at call time, not the live one.
     */
    fun cleanPinCode() {
        val pinCode = uiModel.pinCode.get()

        if (!pinCode.isNullOrEmpty()) {
            animateInt(pinCode.length - 1, 0, 100, LinearInterpolator()) {
                uiModel.pinCode.set(pinCode.substring(0, it.animatedValue as Int))
            }.startDelay(200).start()
        }
    }

    fun resetDhFlow() {
        uiModel.resetDhFlow()
    }

    /**
     * Only DECODING_ERROR and SESSION_EXPIRED on an ApiError restart the handshake; other
     * ApiErrors are only logged and other throwables are ignored.
     */
    fun handleWallyErrorInDh(it: Throwable) {
        if (it is ApiError) {
            when (it.wallyError) {
                WallyError.DECODING_ERROR,
                WallyError.SESSION_EXPIRED,
                -> resetDhFlow()
                else -> Timber.e("Error: ${it.wallyError}")
            }
        }
    }

    /**
     * Returns null when the response has no data; otherwise it keeps only documents whose file
     * format is HTML.
     */
    suspend fun getLegalDocuments(language: String) = oldAuthRepository.getSignupDocuments(language).data?.filter {
        it.file.format == DocumentFormat.HTML
    }

    fun checkAntiHammering(it: Throwable) {
        if (it is ApiError) {
            // The error's wltInfo data is re-serialized with toString and parsed as UTC-aware
            // JSON; a missing payload leaves antiHammeringData null and nothing happens.
            val antiHammeringData = it.wltInfo?.data?.run {
                fromJsonUtc(toString(), AntiHammeringDataError::class.java)
            }

            antiHammeringData?.run {
                // A lock time of zero or less starts no timer and leaves pinLockTime unchanged.
                lockExpireIn.takeIf { it > 0 }?.let {
                    // The timer is created and started on the main looper, so it ticks there even
                    // when this is called from an Rx error callback on another thread.
                    Handler(Looper.getMainLooper()).post {
                        countAntiHammeringDownTimer?.cancel()
                        // lockExpireIn is in seconds. For 30 the timer runs 30000 ms with 1 s
                        // ticks, so pinLockTime goes from about 30 down toward 1 and then to 0 in
                        // onFinish, re-enabling the keyboard and email inputs.
                        countAntiHammeringDownTimer = object : CountDownTimer(it * 1000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                uiModel.pinLockTime.set(millisUntilFinished / 1000)
                            }

                            override fun onFinish() {
                                uiModel.pinLockTime.set(0)
                            }
                        }.apply { start() }
                    }
                }
            }
        }
    }

    fun resetCountDown() {
        // The cancel is queued on the main thread, but the lock time is zeroed immediately on the
        // calling thread.
        Handler(Looper.getMainLooper()).post {
            countAntiHammeringDownTimer?.cancel()
        }
        uiModel.pinLockTime.set(0)
    }

    /**
     * Restarts any running SMS countdown from the full 60 s; smsLockTime shows the seconds left
     * and ends at 0.
     */
    fun startSmsCountDown() {
        countSmsDownTimer?.cancel()
        countSmsDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                uiModel.smsLockTime.set(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                uiModel.smsLockTime.set(0)
            }
        }.apply {
            start()
        }
    }

    /* datbinding ui model */
    inner class UiModel() {
        /**
         * Declared first because emailEnabled and pinKeyboardEnabled, initialized further down,
         * combine it; property initializers run top to bottom.
         */
        val pinLockTime = ObservableLong(0)

        /* phone */
        val phoneRegionSelected = ObservableInt().apply {
            set(run {
                // Region resolution order: the SIM country, then the default locale's country,
                // then "IT". The result is upper-cased and stored in local data before its index
                // is looked up.
                var countryCode: String? = null
                try {
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    countryCode = telephonyManager.simCountryIso
                } catch (e: Exception) { }
                if (countryCode.isNullOrEmpty()) {
                    countryCode = Locale.getDefault().country
                }
                dhRepository.localData.phoneRegionName =
                    countryCode?.uppercase(Locale.getDefault())?.takeIf { it.isNotEmpty() } ?: "IT"

                // indexOf gives -1 for a region not in availableRegions. The lookup below then
                // finds no region and stores "-1" as the name.
                availableRegions.indexOf(dhRepository.localData.phoneRegionName ?: "IT")
            })
        }
        val phoneRegionName = ObservableString().apply {
            // Turns each selected index into its region name; an index outside availableRegions
            // yields "-1", and a stream error logs and also sets "-1".
            rxSubscription.add(
                phoneRegionSelected.toRxObservable()
                    .map { set(availableRegions.getOrNull(it) ?: (-1).toString()) }
                    .subscribe({ }, {
                        Timber.e(it)
                        this.set((-1).toString())
                    })
            )

            // skip(1) ignores the value present at subscription time, so only later changes are
            // written to local data; the same pattern is used for every persisted field below.
            rxSubscription.add(toRxObservable().skip(1).subscribe {
                dhRepository.localData.phoneRegionName = it
            })
        }
        /**
         * Starts from the saved phone number, so a restarted flow shows what was typed before.
         */
        val phoneNumber = ObservableString(dhRepository.localData.phoneNumber).apply {
            rxSubscription.add(toRxObservable().skip(1).subscribe {
                dhRepository.localData.phoneNumber = it
            })
        }
        val phoneNumberFormatted = ObservableString()
        val isDarkMode = ObservableBoolean()
        val needsToAcceptTnC = ObservableBoolean(false)
        val hasAcceptedTnC = ObservableBoolean(false)
        val phoneValid = ObservableBoolean().apply {
            // Recomputed whenever either the region name or the phone number emits; the combining
            // function receives both this flag and the UI model.
            rxSubscription.add(
                Observable.combineLatest(
                    phoneRegionName.toRxObservable(),
                    phoneNumber.toRxObservable(),
                    DhFlowPhoneValidFunction(this, this@UiModel)
                ).subscribe(DhFlowPhoneValidDoneConsumer, DhFlowPhoneValidErrorConsumer)
            )
        }
        val phoneFlow = ObservableString(dhRepository.localData.phoneFlow).apply {
            rxSubscription.add(toRxObservable().skip(1).subscribe {
                dhRepository.localData.phoneFlow = it
            })
        }
        val phoneLoading = ObservableBoolean()
        val emailText = ObservableString(dhRepository.localData.emailText).apply {
            rxSubscription.add(toRxObservable().skip(1).subscribe {
                dhRepository.localData.emailText = it
            })
        }
        val emailValid = ObservableBoolean()
            .apply {
                // Every change to the email text is re-evaluated by DhFlowEmailValidConsumer,
                // which is given this flag.
                rxSubscription.add(emailText.toRxObservable().subscribe(DhFlowEmailValidConsumer(this)))
            }
        val emailLoading = ObservableBoolean()
        val emailSent = ObservableBoolean(dhRepository.localData.emailSent)
            .apply {
                rxSubscription.add(toRxObservable().skip(1).subscribe {
                    dhRepository.localData.emailSent = it
                })
            }
        /**
         * Mirrors the saved emailLogin value and writes back changes after the initial one.
         */
        val emailLoginSent = ObservableBoolean(dhRepository.localData.emailLogin)
            .apply {
                rxSubscription.add(toRxObservable().skip(1).subscribe {
                    dhRepository.localData.emailLogin = it
                })
            }
        val emailCheckCode = ObservableString()
        /**
         * The code is valid at exactly 6 letters or digits (the field puts " - " between its halves).
         */
        val emailCheckValid = ObservableBoolean().apply {
            rxSubscription.add(emailCheckCode.toRxObservable().subscribe {
                set(it.count(Char::isLetterOrDigit) == 6)
            })
        }
        val emailCheckLoading = ObservableBoolean()
        /**
         * Shares the emailSent key in local data with emailSent, so whichever flag changed last
         * decides the saved value.
         */
        val emailCheckSent = ObservableBoolean(dhRepository.localData.emailSent)
            .apply {
                rxSubscription.add(toRxObservable().skip(1).subscribe {
                    dhRepository.localData.emailSent = it
                })
            }
        val emailEnabled = ObservableBoolean().apply {
            // Email input is enabled only when no check is loading and no anti-hammering lock is
            // active; the elvis binds before the comparison, so a null lock time counts as 0,
            // which is enabled.
            rxSubscription.add(
                Observable.combineLatest(
                    emailCheckLoading.toRxObservable(),
                    pinLockTime.toRxObservable()
                ) { loading, lockTime -> set(!loading && (lockTime?.toInt() ?: 0 <= 0)) }
                    .subscribe()
            )
        }
        val privacyLoading = ObservableBoolean()
        val privacyPolicies = ObservableField<List<ProfilePoliciesResponseData>>()
        val smsLockTime = ObservableLong()
        val isAutoSmsCheckCode = ObservableBoolean(false)
        val phoneCheckSent = ObservableBoolean(dhRepository.localData.phoneCheckSent).apply {
            rxSubscription.add(toRxObservable().skip(1).subscribe {
                dhRepository.localData.phoneCheckSent = it
            })
        }
        /**
         * last lives inside this apply block and keeps the previous PIN between emissions.
         */
        val pinCode = ObservableString().apply {
            var last: String? = null
            rxSubscription.add(toRxObservable().skip(1).subscribe {
                // a shorter pin than the previous one means a digit was deleted
                if (it.length < (last?.length ?: 0)) {
                    // For example, "123" followed by "12" hides the prominent forgot-PIN hint;
                    // typing more digits leaves it as it is.
                    highVisibilityForgotPin.set(false)
                }
                last = it
            })
        }
        val highVisibilityForgotPin = ObservableBoolean()
        val pinValid = ObservableBoolean()
        val pinWrongConfirm = ObservableBoolean()
        val pinLoading = ObservableBoolean()
        /**
         * The PIN keyboard is disabled while a request is loading or while pinLockTime is above 0;
         * for example, a lock time of 30 disables it until the countdown reaches 0.
         */
        val pinKeyboardEnabled = ObservableBoolean().apply {
            rxSubscription.add(
                Observable.combineLatest(
                    pinLoading.toRxObservable(),
                    pinLockTime.toRxObservable()
                ) { loading, lockTime -> set(!loading && (lockTime?.toInt() ?: 0 <= 0)) }
                    .subscribe()
            )
        }
        val pinCheckFlow = ObservableBoolean()
        /**
         * Unlike the other flags, the initial value comes from authStatus, and a change after
         * construction sets authStatus to ACTIVE (subscribed in init).
         */
        val pinSent = ObservableBoolean(authRepository.authStatus != AuthStatus.DH)
        /**
         * Plain flag with no persistence or subscriptions here.
         */
        val retrievePhoneNumberFromGoogle = ObservableBoolean()

        /* methods */
        fun getPhoneRegion(): String = requireNotNull(phoneRegionName.get())

        /**
         * Because the cleared flags are persisted through their subscriptions, this also clears
         * phoneFlow, emailSent and phoneCheckSent in local data. It does not touch pinCode,
         * emailText or phoneNumber.
         */
        fun resetDhFlow() {
            countSmsDownTimer?.cancel()
            countAntiHammeringDownTimer?.cancel()
            smsLockTime.set(0)
            pinLockTime.set(0)
            phoneFlow.set("")
            emailSent.set(false)
            emailCheckSent.set(false)
            phoneCheckSent.set(false)
            pinSent.set(false)
        }

        /* init */
        init {
            // Without a stored access key, the saved handshake progress cannot be continued, so it
            // is reset before any screen reads it.
            try {
                oldAuthRepository.getAccessKeyOrThrow()
            } catch (e: Exception) {
                resetDhFlow()
            }
            // Each entry of the PIN decides pinValid, which starts the signup or login request.
            rxSubscription.add(pinCode.toRxObservable().subscribe(DhFlowPinCodeConsumer(this, Ref.ObjectRef(), this@DhFlow)))
            // Subscribed after the reset above, so only a change made by the flow sets ACTIVE.
            rxSubscription.add(pinSent.toRxObservable().skip(1).subscribe(DhFlowPinSentConsumer(this@DhFlow)))
        }
    }

    /**
     * Loads the privacy policies once on the io scheduler and publishes them on the ui scheduler;
     * IO failures are retried through retryWhenIoExceptionLimit before the error callback runs.
     */
    private fun getProfilePolicies(): Observable<Unit> {
        val obs = PublishSubject.create<Unit>()

        // The loading flag is raised before subscribing and lowered on both success and failure.
        uiModel.privacyLoading.set(true)
        rxSubscription.add(
            dhRepository.getProfilePolicies()
                .retryWhenIoExceptionLimit()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    // A null data list becomes an empty list, so bindings never see null after a
                    // successful load.
                    uiModel.privacyPolicies.set(it.data ?: listOf())
                    uiModel.privacyLoading.set(false)

                    obs.onNext(Unit)
                    obs.onComplete()
                }, {
                    Timber.e(it)
                    handleWallyErrorInDh(it)
                    uiModel.privacyLoading.set(false)

                    obs.onError(it)
                })
        )

        // A PublishSubject does not replay, so a caller that subscribes after the load has
        // finished gets neither the item nor the error.
        return obs
    }

    /**
     * Signup path: sends the encrypted PIN with half of a new kSafe, then creates the PIN locally
     * with the returned sequence. The checks before pinLoading is set throw synchronously to the
     * caller instead of reaching the returned subject.
     */
    fun dhSignupSendPin(): Observable<Unit> {
        val sendPinSubject = PublishSubject.create<Unit>()
        var kSafe: ByteArray? = null
        // check throws IllegalStateException when pinValid is false.
        check(uiModel.pinValid.get()) { "Parameter: pin not valid!" }
        val pin = uiModel.pinCode.get() ?: error("Missing pinCode")
        // kMaster is stored as base64 in preferences and must exist before the flow starts.
        val kMaster = preferences.kMasterBase64?.let { it.base64ToByteArray() }
            ?: throw IllegalStateException("Parameter: Missing kMaster!")

        // May log out and throw when no access key is stored, per its name; it runs before any UI
        // state changes.
        val accessKey = oldAuthRepository.getAccessKeyOrLogoutThrow()

        // The app certificate from an earlier handshake step, kept as base64 in local data.
        val certPkcs12 = dhRepository.localData.dhPkcs12CertApp?.let { it.base64ToByteArray() }
            ?: error("Missing certs: A")
        uiModel.pinLoading.set(true)

        // Helper function to create request with current state
        fun createSignupSendPinRequest() = DhSignupSendPinRequestData(
            nonce = BigInteger(dhRepository.localData.dhNonce ?: "").add(BigInteger.ONE).toString(),
            pin = pin.toByteArray().encryptRSA_ECB_PKCS1(dhRepository.getWallyPublicKey()).toBase64(),
            kSafe = (kSafe ?: error("Missing: kSafe")).let {
                // Only the upper half of kSafe is sent; for a 32-byte key, indices 16 to 31 go in
                // the request, while the full array stays local for createPin.
                it.copyOfRange(
                    it.size / 2,
                    it.size
                )
            }.toBase64()
        )

        rxSubscription.add(
            Observable.fromCallable {
                // nextInt(Int.MAX_VALUE) is in 0 to MAX_VALUE minus 1, so the modulo gives 0 to 29
                // and the seed length is 5 to 34 characters.
                val seedLen = SecureRandom().nextInt(Int.MAX_VALUE) % 30 + 5
                val kSafeSeed = Crypto.generateRandomPassword(seedLen)
                // kSafe is assigned before the request is built. A retry reuses this same value
                // because the helper does not regenerate it.
                kSafe = Crypto.pbkdf2WithHmacSha1(kSafeSeed, 256).encoded

                // CREATE REQUEST - generates nonce and pinEnc
                createSignupSendPinRequest()
            }
            .doOnNext { Timber.d("dhSignupSendPin request created") }
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(SchedulerProvider.io())
            .flatMap { dhRepository.dhSignupSendPin(it) }
            .onErrorResumeNext { error ->
                // Check if this is a sequence mismatch error
                if (error is ApiError && error.wallyError == WallyError.INVALID_SEQUENCE) {
                    Timber.d("Detected sequence mismatch in dhSignupSendPin, attempting recovery")

                    // Extract correct sequence from error response
                    val errorBody = error.wltInfo?.data?.toString()
                    // Returns null on any parsing or decryption failure, in which case the
                    // original error continues downstream.
                    val correctSequence = tryExtractSequenceFromError(errorBody)

                    if (correctSequence != null) {
                        // Retry request with correct sequence
                        Timber.d("Retrying dhSignupSendPin with corrected sequence: $correctSequence")
                        // The session and auth keys are moved to the server's sequence before the
                        // request is rebuilt. Errors from this single retry are not caught again.
                        dhRepository.updateSessAuthKeysWithSequence(correctSequence)
                        dhRepository.dhSignupSendPin(createSignupSendPinRequest())
                    } else {
                        Timber.e("Failed to extract sequence from error, propagating error")
                        Observable.error(error)
                    }
                } else {
                    Observable.error(error)
                }
            }
            .observeOn(SchedulerProvider.computation())
            .map { response ->
                val sequence = response.body()?.sequence ?: error("Missing: wally sequence")
                // Runs on the computation scheduler with the sequence from the response body; a
                // missing body or sequence fails the chain.
                authManager.createPin(
                    accessKey,
                    sequence,
                    kSafe ?: error("Missing: kSafe"),
                    certPkcs12,
                    kMaster
                )
            }
            .doOnNext {
                // Signup unlocks with an empty server nonce and the fixed unlock type "PIN".
                activeRepository.unlockRemote("",
                    kSess = it.kSess,
                    kAuth = it.kAuth,
                    unlockType = "PIN"
                )
            }
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                // Setting pinSent after construction fires DhFlowPinSentConsumer; the subject then
                // emits once and completes.
                uiModel.pinSent.set(true)
                uiModel.pinLoading.set(false)

                sendPinSubject.onNext(Unit)
                sendPinSubject.onComplete()
            }, {
                Timber.e(it)
                handleWallyErrorInDh(it)
                // NONCE_INCORRECT also resets the flow, in addition to the error kinds handled by
                // handleWallyErrorInDh.
                if (it is ApiError && it.wallyError == WallyError.NONCE_INCORRECT) {
                    resetDhFlow()
                }
                // Clears pinCheckFlow, stops loading and erases the typed PIN, so the user starts
                // the entry again.
                uiModel.pinCheckFlow.set(false)
                uiModel.pinLoading.set(false)
                cleanPinCode()

                sendPinSubject.onError(it)
            })
        )

        return sendPinSubject
    }

    /**
     * Login path: generates SSL and app key pairs, sends their CSRs with the encrypted PIN and
     * half of a new kSafe, then logs in through AuthManager with the returned certificates.
     */
    fun dhLoginPinAndCerts(): Observable<Unit> {
        // Unlike signup, pinValid is not checked here; only a missing PIN, kMaster or access key
        // throws before loading starts.
        val pin = uiModel.pinCode.get() ?: error("Missing pinCode")

        val kMaster = preferences.kMasterBase64?.let { it.base64ToByteArray() }
            ?: throw IllegalStateException("Parameter: Missing kMaster!")

        val accessKey = oldAuthRepository.getAccessKeyOrLogoutThrow()
        uiModel.pinLoading.set(true)

        // PKI keys
        val keysSslObs = Observable.fromCallable {
            // cache makes each key pair generated once and shared by the CSR step, by the retry
            // helper's blockingFirst and by zipWith. Without it, each subscriber would get a
            // different key pair.
            Crypto.generateRsaKeyPair()
        }.cache().subscribeOn(SchedulerProvider.computation())
        val keysAppObs = Observable.fromCallable {
            Crypto.generateRsaKeyPair()
        }.cache().subscribeOn(SchedulerProvider.computation())

        val loginPinAndCertsSubject = PublishSubject.create<Unit>()

        var kSafe: ByteArray? = null

        // Helper function to create request with current state
        fun createLoginPinAndCertsRequest(): DhLoginPinAndCertsRequestData {
            // Here a null stored nonce throws NullPointerException through !!.
            val nonce = BigInteger(dhRepository.localData.dhNonce!!).add(BigInteger.ONE).toString()
            val pinEnc = pin.toByteArray().encryptRSA_ECB_PKCS1(dhRepository.getWallyPublicKey()).toBase64()

            val seedLen = SecureRandom().nextInt(Int.MAX_VALUE) % 30 + 5
            val kSafeSeed = Crypto.generateRandomPassword(seedLen)
            // Regenerates kSafe and overwrites the shared variable, so after a retry the login
            // step uses the kSafe sent in the retried request.
            kSafe = Crypto.pbkdf2WithHmacSha1(kSafeSeed, 256).encoded

            return DhLoginPinAndCertsRequestData(
                nonce = nonce,
                pin = pinEnc,
                kSafe = (kSafe ?: error("Missing: kSafe")).let {
                    it.copyOfRange(
                        it.size / 2,
                        it.size
                    )
                }.toBase64(),
                pemCsrSsl = RalvivelSecurity.generatePemCsrSsl(keysSslObs.blockingFirst()),
                pemCsrApp = RalvivelSecurity.generatePemCsrApp(keysAppObs.blockingFirst())
            )
        }

        // Each key source emits exactly one item, so combineLatest builds exactly one request once
        // both CSRs exist.
        rxSubscription.add(
            Observable.combineLatest(
                keysSslObs.map { RalvivelSecurity.generatePemCsrSsl(it) },
                keysAppObs.map { RalvivelSecurity.generatePemCsrApp(it) },
            ) { pemCsrSsl, pemCsrApp ->
                val nonce = BigInteger(dhRepository.localData.dhNonce!!).add(BigInteger.ONE).toString()
                val pinEnc = pin.toByteArray()
                    .encryptRSA_ECB_PKCS1(dhRepository.getWallyPublicKey())
                    .toBase64()

                // Same seed length range as signup: 5 to 34 characters.
                val seedLen = SecureRandom().nextInt(Int.MAX_VALUE) % 30 + 5
                val kSafeSeed = Crypto.generateRandomPassword(seedLen)
                kSafe = Crypto.pbkdf2WithHmacSha1(kSafeSeed, 256).encoded

                DhLoginPinAndCertsRequestData(
                    nonce = nonce,
                    pin = pinEnc,
                    kSafe = (kSafe ?: error("Missing: kSafe")).let {
                        // As in signup, only the upper half of kSafe, from size / 2 to size, is
                        // sent.
                        it.copyOfRange(
                            it.size / 2,
                            it.size
                        )
                    }.toBase64(),
                    pemCsrSsl = pemCsrSsl,
                    pemCsrApp = pemCsrApp
                )
            }
            .doOnNext { Timber.d("dhLoginPinAndCerts request created") }
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(SchedulerProvider.io())
            .flatMap { dhRepository.dhLoginPinAndCerts(it) }
            .onErrorResumeNext { error ->
                // Check if this is a sequence mismatch error
                if (error is ApiError && error.wallyError == WallyError.INVALID_SEQUENCE) {
                    Timber.d("Detected sequence mismatch in dhLoginPinAndCerts, attempting recovery")

                    // Extract correct sequence from error response
                    val errorBody = error.wltInfo?.data?.toString()
                    val correctSequence = tryExtractSequenceFromError(errorBody)

                    if (correctSequence != null) {
                        // Retry request with correct sequence
                        Timber.d("Retrying dhLoginPinAndCerts with corrected sequence: $correctSequence")
                        // One recovery attempt only: the retried request's own errors pass
                        // straight to the error callback.
                        dhRepository.updateSessAuthKeysWithSequence(correctSequence)
                        dhRepository.dhLoginPinAndCerts(createLoginPinAndCertsRequest())
                    } else {
                        Timber.e("Failed to extract sequence from error, propagating error")
                        Observable.error(error)
                    }
                } else {
                    Observable.error(error)
                }
            }
            .observeOn(SchedulerProvider.computation())
            // log in with the returned certificates and the SSL key pair
            .zipWith(
                keysSslObs
            ) { response, keysSslForCrypto ->
                response.body()?.let { body ->
                    body to authManager.login(
                        accessKey = accessKey,
                        kMaster = kMaster,
                        kSafe = kSafe ?: error("Missing: kSafe"),
                        pkcs12CertApp = body.pkcs12CertApp,
                        pkcs12CertSsl = body.pkcs12CertSsl,
                        sequence = body.sequence,
                        keysSsl = keysSslForCrypto,
                    )
                } ?: error("Missing: wally responseTips")
            }
            .doOnNext { (responseTips, keys) ->
                activeRepository.unlockRemote(
                    serverNonce = responseTips.nonce ?: "",
                    kSess = keys.kSess,
                    kAuth = keys.kAuth,
                    unlockType = responseTips.pinType
                )
            }
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                // Success fires the pinSent consumer, stops loading and completes the subject
                // after one item.
                uiModel.pinSent.set(true)
                uiModel.pinLoading.set(false)

                loginPinAndCertsSubject.onNext(Unit)
                loginPinAndCertsSubject.onComplete()
            }, {
                Timber.e(it)
                handleWallyErrorInDh(it)
                if (it is ApiError && it.wallyError == WallyError.NONCE_INCORRECT) {
                    resetDhFlow()
                }

                uiModel.pinLoading.set(false)
                // Every error increments the counter, not only wrong-PIN responses; the first
                // failure gives 1, which is false, and the second gives 2, which makes the hint
                // prominent.
                uiModel.highVisibilityForgotPin.set(++wrongPinCount >= MAX_WRONG_PIN)
                // If the error carries a positive lock time, the anti-hammering countdown starts
                // and locks the keyboard until it ends.
                checkAntiHammering(it)
                cleanPinCode()

                loginPinAndCertsSubject.onError(it)
            })
        )

        return loginPinAndCertsSubject
    }

    /**
     * Tries to extract the correct sequence number from a sequence mismatch error response.
     * The error response is encrypted, so we need to decrypt it first using the master key.
     *
     * @param errorBody The error response body containing encrypted data
     * @return The correct sequence number, or null if extraction fails
     */
    private fun tryExtractSequenceFromError(errorBody: String?): Long? {
        // Without an error body there is nothing to decrypt, so the caller propagates the original
        // error.
        if (errorBody == null) return null

        return try {
            // Parse encrypted response from error body
            val encryptedResponse = fromJson(errorBody, DhEncryptedResponse::class.java)

            // Derive the session keys for sequence 2 from the master key
            val masterKey = dhRepository.getMasterKey()
            // The keys come from the master key at a fixed sequence, not the current one, so the
            // server's mismatch payload can be read before the sequence is corrected.
            val keys = RalvivelSecurity.generateKSessKAuth(masterKey, sequence = 2L)

            // Decrypt the error data using KSess
            val decryptedJson = encryptedResponse.data.base64ToByteArray()
                .decryptPKCS5(keys.kSess)
                .toString(Charsets.UTF_8)

            // Parse decrypted data to get sequence mismatch info
            val mismatchData = fromJson(decryptedJson, DhSequenceMismatchErrorData::class.java)

            Timber.d("Extracted sequence from error: ${mismatchData.sequence}")
            mismatchData.sequence
        } catch (e: Exception) {
            Timber.e(e, "Failed to extract sequence from error response")
            // Any exception, whether JSON, base64, decryption or a missing field, is logged and
            // reported as null instead of thrown.
            null
        }
    }
}
