/*
 * Extension checks on SessionVariables combine the profile's active meal-voucher or welfare-fringe
 * service with country rules in config. Filters pass the active flag on to config. Suggestions
 * return false when the service is already active and otherwise ask config as if it were inactive.
 * In-store use needs both an active service and a whitelisted country.
 */
package com.ralvivel.consumer.data

fun SessionVariables.shouldShowMVFilter(country: String): Boolean {
    return config.isMVAvailableInCountry(
        country,
        isServiceActive = profile.hasMealVoucherServiceActive(),
    )
}

fun SessionVariables.shouldShowBenefitFilter(country: String): Boolean {
    return config.isBenefitAvailableInCountry(
        country,
        isServiceActive = profile.hasWelfareFringeServiceActive(),
    )
}

fun SessionVariables.isMVSuggestionAvailable(country: String): Boolean {
    // If the user already has it, we don't want to "suggest" it again.
    if (profile.hasMealVoucherServiceActive()) return false

    return config.isMVAvailableInCountry(
        country,
        isServiceActive = false,
    )
}

fun SessionVariables.isBenefitSuggestionAvailable(country: String): Boolean {
    // As with the meal-voucher suggestion, an already active welfare-fringe service is never
    // suggested.
    if (profile.hasWelfareFringeServiceActive()) return false

    return config.isBenefitAvailableInCountry(
        country,
        isServiceActive = false,
    )
}

fun SessionVariables.canUseMVInStore(country: String): Boolean {
    return profile.hasMealVoucherServiceActive() &&
        config.isCountryInWhiteListForMV(country)
}

fun SessionVariables.canUseBenefitInStore(country: String): Boolean {
    return profile.hasWelfareFringeServiceActive() &&
        config.isCountryInWhiteListForBenefit(country)
}
