/*
 * Turns an incoming link into an intent for an in-app screen, then passes that screen's result
 * back to whoever opened the link. LinkActivity takes the URI from each intent it receives and
 * calls the companion's handle on the IO dispatcher. It launches the returned intent through an
 * activity-result launcher, and copies the launched screen's OK or cancelled result onto itself
 * before finishing. handle picks a router by scheme and host, and the first matching path in that
 * router builds an intent with toLinkIntent from an internal deep link, a Junction mapper intent,
 * the source URI and named extras. Unrecognised paths fall through to linkNotManaged, while any
 * exception thrown on the way becomes a cancelled result with code 500.
 */
package com.ralvivel.consumer.linking

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.ralvivel.consumer.extensions.encodeUrl
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.isValidPhoneNumber
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.extensions.toLinkIntent
import com.ralvivel.consumer.linking.routing.Junction
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Acts as a pass-through: onCreate and onNewIntent feed the intent to handleIntent. The activity
 * finishes once the routed screen returns OK or cancelled, or when routing throws.
 */
class LinkActivity : AppCompatActivity() {

    /**
     * Built with the activity itself during construction, before onCreate runs. Every route reads
     * one of its members' deeplink intents as the mapper given to toLinkIntent, so this one
     * instance serves every link this activity handles.
     */
    private val junction = Junction(this)

