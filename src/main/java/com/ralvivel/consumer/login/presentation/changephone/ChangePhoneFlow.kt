/*
 * Holds the state for a change-phone-number screen sequence as one shared instance, created by
 * getInstance and torn down by destroyInstance. Construction first injects the repository and then
 * builds UiModel, whose property initializers wire Rx subscriptions between data-binding
 * observables. When a region index is selected, it sets the region name. The region name and the
 * typed number decide validity and the formatted display text. Validity and loading flags decide
 * whether the action button shows. goTo and goBackTo move between the numbered scenes and adjust
 * that button directly.
 */
package com.ralvivel.consumer.login.presentation.changephone

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ralvivel.commons.toRxObservable
import com.ralvivel.commons.useNonBreakingSpace
import com.ralvivel.consumer.extensions.availableRegions
import com.ralvivel.consumer.extensions.formatPhoneNumber
import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.consumer.extensions.normalizePhoneNumberE164
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.login.presentation.di.DaggerStartUpComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.auth.DhRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function4
import java.io.File
import javax.inject.Inject

class ChangePhoneFlow private constructor(private val context: Context) {

    @Inject
    lateinit var dhRepository: DhRepository

    /**
     * Collects every subscription UiModel creates. It is declared above the init block, so it
     * already exists when UiModel's initializers add to it. It is disposed only by
     * destroyInstance.
     */
    private val rxSubscription: CompositeDisposable = CompositeDisposable()

    init {
        // The cast requires the application context to be an App, and throws ClassCastException
        // otherwise.
        DaggerStartUpComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
        // This must run after inject, because UiModel's initializers read dhRepository.localData
        // while being constructed.
        onCreate()
    }

    lateinit var uiModel: UiModel

    private fun onCreate() {
        uiModel = UiModel()
    }

    /**
     * Change the current scene to the specified one.
     */
    fun goTo(section: Int) {
        // 2 and 3 are NEW_PHONE_SCENE and CONFIRMATION_SCENE. This hidden state lasts only until
        // one of the four sources combined in phoneFabVisible next emits.
        if (section == 2 || section == 3)
            uiModel.phoneFabVisible.set(false)
        uiModel.scene.set(section)
    }

    /**
     * Change the current scene to the specified one.
     */
    fun goBackTo(section: Int) {
        // Shows the button whatever the current validity is, until phoneFabVisible's combiner next
        // recomputes it.
        uiModel.phoneFabVisible.set(true)
        uiModel.scene.set(section)
    }

    companion object {
        private var instance: ChangePhoneFlow? = null

        fun getInstance(context: Context): ChangePhoneFlow {
            // Only the application context is stored, so the shared instance does not keep the
            // caller's context.
            if (instance == null) instance = ChangePhoneFlow(context.applicationContext)
            return instance!!
        }

        /**
         * Call when this Flow is not needed anymore.
         */
        fun destroyInstance() {
            // Disposing ends all region, validity and button subscriptions. The next getInstance
            // call builds a new flow, injection and UiModel.
            instance?.let {
                it.rxSubscription.dispose()
            }
            instance = null
        }

        // Scenes
        const val OLD_PHONE_SCENE = 1
        const val NEW_PHONE_SCENE = 2
        const val CONFIRMATION_SCENE = 3
        const val FINISH_SCENE = 4
    }

