/*
 * Drives a multi-step postal slip payment: one shared PostalSlipFlow holds a UiModel of
 * data-binding observables that screens read and write. Rx subscriptions inside UiModel turn field
 * changes into button visibility, fee previews and the current scene. Choosing a slip type and
 * looking up the beneficiary account build an ordered list of step keys; stepNr indexes into that
 * list, and the scene observable maps the current key to a SCENE_ constant. The network methods
 * wrap ActiveRepository calls with retries and run them on the IO scheduler. Each reports back on
 * the UI thread through a PublishSubject that the caller subscribes to. All subscriptions share
 * one CompositeDisposable that destroyInstance disposes, so a later getInstance builds a fresh
 * flow with empty state.
 */
package com.ralvivel.consumer.postalslip

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.onErrorFlatSkip
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.retryWhenIoExceptionLimit
import com.ralvivel.commons.retryWhenLocked
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.isNotNullOrBlank
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.consumer.models.FeePreviewsResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipClientResponse
import com.ralvivel.consumer.models.dto.postalslip.PostalSlipType
import com.ralvivel.consumer.models.postalslip.SlipItem
import com.ralvivel.consumer.postalslip.di.DaggerPostalSlipComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.newpayment.SCACounter
import com.ralvivel.customer.newpayment.notification.notificationPaymentSent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.max
import timber.log.Timber

/**
 * Private so that instances are created only through getInstance.
 */
