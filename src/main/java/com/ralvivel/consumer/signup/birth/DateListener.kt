/*
 * Callback contract through which a chosen birth date is handed back as a LocalDate.
 */
package com.ralvivel.consumer.signup.birth

import java.time.LocalDate

interface DateListener {
    fun setBirtDate(date: LocalDate)
}
