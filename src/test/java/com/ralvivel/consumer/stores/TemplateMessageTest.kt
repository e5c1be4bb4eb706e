package com.ralvivel.consumer.stores

import com.ralvivel.consumer.extensions.formatFriendlyDateExtended
import com.ralvivel.consumer.stores.actiontemplate.BOOKING_SCENE
import com.ralvivel.consumer.stores.actiontemplate.messageFormatter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** A reservation's e-mail, as the booking page writes it: the shop reads who comes, when, how many and the note. */
@RunWith(RobolectricTestRunner::class)
class TemplateMessageTest {

    @Test
    fun aReservationsMessageCarriesWhatWasTyped() {
        val app = RuntimeEnvironment.getApplication()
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
        listOf("Maria R.", date, ": 4\n", "Tavolo vicino alla finestra").forEach { assertTrue(message, message.contains(it)) }
    }
}
