/*
 * Holds the event name strings that StartupAnalytics hands to the tracker.
 */
@file:JvmName("StartupAnalyticsKt")

package com.ralvivel.consumer.login.domain

const val SMS_SEND = "sms_send"

const val SMS_OTP_CONFIRMED = "sms_otp_confirmed"

const val SMS_RESEND_BUTTON = "sms_resend_button"

const val SMS_INSERT_PREFILL = "sms_insert_prefill"
