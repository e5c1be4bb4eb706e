/*
 * Supplies Dagger with one shared Braze SDK instance, obtained from the injected Context.
 */
package com.ralvivel.customer.analytics.di

import android.content.Context
import com.braze.Braze
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AnalyticsProvidesModule {

    @Provides
    @Singleton
    fun provideBraze(context: Context): Braze {
        return Braze.getInstance(context)
    }
}
