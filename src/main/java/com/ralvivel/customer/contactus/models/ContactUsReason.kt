/*
 * Fixed set of ten reason categories a contact-us request can carry.
 */
package com.ralvivel.customer.contactus.models

enum class ContactUsReason {
    SIGNUP,
    LOGIN,
    PIN,
    SURVEY,
    PAYMENT,
    SUGGEST_CHANGE,
    SUPPORT_REQUEST,
    ACCOUNT,
    ACTION_REQUEST,
    ACTIVATION,
}
