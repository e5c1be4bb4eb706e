package com.ralvivel.shared.faq

import android.content.Context

import java.util.Locale

import zendesk.support.Support

/**
 * The Zendesk Help Center that the FAQ screens read, and the language of its articles.
 */
object ZendeskHelper {

    fun getSupport(context: Context): Support = Support

    fun setLanguage(context: Context, locale: Locale) {
        Support.helpCenterLocaleOverride = locale
    }
}
