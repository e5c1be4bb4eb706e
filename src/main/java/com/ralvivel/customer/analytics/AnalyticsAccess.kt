package com.ralvivel.customer.analytics

import android.content.Context

/** The shared Analytics instance, as Context.analytics gives it. */
fun Context.getAnalytics(): Analytics = analytics

@JvmName("analyticsOf")
fun getAnalytics(context: Context): Analytics = context.analytics
