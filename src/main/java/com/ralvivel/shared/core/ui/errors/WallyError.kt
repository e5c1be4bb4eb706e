/*
 * Catalogs numeric error codes, pairing each with the HTTP status it is expected to come with, a
 * message for logs, string resources to show the user, a wlt flag and a default follow-up action.
 * The enum holds only constant data. A caller that has parsed a numeric code passes it to
 * findByCode to get the matching entry. It then reads localizedRes, localizedTitleRes, showWlt and
 * defaultAction to build the on-screen error, while toString renders the code and message for
 * logging. Nothing is mutated, so lookups need no call order.
 */
package com.ralvivel.shared.core.ui.errors

import com.ralvivel.consumer.resources.R

/**
 * Constants are looked up by wallyErrorCode, and no two entries share one. expectedHttpCode is the
 * status paired with that code, and expectedMessage stays private. Declaration order follows
 * feature area rather than code value, so ordinal and compareTo say nothing about numeric order.
 */
enum class WallyError(
    val wallyErrorCode: Int,
    private val expectedMessage: String,
    val expectedHttpCode: Int,
    val localizedRes: Int,
    val showWlt: Boolean = false,
    val defaultAction: String = "none",
    val localizedTitleRes: Int = -1
) {
    /**
     * showWlt is passed positionally as the fifth argument. Only this entry,
     * INPUT_DATA_NOT_WELLFORMED, BAD_REQUEST and UNABLE_TO_FULFILL_REQUEST set it to true; every
     * other entry keeps the false default.
     */
    INTERNAL_SERVER_ERROR(1, "Internal server error", 500, R.string.wall1_generic, true, defaultAction = "contact_us"),
    INPUT_DATA_NOT_WELLFORMED(2, "Input data not well formed", 400, R.string.wall2_data_not_wallformed, true),
    /**
     * The named localizedTitleRes skips showWlt and defaultAction, leaving them at false and
     * "none". Only codes 5, 7, 130, 317, 318 and 324 carry a title resource; all others keep the
     * -1 default.
     */
    TAXCODE_NOT_VALID(5, "TaxCode not valid", 400, R.string.wally_error_5_message, localizedTitleRes = R.string.wally_error_5_title),
    MAJOR_AGE_NOT_REACHED(7, "Major age not reached", 403, R.string.wally_error_7_message, localizedTitleRes = R.string.wally_error_7_title),
    NONCE_INCORRECT(8, "Nounce incorrect", 400, R.string.wall8_nu),
    EMAIL_ALREADY_VERIFIED(10, "Email already verified", 400, R.string.wall10_email_already_verified),
    EMAIL_NOT_EXIST(11, "Email not exist", 404, R.string.wall11_email_not_exist),
    STEP_NOT_VALID(15, "Step not valid", 400, R.string.wall15_step_invalid),
    TOKEN_NOT_VALID(20, "Token not valid", 403, R.string.wall20_code_invalid),
    INVALID_AMOUNT(21, "Invalid amount", 400, R.string.wall21_availability_insuf),
    IBAN_NOT_VALID(25, "IBAN not valid", 400, R.string.wall25_iban_invalid),
    IBAN_COUNTRY_CODE_NOT_VALID(26, "IBAN Country Code not valid", 400, R.string.wall26_iban_not_supported),
    PAYMENT_NOT_ALLOWED(27, "Payment not allowed", 403, R.string.wall27_pay_disabled),
    WRONG_PIN(33, "Wrong Pin", 400, R.string.wall33_pin_wrong),
    UNAUTHORIZED(34, "Unauthorized", 401, R.string.wall34_not_auth),
    INVALID_SEQUENCE(35, "Sequence not valid", 403, R.string.wall35_reinsert_pin),
    BAD_REQUEST(36, "Bad request or invalid json", 400, R.string.wall36_bad_request, true),
    BAD_PROMO_CODE(38, "Alias promo code doesn't exist", 400, R.string.wall38_promo_invalid),
    INVALID_PHONE_NUMBER(39, "Invalid phone number", 400, R.string.wall39_phone_invalid),
    PHONE_ALREADY_REGISTERED(40, "Phone number already registered", 400, R.string.wall40_phone_reg),
    UNABLE_TO_FULFILL_REQUEST(44, "Unable to fulfill request", 403, R.string.wall44_request_rejected, true),
    SESSION_EXPIRED(48, "Session expired", 403, R.string.wall48_session_expired),
    /**
     * A localizedRes of -1, as here and on IBAN_SEPA_MANDATE_NOT_SIGNED, is not a string resource
     * id, and resolving it with getString throws. Code showing this error must check for -1 before
     * looking up a string.
     */
    ENTITY_NOT_FOUND(51, "Entity not found", 404, -1),
    SMS_CODE_INCORRECT(58, "Sms code incorrect", 400, R.string.wall58_wrong_sms_code),
    REQUEST_NOT_VALID(60, "The request is not valid", 400, R.string.wall60_amount_not_available),
    VERIFY_IBAN_WRONG_AMOUNTS(61, "The verify iban amounts are not valid", 400, R.string.wall61_iban_verify_invalid_amount),
    /**
     * defaultAction is a free-form string, not a type. The values used across the entries are
     * "none", "contact_us", "profile", "budget", "mv_voucher_not_match" and
     * "action_change_payment_method", so a misspelled value is not caught by the compiler.
     */
    SMS_LIMIT_REACHED_APP(64, "SMS limit reached, no more retries allowed for this message and number", 404, R.string.wall64_sms_limit, defaultAction = "contact_us"),
    DECODING_ERROR(66, "Payload can not be decoded", 400, R.string.wall66_dh_fail),

    INVALID_MOBILE_BRAND(67, "Invalid mobile brand", 400, R.string.wall67_invalid_mobile_brand),
    INVALID_MOBILE_NUMBER(68, "Invalid mobile number", 400, R.string.wall68_invalid_mobile_number),
    INVALID_MOBILE_DENOMINATION(69, "Invalid mobile denomination", 400, R.string.wall69_invalid_mobile_denomination),
    SERVICE_UNAVAILABLE(71, "Service unavailable", 400, R.string.wall71_service_unavailable),
    UNABLE_TO_FULFILL_TOPUP_REQUEST(72, "Unable to fulfill topup request", 400, R.string.wall72_unable_to_fulfill_topup_request),
    INVALID_STATE(74, "invalid state", 400, R.string.wall74_invalid_state, defaultAction = "profile"),
    IBAN_CHANGE_SEDA_ALIGN_OPEN(75, "Iban change seda align open", 400, R.string.wall75_iban_change_seda_align_open),
    IBAN_CHANGE_SIGN_MANDATE_OPEN(76, "Iban change sign mandate open", 400, R.string.wall76_iban_change_sign_mandate_open, defaultAction = "profile"),
    IBAN_NOT_SUPPORTED(77, "Iban not supported", 400, R.string.wall77_iban_not_supported),
    /**
     * Code 73 is declared after 77. Placement has no effect on findByCode, which matches by value;
     * it only shifts ordinals.
     */
    IBAN_ALREADY_REGISTERED(73, "Iban already registered", 400, R.string.wall73_iban_already_registered),

    CANNOT_FULFILL_RESIDENCE_UPDATE_REQUEST(81, "Cannot fulfill residence update request", 400, R.string.wall81_address_registry_fail, defaultAction = "profile"),
    /**
     * Shares its message text with code 81 but differs in resource and default action. Messages
     * therefore cannot identify an entry; only wallyErrorCode does.
     */
    ERROR_CALLING_REGISTRY(82, "Cannot fulfill residence update request", 400, R.string.wall82_address_wally_fail, defaultAction = "contact_us"),

    PAGOPA_MODEL3_DUPLICATE_PAYMENT(91, "Pagopa Model3 payment is duplicate", 400, R.string.wall91_pagopa_duplicate_payment),
    PAGOPA_MODEL3_EXPIRED_PAYMENT(92, "Pagopa Model3 payment is expired", 400, R.string.wall92_pagopa_expired_payment),
    PAGOPA_MODEL3_EXCEPTION(93, "Pagopa Model3 error", 400, R.string.wall93_pagopa_exception),
    PAGOPA_MODEL3_PAYMENT_NOT_ALLOWED(94, "Pagopa Model3 payment not allowed", 400, R.string.wall94_pagopa_payment_not_allowed),
    PAGOPA_MODEL3_UNKNOWN_PAYMENT(95, "Pagopa Model3 payment is unknown", 400, R.string.wall95_pagopa_unknown_payment),
    EMAIL_ALREADY_REGISTERED(99, "Email already registered", 400, R.string.wall99_email_already_registered),

    SAVING_OPERATION_DENIED_INSUFFICIENT_AVAILABILITY(100, "Insufficient availability", 400, R.string.wall100_saving_operation_denied_insufficient_availability),
    SAVING_DUPLICATE_CONFIGURATION_RULE(101, "Saving plan configuration duplicate rule", 400, R.string.wall101_saving_duplicate_configuration_rule),
    SAVING_OPERATION_DENIED_CANT_USE_PROMO_BALANCE(103, "The Welcome Bonus can't be deposited on a Money Box.", 400, R.string.wall103_saving_denied_for_promo),
    /**
     * Code 277 sits among the 100-range saving entries because grouping is by feature, not by
     * number.
     */
    SAVING_OPERATION_DENIED_PLAN_NOT_ACTIVE(277, "Saving plan not active", 400, R.string.saving_operation_denied_plan_not_active),
    GATEWAY_TIMEOUT(111, "Gateway timeout", 504, R.string.wall111_gateway_timeout),
    TAX_CODE_ALREADY_REGISTERED(130, "Tax code already registered", 400, R.string.wally_error_130_message, defaultAction = "contact_us", localizedTitleRes = R.string.wally_error_130_title),

    CONSUMER_VEHICLE_INVALID_DATA(134, "Invalid vehicle data", 400, R.string.wall134_vehicle_invalid_data),
    ACI_NOT_AVAILABLE_REGION(142, "", 400, R.string.wall142_aci_not_available_region),
    ACI_NOT_AVAILABLE_TEMPORARY(143, "", 400, R.string.wall143_aci_temporary_not_available),

    ERROR_CREATING_PAYMENT_SESSION(150, "Error while creating and compiling session", 400, R.string.wall150_error_creating_payment_session),
    INVALID_POSTAL_SLIP_SESSION_OPERATION(151, "Invalid operation on postal slip session", 400, R.string.wall151_invalid_postal_slip_session_operation),

    RED_ENVELOPE_DENIED_CANT_USE_PROMO_BALANCE(161, "The Welcome Bonus can't be used for a gift", 400, R.string.wall161_envelope_denied_promo_balance),
    RED_ENVELOPE_DENIED_INVALID_RECEIVER(162, "The consumer cannot receive a red envelope", 400, R.string.wall162_envelope_denied_receiver),
    RED_ENVELOPE_DENIED_AVAILABILITY_DATE_NOT_REACHED(163, "The red envelope cannot be opened", 400, R.string.wall163_envelope_denied_availability_not_reached),
    POSTAL_SLIP_PAYMENT_DENIED_INSUFFICIENT_AVAILABILITY(165, "Insufficient availability", 400, R.string.wall165_postal_slip_insufficient_availability),
    POSTAL_SLIP_PAYMENT_ERROR_IN_CODE(166, "Error in the postal slip code", 400, R.string.wall166_postal_slip_error_code),
    POSTAL_SLIP_PAYMENT_ERROR_IN_CODE_LENGTH(167, "Error in postal slip code length", 400, R.string.wall167_postal_slip_error_code_length),
    POSTAL_SLIP_BENEFICIARY_NOT_FOUND(168, "Beneficiary invalid or not supported", 404, R.string.wall168_postal_slip_beneficiary_not_found, defaultAction = "contact_us"),
    POSTAL_SLIP_PAYMENT_INVALID_REASON(169, "The reason is invalid", 400, R.string.wall169_postal_slip_payment_invalid_reason),
    POSTAL_SLIP_ALREADY_PAYED(170, "The postal slip is already payed", 400, R.string.wall170_postal_slip_already_payed),
    POSTAL_SLIP_PAYMENT_ERROR_CODE_AMOUNT_MISMATCH(171, "Error, mismatch between amount and postal slip code", 400, R.string.wall171_postal_slip_amount_mismatch),
    POSTAL_SLIP_BENEFICIARY_NOT_ENABLED(174, "Beneficiario non abilitato", 400, R.string.wall174_postal_slip_beneficiary_not_enabled, defaultAction = "contact_us"),

    REQUEST_INSUFFICIENT_AVAILABILITY(175, "", 400, R.string.wall175_request_insufficient_availability),
    REQUEST_TO_MANY_REQUEST(176, "", 400, R.string.wall176_request_denied_too_many_request),

    ROAD_TAX_ALREADY_PAYMENT(177, "", 400, R.string.wall177_road_tax_already_payment),
    ROAD_TAX_DATA_NOT_AVAILABLE(178, "", 400, R.string.wall178_road_tax_recipient_data_not_available),
    ROAD_TAX_FEE_NOT_CALCULABLE(179, "", 400, R.string.wall179_road_tax_fee_not_calculable),
    ROAD_TAX_CASE_EXEMPT(180, "", 400, R.string.wall180_road_tax_case_exempt),
    ROAD_TAX_VEHICLE_NOT_FOUND(181, "", 400, R.string.wall181_road_tax_vehicle_not_found),

    PRE_AUTHORIZED_INTERNAL_SERVER_ERROR(182, "", 400, R.string.wall182_accept_request_payment_not_enable),
    PAGOPA_VERIFICATION_IN_PROGRESS(191, "Payment verification already in progress", 400, R.string.wally_error_191_message),

    CUSTOMER_ANTIHAMMERING_PAYMENT_NOT_ALLOWED(199, "Payment not allowed for anti-hammering", 400, R.string.payment_error_anti_hammering_message),

    INVALID_IBAN_STATE(211, "", 400, R.string.wally_error_211_message),
    TOO_MANY_IBAN_VERIFICATION_RETRIES(215, "no retries left for iban verification", 409, R.string.wally_error_215_message),
    CONSUMER_RESIDENCE_ALREADY_UPDATED_RECENTLY(217, "", 400, R.string.wally_error_217_message),
    /**
     * Uses -1 for localizedRes in the same way as ENTITY_NOT_FOUND.
     */
    IBAN_SEPA_MANDATE_NOT_SIGNED(223, "IBAN SEPA mandate not signed", 400,-1),

    PROMO_ATTEMPTS_EXCEEDED(225, "You have exceeded the number of attempts allowed.", 400, R.string.wally_error_225_message),
    PROMO_INSERTED_TOO_LATE(226, "Promo inserted too late after signup", 400, R.string.wally_error_226_message),
    PROMO_CODE_NOT_EDITABLE(227, "Promo code not editable", 400, R.string.wally_error_227_message),
    PROMO_INSERTED_AFTER_PAYMENT(228, "Promo inserted after the user made a payment", 400, R.string.wally_error_228_message),
    PROMO_INSERTED_AFTER_BUDGET_SET(229, "Promo inserted after the user set the budget", 400, R.string.wally_error_229_message),
    /**
     * Has the same message text as TAXCODE_NOT_VALID but its own code, resource and no title.
     * findByCode(263) returns this entry, and findByCode(5) returns the other.
     */
    TAXCODE_NOT_VALID_FLEXBEN(263, "TaxCode not valid", 400, R.string.wall5_fiscalcode_invalid),

    /**
     * defaultAction = "none" repeats the default and behaves the same as leaving it out.
     */
    MEAL_VOUCHER_TOO_MANY_WRONG_CODE(237, "You have entered the wrong code too many times in a row.", 400, R.string.wally_error_237_message, defaultAction = "none"),
    MEAL_VOUCHER_CODE_ALREADY_USED(238, "The code you entered has already been used.", 400, R.string.wally_error_238_message, defaultAction = "none"),
    MEAL_VOUCHER_CODE_DOES_NOT_EXIST(239, "The code you entered does not exist.", 400, R.string.wally_error_239_message, defaultAction = "none"),
    MEAL_VOUCHER_PAIRING_NOT_ENABLED(242, "Impossible to pair your account with Welfare, come back once your profile activation is complete or visit the profile for more information.", 400, R.string.wally_error_242_message, defaultAction = "profile"),
    MEAL_VOUCHER_CODE_NOT_MATCH(251, "The code belong to another user, do you wanna continue?", 404, R.string.wally_error_251_message, defaultAction = "mv_voucher_not_match"),

    EDIT_BOOST_NOT_ALLOWED(246, "Cannot set the saving deposit boost when there are no CASHBACK or SPARE_CHANGE saving plan configurations active.", 400, R.string.wally_error_246_message, defaultAction = "none"),

    INSUFFICIENT_WELFARE_FRINGE(248, "Insufficient welfare fringe availability for payment", 400, R.string.payments_insufficient_benefits_description, defaultAction = "action_change_payment_method"),

    IBAN_NOT_ALLOWED_BEFORE_FIRST_BUDGET(250, "This operation cannot be performed before the first Budget is set", 400, R.string.wally_error_250_message, defaultAction = "budget"),

    /**
     * Reuses the generic string of INTERNAL_SERVER_ERROR, but with status 403 and without that
     * entry's showWlt flag or contact_us action.
     */
    DISABLED_FEATURE(262, "This feature is currently disabled", 403, R.string.wall1_generic),

    /**
     * The three BNPL entries pair with status 500 and are declared in the order 308, 309, 304.
     */
    BNPL_INSUFFICIENT_AVAILABILITY(308, "BNPL insufficient availability", 500, R.string.wally_error_308_message),
    BNPL_MAX_EXCEED(309, "Bnpl max amount error", 500, R.string.wally_error_309_message),
    BNPL_NOT_AVAILABLE(304, "Bnpl not available error", 500, R.string.wally_error_304_message),

    SAVINGS_CLOSE(313, "Plan should be empty before archiving", 409, R.string.invest_close_plan_title),

    WELFARE_PENDING_REIMBURSEMENT_REQUESTS(317, "The employee has pending welfare reimbursement requests", 400, R.string.wally_error_317_message, localizedTitleRes = R.string.wally_error_317_title),
    WELFARE_PENDING_BENEFICIARIES_REQUESTS(318, "The employee has pending beneficiaries requests", 400, R.string.wally_error_318_message, localizedTitleRes = R.string.wally_error_318_title),

    SATISTAG_MODERATED_TAG(324, "Error on patch satistag", 500, R.string.wally_error_324_message, localizedTitleRes = R.string.wally_error_324_title),

    /**
     * The semicolon ends the entry list. Kotlin requires it because members follow, and new
     * entries must go above it.
     */
    ;

    /**
     * Builds a log label from the code and the private message. For example, TAXCODE_NOT_VALID
     * prints "[wall:5] TaxCode not valid". This is the only way expectedMessage leaves the enum,
     * and it replaces the constant name in string templates; name still returns the identifier.
     */
    override fun toString(): String {
        return "[wall:$wallyErrorCode] $expectedMessage"
    }


    companion object {
        /**
         * Scans linearly in declaration order: values() returns a new array of all constants on
         * each call, and firstOrNull returns the first entry whose code equals the argument.
         * Unknown codes, including 0 and any negative value, give null, so callers need a
         * fallback. If two entries ever shared a code, the earlier-declared one would win without
         * any error.
         */
        fun findByCode(wallyErrorCode: Int): WallyError? {
            return values().firstOrNull { it.wallyErrorCode == wallyErrorCode }
        }
    }
}
