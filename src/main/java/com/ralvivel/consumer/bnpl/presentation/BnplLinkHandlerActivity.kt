/*
 * Turns internal-scheme BNPL deep links into a task stack of activities for the base link handler
 * to launch. The Dagger injection in handleIntent fills bnplRepository before the base handling
 * runs. handle then routes an opened link to handleOpen and a settlement link to handleSettlement.
 * Both paths query BNPL eligibility and wrap a TaskStackBuilder in a success result. The lazily
 * built mainIntent is shared by the open path and by both stack builders.
 */
package com.ralvivel.consumer.bnpl.presentation

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.bnpl.api.BnplRepository
import com.ralvivel.bnpl.api.models.BnplEligibility
import com.ralvivel.consumer.bnpl.di.DaggerBnplComponent
import com.ralvivel.consumer.extensions.match
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.RootDestination
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class BnplLinkHandlerActivity : LinkHandlerBaseActivity() {

    @Inject
    lateinit var bnplRepository: BnplRepository
    /**
     * Built once on first use and reused by every stack that begins at the main screen, pointing
     * it at the HOME destination.
     */
    private val mainIntent by lazy {
        junction.main.root.apply {
            putExtra(
                "ARG_DESTINATION",
                RootDestination.HOME as Serializable,
            )
            // setFlags replaces any flags already on the intent, and addFlags then ORs in the
            // no-animation flag.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    override fun handleIntent(intent: Intent?, context: Context) {
        // Injection runs before delegating because the handle paths read the lateinit
        // bnplRepository, which throws if it is still unset.
        DaggerBnplComponent.factory().create((applicationContext as App).appComponent).inject(this)
        super.handleIntent(intent, context)
    }

    override suspend fun handle(
        intent: Intent?,
        context: Context,
        scope: CoroutineScope,
    ): IntentResult {
        val data = intent?.data
        // A null intent, a null URI or any other scheme falls through to the same error result.
        return when (intent?.data?.scheme) {
            "ralvivel-internal" -> {
                when {
                    // The open pattern is tested first, so a URI that matches both patterns goes
                    // to handleOpen.
                    data?.match("bnpl.ralvivel.com/open") == true -> handleOpen(context)
                    data?.match("bnpl.ralvivel.com/open/bnpl/settlement") == true -> handleSettlement(context, intent!!)
                    else -> createErrorResult("Bnpl Deeplink not managed")
                }
            }
            else -> createErrorResult("Bnpl Deeplink not managed")
        }
    }

    private suspend fun handleOpen(context: Context): IntentResult {
        // This call is not wrapped in try, so a failure here propagates out of handle.
        val eligibility = bnplRepository.getBnplEligibilityInfo()
        val taskStackBuilder = TaskStackBuilder.create(context).apply {

            addNextIntent(mainIntent)

            // Only an ELIGIBLE status stacks BNPL home above the main screen; any other status
            // leaves the user on home alone.
            if (eligibility.status == BnplEligibility.EligibilityStatus.ELIGIBLE) {
                addNextIntent(junction.bnpl.home.apply {
                    putExtra("home_origin", "push_notification")
                })
            }
        }

        return createSuccessResult("Bnpl scan Link!", taskStackBuilder)
    }

    private suspend fun handleSettlement(
        context: Context,
        intent: Intent,
    ): IntentResult {
        val settlementId = intent.getStringExtra("SETTLEMENT_ID")
        // SKIP_STACK defaults to false, so the main screen sits under the target unless the link
        // asks otherwise.
        val skipMainActivity = intent.getBooleanExtra("SKIP_STACK", false)

        // Yields false for a missing id, a non-eligible status or any thrown lookup, which selects
        // the fallback stack.
        val isSettlementAvailable = checkBnplEligibility(settlementId)

        val taskStackBuilder = if (isSettlementAvailable && settlementId != null) {
            buildSettlementStack(context, settlementId, skipMainActivity)
        } else {
            buildFallbackStack(context, skipMainActivity)
        }


        // The target is set only when the settlement stack was built, and it carries the same
        // extras as that stack's top intent.
        val targetIntent = if (isSettlementAvailable && settlementId != null) {
            junction.bnpl.home.apply {
                putExtra(
                    "detail_origin",
                    "push_notification",
                )
                putExtra("SETTLEMENT_ID", settlementId)
            }
        } else {
            null
        }

        return createSuccessResult("Bnpl settlement Link!", taskStackBuilder, targetIntent)
    }

    private fun buildSettlementStack(
        context: Context,
        settlementId: String,
        skipMainActivity: Boolean,
    ) = TaskStackBuilder.create(context).apply {
        if (!skipMainActivity) {
            addNextIntent(mainIntent)
        }
        addNextIntent(
            junction.bnpl.home.apply {
                putExtra("detail_origin", "push_notification")
                putExtra("SETTLEMENT_ID", settlementId)
            },
        )
    }

    private fun buildFallbackStack(
        context: Context,
        skipMainActivity: Boolean,
    ) = TaskStackBuilder.create(context).apply {
        if (skipMainActivity) {
            // This branch uses a fresh root intent with the HOME destination but without
            // mainIntent's clear-top and no-animation flags.
            addNextIntent(junction.main.root.apply {
                putExtra("ARG_DESTINATION", RootDestination.HOME)
            })
        } else {
            addNextIntent(mainIntent)
        }
    }

    /**
     * Returns true only when the id is non-null, the status is ELIGIBLE and getSettlement
     * completes without throwing. The settlement result is discarded, so the call serves only as
     * an existence check.
     */
    private suspend fun checkBnplEligibility(settlementId: String?): Boolean {
        return try {
            if (settlementId == null) return false

            val eligibility = bnplRepository.getBnplEligibilityInfo()
            if (eligibility.status != BnplEligibility.EligibilityStatus.ELIGIBLE)
                return false

            bnplRepository.getSettlement(settlementId)
            true
        } catch (e: Exception) {
            false
        }
    }
}
