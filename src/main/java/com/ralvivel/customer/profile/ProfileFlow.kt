/*
 * Keeps one shared profile state for the app and keeps a data-binding UI model in step with the
 * server's profile response and with local preferences. Creating the instance injects its
 * dependencies and builds the UiModel. If a remote person image URL is stored, it also downloads
 * that image into a local JPEG that is exposed through a FileProvider URI. updateProfile copies a
 * profile response into the model, rebuilds the list of required-action messages, and may start a
 * database wipe or an automatic verification email. The email methods call repositories on the io
 * scheduler and report on the ui scheduler through a PublishSubject, and every subscription goes
 * into one CompositeDisposable that the companion's destroyInstance disposes.
 */
package com.ralvivel.customer.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.db.RalvivelDatabase
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.extensions.phoneUtil
import com.ralvivel.consumer.extensions.toPhoneNumber
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.models.ProcessActionRequest
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.images.getSmallestImage
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.auth.OldAuthRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.ByteArrayOutputStream
import java.io.File

import javax.inject.Inject

import timber.log.Timber

/**
 * The constructor is private, so instances come only from getInstance, which always passes the
 * application context.
 */
class ProfileFlow private constructor(private val context: Context) {

    @Inject lateinit var analytics: AnalyticsTracker

    @Inject lateinit var activeRepository: ActiveRepository
    @Inject lateinit var authRepository: OldAuthRepository

    @Inject lateinit var preferences: PreferencesDataSource

    /**
     * Assigned in onCreate and replaced by destroyInstance, so a holder of an old reference keeps
     * a model that this instance no longer updates.
     */
    lateinit var uiModel: UiModel

    /**
     * Shared by the subscriptions of this class and of every UiModel built from it; only the
     * companion's destroyInstance disposes it.
     */
    private val rxSubscription = CompositeDisposable()

    /**
     * Fixed name in internal storage; every completed download overwrites the same file.
     */
    val profilePhotoFile = File(context.filesDir, "profile_photo.jpg")

    /**
     * getUriForFile throws IllegalArgumentException unless a FileProvider with this authority is
     * configured to cover filesDir.
     */
    var profilePhotoUri: Uri = FileProvider.getUriForFile(context, "com.ralvivel.customer.fileprovider", profilePhotoFile)

    init {
        (context.applicationContext as App).appComponent.inject(this)

        // Injection must come first, because onCreate and the UiModel initializers read
        // preferences.
        onCreate()
    }

