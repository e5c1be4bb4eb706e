/*
 * Dagger module that builds the content cards lifecycle observer from the graph's Context; being
 * unscoped, it creates a new observer per request.
 */
package com.ralvivel.consumer.contentcard.di

import android.content.Context
import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver
import dagger.Module
import dagger.Provides

@Module
class ContentCardsModule {

    @Provides
    fun provideContentCardsLifecycleObserver(applicationContext: Context): ContentCardsLifecycleObserver {
        return ContentCardsLifecycleObserver(applicationContext)
    }
}
