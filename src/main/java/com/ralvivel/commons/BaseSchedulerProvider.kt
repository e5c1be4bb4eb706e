/*
 * Defines the schedulers for computation, I/O and UI work.
 */
package com.ralvivel.commons

import io.reactivex.rxjava3.core.Scheduler

interface BaseSchedulerProvider {

    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}
