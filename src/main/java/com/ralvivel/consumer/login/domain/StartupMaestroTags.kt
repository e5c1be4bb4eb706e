/*
 * Pairs slots on the forgot-PIN loader, answers and finish screens, such as titles, messages and
 * buttons, with string keys, all kept as constants in one object.
 */
package com.ralvivel.consumer.login.domain

object StartupMaestroTags {

    const val FORGOT_PIN_LOADER_ERROR_TITLE_DENIED = "survey_not_available"

    const val FORGOT_PIN_LOADER_ERROR_TITLE_UNKNOWN = "error_unknow"

    const val FORGOT_PIN_LOADER_ERROR_TITLE_WRONG_ANSWER = "survey_wrong_answer_title"

    const val FORGOT_PIN_LOADER_ERROR_MESSAGE_DENIED = "survey_denied_msg"

    const val FORGOT_PIN_LOADER_ERROR_MESSAGE_WRONG_ANSWER = "survey_wrong_answer_msg"

    const val FORGOT_PIN_LOADER_ACTIONS_BUTTON_CONTACT_US = "generic_contact_us"

    const val FORGOT_PIN_ANSWERS_ACTIONS_BUTTON_NEXT = "generic_next"

    const val FORGOT_PIN_FINISH_ACTIONS_BUTTON_INSERT_PIN = "survey_success_button"

    const val FORGOT_PIN_FINISH_CONTENT_TITLE_SUCCESS = "survey_success_title"

    /**
     * Not every key uses the survey prefix. This one and the retry button use account verification
     * and signup keys, and the contact-us and next buttons use generic keys.
     */
    const val FORGOT_PIN_FINISH_CONTENT_TITLE_IN_PROGRESS =
        "account_verification_resend_notification_title"

    const val FORGOT_PIN_FINISH_CONTENT_MESSAGE_SUCCESS = "survey_success_msg"

    const val FORGOT_PIN_FINISH_CONTENT_MESSAGE_IN_PROGRESS = "survey_picture_completed_msg"

    const val FORGOT_PIN_FINISH_ACTIONS_BUTTON_RETRY = "signup_phone_resend"
}