class PostalSlipFlow private constructor(
    private val context: Context
) {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var scaCounter: SCACounter

    //region SCENES
    companion object {
        /**
         * Scene numbers emitted by the scene observable; SCENE_TYPE (0) is also its fallback when
         * no type is chosen or stepNr is past the end of steps.
         */
        const val SCENE_TYPE = 0
        const val SCENE_CC = 1
        const val SCENE_CODE = 2
        const val SCENE_REASON = 3
        const val SCENE_CLIENT = 4
        const val SCENE_ADDITIONAL = 5
        const val SCENE_AMOUNT = 6
        const val SCENE_FINISH = 7
    //endregion

        private var instance: PostalSlipFlow? = null

        /**
         * Lazily creates the single flow and returns the same one on later calls; only the
         * application context is stored, so passing an Activity does not keep that Activity
         * referenced by the singleton.
         */
        fun getInstance(context: Context): PostalSlipFlow {
            if (instance == null) instance =
                PostalSlipFlow(context.applicationContext)

            return instance!!
        }

        /**
         * Disposes every subscription, including UiModel's own field listeners and any request
         * still running, then drops the instance so the next getInstance starts from empty fields.
         */
        fun destroyInstance() {
            instance?.rxSubscription?.dispose()
            instance = null
        }
    }

    init {
        // Kotlin runs initializers and init blocks in declaration order, so injection finishes
        // before rxSubscription and uiModel are built and before any UiModel subscription can
        // reach the injected fields.
        DaggerPostalSlipComponent
            .factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Thrown from postalSlipBeneficiary when the selected type lists a mandatory field other than
     * client, invoice number or customer number.
     */
    class UnsupportedSlipType : RuntimeException()
    /**
     * Thrown when the beneficiary does not accept the selected type; the message lists the
     * accepted type codes.
     */
    class IllegalSlipTypeSelected(message: String) : RuntimeException(message)

    /**
     * Must stay declared before uiModel: UiModel's field initializers add their subscriptions to
     * it while uiModel is being built, so moving it below would leave it null at that point.
     */
    private val rxSubscription = CompositeDisposable()

    val uiModel = UiModel()

    /**
     * Bound state of the flow. Screens fill the text and number fields, and the fields built with
     * apply subscribe to other fields at construction and keep themselves in sync until
     * rxSubscription is disposed.
     */
    inner class UiModel {
        val loadingCC = ObservableBoolean()
        val loadingClient = ObservableBoolean()

        val clients = ObservableField<List<PostalSlipClientResponse>>()

        /**
         * Index into steps of the step being shown; updateSteps sets it and the scene observable
         * reads it.
         */
        var stepNr = ObservableInt(0)
        /**
         * Ordered step keys from Keys; once a non-null type is applied through updateSteps the
         * list always ends in STEP_AMOUNT.
         */
        val steps = ObservableField(emptyList<String>())

        val type = ObservableField(PostalSlipType()).apply {
            // Setting a type with a non-empty code rebuilds steps from that type alone and moves
            // to step 0; the extra mandatory steps are added only later, by postalSlipBeneficiary.
            rxSubscription += toRxObservable().subscribe(
                {
                    Timber.d("updateSteps type")
                    if (it.type.isNullOrEmpty().not())
                        updateSteps(it)
                },{
                    Timber.e(it)
                }
            )
        }
        val cc = ObservableString()

        val reason = ObservableString()
        /**
         * Set from whether the beneficiary's matching type has a reason hint; reasonFabVisible and
         * the -1 branch of updateSteps read it.
         */
        val reasonRequired = ObservableBoolean()
        /**
         * Replaced by the type's own hint in postalSlipBeneficiary, or reset to this default when
         * the type has none.
         */
        val reasonHint = ObservableString(context.getString(R.string.postal_slip_reason_message))

        /**
         * Set by postalSlipBeneficiary from the type's mandatory fields; these flags decide
         * auxFabVisible and whether sendPayment sends the numbers.
         */
        val visibleInvoiceNumber = ObservableBoolean()
        val invoiceNumber = ObservableString()

        val visibleCustomerNumber = ObservableBoolean()
        val customerNumber = ObservableString()

        val beneficiaryName = ObservableString()

        /**
         * Slip code typed by the user; sendPayment sends it only when steps contains STEP_CODE.
         */
        val psId = ObservableString()

        //region Client
        val client = ObservableField<PostalSlipClientResponse>()

        //endregion

        //region Amount
        val amountLoading = ObservableBoolean()
        /**
         * Amount in minor units; each change restarts the fee preview below.
         */
        val amountCent = ObservableLong()
        val amountDecimalPosition = ObservableInt()
        /**
         * sendPayment and feePreview also fall back to EUR if this is null.
         */
        val currency = ObservableString("EUR")

        val feePreviewLoading = ObservableBoolean()
        val feePreviewCent = ObservableLong().apply {
            // switchMap drops the preview still in flight when amountCent changes, so the fee
            // shown follows the latest amount. feePreview writes its result into this field
            // itself, so the subscription needs no consumer.
            rxSubscription += amountCent.toRxObservable().switchMap {
                (if (it > 0)
                    feePreview(it)
                else {
                    set(0)
                    // For 0 or a negative amount no request is made: the fee is reset to 0 and
                    // loading is cleared here.
                    feePreviewLoading.set(false)
                    Observable.empty()
                }).onErrorFlatSkip()
            }.subscribe()
        }
        //endregion

        //region VISIBILITY FAB

        val ccFabVisible = ObservableBoolean().apply {
            // Enabled only when the account text is non-blank.
            rxSubscription += cc.toRxObservable().subscribe {
                set(it.isNotNullOrBlank() && it.length > 0)
            }
        }

        val reasonFabVisible = ObservableBoolean().apply {
            // reasonRequired is read at the moment reason changes; when no reason is required the
            // button shows for any text, including an empty one.
            rxSubscription += reason.toRxObservable().subscribe {
                set(reasonRequired.get().not() || it.isNotBlank())
            }
        }

        val codeFabVisible = ObservableBoolean().apply {
            rxSubscription += psId.toRxObservable().subscribe {
                set(it.isNotBlank())
            }
        }

        val auxFabVisible = ObservableBoolean().apply {
            // A number counts only when its field is shown: with only the invoice field visible,
            // an empty customer number still enables the button. The visibility flags are read
            // when either text changes and are not observed themselves.
            rxSubscription += Observable.combineLatest(
                customerNumber.toRxObservable(),
                invoiceNumber.toRxObservable(),
                BiFunction<String, String, Unit> { customer, invoice ->

                    val customerMandatory = if (visibleCustomerNumber.get()) customer.isNotBlank() else true
                    val invoiceMandatory = if (visibleInvoiceNumber.get()) invoice.isNotBlank() else true

                    set(customerMandatory && invoiceMandatory)
                }
            ).subscribe()
        }

        val clientFabVisible = ObservableBoolean()

        //endregion

        val qrLastRequest = ObservableString()
        val scene = ObservableInt(0).apply {
            // Recomputed whenever type, steps or stepNr changes, and written into this field
            // rather than returned.
            rxSubscription += Observable.combineLatest(
                type.toRxObservable(),
                steps.toRxObservable(),
                stepNr.toRxObservable(),
                Function3<PostalSlipType, List<String>, Int, Unit> { slipType, steps, i ->
                    var result = 0

                    // Example: steps [cc, code, amount] with stepNr 1 gives SCENE_CODE, while
                    // stepNr 3 is past the end and leaves 0; a key not in Keys throws
                    // IllegalStateException.
                    if (slipType.type.isNullOrEmpty().not() && steps.isNotEmpty() && steps.size > i)
                        result = when (steps[i]) {
                            Keys.STEP_CC -> SCENE_CC
                            Keys.STEP_CODE -> SCENE_CODE
                            Keys.STEP_REASON -> SCENE_REASON
                            Keys.STEP_CLIENT -> SCENE_CLIENT
                            Keys.STEP_ADDITIONAL -> SCENE_ADDITIONAL
                            Keys.STEP_AMOUNT -> SCENE_AMOUNT
                            else -> throw IllegalStateException("Unknown scene for step ${steps[i]}")
                        }

                    set(result)
                }
            ).subscribe()
        }

        /**
         * Rebuilds steps as the type's in-app flow, then the extra mandatory steps, then
         * STEP_AMOUNT, and moves stepNr. A flow of [cc, code] with mandatory [client] gives [cc,
         * code, client, amount], and a null type clears steps. goToStep -1 jumps to the first step
         * whose data is missing; any other value is used directly as the index.
         */
        fun updateSteps(
            slipType: PostalSlipType?,
            mandatorySteps: List<String> = emptyList(),
            goToStep: Int = 0
        ) {
            Timber.d("updateSteps\n slipType:$slipType\n goToStep:$goToStep\n mandatorySteps:$mandatorySteps")
            val newSteps = if (slipType != null){
                mutableListOf<String>().apply {
                    val flow = slipType.flowInApp()
                    addAll(flow)

                    if (mandatorySteps.isNotEmpty())
                        addAll(mandatorySteps)

                    add(Keys.STEP_AMOUNT)
                }
            }else emptyList()

            steps.set(newSteps)
            steps.notifyChange()

            when(goToStep){
                -1 -> {
                    // index of the first step still missing its data
                    val firstStepDone = (steps.get() ?: emptyList()).indexOfFirst {
                        // STEP_CLIENT, STEP_ADDITIONAL and STEP_AMOUNT always count as missing
                        // here, so the search stops at the first of them at the latest. Example:
                        // [cc, code, client, amount] with cc and code filled yields 2.
                        when (it) {
                            Keys.STEP_CC -> cc.get().isNullOrBlank().not()
                            Keys.STEP_CODE -> psId.get().isNullOrBlank().not()
                            Keys.STEP_REASON -> if (reasonRequired.get())
                                reason.get().isNullOrBlank().not()
                            else true

                            else -> false
                        }.not()
                    }
                    // max keeps the index at 1 or more: 0 (account missing) becomes 1, and so does
                    // -1, which can only occur when steps is empty.
                    stepNr.set(max(1, firstStepDone))
                    // ObservableInt.set notifies only when the value differs, so notifyChange
                    // makes listeners re-run even when the same index is set again.
                    stepNr.notifyChange()
                }
                else -> {
                    stepNr.set(goToStep)
                    stepNr.notifyChange()
                }
            }
        }

        /**
         * Snapshot of the current fields. The title is the beneficiary name when one is present;
         * otherwise the type's display name is formatted into postal_slip_type_format.
         */
        fun toSlipItem(): SlipItem = SlipItem(
            cc = cc.get(),
            type = type.get(),
            reason = reason.get(),
            invoiceNumber = invoiceNumber.get(),
            customerNumber = customerNumber.get(),
            postalSlipCode = psId.get(),
            amountCent = amountCent.get(),
            title = if (beneficiaryName.get().isNotNullOrBlank()) {
                beneficiaryName.get() ?: ""
            } else {
                context.getString(
                    R.string.postal_slip_type_format,
                    type.get()?.name(context)
                )
            },
            currency = currency.get(),
            client = client.get()
        )
    }

    /**
     * With clean set, the new page replaces the list; otherwise it is appended. distinctBy keeps
     * the first entry for each uid, so a client already loaded is not duplicated by a later page.
     */
    private fun addClients(list: List<PostalSlipClientResponse>?, clean: Boolean) {

        val currentList = if (clean) emptyList() else uiModel.clients.get() ?: emptyList()

        uiModel.clients.set(
            (currentList+(list ?: emptyList()))
                .distinctBy { it.uid }
        )

    }

    /**
     * Looks up the beneficiary for the typed account and checks the selected type against the
     * types it accepts. On success it adds the mandatory steps, goes to step 1, sets the reason
     * hint and beneficiary name, then emits once and completes. If cc is blank no request is made
     * and the returned subject never emits.
     */
    fun postalSlipBeneficiary(): Observable<Unit> = PublishSubject.create<Unit>().apply {
        val code = uiModel.cc.get()
        if (!code.isNullOrBlank()) {
            // Captured before the request, so the match below uses the type that was chosen when
            // the lookup started.
            val oldType = uiModel.type.get()
            uiModel.loadingCC.set(true)

            // Errors reach the consumer only after up to 3 retries on IO errors and after
            // retryWhenLocked; results are handled on the UI thread because they write bound
            // fields.
            activeRepository.postalSlipBeneficiary(code)
                .retryWhenIoExceptionLimit(3)
                .retryWhenLocked()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({

                    uiModel.loadingCC.set(false)
                    Timber.d(it.toString())

                    val validTypes = it.acceptedPostalSlipTypes ?: emptyList()

                    // Matching is by type code; with no type selected, the code compared is an
                    // empty string.
                    val newType = validTypes
                        .firstOrNull { type -> type.type == (oldType?.type ?: "") }

                    val validTypeNames = validTypes.mapNotNull { list ->
                        list.type
                    }.joinToString()

                    if (newType == null) {

                        val errorMessage = context.getString(
                            R.string.postal_slip_invalid_type_error_message,
                            validTypeNames
                        )
                        // Throwing from the success consumer makes RxJava dispose the request and
                        // route the exception to the error consumer below, which clears loadingCC
                        // and forwards the error to the caller; UnsupportedSlipType takes the same
                        // path.
                        throw IllegalSlipTypeSelected(errorMessage)
                    }

                    uiModel.apply {

                        val mandatorySteps = mutableListOf<String>()
                        // Both flags are cleared first so that fields of a previously matched type
                        // do not stay shown.
                        visibleInvoiceNumber.set(false)
                        visibleCustomerNumber.set(false)
                        // The reason step is added only for this type code with a hint, while
                        // reasonRequired below follows the hint for any type.
                        if (newType.type == "896" && newType.reasonHint != null){
                            mandatorySteps.add(Keys.STEP_REASON)
                        }

                        newType.mandatoryFields?.forEach { field ->

                            when (field) {
                                Keys.CLIENT -> {
                                    mandatorySteps.add(Keys.STEP_CLIENT)
                                }
                                Keys.AUX_INFO_INVOICE_NUMBER -> {
                                    // Invoice and customer number share one STEP_ADDITIONAL step,
                                    // which is added once even when both fields are mandatory.
                                    if (mandatorySteps.contains(Keys.STEP_ADDITIONAL).not())
                                        mandatorySteps.add(Keys.STEP_ADDITIONAL)

                                    visibleInvoiceNumber.set(true)

                                }
                                Keys.AUX_INFO_CUSTOMER_NUMBER -> {
                                    if (mandatorySteps.contains(Keys.STEP_ADDITIONAL).not())
                                        mandatorySteps.add(Keys.STEP_ADDITIONAL)

                                    visibleCustomerNumber.set(true)

                                }
                                else -> throw UnsupportedSlipType()
                            }

                        }

                        Timber.d("updateSteps postalSlipBeneficiary")
                        // Jumps to index 1 of the rebuilt list; reasonHint and reasonRequired are
                        // set only after this call.
                        updateSteps(
                            newType,
                            mandatorySteps,
                            1
                        )

                        reasonHint.set(
                            newType.reasonHint ?: context.getString(R.string.postal_slip_reason_message)
                        )
                        reasonRequired.set(newType.reasonHint != null)

                        beneficiaryName.set(it.name)
                    }

                    onNext(Unit)
                    onComplete()

                }) {

                    Timber.e(it)
                    uiModel.loadingCC.set(false)
                    onError(it)
                }.let { d -> rxSubscription += d }
        }
    }

    /**
     * Loads one page of saved clients. A null startingAfter loads from the start and replaces the
     * list; otherwise the page is appended. clientHasMore and clientLastStartingAfter are left
     * ready for the next page request, the cursor being the uid of the last client received.
     */
    fun postalSlipClientGet(startingAfter: String? = null, limit: Int? = null): Observable<Unit> = PublishSubject.create<Unit>().apply {
        uiModel.loadingClient.set(true)

        activeRepository.postalSlipClientGet(startingAfter = startingAfter, limit = limit)
            .retryWhenIoExceptionLimit(3)
            .retryWhenLocked()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({

                addClients(it.data, startingAfter == null)
                clientHasMore = it.hasMore
                clientLastStartingAfter = it.data?.lastOrNull()?.uid
                uiModel.loadingClient.set(false)

                it.data?.lastOrNull()
                onNext(Unit)
                onComplete()

            }) {

                Timber.e(it)
                uiModel.loadingClient.set(false)
                onError(it)

            }.let { d -> rxSubscription += d }
    }

    /**
     * After a delete, paging is reset and the first page reloaded; the returned subject completes
     * as soon as that reload starts, not when it finishes, and the reload's own subject is not
     * observed.
     */
    fun postalSlipClientDelete(clientUid: String): Observable<Unit> = PublishSubject.create<Unit>().apply {

        uiModel.loadingClient.set(true)

        activeRepository.postalSlipClientDelete(clientUid = clientUid)
            .retryWhenIoExceptionLimit(3)
            .retryWhenLocked()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({

                clientHasMore = true
                clientLastStartingAfter = null
                uiModel.loadingClient.set(false)
                postalSlipClientGet()
                onNext(Unit)
                onComplete()

            }) {

                Timber.e(it)
                uiModel.loadingClient.set(false)
                onError(it)

            }.let { d -> rxSubscription += d}
    }

    /**
     * Creates a client, then resets paging and reloads from the first page in the same way as
     * postalSlipClientDelete.
     */
    fun postalSlipClientPost(
        firstName: String?,
        lastName: String?,
        address: String?,
        streetNumber: String?,
        zip: String?,
        city: String?,
        nation: String?
    ): Observable<Unit> = PublishSubject.create<Unit>().apply {

        uiModel.loadingClient.set(true)

        activeRepository.postalSlipClientPost(
            firstName = firstName,
            lastName = lastName,
            address = address,
            streetNumber = streetNumber,
            zip = zip,
            city = city,
            nation = nation
        )
            .retryWhenIoExceptionLimit(3)
            .retryWhenLocked()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({

                clientHasMore = true
                clientLastStartingAfter = null
                uiModel.loadingClient.set(false)
                postalSlipClientGet()
                onNext(Unit)
                onComplete()

            }) {

                Timber.e(it)
                uiModel.loadingClient.set(false)
                onError(it)

            }.let { d -> rxSubscription += d}
    }

    /**
     * Updates the client with clientUid, then reloads the list from the first page in the same
     * way.
     */
    fun postalSlipClientPatch(
        clientUid: String,
        firstName: String?,
        lastName: String?,
        address: String?,
        streetNumber: String?,
        zip: String?,
        city: String?,
        nation: String?
    ): Observable<Unit> = PublishSubject.create<Unit>().apply {

        uiModel.loadingClient.set(true)

        activeRepository.postalSlipClientPatch(
            clientUid = clientUid,
            firstName = firstName,
            lastName = lastName,
            address = address,
            streetNumber = streetNumber,
            zip = zip,
            city = city,
            nation = nation
        )
            .retryWhenIoExceptionLimit(3)
            .retryWhenLocked()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({

                clientHasMore = true
                clientLastStartingAfter = null
                uiModel.loadingClient.set(false)
                postalSlipClientGet()
                onNext(Unit)
                onComplete()

            }) {

                Timber.e(it)
                uiModel.loadingClient.set(false)
                onError(it)

            }.let { d -> rxSubscription += d}
    }

    /**
     * Cursor for the next page: the uid of the last client loaded, reset to null after any change
     * to the list.
     */
    var clientLastStartingAfter: String? = null
    /**
     * Whether the server reported more clients after the last page; set to true after a create,
     * update or delete until the reload answers.
     */
    var clientHasMore: Boolean = false

    /**
     * Creates a payment session from the current fields, then patches it with action PAY. The
     * amount must be positive, and that check throws to the caller directly, before any subject is
     * returned. Each optional value is sent only when its step is in steps or its field is
     * visible, so data typed for another type or beneficiary is sent as null.
     */
    fun sendPayment(retry: Boolean? = null): Observable<Unit> = PublishSubject.create<Unit>().apply {
        val amount = uiModel.amountCent.get()
        if (amount <= 0L) throw IllegalStateException("Parameters: amount <= 0")

        val stepsList = uiModel.steps.get() ?: emptyList()

        val client = uiModel.client.get()?.uid.let {
            if (stepsList.contains(Keys.STEP_CLIENT)) it else null
        }

        val currency = uiModel.currency.get() ?: "EUR"

        val reason = uiModel.reason.get().let {
            if (stepsList.contains(Keys.STEP_REASON)) it else null
        }

        // A missing type also throws straight to the caller.
        val slipType = uiModel.type.get()?.type ?: throw IllegalStateException("Missing type")

        val psId = uiModel.psId.get().let {
            if (stepsList.contains(Keys.STEP_CODE)) it else null
        }

        val customerNumber = uiModel.customerNumber.get().let {
            if (uiModel.visibleCustomerNumber.get()) it else null
        }

        val invoiceNumber = uiModel.invoiceNumber.get().let {
            if (uiModel.visibleInvoiceNumber.get()) it else null
        }

        val ccNumber = uiModel.cc.get().let {
            if (stepsList.contains(Keys.STEP_CC)) it else null
        }

        uiModel.amountLoading.set(true)

        activeRepository.postalSlipSessionsPostOld(
            clientUid = client,
            amountUnit = amount,
            currency = currency,
            reason = reason,
            postalSlipType = slipType,
            postalSlipCode = psId,
            auxInfoCustomerNumber = customerNumber,
            auxInfoInvoiceNumber = invoiceNumber,
            beneficiaryBankAccountNumber = ccNumber
        )
            .retryWhenIoExceptionLimit(3)
            .retryWhenLocked()
            .subscribeOn(SchedulerProvider.io())
            .flatMap {
                // Unlike session creation, this patch retries only on IO errors; retry is passed
                // through unchanged.
                activeRepository.postalSlipSessionsPatchOld(
                    sessionUid = it.id ?: "",
                    action = "PAY",
                    retry = retry
                ).retryWhenIoExceptionLimit(3)
            }
            .observeOn(SchedulerProvider.ui())
            .subscribe({

                // Counts the payment and its amount in minor units, only after both calls succeed.
                scaCounter.incrementNumberAndTotalPayment(amount.toInt())
                uiModel.amountLoading.set(false)
                context.notificationPaymentSent(
                    null,
                    paymentType = "paymentSlip"
                )
                onNext(Unit)
                onComplete()

            }) {

                Timber.e(it)
                uiModel.amountLoading.set(false)
                onError(it)

            }.let { d -> rxSubscription += d}

    }


    /**
     * Sets feePreviewLoading when called, before anything subscribes, and writes the fee into
     * feePreviewCent as a side effect of each result. On error the fee is reset to 0 and the error
     * still reaches the subscriber, which in the amountCent subscription is handled by
     * onErrorFlatSkip.
     */
    fun feePreview(amount: Long): Observable<FeePreviewsResponse> {

        uiModel.feePreviewLoading.set(true)
        return activeRepository.feePreviewObservable(
            service = "POSTAL_SLIP",
            amount = amount,
            currency = uiModel.currency.get() ?: "EUR",
        )
            .retryWhenIoExceptionLimit(3)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnNext {
                Timber.d(it.toString())
                uiModel.feePreviewCent.set(it.fee_amount_unit)
                uiModel.feePreviewLoading.set(false)
            }
            .doOnError {
                Timber.e(it)
                uiModel.feePreviewCent.set(0L)
                uiModel.feePreviewLoading.set(false)
            }
    }


}


/**
 * Two sets of keys: STEP_ values are entries of UiModel.steps and map to scenes, while CLIENT and
 * the AUX_INFO_ values are matched against a slip type's mandatoryFields in postalSlipBeneficiary.
 * STEP_CLIENT and CLIENT share a string but are used in those separate places.
 */
object Keys {
    const val STEP_CC = "cc"
    const val STEP_CODE = "code"
    const val STEP_REASON = "reason"
    const val STEP_CLIENT = "client"
    const val STEP_ADDITIONAL = "aux_info"
    const val STEP_AMOUNT = "amount"

    const val CLIENT = "client"

    const val AUX_INFO_INVOICE_NUMBER = "aux_info_invoice_number"
    const val AUX_INFO_CUSTOMER_NUMBER = "aux_info_customer_number"
}
