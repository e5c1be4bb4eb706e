package com.ralvivel.shared.notifications.impl.di

import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver
import com.ralvivel.shared.notifications.impl.BotpressNotificationsObserverImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class NotificationsBindingsModule {
    @Binds
    abstract fun bindBotpressNotificationsObserver(impl: BotpressNotificationsObserverImpl): BotpressNotificationsObserver
}