    /**
     * Routing runs whether or not savedInstanceState is null, so a recreated activity routes its
     * original link again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("LinkActivity onCreate uri ${intent?.data?.toString() ?: "EMPTY DATA"}")
        handleIntent(intent)
    }

    /**
     * Receives a link while this instance already exists and routes it the same way as onCreate.
     * It uses the intent passed in here, not the activity's getIntent().
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("LinkActivity onNewIntent uri ${intent.data?.toString() ?: "EMPTY DATA"}")
        handleIntent(intent)
    }

    /**
     * Routes one intent asynchronously in lifecycleScope, so the work is cancelled with the
     * activity. A null intent or missing data reaches handle as a null URI, which returns null;
     * then nothing is launched, no result is set and the activity stays open.
     */
    fun handleIntent(intent: Intent?) {
        // Any exception from handle or toLinkIntent ends up in this handler, for example the
        // IllegalArgumentException for an invalid phone number. The handler logs it, sets a
        // cancelled result and finishes. For that phone case the message extra reads
        // "LinkActivity: Phone number not valid", because localizedMessage defaults to the
        // message.
        lifecycleScope.launch(CoroutineExceptionHandler { _, exception ->
            lifecycleScope.launch(Dispatchers.IO) {
                Timber.e(exception)
                // The error result always carries version 1, code 500, the prefixed message,
                // deprecated false and maxVersion 1, so the caller sees the same set of extras for
                // every failure. The message falls back to "Generic Error" only when both message
                // fields are null.
                setResult(RESULT_CANCELED, Intent().putExtra("version", 1)
                    .putExtra("code", 500)
                    .putExtra("message", "LinkActivity: ${exception.localizedMessage ?: exception.message ?: "Generic Error"}")
                    .putExtra("deprecated", false)
                    .putExtra("maxVersion", 1)
                )
                finish()
            }
        }) {
            // handle and toLinkIntent run on the IO dispatcher rather than the main thread, and
            // the result is handed to the launcher from within the same block.
            withContext(Dispatchers.IO) {
                // also runs only on a non-null intent, so an unrouted scheme or host launches
                // nothing.
                handle(intent?.data, junction, this@LinkActivity)?.also { intentResults.launch(it) }
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED, which the Activity Result API requires. The callback forwards
     * the routed screen's result data unchanged to this activity's own caller.
     */
    private val intentResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK and RESULT_CANCELED end the activity. Any other code, such as a custom
        // code at or above RESULT_FIRST_USER, leaves it open with no result set.
        when (it?.resultCode) {
            RESULT_OK -> {
                setResult(RESULT_OK, it.data)
                finish()
            }
            RESULT_CANCELED -> {
                setResult(RESULT_CANCELED, it.data)
                finish()
            }
            else -> {
                // Do Nothing
            }
        }
    }

    /**
     * Keeps the routing as plain functions that take a Junction, so handle can be called without
     * an activity instance. Here only handleIntent calls it, passing the activity's own junction
     * and the activity as the context.
     */
    companion object {

        /** The form that the routes below use of String.toLinkIntent. */
        private fun toLinkIntent(deepLink: String, deepLinkMapper: Intent, uri: Uri, params: Array<out Pair<String, java.io.Serializable?>> = emptyArray()) =
            deepLink.toLinkIntent(deepLinkMapper, uri, *params)

        const val ERROR_BROADCAST = "com.ralvivel.universallinks.UniversalLinkHandler.Broadcast"
        /**
         * Builds an intent whose action is ERROR_BROADCAST and whose extras "error" and "origin"
         * hold the two arguments. It only builds the intent; sending it is left to the caller.
         */
        fun getBroadCastIntent(error: String, origin: String): Intent {
            return Intent(ERROR_BROADCAST).apply {
                putExtra("error", error)
                putExtra("origin", origin)
            }
        }

        const val CODE_NOT_RECOGNIZED = "CODE_NOT_RECOGNIZED"
        const val UPDATE_APP = "UPDATE_APP"

        /**
         * Used only as the region argument of isValidPhoneNumber in the external send-money route.
         */
        private const val DEFAULT_COUNTRY = "IT"
        /**
         * The text "1" switches a flag on in two store routes. On "/open/stores/store", detail=1
         * sets detail true. On "/open/stores", cashback=1 sends the link to the search list.
         */
        private const val ACTIVATE_STORE_SEARCH_FILTER = "1"
        /**
         * The exact text each plain-list store toggle must equal. For example, meal_vouchers=true
         * gives true, while meal_vouchers=TRUE or meal_vouchers=1 gives false.
         */
        private const val ACTIVATE_STORE_LIST_FILTER = "true"

        fun uriDownLoadQrCode(qrCodeId: String) =
            "wallet://download/qrcode/$qrCodeId/skipStack".toUri()

        /**
         * The id is passed through encodeUrl before it goes into the query. The profile
         * transaction route reads it back with getQueryParameter("id").
         */
        fun uriForPaymentId(paymentId: String) =
            "wallet://open/profile/transaction?id=${paymentId.encodeUrl()}".toUri()

        fun uriForRequestId(requestId: String) =
            "wallet://open/profile/request?id=${requestId.encodeUrl()}".toUri()

        /**
         * Puts both ids in the query of one URI, and the savings transaction route reads them back
         * as savingId and transactionId.
         */
        fun uriForSavingTransactionId(savingId: String, transactionId: String) =
            "wallet://open/profile/savings/transaction?savingId=${savingId.encodeUrl()}&transactionId=${transactionId.encodeUrl()}".toUri()

        fun uriForFlexbenTransactionId(transactionId: String) =
            "wallet://open/profile/flexben/transactions?id=${transactionId.encodeUrl()}".toUri()

        fun uriForFlexbenRequestId(requestId: String) =
            "wallet://open/profile/flexben/requests?id=${requestId.encodeUrl()}".toUri()

        fun getUriOpenQrCode() = "wallet://open/qr".toUri()

        /**
         * Prepends "wallet:" to the section text as given. With section "open/qr" the result is
         * wallet:open/qr, which has no "//" after the scheme, so Uri treats it as opaque with a
         * null host, and handle sends it to the hostless branch of manageDeepLink. A null section
         * becomes the text "null", giving wallet:null.
         */
        fun uirToOpenGenericSectionInApp(section: String?) = "wallet:$section".toUri()

        /**
         * Parses the section text as a whole URI. A null section becomes the text "null", since
         * toString on a null String? returns that word.
         */
        fun uriToSectionForContentCard(section: String?) = section.toString().toUri()

        /**
         * Chooses a router from the scheme and then the host. Wallet links with host "external" go
         * to manageExternal, and every other wallet link, hostless ones included, goes to
         * manageDeepLink. http and https links are routed only for the three listed hosts,
         * compared by exact string equality. Any other scheme, any other web host or a null uri
         * gives null, which handleIntent treats as nothing to launch.
         */
        fun handle(uri: Uri?, junction: Junction, context: Context? = null): Intent? =
            when (uri?.scheme) {
                "wallet" -> when (uri.host) {
                    "external" -> manageExternal(uri, junction)
                    else -> manageDeepLink(uri, junction, context)
                }

                "http", "https" -> when (uri.host) {
                    "online.wallet.example" -> manageUniversalLink(uri, junction)
                    "www.wallet.example" -> manageUniversalLink(uri, junction)
                    "web.wallet.example" -> manageUniversalLink(uri, junction)
                    else -> null
                }
                else -> null
            }

        /**
         * Routes wallet links whose host is "external", trying branches in written order. Unlike
         * the other routers it throws on purpose: an invalid phone number and the playground path
         * raise IllegalArgumentException, which handleIntent reports as a cancelled result.
         * Anything unmatched goes to linkNotManaged.
         */
        private fun manageExternal(uri: Uri, junction: Junction): Intent {
            return when {
                uri.match("/external/generic/sendmoney") -> {
                    // Each query value is null when its parameter is absent. amount is kept only
                    // if it parses as a whole number, so amount=1500 gives 1500, while
                    // amount=15.00 or amount=abc gives null.
                    val phone = uri.getQueryParameter("to")
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")

                    // The phone must be present and pass isValidPhoneNumber for DEFAULT_COUNTRY.
                    // amount and currency may be null and are still passed as extras.
                    if (phone != null && phone.isValidPhoneNumber(DEFAULT_COUNTRY)) {
                        toLinkIntent(
                            deepLink = "ralvivel-internal://contacts.ralvivel.com/paybyphone",
                            deepLinkMapper = junction.contacts.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "phone"    to phone,
                                "amount"   to amount,
                                "currency" to currency
                            )
                        ).also {
                            Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                        }
                    } else {
                        // Thrown instead of routing to the fallback, so a bad number ends the
                        // activity with code 500 rather than opening a screen.
                        throw IllegalArgumentException("Phone number not valid")
                    }
                }

                // With fewer than two path segments, getOrNull(1) gives null, so this check and
                // the preauthorized-payments and shop checks below do not match, and the later
                // branches are still tried.
                uri.host == "external" && uri.pathSegments.getOrNull(1) == "charge" -> {
                    val token = uri.getQueryParameter("token")
                    val callbackUrl = uri.getQueryParameter("callback_url")
                    // Indexing segment 0 here cannot go out of range, because the branch condition
                    // already found a second segment.
                    val isGeneric = uri.pathSegments[0] == "generic"

                    when {
                        // Chooses between opening one given charge and the openfirst entry. The
                        // openfirst intent carries the redirect and skipStack but no id extra.
                        token.isNotNullOrEmpty() -> toLinkIntent(
                            deepLink = "ralvivel-internal://charge.ralvivel.com/open",
                            deepLinkMapper = junction.charges.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "id" to token,
                                "redirectUrl" to callbackUrl,
                                "skipStack" to !isGeneric
                            )
                        )

                        else -> toLinkIntent(
                            deepLink = "ralvivel-internal://charge.ralvivel.com/openfirst",
                            deepLinkMapper = junction.charges.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "redirectUrl" to callbackUrl,
                                "skipStack" to !isGeneric
                            )
                        )
                    }
                }

                // Recognised so that playground links end with an error result instead of reaching
                // linkNotManaged; the URI is logged before the throw.
                uri.match("/external/generic/playground/.*") -> {
                    Timber.d("Deeplink: $uri")
                    throw IllegalArgumentException("Deeplink 'playground' not supported yet.")
                }

                // Follows the same token rule as the charge branch. A token that passes
                // isNotNullOrEmpty opens that preauthorization's detail; otherwise the list opens
                // with no extras.
                uri.host == "external" && uri.pathSegments.getOrNull(1) == "preauthorized-payments" -> {
                    val token = uri.getQueryParameter("token")
                    when {
                        token.isNotNullOrEmpty() -> toLinkIntent(
                            deepLink = "ralvivel-internal://preauth.ralvivel.com/open/detail",
                            deepLinkMapper = junction.automaticPayments.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "token" to token
                            )
                        )

                        else -> toLinkIntent(
                            deepLink = "ralvivel-internal://preauth.ralvivel.com/open/list",
                            deepLinkMapper = junction.automaticPayments.deeplink,
                            uri = uri
                        )
                    }
                }

                // && binds tighter than ||, so this reads as (host is "external" and second
                // segment is "shop") or the generic shop pattern. A path with fewer than two
                // segments gives null for the second segment, so it does not match here.
                uri.host == "external" && uri.pathSegments.getOrNull(1) == "shop" || uri.match("/external/generic/shop") -> {
                    // id, amount and detail feed the store details screen. detail is true only for
                    // the exact text "1", so detail=true gives false. A missing id is passed on as
                    // a null extra, not rejected.
                    val shopId = uri.getQueryParameter("id")
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val detail = uri.getQueryParameter("detail") == "1"
                    toLinkIntent(
                        deepLink = "ralvivel-internal://stores.ralvivel.com/open/details",
                        deepLinkMapper = junction.store.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "id" to shopId,
                            "amount" to amount,
                            "detail" to detail
                        )
                    )
                }

