/*
 * Supplies the Zendesk Support object from ZendeskHelper and the HelpCenterProvider derived from
 * it, so the second binding depends on the first.
 */
package com.ralvivel.consumer.faq.di

import android.content.Context

import com.ralvivel.shared.faq.ZendeskHelper

import dagger.Module
import dagger.Provides

import zendesk.support.HelpCenterProvider
import zendesk.support.Support

@Module
object FaqModule {
    @Provides
    @JvmName("provideZendeskSupport\$faq_prodHmsRelease")
    internal fun provideZendeskSupport(context: Context): Support {
        return ZendeskHelper.getSupport(context)
    }

    @Provides
    @JvmName("provideHelpCenterProvider\$faq_prodHmsRelease")
    internal fun provideHelpCenterProvider(support: Support): HelpCenterProvider? {
        return support.provider()?.helpCenterProvider()
    }
}
