/*
 * Exception with no message or cause, visible only within its module.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.loader

internal class ForgotPinUnknownException : Exception()
