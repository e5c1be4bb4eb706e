/*
 * Enumerates four support contexts: login, support request, signup and PIN.
 */
package com.ralvivel.customer.analytics

enum class SupportType {
    LOGIN,
    SUPPORT_REQUEST,
    SIGNUP,
    PIN,
}
