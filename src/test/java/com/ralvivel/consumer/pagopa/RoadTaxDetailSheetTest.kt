package com.ralvivel.consumer.pagopa

import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.pagopa.VehicleType
import com.ralvivel.consumer.pagopa.roadtax.home.RoadTaxHomeViewModel
import com.ralvivel.consumer.pagopa.roadtax.home.action.RoadTaxHomeAction
import com.ralvivel.consumer.pagopa.roadtax.home.state.RoadTaxHomeState
import com.ralvivel.consumer.pagopa.roadtax.payment.RoadTaxPaymentActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.SignedInUser
import com.ralvivel.host.BackEnd
import com.ralvivel.host.Screen
import java.time.Year
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The road tax payment's detail sheet, opened by a tap on the payment screen's title: the payment's reason on it. */
@RunWith(RobolectricTestRunner::class)
class RoadTaxDetailSheetTest {
    private val session = SignedInUser()

    @After
    fun close() = session.close()

    @Test
    fun theDetailSheetShowsThePaymentsReason() {
        // the car's tax found, as the vehicles' menu asks for it
        val home = RoadTaxHomeViewModel(session.app.appComponent, session.screens::fail, SavedStateHandle())
        val states = session.collect(home.state)
        home.onUser(RoadTaxHomeAction.CreateNewRequest(VehicleType.from(VehicleType.TYPE_MOTORVEHICLE, license_plate = "AB123CD")))
        session.until("the tax") { states.any { it is RoadTaxHomeState.GoToPayment } }
        val info = states.filterIsInstance<RoadTaxHomeState.GoToPayment>().single().paymentInfo
        // the title that RoadTaxHomeActivity gives the payment screen
        info.data.title = session.app.getString(R.string.services_road_tax_title)
        // on a device, androidx.startup's provider initializes EmojiCompat, which the payment screen's text views use (with no emoji font here)
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
        val activity = Robolectric.buildActivity(RoadTaxPaymentActivity::class.java, Junction(session.app).roadTax.payment.putExtra("PAYMENT_INFO", info)).setup().get()

        assertNull(Screen(activity).let { it.tap(it.find(info.data.title) ?: error("no title on screen")) })
        session.until("the sheet") { Screen(activity).windows.size == 2 }
        val reason = "Tassa automobilistica ${Year.now()} AB123CD"
        session.until("the reason on the sheet") { Screen(activity).texts().contains(reason) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backEnd() {
            BackEnd.start()
        }
    }
}
