package com.ralvivel.customer.utils

import okhttp3.Request

/**
 * Patterns are anchored with ^ and $, and [^/]+ matches exactly one path segment, so extra or
 * missing segments never match. Dots in v3\.1 are escaped so they match only a literal dot.
 */
private val ENDPOINTS_WITH_IDEMPOTENCY_TOKEN_REGEX = listOf(
    "^/gateway/v3/active/profiles/[^/]+/ibans/[^/]+/inbound_topup_codes$",
    "^/gateway/v3/active/services/[^/]+/consumer_loyalty_cards/loyalty_cards$",
    "^/gateway/v3/active/consumer_recurring_payments$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries/[^/]+/submit$",
    "^/gateway/v3\\.1/active/services/me/welfare_flexben/products/[^/]+/payments$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries/[^/]+/documents/[^/]+/files$",
    "^/gateway/v3\\.1/active/services/me/welfare/beneficiaries/[^/]+/documents/[^/]+/submit$",
    "^/gateway/v3\\.1/active/services/me/welfare_flexben/reimbursements$",
    "^/gateway/v3\\.1/active/services/me/welfare_flexben/reimbursements/[^/]+/documents/[^/]+/files$",
    "^/gateway/v3\\.1/active/invest/profile/me/savings$",
    "^/gateway/v3\\.1/active/invest/profile/me/savings/[^/]+/transactions$",
    "^/gateway/v3\\.1/active/invest/profile/me/savings/[^/]+/reports/generate_ad_hoc$",
    "^/gateway/v3\\.1/active/invest/profile/me/declarations$",
    "^/gateway/v3/active/profiles/me/personal_ibans$",
).map { it.toRegex() }

internal fun Request.requireIdempotencyToken(): Boolean {
    // encodedPath excludes the query string and keeps percent-escapes, so matching runs on the
    // encoded form.
    val path = url.encodedPath
    return ENDPOINTS_WITH_IDEMPOTENCY_TOKEN_REGEX.any { it.matches(path) }
}
