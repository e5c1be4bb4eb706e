/*
 * Keeps one shared UI state for editing a profile, built on the first getInstance call and torn
 * down by destroyInstance. Construction injects the repository and then builds UiModel. UiModel's
 * init wires Rx subscriptions into the shared CompositeDisposable: each IBAN change strips a
 * leading prefix and recomputes validity. A valid code triggers verifyIban, and an invalid one
 * clears the bank name. verifyIban runs the repository lookup on the io scheduler, updates the
 * model on the ui scheduler and reports the outcome through a one-shot subject.
 */
package com.ralvivel.customer.profile.edit

import android.content.Context
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.isValidIban
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class EditProfileFlow private constructor(context: Context) {
    private val rxSubscription = CompositeDisposable()
    private val profileFlow = ProfileFlow.getInstance(context)

    @Inject
    lateinit var activeRepository: ActiveRepository

    private var countAntiHammeringDownTimer: CountDownTimer? = null

    /**
     * Injection must run before onCreate, because UiModel's subscriptions can call verifyIban,
     * which reads activeRepository.
     */
    init {
        (context.applicationContext as App).appComponent.inject(this)

        onCreate()
    }

    private fun onCreate() {
        uiModel = UiModel()
    }

    fun verifyIban(): Observable<Unit> {
        // Precondition: callers must only invoke this while the current code is valid, otherwise
        // it throws before any request starts.
        if (!uiModel.ibanValid.get()) throw IllegalStateException("Parameters: iban not valid!")

        val iban = uiModel.ibanCode.get() ?: ""
        val completable = PublishSubject.create<Unit>()

        uiModel.loading.set(true)

        rxSubscription += activeRepository.verifyIbanOld(iban)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({ response ->
                    if (uiModel.ibanCode.get() == iban) {
                        uiModel.ibanBankName.set(response.bank)
                    }

                    uiModel.loading.set(false)
                    completable.onNext(Unit)
                    completable.onComplete()
                },
                        { throwable ->
                            Timber.e(throwable)

                            uiModel.loading.set(false)
                            // A PublishSubject replays nothing, so only subscribers attached
                            // before the reply arrives see the Unit or the error.
                            completable.onError(throwable)
                        }
                )

        return completable
    }

    lateinit var uiModel: UiModel

    inner class UiModel {
        val codeLockTime = ObservableLong()
        val loading = ObservableBoolean()
        val phoneNumber = ObservableString()
        /**
         * Read once from ProfileFlow's message list at construction, so later changes to that list
         * do not update it.
         */
        val emailSent = ObservableBoolean(profileFlow.uiModel.profileMessageList.any { it.code == "verify_email" })
        val ibanCode: ObservableString
        val ibanValid: ObservableBoolean
        val ibanBankName = ObservableString()
        val documentType = ObservableString()
        val taxCode = ObservableString()

        init {
            val ibanCode = ObservableString()

            // Drop a leading "IBAN" prefix from the entered code
            rxSubscription += ibanCode.toRxObservable()
                    .subscribe {
                        // Setting the stripped value re-emits it, for example "IBANXX12" becomes
                        // "XX12", and that second pass leaves it unchanged.
                        if (it.startsWith("IBAN")) ibanCode.set(it.removePrefix("IBAN"))
                    }

            this.ibanCode = ibanCode

            val ibanValid = ObservableBoolean()

            rxSubscription += ibanCode.toRxObservable()
                    .subscribe {
                        ibanValid.set(it.isValidIban())
                    }

            // Look up the bank name when the IBAN becomes valid, clear it otherwise
            rxSubscription += Observable.combineLatest(
                    ibanCode.toRxObservable(),
                    ibanValid.toRxObservable().skip(1),
                    BiFunction { _: String, isIbanValid: Boolean ->
                        if (isIbanValid) {
                            // The returned observable is ignored here; only the loading flag and
                            // bank name updates matter.
                            verifyIban()
                        } else {
                            ibanBankName.set(null)
                        }
                    })
                    .subscribe()

            this.ibanValid = ibanValid
        }
    }

    companion object {
        private var INSTANCE: EditProfileFlow? = null

        fun getInstance(context: Context): EditProfileFlow {
            // Holds only the application context, so the singleton keeps no activity alive.
            if (INSTANCE == null) INSTANCE = EditProfileFlow(context.applicationContext)

            return INSTANCE!!
        }

        fun destroyInstance() {
            INSTANCE?.countAntiHammeringDownTimer?.cancel()
            INSTANCE?.uiModel?.codeLockTime?.set(0)
            // Disposing also ends every UiModel subscription, and clearing INSTANCE makes the next
            // getInstance build fresh state.
            INSTANCE?.rxSubscription?.dispose()
            INSTANCE = null
        }
    }
}
