/*
 * Robolectric tests for the booking helpers. One builds a booking e-mail through messageFormatter
 * and checks that each typed value appears in the text. The other drives showPickerDateTime by
 * confirming its date dialog and then its time dialog, idling the main looper after each click. It
 * then checks that the callback fired once with the chosen values, collected in picked.
 */
package com.ralvivel.consumer.stores

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.ralvivel.consumer.extensions.formatFriendlyDateExtended
import com.ralvivel.consumer.stores.actiontemplate.BOOKING_SCENE
import com.ralvivel.consumer.stores.actiontemplate.messageFormatter
import com.ralvivel.consumer.stores.actiontemplate.showPickerDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** A reservation's e-mail, as the booking page writes it: the shop reads who comes, when, how many and the note. */
@RunWith(RobolectricTestRunner::class)
class TemplateMessageTest {

    @Test
    fun aReservationsMessageCarriesWhatWasTyped() {
        val app = RuntimeEnvironment.getApplication()
        // Calendar months start at zero, so 0 is January. The same formatted string is passed in
        // and then searched for, so the test does not depend on the formatter's output.
        val date = Calendar.getInstance().apply { set(2027, 0, 15, 20, 30) }.time.time.formatFriendlyDateExtended(app)
        val message = messageFormatter(
            context = app,
            social = "EMAIL",
            scene = BOOKING_SCENE,
            dateFormatted = date,
            personNameAndSurname = "Maria R.",
            phoneNumber = "+393339876543",
            numberOfPeople = "4",
            order = "Tavolo vicino alla finestra"
        )
        // ": 4\n" checks that the head count follows a colon and ends its line. Passing message as
        // the assertion text prints the whole e-mail on failure.
        listOf("Maria R.", date, ": 4\n", "Tavolo vicino alla finestra").forEach { assertTrue(message, message.contains(it)) }
    }

    /** The booking page's date and time: tomorrow at midnight is taken, though today's clock is past that hour. */
    @Test
    fun tomorrowAtAnEarlierHourThanNowIsTaken() {
        val now = Calendar.getInstance()
        // Cloning leaves now untouched, and add rolls over month and year, so 31 December becomes
        // 1 January.
        val tomorrow = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<List<Int>>()
        showPickerDateTime(activity) { year, month, day, hour, minute -> picked += listOf(year, month, day, hour, minute) }

        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // This runs the work queued by the date click before the time dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(0, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one callback is expected, with a zero-based month and 0:00.
        assertEquals(listOf(listOf(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH), 0, 0)), picked)
    }
}
