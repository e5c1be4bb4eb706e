/*
 * Progress of the dh flow, passed to DhNavigator; the defaults yield only the phone screen.
 */
package com.ralvivel.consumer.login.presentation.dh

import com.ralvivel.shared.auth.api.models.AuthStatus

data class NavigatorData(
    val phoneFlow: String? = null,
    val phoneCheckSent: Boolean = false,
    val emailSent: Boolean = false,
    val authStatus: AuthStatus? = null,
)