    private fun onCreate() {
        uiModel = UiModel()

        val profilePersonImageUrl = preferences.profilePersonImageUrl

        if (profilePersonImageUrl != null) {
            // Uses the application context so the load does not follow an activity lifecycle. With
            // DiskCacheStrategy.NONE, the JPEG written below is the only stored copy of the image.
            Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(profilePersonImageUrl)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Bitmap>(640, 640) {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val stream = ByteArrayOutputStream()
                            // The bitmap is already center-cropped to a 640 by 640 target and is
                            // stored at JPEG quality 80.
                            resource.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                            profilePhotoFile.writeBytes(stream.toByteArray())
                            stream.flush()
                            stream.close()
                            // Sostituisco l'uri per richiamare il listener
                            uiModel.personPictureUrl.set("")
                            // The final value is the same URI string the model starts with, which
                            // is why the empty value is set first.
                            uiModel.personPictureUrl.set(profilePhotoUri.toString())
                            // Clearing the URL means the download runs only once; later instances
                            // show the local file through the initial personPictureUrl.
                            preferences.profilePersonImageUrl = null
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
        }
    }

    /**
     * Must run on a thread where context, preferences and the bound observables may be touched,
     * since everything except the database wipe happens synchronously here.
     */
    fun updateProfile(profile: ProfileMeResponse) {

        // Sets the user id on the analytics tracker's pa object to the profile id.
        analytics.pa.setUserId(profile.id)

        // Only the REGISTRATION and DILIGENCE statuses count as onboarding; outside them,
        // addressConfirmed and emailCheckSent below are both false.
        val onboarding = profile.status == "REGISTRATION" || profile.status == "DILIGENCE"
        val newState = profile.account?.state
        val requiredActions = profile.requiredActions

        // verify all required action are known
        val requiredActionOnlyKnown = requiredActions
                .filter {
                    // A whitelist: any action not listed counts as unknown. For example,
                    // ["verify_email", "foo"] keeps 1 of 2 actions, so the unknown-action message
                    // is added first.
                    when (it) {
                        "multi_iban",
                        "addresses_requested",
                        "full_names",
                        "full_db_reset",
                        "birth_details",
                        "tax_codes_requested",
                        "identity_document_requested",
                        "verify_email",
                        "verify_phone_number",
                        "iban",
                        "verify_iban",
                        "skippable_iban",
                        "sign_mandate",
                        "support",
                        "selfie" -> true
                        "selfie_with_id" -> true
                        "live_selfie_bribetra" -> true
                        "live_selfie" -> true
                        else -> false
                    }
                }
        val someRequiredActionIsUnknown = requiredActionOnlyKnown.size != requiredActions.size

        // Create user required action messages
        val oldProfileMessages = uiModel.profileMessageList.associateBy({it.code}, {it.message.get()})
        val newProfileMessages = arrayListOf<ProfileMessage>()
        if (someRequiredActionIsUnknown) {
            newProfileMessages.add(ProfileMessage("UNKNOWN_REQUIRED_ACTION").apply {
                message.set(context.getString(R.string.profile_unknown_req_action))
            })
        }

        Timber.d("newState $newState")

        // multi_iban is known, so it does not trigger the unknown message, but it never gets a
        // message of its own.
        requiredActionOnlyKnown.forEach { action ->
            if (action != "multi_iban") {
                newProfileMessages.add(ProfileMessage(action).apply {
                    message.set(oldProfileMessages[action])
                })
            }
        }

        // If current state is not default add a message
        if (newState != null && newState != "BUDGET_MODIFIED" && newState != "BUDGET_IDLE" && newState != "BUDGET_LOADING" && newState != "BUDGET_RESTART") {
            // An ACTIVATION state message appears only when no known required action is pending.
            // ACTIVATION with ["iban"] adds nothing; ACTIVATION with [] adds it.
            if (newState != "ACTIVATION" || requiredActionOnlyKnown.isEmpty()) {
                newProfileMessages.add(ProfileMessage(newState).apply {
                    message.set(oldProfileMessages[newState])
                })
            }
        }

        // A plain list, not an observable one, so views must read it again after each update.
        uiModel.profileMessageList = newProfileMessages

        if (requiredActions.contains("full_db_reset")) {
            // The wipe runs on a new thread, so this method returns before the tables are cleared.
            Thread {
                RalvivelDatabase.getInstance(context).clearAllTables()
            }.start()

            // The DONE report starts at once inside setProcessActionDone, whether or not anyone
            // observes the returned Observable.
            setProcessActionDone()
        }

        uiModel.profileId.set(profile.id)
        uiModel.amountUsersToVerified.set(profile.registration?.position ?: 0L)
        profile.phoneNumber?.let { uiModel.phoneNumber.set(it) }
        profile.profilePictures?.data?.let { profilePictures ->
            if (profilePictures.isNotEmpty()) {
                // Sorted by ascending height before picking the smallest image; only the
                // preference is updated, not the model.
                val sortedProfilePictures = profilePictures.sortedBy { it.height }
                preferences.personalProfileImageUrl = sortedProfilePictures.getSmallestImage()?.url
            }
        }

        profile.email?.let { uiModel.email.set(it) }
        profile.status?.let { uiModel.status.set(it) }
        profile.address?.addressLine1?.let { uiModel.addressAddressLn1.set(it) }
        profile.address?.streetNumber?.let { uiModel.addressNumber.set(it) }
        profile.address?.city?.let { uiModel.addressCity.set(it) }
        profile.address?.zip?.let { uiModel.addressZip.set(it) }
        profile.address?.country?.let { uiModel.addressCountry.set(it) }

        // Unlike the neighbouring fields, this is set even when null, clearing any old value. The
        // ibanCode subscription then strips a leading "IBAN".
        uiModel.ibanCode.set(profile.iban?.iban)
        profile.iban?.bank?.let { uiModel.ibanBankName.set(it) }

        profile.qrCodeIdentifier?.let { uiModel.profileSimpleQrCode.set(it) }
        // Becomes null when the profile has no QR identifier.
        preferences.personalQRCode = profile.qrCodeIdentifier?.let { LinkHandlerBaseActivity.shareUriDownLoadQrCode(it).toString() }

        val pendingPaymentRequestsIn = profile.pendingContents?.pendingPaymentRequestsIn ?: 0
        val pendingPaymentRequestsOut = profile.pendingContents?.pendingPaymentRequestsOut ?: 0

        // For example, 2 incoming and 3 outgoing give incomingRequests 2 and totalRequest 5;
        // missing counts count as 0.
        val pendingRequests = pendingPaymentRequestsIn + pendingPaymentRequestsOut
        uiModel.incomingRequests.set(pendingPaymentRequestsIn)
        uiModel.totalRequest.set(pendingRequests)
        uiModel.accountCurrency.set(profile.account?.currency ?: "EUR")

        val emailCheckSent = onboarding && !requiredActions.contains("verify_email")
        val addressConfirmed = onboarding && !requiredActions.contains("addresses_requested")

        uiModel.addressConfirmed.set(addressConfirmed)
        uiModel.emailCheckSent.set(emailCheckSent)
        // The flag is stored before the call, so this automatic resend happens at most once, even
        // if the request fails. Without a known email the resend waits for a later update.
        if (!emailCheckSent && !preferences.profileEmailVerifySent && uiModel.email.get() != null) {
            preferences.profileEmailVerifySent = true
            resendEmail()
        }
    }

    /**
     * Emits Unit and then completes, or errors. Because it is a PublishSubject, an observer that
     * subscribes after the response has arrived sees only the terminal event.
     */
    private fun setProcessActionDone(): Observable<Unit> {
        val subject = PublishSubject.create<Unit>()

        val subscribe = activeRepository.setProcessAction(ProcessActionRequest("full_db_reset", "DONE"))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    subject.onNext(Unit)
                    subject.onComplete()
                }, {
                    Timber.e(it)

                    subject.onError(it)
                })

