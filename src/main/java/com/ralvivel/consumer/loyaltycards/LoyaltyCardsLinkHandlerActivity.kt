/*
 * Turns internal loyalty-card deep links into back stacks of screens. handleIntent injects the
 * repository through Dagger and then defers to the base class. handle routes on the URI scheme and
 * path: the list link opens the root screen at the services destination with the loyalty-cards
 * home on top. The detail link fetches a card by id and puts it on that home screen as an extra.
 * Anything else returns a failure status with no stack.
 */
package com.ralvivel.consumer.loyaltycards

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.consumer.loyaltycards.di.DaggerLoyaltyCardsComponent
import com.ralvivel.consumer.loyaltycards.models.toLoyaltyCardsItem
import com.ralvivel.consumer.models.loyaltycards.LoyaltyCard
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.universallinks.ApiStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class LoyaltyCardsLinkHandlerActivity : LinkHandlerBaseActivity() {

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Injection runs before super.handleIntent, so the lateinit repository is set before anything
     * in this class can read it; reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun handleIntent(intent: Intent?, context: Context) {
        DaggerLoyaltyCardsComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope,
    ): IntentResult {
        val data = intent?.data
        // A null intent or URI gives a null scheme, which falls to the not-managed result, as does
        // any scheme other than "ralvivel-internal".
        when (data?.scheme) {
            "ralvivel-internal" -> {
                // The list pattern is checked first, so a URI matching both patterns produces the
                // list stack.
                if (data.match("loyaltycards.ralvivel.com/open/list")) {
                    val stack = getLoyaltyCardsStack(context)
                    return IntentResult(
                        ApiStatus(true, 1, 200, "LoyaltyCards Link!", false, 1),
                        stack,
                        null,
                    )
                }
                // The card id comes from the intent's extras, not from the URI.
                val id = intent?.getStringExtra("id")
                if (data.match("loyaltycards.ralvivel.com/open") && id != null) {
                    // Without the "id" extra the link falls through to the not-managed status
                    // below.
                    val response = repository.getLoyaltyCard(id)
                    val stack = getLoyaltyCardDetailStack(context, response.toLoyaltyCardsItem())
                    return IntentResult(
                        ApiStatus(true, 1, 200, "LoyaltyCard detail Link!", false, 1),
                        stack,
                        null,
                    )
                }
            }
        }
        // Status false with code 400 and no stack.
        return IntentResult(
            ApiStatus(false, 1, 400, "LoyaltyCards Deeplink not managed", false, 1),
            null,
            null,
        )
    }

    /**
     * The root intent gets CLEAR_TOP through setFlags, which replaces any flags it already had,
     * then NO_ANIMATION is added. The detail screen is the loyalty-cards home intent carrying the
     * card under "ITEM".
     */
    private fun getLoyaltyCardDetailStack(context: Context, item: LoyaltyCard): TaskStackBuilder {
        val serviceIntent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.SERVICES)
        }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        val detailIntent = junction.loyaltyCards.home.apply {
            putExtra("ITEM", item)
        }.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return TaskStackBuilder.create(context).addNextIntent(serviceIntent)
            .addNextIntent(detailIntent)
    }

    /**
     * Same root as the detail stack, but the home screen carries no item extra.
     */
    private fun getLoyaltyCardsStack(context: Context): TaskStackBuilder {
        val serviceIntent = junction.main.root.apply {
            putExtra("ARG_DESTINATION", RootDestination.SERVICES)
        }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        val loyaltyCardHome = junction.loyaltyCards.home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return TaskStackBuilder.create(context).addNextIntent(serviceIntent)
            .addNextIntent(loyaltyCardHome)
    }

}
