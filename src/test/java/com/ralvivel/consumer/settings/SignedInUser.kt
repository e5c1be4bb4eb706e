package com.ralvivel.consumer.settings

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.login.presentation.dh.DhEvent
import com.ralvivel.consumer.login.presentation.dh.DhScreens
import com.ralvivel.consumer.login.presentation.dh.DhViewModel
import com.ralvivel.server.User
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A new user of the stand-in server (a number of their own, so that no test sees another's changes),
 * logged in on this device through the handshake's screens, the session unlocked and the profile
 * loaded, as the settings screens find it.
 */
class SignedInUser(val pin: String = "12345") {
    val screens = DhScreens()
    val app get() = screens.app
    val store get() = screens.server.store
    val number = "34" + Random.nextInt(10_000_000, 99_999_999)
    val user: User = store.user("+39$number", "maria.rossi.$number@example.com", "Maria", "Rossi", pin, balance = 12_550)

    init {
        screens.login(number, pin)
        val dh = DhViewModel(app.appComponent, screens::fail, SavedStateHandle())
        val events = screens.collect(dh.events)
        dh.onPinSent()
        screens.until("the handshake's end") { events.isNotEmpty() }
        check(events.single() == DhEvent.NavigateNext(isSignup = false)) { "not logged in: $events" }
    }

    /** What the settings screens show of the profile. */
    fun profile() = app.appComponent.profileFlow().uiModel

    fun <T> collect(flow: Flow<T>): List<T> = screens.collect(flow)

    /** Runs [block] as a screen's coroutine does and waits for its result. */
    fun <T> await(what: String, block: suspend () -> T): T {
        val result = collect(flow { emit(block()) })
        until(what) { result.isNotEmpty() }
        return result.single()
    }

    fun until(what: String, condition: () -> Boolean) = screens.until(what, condition = condition)

    fun close() = screens.close()
}