        rxSubscription += subscribe

        return subject
    }

    fun resendEmail(): Observable<Unit> {
        // Throws synchronously, before any loading state is set, when the model has no email.
        val email = uiModel.email.get() ?: throw IllegalStateException("Parameters: email not valid!")

        val subject = PublishSubject.create<Unit>()
        uiModel.emailCheckLoading.set(true)

        val subscribe = activeRepository.resendProfileEmail(email)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    uiModel.emailCheckLoading.set(false)
                    subject.onNext(Unit)
                    subject.onComplete()
                }, {
                    Timber.e(it)

                    // An already-verified email is treated as done, in both the preference and the
                    // model, but the subject still receives the error.
                    if (it is ApiError && it.wallyError == WallyError.EMAIL_ALREADY_VERIFIED) {
                        preferences.emailCheckSent = true
                        uiModel.emailCheckSent.set(true)
                    }
                    uiModel.emailCheckLoading.set(false)
                    subject.onError(it)
                })

        rxSubscription += subscribe

        return subject
    }

    /**
     * Chains an optional typo check, the email change and a new verification email; any failure
     * stops the chain and reaches the subject as an error. With ignoreTypo the chain starts with a
     * single Unit instead of the check.
     */
    fun changeEmail(email: String, ignoreTypo: Boolean): Observable<Unit> {
        val subject = PublishSubject.create<Unit>()
        uiModel.emailCheckLoading.set(true)

        val typoObservable = if (ignoreTypo) {
            Observable.just(Unit)
        } else authRepository.checkEmailTypoOld(email)

        val subscribe = typoObservable
                .flatMap { activeRepository.changeEmailOld(email) }
                .doOnNext {
                    // Runs upstream of observeOn, so it runs on the thread where changeEmailOld
                    // emits, not on the ui scheduler. The model takes the new address only after
                    // the change succeeds, and it is marked as not yet verified.
                    uiModel.emailCheckSent.set(false)
                    uiModel.email.set(email)
                }
                .flatMap { activeRepository.resendProfileEmail(email) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    uiModel.emailCheckLoading.set(false)
                    subject.onNext(Unit)
                    subject.onComplete()
                }, {
                    Timber.e(it)
                    uiModel.emailCheckLoading.set(false)
                    subject.onError(it)
                })

        rxSubscription += subscribe

        return subject
    }

    /**
     * Field initializers subscribe into rxSubscription in declaration order. phoneNumber and
     * addressRegion must exist before addressCountrySelected, and email before emailTempNew.
     */
    inner class UiModel {
        val phoneNumber = ObservableString(preferences.profilePhoneNumber ?: "").also {
            // skip(1) drops the first emission; later values are written back to preferences.
            rxSubscription += it.toRxObservable().skip(1).subscribe { preferences.profilePhoneNumber = it }
        }

        val lockTime = ObservableLong()

        /**
         * Setting the stripped value re-emits a string without the prefix, so the loop stops after
         * one pass: "IBANXX12" becomes "XX12".
         */
        val ibanCode = ObservableString().also {
            rxSubscription += it.toRxObservable().subscribe { ibanStr ->
                if (ibanStr.startsWith("IBAN")) it.set(ibanStr.removePrefix("IBAN"))
            }
        }

        val ibanBankName = ObservableString()

        //this data use for simple qrCode
        val profileSimpleQrCode = ObservableString()
        val profileId = ObservableString()

        val amountUsersToVerified = ObservableLong()

        /**
         * Private and set only here, so personPictureUrl receives this URI's string at creation.
         */
        private val selfieUri = ObservableField<Uri>(profilePhotoUri)
        val personPictureUrl = ObservableString(profilePhotoUri.toString()).also { personPictureUrlString ->
            rxSubscription += selfieUri.toRxObservable().subscribe { personPictureUrlString.set(it.toString()) }
        }

        var incomingRequests = ObservableInt()
        var totalRequest = ObservableInt()

        var profileMessageList = arrayListOf<ProfileMessage>()

        /**
         * Read only by the combineLatest below, so it keeps the saved country for the life of the
         * model.
         */
        private val addressRegion = ObservableString(preferences.profileAddressCountry ?: "")

        val addressAddressLn1 = ObservableString()

        val addressCity = ObservableString()

        /**
         * Holds an index into availableRegions, or -1. If a phone number is known but no region,
         * it uses the saved country, then the number's region parsed with "IT" as the default,
         * then "IT". A region that is not in availableRegions also gives -1 through indexOf.
         */
        private val addressCountrySelected = ObservableInt().apply {
            rxSubscription += Observable.combineLatest(phoneNumber.toRxObservable(), addressRegion.toRxObservable(), BiFunction<String, String, Unit> { phone, region ->
                if (phone.isNotEmpty() && region.isEmpty()) {

                    val regionCode = preferences.profileAddressCountry ?: try {
                        phoneUtil.getRegionCodeForNumber(phone.toPhoneNumber("IT"))
                    } catch (e: Exception) {
                        // A number that cannot be parsed falls back to "IT" below.
                        null
                    }

                    set(availableRegions.indexOf(regionCode ?: "IT"))
                } else {
                    set(if (region.isNotNullOrBlank()) availableRegions.indexOf(region) else -1)
                }
            }).subscribe()
        }

        val addressCountry = ObservableString().apply {
            // Mirrors the selected index as a region code; negative indices leave the current
            // value unchanged. updateProfile may also set it directly.
            rxSubscription += addressCountrySelected.toRxObservable().map { if (it >= 0) set(availableRegions[it]) }.subscribe()
        }

        val addressNumber = ObservableString()

        val addressZip = ObservableString()

        val addressConfirmed = ObservableBoolean()

        fun formatAddressCity(withZipCode: Boolean = false): String? {
            val address = formatAddress()
            val city = formatCity(withZipCode)
            return when {
                address != null && city != null -> "$address $city"
                address == null -> city
                else -> address
            }
        }

        private fun formatAddress(): String? {
            return addressAddressLn1.get()?.let {
                addressNumber.get()?.let { number ->
                    if (number.isNotBlank())
                        "$it, ${addressNumber.get()}"
                    else it
                } ?: it
            }
        }

        private fun formatCity(withZipCode: Boolean = false): String? {
            return addressCity.get()?.let {
                if (withZipCode) {
                    addressZip.get()?.let { zipCode ->
                        if (zipCode.isNotBlank())
                            "${addressZip.get()} $it"
                        else it
                    } ?: it
                } else it
            }
        }

        /**
         * Read from preferences once per model; the shown code does not write it back.
         */
        val email = ObservableString(preferences.profileEmailAddress)

        /**
         * Follows every change of email, so a pending edit is overwritten whenever email changes.
         */
        val emailTempNew = ObservableString().also { tempEmail ->
            rxSubscription += email.toRxObservable().subscribe { tempEmail.set(it) }
        }
        val emailCheckCode = ObservableString()
        val emailCheckLoading = ObservableBoolean()

        /**
         * Later changes are persisted; the inner set repeats the value it was just given.
         */
        val emailCheckSent = ObservableBoolean(preferences.emailCheckSent).also { checkSent ->
            rxSubscription += checkSent.toRxObservable().skip(1).subscribe {
                preferences.emailCheckSent = it
                checkSent.set(it)
            }
        }

        val status = ObservableString(preferences.profileStatus)

        val accountCurrency = ObservableString()
    }

    private fun destroyInstance() {
        // The fresh model is rebuilt from preferences, and its subscriptions join rxSubscription,
        // which the companion disposes right afterwards.
        uiModel = UiModel()
    }

    inner class ProfileMessage(val code: String) {
        val message = ObservableField<CharSequence>()

        /**
         * Derived from the code's hash, so it stays the same across rebuilds for the same code;
         * different codes can still share a hash.
         */
        val id: Long
            get() = code.hashCode().toLong()
    }

    companion object {
        /**
         * Lives until destroyInstance; the next getInstance then injects again and rebuilds
         * everything, including a pending image download.
         */
        private var singleton: ProfileFlow? = null

        fun getInstance(context: Context) = singleton ?: ProfileFlow(context.applicationContext).also { singleton = it }

        fun destroyInstance() {
            singleton?.destroyInstance()
            singleton?.rxSubscription?.dispose()
            singleton = null
        }
    }
}
