/*
 * Maps numeric error codes from server responses to Android string resource ids, so an error can
 * be shown to the user as a localized message. Each constant pairs one code with one resource.
 * WallyErrorBody.toWallyErrorRes scans the constants in declaration order and returns the resource
 * of the first constant whose code equals the body's code. Because of that scan, the order of
 * entries decides which constant wins when a code appears twice.
 */
package com.ralvivel.consumer.network

import androidx.annotation.StringRes
import com.ralvivel.consumer.resources.R

/**
 * Codes are not contiguous. Any code with no constant here, such as 3 or 4, makes the lookup in
 * WallyErrorBody return null instead of a resource id.
 */
enum class WallyError(
    val wallyErrorCode: Int,
    @StringRes val localizedRes: Int,
) {
    INTERNAL_SERVER_ERROR(1, R.string.wall1_generic),
    INPUT_DATA_NOT_WELLFORMED(2, R.string.wall2_data_not_wallformed),
    TAXCODE_NOT_VALID(5, R.string.wall5_fiscalcode_invalid),
    MAJOR_AGE_NOT_REACHED(7, R.string.wall7_age18),
    NONCE_INCORRECT(8, R.string.wall8_nu),
    EMAIL_ALREADY_VERIFIED(10, R.string.wall10_email_already_verified),
    EMAIL_NOT_EXIST(11, R.string.wall11_email_not_exist),
    STEP_NOT_VALID(15, R.string.wall15_step_invalid),
    TOKEN_NOT_VALID(20, R.string.wall20_code_invalid),
    INVALID_AMOUNT(21, R.string.wall21_availability_insuf),
    IBAN_NOT_VALID(25, R.string.wall25_iban_invalid),
    IBAN_COUNTRY_CODE_NOT_VALID(26, R.string.wall26_iban_not_supported),
    PAYMENT_NOT_ALLOWED(27, R.string.wall27_pay_disabled),
    WRONG_PIN(33, R.string.wall33_pin_wrong),
    UNAUTHORIZED(34, R.string.wall34_not_auth),
    INVALID_SEQUENCE(35, R.string.wall35_reinsert_pin),
    BAD_REQUEST(36, R.string.wall36_bad_request),
    BAD_PROMO_CODE(38, R.string.wall38_promo_invalid),
    INVALID_PHONE_NUMBER(39, R.string.wall39_phone_invalid),
    PHONE_ALREADY_REGISTERED(40, R.string.wall40_phone_reg),
    UNABLE_TO_FULFILL_REQUEST(44, R.string.wall44_request_rejected),
    SESSION_EXPIRED(48, R.string.wall48_session_expired),
    /**
     * Reuses the generic message of code 1, so a lookup for 51 and a lookup for 1 give the same
     * resource id.
     */
    ENTITY_NOT_FOUND(51, R.string.wall1_generic),
    SMS_CODE_INCORRECT(58, R.string.wall58_wrong_sms_code),
    REQUEST_NOT_VALID(60, R.string.wall60_amount_not_available),
    VERIFY_IBAN_WRONG_AMOUNTS(61, R.string.wall61_iban_verify_invalid_amount),
    SMS_LIMIT_REACHED_APP(64, R.string.wall64_sms_limit),
    DECODING_ERROR(66, R.string.wall66_dh_fail),
    INVALID_MOBILE_BRAND(67, R.string.wall67_invalid_mobile_brand),
    INVALID_MOBILE_NUMBER(68, R.string.wall68_invalid_mobile_number),
    INVALID_MOBILE_DENOMINATION(69, R.string.wall69_invalid_mobile_denomination),
    SERVICE_UNAVAILABLE(71, R.string.wall71_service_unavailable),
    UNABLE_TO_FULFILL_TOPUP_REQUEST(72, R.string.wall72_unable_to_fulfill_topup_request),
    IBAN_ALREADY_REGISTERED(73, R.string.wall73_iban_already_registered),
    INVALID_STATE(74, R.string.wall74_invalid_state),
    IBAN_CHANGE_SEDA_ALIGN_OPEN(75, R.string.wall75_iban_change_seda_align_open),
    IBAN_CHANGE_SIGN_MANDATE_OPEN(76, R.string.wall76_iban_change_sign_mandate_open),
    IBAN_NOT_SUPPORTED(77, R.string.wall77_iban_not_supported),
    CANNOT_FULFILL_RESIDENCE_UPDATE_REQUEST(81, R.string.wall81_address_registry_fail),
    ERROR_CALLING_REGISTRY(82, R.string.wall82_address_wally_fail),

    // PagoPa model 3 API codes
    PAGOPA_MODEL3_DUPLICATE_PAYMENT(91, R.string.wall91_pagopa_duplicate_payment),
    PAGOPA_MODEL3_EXPIRED_PAYMENT(92, R.string.wall92_pagopa_expired_payment),
    PAGOPA_MODEL3_EXCEPTION(93, R.string.wall93_pagopa_exception),
    PAGOPA_MODEL3_PAYMENT_NOT_ALLOWED(94, R.string.wall94_pagopa_payment_not_allowed),
    PAGOPA_MODEL3_UNKNOWN_PAYMENT(95, R.string.wall95_pagopa_unknown_payment),

    EMAIL_ALREADY_REGISTERED(99, R.string.wall99_email_already_registered),
    SAVING_OPERATION_DENIED_INSUFFICIENT_AVAILABILITY(100, R.string.wall100_saving_operation_denied_insufficient_availability),
    SAVING_DUPLICATE_CONFIGURATION_RULE(101, R.string.wall101_saving_duplicate_configuration_rule),
    SAVING_OPERATION_DENIED_CANT_USE_PROMO_BALANCE(103, R.string.wall103_saving_denied_for_promo),
    GATEWAY_TIMEOUT(111, R.string.wall111_gateway_timeout),
    TAX_CODE_ALREADY_REGISTERED(130, R.string.wall130_fiscalcode_already),
    CONSUMER_VEHICLE_INVALID_DATA(134, R.string.wall134_vehicle_invalid_data),
    ACI_NOT_AVAILABLE_REGION(142, R.string.wall142_aci_not_available_region),
    ACI_NOT_AVAILABLE_TEMPORARY(143, R.string.wall143_aci_temporary_not_available),
    ERROR_CREATING_PAYMENT_SESSION(150, R.string.wall150_error_creating_payment_session),
    INVALID_POSTAL_SLIP_SESSION_OPERATION(151, R.string.wall151_invalid_postal_slip_session_operation),

    RED_ENVELOPE_DENIED_CANT_USE_PROMO_BALANCE(161, R.string.wall161_envelope_denied_promo_balance),
    RED_ENVELOPE_DENIED_INVALID_RECEIVER(162, R.string.wall162_envelope_denied_receiver),
    RED_ENVELOPE_DENIED_AVAILABILITY_DATE_NOT_REACHED(163, R.string.wall163_envelope_denied_availability_not_reached),
    POSTAL_SLIP_PAYMENT_DENIED_INSUFFICIENT_AVAILABILITY(165, R.string.wall165_postal_slip_insufficient_availability),
    POSTAL_SLIP_PAYMENT_ERROR_IN_CODE(166, R.string.wall166_postal_slip_error_code),
    POSTAL_SLIP_PAYMENT_ERROR_IN_CODE_LENGTH(167, R.string.wall167_postal_slip_error_code_length),
    POSTAL_SLIP_BENEFICIARY_NOT_FOUND(168, R.string.wall168_postal_slip_beneficiary_not_found),
    POSTAL_SLIP_PAYMENT_INVALID_REASON(169, R.string.wall169_postal_slip_payment_invalid_reason),
    POSTAL_SLIP_ALREADY_PAYED(170, R.string.wall170_postal_slip_already_payed),
    POSTAL_SLIP_PAYMENT_ERROR_CODE_AMOUNT_MISMATCH(171, R.string.wall171_postal_slip_amount_mismatch),
    POSTAL_SLIP_BENEFICIARY_NOT_ENABLED(174, R.string.wall174_postal_slip_beneficiary_not_enabled),
    REQUEST_INSUFFICIENT_AVAILABILITY(175, R.string.wall175_request_insufficient_availability),
    REQUEST_TO_MANY_REQUEST(176, R.string.wall176_request_denied_too_many_request),
    ROAD_TAX_ALREADY_PAYMENT(177, R.string.wall177_road_tax_already_payment),
    ROAD_TAX_DATA_NOT_AVAILABLE(178, R.string.wall178_road_tax_recipient_data_not_available),
    ROAD_TAX_FEE_NOT_CALCULABLE(179, R.string.wall179_road_tax_fee_not_calculable),
    ROAD_TAX_CASE_EXEMPT(180, R.string.wall180_road_tax_case_exempt),
    ROAD_TAX_VEHICLE_NOT_FOUND(181, R.string.wall181_road_tax_vehicle_not_found),
    PRE_AUTHORIZED_INTERNAL_SERVER_ERROR(182, R.string.wall182_accept_request_payment_not_enable),

    PAGOPA_VERIFICATION_IN_PROGRESS(191, R.string.wally_error_191_message),
    CUSTOMER_ANTIHAMMERING_PAYMENT_NOT_ALLOWED(199, R.string.payment_error_anti_hammering_message),
    INVALID_IBAN_STATE(211, R.string.wally_error_211_message),
    TOO_MANY_IBAN_VERIFICATION_RETRIES(215, R.string.wally_error_215_message),
    CONSUMER_RESIDENCE_ALREADY_UPDATED_RECENTLY(217, R.string.wally_error_217_message),
    /**
     * Holds -1 instead of a resource id, so toWallyErrorRes for code 223 yields a non-null -1. A
     * caller cannot tell this apart from a found resource by a null check alone.
     */
    IBAN_SEPA_MANDATE_NOT_SIGNED(223, -1),
    /**
     * Shares code 226 with PROMO_INSERTED_TOO_LATE. Being declared first, it is the constant
     * firstOrNull finds for 226, and since both carry the same resource the returned id is the
     * same either way.
     */
    PROMO_CODE_AVAILABILITY_EXPIRED(226, R.string.wally_error_226_message),
    /**
     * Never reached by the code lookup in WallyErrorBody, because the entry above has the same
     * code and comes first. It can still be referenced by name.
     */
    PROMO_INSERTED_TOO_LATE(226, R.string.wally_error_226_message),
    PROMO_CODE_NOT_EDITABLE(227, R.string.wally_error_227_message),
    PROMO_INSERTED_AFTER_PAYMENT(228, R.string.wally_error_228_message),
    /**
     * A new code needs only a new constant; the lookup scans all entries, so it applies at once.
     * If its number repeats an earlier constant, the earlier one shadows it.
     */
    PROMO_INSERTED_AFTER_BUDGET_SET(229, R.string.wally_error_229_message)
}
