/*
 * Five required booleans, one for each push or mail preference flag, plus explicit.
 */
package com.ralvivel.consumer.models.marketing

data class MarketingPreferencesParams(
    val enablePromoPush: Boolean,
    val enablePromoMail: Boolean,
    val enableEduPush: Boolean,
    val enableEduMail: Boolean,
    val explicit: Boolean
)
