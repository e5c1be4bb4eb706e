package com.ralvivel.consumer.signup.residentialaddress

import kotlinx.coroutines.CoroutineScope

// Errors raised while handling the user are ignored.
internal val onUserError: suspend CoroutineScope.(Throwable) -> Unit = { }
