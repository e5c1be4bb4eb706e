/*
 * Runs the selfie upload flow as one shared instance, reporting every result through the same
 * UiModel. getTypeSelfie fetches a file inquiry and builds the request text. uploadPicture reads
 * the local photo and uploads it to that inquiry's presigned URL. verifyUpload then reports the
 * upload and, after three seconds, refreshProfile reloads the profile and marks the selfie as
 * sent. uploadPicture and verifyUpload both read the inquiry stored by getTypeSelfie, so that call
 * must come first. All subscriptions, including the scene mapping inside UiModel, go into one
 * CompositeDisposable that destroyInstance disposes.
 */
package com.ralvivel.customer.selfie

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spanned

import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.retryWhenIoExceptionLimit
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.models.FileInquiriesRequestParam
import com.ralvivel.consumer.models.FileInquiriesResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class SelfieFlow private constructor(private val context: Context) {

    @Inject
    lateinit var activeRepository: ActiveRepository
    private val rxSubscription: CompositeDisposable = CompositeDisposable()

    /**
     * The photo lives in the app's internal files directory; uploadPicture reads this file and
     * profilePhotoUri exposes it through the FileProvider.
     */
    private var profilePhotoFile: File = File(context.filesDir, "profile_photo.jpg")
    lateinit var uiModel: UiModel

    init {
        (context.applicationContext as App).appComponent.inject(this)
        // Property initializers run in declaration order before this block, so rxSubscription and
        // profilePhotoFile already exist when UiModel's initializers use them.
        onCreate()
    }

    private fun onCreate() {
        uiModel = UiModel()
    }

    /**
     * doOnNext runs on the io scheduler, so the status, inquiry and description fields are set off
     * the main thread; only the loading reset happens on the ui scheduler.
     */
    fun getTypeSelfie(action: String) {
        uiModel.loading.set(true)
        rxSubscription += activeRepository
            .getFileInquiries(action)
            .subscribeOn(SchedulerProvider.io())
            .doOnNext {
                uiModel.status.set(STATUS_REQUEST_PHOTO)
                uiModel.fileInquires.set(it)
                uiModel.requestSelfieDescription.set(
                    context.getString(
                        R.string.selfie_request_description,
                        it.payload.allowed_ids.joinToString(separator = ", ") {
                            // Each allowed id maps to its localized name, and unknown values
                            // become an empty string; for example, PASSPORT and DRIVING_LICENSE
                            // join as the two names separated by ", ".
                            when (it) {
                                PASSPORT -> context.getString(R.string.signup_passport).toString()
                                IDENTITY_CARD -> context.getString(R.string.signup_identity_document).toString()
                                DRIVING_LICENSE -> context.getString(R.string.signup_driving_license).toString()
                                else -> ""
                            }
                        }
                    ).fromHtml()
                )
            }
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                uiModel.loading.set(false)
            }, {
                uiModel.loading.set(false)
                Timber.e(it)
                handleError(it)
            })
    }

    /**
     * Sends the stored inquiry id with its presigned URL. On completion it waits 3000 ms on the
     * main looper before refreshProfile, and loading stays true until that refresh ends.
     */
    private fun verifyUpload() {
        rxSubscription += activeRepository
            .sendFileInquiries(
                uiModel.fileInquires.get()!!.id,
                FileInquiriesRequestParam(uiModel.fileInquires.get()!!.presigned_url)
            )
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnComplete {
                // Give the backend time to process the upload before refreshing the profile
                Handler(Looper.getMainLooper()).postDelayed(
                    { refreshProfile() }, 3000
                )
            }
            .subscribe({
            }, {
                Timber.e(it)
                handleError(it)
                uiModel.isSelfieSent.set(false)
                uiModel.loading.set(false)
            })
    }

    /**
     * Success sets status to STATUS_UPLOADED_PHOTO, which the scene mapping turns into
     * SCENE_UPLOADED_PHOTO (2).
     */
    internal fun refreshProfile() {
        rxSubscription += activeRepository.getProfileMeOld(true)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                uiModel.isSelfieSent.set(true)
                uiModel.loading.set(false)
                uiModel.status.set(STATUS_UPLOADED_PHOTO)
            }, {
                Timber.e(it)
                handleError(it)
                uiModel.isSelfieSent.set(false)
                uiModel.loading.set(false)
            })
    }

    /**
     * Returns a PublishSubject, so only subscribers attached when it emits get the Unit or the
     * error. If no inquiry is stored, the run block is skipped, nothing is uploaded, the subject
     * never emits and loading stays true.
     */
    fun uploadPicture(): Observable<Unit> {
        uiModel.status.set(STATUS_PENDING_UPLOAD_PHOTO)
        uiModel.loading.set(true)
        return PublishSubject.create<Unit>().apply {
            uiModel.fileInquires.get()?.run {
                // readBytes runs on the io scheduler; a read error goes to the returned subject.
                rxSubscription += Observable
                    .fromCallable { profilePhotoFile.readBytes() }
                    .flatMap { bytes ->
                        activeRepository
                            .uploadWithoutReason(
                                this.presigned_url,
                                "image/jpeg",
                                bytes
                            )
                            .retryWhenIoExceptionLimit()
                    }
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe({
                        // verifyUpload starts before the caller is signalled, and loading is left
                        // true for the verify and refresh steps.
                        verifyUpload()
                        this@apply.onNext(Unit)
                        this@apply.onComplete()
                    }, {
                        Timber.e(it)
                        uiModel.loading.set(false)
                        // This is the subject's onError; handleError is not called here, so
                        // isError and errorDescription stay unchanged on an upload failure.
                        onError(it)
                    })
            }
        }
    }

    private fun handleError(it: Throwable) {
        uiModel.isError.set(true)
        uiModel.loading.set(false)
        uiModel.errorDescription.set(it.message)
    }

    /**
     * An inner class, so its fields can use the outer context, profilePhotoFile and
     * rxSubscription.
     */
    inner class UiModel {
        val isError = ObservableBoolean(false)
        val loading = ObservableBoolean(true)
        val isSelfieSent = ObservableBoolean(false)
        val errorDescription = ObservableString()
        val fileInquires = ObservableField<FileInquiriesResponse>()
        val requestSelfieDescription = ObservableField<Spanned>()
        val profilePhotoUri = ObservableField<Uri>(
            FileProvider.getUriForFile(context, "com.ralvivel.customer.fileprovider", profilePhotoFile)
        )
        val status = ObservableString(STATUS_LOADING)
        /**
         * The loading value is ignored and only triggers a recomputation from the current status.
         * Any status not listed falls back to SCENE_UPLOADED_PHOTO; for example,
         * STATUS_CONFIRM_PHOTO gives 1.
         */
        val scene = ObservableInt().apply {
            rxSubscription += Observable.combineLatest(
                loading.toRxObservable(),
                status.toRxObservable(),
                BiFunction<Boolean, String, Unit> { _, action ->
                    this.set(
                        when (action) {
                            STATUS_REQUEST_PHOTO -> SCENE_REQUEST_PHOTO
                            STATUS_CONFIRM_PHOTO -> SCENE_CONFIRM_PHOTO
                            STATUS_UPLOADED_PHOTO -> SCENE_UPLOADED_PHOTO
                            STATUS_PENDING_UPLOAD_PHOTO -> SCENE_PENDING_UPLOAD_PHOTO
                            STATUS_LOADING -> SCENE_LOADING
                            else -> SCENE_UPLOADED_PHOTO
                        }
                    )
                }
            ).subscribe()
        }

        /**
         * Builds a new content URI for the same file with the same authority and sets it again, so
         * bound views get a fresh value.
         */
        fun reinitializeUri() {
            profilePhotoUri.set(
                FileProvider.getUriForFile(context, "com.ralvivel.customer.fileprovider", profilePhotoFile)
            )
        }
    }

    companion object {
        private var instance: SelfieFlow? = null

        /**
         * The first call creates the instance from the application context; later calls return
         * that instance and ignore their argument.
         */
        fun getInstance(context: Context): SelfieFlow {
            if (instance == null) {
                instance = SelfieFlow(context.applicationContext)
            }
            return instance!!
        }

        /**
         * Disposing also stops the scene mapping, so the next getInstance builds a new instance
         * with a fresh UiModel.
         */
        fun destroyInstance() {
            instance?.rxSubscription?.dispose()
            instance = null
        }

        /**
         * Values held by UiModel.scene, which are derived from the STATUS_ strings below.
         */
        const val SCENE_REQUEST_PHOTO = 0
        const val SCENE_CONFIRM_PHOTO = 1
        const val SCENE_UPLOADED_PHOTO = 2
        const val SCENE_PENDING_UPLOAD_PHOTO = 3
        const val SCENE_LOADING = 4

        const val STATUS_CONFIRM_PHOTO = "STATUS_CONFIRM_PHOTO"
        const val STATUS_UPLOADED_PHOTO = "STATUS_UPLOADED_PHOTO"
        const val STATUS_PENDING_UPLOAD_PHOTO = "STATUS_PENDING_UPLOAD_PHOTO"
        const val STATUS_LOADING = "STATUS_LOADING"
        const val STATUS_REQUEST_PHOTO = "STATUS_REQUEST_PHOTO"

        /**
         * The allowed_ids values that getTypeSelfie turns into localized names.
         */
        const val PASSPORT = "PASSPORT"
        const val IDENTITY_CARD = "IDENTITY_CARD"
        const val DRIVING_LICENSE = "DRIVING_LICENSE"
    }
}
