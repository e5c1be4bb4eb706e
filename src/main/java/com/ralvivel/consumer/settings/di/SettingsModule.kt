/*
 * Supplies the settings graph with one ContentCardsLifecycleObserver per SettingsComponent, built
 * from the Context the application component provides.
 */
package com.ralvivel.consumer.settings.di

import android.content.Context
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {
    @SettingsScope
    @Provides
    fun provideContentCardsLifecycleObserver(applicationContext: Context): ContentCardsLifecycleObserver {
        return ContentCardsLifecycleObserver(applicationContext, true)
    }
}
