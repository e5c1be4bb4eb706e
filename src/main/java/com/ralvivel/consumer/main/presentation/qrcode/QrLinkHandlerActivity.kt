/*
 * Turns internal QR-code links into navigation inside the app. The "open" path returns a task
 * stack that lands on the root screen with the QR scanner selected. The "download" path loads a
 * QrCodeReference from ActiveRepository using the qrCodeId extra, then branches on the reference
 * type. A PAYMENT reference returns a prebuilt task stack. An UNKNOWN reference emits an error
 * dialog event and returns a failure status. Every other type launches a link intent through
 * intentResults, which copies the child's OK or CANCELED result onto this activity and finishes
 * it.
 */
package com.ralvivel.consumer.main.presentation.qrcode

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.extensions.toLinkIntent
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.qrcode.scanner.QrCodeScannerBusEvent
import com.ralvivel.consumer.main.presentation.qrcode.scanner.QrCodeScannerEventBus
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.models.config.ConfigurationResponse
import com.ralvivel.consumer.models.dto.savings.SavingPlanResponse
import com.ralvivel.consumer.models.dto.savings.SavingResponse
import com.ralvivel.consumer.models.dto.store.StoreDto
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.payment.ShopPayload
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.models.qrcode.QrCodeReference
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity.IntentResult
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.toStore
import com.ralvivel.customer.underage.UnderageUtils
import com.ralvivel.customer.utils.fromJsonUtc
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

/**
 * Gets its injected repository only when handleIntent runs. It must not be used before that.
 */
class QrLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * Filled by the Dagger injection in handleIntent. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED. Result codes other than OK and CANCELED match neither
     * branch, so the activity stays open and keeps no result.
     */
    private val intentResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    setResult(RESULT_OK, result.data)
                    finish()
                }
                RESULT_CANCELED -> {
                    setResult(RESULT_CANCELED, result.data)
                    finish()
                }
            }
        }

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection runs before super.handleIntent so that repository is set by the time the base
        // handling runs.
        DaggerMainComponent.factory().create((applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope
    ): IntentResult? {
        // A null intent or a URI without data gives a null scheme, which falls through to the "not
        // managed" status.
        val uri = intent?.data
        when {
            uri?.scheme == "ralvivel-internal" -> {
                with(uri) {
                    if (match("qrcode.ralvivel.com/qrcode/open")) {
                        // The builder is returned and not started here.
                        val stackBuilder = getScanQrCodeIntent(context)
                        val status = ApiStatus(true, 1, 200, "QrCode scan Link!", false, 1)
                        return IntentResult(status, stackBuilder, null)
                    } else if (match("qrcode.ralvivel.com/qrcode/download")) {
                        Timber.d("QrLinkHandlerActivity mobile.ralvivel.com/qrcode/download")
                        // The double-bang throws NullPointerException when the intent has no
                        // extras or no qrCodeId string.
                        val qrCodeId = intent!!.extras?.getString("qrCodeId")!!
                        val qrCodeModel =
                            repository.getQrCodeReferenceCoroutines(qrCodeId)
                        Timber.i("$qrCodeId = $qrCodeModel")
                        // The loaded reference becomes the receiver of run. A null from
                        // handleReference is passed back as this method's result.
                        return qrCodeModel.run { handleReference(intent, context, uri, this) }
                    }
                }
            }
        }
        // Reached for any scheme other than ralvivel-internal, or for a path neither branch
        // matches.
        val status = ApiStatus(false, 1, 400, "QrDeep Deeplink not managed", false, 1)
        return IntentResult(status, null, null)
    }

    private fun handleReference(
        intent: Intent,
        context: Context,
        uri: Uri,
        qrCodeModel: QrCodeReference
    ): IntentResult? {
        // Branches that launch intentResults return null at the end. Their real outcome arrives
        // later through the registered callback.
        when (qrCodeModel.type) {
            QrCodeReference.Type.SHOP -> {
                // Bundle.getLong gives 0 for a missing key when extras exist, and the safe call
                // gives null when extras are absent. For example, a bundle without "amount" sends
                // 0.
                val amount = intent.extras?.getLong("amount")
                val currency = intent.extras?.getString("currency")
                // This can be null here, unlike the PAYMENT and later branches, which default to
                // false.
                val skipStack = intent.extras?.getBoolean("skipStack")
                val qrCodeType = intent.extras?.getString("qrCodeType")
                // A null entity makes storeJson null, and the next line's double-bang then throws.
                val storeJson = qrCodeModel.entity?.fromJsonUtc(StoreDto::class.java)
                // The store is built with an empty set and a default ConfigurationResponse. Only
                // its id is used below.
                val store = storeJson!!.toStore(hashSetOf(), ConfigurationResponse())
                intentResults.launch(
                    "ralvivel-internal://stores.ralvivel.com/open/details".toLinkIntent(
                        junction.store.deeplink,
                        uri,
                        "id" to store.id,
                        "amount" to amount,
                        "currency" to currency,
                        "qrcodetype" to (qrCodeType ?: qrCodeModel.type.dtoValue),
                        "skipStack" to skipStack
                    )
                )
                // Zero for both animations removes the transition, so this pass-through activity
                // does not visibly animate.
                overridePendingTransition(0, 0)
            }
            QrCodeReference.Type.CONSUMER -> {
                // The entity's string value is the contact id, passed as "id" through this.
                with(qrCodeModel.entity!!.asString) {
                    val amount = intent.extras?.getLong("amount")
                    val currency = intent.extras?.getString("currency")
                    val skipStack = intent.extras?.getBoolean("skipStack")
                    intentResults.launch(
                        "ralvivel-internal://contacts.ralvivel.com/pay".toLinkIntent(
                            junction.contacts.deeplink,
                            uri,
                            "id" to this,
                            "amount" to amount,
                            "currency" to currency,
                            "skipStack" to skipStack
                        )
                    )
                    overridePendingTransition(0, 0)
                }
            }
            QrCodeReference.Type.PAYMENT -> {
                val transaction = qrCodeModel.entity?.fromJsonUtc(Transaction::class.java)!!
                // getBooleanExtra defaults to false even when the intent has no extras at all.
                val skipStack = intent.getBooleanExtra("skipStack", false)
                // The extra is mapped with Type.getType. An absent extra leaves null, so the
                // reference type is used instead.
                val qrCodeType =
                    intent.extras?.getString("qrCodeType")?.let { QrCodeReference.Type.getType(it) }
                getPendingPaymentStack(context, transaction, skipStack, (qrCodeType ?: qrCodeModel.type))
                    .run {
                        val status = ApiStatus(true, 1, 200, "Pending payment Link!", false, 1)
                        // The stack opens home (unless skipStack is set) and then the payment
                        // screen; the second element is that same payment intent.
                        return IntentResult(status, this.first, this.second)
                    }
            }
            QrCodeReference.Type.PRE_AUTHORIZED_PAYMENTS_TOKEN -> {
                val pap = qrCodeModel.entity?.fromJsonUtc(PreAuthorizedPaymentsResponse::class.java)
                val skipStack = intent.getBooleanExtra("skipStack", false)
                val token = pap!!.id
                intentResults.launch(
                    "ralvivel-internal://preauth.ralvivel.com/authorize".toLinkIntent(
                        junction.automaticPayments.deeplink,
                        uri,
                        "token" to token,
                        "skipStack" to skipStack
                    )
                )
                overridePendingTransition(0, 0)
            }
            QrCodeReference.Type.SAVING_PLAN -> {
                // Gson reads only the plan type first, to pick the destination. The full entity is
                // then parsed again as SavingResponse.
                val planType =
                    Gson().fromJson(qrCodeModel.entity, SavingPlanResponse::class.java).type
                val skipStack = intent.getBooleanExtra("skipStack", false)
                // The comparison is exact and case-sensitive. Any other value, including null,
                // goes to the savings branch.
                if (planType == "FUNDRAISING") {
                    val fundraising =
                        qrCodeModel.entity?.fromJsonUtc(SavingResponse::class.java)
                    intentResults.launch(
                        "ralvivel-internal://fundraising.ralvivel.com/pay".toLinkIntent(
                            junction.fundraising.deeplink,
                            uri,
                            "id" to fundraising!!.id,
                            "skipStack" to skipStack,
                            "fromDeeplink" to true
                        )
                    )
                    overridePendingTransition(0, 0)
                } else {
                    val savings = qrCodeModel.entity?.fromJsonUtc(SavingResponse::class.java)
                    intentResults.launch(
                        "ralvivel-internal://savings.ralvivel.com/pay".toLinkIntent(
                            junction.savings.deeplink,
                            uri,
                                "id" to savings!!.id, "skipStack" to skipStack)
                    )
                    overridePendingTransition(0, 0)
                }
            }
            QrCodeReference.Type.UNKNOWN -> {
                // The session flag is set before the error dialog event is emitted on the scanner
                // bus.
                sessionVariables.isQrCodeError = true
                val errorTitle = this.getString(R.string.error_generic_title)
                val errorMessage = this.getString(R.string.qr_scanner_not_recognized)
                QrCodeScannerEventBus.emit(
                    QrCodeScannerBusEvent.ShowErrorDialog(
                        errorTitle,
                        errorMessage
                    )
                )
                val status = ApiStatus(false, 1, 400, "Unknown link!", false, 1)
                return IntentResult(status, null, null)
            }
        }
        // Reached after every branch that launched an intent rather than returning.
        return null
    }

    private fun getScanQrCodeIntent(context: Context): TaskStackBuilder {
        // setFlags replaces any flags already on the root intent with CLEAR_TOP, and NO_ANIMATION
        // is then added. With CLEAR_TOP, an existing root instance in the task has the activities
        // above it closed.
        val intent = junction.main.root.putExtra(
            "ARG_DESTINATION",
            RootDestination.QR_CODE
        )
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        return TaskStackBuilder.create(context)
            .addNextIntent(intent)
    }

    private fun getPendingPaymentStack(
        context: Context,
        transaction: Transaction,
        skipStack: Boolean,
        qrCodeType: QrCodeReference.Type,
    ): Pair<TaskStackBuilder, Intent> {
        val intent = junction.main.root.putExtra(
            "ARG_DESTINATION",
            RootDestination.HOME
        )
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // This intent carries the PAYMENT_INFO extra and becomes the top of the returned stack.
        val data = junction.pendingPayments.payment
        val type = PaymentType.PayPending
        // The currency falls back to "EUR" and the transaction id to "" when they are null.
        val payload = PaymentOptions(
            transaction.amountUnit,
            3,
            true,
            transaction.currency ?: "EUR",
            transaction.id ?: "",
            availabilityOverride = (transaction.actor?.payload as? ShopPayload)?.availabilityOverride,
            requestedAmount = transaction.requestedAmountUnit,
            isForbiddenForUnderage = transaction.actor?.payload?.permissions?.let {
                UnderageUtils(this).isStoreForbiddenForUnderage(
                    it
                )
            } ?: false,
            acceptMealVoucher = (transaction.actor?.payload?.mealVoucher == true),
            acceptWelfareFringe = (transaction.actor?.payload?.welfareFringe == true),
            acceptBnpl = (transaction.actor?.payload?.bnpl?.acceptBnpl == true),
            )

        // Address falls back in order: transaction description, then the first comment's data,
        // then the actor address. merchantIdForDiscount repeats the actor id, so both are "" when there is no
        // actor.
        val paymentData = PaymentData(
            id = transaction.actor?.id ?: "",
            title = transaction.actor?.name ?: "",
            description = transaction.description
                ?: transaction.transactionComments?.data?.firstOrNull()?.data
                ?: transaction.actor?.address,
            image = transaction.actor?.thumb,
            merchantIdForDiscount = transaction.actor?.id ?: "",
            dataObject = transaction,
            qrCodeType = qrCodeType,
        )

        data.putExtra(
            "PAYMENT_INFO",
            PaymentInfo(type, payload, paymentData)
        )
        // NO_ANIMATION is added to the flags already on the payment intent, keeping them.
        val nextIntent = data.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Unless skipStack is set, home sits below the payment screen, so leaving the payment goes
        // back to home rather than out of the app.
        return TaskStackBuilder.create(context).run {
            // With skipStack false, the stack is home then payment. With true, it is the payment
            // screen alone.
            if (!skipStack) addNextIntent(intent)
            addNextIntent(nextIntent)
            // Returns the same intent object that was added last, so callers can refer to the top
            // screen.
            Pair(this, nextIntent)
        }
    }
}
