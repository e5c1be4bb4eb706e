/*
 * Builds the back stack for a savings onboarding link, with mainIntent at the bottom, and returns
 * it through createSuccessResult on every path. The product id comes from the intent extras. The
 * product lookup and then the savings profile decide which screens go on top of mainIntent.
 */
package com.ralvivel.consumer.savings

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.core.api.models.InvestProfile
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Resolves the [IntentResult] expected from the onboarding navigation flow.
 * @return [LinkHandlerBaseActivity.IntentResult.Success] containing a
 * [TaskStackBuilder] built from previous screens.
 * In case of failure,
 * [LinkHandlerBaseActivity.IntentResult.Success] containing a
 * [TaskStackBuilder] built from [mainIntent] will be returned.
 */
internal suspend fun SavingsLinkHandlerActivity.onboardingIntentResult(
    context: Context,
    intent: Intent
): LinkHandlerBaseActivity.IntentResult {
    // Added first so that the early returns still open mainIntent.
    val stackBuilder = TaskStackBuilder.create(context).apply {
        addNextIntent(mainIntent)
    }
    val product: InvestProduct?
    try {
        // A missing extra becomes an empty id, which is still passed to the repository.
        val id = intent.extras?.getString("product_id").orEmpty()
        product = savingsRepository.getProductById(id)
    } catch (error: Exception) {
        Timber.e(error)
        return createSuccessResult(
            "Saving Link open Onboarding!",
            stackBuilder
        )
    }

    // With no product or a PLAN_CREATED status, only mainIntent is returned and the profile is
    // never loaded.
    if (product == null || product.status == InvestProduct.Status.PLAN_CREATED) {
        return createSuccessResult(
            "Saving Link open Onboarding!",
            stackBuilder
        )
    }

    try {
        val profile = savingsRepository.getProfile(true)
        val isTaxMissing = profile?.requiredMissingData.orEmpty()
            .contains(InvestProfile.RequiredMissingData.TAX_INFORMATION)
        val isPendingSignup = product.status == InvestProduct.Status.PENDING_SIGNUP
        // Tax data is checked first. A PENDING_SIGNUP product that is missing tax information gets
        // the home and tax code screens, not the tutorial. If neither case holds, only mainIntent
        // stays.
        when {
            isTaxMissing -> stackBuilder.apply {
                val home = junction.savings.home.apply {
                    putExtra("SHOW_PRODUCTS", true)
                    putExtra("REFRESH_PRODUCTS", true)
                }
                val tax = junction.savings.taxCode
                addNextIntent(home)
                addNextIntent(tax)
            }

            isPendingSignup -> stackBuilder.apply {
                val investProduct = junction.invest.tutorial.apply {
                    // The whole product is passed as JSON under INVEST_PRODUCT.
                    val company = Json.encodeToString(InvestProduct.serializer(), product)
                    putExtra("INVEST_PRODUCT", company)
                }
                addNextIntent(investProduct)
            }
        }
    } catch (error: Exception) {
        // A profile or screen failure is logged, and the stack built up to that point is still
        // returned.
        Timber.e(error)
    }
    return createSuccessResult(
        "Saving Link open Onboarding!",
        stackBuilder
    )
}
