/*
 * Turns internal store deep links into an IntentResult that holds an ApiStatus, an optional
 * TaskStackBuilder and an optional target Intent. handle checks the scheme and then tests the URI
 * against five store paths in order. Each route reads its own extras, loads a StoreEntity from the
 * injected repository where one is needed, and hands off to a private builder. Every builder puts
 * the main root intent at the bottom of the stack, so Back from a store screen returns to the main
 * screen. The payment routes pick a screen from the store's preferred payment type, the amount and
 * a force-pay flag.
 */
package com.ralvivel.consumer.stores

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.consumer.models.qrcode.QrCodeReference
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StorePaymentType
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.consumer.stores.di.StoresComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.appdata.active.formatAddressCitySingleLine
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.main.api.models.MainPage
import com.ralvivel.universallinks.ApiStatus
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class StoreLinkHandlerActivity : LinkHandlerBaseActivity() {

    /**
     * Used by the details and pay routes to load the store and overwrite its loyalty with the
     * discount preview's value.
     */
    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Only getStorePayAmountIntent uses this, to build the payment screen intent from a
     * PaymentInfo.
     */
    @Inject
    lateinit var storePaymentNavigator: StorePaymentNavigator

    override fun handleIntent(intent: Intent?, context: Context) {
        // handle reads the lateinit fields, and reading them before injection throws
        // UninitializedPropertyAccessException. So the component is built and injected here,
        // before the base class handling runs.
        DaggerStoresComponent.factory().create((applicationContext as App).appComponent).inject(
            this
        )
        super.handleIntent(intent, context)
    }

    /**
     * Each route that matches returns status 200 and the first path that matches wins. Routes that
     * open screens above the main screen also return their top intent as the third value, while
     * list and search return only a stack.
     */
    override suspend fun handle(intent: Intent?, context: Context, scope: CoroutineScope): IntentResult {
        val uri = intent?.data
        // Only the ralvivel-internal scheme is routed. A null intent, a null URI or any other
        // scheme gets the same 400 "not managed" result as an unmatched path, with no stack and no
        // intent.
        if (intent == null || uri == null || uri.scheme != "ralvivel-internal") return IntentResult(
            ApiStatus(false, 1, 400, "Store Deeplink not managed", false, 1),
            null,
            null
        )

        // OPEN > STORE LIST
        if (uri.match("stores.ralvivel.com/open/app")) {
            // The plain open-app route shows the store list with all four filters off.
            val storeListStack = getStoreListStack(context, false, false, false, false)

            return IntentResult(
                ApiStatus(true, 1, 200, "Launch Paydesk!", false, 1),
                storeListStack,
                null
            )
        }

        // OPEN > STORE DETAILS
        if (uri.match("stores.ralvivel.com/open/details")) {
            // A missing id becomes an empty string and is passed to getStore unchanged.
            val storeId: String = intent.getStringExtra("id") ?: ""
            val store: StoreEntity = repository.getStore(storeId)
            // The discount preview is requested with 0 as its second argument, and only its
            // loyalty is kept on the store.
            store.loyalty = repository.getDiscountPreviewForStore(storeId, 0).loyalty

            // A missing amount defaults to 0, which getStoreIntent treats as "no amount" and then
            // picks a screen from the store's payment type.
            val amount: Long = intent.getLongExtra("amount", 0)
            val detail: Boolean = intent.getBooleanExtra("detail", false)
            val currency: String? = intent.getStringExtra("currency")
            val qrCodeType: String? = intent.getStringExtra("qrcodetype")

            // The type is resolved only when the qrcodetype extra is present, and otherwise stays
            // null.
            val type = qrCodeType?.let { QrCodeReference.Type.getType(it) }

            val fromShops: Boolean = intent.getBooleanExtra("fromShops", false)

            val storeIntent = getStoreIntent(this, store, amount, detail, currency, type, fromShops)

            return IntentResult(
                ApiStatus(true, 1, 200, "Open Store Detail!", false, 1),
                storeIntent.first,
                storeIntent.second
            )
        }

        // OPEN > STORE DETAILS AMOUNT
        if (uri.match("stores.ralvivel.com/pay")) {
            val storeId: String = intent.getStringExtra("id") ?: ""
            val amount: Long = intent.getLongExtra("amount", 0)
            val currency: String? = intent.getStringExtra("currency")
            val qrCodeType: String? = intent.getStringExtra("qrcodetype")

            val store: StoreEntity = repository.getStore(storeId)
            store.loyalty = repository.getDiscountPreviewForStore(storeId, 0).loyalty

            // Unlike the details route, getType is called here even when qrcodetype is null.
            val type = QrCodeReference.Type.getType(qrCodeType)

            // forcePay is true here. A zero amount therefore opens the QR home for QR stores and
            // the amount screen for HOTP stores, not the default choices.
            val storePayIntent = getPayStoreIntent(context, store, amount, currency, type, true)

            return IntentResult(
                ApiStatus(true, 1, 200, "Open Store Payment!", false, 1),
                storePayIntent.first,
                storePayIntent.second
            )
        }

        // OPEN > STORE LIST
        if (uri.match("stores.ralvivel.com/open/list")) {
            val isBNPLEnabled: Boolean = intent.getBooleanExtra("bnpl", false)
            val cashback: Boolean = intent.getBooleanExtra("cashback", false)
            // This route reads the meal-voucher flag from the key meal_vouchers, while the search
            // route reads it from mealVoucher.
            val mealVoucher: Boolean = intent.getBooleanExtra("meal_vouchers", false)
            val benefit: Boolean = intent.getBooleanExtra("benefits", false)

            val storeListStack = getStoreListStack(context, cashback, mealVoucher, benefit, isBNPLEnabled)

            return IntentResult(
                ApiStatus(true, 1, 200, "Open Store List!", false, 1),
                storeListStack,
                null
            )
        }

        // OPEN > STORE SEARCH
        if (uri.match("stores.ralvivel.com/open/listsearch")) {
            val isBNPLEnabled: Boolean = intent.getBooleanExtra("bnpl", false)
            val cashback: Boolean = intent.getBooleanExtra("cashback", false)
            val mealVoucher: Boolean = intent.getBooleanExtra("mealVoucher", false)
            val search: String? = intent.getStringExtra("search")
            // The categories may be null and are passed on to the search intent as they are.
            val categories: Array<String>? = intent.getStringArrayExtra("categories")

            val storeSearchStack = getStoreSearchStack(
                context,
                cashback,
                mealVoucher,
                isBNPLEnabled,
                search,
                categories,
            )

            return IntentResult(
                ApiStatus(true, 1, 200, "Open Store Search!", false, 1),
                storeSearchStack,
                null
            )
        }

        // A ralvivel-internal URI that matches none of the five paths ends here with status 400.
        return IntentResult(
            ApiStatus(false, 1, 400, "Store Deeplink not managed", false, 1),
            null,
            null
        )
    }

    private fun getStoreListStack(
        context: Context,
        cashback: Boolean,
        mealVoucher: Boolean,
        benefits: Boolean,
        bnplIsActive: Boolean
    ): TaskStackBuilder {
        // The main root intent opens the HOME page with the STORES destination and carries the
        // four filter flags as booleans.
        val mainIntent = junction.main.root
        mainIntent.putExtra("ARG_PAGE", MainPage.HOME)
        mainIntent.putExtra("ARG_DESTINATION", RootDestination.STORES)
        mainIntent.putExtra("BNPL_ENABLED", bnplIsActive)
        mainIntent.putExtra("CASHBACK_ENABLED", cashback)
        mainIntent.putExtra("MEAL_VOUCHER_ENABLED", mealVoucher)
        mainIntent.putExtra("BENEFIT_ENABLED", benefits)
        // Assigning flags replaces any flags the intent already had, and NO_ANIMATION is then
        // added on top of CLEAR_TOP.
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        return TaskStackBuilder.create(context)
            .addNextIntent(mainIntent)
    }

    /**
     * Builds a two-level stack with the main root at the HOME destination and the store search on
     * top. The search gets its filters and query, but no benefits flag.
     */
    private fun getStoreSearchStack(
        context: Context,
        cashback: Boolean,
        mealVoucher: Boolean,
        bnplIsActive: Boolean,
        search: String?,
        categories: Array<String>?,
    ): TaskStackBuilder {
        val mainIntent = junction.main.root
        mainIntent.putExtra("ARG_DESTINATION", RootDestination.HOME)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val searchIntent = junction.store.search
        searchIntent.putExtra("BNPL_ENABLED", bnplIsActive)
        searchIntent.putExtra("CASHBACK_ENABLED", cashback)
        searchIntent.putExtra("Query", search)
        searchIntent.putExtra("MEAL_VOUCHER_ENABLED", mealVoucher)
        searchIntent.putExtra("CATEGORIES", categories)
        searchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        return TaskStackBuilder.create(context)
            .addNextIntent(mainIntent)
            .addNextIntent(searchIntent)
    }


    /**
     * Picks a screen when there may be no amount. For example, amount 0 with detail false and
     * HOTP_QRCODE opens details if fromShops is true, and otherwise goes to getPayStoreIntent,
     * which opens the HOTP home. Any nonzero amount goes straight to getPayStoreIntent.
     */
    private fun getStoreIntent(
        context: Context,
        store: StoreEntity,
        amount: Long,
        detail: Boolean,
        currency: String?,
        type: QrCodeReference.Type?,
        fromShops: Boolean = false
    ): Pair<TaskStackBuilder, Intent> {
        if (amount == 0L) {
            // When the amount is 0, detail=true always opens the details, whatever the payment
            // type.
            if (detail) return getStoreDetailIntent(context, store)
            when (store.preferredPaymentType) {
                // With forcePay false, getPayStoreIntent sends this type to the amount screen even
                // when the amount is 0.
                StorePaymentType.QR_CODE_PLUS_KEYPAD -> return getPayStoreIntent(context, store, amount, currency, type)

                StorePaymentType.HOTP_QRCODE,
                StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD -> {
                    return if (fromShops) {
                        getStoreDetailIntent(context, store)
                    } else {
                        getPayStoreIntent(context, store, amount, currency, type)
                    }
                }

                StorePaymentType.SHOP_DETAILS,
                StorePaymentType.SHOP_DETAILS_NO_PAY,
                StorePaymentType.QR_CODE ->  return getStoreDetailIntent(context, store)

                else ->  {}
            }
        }

        return getPayStoreIntent(context, store, amount, currency, type)
    }

    /**
     * Returns the stack of main root plus store details, and the details intent on its own as the
     * second value.
     */
    private fun getStoreDetailIntent(context: Context, store: StoreEntity): Pair<TaskStackBuilder, Intent> {
        val storeModel = com.ralvivel.consumer.models.stores.Store.fromStore(store)

        val mainIntent = junction.main.root
        mainIntent.putExtra("ARG_DESTINATION", RootDestination.HOME)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val storeIntent = junction.store.details
        storeIntent.putExtra("STORE", storeModel)
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val stack = TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
            addNextIntent(storeIntent)
        }

        return Pair(stack, storeIntent)
    }

    /**
     * Maps the payment type to a screen. For example, QR_CODE with forcePay and amount 0 opens the
     * QR_CODE home, and with amount 500 opens the amount screen. HOTP types open the HOTP home
     * unless forcePay is set and the amount is 0, so a nonzero amount for them is not passed on.
     */
    private fun getPayStoreIntent(
        context: Context,
        store: StoreEntity,
        amount: Long,
        currency: String?,
        type: QrCodeReference.Type?,
        forcePay: Boolean = false
    ): Pair<TaskStackBuilder, Intent> {
        when (store.preferredPaymentType) {
            StorePaymentType.QR_CODE,
            StorePaymentType.QR_CODE_PLUS_KEYPAD -> {
                return if (forcePay && amount == 0L) {
                    getHomeIntent(context, store, RootDestination.QR_CODE)
                } else {
                    getStorePayAmountIntent(context, store, amount, currency, type)
                }
            }

            StorePaymentType.SHOP_DETAILS,
            StorePaymentType.SHOP_DETAILS_NO_PAY -> {
                return if (amount == 0L) {
                    // Stores that only show details open the details page when no amount is given.
                    getStoreDetailIntent(context, store)
                } else {
                    getStorePayAmountIntent(context, store, amount, currency, type)
                }
            }

            StorePaymentType.HOTP_QRCODE,
            StorePaymentType.HOTP_QRCODE_PLUS_KEYPAD -> {
                return if (forcePay && amount == 0L) {
                    getStorePayAmountIntent(context, store, amount, currency, type)
                } else {
                    getHomeIntent(context, store, RootDestination.HOTP)
                }
            }

            StorePaymentType.DENOMINATIONS,
            StorePaymentType.NONE -> return getStorePayAmountIntent(context, store, amount, currency, type)

            else ->  if (forcePay && amount == 0L) {
                return getStoreDetailIntent(context, store)
            } else {
                 return getStorePayAmountIntent(context, store, amount, currency, type)
            }
        }
    }

    private fun getStorePayAmountIntent(
        context: Context,
        store: StoreEntity,
        amount: Long,
        currency: String?,
        type: QrCodeReference.Type?,
    ): Pair<TaskStackBuilder, Intent> {
        val storeModel = com.ralvivel.consumer.models.stores.Store.fromStore(store)

        val mainIntent = junction.main.root
        mainIntent.putExtra("ARG_DESTINATION", RootDestination.HOME)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // Null id, address and name become empty strings for PaymentData, while the image URL may
        // stay null.
        val id: String = storeModel.id ?: ""
        val address: String = storeModel.formatAddressCitySingleLine(context) ?: ""
        val name: String = storeModel.name ?: ""
        val url: String? = storeModel.imageUrl
        // The model is turned back into an entity. PaymentData then receives the entity, the model
        // and the original store.id.
        val storeEntity = com.ralvivel.consumer.models.stores.Store.toStoreEntity(storeModel)
        // The currency falls back to EUR when the link gave none.
        val storeCurrency: String = currency ?: "EUR"
        val availabilityOverride: Boolean? = storeModel.availabilityOverride

        val payStoreInfo = PaymentInfo(
            PaymentType.Store,
            PaymentOptions(amount, currency = storeCurrency, availabilityOverride = availabilityOverride),
            PaymentData(id, name, address, url, storeEntity, storeModel, store.id, type)
        )

        // addFlags returns the same intent, so the returned intent carries NO_ANIMATION and is
        // both the top of the stack and the second value of the pair.
        val storeIntent = storePaymentNavigator.getPaymentIntent(payStoreInfo)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val stack = TaskStackBuilder.create(context).apply {
            addNextIntent(mainIntent)
            addNextIntent(storeIntent)
        }

        return Pair(stack, storeIntent)
    }

    /**
     * Builds a one-intent stack on the main HOME page, with the store attached and the given root
     * destination (QR_CODE or HOTP from getPayStoreIntent). The same intent is also returned as
     * the target.
     */
    private fun getHomeIntent(
        context: Context,
        store: StoreEntity,
        root: RootDestination
    ): Pair<TaskStackBuilder, Intent> {
        val mainIntent = junction.main.root
        mainIntent.putExtra("ARG_PAGE", MainPage.HOME)
        mainIntent.putExtra("ARG_STORE", com.ralvivel.consumer.models.stores.Store.fromStore(store))
        mainIntent.putExtra("ARG_DESTINATION", root)
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        return Pair(TaskStackBuilder.create(context).addNextIntent(mainIntent), mainIntent)
    }
}