                else -> linkNotManaged(uri, junction)
            }
        }

        /**
         * Routes wallet links other than external ones, plus the /app/open/ web links passed on by
         * manageUniversalLink. No branch throws on purpose, so a path that matches nothing opens
         * the fallback screen. Branches are tried top to bottom and the first true condition wins,
         * so where a pattern could also accept a longer path, the route for the longer path is
         * reached only if it is tested earlier or the shorter pattern rejects it.
         */
        private fun manageDeepLink(uri: Uri, junction: Junction, context: Context? = null): Intent {
            return when {
                // A hostless URI opens the services list before any path is checked. An example is
                // the opaque wallet:open/qr that uirToOpenGenericSectionInApp builds.
                uri.host == null ->
                    toLinkIntent(
                        deepLink = "ralvivel-internal://services.ralvivel.com/open/list",
                        deepLinkMapper = junction.services.deeplink,
                        uri = uri
                    )

                // Every gift card route uses the giftCards mapper and sends a country extra
                // alongside its internal path.
                uri.match("/open/giftcards/all-purchases") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://giftcards.ralvivel.com/open/allpurchases",
                        deepLinkMapper = junction.giftCards.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "country" to "it"
                        )
                    )
                }

                // This route and the next two send the same internal path and differ only in the
                // country extra: it, fr or de, taken from the end of the matched path.
                uri.match("/open/services/amazon-cards-it") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://giftcards.ralvivel.com/open/amazon",
                        deepLinkMapper = junction.giftCards.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "country" to "it"
                        )
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                uri.match("/open/services/amazon-cards-fr") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://giftcards.ralvivel.com/open/amazon",
                        deepLinkMapper = junction.giftCards.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "country" to "fr"
                        )
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }
                uri.match("/open/services/amazon-cards-de") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://giftcards.ralvivel.com/open/amazon",
                        deepLinkMapper = junction.giftCards.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "country" to "de"
                        )
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Tested before the general gift-cards-it route, so the buy path is checked first.
                // It passes country IT in upper case, while the other gift card routes pass lower
                // case.
                uri.match("//open/services/gift-cards-it/buy") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://giftcards.ralvivel.com/open/buy",
                        deepLinkMapper = junction.giftCards.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "country" to "IT"
                        )
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                uri.match("//open/services/gift-cards-it") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://giftcards.ralvivel.com/open/list",
                        deepLinkMapper = junction.giftCards.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "country" to "it"
                        )
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Tested before "/open/services/loyalty-cards/open", so a link reaches that later
                // branch only when match rejects it here.
                uri.match("/open/services/loyalty-cards") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://loyaltycards.ralvivel.com/open/list",
                        deepLinkMapper = junction.loyaltyCards.deeplink,
                        uri = uri,
                        params = arrayOf()
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // The card id comes from the id query parameter and may be null.
                uri.match("/open/services/loyalty-cards/open") -> {
                    val id = uri.getQueryParameter("id")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://loyaltycards.ralvivel.com/open",
                        deepLinkMapper = junction.loyaltyCards.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Opens the services list with no extras. It is tested after the gift card and
                // loyalty card routes that share its prefix.
                uri.match("/open/services") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://services.ralvivel.com/open/list",
                        deepLinkMapper = junction.services.deeplink,
                        uri = uri,
                        params = arrayOf()
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // An invite link with no extras. The contacts invite route further down uses the
                // same internal path but adds a mode extra.
                uri.match("/open/invite") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://invite.ralvivel.com/open/list",
                        deepLinkMapper = junction.invite.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/loyalty") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://loyalty.ralvivel.com/open/list",
                        deepLinkMapper = junction.loyalty.deeplink,
                        uri = uri,
                    )
                }

                uri.match("/open/qr") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/open",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf()
                    ).also {
                        Timber.d("Deeplink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                uri.match("/download/qrcode/.*") -> {
                    // If qrcode were the last segment, the index would fall past the end and the
                    // lookup would throw, which handleIntent turns into a cancelled result.
                    val qrCodeId = uri.pathSegments[uri.pathSegments.indexOf("qrcode") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")
                    // True when any path segment equals skipStack exactly, wherever it appears in
                    // the path.
                    val skipStack = uri.pathSegments.contains("skipStack")

                    val intent = toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to qrCodeId,
                            "amount" to amount,
                            "currency" to currency,
                            "skipStack" to skipStack
                        )
                    )

                    Timber.d("Deeplink: ${intent.data} with params ${intent.extras?.toString()}")
                    intent
                }
                // Takes the code from the query instead of the path and sends it as qrCodeId to
                // the same download target, without amount or currency.
                uri.match("/open/external-qr") -> {
                    val qrCodeId = uri.getQueryParameter("code")
                    // With a wallet link the host is not among the path segments, so skipStack
                    // here depends only on the segments after it.
                    val skipStack = uri.pathSegments.contains("skipStack")
                    val intent = toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to qrCodeId,
                            "skipStack" to skipStack
                        )
                    )
                    Timber.d("Deeplink: ${intent.data} with params ${intent.extras?.toString()}")
                    intent
                }

                // Store details from a wallet link. detail is compared with
                // ACTIVATE_STORE_SEARCH_FILTER, so only detail=1 sets it.
                uri.match("/open/stores/store") -> {
                    val shopId = uri.getQueryParameter("id")
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val detail = uri.getQueryParameter("detail") == ACTIVATE_STORE_SEARCH_FILTER

                    toLinkIntent(
                        deepLink = "ralvivel-internal://stores.ralvivel.com/open/details",
                        deepLinkMapper = junction.store.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "id" to shopId,
                            "amount" to amount,
                            "detail" to detail
                        )
                    )
                }

                uri.host == null -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://stores.ralvivel.com/open/app",
                        deepLinkMapper = junction.store.deeplink,
                        uri = uri
                    )
                }

                // Chooses between the store search list and the plain list. A non-empty categories
                // or search value, or cashback equal to "1", picks the search list. Otherwise the
                // plain list gets three booleans, each true only for the exact text true.
                uri.match("/open/stores") -> {
                    // These guarded reads fall back to null on any exception; getQueryParameter
                    // throws UnsupportedOperationException for a non-hierarchical URI.
                    val searchKeyword = try {
                        uri.getQueryParameter("search")
                    } catch (e: Exception) {
                        null
                    }
                    val isRecommended =
                        uri.getQueryParameter("bnpl").toBoolean()
                    val categoriesParam = try {
                        uri.getQueryParameter("categories")
                    } catch (e: Exception) {
                        null
                    }
                    // categories=food,bar gives the list food and bar. split keeps empty pieces,
                    // so categories=food, gives food and an empty string.
                    val categories = categoriesParam?.split(",")
                    val cashback = try {
                        uri.getQueryParameter("cashback")
                    } catch (e: Exception) {
                        null
                    }
                    val mealVouchers = try {
                        uri.getQueryParameter("meal_vouchers")
                    } catch (e: Exception) {
                        null
                    }
                    val benefits = try {
                        uri.getQueryParameter("benefits")
                    } catch (e: Exception) {
                        null
                    }
                    // ?search=pizza&cashback=true goes to the search list because search is
                    // non-empty, and there cashback is passed as the raw text true. ?cashback=true
                    // alone goes to the plain list, with cashback as the boolean true. The search
                    // intent carries no meal_vouchers or benefits extras.
                    if ((categoriesParam?.length ?: 0) > 0 || (searchKeyword?.length
                            ?: 0) > 0 || cashback == ACTIVATE_STORE_SEARCH_FILTER
                    ) {
                        toLinkIntent(
                            deepLink = "ralvivel-internal://stores.ralvivel.com/open/listsearch",
                            deepLinkMapper = junction.store.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "bnpl" to isRecommended,
                                "cashback" to cashback,
                                "categories" to categories?.toTypedArray(),
                                "search" to searchKeyword
                            )
                        )
                    } else {
                        // Every toggle here is a Boolean extra. In the search branch, by contrast,
                        // cashback is a String and categories a String array.
                        toLinkIntent(
                            deepLink = "ralvivel-internal://stores.ralvivel.com/open/list",
                            deepLinkMapper = junction.store.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "bnpl" to isRecommended,
                                "cashback" to (cashback == ACTIVATE_STORE_LIST_FILTER),
                                "meal_vouchers" to (mealVouchers == ACTIVATE_STORE_LIST_FILTER),
                                "benefits" to (benefits == ACTIVATE_STORE_LIST_FILTER),
                            )
                        )
                    }
                }

                uri.match("/open/mobiletopups") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://mobiletopups.ralvivel.com/open/list",
                        deepLinkMapper = junction.mobileTopUps.deeplink,
                        uri = uri,
                        params = arrayOf()
                    )
                }

                // Deposit and withdraw are tested before the general plan route, and
                // "/open/savings" after every savings route. Each plan route passes the id query
                // value, which may be null.
                uri.match("/open/savings/plan/deposit") -> {
                    val id = uri.getQueryParameter("id")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://savings.ralvivel.com/open/plan/deposit",
                        deepLinkMapper = junction.savings.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/savings/plan/withdraw") -> {
                    val id = uri.getQueryParameter("id")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://savings.ralvivel.com/open/plan/withdraw",
                        deepLinkMapper = junction.savings.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/savings/plan") -> {
                    val id = uri.getQueryParameter("id")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://savings.ralvivel.com/open/plan",
                        deepLinkMapper = junction.savings.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/savings/plan/settings") -> {
                    val id = uri.getQueryParameter("id")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://savings.ralvivel.com/open/plan/settings",
                        deepLinkMapper = junction.savings.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/savings/onboarding") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://savings.ralvivel.com/open/onboarding",
                        deepLinkMapper = junction.savings.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/savings/tutorial") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://savings.ralvivel.com/open/tutorial",
                        deepLinkMapper = junction.savings.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/savings") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://savings.ralvivel.com/open/list",
                        deepLinkMapper = junction.savings.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/services/fundraising/.*") -> {
                    val fundraisingId = uri.pathSegments[uri.pathSegments.indexOf("fundraising") + 1]
                    toLinkIntent(
                        deepLink = "ralvivel-internal://fundraising.ralvivel.com/open/plan",
                        deepLinkMapper = junction.fundraising.deeplink,
                        uri = uri,
                        params = arrayOf("id" to fundraisingId)
                    )
                }

                uri.match("/open/services/fundraising") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://fundraising.ralvivel.com/open/list",
                        deepLinkMapper = junction.fundraising.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/roadtax/tutorial") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://roadtax.ralvivel.com/open/tutorial",
                        deepLinkMapper = junction.roadTax.deeplink,
                        uri = uri
                    )
                }

                // Renames the query keys to the extras the road tax payment receives: vehicle_type
                // becomes vehicleType, license_plate becomes plate, frame_number becomes
                // frameNumber and tax_code_owner becomes taxCodeOwner. Any missing value is passed
                // as null.
                uri.match("/open/roadtax/pay") -> {
                    val vehicleType = uri.getQueryParameter("vehicle_type")
                    val licensePlate = uri.getQueryParameter("license_plate")
                    val frameNumber = uri.getQueryParameter("frame_number")
                    val taxCodeOwner = uri.getQueryParameter("tax_code_owner")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://roadtax.ralvivel.com/pay",
                        deepLinkMapper = junction.roadTax.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "vehicleType" to vehicleType,
                            "plate" to licensePlate,
                            "frameNumber" to frameNumber,
                            "taxCodeOwner" to taxCodeOwner,
                        )
                    )
                }

                uri.match("/open/roadtax") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://roadtax.ralvivel.com/open",
                        deepLinkMapper = junction.roadTax.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/donations") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://donations.ralvivel.com/open",
                        deepLinkMapper = junction.donations.deeplink,
                        uri = uri
                    )
                }

                // The path form of a donation: the id is the segment after donations, so
                // /open/services/donations/D3 gives D3. The query form below reads the id from
                // ?id= instead; both send the same three extras to the same pay target.
                uri.match("/open/services/donations/.*") -> {
                    val donationsId = uri.pathSegments[uri.pathSegments.indexOf("donations") + 1]
                    val donationsAmount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val donationsCurrency = uri.getQueryParameter("currency")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://donations.ralvivel.com/pay",
                        deepLinkMapper = junction.donations.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "id" to donationsId,
                            "amount" to donationsAmount,
                            "currency" to donationsCurrency
                        )
                    )
                }

                uri.match("/open/services/donations") -> {
                    val donationsId = uri.getQueryParameter("id")
                    val donationsAmount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val donationsCurrency = uri.getQueryParameter("currency")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://donations.ralvivel.com/pay",
                        deepLinkMapper = junction.donations.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "id" to donationsId,
                            "amount" to donationsAmount,
                            "currency" to donationsCurrency
                        )
                    )
                }

                uri.match("/open/services") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://services.ralvivel.com/open/list",
                        deepLinkMapper = junction.services.deeplink,
                        uri = uri,
                    )
                }

                // Each envelope direction has an item route tested before its list route, and
                // "/open/redenvelope" is tested after all its longer paths. Item routes pass the
                // id query value.
                uri.match("/open/redenvelope/in/envelope") -> {
                    val envelopeId = uri.getQueryParameter("id")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://envelope.ralvivel.com/open/in/envelop",
                        deepLinkMapper = junction.gifts.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "id" to envelopeId
                        )
                    )
                }

                uri.match("/open/redenvelope/in") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://envelope.ralvivel.com/open/in",
                        deepLinkMapper = junction.gifts.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/redenvelope/out/envelope") -> {
                    val envelopeId = uri.getQueryParameter("id")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://envelope.ralvivel.com/open/out/envelop",
                        deepLinkMapper = junction.gifts.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "id" to envelopeId
                        )
                    )
                }

                uri.match("/open/redenvelope/out") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://envelope.ralvivel.com/open/out",
                        deepLinkMapper = junction.gifts.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/redenvelope/giftcards/all-purchases") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://envelope.ralvivel.com/open/allpurchases",
                        deepLinkMapper = junction.gifts.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/redenvelope") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://envelope.ralvivel.com/open/list",
                        deepLinkMapper = junction.gifts.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/postalslips") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://postalslips.ralvivel.com/open/list",
                        deepLinkMapper = junction.postalSlips.deeplink,
                        uri = uri
                    )
                }

                // Two paths share this branch. The token comes from token, or from id when token
                // is absent. ?token=&id=P5 keeps the empty token, since ?: replaces only null, and
                // opens the list. ?id=P5 alone opens detail P5.
                uri.match("/open/preauthorized-payments") || uri.match("/open/preauthorized-payments/payment") -> {
                    val token = uri.getQueryParameter("token") ?: uri.getQueryParameter(
                        "id"
                    )

                    if (token != null && token.isNotEmpty() && token.length > 0) {
                        toLinkIntent(
                            deepLink = "ralvivel-internal://preauth.ralvivel.com/open/detail",
                            deepLinkMapper = junction.automaticPayments.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "token" to token
                            )
                        )
                    } else {
                        val deepLink =
                            "ralvivel-internal://preauth.ralvivel.com/open/list"
                        toLinkIntent(
                            deepLink = deepLink,
                            deepLinkMapper = junction.automaticPayments.deeplink,
                            uri = uri
                        )
                    }
                }

                // A missing mode becomes an empty string, so the mode extra is always present as a
                // String.
                uri.match("/open/contacts/invite") -> {
                    val mode = uri.getQueryParameter("mode") ?: ""
                    toLinkIntent(
                        deepLink = "ralvivel-internal://invite.ralvivel.com/open/list",
                        deepLinkMapper = junction.invite.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "mode" to mode
                        )
                    )
                }

                // With a non-empty phone_number the link goes straight to paying that number,
                // passed as the phone extra. Otherwise the contact screen opens with only amount
                // and currency. Unlike the external send-money route, this route does not check
                // the number with isValidPhoneNumber.
                uri.match("/open/contacts/contact") -> {
                    val phone = uri.getQueryParameter("phone_number")
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")

                    if (phone != null && phone.isNotEmpty()) {
                        toLinkIntent(
                            deepLink = "ralvivel-internal://contacts.ralvivel.com/paybyphone",
                            deepLinkMapper = junction.contacts.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "phone" to phone,
                                "amount" to amount,
                                "currency" to currency
                            )
                        )
                    } else {
                        toLinkIntent(
                            deepLink = "ralvivel-internal://contacts.ralvivel.com/open/contacts/contact",
                            deepLinkMapper = junction.contacts.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "amount" to amount,
                                "currency" to currency
                            )
                        )
                    }
                }

                uri.match("/open/contacts") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://contacts.ralvivel.com/open/contacts",
                        deepLinkMapper = junction.contacts.deeplink,
                        uri = uri,
                    )
                }

                uri.match("/open/profile/mandatesigning") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open/mandatesigning",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri
                    )
                }

                // The short path and the profile path open the same tutorial, and this route is
                // tested before the plain liquidity one.
                uri.match("/open/liquidity/tutorial") || uri.match("/open/profile/liquidity/tutorial") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open/liquidity/tutorial",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri,
                    )
                }

                uri.match("/open/liquidity") || uri.match("/open/profile/liquidity") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open/liquidity",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri,
                    )
                }

                uri.match("/open/profile/notifications") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open/profile/notifications",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri,
                    )
                }

                // Reads back the id that uriForPaymentId puts in the query. uriForRequestId pairs
                // with the request route below in the same way.
                uri.match("/open/profile/transaction") -> {
                    val id = uri.getQueryParameter("id")
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/open/transaction",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/profile/request") -> {
                    val id = uri.getQueryParameter("id")
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/open/request",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                // Reads savingId and transactionId, the two query keys that
                // uriForSavingTransactionId writes. It routes them to the savings mapper.
                uri.match("open/profile/savings/transaction") -> {
                    val savingId = uri.getQueryParameter("savingId")
                    val transactionId = uri.getQueryParameter("transactionId")
                    toLinkIntent(
                        "ralvivel-internal://savings.ralvivel.com/open/request",
                        junction.savings.deeplink,
                        uri,
                        params = arrayOf(
                            "savingId" to savingId,
                            "transactionId" to transactionId
                        )
                    )
                }

                uri.match("/open/profile/mealvouchers") -> {
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/open/mealvouchers",
                        junction.profile.deeplink,
                        uri,
                    )
                }

                uri.match("/open/profile/welfarefringe") -> {
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/open/welfarefringe",
                        junction.profile.deeplink,
                        uri,
                    )
                }

                uri.match("/open/profile/multiiban") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open/multiiban",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/profile/multiiban/new") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open/multiiban/new",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/profile") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri
                    )
                }

                // The short and profile balance paths both open the top-up screen through the
                // profile mapper.
                uri.match("/open/balance") || uri.match("/open/profile/balance") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/open/topup",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri
                    )
                }

                // Settings links use the settings mapper, not the profile one, even for the
                // profile path.
                uri.match("/open/settings") || uri.match("/open/profile/settings") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://settings.ralvivel.com/open",
                        deepLinkMapper = junction.settings.deeplink,
                        uri = uri
                    )
                }

                // The charge id comes from the id parameter here, not from token as in the
                // external charge route, and no skipStack extra is sent. A missing or empty id
                // opens the openfirst entry with only the redirect.
                uri.match("/open/charge") -> {
                    val token = uri.getQueryParameter("id")
                    val callbackUrl = uri.getQueryParameter("callback_url")

                    if (token != null && token.isNotEmpty()) {
                        toLinkIntent(
                            deepLink = "ralvivel-internal://charge.ralvivel.com/open",
                            deepLinkMapper = junction.charges.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "id" to token,
                                "redirectUrl" to callbackUrl
                            )
                        )
                    } else {
                        toLinkIntent(
                            deepLink = "ralvivel-internal://charge.ralvivel.com/openfirst",
                            deepLinkMapper = junction.charges.deeplink,
                            uri = uri,
                            params = arrayOf(
                                "redirectUrl" to callbackUrl
                            )
                        )
                    }
                }

                uri.match("/open/pagopa") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://pagopa.ralvivel.com/open",
                        deepLinkMapper = junction.pagoPa.deeplink,
                        uri = uri
                    )
                }

                uri.match("/open/topup/tutorial") -> {
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/open/topup/tutorial",
                        junction.profile.deeplink,
                        uri,
                    )
                }

                uri.match("/open/periodicreview") -> {
                    toLinkIntent(
                        deepLink = "ralvivel-internal://periodicreview.ralvivel.com/open/home",
                        deepLinkMapper = junction.periodicReview.deeplink,
                        uri = uri
                    )
                }

                // Target of uriForFlexbenTransactionId. A missing id becomes an empty string, so
                // the id extra is never null. The requests route below does the same for
                // uriForFlexbenRequestId.
                uri.match("/open/profile/flexben/transactions") -> {
                    val id = uri.getQueryParameter("id") ?: ""
                    toLinkIntent(
                        "ralvivel-internal://open/profile/flexben/transactions",
                        junction.flexben.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/profile/flexben/requests") -> {
                    val id = uri.getQueryParameter("id") ?: ""
                    toLinkIntent(
                        "ralvivel-internal://open/profile/flexben/requests",
                        junction.flexben.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("open/profile/flexben") -> {
                    toLinkIntent(
                        "ralvivel-internal://open/profile/flexben",
                        junction.flexben.deeplink,
                        uri,
                    )
                }

                uri.match("open/profile/flexben/family") -> {
                    toLinkIntent(
                        "ralvivel-internal://open/profile/flexben/family",
                        junction.flexben.deeplink,
                        uri,
                    )
                }

                // The beneficiary id defaults to an empty string in the same way.
                uri.match("open/profile/flexben/family/beneficiary") -> {
                    toLinkIntent(
                        "ralvivel-internal://open/profile/flexben/family/beneficiary",
                        junction.flexben.deeplink,
                        uri,
                        params = arrayOf("id" to (uri.getQueryParameter("id") ?: ""))
                    )
                }

                uri.match("open/accounts") -> {
                    toLinkIntent(
                        "ralvivel-internal://open/accounts",
                        junction.accounts.deeplink,
                        uri,
                    )
                }

                uri.match("open/wallet-plus") -> {
                    toLinkIntent(
                        "ralvivel-internal://open/ralvivel-plus",
                        junction.ralvivelPlus.deepLink,
                        uri,
                    )
                }

                // The three export routes read the uuid parameter and pass it on as the id extra.
                // manageUniversalLink has matching path-based forms under /app/export/.
                uri.match("/open/export-transactions") -> {
                    val id = uri.getQueryParameter("uuid")
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/export/transactions",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/average-annual-balance") -> {
                    val id = uri.getQueryParameter("uuid")
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/export/average_annual_balance",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/investment-certificate") -> {
                    val id = uri.getQueryParameter("uuid")
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/export/investment_certificate",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/bnpl") -> {
                    toLinkIntent(
                        "ralvivel-internal://bnpl.ralvivel.com/open",
                        junction.bnpl.deeplink,
                        uri,
                    )
                }

                // Settlement extras use the upper-case keys SKIP_STACK and SETTLEMENT_ID.
                // skipStack follows the same segment test as the QR routes.
                uri.match("/open/bnpl/settlement.*") -> {
                    val id = uri.getQueryParameter("id")
                    val skipStack = uri.pathSegments.contains("skipStack")
                    toLinkIntent(
                        "ralvivel-internal://bnpl.ralvivel.com/open/bnpl/settlement",
                        junction.bnpl.deeplink,
                        uri,
                        params = arrayOf(
                            "SKIP_STACK" to skipStack,
                            "SETTLEMENT_ID" to id
                        )
                    )
                }

                // Always sets FORCE_BNPL_ONBOARDING to true, as a Boolean extra.
                uri.match("/open/profile/bnpl/onboarding") -> {
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/open/profile/bnpl/onboarding",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("FORCE_BNPL_ONBOARDING" to true)
                    )
                }

                uri.match("/open/chatbot") -> {
                    toLinkIntent(
                        "ralvivel-internal://chatbot.ralvivel.com/open",
                        junction.faqRouter.deeplink,
                        uri,
                    )
                }

                uri.match("/open/invest") -> {
                    toLinkIntent(
                        "ralvivel-internal://invest.ralvivel.com/open",
                        junction.invest.deepLink,
                        uri
                    )
                }

                // The product id goes into the deep link's own query rather than an extra. An
                // absent product_id is written as the text null, because string templates print
                // null that way; the plan route below behaves the same.
                uri.match("/open/invest/product") -> {
                    val productId = uri.getQueryParameter("product_id")
                    toLinkIntent(
                        "ralvivel-internal://invest.ralvivel.com/open/product?product_id=$productId",
                        junction.invest.deepLink,
                        uri
                    )
                }

                uri.match("/open/invest/plan") -> {
                    val planId = uri.getQueryParameter("plan_id")
                    toLinkIntent(
                        "ralvivel-internal://invest.ralvivel.com/open/plan?plan_id=$planId",
                        junction.invest.deepLink,
                        uri
                    )
                }

                // This route and the next read plan_id and pass it as the planId extra.
                uri.match("/invest/plan/settings") -> {
                    val productId = uri.getQueryParameter("plan_id")
                    toLinkIntent(
                        "ralvivel-internal://invest.ralvivel.com/open/plan/settings",
                        junction.invest.deepLink,
                        uri,
                        params = arrayOf(
                            "planId" to productId,
                        )
                    )
                }

                uri.match("/invest/plan/financial") -> {
                    val productId = uri.getQueryParameter("plan_id")
                    toLinkIntent(
                        "ralvivel-internal://invest.ralvivel.com/open/plan/documents/financial",
                        junction.invest.deepLink,
                        uri,
                        params = arrayOf(
                            "planId" to productId,
                        )
                    )
                }

                else -> linkNotManaged(uri, junction)
            }
        }

        /**
         * Routes links on the three web hosts. The shop pay and shop open paths are tested before
         * the general /app/open/ pattern, which hands the link to manageDeepLink without a
         * context. Most ids are the path segment after a named one, and the match, QR, NFC and
         * promo forms all end at the same QR download target with different extras. Anything
         * unmatched goes to linkNotManaged.
         */
        private fun manageUniversalLink(uri: Uri, junction: Junction): Intent {
            return when {
                // For /app/pay/shops/S1?amount=250&currency=EUR the segments are app, pay, shops
                // and S1, so the payment code is S1, the amount 250 and the currency EUR.
                // qrcodetype is always SHOP.
                uri.match("/app/pay/shops/.*") -> {
                    val paymentCode = uri.pathSegments[uri.pathSegments.indexOf("shops") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")

                    toLinkIntent(
                        "ralvivel-internal://stores.ralvivel.com/pay",
                        junction.store.deeplink,
                        uri,
                        params = arrayOf(
                            "id" to paymentCode,
                            "amount" to amount,
                            "currency" to currency,
                            "qrcodetype" to "SHOP"
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Tested before /app/open/, so shop links open store details with fromShops true
                // instead of going through manageDeepLink.
                uri.match("/app/open/shops/.*") -> {
                    val storeId = uri.pathSegments[uri.pathSegments.indexOf("shops") + 1]

                    toLinkIntent(
                        "ralvivel-internal://stores.ralvivel.com/open/details",
                        junction.store.deeplink,
                        uri,
                        params = arrayOf(
                            "id" to storeId,
                            "fromShops" to true,
                            "qrcodetype" to "SHOP"
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Delegates with the web URI unchanged, so manageDeepLink's patterns are checked
                // against a path that starts with /app/open.
                uri.match("/app/open/.*") -> manageDeepLink(uri, junction)

                uri.match("/app/view/donations") -> {
                    toLinkIntent(
                        "ralvivel-internal://donations.ralvivel.com/open",
                        junction.donations.deeplink,
                        uri,
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // For example, /app/match/link/user/U1?amount=250&currency=EUR gives qrCodeId U1,
                // amount 250 and currency EUR.
                uri.match("/app/match/link/user/.*") -> {
                    val code = uri.pathSegments[uri.pathSegments.indexOf("user") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")

                    toLinkIntent(
                        "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        junction.qrRouter.deeplink,
                        uri,
                        params = arrayOf(
                            "qrCodeId" to code,
                            "amount" to amount,
                            "currency" to currency
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // The money box code is the segment after money-box. For
                // /app/match/link/money-box/M1 the general /app/match/ lookup would give link, so
                // this route and the user route are tested first.
                uri.match("/app/match/link/money-box/.*") -> {
                    val moneyboxCode =
                        uri.pathSegments[uri.pathSegments.indexOf("money-box") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")

                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to moneyboxCode,
                            "amount" to amount,
                            "currency" to currency
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // For /app/match/A1?amount=100 the segments are app, match and A1, so the code is
                // A1 and the amount 100.
                uri.match("/app/match/.*") -> {
                    val aliasCode = uri.pathSegments[uri.pathSegments.indexOf("match") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")

                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to aliasCode,
                            "amount" to amount,
                            "currency" to currency
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // In both pairing routes the code comes from the code query parameter, not from
                // the path; a missing code is passed as null.
                uri.match("/app/pairing-employee/.*") -> {
                    val code = uri.getQueryParameter("code")

                    toLinkIntent(
                        "ralvivel-internal://settings.ralvivel.com/open/settings/welfare/pairing-code",
                        junction.settings.deeplink,
                        uri,
                        params = arrayOf(
                            "code" to code
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                uri.match("/app/pairing-employee") -> {
                    val code = uri.getQueryParameter("code")

                    toLinkIntent(
                        "ralvivel-internal://settings.ralvivel.com/open/settings/welfare/pairing-code",
                        junction.settings.deeplink,
                        uri,
                        params = arrayOf(
                            "code" to code
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // The web form of the QR download. For /download/qrcode/Q7 the segments are
                // download, qrcode and Q7, so qrcode is at index 1 and the id is Q7.
                uri.match("/download/qrcode/.*") -> {
                    val qrCodeId = uri.pathSegments[uri.pathSegments.indexOf("qrcode") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")
                    val skipStack =
                        uri.pathSegments.contains("skipStack")

                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to qrCodeId,
                            "amount" to amount,
                            "currency" to currency,
                            "skipStack" to skipStack
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Same external QR handling as in manageDeepLink, reading code from the query.
                uri.match("/open/external-qr") -> {
                    val externalCode = uri.getQueryParameter("code")
                    val skipStack = uri.pathSegments.contains("skipStack")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to externalCode,
                            "skipStack" to skipStack
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // For /promo/P1/qrcode/Q1?amount=500 the segments are promo, P1, qrcode and Q1, so
                // the id is Q1, the promo code P1 and the amount 500.
                uri.match("/promo/.*/qrcode/.*") -> {
                    val qrCodeId = uri.pathSegments[uri.pathSegments.indexOf("qrcode") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")
                    val promoCode = uri.pathSegments[uri.pathSegments.indexOf("promo") + 1] ?: ""

                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to qrCodeId,
                            "amount" to amount,
                            "currency" to currency,
                            "promoCode" to promoCode,
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Adds qrCodeType NFC to the same download target. The id is the segment after
                // nfc, so /download/nfc/N2 gives N2.
                uri.match("/download/nfc/.*") -> {
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")
                    val nfcId = uri.pathSegments[uri.pathSegments.indexOf("nfc") + 1]

                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to nfcId,
                            "amount" to amount,
                            "currency" to currency,
                            "qrCodeType" to "NFC"
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Combines the two lookups: /promo/P1/nfc/N2 gives promo code P1 and id N2, with
                // qrCodeType NFC.
                uri.match("/promo/.*/nfc/.*") -> {
                    val nfcId = uri.pathSegments[uri.pathSegments.indexOf("nfc") + 1]
                    val amount = uri.getQueryParameter("amount")?.toLongOrNull()
                    val currency = uri.getQueryParameter("currency")
                    val promoCode = uri.pathSegments[uri.pathSegments.indexOf("promo") + 1] ?: ""

                    toLinkIntent(
                        deepLink = "ralvivel-internal://qrcode.ralvivel.com/qrcode/download",
                        deepLinkMapper = junction.qrRouter.deeplink,
                        uri = uri,
                        params = arrayOf(
                            "qrCodeId" to nfcId,
                            "amount" to amount,
                            "currency" to currency,
                            "promoCode" to promoCode,
                            "qrCodeType" to "NFC"
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // For /authorize/T5?redirect_url=R the token is T5 and the redirect R; the
                // redirect extra is null when the parameter is absent.
                uri.match("/authorize/.*") -> {
                    val token = uri.pathSegments[uri.pathSegments.indexOf("authorize") + 1]
                    val redirectUrl = uri.getQueryParameter("redirect_url")

                    toLinkIntent(
                        "ralvivel-internal://preauth.ralvivel.com/authorize",
                        junction.automaticPayments.deeplink,
                        uri,
                        params = arrayOf(
                            "token" to token,
                            "redirectUrl" to redirectUrl
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // Pays a charge by a token taken from the path, so /pay/T5 gives T5. It reads
                // redirect_url, while the wallet charge routes read callback_url; both end up in
                // the redirectUrl extra.
                uri.match("/pay/.*") -> {
                    val token = uri.pathSegments[uri.pathSegments.indexOf("pay") + 1]
                    val redirectUrl = uri.getQueryParameter("redirect_url")

                    toLinkIntent(
                        deepLink = "ralvivel-internal://charge.ralvivel.com/pay",
                        deepLinkMapper = junction.charges.deeplink,
                        uri,
                        params = arrayOf(
                            "id" to token,
                            "redirectUrl" to redirectUrl
                        )
                    ).also {
                        Timber.d("UniversalLink: ${it.data} with params ${it.extras?.toString()}")
                    }
                }

                // The path-based export: /app/export/transactions/E1 gives id E1. The query form
                // that follows sends the same target with the uuid value, and the other two
                // exports repeat this pairing.
                uri.match("/app/export/transactions/.*") -> {
                    val id =
                        uri.pathSegments[uri.pathSegments.indexOf("transactions") + 1]
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/export/transactions",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/export-transactions") -> {
                    val id = uri.getQueryParameter("uuid")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/export/transactions",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/app/export/average_annual_balance/.*") -> {
                    val id =
                        uri.pathSegments[uri.pathSegments.indexOf("average_annual_balance") + 1]
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/export/average_annual_balance",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/average-annual-balance") -> {
                    val id = uri.getQueryParameter("uuid")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/export/average_annual_balance",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/app/export/investment_certificate/.*") -> {
                    val id =
                        uri.pathSegments[uri.pathSegments.indexOf("investment_certificate") + 1]
                    toLinkIntent(
                        "ralvivel-internal://profile.ralvivel.com/export/investment_certificate",
                        junction.profile.deeplink,
                        uri,
                        params = arrayOf("id" to id)
                    )
                }

                uri.match("/open/investment-certificate") -> {
                    val id = uri.getQueryParameter("uuid")
                    toLinkIntent(
                        deepLink = "ralvivel-internal://profile.ralvivel.com/export/investment_certificate",
                        deepLinkMapper = junction.profile.deeplink,
                        uri = uri,
                        params = arrayOf("id" to id)
                    )
                }
                else -> linkNotManaged(uri, junction)
            }
        }

        /**
         * The fallback for every router: an intent for the notmanaged internal link, built with
         * the fallbackRouter mapper and no extras. Unrecognised paths therefore open a screen
         * instead of failing; the source URI is still passed to toLinkIntent and logged.
         */
        private fun linkNotManaged(uri: Uri, junction: Junction): Intent =
            toLinkIntent(
                "ralvivel-internal://notmanaged.ralvivel.com",
                junction.fallbackRouter.deeplink,
                uri,
            ).also {
                Timber.d("Link not managed for: $uri")
            }
    }

}