    inner class UiModel {
        val scene = ObservableInt(OLD_PHONE_SCENE)

        /**
         * indexOf yields -1 when the stored region name is not in availableRegions. "IT" is used
         * when no region is stored.
         */
        private val oldPhoneRegionSelected = ObservableInt().apply {
            set(availableRegions.indexOf(dhRepository.localData.phoneRegionName ?: "IT"))
        }
        /**
         * An index of -1 makes availableRegions[index] throw inside map. Both error paths set
         * "IT", and the Rx stream ends after that error.
         */
        val oldPhoneRegionName = ObservableString().apply {
            rxSubscription.add(
                oldPhoneRegionSelected.toRxObservable()
                    .map { index -> set(availableRegions[index]) }
                    .doOnError { set("IT") }
                    .subscribe({}, { set("IT") })
            )
            // On later region changes, the current number is stripped to letters and digits (for
            // example "333 12-34" becomes "3331234") and reformatted for the new region. That set
            // also triggers oldPhoneNumber's subscription, which calls resetFlow.
            rxSubscription.add(
                toRxObservable().skip(1).subscribe(
                    { value -> oldPhoneNumber.set(oldPhoneNumber.get()?.filter { it.isLetterOrDigit() }?.formatPhoneNumber(value)) },
                    { })
            )
        }
        /**
         * Read once during construction and not updated by later region changes.
         */
        val oldPhoneRegion = oldPhoneRegionName.get() ?: "IT"

        val oldPhoneNumber = ObservableString().apply {
            // Every emission after the first clears oldPhoneFlow through resetFlow.
            rxSubscription.add(toRxObservable().skip(1).subscribe { resetFlow() })
        }
        val oldPhoneNumberFormatted = ObservableString()

        private val oldPhoneValid = ObservableBoolean().apply {
            // combineLatest first fires once both region and number have emitted, then on each
            // change. A valid number is shown E.164-normalized, reformatted for the region, with
            // non-breaking spaces. Otherwise the text is empty.
            rxSubscription.add(
                Observable.combineLatest(
                    oldPhoneRegionName.toRxObservable(),
                    oldPhoneNumber.toRxObservable(),
                    BiFunction<String, String, Unit> { region, phone ->
                        val isValid = phone.isValidPhoneNumber(region)
                        set(isValid)
                        oldPhoneNumberFormatted.set(
                            if (isValid) phone.normalizePhoneNumberE164(region)
                                .formatPhoneNumber(region)
                                .useNonBreakingSpace()
                            else ""
                        )
                    }
                ).subscribe()
            )
        }
        private val oldPhoneFlow = ObservableString()

        val oldPhoneLoading = ObservableBoolean()

        private val newPhoneRegionSelected = ObservableInt().apply {
            set(availableRegions.indexOf(dhRepository.localData.phoneRegionName ?: "IT"))
        }
        val newPhoneRegionName = ObservableString().apply {
            // Here errors are swallowed with no fallback, so an index of -1 leaves the name unset.
            rxSubscription.add(
                newPhoneRegionSelected.toRxObservable()
                    .map { index -> set(availableRegions[index]) }
                    .subscribe({}, {})
            )
            // Mirrors the old-number handler: strip to letters and digits, reformat for the new
            // region, and through newPhoneNumber's own subscription call resetFlow.
            rxSubscription.add(
                toRxObservable().skip(1).subscribe(
                    { value -> newPhoneNumber.set(newPhoneNumber.get()?.filter { it.isLetterOrDigit() }?.formatPhoneNumber(value)) },
                    { })
            )
        }
        val newPhoneRegion = requireNotNull(oldPhoneRegionName.get())
        val newPhoneNumber = ObservableString().apply {
            rxSubscription.add(toRxObservable().skip(1).subscribe { resetFlow() })
        }
        val newPhoneNumberFormatted = ObservableString()

        private val newPhoneValid = ObservableBoolean().apply {
            rxSubscription.add(
                Observable.combineLatest(
                    newPhoneRegionName.toRxObservable(),
                    newPhoneNumber.toRxObservable(),
                    BiFunction<String, String, Unit> { region, phone ->
                        val isValid = phone.isValidPhoneNumber(region)
                        set(isValid)
                        newPhoneNumberFormatted.set(
                            if (isValid) phone.normalizePhoneNumberE164(region)
                                .formatPhoneNumber(region)
                                .useNonBreakingSpace()
                            else ""
                        )
                    }
                ).subscribe()
            )
        }

        val newPhoneLoading = ObservableBoolean()

        val phoneFabVisible = ObservableBoolean().apply {
            // scene is read inside the combiner and is not a source, so changing the scene alone
            // does not recompute visibility. In OLD_PHONE_SCENE the old number is used, and in any
            // other scene the new one. For example, a valid new number with newPhoneLoading true
            // gives false.
            rxSubscription.add(
                Observable.combineLatest(
                    oldPhoneValid.toRxObservable(),
                    newPhoneValid.toRxObservable(),
                    oldPhoneLoading.toRxObservable(),
                    newPhoneLoading.toRxObservable(),
                    Function4<Boolean, Boolean, Boolean, Boolean, Unit> { oldPhoneValid, newPhoneValid, oldPhoneLoading, newPhoneLoading ->
                        set(
                            if (scene.get() == OLD_PHONE_SCENE) !oldPhoneLoading && oldPhoneValid
                            else !newPhoneLoading && newPhoneValid
                        )
                    }
                ).subscribe()
            )
        }

        /**
         * getUriForFile throws IllegalArgumentException if this authority is not declared or the
         * file lies outside the provider's configured paths.
         */
        val profilePhotoUri: ObservableField<Uri> = ObservableField(
            FileProvider.getUriForFile(
                context,
                "com.ralvivel.customer.fileprovider",
                File(context.filesDir, "identification_document.jpg")
            )
        )

        /**
         * Called after every edit to either number field, and after region changes that reformat a
         * number.
         */
        internal fun resetFlow() {
            oldPhoneFlow.set(null)
        }
    }
}
