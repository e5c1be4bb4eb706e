/*
 * Creates a TaskStackBuilder for the given context and applies the builder lambda before returning
 * it.
 */
package com.ralvivel.consumer.linking.utils

import android.app.TaskStackBuilder
import android.content.Context

fun buildTaskStack(context: Context, builder: TaskStackBuilder.() -> Unit): TaskStackBuilder =
    TaskStackBuilder.create(context).also(builder)
