/*
 * The sealed root type of the forgot-PIN flow's screen states.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.models

sealed interface ForgotPinState
