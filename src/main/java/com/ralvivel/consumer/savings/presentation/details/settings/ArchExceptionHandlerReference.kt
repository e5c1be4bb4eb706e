/*
 * Wraps the activity's archExceptionHandler as a plain function object, so each invoke forwards to
 * that bound member.
 */
package com.ralvivel.consumer.savings.presentation.details.settings

import com.ralvivel.consumer.base.BaseViewModel

internal class ArchExceptionHandlerReference(private val activity: SavingsSettingsActivity) : (BaseViewModel.ExceptionData) -> Unit by activity::archExceptionHandler
